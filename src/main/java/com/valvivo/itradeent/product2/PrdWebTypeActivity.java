/*
 * Shows a product's external web page in an X5 web view: onCreate builds and configures the view
 * first, then getData fetches the jump URL for the "intent_id" extra and loads it. Every load
 * rewrites the user agent through X5WebView.userAgentFor, starting from the saved baseUserAgent
 * and the param map. This happens on the first load, on each http(s) link and at each page start.
 * ChromeClient fades out the placeholder image, sets titles, forwards JS dialogs, runs fullscreen
 * video and takes file-chooser requests. Chooser requests pass through Limits for permissions and
 * take to open a picker, and onActivityResult answers the stored callback. Back presses walk the
 * web history before the screen finishes.
 */
package com.valvivo.itradeent.product2;

import android.Manifest;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.JumpUrlWebData;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.x5.InJavaScriptLocalObj;
import com.tencent.x5.X5WebView;

import androidx.annotation.NonNull;

import app.api.ApiService;

import app.links.AppUtils;

import app.converter.GsonHolder;

import app.util.DeviceInfo;

import app.media.HomeDialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.permission.PermissionCallback;

/**
 *  产品详情，外联地址
 */

@Route(path = "/app/PrdWebTypeActivity")
public class PrdWebTypeActivity extends ToolbarActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_pro_web_detail;
    }
    /**
     * Request code that take passes to startActivityForResult and that onActivityResult checks
     * before answering a chooser callback.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    // webview实例
    private X5WebView mWebView;
    // 全屏是的布局
    private FrameLayout myNormalView;
    // 全屏播放的视频视图
    private View myVideoView;
    // 全屏视频的回调
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    // 游览器开始加载时候URL加载时带的参数
    public JumpUrlWebData mJumpUrlWebData;

    /**
     * When non-empty, this replaces the page's own title while the web view has no back history;
     * see onReceivedTitle.
     */
    public String webTitle;

    /**
     * Single-Uri callback stored by the openFileChooser overloads; it is answered once and then
     * cleared in onActivityResult or cancelFilePathCallback.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback stored by onShowFileChooser; onActivityResult answers this one in
     * preference to mUploadMessage when both are set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Output file the camera intents write to; it is also returned when the chooser result carries
     * no selection.
     */
    private Uri imageUri;
    // 浏览器UA带的itradeParam参数和原始UA (见 X5WebView.userAgentFor)
    private Map<String, String> param;
    /**
     * User agent captured before " itradeParam=" is appended, so each per-URL rewrite starts from
     * the plain value instead of stacking suffixes.
     */
    private String baseUserAgent;

    /**
     * Bridge object exposed to page JavaScript under the name "android".
     */
    public InJavaScriptLocalObj inJavaScriptLocalObj;

    /**
     * Id read from the "intent_id" extra and sent to getWebUrl.
     */
    public String base_id;

    //关闭按钮
    @BindView(R.id.btn_close)
    public Button btn_close;
    //加载网页时，显示的图片
    @BindView(R.id.iv_image)
    public ImageView iv_image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // initWebView must run before getData, because the response callback uses mWebView,
        // baseUserAgent and param, which are all set there.
        initWebView();
        getData();
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy, and the field is cleared so this
        // instance is not touched again.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posted on the web view with a 200 ms delay so the hiding runs on the UI thread after the
        // new configuration has been applied.
        mWebView.postDelayed(() -> {
            rehideChildViews();
        }, 200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order matters: an open fullscreen video is closed first, then web history is used, and
        // only then does the screen finish; returning true keeps back away from super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (myVideoView != null) {
                hideCustomView();
            } else if (mWebView.canGoBack()) {
                btnBackClick();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void onCloseClick(View view) {
        finish();
    }

    private void handleBack(View view) {
        if (mWebView.canGoBack()) {
            btnBackClick();
        } else {
            finish();
        }
    }

    private void btnBackClick(){
        mWebView.goBack();
        // Asks the current page to run its pagePathNameForWebView function right after the back
        // navigation is requested.
        mWebView.evaluateJavascript("pagePathNameForWebView()");

    }

    /**
     * Answers each pending chooser callback with null and clears it, so the page sees a cancelled
     * pick and a later chooser starts fresh.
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

    /**
     * 竖屏全屏切换
     */
    private void changeWindow(boolean vertical) {
        // showCustomView passes false (landscape) when video goes fullscreen, and hideCustomView
        // passes true (portrait) on exit.
        int type = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (vertical) {
            type = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        activity.setRequestedOrientation(type);
    }

    /**
     * Chrome client that routes progress, title, dialog, fullscreen-video and file-chooser events
     * back into this activity's state.
     */
    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Once progress passes 90 the placeholder fades from opaque to clear over 200 ms; the
            // VISIBLE check stops a new fade once the image is GONE.
            if (newProgress > 90) {
                if (iv_image != null && (iv_image.getVisibility() == View.VISIBLE)) {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200);
                    // fillAfter keeps the image at alpha 0 after the fade, until onAnimationEnd
                    // sets it to GONE.
                    animation.setFillAfter(true);
                    animation.setFillBefore(false);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (iv_image != null) {
                                iv_image.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    iv_image.startAnimation(animation);
                }
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty, full-size frame is returned as the video loading view.
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return frameLayout;
        }

        // 视频播放相关的方法

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Hides the view with id 35 before the video view is laid over the decor view.
            getAllChildViews();
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // With back history, the page title is shown. On the first page webTitle wins if it is
            // set: for example, webTitle "Fund A" and page title "Home" gives "Fund A", while an
            // empty webTitle gives "Home".
            if (mWebView.canGoBack()) {
                setTitle(title);
            } else {
                if (TextUtils.isEmpty(webTitle)) {
                    setTitle(title);
                } else {
                    setTitle(webTitle);
                }
            }
        }

        // 网页提示相关的方法
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // JS alert, prompt and confirm are all handed to X5WebView's own handlers, and their
            // result is returned unchanged.
            return mWebView.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return mWebView.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return mWebView.onJsConfirm(view, url, message, result);
        }

        // 文件上传

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older entry point: it keeps the single-Uri callback, then runs the same permission
            // flow as onShowFileChooser.
            mUploadMessage = uploadMsg;
            Limits(acceptType);
        }

        public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
            mUploadMessage = uploadMsgs;
            Limits(acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            final String[] acceptTypes = fileChooserParams.getAcceptTypes();
            mUploadCallbackAboveL = filePathCallback;
            String array = null;
            for (String type : acceptTypes) {
                if (array == null) {
                    array = type;
                } else {
                    array = array + "," + type;
                }
            }

            Limits(array == null ? "" : array);

            return true;
        }

    }

    /**
     * Web view client that sends non-http URLs to other apps and keeps the per-URL user agent in
     * step with each load.
     */
    public class ExternalSchemeClient extends WebViewClient {

        /**
         * Sets the same per-URL agent as shouldOverrideUrlLoading, so loads that skip that hook
         * still get it.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // 前进后退不经过 shouldOverrideUrlLoading
            view.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, param));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 处理自定义Url Schemes
            if (!url.startsWith("https") && !url.startsWith("http")) {

                // The test is case-sensitive and "https" already starts with "http", so any URL
                // not starting with lowercase "http" (for example "tel:" or "weixin:") is sent to
                // ACTION_VIEW.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    return true;
                } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    e.printStackTrace();
                }

                // True is returned even when no app takes the scheme, so the web view never tries
                // to load it itself.
                return true;
            }

            // The agent is updated before returning false, so the web view's own load of this URL
            // carries it.
            view.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, param));
            return false;
        }
    }

    /**
     * 重新隐藏子视图
     */
    private void rehideChildViews() {
        getAllChildViews();
    }

    /**
     * 全屏播放时隐藏指定的子视图
     */
    private void getAllChildViews() {
        // Looks up the view with id 35 anywhere in the decor tree and makes it INVISIBLE, so it
        // keeps its space; nothing happens when it is absent.
        View view = getWindow().getDecorView().findViewById(35);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取基本数据
     */
    private void getData() {
        Intent intent = getIntent();
        base_id = intent.getStringExtra("intent_id");

        // The loading indicator stays up until onAfter calls hide.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getWebUrl(base_id), new ToastCallback<JumpUrlWebData>() {
            @Override
            public void onResponse(JumpUrlWebData result) {
                super.onResponse(result);
                mJumpUrlWebData = result;
                // The visit statistic is sent only when both product id and product type are
                // non-empty.
                if (!TextUtils.isEmpty(result.getProduct_id()) && !TextUtils.isEmpty(result.getProduct_type())) {
                    onStatistics("product_detail:init:visit", result.getProduct_id(), result.getProduct_type());
                }
                // The agent is set for the jump URL before loadUrl, so the first request already
                // carries it.
                mWebView.getSettings().setUserAgent(X5WebView.userAgentFor(result.getJump_url(), baseUserAgent, param));
                mWebView.loadUrl(result.getJump_url());
                // Rebuilds the options menu now that mJumpUrlWebData is set; onOptionsItemSelected
                // ignores taps until then.
                invalidateOptionsMenu();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * 视频全屏播放
     */
    private void showCustomView(View view,
                               IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (myVideoView != null) {
            // A second fullscreen request is refused at once by reporting its view hidden; the
            // first one stays on screen.
            callback.onCustomViewHidden();
            return;
        }

        // The video view is wrapped in a black frame added on top of the decor view; myNormalView
        // is kept so hideCustomView can remove exactly that frame.
        FrameLayout normalView = (FrameLayout) getWindow().getDecorView();
        myNormalView = new FrameLayout(activity);
        myNormalView.setBackgroundColor(Color.BLACK);
        myNormalView.addView(view);
        normalView.addView(myNormalView);
        myVideoView = view;
        changeWindow(false);
        customViewCallback = callback;
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // Does nothing when no video is fullscreen, so a repeated hide is harmless.
        if (myVideoView == null) {
            return;
        }
        showLoding("");
        // Remove the custom view from its container.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(myNormalView);
        myNormalView = null;
        myVideoView = null;
        // X5 is told fullscreen has ended only after the wrapper has been removed; then the screen
        // returns to portrait.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        changeWindow(true);
        hide();
        mWebView.requestFocusFromTouch();
    }

    private void initWebView() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed, and a parse failure is only logged.
            // Hardware acceleration is enabled from API 11 up.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FrameLayout content = findViewById(R.id.fl_content);
        // The web view is created in code and added to fl_content, filling it.
        mWebView = new X5WebView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(mWebView, layoutParams);

        WebSettings setting = mWebView.getSettings();

        // These values are turned into JSON by Gson and added to the agent as "
        // itradeParam=<json>". Missing preference values become empty strings.
        param = new HashMap<>();
        param.put("app_version", DeviceInfo.getAppVersion(activity));
        param.put("device_name", DeviceInfo.getDeviceName());
        param.put("system_version", DeviceInfo.getSystemVersion());
        param.put("IMEI", DeviceInfo.getImei());
        param.put("user_token", AppUtils.getCollectPrefs().getString("mx_toke", ""));
        param.put("user_secret", AppUtils.getCollectPrefs().getString("mx_secret", ""));
        param.put("user_introduce_code", AppUtils.getCollectPrefs().getString("code", ""));
        param.put("user_source", "itrade_android");

        setting.setAllowFileAccess(true);//允许访问文件
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置自适应屏幕，两者合用
        setting.setSupportZoom(true);//缩放操作
        setting.setBuiltInZoomControls(true);//启用内置的缩放控件
        setting.setUseWideViewPort(true);//打开页面时，自适应屏幕，宽度适应屏幕
        setting.setSupportMultipleWindows(false);//不支持多窗口
        setting.setAppCacheEnabled(true);//应用可以有缓存
        // With LOAD_NO_CACHE, pages come from the network even though app cache is enabled above.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        setting.setDomStorageEnabled(true);//开启DOM存储
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        setting.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        setting.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        // Read before the suffix is added; userAgentFor later builds each agent from this plain
        // value.
        baseUserAgent = setting.getUserAgentString();
        setting.setUserAgent(baseUserAgent + " itradeParam=" + GsonHolder.getGson().toJson(param));
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        setting.setMediaPlaybackRequiresUserGesture(false);
        // Needs mWebView to exist, which is why it runs after the settings are applied.
        disableX5FullscreenFunc();

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // The placeholder is visible from the start and is faded out by
        // ChromeClient.onProgressChanged.
        iv_image.setVisibility(View.VISIBLE);
        //点击返回按钮返回上一级，失败则关闭页面
        getBtn_back().setOnClickListener(v -> {
            handleBack(v);
        });
        btn_close.setOnClickListener(v -> {
            onCloseClick(v);

        });
        mWebView.setWebViewClient(new ExternalSchemeClient());
        mWebView.setWebChromeClient(new ChromeClient());


        inJavaScriptLocalObj = new InJavaScriptLocalObj(activity, mWebView);
        mWebView.addJavascriptInterface(inJavaScriptLocalObj, "android");

    }

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE. If denied, the pending chooser callbacks get
     * null and a toast is shown; if granted, take opens the picker for the given accept type.
     */
    public void Limits(String acceptType) {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void denied(List<String> permission) {
                cancelFilePathCallback();
                AppUtils.showToast("你需要获取相机权限");
            }

            @Override
            public void granted() {
                take(acceptType);
            }
        });

    }

    private void take(String acceptType) {
        // Captures are saved under the public Pictures folder in a "MyApp" subfolder, which is
        // created on first use.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file;
        if (acceptType.contains("image")) {
            file = new File(imageStorageDir + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            file = new File(imageStorageDir + File.separator + "file_" + System.currentTimeMillis());
        }
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<>();

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One explicit intent per installed capture app, each told to write to imageUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // The gallery picker is limited to images only when the accept type mentions "image".
        if (acceptType.contains("image")) {
            galleryIntent.setType("image/*");
        } else {
            galleryIntent.setType("*/*");
        }

        final Intent chooserIntent = Intent.createChooser(galleryIntent, "文件选择器");
        // The camera intents appear as extra choices next to the gallery picker in one chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);

    }

    /**
     * 附加菜单
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu_hint) {
        getMenuInflater().inflate(R.menu.meun_hint, menu_hint);
        // The menu_hint item's icon is replaced after inflation.
        menu_hint.findItem(R.id.menu_hint).setIcon(R.mipmap.module_pro_house_setting1) ;
        return super.onCreateOptionsMenu(menu_hint);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Taps do nothing until getData has stored the response, and the tap is consumed either
        // way.
        if (mJumpUrlWebData != null) {
            HomeDialogHelper.showJumpPopup(activity, toolbar, mJumpUrlWebData);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any non-OK result, whatever its request code, answers the pending callbacks with null.
        if (resultCode == RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                Uri result = intent == null ? null : intent.getData();

                if (mUploadCallbackAboveL != null) {
                    // A null intent is treated as a camera capture and answered with imageUri.
                    if (intent == null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                        mUploadCallbackAboveL = null;
                        return;
                    }

                    ClipData clipData = intent.getClipData();
                    Uri[] results = null;
                    // Each clip item becomes one URI; for example, three picked files with no data
                    // URI give three URIs.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            results[i] = clipData.getItemAt(i).getUri();
                        }
                    }
                    // A data string, when present, replaces any clip-data results with that single
                    // URI.
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }

                    // 没有选择结果时使用拍照的图片
                    if (results == null) {
                        // With no clip data and no data string, the camera file is returned.
                        results = new Uri[]{imageUri};
                    }

                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                } else if (null != mUploadMessage) {
                    if (result == null) {
                        mUploadMessage.onReceiveValue(imageUri);
                        mUploadMessage = null;
                    } else {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }
                }
            }
        } else {
            cancelFilePathCallback();
        }
    }

    private void disableX5FullscreenFunc() {
        // The video parameters are sent only when the X5 extension is present; otherwise the call
        // is skipped.
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }




}
