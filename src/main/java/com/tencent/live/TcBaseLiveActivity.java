/*
 * Runs a live-broadcast screen that pushes either the camera or the device screen to a stream URL
 * and shows the group chat for that broadcast. After permissions are granted, the stream info is
 * fetched; its response triggers IM login, a details fetch, push setup and the first push. Push,
 * network-status and incoming-message callbacks update the overlay views: chat list, viewer count,
 * timer, network hint and debug text. In screen-record mode a foreground service and a floating
 * window keep the broadcast controllable while the activity is in the background. Stopping nulls
 * the pusher, and a later start rebuilds it through initPush.
 */
package com.tencent.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActDetailsBean;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveImParam;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveSimpleInfo;
import com.valvivo.itradeent.start.TabMainActivity;
import com.valvivo.itradeent.widget.ShareDialog2;
import com.tencent.TouchRecycleView;
import com.tencent.im.TencentIm;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.live.widget.FloatingCameraView;
import com.tencent.live.widget.FloatingView;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.annotation.NonNull;

import app.api.ApiService;

import app.common.DialogHelper;
import app.common.SpanTextBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.glide.GlideOptions;

import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import result.ActivityResultHolder;

import app.permission.PermissionCallback;

import app.links.AppUtils;

import app.util.ScreenUtils2;

public class TcBaseLiveActivity extends BaseActivity implements ITXLivePushListener {
    /**
     * Message codes for mHandler. BAD shows the poor-network hint, and GOOD, posted later, puts
     * the good-network hint back.
     */
    private static final int MEG_NET_GOOD = 0;
    private static final int MEG_NET_BAD = 1;
    @BindView(R.id.btn_start)
    public Button btn_start;

    @BindView(R.id.iv_user_head)
    public ImageView iv_user_head;

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;

    @BindView(R.id.tv_people_num)
    public TextView tv_people_num;

    @BindView(R.id.tv_live_time)
    public Chronometer tv_live_time;

    @BindView(R.id.tv_net_hint)
    public TextView tv_net_hint;

    @BindView(R.id.tv_debug_info)
    public TextView tv_debug_info;

    @BindView(R.id.recycle)
    public TouchRecycleView recyclerView;
    @BindView(R.id.pusher_tx_cloud_view)
    public TXCloudVideoView mPusherView;

    public TXLivePushConfig mLivePushConfig;
    public TXLivePusher mLivePusher;
    public static String TAG = "LiveActivity";
    /**
     * Static, so it is shared by every instance. startPusher sets it when the push URL is
     * accepted, and stopPusher clears it.
     */
    public static boolean isHasPush = false;

    public ActDetailsBean mActDetailsBean;

    public PowerManager.WakeLock wakeLock;

    /**
     * Read once from the intent in onCreate. When true, the screen is captured and the
     * floating-window service is used; otherwise the camera is previewed and pushed.
     */
    private boolean isScrennRecord = false;
    /**
     * Refreshed from the requested orientation in onCreate and onConfigurationChanged. initPush
     * and onOrientationChange turn it into the pusher's home orientation.
     */
    private boolean isPortrait = true;
    private String actID;

    public ActLiveSimpleInfo actLiveSimpleInfo;


    /**
     * Runs on the main looper, so posting to it from push callbacks only touches tv_net_hint on
     * the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MEG_NET_GOOD:
                    tv_net_hint.setText("网络状况 优");
                    break;
                case MEG_NET_BAD:
                    tv_net_hint.setText("网络状况 差");
                    break;
                default:
                    break;
            }
        }
    };

    private FloatingView mFloatingView;
    private FloatingCameraView mFloatingCameraView;
    private ImageView mCameraBtn;
    /**
     * Starts true, so the first triggerPrivateMode call pauses the push and announces privacy mode
     * on; each later call flips it.
     */
    private boolean mInPrivacy = true;
    private boolean mInCamera = false;
    private Intent serviceIntent;


