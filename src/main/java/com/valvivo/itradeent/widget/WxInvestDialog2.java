/*
 * Shows a full-screen poster dialog for a live session or activity, with a share image, share
 * title, speaker and time labels, and a QR code. Each of the three action buttons first logs a
 * statistics event keyed by info.id. It then either saves the captured scroll view to the gallery,
 * or writes it to a share directory and passes it to WeChatShare2. show() chooses between a mini
 * QR code for the activity details page and a plain QR code of the share URL, based on live_tag_id
 * and source. The save and share paths follow the same pattern of permission request, worker
 * thread and UI-thread posting.
 */
package com.valvivo.itradeent.widget;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.Share_Info;

import app.permission.PermissionCallback;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import app.links.AppUtils;

import app.api.ApiService;

import app.common.UrlBuilder;

import app.util.ScreenshotUtils;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.glide.GlideOptions;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 分享图片弹窗
 */
public class WxInvestDialog2 extends Dialog {

    private BaseActivity activity;
    private Info info;
    /**
     * Captured as the picture that is saved or shared.
     */
    public ScrollView scrollView;
    /**
     * Filled in by show() once the server returns a QR image URL.
     */
    public ImageView qrCodeView;

    /**
     * Serializable payload. shareInfo must be non-null, because the constructor reads its title
     * and show() may read its URL. live_user and time feed the labels, while live_tag_id and
     * source steer the QR choice.
     */
    public static class Info implements Serializable {
        public String img;
        public Share_Info shareInfo;
        public String id;
        public String live_user;
        public String time;
        public int source;
        public int live_tag_id;

        public Info(String id, Share_Info shareInfo, String live_user, String time, String img, int source, int live_tag_id) {
            this.live_user = live_user;
            this.img = img;
            this.shareInfo = shareInfo;
            this.id = id;
            this.time = time;
            this.source = source;
            this.live_tag_id = live_tag_id;
        }
    }

    public WxInvestDialog2(BaseActivity activity, Info info) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.info = info;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //先隐藏导航栏，系统栏可见性变化时重新进入全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> applyFullScreen(visibility));

        setContentView(R.layout.layout_dilog_wx_invest2);
        // Outside touches do not dismiss; closing goes through btn_close or the back action.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setLayout(ScreenUtils2.getMinScreenSide(), ScreenUtils2.getMaxScreenSide());
        // The second setLayout takes effect, so the window fills the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        scrollView = findViewById(R.id.rl_content);
        final ImageView imageView = findViewById(R.id.iv_image);
        // The buttons pass activity and info explicitly so each handler can log its own event
        // before acting.
        findViewById(R.id.tv_share_wx).setOnClickListener(v -> shareWx(activity, info, v));
        findViewById(R.id.tv_share_friend).setOnClickListener(v -> shareFriend(activity, info, v));
        findViewById(R.id.tv_share_img).setOnClickListener(v -> saveImage(activity, info, v));
        findViewById(R.id.btn_close).setOnClickListener(v -> close(v));

        qrCodeView = findViewById(R.id.iv_qr_code);

