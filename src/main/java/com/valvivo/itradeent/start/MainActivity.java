/*
 * Runs the splash screen. It reads any notification the app was opened from, fetches and stores
 * the server domain, then either follows the notification or shows a start-up ad with a skip
 * countdown before moving on. onCreate tries three push sources, and notifyOption turns a hit into
 * intent_push. getYuName saves the domain, then either opens intent_push or calls initView, which
 * loads the ad image. A loaded image starts SkipCountDownTimer. The request and image-load failure
 * paths, the skip controls and the timer's end all lead to startActivity(), which picks the guide,
 * the main tabs or login.
 */
package com.valvivo.itradeent.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.NotificationBean;
import com.prinotor.itrade.api.bean.postbody.Notice_Id;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.bean.StartInfo;
import com.renladex.api.gson.JsonBean;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.xiaomi.mipush.sdk.MiPushMessage;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.util.DeviceInfo;
import app.links.AppUtils;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import prinotor.com.admini.ittade.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.FileUtil;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * 启动页面
 */

public class MainActivity extends BaseActivity {

    /**
     * Total countdown length in milliseconds, given to each SkipCountDownTimer.
     */
    public final long millisInFuture = 4000;
    /**
     * Null until an ad image loads; cancelTimer checks for that.
     */
    private SkipCountDownTimer mCountDownTimer;
    /**
     * Intent built from a notification in notifyOption. When it is set, getYuName opens it instead
     * of running the ad flow.
     */
    private Intent intent_push;
    @BindView(R.id.tv_count_down)
    public TextView tv_count_down;
    @BindView(R.id.imgStart)
    public ImageView imgStart;

    /**
     * Cancelling first stops the countdown from also calling startActivity() while the ad target
     * opens. When the user is logged in, the main tabs are launched before the target. This
     * activity is not finished here.
     */
    private void onAdClicked(StartInfo info, View v) {
        cancelTimer();
        if (AppUtils.isLoggedIn()) {
            ActivityNavigator.launchClass(MainActivity.this, TabMainActivity.class);
        }
        // Routes on the ad's jump type: 1 opens a product detail, 2 a web page titled 资讯详情, 3 a
        // course and 4 a live session. Any other value opens jump_url with no title. Both web
        // branches are skipped when the URL is empty.
        switch (info.getJump_type()) {
            case 1:
                // With &&, ensureLegalized runs only if ensureLoggedIn returns true, and the
                // product page opens only when both return true.
                if (AppUtils.ensureLoggedIn() && AppUtils.ensureLegalized()) {
                    ActivityNavigator.openProductDetailLegacy(activity, info.getJump_product_id(), info.getJump_product_type());
                }
                break;
            case 3:
                ActivityNavigator.openCourseDetails(activity, info.getJump_data_id());
                break;
            case 4:
                ActivityNavigator.openLiveDetails(activity, info.getJump_data_id());
                break;
            case 2:
                // WebView
                if (!TextUtils.isEmpty(info.getJump_url())) {
                    ActivityNavigator.openWebNew(activity, "资讯详情", info.getJump_url());
                }
                break;
            default:
                if (!TextUtils.isEmpty(info.getJump_url())) {
                    ActivityNavigator.openWebNew(activity, null, info.getJump_url());
                }
                break;
        }

    }

    /**
     * 读取通知
     */
    private void getNOctionRed(String messageId) {
        // Reports the notice as read. The null callback means the result is ignored.
        Notice_Id id = new Notice_Id();
        id.setNotice_id(messageId);
        enqueueCall(RetrofitClient.getService(ApiService.class).readNotice(id), null);
    }

    /**
     * 获取域名
     */
    private void getYuName() {
        // The device and channel codes are sent with the fixed project name in the domain lookup.
        String deviceId = DeviceInfo.getDeviceCode(this);
        String channelId = DeviceInfo.getChannelCode(this);
        RetrofitClient.getDomainApi().getProjectUrl("iTrade_android", deviceId, channelId).enqueue(new Callback<JsonBean<String>>() {
            @Override
            public void onFailure(Call<JsonBean<String>> call, Throwable t) {
                AppUtils.showToast(AppUtils.getErrorMessage(t));
            }

            @Override
            public void onResponse(Call<JsonBean<String>> call, Response<JsonBean<String>> response) {
                // A non-2xx response takes neither path below.
                if (response.isSuccessful()) {
                    String domain = response.body().getBody();
                    // commit() stores the domain synchronously, so it is written before initView
                    // sends the start-up request.
                    AppUtils.getDomainPrefs().edit().putString("domain", domain).commit();
                    onStatistics("launch:init:visit", null);
                    // Without a notification the ad flow runs. With one, the ad and the guide are
                    // both skipped.
                    if (intent_push == null) {
                        initView();
                    } else {
                        // A logged-in user gets the main tabs launched first and then the
                        // notification's target; a logged-out user gets only the target.
                        if (AppUtils.isLoggedIn()) {
                            ActivityNavigator.launchClass(MainActivity.this, TabMainActivity.class);
                        }
                        startActivity(intent_push);
                        finish();
                    }
                }
            }
        });
    }