    /**
     * Sends a fixed civility reminder as a text message to the broadcast's IM group. It does
     * nothing until the stream info has arrived.
     */
    private void sendWarningMessage(View view) {
        if (actLiveSimpleInfo == null) {
            return;
        }
        TencentIm.getInstance().sendMessage(actLiveSimpleInfo.getIm_group_id(), "Acme提醒您，文明用语，和谐主播，严禁进行各类违法行为");
    }


    public Timer timerSendMessage;

    /**
     * Only requests the opposite orientation. isPortrait and the push config are updated
     * afterwards in onConfigurationChanged.
     */
    private void toggleOrientation(View view) {
        activity.setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tencent_live;
    }

    /**
     * Handles the four overlay buttons bound through ButterKnife; the other buttons are wired by
     * hand in initMessageView and initPush.
     */
    @OnClick({R.id.iv_btn_bg, R.id.iv_btn_camera, R.id.iv_btn_close, R.id.iv_btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_bg: {
                // Brings the main screen forward in a new task while this activity and its push
                // keep running. The button is only made visible in screen-record mode.
                Intent intent = new Intent(getApplicationContext(), TabMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
            break;
            case R.id.iv_btn_camera: {
                if (mLivePusher != null) {
                    mLivePusher.switchCamera();
                }
            }
            break;
            case R.id.iv_btn_close: {
                // Asks for confirmation only while a push is live; otherwise the activity closes
                // at once.
                if (mLivePusher != null && mLivePusher.isPushing()) {
                    exitDialog();
                } else {
                    finish();
                }
            }
            break;
            case R.id.iv_btn_share:
                // With no details loaded yet, this tap only starts a details fetch with a loader
                // and returns, so the user has to tap share again.
                if (mActDetailsBean == null) {
                    getActInfo(actID, true);
                    return;
                }
                boolean b = isPortrait;
                // Inside this branch b is false, so the ternary always picks portrait: a landscape
                // broadcast is turned upright before the share dialog opens.
                if (!b) {
                    activity.setRequestedOrientation(b ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                ShareDialog2.Info info = new ShareDialog2.Info(actID, mActDetailsBean.getCompere(), mActDetailsBean.getLogo(),
                        mActDetailsBean.getPoster_date_time(), mActDetailsBean.getSource(), mActDetailsBean.isCan_share_to_investor() ? 1 : 2, mActDetailsBean.getShare_info());
                new ShareDialog2(activity, info);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the requested orientation rather than newConfig, so it matches what
        // toggleOrientation asked for.
        isPortrait = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        onOrientationChange(isPortrait);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initPush runs, since the first config's home orientation is taken
        // from it.
        isPortrait = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        EventBus.getDefault().register(this);
        // The activity id keys every server call here; the boolean extra selects screen recording
        // over camera.
        actID = getIntent().getStringExtra("intent_data");
        isScrennRecord = getIntent().getBooleanExtra("intent_extra", false);
        String tempUserName = AppUtils.getCollectPrefs().getString("name", "");
        String tempHeadImg = AppUtils.getCollectPrefs().getString("head_img", "");
        tv_user_name.setText(tempUserName);
        Glide.with(activity).load(tempHeadImg).apply(GlideOptions.circleOptions()).into(iv_user_head);
        // The chat adapter is created here before permissions are requested, because the IM
        // callbacks started from getActData write into baseAdapter.
        initMessageView();
        initPermissions();
        // These buttons stay hidden until the stream info arrives; getActData then shows the ones
        // that fit the chosen mode.
        findViewById(R.id.iv_btn_screen).setVisibility(View.GONE);
        findViewById(R.id.iv_btn_bg).setVisibility(View.GONE);
        findViewById(R.id.iv_btn_camera).setVisibility(View.GONE);
        // Tapping the network hint shows or hides the bitrate and FPS text that onNetStatus fills.
        findViewById(R.id.tv_net_hint).setOnClickListener(v -> toggleDebugInfo(v));
    }

    private void toggleDebugInfo(View view) {
        if (tv_debug_info.getVisibility() != View.VISIBLE) {
            tv_debug_info.setVisibility(View.VISIBLE);
        } else {
            tv_debug_info.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the stream info for actID behind a loader. A response drives the whole start-up; a
     * failed call leaves actLiveSimpleInfo null and nothing is pushed.
     */
    private void getActData() {
        showLoding("");
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).getStreamUrl(actID), new ToastCallback<ActLiveSimpleInfo>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(ActLiveSimpleInfo actLiveSimpleInfo) {
                super.onResponse(actLiveSimpleInfo);
                // Stored first, because the IM login chain, sendWarningMessage, onReciveMessage
                // and startPusher all read the group id or push URL from it.
                TcBaseLiveActivity.this.actLiveSimpleInfo = actLiveSimpleInfo;
                getUserImLoginParam();
                getActInfo(actID, false);
                // In screen-record mode the service and floating view are set up before initPush
                // and startPusher, so they exist when the screen capture starts.
                if (isScrennRecord) {
                    findViewById(R.id.iv_btn_bg).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_btn_camera).setVisibility(View.GONE);
                    findViewById(R.id.iv_btn_screen).setVisibility(View.GONE);
                    initScreenService();
                } else {
                    findViewById(R.id.iv_btn_bg).setVisibility(View.GONE);
                    findViewById(R.id.iv_btn_screen).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_btn_camera).setVisibility(View.VISIBLE);
                }
                initPush();
                startPusher();
            }
        });
    }

    /**
     * Loads the activity details into mActDetailsBean for sharing. The share button passes
     * showLoad true, so the loader is shown and hidden only for that path.
     */
    private void getActInfo(String actId, boolean showLoad) {
        if (showLoad) {
            showLoding("");
        }
        enqueueCall(RetrofitClient.getService(ApiService.class).getActivityDetail(actId), new ToastCallback<ActDetailsBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                if (showLoad) {
                    hide();
                }
            }

            @Override
            public void onResponse(ActDetailsBean actDetailsBean) {
                super.onResponse(actDetailsBean);
                mActDetailsBean = actDetailsBean;
            }
        });
    }