        TextView titleText = findViewById(R.id.tv_title);
        TextView userText = findViewById(R.id.tv_user);
        TextView timeText = findViewById(R.id.tv_time);
        // Uses 5dp rounded corners, with default_img as the placeholder and error image.
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(5))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img);

        // A single load with no size measuring; an empty or null img falls back to the default_img
        // resource.
        Glide.with(activity).load(TextUtils.isEmpty(info.img) ? R.mipmap.default_img : info.img).apply(options).into(imageView);
        titleText.setText(info.shareInfo.getShare_title());
        // Labels carry fixed captions; a null live_user or time would show as the text "null"
        // through string concatenation.
        userText.setText("主讲：" + info.live_user);
        timeText.setText("时间：" + info.time);
    }

    /**
     * Static accessor that the inner callbacks use to reach the host activity through the outer
     * instance.
     */
    public static BaseActivity getActivity(WxInvestDialog2 dialog) {
        return dialog.activity;
    }

    /**
     * Flags depend only on the SDK level: immersive-sticky from KitKat on, low-profile before
     * that.
     */
    private void applyFullScreen(int visibility) {
        final int visibilityNew;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            visibilityNew = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        else {
            visibilityNew = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        getWindow().getDecorView().setSystemUiVisibility(visibilityNew);
    }

    /**
     * Each action logs its own event name with info.id before the shared save or share logic, so
     * the event fires even if permission is then denied.
     */
    private void shareWx(BaseActivity activity, Info info, View v) {
        activity.onStatistics("activity_detail:send_poster_to_friend:click", info.id);

        sharePoster(true);
    }

    private void shareFriend(BaseActivity activity, Info info, View v) {
        activity.onStatistics("activity_detail:send_poster_to_zone:click", info.id);

        sharePoster(false);
    }

    private void saveImage(BaseActivity activity, Info info, View v) {
        activity.onStatistics("activity_detail:save_poster_investor:click", info.id);

        requestSaveImage();
    }

    private void close(View v) {
        dismiss();
    }

    /**
     * Saving needs WRITE_EXTERNAL_STORAGE; if it is denied, a toast asks for storage permission
     * and nothing is captured.
     */
    private void requestSaveImage() {
        activity.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                // A new thread per tap keeps the capture and the gallery write off the UI thread.
                new Thread(() -> saveInBackground()).start();
            }

            @Override
            public void denied(List<String> deniedPermissions) {
                AppUtils.showToast("请同意存储权限");
            }

            private void saveInBackground() {
                try {
                    Bitmap captureBitmap = ScreenshotUtils.captureScrollView(scrollView);
                    File file = ScreenshotUtils.saveBitmapToGallery(getActivity(WxInvestDialog2.this), captureBitmap);
                    // The result toast is posted to the UI thread; a null file means the save
                    // failed.
                    getActivity(WxInvestDialog2.this).runOnUiThread(() -> {
                        if (file != null) {
                            AppUtils.showToast("保存成功");
                        }
                        else {
                            AppUtils.showToast("保存失败");
                        }
                    });
                }
                catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the capture to the "shareData" directory and shares its absolute path under "only"
     * when isOnly is true, or "circle" when it is false.
     */
    private void sharePoster(final boolean isOnly) {
        activity.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                new Thread(() -> saveAndShare(isOnly)).start();
            }

            @Override
            public void denied(List<String> deniedPermissions) {
                AppUtils.showToast("请同意存储权限");
            }

            private void saveAndShare(boolean isOnly) {
                try {
                    Bitmap captureBitmap = ScreenshotUtils.captureScrollView(scrollView);
                    String directory = "shareData";
                    File file = ScreenshotUtils.saveToDirectory(getActivity(WxInvestDialog2.this), captureBitmap, directory);
                    getActivity(WxInvestDialog2.this).runOnUiThread(() -> {
                        // A null file ends the share with a save-failed toast.
                        if (file == null) {
                            AppUtils.showToast("保存失败");
                            return;
                        }
                        if (isOnly) {
                            WeChatShare2.shareImage(file.getAbsolutePath(), "only");
                        }
                        else {
                            WeChatShare2.shareImage(file.getAbsolutePath(), "circle");
                        }
                    });
                }
                catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void show() {
        // The dialog is shown first, and the QR code loads asynchronously afterwards.
        super.show();

        // live_tag_id 2 takes priority over source. With live_tag_id 2 and source 2 the dialog
        // still gets the mini code, while live_tag_id 1 with source 2 gets a plain QR code of the
        // share URL.
        if (info.live_tag_id == 2) {
            String url = UrlBuilder.buildActivityDetailsUrl(info.id);
            activity.enqueueCall(RetrofitClient.getService(ApiService.class).createMiniQrCode(url, "2"), new ToastCallback<String>() {
                @Override
                public void onResponse(String qrcodeUrl) {
                    super.onResponse(qrcodeUrl);

                    Glide.with(getActivity(WxInvestDialog2.this)).load(qrcodeUrl).apply(GlideOptions.fitCenterOptions()).into(qrCodeView);
                }
            });
        }
        else if (info.source == 2) {
            // Plain QR code of the share URL, which needs shareInfo and its URL.
            activity.enqueueCall(RetrofitClient.getService(ApiService.class).createQrCode(this.info.shareInfo.getShare_url()), new ToastCallback<String>() {
                @Override
                public void onResponse(String qrcodeUrl) {
                    super.onResponse(qrcodeUrl);

                    Glide.with(getActivity(WxInvestDialog2.this)).load(qrcodeUrl).apply(GlideOptions.fitCenterOptions()).into(qrCodeView);
                }
            });
        }
        else {
            // Default path; it makes the same request as the live_tag_id 2 branch, a mini code for
            // the activity details page with the fixed argument "2".
            String url = UrlBuilder.buildActivityDetailsUrl(info.id);
            activity.enqueueCall(RetrofitClient.getService(ApiService.class).createMiniQrCode(url, "2"), new ToastCallback<String>() {
                @Override
                public void onResponse(String qrcodeUrl) {
                    super.onResponse(qrcodeUrl);

                    Glide.with(getActivity(WxInvestDialog2.this)).load(qrcodeUrl).apply(GlideOptions.fitCenterOptions()).into(qrCodeView);
                }
            });
        }
    }
}
