/*
 * Shows a chat group's details for the current user. It lets the user change their in-group
 * nickname and avatar and toggle a floating chat window for this group. onCreate reads the user
 * id, builds a horizontal member list and calls getData, and until that response arrives
 * detailsBean is null and the click and menu handlers do nothing. A nickname edit returns under
 * request 11000 to setData. An avatar change runs through permission, a chooser dialog, the camera
 * (10002) or gallery (10001), compression on a worker thread, upload and then
 * updateGroupHeadImage. Successful edits set changeUserInfo, and finish then returns the new
 * nickname and avatar to the caller.
 */
package com.dalmevan.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.ChatApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.chat.bean.CharGroupMembers;
import com.dalmevan.chat.bean.ChatGroupDetailsBean;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.msgbody.MsgUser;
import com.dalmevan.window.WindShowSpUtils;
import com.dalmevan.window.WindowShowService;

import app.util.ScreenUtils2;
import app.util.ValueHolder;

import dialog.DialogHelper;

import floatwindow.FloatWindowManager;
import result.ActivityResultHolder;

import app.glide.GlideOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listener.TextListener;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionCallback;

import app.dialog.HintDialogs;

import prinotor.com.admini.ittade.R;

import app.network.RetrofitHelper;

import app.links.AppUtils;
import app.links.Navigator;
import app.links.PhotoHelper;

public class ChatGroupDetailsActivity extends ToolbarActivity {

    @BindView(R.id.group_details_head_img)
    public ImageView group_details_head_img;
    @BindView(R.id.group_details_head_setting)
    public TextView group_details_head_setting;
    @BindView(R.id.group_details_nickname)
    public TextView groupdetails_nickname;
    @BindView(R.id.group_details_name)
    public TextView group_details_name;
    @BindView(R.id.group_details_desc)
    public TextView group_details_desc;
    @BindView(R.id.group_details_member_number)
    public TextView group_details_member_number;
    @BindView(R.id.group_details_recyclerview)
    public RecyclerView group_details_recyclerview;
    @BindView(R.id.groupdetails_img)
    public ImageView groupdetails_img;

    /**
     * Null until getData's response arrives. OnClick, setDateView, the options menu code and
     * finish all read from it.
     */
    public ChatGroupDetailsBean detailsBean;//请求到的数据

    public BaseAdapter<CharGroupMembers> baseAdapter;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private WindShowSpUtils.MyReceiver receiver;

    /**
     * First the camera's capture target, then replaced by the compressed file before upload. Its
     * path is written in onSaveInstanceState and read back in onCreate, so a capture result still
     * finds the file if the activity was recreated while the camera was open.
     */
    private File outFile;

    private String selfUserId;

    /**
     * Set only after a nickname or avatar update succeeds on the server. finish uses it to decide
     * whether to return a result.
     */
    private boolean changeUserInfo = false;

