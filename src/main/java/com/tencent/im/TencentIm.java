package com.tencent.im;

import android.content.Context;
import android.util.Log;

import com.dalmevan.MxBaseApp;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * The live room's chat over the Tencent IM SDK (com.tencent.imsdk): signs the user in with the
 * user id and signature the server hands out, joins the room's group and sends text to it. New
 * messages are posted on the EventBus as a List of TIMMessage (TcBaseLiveActivity.onReciveMessage
 * takes them on the main thread).
 */
public class TencentIm {
    private static final String TAG = "TencentIm";
    /**
     * Joining a group the user is already in (the host's own room) answers this code.
     */
    private static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    private static TencentIm instance;

    /**
     * The IM application id; the system property tencent.im.appid sets it.
     */
    private final int sdkAppId = Integer.getInteger("tencent.im.appid", 0);

    private TencentIm() {
    }

    public static synchronized TencentIm getInstance() {
        if (instance == null) {
            instance = new TencentIm();
        }
        return instance;
    }

    /**
     * Starts the SDK once and hands every new batch of messages to the EventBus. The SDK answers
     * later calls with its own "not initialized" error (6013) when it could not start.
     */
    private void ensureInit() {
        TIMManager manager = TIMManager.getInstance();
        if (manager.isInited()) {
            return;
        }
        Context context = MxBaseApp.getInstance();
        if (manager.init(context, new TIMSdkConfig(sdkAppId))) {
            manager.addMessageListener(this::onNewMessages);
        } else {
            Log.e(TAG, "IM SDK could not start");
        }
    }

    private boolean onNewMessages(List<TIMMessage> messages) {
        EventBus.getDefault().post(messages);
        return false;
    }

    /**
     * Signs in; a user already signed in under the same id is answered at once.
     */
    public void loginIm(String userId, String userSig, TIMCallBack callBack) {
        ensureInit();
        TIMManager manager = TIMManager.getInstance();
        // getLoginUser is asked only once the SDK started.
        if (manager.isInited() && userId != null && userId.equals(manager.getLoginUser())) {
            callBack.onSuccess();
            return;
        }
        manager.login(userId, userSig, callBack);
    }

    /**
     * Joins the group; being a member already counts as joined.
     */
    public void addGroup(String groupId, TIMCallBack callBack) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (code == ERR_ALREADY_GROUP_MEMBER) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }
        });
    }

    /**
     * Sends a text message to the group. The SDK does not hand the sender its own messages, so
     * a sent message is posted like a received one and shows in the room's chat.
     */
    public void sendMessage(String groupId, String text) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isInited() || manager.getLoginUser() == null || manager.getLoginUser().isEmpty()) {
            Log.e(TAG, "not signed in to IM, message not sent: " + text);
            return;
        }
        TIMConversation conversation = manager.getConversation(TIMConversationType.Group, groupId);
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "send failed " + code + ":" + desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                EventBus.getDefault().post(Collections.singletonList(sent));
            }
        });
    }
}
