/*
 * Runs a group chat screen. It reads the group and the current user from the launching intent,
 * connects the shared MqttClientManager to the group's topic, and fills a MessageAdapter from two
 * sources: pages of history fetched through ChatApi on pull-to-refresh, and live MQTT messages
 * that match the group's topic. Both paths convert raw messages with MsgConverter and ask
 * MessageStore for each message's read flag before handing it to the adapter. A proximity sensor,
 * a headset broadcast receiver and a wake lock together switch voice playback between speaker and
 * earpiece. The title-bar float window button and an EventBus subscriber keep the float window
 * service and its stored group in step with this screen, and onDestroy undoes each registration
 * made in onCreate.
 */
package com.dalmevan.chat;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.chat.widget.ChatView;
import com.dalmevan.msgbody.HistoryMsg;
import com.dalmevan.msgbody.MsgBeanRevice;
import com.dalmevan.msgbody.MsgImg;
import com.dalmevan.msgbody.MsgUser;
import com.dalmevan.msgbody.MyMessage;
import com.dalmevan.window.WindShowSpUtils;
import com.dalmevan.window.WindowShowService;

import adapter.MessageAdapter;
import store.MessageStore;
import keyboard.SoftKeyboardHelper;
import cn.jiguang.imui.messages.ViewHolderController;
import com.gyf.immersionbar.ImmersionBar;

import app.common2.ChatApi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.message.ChatPresenter;
import app.chat.message.MqttClientManager;
import app.chat.message.MsgConverter;

import app.dialog.HintDialogs;

import app.links.AppUtils;
import app.links.Navigator;
import app.links.PhotoHelper;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.util.ValueHolder;

import result.ActivityResultHolder;
import floatwindow.FloatWindowManager;

import prinotor.com.admini.ittade.R;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