    /**
     * Asks the IM SDK for the group's member list and shows its size. On error the count shows 0.
     * Custom type-0 messages in onReciveMessage later overwrite this count.
     */
    private void getGroupMembers() {

        TIMGroupManager.getInstance().getGroupMembers(actLiveSimpleInfo.getIm_group_id(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String s) {
                tv_people_num.setText("直播人数:" + 0);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfoList) {
                tv_people_num.setText("直播人数" + timGroupMemberInfoList.size());

                Log.d("live_num_Members", "" + timGroupMemberInfoList.size());

            }
        });
    }

    /**
     * 推流回调
     */
    @Override
    public void onPushEvent(int event, Bundle param) {
        // Each failure event listed here goes through pushError, which stops the push and closes
        // the screen after the dialog. Events 1101 and -1304 or -1306 only update the hint or the
        // log.
        if (event == -1301) {
            pushError("[LivePusher] 推流失败[打开摄像头失败]");
            return;
        } else if (event == -1302) {
            pushError("[LivePusher] 推流失败[打开麦克风失败]");
            return;
        } else if (event == -1308) {
            pushError("[LivePusher] 推流失败[录屏启动失败]");
        } else if (event == -1307 || event == -1313) {//网络断开
            pushError("[LivePusher] 推流失败[网络断开]");
            return;
        } else if (event == 1101) {
            //网络状况差，3秒后恢复提示
            mHandler.removeMessages(MEG_NET_GOOD);
            mHandler.sendMessage(mHandler.obtainMessage(MEG_NET_BAD));
            mHandler.sendEmptyMessageDelayed(MEG_NET_GOOD, 3000);
        } else if (event == -1304 || event == -1306) {
            Log.i(TAG, "音频获取失败");
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        // The formatted status returned here is not used; only the log line and the debug text
        // below are shown.
        getStatus(status);
        Log.d(TAG, "Current status, CPU:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps");
        int videoBitrate = status.getInt("VIDEO_BITRATE");
        int audioBitrate = status.getInt("AUDIO_BITRATE");
        int netSpeed = status.getInt("NET_SPEED");

        // The encoded rate shown is video plus audio bitrate. For example, 800 and 64 display as
        // 864.
        String tips1 = String.format("编码码率：%skpbs", videoBitrate + audioBitrate);
        String tips2 = String.format("上传网速：%skpbs", netSpeed);
        int FPS = status.getInt("VIDEO_FPS");
        int GOP = status.getInt("VIDEO_GOP");
        String tips = String.format("FPS：%s  GOP：%ss", FPS, GOP);
        tv_debug_info.setText(tips1 + "\n" + tips2 + "\n" + tips);
    }

    /**
     * Writes the home orientation (1 portrait, 0 landscape) into the live config and applies it
     * again. It does nothing while no pusher exists, for example after stopPusher.
     */
    public void onOrientationChange(boolean isPortrait) {
        if (mLivePusher != null) {
            if (isPortrait) {
                //竖向显示
                mLivePushConfig.setHomeOrientation(1);
                mLivePusher.setConfig(mLivePushConfig);
            } else {
                //横向显示
                mLivePushConfig.setHomeOrientation(0);
                mLivePusher.setConfig(mLivePushConfig);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the lock taken in onResume, so the screen may dim again while the activity is
        // not in front.
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onResume() {
        super.onResume();
        // 页面不锁定屏幕
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A new bright-screen wake lock is created and acquired on every resume and released in
        // onPause, which keeps the display on during the broadcast.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, getClass().getSimpleName());
        wakeLock.acquire();

        // Coming back to the foreground hides the floating control that onStop showed for screen
        // recording.
        if (isScrennRecord && mFloatingView != null && mFloatingView.isShown()) {
            mFloatingView.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // mFloatingView exists only after initScreenService, so this applies to screen recording
        // once the stream info has loaded.
        if (isScrennRecord && mFloatingView != null) {
            requestDrawOverLays();
        }
    }

    /**
     * Shows the floating view straight away if overlay drawing is allowed. Otherwise it asks for
     * the permission, and the result is checked again 500 ms after the callback.
     */
    public void requestDrawOverLays() {
        if (ActivityResultHolder.canDrawOverlays(activity)) {
            showFloatingView();
        } else {
            ActivityResultHolder.requestPermission(activity, () -> showFloatingViewDelayed());
        }
    }

    /**
     * Runs after the permission request returns. If the permission is still missing, a toast and a
     * permission dialog appear instead of the floating view.
     */
    private void showFloatingViewWithPermission() {
        boolean canAcess = ActivityResultHolder.canDrawOverlays(activity);
        if (!canAcess) {
            showToast("请同意开启权限否则无法开启摄像");
            new DialogHelper().showFloatingPermissionDialogLive(this);
        } else {
            showFloatingView();
        }
    }

    private void showFloatingViewDelayed() {
        new Handler().postDelayed(this::showFloatingViewWithPermission, 500);
    }

    /**
     * Sets the popup listener again each time it is shown, so the floating menu keeps routing to
     * handlePopupItemClick.
     */
    public void showFloatingView() {
        if (!mFloatingView.isShown()) {
            mFloatingView.show();
            mFloatingView.setOnPopupItemClickListener(this.popOnClick);
        }
    }

    /**
     * Wires the warning and orientation buttons and builds the chat list. Each row has a 3 dp
     * bottom gap and an adapter that starts empty.
     */
    private void initMessageView() {
        findViewById(R.id.btn_send).setOnClickListener(this::sendWarningMessage);
        ((ImageView) findViewById(R.id.iv_btn_screen)).setOnClickListener(this::toggleOrientation);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dpToPx(3.0F);
            }
        });

        baseAdapter = new BaseAdapter<MessageIm>(activity, R.layout.layout_item_text_im, new ArrayList<>(), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, MessageIm item) {
                TextView view = holder.getView(R.id.tv_title);
                // An empty user marks a status line added by this screen, shown as plain text.
                // Chat lines get the sender name in a blue prefix ahead of the text.
                if (TextUtils.isEmpty(item.getUser())) {
                    view.setText(item.getContext());

                } else {
                    SpanTextBuilder.create()
                            .appendColor(item.getUser() + "：", Color.parseColor("#00AAFF"))
                            .append(item.getContext())
                            .applyTo(view);
                }
            }
        };
        recyclerView.setAdapter(baseAdapter);
    }

    private void initPermissions() {
        // Camera, storage and microphone must all be granted before getActData runs. On denial a
        // dialog either asks again, by calling this method recursively, or finishes the activity.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, new PermissionCallback() {
            @Override
            public void granted() {
                getActData();
            }

            @Override
            public void denied(List<String> perms) {
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("直播需要权限,请点击开始直播")
                        .setPositiveButton("去开启", (dialog, which) -> {
                            initPermissions();
                            dialog.dismiss();
                        })
                        .setNegativeButton("算了,不播了", (dialog, which) -> {
                            finish();
                        }).create()
                        .show();
            }
        });
    }

    /**
     * Fetches the IM user id and signature, then logs in, joins the broadcast group and finally
     * counts its members. Each stage appends a status line to the chat list.
     */
    private void getUserImLoginParam() {
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).getImLoginParam(), new ToastCallback<ActLiveImParam>() {
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onResponse(ActLiveImParam actLiveImParam) {
                super.onResponse(actLiveImParam);
                baseAdapter.addData(new MessageIm("正在加载im插件..."));
                TencentIm.getInstance().loginIm(actLiveImParam.getUser_id(), actLiveImParam.getUser_sig(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // Clearing the list before adding removes the loading line, so only the
                        // login result remains as the first entry.
                        baseAdapter.getData().clear();
                        baseAdapter.addData(new MessageIm(code + ":" + desc));
                    }

                    @Override
                    public void onSuccess() {
                        baseAdapter.getData().clear();
                        baseAdapter.addData(new MessageIm("加载im插件成功，可以接受消息了"));
                        // Joins the group whose id came with the stream info; getGroupMembers runs
                        // only after a successful join.
                        TencentIm.getInstance().addGroup(actLiveSimpleInfo.getIm_group_id(), new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {

                                baseAdapter.addData(new MessageIm("加入聊天室失败！" + code + ":" + msg));
                            }

                            @Override
                            public void onSuccess() {
                                baseAdapter.addData(new MessageIm("加入聊天成功！"));
                                getGroupMembers();

                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Lays out twelve status fields in fixed-width columns over four lines. Missing integer keys
     * read as 0 from the Bundle.
     */
    private String getStatus(Bundle status) {
        return String.format("%-14s %-14s %-12s\n%-8s %-8s %-8s %-8s\n%-14s %-14s %-12s\n%-14s %-14s",
                "CPU:" + status.getString("CPU_USAGE"),
                "RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT"),
                "SPD:" + status.getInt("NET_SPEED") + "Kbps",
                "JIT:" + status.getInt("NET_JITTER"),
                "FPS:" + status.getInt("VIDEO_FPS"),
                "GOP:" + status.getInt("VIDEO_GOP") + "s",
                "ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps",
                "QUE:" + status.getInt("AUDIO_CACHE") + "|" + status.getInt("VIDEO_CACHE"),
                "DRP:" + status.getInt("AUDIO_DROP") + "|" + status.getInt("VIDEO_DROP"),
                "VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps",
                "SVR:" + status.getString("SERVER_IP"),
                "AUDIO:" + status.getString("AUDIO_PLAY_INFO"));
    }

    /**
     * Receives message batches posted on EventBus and handled on the main thread. The first
     * message whose peer is not this broadcast's group ends the handling of the whole batch,
     * including the later scroll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveMessage(List<TIMMessage> messages) {
        boolean notify = false;
        for (TIMMessage msg : messages) {
            TIMConversation conversation = msg.getConversation();
            String groupId = conversation.getPeer();

            if (!groupId.equals(actLiveSimpleInfo.getIm_group_id())) {
                return;
            }

            if (conversation.getType() == TIMConversationType.Group) {
                if (msg.getElementCount() > 0) {
                    String senderName = msg.getSenderNickname();
                    // Only the first element of each group message is read: text becomes a chat
                    // row and custom data can update the viewer count.
                    TIMElem imElem = msg.getElement(0);
                    if (imElem instanceof TIMTextElem) {
                        // The nickname is preferred, and the sender id is used when it is empty.
                        String user = !TextUtils.isEmpty(senderName) ? senderName : msg.getSender();
                        String text = ((TIMTextElem) imElem).getText();
                        baseAdapter.addData(new MessageIm(user, text));
                        notify = true;
                    }
                    if (imElem instanceof TIMCustomElem) {
                        byte[] data = ((TIMCustomElem) imElem).getData();

                        try {
                            // Custom data is parsed as UTF-8 JSON. Malformed data or a missing key
                            // is caught and only printed, so one bad message does not stop the
                            // loop.
                            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
                            int type = jsonObject.getInt("type");
                            // Type 0 carries the online count. It is kept in onlineNum, which the
                            // finish dialog later reports as the total member count.
                            if (type == 0) {
                                onlineNum = jsonObject.getInt("onlineNum");

                                tv_people_num.setText("直播人数 " + onlineNum);

                                Log.d("live_num_Custom", "" + onlineNum);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                }
            } else if (conversation.getType() == TIMConversationType.System) {

            }

        }

        // Scrolls to the newest row only when a text message was added and the list allows
        // auto-scroll, so a user reading older rows is not pulled away.
        if (notify) {
            if (recyclerView.isCanAutoScorll()) {
                recyclerView.scrollToPosition(baseAdapter.getItemCount() - 1);
            }
        }
    }


    public BaseAdapter<MessageIm> baseAdapter;

    /**
     * Builds a new config and pusher every time it is called, which togglePusher relies on after
     * stopPusher has nulled both.
     */
    private void initPush() {
        mLivePushConfig = new TXLivePushConfig();

        mLivePusher = new TXLivePusher(this);
        mLivePushConfig.setTouchFocus(true);
        // The pause image is decoded without density scaling, see decodeResource, and is shown
        // while privacy mode pauses the push.
        Bitmap bitmap = decodeResource(getResources(), R.mipmap.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseImg(300, 5);
        mLivePushConfig.setPauseFlag(1);
        mLivePushConfig.enableANS(true);
        mLivePushConfig.setVolumeType(1);
        mLivePushConfig.setAutoAdjustBitrate(true);
        mLivePushConfig.setConnectRetryCount(10);//连接重试
        mLivePushConfig.setConnectRetryInterval(3);//连接重试间隔
        mLivePushConfig.enableScreenCaptureAutoRotate(true);
        mLivePushConfig.setPauseFlag(3);


        // The home orientation follows isPortrait, using the same 1 and 0 values as
        // onOrientationChange.
        if (isPortrait) {
            mLivePushConfig.setHomeOrientation(1);
            mLivePusher.setConfig(mLivePushConfig);
        } else {
            mLivePushConfig.setHomeOrientation(0);
            mLivePusher.setConfig(mLivePushConfig);
        }

        mLivePusher.setConfig(mLivePushConfig);
        //开启摄像头
        if (!isScrennRecord) {
            mLivePusher.startCameraPreview(mPusherView);
            mLivePusher.setBeautyFilter(1, 5, 5, 5);
        }

        //设置视频分辨率
        mLivePusher.setVideoQuality(2, true, false);
        //设置推流监听
        mLivePusher.setPushListener(this);

        // The start button is rebound on every init; togglePusher decides between privacy toggling
        // and starting a push.
        btn_start.setOnClickListener(this::togglePusher);

    }

    /**
     * Opening the raw resource fills value with the resource's density. Setting that density as
     * the target makes BitmapFactory decode the image at its stored size, not scaled to the
     * screen.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    /**
     * Starts the recording service, as a foreground service from Android O on, then builds the
     * floating control, its popup and the floating camera view on the application context.
     */
    private void initScreenService() {
        serviceIntent = new Intent();
        serviceIntent.setClassName(this, TCScreenRecordService.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
        mFloatingView = new FloatingView(getApplicationContext(), R.layout.view_floating_default);
        mFloatingView.setPopupWindow(R.layout.popup_layout);
        mFloatingCameraView = new FloatingCameraView(getApplicationContext());
        mCameraBtn = mFloatingView.getPopupView().findViewById(R.id.btn_camera);
        mFloatingView.setOnPopupItemClickListener(this.popOnClick);
    }

    /**
     * One listener for the floating popup, passed again in showFloatingView.
     */
    public View.OnClickListener popOnClick = (v) -> this.handlePopupItemClick(v);

    private void handlePopupItemClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                triggerFloatingCameraView();
                break;
            case R.id.btn_return:
                // The same exit broadcast is sent by pushError in screen-record mode.
                LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("EXIT_APP"));
                break;
            default:
        }
    }

    /**
     * Pauses or resumes the live push according to mInPrivacy, then flips the flag. It returns
     * early when no pusher exists, leaving the flag unchanged.
     */
    public void triggerPrivateMode() {
        if (mLivePusher == null) {
            return;
        }
        if (mInPrivacy) {
            Toast.makeText(getApplicationContext(), "隐私模式已开启", Toast.LENGTH_SHORT).show();
            mLivePusher.pausePusher();
        } else {
            Toast.makeText(getApplicationContext(), "隐私模式已关闭", Toast.LENGTH_SHORT).show();
            mLivePusher.resumePusher();
        }
        mInPrivacy = !mInPrivacy;
    }

    public void triggerFloatingCameraView() {
        if (mInCamera) {
            Toast.makeText(getApplicationContext(), "关闭摄像头", Toast.LENGTH_SHORT).show();
            mCameraBtn.setImageResource(R.mipmap.camera_off);
            mFloatingCameraView.dismiss();
        } else {
            // When the floating camera cannot be shown, the method returns before mInCamera flips,
            // so the state stays off.
            if (!mFloatingCameraView.show()) {
                Toast.makeText(getApplicationContext(), "打开摄像头权限失败,请在系统设置打开摄像头权限", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "打开摄像头", Toast.LENGTH_SHORT).show();
            mCameraBtn.setImageResource(R.mipmap.camera_on);
        }
        mInCamera = !mInCamera;
    }

    /**
     * While pushing, the start button acts as the privacy toggle. Otherwise it rebuilds the pusher
     * if stopPusher dropped it, then starts a new push.
     */
    private void togglePusher(View view) {
        if (mLivePusher != null && mLivePusher.isPushing()) {
            triggerPrivateMode();
        } else {
            if (null == mLivePusher) {
                initPush();
            }
            startPusher();
        }
    }

    /**
     * On confirmation the screen returns to portrait if needed, the push stops and the summary
     * dialog opens; cancelling leaves the broadcast running.
     */
    private void exitDialog() {
        DialogHelper helper = new DialogHelper();
        helper.showShopAlert(activity, "提示", "观众正在赶来的路上\n确认关闭直播么？", "确定", new DialogHelper.DialogCallback() {
            @Override
            public void onConfirmDismiss() {
                if (!isPortrait) {
                    activity.setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                stopPusher();
                showPublishFinishDetailsDialog();
            }

            @Override
            public void onCancelDismiss() {
            }
        });
    }


    /**
     * Stops the timer and the push and relabels the start button. The dialog's only button then
     * leads to stopAndFinish, which closes the activity.
     */
    private void pushError(String error) {
        tv_live_time.stop();
        stopPusher();
        btn_start.setText("继续开播");
        // In screen-record mode the exit broadcast is sent at once, before the dialog is answered.
        if (isScrennRecord) {
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("EXIT_APP"));
        }
        new AlertDialog.Builder(this.activity).setTitle("提示").setMessage(error).setPositiveButton("知道了", (dialog, which) -> stopAndFinish(dialog, which)).create().show();
    }

    private void stopAndFinish(DialogInterface dialog, int which) {
        // Here stopPusher does nothing when pushError has already stopped the push, since it
        // checks for null.
        stopPusher();
        finish();
        dialog.dismiss();
    }

    /**
     * Starts pushing to the trimmed push URL from the stream info. A result of -5 is reported as a
     * license failure and handled by pushError; any other result counts as started.
     */
    private void startPusher() {


        String rtmpUrl = actLiveSimpleInfo.getPush_url().trim();
        int result = mLivePusher.startPusher(rtmpUrl);
        if (result == -5) {
            showToast("license 校验失败");
            pushError("startRTMPPush: license 校验失败");
        } else {
            isHasPush = true;
            // Screen capture can only start once the pusher has accepted the URL; camera mode
            // already has its preview from initPush.
            if (isScrennRecord) {
                mLivePusher.startScreenCapture();
            }
            // The text reads 00:00 only before the first run, so the base is set once. A later
            // restart continues from that base, and the pause time stays in the elapsed time.
            if (tv_live_time.getText().equals("00:00")) {
                tv_live_time.setBase(SystemClock.elapsedRealtime());
            }
            tv_live_time.start();
            btn_start.setText("隐私模式");
            showToast("直播开始了");
        }
    }

    /**
     * Clears isHasPush even when no pusher exists. It stops the camera preview or the screen
     * capture to match the mode the push started in.
     */
    private void stopPusher() {
        isHasPush = false;
        // The pusher and config are dropped whenever a pusher exists. togglePusher then builds
        // new ones through initPush.
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.setPushListener(null);
            if (!isScrennRecord) {
                mLivePusher.stopCameraPreview(true);
            } else {
                mLivePusher.stopScreenCapture();
            }
            mLivePusher = null;
            mLivePushConfig = null;
        }
    }

    /**
     * Runs only when the screen-record parts were built, since mFloatingView and serviceIntent are
     * set together in initScreenService. It hides both floating views, releases the camera view
     * and stops the service.
     */
    public void destroyScreen() {
        if (mFloatingView != null) {
            if (mFloatingView.isShown()) {
                mFloatingView.dismiss();
            }

            if (mFloatingCameraView != null) {
                if (mFloatingCameraView.isShown()) {
                    mFloatingCameraView.dismiss();
                }
                mFloatingCameraView.release();
            }
            stopService(serviceIntent);
        }
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered here, so no message batch reaches views that are being torn
        // down.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        destroyScreen();
        if (null != timerSendMessage) {
            timerSendMessage.cancel();
        }
        stopPusher();
    }

    /**
     * While a push is live, Back opens the exit confirmation and is consumed; otherwise it behaves
     * as normal.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLivePusher != null && mLivePusher.isPushing()) {
                exitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set only by custom type-0 messages and passed to the finish dialog; it stays 0 when none
     * arrive.
     */
    private int onlineNum;

    /**
     * One chat row. The one-argument constructor leaves user empty, which the adapter renders as a
     * plain status line.
     */
    public class MessageIm {
        public MessageIm(String context) {
            this.context = context;
            this.user = "";
        }

        public MessageIm(String user, String content) {
            this.user = user;
            this.context = content;
        }

        public String getUser() {
            return user;
        }

        public String getContext() {
            return context;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setContext(String context) {
            this.context = context;
        }

        private String user;
        private String context;
    }


    /**
     * Passes the timer text, activity id, host name and last online count to a non-cancelable
     * summary fragment.
     */
    public void showPublishFinishDetailsDialog() {
        DialogFragment dialog = new FinishDetailDialogFragment();
        Bundle data = new Bundle();
        data.putString("time", tv_live_time.getText().toString());
        data.putString("id", actID);
        data.putString("user", tv_user_name.getText().toString());
        // Formatted with a fixed locale, so the count uses plain ASCII digits whatever the device
        // language.
        data.putString("totalMemberCount", String.format(Locale.CHINA, "%d", onlineNum));
        dialog.setArguments(data);
        dialog.setCancelable(false);
        if (dialog.isAdded()) {
            dialog.dismiss();

        } else {
            dialog.show(getFragmentManager(), "");
        }
    }


}
