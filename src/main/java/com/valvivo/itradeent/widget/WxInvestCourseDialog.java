/*
 * Shows a full-screen dialog with a course or activity share image and a mini-program QR code, and
 * lets the user save the rendered dialog to the gallery or pass it to WeChatShare2. The
 * constructor loads the share image twice: first to read its size, then at a 295dp-wide scaled
 * size into the image view. show() picks a detail-page URL by Info.type, asks the server for a
 * mini QR code for that URL, and loads the result. Save and share both request storage permission,
 * capture the scroll view on a worker thread and report back on the UI thread.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.Share_Info;

import app.api.ApiService;

import app.glide.GlideOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.PermissionCallback;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.common.UrlBuilder;

import app.util.ScreenshotUtils;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

public class WxInvestCourseDialog extends Dialog {

    private BaseActivity activity;
    private Info info;
    /**
     * Captured as the picture that is saved or shared.
     */
    public ScrollView scrollView;
    /**
     * Stays at its layout default unless show() resolves a URL and the server returns a QR image.
     */
    public ImageView qrCodeView;

    /**
     * Serializable payload. type selects which detail URL the QR code encodes (1 activity, 2 or 3
     * course, 4 wikipedia, 5 course-each, anything else none), and id goes into that URL.
     */
    public static class Info implements Serializable {
        public String share_img;
        public Share_Info shareInfo;
        public String id;
        public int type;

        public Info(String id, Share_Info shareInfo, int type, String shareImg, String courseLevel) {
            this.share_img = shareImg;
            this.shareInfo = shareInfo;
            this.id = id;
            this.type = type;
        }
    }

    public WxInvestCourseDialog(BaseActivity activity, Info info) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.info = info;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //先隐藏导航栏，系统栏可见性变化时重新进入全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> applyFullScreen(visibility));

        setContentView(R.layout.layout_dilog_wx_invest_course);
        // Outside touches do not dismiss; closing goes through btn_close or the back action.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setLayout(ScreenUtils2.getMinScreenSide(), ScreenUtils2.getMaxScreenSide());
        // The second setLayout is the one that takes effect: full width and full height.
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
        findViewById(R.id.tv_share_wx).setOnClickListener(v -> shareWx(v));
        findViewById(R.id.tv_share_friend).setOnClickListener(v -> shareFriend(v));
        findViewById(R.id.tv_share_img).setOnClickListener(v -> saveImage(v));
        findViewById(R.id.btn_close).setOnClickListener(v -> close(v));

        qrCodeView = findViewById(R.id.iv_qr_code);

        // Uses 5dp rounded corners, with default_img as the placeholder and error image; the same
        // options are resized below.
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(5))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img);

        // Target width for the share image. Nothing is hidden while loading, so the image view
        // shows its layout default until the sized load completes.
        final int posterWidth = ScreenUtils2.dpToPx(295);

        // This load only reads the bitmap's dimensions; it displays nothing.
        Glide.with(activity).asBitmap().load(info.share_img).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                final int originWidth = resource.getWidth();
                final int orgiginHeight = resource.getHeight();

                final int newWidth = posterWidth;
                // For example, if dpToPx(295) returns 885 and the image is 750x1334, the ratio is
                // 1.18 and newHeight is (int)1574.12 = 1574.
                float ratio = newWidth * 1.0f / originWidth;
                final int newHeight = (int)(orgiginHeight * ratio);

                // The view is sized before the second load, so the displayed bitmap matches it
                // exactly.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = newWidth;
                layoutParams.height = newHeight;

                RequestOptions optionsNew = options.override(newWidth, newHeight);
                // The second load fetches the image at the exact computed size into the visible
                // ImageView.
                Glide.with(getActivity(WxInvestCourseDialog.this)).asBitmap().load(info.share_img).apply(optionsNew).into(imageView);
            }
        });
    }

    /**
     * Static accessor that the inner callbacks use to reach the host activity through the outer
     * instance.
     */
    public static BaseActivity getActivity(WxInvestCourseDialog dialog) {
        return dialog.activity;
    }

    /**
     * Flags depend only on the SDK level: immersive-sticky from KitKat on, low-profile before
     * that. Both hide the status and navigation bars.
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
     * true selects the "only" share tag; shareFriend passes false for "circle".
     */
    private void shareWx(View v) {
        sharePoster(true);
    }

    private void shareFriend(View v) {
        sharePoster(false);
    }

    private void saveImage(View v) {
        requestSaveImage();
    }

    private void close(View v) {
        dismiss();
    }

    /**
     * Saving needs WRITE_EXTERNAL_STORAGE; if it is denied, the user only gets a toast asking for
     * storage permission.
     */
    private void requestSaveImage() {
        activity.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                // A new thread per tap keeps the capture and the disk write off the UI thread.
                new Thread(() -> saveInBackground()).start();
            }

            @Override
            public void denied(List<String> deniedPermissions) {
                AppUtils.showToast("请同意存储权限");
            }

            private void saveInBackground() {
                try {
                    Bitmap captureBitmap = ScreenshotUtils.captureScrollView(scrollView);
                    File file = ScreenshotUtils.saveBitmapToGallery(getActivity(WxInvestCourseDialog.this), captureBitmap);
                    // Toasts are posted back to the UI thread; a null file means the gallery save
                    // failed.
                    getActivity(WxInvestCourseDialog.this).runOnUiThread(() -> {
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
     * Writes the capture to the "shareData" directory and hands its absolute path to WeChatShare2
     * under the tag chosen by isOnly.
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
                    File file = ScreenshotUtils.saveToDirectory(getActivity(WxInvestCourseDialog.this), captureBitmap, directory);
                    getActivity(WxInvestCourseDialog.this).runOnUiThread(() -> {
                        // A null file stops the share with a save-failed toast.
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
        // The dialog is shown before the QR request, so the code appears once the server answers.
        super.show();

        String url;
        // For example, type 3 with id "12" uses buildCourseDetailsUrl("12"), while type 0 or 6
        // leaves url null.
        if (info.type == 1) {
            url = UrlBuilder.buildActivityDetailsUrl(info.id);
        }
        else if (info.type == 2 || info.type == 3) {
            url = UrlBuilder.buildCourseDetailsUrl(info.id);
        }
        else if (info.type == 4) {
            url = UrlBuilder.buildWikipediaUrl(info.id);
        }
        else if (info.type == 5) {
            url = UrlBuilder.buildCourseEachUrl(info.id);
        }
        else {
            url = null;
        }

        // Covers unmapped types and any builder that returns an empty string: no request is made
        // and the QR view keeps its default.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Requests a mini-program code for the page URL with a fixed second argument "2". The
        // returned image URL is loaded, fitted, into qrCodeView after ToastCallback's own
        // handling.
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).createMiniQrCode(url, "2"), new ToastCallback<String>() {
            @Override
            public void onResponse(String qrcodeUrl) {
                super.onResponse(qrcodeUrl);

                Glide.with(getActivity(WxInvestCourseDialog.this)).load(qrcodeUrl).apply(GlideOptions.fitCenterOptions()).into(qrCodeView);
            }
        });
    }
}