    /**
     * All three buttons are ignored until the group details have loaded, since each handler reads
     * detailsBean.
     */
    @OnClick({R.id.group_details_nickname_rel, R.id.group_details_head, R.id.group_details_member})
    public void OnClick(View view) {
        if (detailsBean == null) {
            return;
        }
        if (view.getId() == R.id.group_details_nickname_rel) {//群昵称设置
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", detailsBean.getNick_name());
            // The current nickname goes to the edit screen, and its reply comes back in
            // onActivityResult under 11000.
            Navigator.startActivityWithBundleForResult(activity, ChatSetNickActivity.class, bundle, 11000);

        }
        //群内头像设置
        if (view.getId() == R.id.group_details_head) {
            requestPermissions();
        }
        if (view.getId() == R.id.group_details_member) {
            Bundle bundle = new Bundle();
            // The member screen gets the user id as intent_data and the group id as intent_extra,
            // the same key pair this activity reads from its own intent.
            bundle.putString("intent_data", selfUserId);
            bundle.putString("intent_extra", detailsBean.getId());
            Navigator.startActivityWithBundle(activity, ChitMemberActivity.class, bundle);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_groupdetails;
    }

    /**
     * 请求聊天信息
     */
    private void getData() {
        showLoding("");
        // The group id is read from the intent on every request rather than kept in a field.
        String chat_group_id = getIntent().getStringExtra("intent_extra");
        enqueueCall(RetrofitClient.getService(ChatApi.class).getChatGroupInfo(selfUserId, chat_group_id), new ToastCallback<ChatGroupDetailsBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loading state opened at the start of getData.
                hide();
            }

            @Override
            public void onResponse(ChatGroupDetailsBean response) {
                super.onResponse(response);
                detailsBean = response;
                setDateView();

                // The horizontal list shows the members straight from the response and replaces
                // any earlier list.
                baseAdapter.setNewData(response.getChat_group_members_list());
                // Rebuilds the options menu, which gets its floating-window label only once
                // detailsBean is set.
                invalidateOptionsMenu();
            }

        });
    }

    /**
     * 设置群昵称
     */
    private void setData(final String newNick) {
        String chat_group_id = getIntent().getStringExtra("intent_extra");
        enqueueCall(RetrofitClient.getService(ChatApi.class).updateNickName(selfUserId, chat_group_id, newNick), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                changeUserInfo = true;
                // The local copy changes only after the server accepts the new nickname, so
                // detailsBean keeps matching the server and finish returns the new value.
                detailsBean.setNick_name(newNick);
                groupdetails_nickname.setText(newNick);
            }

        });
    }

    /**
     * 设置群内头像
     *
     * @param imgUrl 头像地址
     */
    private void updateGroupHeadImage(final String imgUrl) {
        String chat_group_id = getIntent().getStringExtra("intent_extra");
        enqueueCall(RetrofitClient.getService(ChatApi.class).updateHeadImage(selfUserId, chat_group_id, imgUrl), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                // As with the nickname, detailsBean and the header image change only when the
                // server accepts the new avatar URL.
                changeUserInfo = true;
                detailsBean.setHead_image(imgUrl);
                Glide.with(activity)
                        .load(imgUrl)
                        .apply(GlideOptions.circleOptions())
                        .into(group_details_head_img);
            }

        });

    }

    /**
     * 填充聊天信息
     */
    private void setDateView() {
        if (detailsBean == null) {
            return;
        }
        //名称
        if (!TextUtils.isEmpty(detailsBean.getChat_group_name())) {
            group_details_name.setText(detailsBean.getChat_group_name());
        }
        //群头像
        Glide.with(activity)
                .load(detailsBean.getChat_group_avatar())
                .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(60.0F), R.drawable.ico_circle_itrade))
                .into(groupdetails_img);
        //群描述
        if (!TextUtils.isEmpty(detailsBean.getChat_group_desc())) {
            group_details_desc.setText(detailsBean.getChat_group_desc());
        }
        //数量
        String nick_name = detailsBean.getNick_name();
        // The member count is wrapped in text, e.g. a count of 12 shows 共12人.
        group_details_member_number.setText("共" + detailsBean.getMembers_count() + "人");
        groupdetails_nickname.setText(nick_name);
        // A non-empty personal avatar clears the label beside it. Without one, the label reads
        // 未设置.
        if (!TextUtils.isEmpty(detailsBean.getHead_image())) {
            group_details_head_setting.setText("");
            Glide.with(activity)
                    .load(detailsBean.getHead_image())
                    .apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(30.0F)))
                    .into(group_details_head_img);
        } else {
            group_details_head_setting.setText("未设置");
        }

        // This request targets the same view as the rounded one above; Glide replaces the earlier
        // request, so circleOptions decides what is shown.
        Glide.with(activity)
                .load(detailsBean.getHead_image())
                .apply(GlideOptions.circleOptions())
                .into(group_details_head_img);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 11000 is the nickname editor, 10002 the camera and 10001 the gallery picker. Results
            // other than RESULT_OK are ignored.
            if (requestCode == 11000) {
                String nick = data.getStringExtra("intent_data");
                // An unchanged nickname sends no request.
                if (detailsBean.getNick_name().equals(nick)) {
                    return;
                }
                setData(nick);
            } else if (requestCode == 10002) {
                // The path comes from outFile, which was set when the capture started, not from
                // data.
                getImageView(outFile.getAbsolutePath());
            } else if (requestCode == 10001) {
                // An empty path shows a failure toast and stops before any compression.
                String path = PhotoHelper.getImagePath(activity, data);
                if (TextUtils.isEmpty(path)) {
                    AppUtils.showToast("图片获取失败");
                    return;
                }
                getImageView(path);
            }
        }
    }

    /**
     * 权限  相机和相册
     */
    private void requestPermissions() {
        // Camera and storage permission are both required before the chooser is offered, even if
        // the user then picks the gallery.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                List<String> list = new ArrayList<>();
                list.add("拍照");
                list.add("相册");
                DialogHelper.init(activity);
                DialogHelper.createListDialog(list, "cancle", new TextListener() {
                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start) {
                        // start is the index of the chosen entry. 0 is the first entry, which
                        // opens the camera and keeps its output file in outFile for
                        // onActivityResult. Any other index opens the gallery picker.
                        if (start == 0) {
                            //存放照片的位置
                            outFile = PhotoHelper.takePhoto(activity);
                            return;
                        } else {
                            PhotoHelper.pickImage(activity);

                        }
                    }
                }).setCancelable(true, true).show();
            }

            @Override
            public void denied(List<String> permissions) {
                AppUtils.showToast("需要获取相机和相册权限");
            }
        });


    }

    /**
     * Compression runs off the main thread and its result is applied on the UI thread. A null
     * result falls back to the original file at path.
     */
    private void getImageView(final String path) {
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = PhotoHelper.compressPhoto(path);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            outFile = file;
                        } else {
                            outFile = new File(path);
                        }
                        hide();
                        // The upload starts only after outFile has been set on the UI thread,
                        // because upImage reads it.
                        upImage();
                    }
                });
            }

        }).start();

    }

    private void upImage() {
        showLoding("上传...");
        MultipartBody.Part part = RetrofitHelper.createFilePart(outFile.getAbsolutePath());
        // Failure and error close the loading state here. On success it stays open until
        // updateGroupHeadImage's onAfter hides it.
        enqueueCall(RetrofitClient.getUploadApi().uploadFile(part), new ToastCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                hide();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                updateGroupHeadImage(response);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture target that onSaveInstanceState stored under outFile.
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }
        // Paired with the unregister in onDestroy. Event receives ValueHolder posts, including the
        // one this screen posts itself from onOptionsItemSelected.
        EventBus.getDefault().register(this);
        selfUserId = getIntent().getStringExtra("intent_data");
        group_details_recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        baseAdapter = new BaseAdapter<CharGroupMembers>(activity, R.layout.activity_item_group, new ArrayList<>(), false, false) {
            @Override
            public void convert(BaseViewHolder holder, CharGroupMembers item) {
                // Each member cell is one fifth of the screen's short side, e.g. 1080 px gives 216
                // px, so five members fit across.
                holder.itemView.getLayoutParams().width = ScreenUtils2.getMinScreenSide() / 5;
                ImageView img = holder.getView(R.id.item_group_img);
                Glide.with(activity)
                        .load(item.getHead_image())
                        .apply(GlideOptions.circleOptions())
                        .into(img);
                holder.setText(R.id.item_group_name, item.getNick_name());
            }
        };
        group_details_recyclerview.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        receiver = WindShowSpUtils.registerBroadcastReceiver(activity);
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    /**
     * Values 23 and 24 both rebuild the options menu, so its floating-window label is recomputed.
     * Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//默认ThreadMode為POSTING，处理事件在发送事件所在的线程
    public void Event(ValueHolder eventMsg) {
        if (eventMsg.getValue() == 23) {
            invalidateOptionsMenu();
        } else if (eventMsg.getValue() == 24) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_one, menu);
        if (detailsBean == null) {
            return true;
        }
        // The item reads 关闭浮窗 only when a floating window is showing and the group stored under
        // chat_jump_group_info has this group's id. Every other case, including no stored group,
        // offers 开启浮窗.
        if (FloatWindowManager.getInstance().isShowing()) {
            ChatGroupListBean defaultObject = WindShowSpUtils.getDefaultObject("chat_jump_group_info", ChatGroupListBean.class);
            if (defaultObject == null) {
                app.links.DialogHelper.setMenuItemTitleAndIcon(menu, R.id.menu_item_first, "开启浮窗", R.drawable.ico_chitchat_titlebar_quan);
            } else if (defaultObject.getId().equals(detailsBean.getId())) {
                app.links.DialogHelper.setMenuItemTitleAndIcon(menu, R.id.menu_item_first, "关闭浮窗", R.drawable.ico_chitchat_titlebar_quan_no);
            } else {
                app.links.DialogHelper.setMenuItemTitleAndIcon(menu, R.id.menu_item_first, "开启浮窗", R.drawable.ico_chitchat_titlebar_quan);
            }
        } else {
            app.links.DialogHelper.setMenuItemTitleAndIcon(menu, R.id.menu_item_first, "开启浮窗", R.drawable.ico_chitchat_titlebar_quan);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_first) {
            if (detailsBean == null) {
                return true;
            }
            // The group and user snapshots are built up front but written to preferences only when
            // a window is opened for, or switched to, this group.
            ChatGroupListBean chatGroupListBean = new ChatGroupListBean();
            chatGroupListBean.setId(detailsBean.getId());
            chatGroupListBean.setTopic(detailsBean.getTopic());
            chatGroupListBean.setChat_group_name(detailsBean.getChat_group_name());

            MsgUser userSelfBean = new MsgUser(selfUserId, detailsBean.getNick_name(), detailsBean.getHead_image());

            // While a window is showing, one that belongs to this group is closed by clearing the
            // stored name and stopping the service. One that belongs to another group is reset and
            // pointed at this group, and posting ValueHolder(24) rebuilds the menus of
            // subscribers, this one included. A showing window with no stored group leaves
            // everything as it is.
            if (FloatWindowManager.getInstance().isShowing()) {
                ChatGroupListBean defaultObject = WindShowSpUtils.getDefaultObject("chat_jump_group_info", ChatGroupListBean.class);
                if (defaultObject == null) {
                    return true;
                }
                if (defaultObject.getId().equals(detailsBean.getId())) {
                    WindShowSpUtils.clearPrefs("defalut_name");
                    Intent intent = new Intent(activity, WindowShowService.class);
                    stopService(intent);
                } else {
                    FloatWindowManager.getInstance().reset();
                    WindShowSpUtils.putDefaultObject("chat_jump_group_info", chatGroupListBean);
                    WindShowSpUtils.putDefaultObject("chat_jump_user_self", userSelfBean);
                    EventBus.getDefault().post(new ValueHolder(24));
                }
            } else {
                // With no window showing, the group and user are stored before anything starts.
                // The service is then started only when ActivityResultHolder.isGranted passes;
                // otherwise the floating-window permission dialog is shown.
                WindShowSpUtils.putDefaultObject("chat_jump_group_info", chatGroupListBean);
                WindShowSpUtils.putDefaultObject("chat_jump_user_self", userSelfBean);
                if (ActivityResultHolder.isGranted(activity)) {
                    Intent intent = new Intent(activity, WindowShowService.class);
                    startService(intent);
                } else {
                    new HintDialogs().showFloatPermissionDialog(activity);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
    }

    @Override
    public void finish() {
        // A result is set only after a successful edit: a MsgUser with no id, the current nickname
        // and the current avatar. Otherwise no result is set here.
        if (changeUserInfo) {
            Intent intent = new Intent();
            intent.putExtra("intent_data", new MsgUser(null, detailsBean.getNick_name(), detailsBean.getHead_image()));
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
