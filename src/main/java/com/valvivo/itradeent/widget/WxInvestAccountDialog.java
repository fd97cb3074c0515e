/*
 * Shows a full-screen dialog that draws an account-opening poster from an OpenAccountPoster, with
 * its title, hint, advisor name, poster image and a QR code. The user can copy the share link,
 * save the rendered poster to the gallery, or hand it to WeChatShare2. The constructor fills in
 * the text and then loads the poster bitmap twice: once to learn its size, and once at the scaled
 * size. show() then asks the server for the QR image. Saving and sharing both request storage
 * permission through the host BaseActivity, capture the scroll view on a worker thread, and post
 * the outcome back to the UI thread.
 */
package com.valvivo.itradeent.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.account.OpenAccountPoster;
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

import app.util.ScreenshotUtils;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import app.links.AppUtils;

import app.net.RetrofitClient;
import app.net.ToastCallback;

public class WxInvestAccountDialog extends Dialog {

    /**
     * Host activity, used for permissions, network calls, Glide requests and UI-thread posting;
     * the inner callbacks reach it through the static getActivity accessor.
     */
    private BaseActivity activity;
    private Info info;
    /**
     * Root whose content is captured as the picture that is saved or shared, so whatever is laid
     * out inside it ends up in the image.
     */
    public ScrollView scrollView;
    /**
     * Stays at its layout default until show() gets a QR image URL back from the server.
     */
    public ImageView qrCodeView;

    /**
     * Serializable wrapper for the poster data; accountPoster must be non-null because the
     * constructor dereferences it straight away.
     */
    public static class Info implements Serializable {
        public OpenAccountPoster accountPoster;

        public Info(OpenAccountPoster accountPoster) {
            this.accountPoster = accountPoster;
        }
    }

    public WxInvestAccountDialog(BaseActivity activity, Info info) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.info = info;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //先隐藏导航栏，系统栏可见性变化时重新进入全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> applyFullScreen(visibility));

        setContentView(R.layout.layout_dilog_wx_invest_openaccount);
        // Outside touches do not dismiss, so closing goes through btn_close or the back action.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setLayout(ScreenUtils2.getMinScreenSide(), ScreenUtils2.getMaxScreenSide());
        // This second call is the one that takes effect, so the window fills the screen in both
        // directions.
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

        LinearLayout contentLayout = findViewById(R.id.ll_content);
        // Kept INVISIBLE, still laid out, until the poster bitmap arrives and the image view has
        // been sized. If the load never succeeds, onResourceReady never runs and this block stays
        // hidden.
        contentLayout.setVisibility(View.INVISIBLE);

        scrollView = findViewById(R.id.rl_content);
        final ImageView imageView = findViewById(R.id.iv_image);
        findViewById(R.id.tv_share_wx).setOnClickListener(v -> shareWx(v));
        findViewById(R.id.tv_share_friend).setOnClickListener(v -> shareFriend(v));
        findViewById(R.id.tv_share_img).setOnClickListener(v -> saveImage(v));
        // The info given to the constructor is passed in explicitly; copyShareUrl returns without
        // effect when the poster has no share info.
        findViewById(R.id.tv_share_copy).setOnClickListener(v -> copyShareUrl(info, v));
        findViewById(R.id.btn_close).setOnClickListener(v -> close(v));

        qrCodeView = findViewById(R.id.iv_qr_code);

        TextView titleText = findViewById(R.id.tv_title);
        TextView hintText = findViewById(R.id.tv_hint);
        TextView advisorNameText = findViewById(R.id.tv_advisor_name);

