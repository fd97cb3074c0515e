/*
 * Hosts an X5 web view inside a toolbar activity. onCreate builds and configures the web view,
 * then initView loads the URL and title passed in the launching intent. Device details and stored
 * account values are serialized to JSON and appended to the user agent, and X5WebView.userAgentFor
 * recomputes the agent for each URL before it loads. The chrome client fades out the cover image
 * once loading is nearly done, picks the toolbar title, passes JS dialogs to the web view, and
 * moves fullscreen video into a black frame on the decor view in landscape. File chooser requests
 * go through a camera and storage permission request to a chooser intent, and onActivityResult
 * answers whichever of the two upload callbacks is pending.
 */
package com.tencent.x5;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DeviceInfo;

import app.permission.PermissionCallback;

import prinotor.com.admini.ittade.R;

import app.converter.GsonHolder;

import app.links.AppUtils;

public abstract class BaseX5WebActivity extends ToolbarActivity {
    /**
     * Cover image that initWebView makes visible and the progress callback fades out and then sets
     * to GONE.
     */
    public ImageView iv_image;
    public Button btn_close;
    /**
     * Output target for camera captures, built in take(); onActivityResult returns it when the
     * result carries no Uri of its own.
     */
    private Uri imageUri;
    private X5WebView mWebView;
    /**
     * Non-null only while a fullscreen video is shown; showCustomView, hideCustomView and
     * onKeyDown use it as the fullscreen flag.
     */
    private View myVideoView;
    /**
     * Black container that wraps the video view on the decor view; it is removed again in
     * hideCustomView.
     */
    private FrameLayout myNormalView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Title from the launching intent; it applies only while the web view has no back history.
     */
    public String webTitle;
    // 浏览器UA带的itradeParam参数和原始UA (见 X5WebView.userAgentFor)
    private Map<String, String> userData;
    /**
     * Agent string as read before any itradeParam suffix is added, so each per-URL agent is built
     * from it rather than from an already extended string.
     */
    private String baseUserAgent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initWebView();
        initView();
    }

    /**
     * Steps back in the web history, then has the page run its pagePathNameForWebView() script;
     * both the toolbar back button and the hardware back key use this.
     */
    private void btnBackClick() {
        mWebView.goBack();
        mWebView.evaluateJavascript("pagePathNameForWebView()");
    }

    /**
     * Toolbar back: moves back in the history while there is one, otherwise closes the activity.
     */
    private void onBackClick(View view) {
        if (mWebView.canGoBack()) {
            btnBackClick();
        } else finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Posted with a delay from onConfigurationChanged as a method reference.
     */
    private void refreshChildViews() {
        getAllChildViews();
    }

    // Hides the view with the fixed id 35 inside the decor view
    private void getAllChildViews() {
        View view = getWindow().getDecorView().findViewById(35);
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    private void initWebView() {
        // Build.VERSION.SDK is a string, so parsing can throw; a failure only skips the hardware
        // acceleration flag and setup continues.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FrameLayout frameLayout = findViewById(R.id.fl_content);
        // The web view is created in code and fills fl_content, so the layout must contain that
        // container.
        mWebView = new X5WebView(activity);
        frameLayout.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSetting = mWebView.getSettings();
        // Preference values default to an empty string when the key is absent. The map stays in a
        // field so that each later user agent can carry the same values.
        userData = new HashMap<>();
        userData.put("app_version", DeviceInfo.getAppVersion(activity));
        userData.put("device_name", DeviceInfo.getDeviceName());
        userData.put("system_version", DeviceInfo.getSystemVersion());
        userData.put("IMEI", DeviceInfo.getImei());
        userData.put("user_token", AppUtils.getPreferences().getString("mx_toke", ""));
        userData.put("user_secret", AppUtils.getPreferences().getString("mx_secret", ""));
        userData.put("user_introduce_code", AppUtils.getPreferences().getString("code", ""));
        userData.put("user_source", "itrade_android");

        //设置是否允许webview使用File协议
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持放大缩小
        webSetting.setSupportZoom(true);
        //显示内置缩放控件
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSetting.setSupportMultipleWindows(false);//支持多窗口。如果设为true，主程序要实现onCreateWindow(WebView, boolean, boolean, Message)，并且在创建新的WebView时要将其加入到View系统中
        //启用或者禁用缓存
        webSetting.setAppCacheEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);//支持执行Javascript

        //地理位置
        webSetting.setGeolocationEnabled(true);
        //设置缓存大小
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        baseUserAgent = webSetting.getUserAgentString();
        // Example: base agent "A" becomes "A itradeParam={...JSON of userData...}". onPageStarted,
        // shouldOverrideUrlLoading and initView then replace it per URL.
        webSetting.setUserAgent(baseUserAgent + " itradeParam=" + GsonHolder.getGson().toJson(userData));
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //允许JS自已点击打开视频
        webSetting.setMediaPlaybackRequiresUserGesture(false);

        // Must follow the creation of mWebView; it does nothing when getX5WebViewExtension returns
        // null.
        disableX5FullscreenFunc();
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // Shown at start so the progress callback has something to fade out.
        iv_image.setVisibility(View.VISIBLE);
        getBtn_back().setOnClickListener(this::onBackClick);
        btn_close.setOnClickListener(this::onCloseClick);

        // The clients are installed last, after the settings and user agent are in place.
        mWebView.setWebViewClient(new NewWebView());
        mWebView.setWebChromeClient(new NewWebChromeClient());

    }

    /**
     * Keeps the user agent in step with the URL being loaded.
     */
    public class NewWebView extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // 前进后退不经过 shouldOverrideUrlLoading
            webView.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, userData));
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the prefix is tested, so "https" also matches "http". Other schemes, for
            // example "tel:123", are passed to the system as ACTION_VIEW. The method returns true
            // even if startActivity throws because no app handles the scheme.
            if (!url.startsWith("https") && !url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // Returning false lets the web view load the URL itself with the agent just set.
                view.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, userData));
                return false;
            }
        }
    }

    public class NewWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Past 90% progress, a still visible cover image gets a 200 ms fade to transparent.
            // fillAfter keeps it transparent until the end listener removes it from layout, and
            // after that the GONE check stops any new fade.
            if (newProgress > 90 && iv_image != null) {
                if (iv_image.getVisibility() == View.VISIBLE) {
                    AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
                    mHiddenAction.setDuration(200);
                    mHiddenAction.setFillAfter(true);
                    mHiddenAction.setFillBefore(false);

                    mHiddenAction.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (iv_image != null) iv_image.setVisibility(View.GONE);
                        }
                    });

                    iv_image.startAnimation(mHiddenAction);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // With back history the page title is shown. On the first page the intent title wins
            // unless it is empty. For example, with intent title "Help" the first page shows
            // "Help", and a page reached after that shows its own title.
            super.onReceivedTitle(webView, title);
            if (mWebView.canGoBack()) {
                setTitle(title);
            } else if (TextUtils.isEmpty(webTitle)) {
                setTitle(title);
            } else setTitle(webTitle);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // All three JS dialog kinds are answered by X5WebView's own handlers.
            return mWebView.onJsAlert(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return mWebView.onJsConfirm(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return mWebView.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public View getVideoLoadingProgressView() {

            // An empty full-size frame serves as the loading view while a video prepares.
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            // Hides the decor view with id 35 before the video frame is added.
            getAllChildViews();
            showCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {

            hideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            mUploadCallbackAboveL = valueCallback;
            StringBuilder types = null;
            for (String str : acceptTypes) {
                if (types == null) types = new StringBuilder(str);
                else types.append(",").append(str);
            }
            Limits(types == null ? null : types.toString());
            return true;
        }

        /**
         * Single-Uri variants store mUploadMessage in place of the array callback; the result goes
         * through the same permission and chooser path.
         */
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            Limits(acceptType);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            mUploadMessage = valueCallback;
            Limits(acceptType);

        }
    }

    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

        // If a video is already fullscreen, the new one is declined at once through its callback.
        if (myVideoView != null) {

            callback.onCustomViewHidden();
            return;
        }

        // The video is wrapped in a black frame on the decor view, so it covers the whole window
        // above the web view.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        myNormalView = new FrameLayout(activity);
        myNormalView.setBackgroundColor(Color.BLACK);
        myNormalView.addView(view);
        decor.addView(myNormalView);
        myVideoView = view;
        changeWindow(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing when no video is fullscreen, so a second call is harmless.
        if (myVideoView == null) {
            return;
        }
        // Teardown happens between showLoding and hide. The callback is told the view is gone
        // before the window returns to portrait and focus goes back to the web view.
        showLoding("");
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        decor.removeView(myNormalView);
        myNormalView = null;
        myVideoView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        changeWindow(true);
        hide();
        mWebView.requestFocusFromTouch();


    }

    private void initView() {
        // The URL comes from the "intent_data" extra and the title from "intent_title". The agent
        // is set before the first load because onPageStarted only runs once loading has begun.
        String url = getIntent().getStringExtra("intent_data");
        webTitle = getIntent().getStringExtra("intent_title");
        setTitle(webTitle);
        mWebView.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, userData));
        mWebView.loadUrl(url);
    }


    private void changeWindow(boolean portrait) {
        // Locks the orientation: false gives landscape for fullscreen video, and true gives
        // portrait again.
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    /**
     * 禁止x5全屏按钮
     */
    private void disableX5FullscreenFunc() {
        // The video settings are applied only when the X5 extension is available.
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // After a configuration change, waits 200 ms and then hides the id 35 view again.
        mWebView.postDelayed(this::refreshChildViews, 200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back key order: leave fullscreen video first, then go back in history, then finish. The
        // key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (myVideoView != null) {                  //全屏时禁用退出
                hideCustomView();
            } else if (mWebView.canGoBack()) {
                btnBackClick();
            } else finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
    @Override
    public void onDestroy() {
        // The web view is destroyed and cleared before the superclass teardown.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    private void take(String accept) {

        // The capture file goes into the public Pictures/MyApp directory. It is named
        // IMG_<millis>.jpg when accept contains "image", and file_<millis> without an extension
        // otherwise.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file;
        if (accept.contains("image")) {
            file = new File(imageStorageDir + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
        } else file = new File(imageStorageDir + File.separator + "file_" + System.currentTimeMillis());
        imageUri = Uri.fromFile(file);

        // One explicit camera intent is built for each activity that handles ACTION_IMAGE_CAPTURE.
        // Each one writes to imageUri and is offered as an extra entry next to the GET_CONTENT
        // picker.
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }
        Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        photoIntent.setType((accept.contains("image") ? "image/*" : "*/*"));
        Intent chooserIntent = Intent.createChooser(photoIntent, "文件选择器");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
        // The pick or capture returns to onActivityResult under FILECHOOSER_RESULTCODE.
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }


    /**
     * Asks for camera and external write permission. If granted, it opens the chooser; if denied,
     * it answers the pending callbacks with null and shows a toast.
     */
    public void Limits(String accept) {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                take(accept);
            }

            @Override
            public void denied(List<String> deniedPermissions) {

                cancelFilePathCallback();
                AppUtils.showToast("你需要获取相机权限");

            }
        });
    }

    /**
     * Answers each pending callback with null and clears it, so no later result can reach a
     * callback that has already been answered.
     */
    private void cancelFilePathCallback() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK cancels the pending callbacks.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                Uri result = intent == null ? null : intent.getData();
                if (mUploadCallbackAboveL != null) {
                    // No intent means a camera app wrote straight to imageUri.
                    if (intent == null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                        mUploadCallbackAboveL = null;
                    } else {
                        Uri[] results = null;
                        ClipData clip = intent.getClipData();
                        String s = intent.getDataString();
                        // Clip data gives one Uri per item, but a non-null data string replaces
                        // that with a single Uri. If there is neither, imageUri is used. For
                        // example, three files in clip data with no data string give three Uris.
                        if (clip != null) {
                            results = new Uri[clip.getItemCount()];
                            for (int i = 0; i < clip.getItemCount(); i++) {
                                ClipData.Item item = clip.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (s != null) results = new Uri[]{Uri.parse(s)};
                        if (results == null) {
                            results = new Uri[]{imageUri};
                        }
                        mUploadCallbackAboveL.onReceiveValue(results);
                        mUploadCallbackAboveL = null;

                    }

                } else if (mUploadMessage != null) {
                    // The single-Uri callback gets the intent's data, or imageUri when that is
                    // null.
                    if (result == null) {

                        mUploadMessage.onReceiveValue(imageUri);
                        mUploadMessage = null;

                    } else {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }

                }
            }
        } else cancelFilePathCallback();

    }

    /**
     * Callback from openFileChooser; it is set per request and cleared once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Array callback from onShowFileChooser; it is cleared after the reply, just like
     * mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int FILECHOOSER_RESULTCODE = 1;

}