public class MessageListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Intent extra keys: KEY_TOPIC carries the ChatGroupListBean, KEY_USER the MsgUser and
     * KEY_DEVICE a device string that is passed on to connect.
     */
    public static String KEY_TOPIC = "key_topic";
    public static String KEY_USER = "key_user";
    public static String KEY_DEVICE = "key_device";
    /**
     * Topic of the group this screen shows; it is set in intentData and set back to null in
     * onDestroy.
     */
    public static String STTIC_TOPIC;

    /**
     * Created anew on each intentData call from the current topic, view and adapter; outgoing
     * image messages go through it, and onDestroy releases it.
     */
    public ChatPresenter chatViewInitUtils;
    //聊天列表
    private ChatView mChatView;
    public PullToRefreshLayout mPullToRefreshLayout;
    public TextView tv_chat_hint;
    public ImageView iv_float_window;
    public ChatGroupListBean group;
    public MsgUser userSelf;
    private MessageAdapter mAdapter;
    private HeadsetReceiver mReceiver;
    //MessageListener
    public MqttClientManager.MessageListener listener;
    /**
     * Shared MQTT client; onCreate assigns it before intentData runs, because intentData calls
     * connect on it.
     */
    public MqttClientManager instance;
    private static final String TAG = "MessageListActivity";

    //WakeLock
    private PowerManager.WakeLock mWakeLock;
    private PowerManager mPowerManager;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Paging cursor for history: null asks for the first page, then it holds the last_id returned
     * by the previous page; onNewIntent resets it to null.
     */
    private String last_id = null;

    @Override
    public int getLayout() {
        return R.layout.activity_chat;
    }

    /**
     * Reacts to each proximity reading only while the adapter's player is playing; it returns at
     * once when wired headset or Bluetooth A2DP output is on.
     */
    public SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            try {
                if (mAudioManager.isBluetoothA2dpOn() || mAudioManager.isWiredHeadsetOn()) {
                    return;
                }
                if (mAdapter.getMediaPlayer().isPlaying()) {
                    // A reading at or above the sensor's maximum range means nothing is near, so
                    // playback uses mode 0 and the wake lock is dropped. A lower reading, for
                    // example 0 on a sensor whose maximum is 5, selects mode 2, replays the
                    // current voice message and acquires the proximity wake lock so the screen
                    // turns off.
                    if (event.values[0] >= mSensor.getMaximumRange()) {
                        //正常模式
                        mAdapter.setAudioPlayByEarPhone(0);
                        setScreenOn();
                    } else {
                        //听筒模式
                        mAdapter.setAudioPlayByEarPhone(2);
                        ViewHolderController.getInstance().replayVoice();
                        setScreenOff();
                    }
                } else {
                    // Once playback has stopped the wake lock is let go; turning reference
                    // counting off makes this one release undo every earlier acquire, and nulling
                    // the field makes setScreenOff build a fresh lock next time.
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        mWakeLock.setReferenceCounted(false);
                        mWakeLock.release();
                        mWakeLock = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Passes the headset broadcast's state extra straight to the adapter as the playback mode;
     * Android sends 0 for unplugged and 1 for plugged.
     */
    public class HeadsetReceiver extends BroadcastReceiver {
        private HeadsetReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    mAdapter.setAudioPlayByEarPhone(state);
                }
            }
        }
    }


    /**
     * Videos open in VideoActivity only when the message has a local file path. Images open
     * BrowserImageActivity with the tapped message id plus the adapter's full path and id lists.
     * Other message types do nothing.
     */
    private void openMessageMedia(MyMessage message) {
        if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal() ||
            message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {

            if (!TextUtils.isEmpty(message.getMediaFilePath())) {
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra(VideoActivity.VIDEO_PATH, message.getMediaFilePath());
                startActivity(intent);
            }
        } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {

            Intent intent = new Intent(this, BrowserImageActivity.class);
            intent.putExtra("msgId", message.getMsgId());
            intent.putStringArrayListExtra("pathList", mAdapter.getPathList());
            intent.putStringArrayListExtra("idList", mAdapter.getIdList());
            startActivity(intent);
        }
    }


    //=============选取图片======
    private void openAlbum(View view) {
        PhotoHelper.pickImage(activity);
    }


    /**
     * Only successful results are handled. Code 11000 returns from ChatGroupDetailsActivity,
     * started by the group button: the returned MsgUser is pushed into the MQTT instance and the
     * list is redrawn. Code 10001 carries a picked image, whose path is resolved through
     * PhotoHelper. An empty path shows a failure toast; any other path starts compression and
     * sending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 11000) {
                MsgUser msgUser = (MsgUser) data.getSerializableExtra("intent_data");
                instance.updateUserInfo(msgUser);
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 10001) {
                String imagePath = PhotoHelper.getImagePath(MessageListActivity.this.activity, data);
                if (TextUtils.isEmpty(imagePath)) {
                    AppUtils.showToast("图片获取失败");
                } else {
                    getImageView(imagePath);
                }
            }
        }
    }


    /**
     * Runs on the worker thread started by getImageView, so compression happens off the UI thread;
     * the send is then posted to the UI thread because sendImageFile hides the loading dialog and
     * calls the presenter.
     */
    private void loadImageFile(String filePath) {
        File file = PhotoHelper.compressPhoto(filePath);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendImageFile(file);
            }
        });


    }


    //获取历史消息
    private void getHisMessage() {
        // Asks for 20 messages before last_id for the group. Each entry is converted, then skipped
        // if it is null or already in the adapter; otherwise it is cached and recorded in
        // MessageStore. isRead keeps only the flag of the last recorded message and stays false
        // when every entry is skipped. The whole batch is added in one call. On the first page,
        // while last_id is still empty, the list scrolls to position 0 after 200 ms. last_id
        // advances only after that check, so the check sees the page that was just requested.
        enqueueCall(RetrofitClient.create(ChatApi.class).
                        messageList(group.getId(), last_id, 20),
                new ToastCallback<HistoryMsg<MsgBeanRevice>>() {
                    @Override
                    public void onResponse(HistoryMsg<MsgBeanRevice> data) {
                        super.onResponse(data);
                        List<MsgBeanRevice> msgBeanRevices = data.getInternal_message_list();
                        // When the server flags the last page, pull-to-refresh is switched off and
                        // no further history requests can be started by pulling.
                        if (data.isIs_last_page()) {
                            mPullToRefreshLayout.setPullToRefresh(false);
                        }
                        boolean isRead = false;
                        List<MyMessage> arrayList = new ArrayList<>();
                        for (MsgBeanRevice msgBeanRevice : msgBeanRevices) {
                            MyMessage receivedMessage = MsgConverter.toReceivedMessage(msgBeanRevice, instance.getAdvisorId());
                            if (receivedMessage == null || mAdapter.containsMessage(receivedMessage))
                                continue;
                            mAdapter.cacheMessage(receivedMessage, true);
                            arrayList.add(receivedMessage);
                            isRead = MessageStore.getInstance()
                                    .record(
                                            receivedMessage.getFromUser(),
                                            receivedMessage.getMsg_id()
                                    );
                        }
                        mAdapter.addMessageList(arrayList, isRead);
                        if (TextUtils.isEmpty(last_id)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mChatView.getMessageListView().smoothScrollToPosition(0);
                                }
                            }, 200);
                        }
                        last_id = data.getLast_id();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Stops the refresh indicator once the call has finished.
                        mPullToRefreshLayout.refreshComplete();
                    }
                });
    }


    /**
     * Shows the loading dialog before starting compression on a new thread; sendImageFile hides it
     * again.
     */
    private void getImageView(String imagePath) {
        showLoding("");
        new Thread(() -> loadImageFile(imagePath)).start();
    }

    private void sendImageFile(File file) {
        hide();
        // The image is sent with width and height 0, and its absolute path is given both inside
        // MsgImg and to the presenter.
        MsgImg msgImg = new MsgImg(file.getAbsolutePath(), 0, 0);
        chatViewInitUtils.sendMessage(msgImg, file.getAbsolutePath());
    }


    private void initHeadsetReceiver() {
        mReceiver = new HeadsetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // The receiver listens only for ACTION_HEADSET_PLUG and is unregistered in onDestroy.
        registerReceiver(mReceiver, intentFilter);
    }

    private void initMessageListener() {
        // Messages whose topic differs from the current group's topic are dropped. The payload is
        // decoded as UTF-8 and parsed against the advisor id. Anything that does not parse is
        // dropped. The rest is recorded in MessageStore for its read flag and inserted into the
        // adapter.
        listener = new MqttClientManager.MessageListener() {
            @Override
            public void onMessageArrived(final String topic, final MqttMessage message) {
                if (!topic.equals(group.getTopic())) {
                    return;
                }
                String s = new String(message.getPayload(), Charset.forName("UTF-8"));
                MyMessage receivedMessage = MsgConverter.parseReceivedMessage(s, instance.getAdvisorId());
                if (receivedMessage == null) {
                    return;
                }
                boolean isRead = MessageStore.getInstance()
                        .record(
                                receivedMessage.getFromUser(),
                                receivedMessage.getMsg_id()
                        );
                mAdapter.insertMessage(receivedMessage, true, isRead);
            }

            @Override
            public void onDeliveryComplete(IMqttDeliveryToken token) {

            }
        };
    }


    private void initMsgAdapter() {
        // Needs mChatView initialised, because the pull-to-refresh layout comes from it. Pulling
        // down fetches the next history page, avatar taps open that user's info, and message taps
        // go to openMessageMedia. Load-more events are only logged.
        mAdapter = new MessageAdapter(this);
        //头像相关
        mAdapter.setOnAvatarClickListener(id -> Navigator.openUserInfo("", id));
        //消息的点击事件
        mAdapter.setOnMsgClickListener(this::openMessageMedia);
        //下拉加载
        mPullToRefreshLayout = mChatView.getPtrLayout();
        mPullToRefreshLayout.setPtrHandler(new cn.jiguang.imui.messages.ptr.PtrHandler() {
            @Override
            public void onRefreshBegin(PullToRefreshLayout refreshLayout) {
                // 刷新，加载历史消息
                getHisMessage();
            }
        });

        //滑动刷新
        mAdapter.setOnLoadMoreListener(new cn.jiguang.imui.messages.MsgListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalCount) {
                Log.e("dd", "onLoadMore");
            }
        });
        mChatView.setAdapter(mAdapter);
        mAdapter.getLayoutManager().scrollToPosition(0);
    }


    private void intentData(Intent intent) {
        // Binds the screen to the group in the intent. The user is recorded in MessageStore with
        // the current time, the hint shows the group name, a new ChatPresenter is built and the
        // MQTT instance connects for the group's topic. It runs from onCreate and again from
        // onNewIntent, so mAdapter, mChatView, tv_chat_hint and instance must already be set.
        userSelf  = (MsgUser) intent.getSerializableExtra(KEY_USER);
        MessageStore.getInstance().record(userSelf, System.currentTimeMillis());
        final String equipment = intent.getStringExtra(KEY_DEVICE);

        group = (ChatGroupListBean) intent.getSerializableExtra(KEY_TOPIC);
        onStatistics("group_chat_page:init:visit", group.getId());

        STTIC_TOPIC = group.getTopic();
        tv_chat_hint.setText(group.getChat_group_name());

        chatViewInitUtils = new ChatPresenter(group.getTopic(), this, mChatView, mAdapter);

        //相册
        mChatView.getSelectAlbumBtn().setOnClickListener(this::openAlbum);
        SharedPreferences domainPrefs = AppUtils.getDomainPrefs();
        String oap_url = domainPrefs.getString("domain", "");
        String mqttUrl;
        // 去掉协议头，只保留主机（端口由 MqttClientManager 固定为 1883）
        if (oap_url != null) {
            mqttUrl = android.net.Uri.parse(oap_url).getHost();
        } else {
            mqttUrl = oap_url;
        }

        instance.connect(getApplication(),
                userSelf,
                group.getTopic(),
                equipment,
                mqttUrl
        );

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that Event receives float window updates; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        registerProximitySensorListener();
        ChatView.sNavigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("Itrade 群组");
        tv_chat_hint = (TextView) findViewById(R.id.tv_chat_hint);
        SharedPreferences domainPrefs = AppUtils.getDomainPrefs();
        // The chat hint dialog appears only while the hint_chat_show flag is unset; the flag is
        // written right after showing, so later launches skip it.
        if (!domainPrefs.getBoolean("hint_chat_show", false)) {
            new HintDialogs().showHomeChatHint(activity);
            domainPrefs.edit().putBoolean("hint_chat_show", true).apply();
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                finish();
            }
        });
        //初始化ChatView
        mChatView = findViewById(R.id.chat_view);
        mChatView.init();
        //键盘高度
        SoftKeyboardHelper.register(this, new SoftKeyboardHelper.OnSoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                mChatView.getChatInputView().setMenuContainerHeight(keyboardHeight);
            }

            @Override
            public void onKeyboardHidden(int keyBoardHeight) {
            }
        });


        // Keep this order: initMsgAdapter needs the initialised ChatView, and intentData needs the
        // adapter, tv_chat_hint and the MQTT instance.
        initMsgAdapter();
        // 检测插拔耳机，监听物理按键
        initHeadsetReceiver();
        initMessageListener();
        instance = MqttClientManager.getInstance();
        intentData(getIntent());
        // The listener is added after intentData, so that group, which its topic check reads, is
        // already set.
        instance.addMessageListener(listener);
        instance.setConnectionCallback(new MqttClientManager.ConnectionCallback() {
            @Override
            public void onStateChanged(boolean connected) {
                // The title's selected state follows the MQTT connection state.
                title.setSelected(connected);
            }
        });
        findViewById(R.id.iv_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", userSelf.getAdvisor_id());
                bundle.putString("intent_extra", group.getId());
                // Started with request code 11000, whose result onActivityResult handles.
                Navigator.startActivityWithBundleForResult(MessageListActivity.this.activity, ChatGroupDetailsActivity.class, bundle, 11000);
            }
        });
        // Initial icon: the no variant only when the float window is showing and its stored group
        // is this group, and the plain icon in every other case.
        iv_float_window = findViewById(R.id.iv_float_window);
        //判断浮窗模式
        if (FloatWindowManager.getInstance().isShowing()) {
            //2个都是一个group
            ChatGroupListBean defaultObject = WindShowSpUtils.getDefaultObject("chat_jump_group_info", ChatGroupListBean.class);
            if (defaultObject.getId().equals(group.getId())) {
                //是一个机制是关的 否则是开的
                iv_float_window.setImageResource(R.mipmap.ico_chitchat_titlebar_quan_no);
            } else {
                iv_float_window.setImageResource(R.mipmap.ico_chitchat_titlebar_quan);
            }
        } else {
            //开的
            iv_float_window.setImageResource(R.mipmap.ico_chitchat_titlebar_quan);
        }
        // The float window is showing for this group: a tap clears the stored prefs and stops
        // WindowShowService. It is showing for another group: the tap dismisses it, stores this
        // group and user, and posts 24, which Event here also receives. It is not showing: the tap
        // stores this group and user first, then starts the service if float permission is held,
        // or shows the permission dialog.
        iv_float_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                if (FloatWindowManager.getInstance().isShowing()) {
                    //当前窗口已经是打开的

                    ChatGroupListBean defaultObject = WindShowSpUtils.getDefaultObject("chat_jump_group_info", ChatGroupListBean.class);
                    // With no stored group there is nothing to compare, so the tap is ignored.
                    if (defaultObject == null) return;
                    if (defaultObject.getId().equals(group.getId())) {
                        //是一个 关闭浮窗
                        WindShowSpUtils.clearPrefs("defalut_name");
                        stopService(
                                new Intent(activity, WindowShowService.class)
                        );
                    } else {
                        FloatWindowManager.getInstance().dismiss();
                        WindShowSpUtils.putDefaultObject("chat_jump_group_info", group);
                        WindShowSpUtils.putDefaultObject("chat_jump_user_self", userSelf);
                        //非一个 切换
                        EventBus.getDefault().post(new ValueHolder(24));
                    }
                } else {
                    //浮窗未打开
                    WindShowSpUtils.putDefaultObject("chat_jump_group_info", group);
                    WindShowSpUtils.putDefaultObject("chat_jump_user_self", userSelf);
                    if (ActivityResultHolder.hasFloatPermission(activity)) {
                        startService(
                                new Intent(activity, WindowShowService.class)
                        );
                    } else {
                        //申请
                        new HintDialogs().showFloatPermissionDialog(activity);
                    }
                }
            }
        });
        // The first history page is requested once everything above is wired.
        getHisMessage();
    }

    @SuppressLint("InvalidWakeLockTag")
    private void registerProximitySensorListener() {
        try {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            //注册传感器，第一个参数为距离监听器，第二个是传感器，第三个是延迟类型
            mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("InvalidWakeLockTag")
    private void setScreenOff() {
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        mWakeLock.acquire();
    }

    private void setScreenOn() {
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    //eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ValueHolder valueHolder) {
        // Value 23 restores the plain icon. Value 24, posted after the float window switches
        // group, shows the no icon only when the stored group is this screen's group. A missing
        // stored group is ignored.
        if (valueHolder.getValue() == 23) {
            iv_float_window.setImageResource(R.mipmap.ico_chitchat_titlebar_quan);
        } else if (valueHolder.getValue() == 24) {
            ChatGroupListBean defaultObject = WindShowSpUtils.getDefaultObject("chat_jump_group_info", ChatGroupListBean.class);
            if (defaultObject == null) return;
            if (defaultObject.getId().equals(group.getId())) {
                //是一个机制是关的 否则是开的
                iv_float_window.setImageResource(R.mipmap.ico_chitchat_titlebar_quan_no);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate and intentData set up: EventBus, the connection callback, the
        // presenter, the static topic, the message listener, the headset receiver, the
        // MessageStore contents and the sensor listener.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //取消回调
        instance.setConnectionCallback(null);
        //释放
        chatViewInitUtils.release();
        STTIC_TOPIC = null;
        instance.removeMessageListener(listener);
        unregisterReceiver(mReceiver);//解除绑定耳机插拔的广播
        MessageStore.getInstance()
                .clear();
        mSensorManager.unregisterListener(mSensorEventListener);//注销耳机模式
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the input menu is open, back closes it and consumes the key; with the menu closed,
        // the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChatInputView chatInputView = mChatView.getChatInputView();
            if (chatInputView.getMenuState() == View.VISIBLE) {
                chatInputView.dismissMenuLayout();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Switches this screen to the group in the new intent. MessageStore is cleared before
        // intentData, so the user record that intentData writes survives. The adapter is then
        // emptied, paging restarts from null with pull-to-refresh on again, and the first page is
        // fetched.
        super.onNewIntent(intent);
        MessageStore.getInstance()
                .clear();
        intentData(intent);
        mAdapter.clear();
        last_id = null;
        mPullToRefreshLayout.setPullToRefresh(true);
        getHisMessage();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanently denied permission leads to the app settings dialog; other denials are
        // ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