        titleText.setText(info.accountPoster.getSecurity_open_title());
        hintText.setText(info.accountPoster.getSecurity_open_hint());
        advisorNameText.setText(info.accountPoster.getAdvisor_name());
        // Uses 5dp rounded corners, with default_img as both the placeholder and the error image;
        // these options are reused below with an exact size override.
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(5))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img);

        // Target on-screen width of the poster; the height is derived from the bitmap's aspect
        // ratio.
        final int posterWidth = ScreenUtils2.dpToPx(280);
        // This first load only measures the bitmap: the SimpleTarget receives it without
        // displaying anything.
        Glide.with(activity).asBitmap().load(info.accountPoster.getPoster_image()).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                final int originWidth = resource.getWidth();
                final int orgiginHeight = resource.getHeight();

                final int newWidth = posterWidth;
                // Scale from source width to target width. For example, if dpToPx(280) returns 840
                // and the source is 1080x1920, the ratio is about 0.7778 and newHeight is
                // (int)1493.3 = 1493.
                float ratio = newWidth * 1.0f / originWidth;
                final int newHeight = (int)(orgiginHeight * ratio);

                // Sizes the ImageView to the computed box before the second load, so the view and
                // the requested bitmap match.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = newWidth;
                layoutParams.height = newHeight;

                // Loads the same image a second time at exactly newWidth x newHeight into the
                // visible ImageView, with the rounded corners applied at that size.
                RequestOptions optionsNew = options.override(newWidth, newHeight);
                Glide.with(getActivity(WxInvestAccountDialog.this)).asBitmap().load(info.accountPoster.getPoster_image()).apply(optionsNew).into(imageView);

                // Reveals the content only after the image view has its final size.
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public static BaseActivity getActivity(WxInvestAccountDialog dialog) {
        return dialog.activity;
    }

    /**
     * Builds the flag set from the SDK level alone: immersive-sticky on KitKat and later,
     * low-profile before that. Both hide the status and navigation bars and lay out as if they
     * were absent.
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
     * Both share buttons go through sharePoster; this one passes true, which selects the "only"
     * tag, while shareFriend passes false for "circle".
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

    /**
     * Copies the share URL as plain text with no label. When there is no share info it returns
     * silently and shows no success toast.
     */
    private void copyShareUrl(Info info, View v) {
        Share_Info shareInfo = info.accountPoster.getSecurity_open_account_share_info_vo();
        if (shareInfo == null)
            return;

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, shareInfo.getShare_url());
        clipboard.setPrimaryClip(clip);

        AppUtils.showToast("复制成功");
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
                // Capture and the disk write run on a fresh thread for each tap, keeping them off
                // the UI thread.
                new Thread(() -> saveInBackground()).start();
            }

            @Override
            public void denied(List<String> deniedPermissions) {
                AppUtils.showToast("请同意存储权限");
            }

            private void saveInBackground() {
                try {
                    Bitmap captureBitmap = ScreenshotUtils.captureScrollView(scrollView);
                    File file = ScreenshotUtils.saveBitmapToGallery(getActivity(WxInvestAccountDialog.this), captureBitmap);
                    // Toasts must be shown on the UI thread, so the result is posted back; a null
                    // file means the gallery save failed.
                    getActivity(WxInvestAccountDialog.this).runOnUiThread(() -> {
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
     * isOnly picks the share tag. The image is written to a "shareData" directory instead of the
     * gallery, and its absolute path is passed to WeChatShare2.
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
                    File file = ScreenshotUtils.saveToDirectory(getActivity(WxInvestAccountDialog.this), captureBitmap, directory);
                    getActivity(WxInvestAccountDialog.this).runOnUiThread(() -> {
                        // A null file shows an image-generation-failed toast instead of sharing.
                        if (file != null) {
                            if (isOnly) {
                                WeChatShare2.shareImage(file.getAbsolutePath(), "only");
                            }
                            else {
                                WeChatShare2.shareImage(file.getAbsolutePath(), "circle");
                            }
                        }
                        else {
                            AppUtils.showToast("图片生成失败");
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
        // The dialog appears first, and the QR code fills in later once the network call returns.
        super.show();

        Share_Info shareInfo = info.accountPoster.getSecurity_open_account_share_info_vo();
        // Without share info there is no URL to encode, so no request is made.
        if (shareInfo == null) {
            return;
        }

        // The server turns the share URL into a QR image and returns its URL. ToastCallback's own
        // handling runs first through super.onResponse, then Glide loads the image fitted into
        // qrCodeView.
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).createQrCode(shareInfo.getShare_url()), new ToastCallback<String>() {
            @Override
            public void onResponse(String qrcodeUrl) {
                super.onResponse(qrcodeUrl);

                Glide.with(getActivity(WxInvestAccountDialog.this)).load(qrcodeUrl).apply(GlideOptions.fitCenterOptions()).into(qrCodeView);
            }
        });
    }
}