    private void initView() {
        onStatistics("startAd:init:visit", null);
        // Each failure path below calls startActivity(), so a failed start-up request moves
        // straight on instead of leaving the splash showing.
        enqueueCall(RetrofitClient.getService(ApiService.class).getStartUp(), new ToastCallback<StartInfo>(false) {
            @Override
            public void onResponse(StartInfo info) {
                super.onResponse(info);
                String pic_url = info.getPic_url();
                // No image configured means no ad, so the app goes straight on.
                if (TextUtils.isEmpty(pic_url)) {
                    startActivity();
                    return;
                }
                // The file type of the URL picks the loader. A type containing "gif" takes the
                // asGif branch; anything else, including null, takes the plain drawable branch.
                String suffix = FileUtil.getFileType(pic_url);
                if (suffix != null && suffix.contains("gif")) {
                    // 加载gif动画
                    Glide.with(activity)
                            .asGif()
                            .load(info.getPic_url())
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    showBannerTime(info);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    startActivity();
                                    return false;
                                }
                            })
                            .into(imgStart);
                } else {
                    Glide.with(activity)
                            .load(info.getPic_url())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable res, @Nullable Transition<? super Drawable> transition) {
                                    imgStart.setImageDrawable(res);
                                    showBannerTime(info);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    startActivity();
                                }
                            });
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                startActivity();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                startActivity();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push sources are checked in order: a notice encoded in the launch intent, then a Xiaomi
        // push message in the "key_message" extra, then an XG push click result. Only one branch
        // runs.
        NotificationBean notificationBean = HomeDialogHelper.parseNoticeFromUri(getIntent());
        if (notificationBean != null) {
            notifyOption(notificationBean);
        } else if (getIntent().getSerializableExtra("key_message") != null) {
            // The Xiaomi message's extra map is parsed. A null result leaves intent_push unset.
            MiPushMessage miPushMessage = (MiPushMessage) getIntent().getSerializableExtra("key_message");
            notificationBean = HomeDialogHelper.parseNoticeMap(miPushMessage.getExtra());
            Log.i("push", "xiaomi");
            if (notificationBean != null) {
                notifyOption(notificationBean);
            }
        } else {
            XGPushClickedResult xgPushClickedResult = XGPushManager.onActivityStarted(this);
            if (xgPushClickedResult != null) {
                Log.i("push", "xinge");
                notificationBean = HomeDialogHelper.parseNoticeJson(xgPushClickedResult.getCustomContent());
                if (notificationBean != null) {
                    notifyOption(notificationBean);
                }
            }
        }
        // When isActive() returns true, the splash sends no requests: it opens intent_push if one
        // was built, then finishes. Otherwise the domain lookup decides what comes next.
        if (isActive()) {
            if (intent_push != null) {
                startActivity(intent_push);
            }
            finish();
        } else {
            getYuName();
        }
    }

    /**
     * Builds the intent to open later and logs a statistics event when the notice maps to an event
     * name. It also marks the notice read when it carries a message id.
     */
    private void notifyOption(NotificationBean notificationBean) {
        intent_push = HomeDialogHelper.buildNoticeIntent(this, notificationBean);
        String eventName = HomeDialogHelper.getNoticeEventName(notificationBean);
        if (!TextUtils.isEmpty(eventName)) {
            onStatistics(eventName, notificationBean.getNoticeId(), notificationBean.getSubType());
        }
        if (!TextUtils.isEmpty(notificationBean.getMessageId())) {
            getNOctionRed(notificationBean.getMessageId());
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending countdown from calling startActivity() after the
        // activity is destroyed.
        cancelTimer();
        super.onDestroy();
    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 展示广告页
     */
    private void showBannerTime(StartInfo info) {
        // The 4000 ms timer ticks every 1000 ms; for example, with 2500 ms left onTick shows "2s
        // 跳过".
        tv_count_down.setVisibility(View.VISIBLE);
        mCountDownTimer = new SkipCountDownTimer(1 * 1000);
        mCountDownTimer.start();
        // The listener captures this ad's info, so a tap routes to that ad's target.
        imgStart.setOnClickListener(v -> onAdClicked(info, v));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with XGPushManager.onActivityStarted in onCreate.
        XGPushManager.onActivityStoped(this);
    }

    @OnClick({R.id.tv_count_down, R.id.tv_intent})
    public void onClick(View v) {
        // The countdown text and tv_intent both skip the ad at once.
        switch (v.getId()) {
            case R.id.tv_count_down:
            case R.id.tv_intent:
                startActivity();
                break;
        }
    }

    /**
     * 记录第一次进来跳到引导页面 以后跳到首页
     */
    public void startActivity() {
        // Reads the flag that GuidePager writes after the agreement is accepted. The default of
        // false sends a first-time user to the guide.
        SharedPreferences sharedPreferences = getSharedPreferences("guide", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("frist", false)) {
            if (AppUtils.isLoggedIn()) {
                ActivityNavigator.launchClass(MainActivity.this, TabMainActivity.class);
            } else {
                ActivityNavigator.launchClass(MainActivity.this, LoginActivity.class);
            }
            // Every branch finishes the splash, so Back does not return to it.
            finish();
        } else {
            startActivity(new Intent(MainActivity.this, GuidePager.class));
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    public class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long countDownInterval) {
            // The duration is fixed by millisInFuture; the caller chooses only the tick interval.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Ends the splash the same way the skip controls do, then sets the text to 0s.
            startActivity();
            tv_count_down.setText(0 + "s 跳过");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3999 ms left shows 3s.
            tv_count_down.setText(millisUntilFinished / 1000 + "s 跳过");
        }
    }

}
