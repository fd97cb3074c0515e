package chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.chat.MessageListActivity;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.msgbody.MsgUser;

import app.common2.ChatApi;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

/**
 * Opens a group chat: asks the server for the signed-in advisor's profile in the group
 * (/chat/myChatInfo), then starts MessageListActivity with it (key_user), the group (key_topic)
 * and this device's MQTT client suffix (key_device). Also imported as app.chat, chatgroup,
 * chatkit and chatmodule .ChatGroupNavigator.
 */
public class ChatGroupNavigator {

    /** Fetches the own profile in group, then opens the chat. */
    public static void open(final BaseActivity activity, final ChatGroupListBean group) {
        if (activity == null || group == null) {
            return;
        }
        String advisorId = AppUtils.getCollectPrefs().getString("id", "");
        activity.showLoding("");
        activity.enqueueCall(RetrofitClient.getService(ChatApi.class).myChatInfo(advisorId, group.getId()),
                new ToastCallback<MsgUser>() {
                    @Override
                    public void onResponse(MsgUser msgUser) {
                        super.onResponse(msgUser);
                        if (msgUser != null) {
                            startChat(activity, msgUser, group);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        activity.hide();
                    }
                });
    }

    public static void openChat(BaseActivity activity, ChatGroupListBean group) {
        open(activity, group);
    }

    public static void openChatGroup(BaseActivity activity, ChatGroupListBean group) {
        open(activity, group);
    }

    public static void openGroup(BaseActivity activity, ChatGroupListBean group) {
        open(activity, group);
    }

    /** Opens the chat of group as user. */
    public static void startChat(Context context, MsgUser user, ChatGroupListBean group) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(MessageListActivity.KEY_USER, user);
        intent.putExtra(MessageListActivity.KEY_TOPIC, group);
        intent.putExtra(MessageListActivity.KEY_DEVICE, deviceSuffix(context));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String deviceSuffix(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "android" : id;
    }
}
