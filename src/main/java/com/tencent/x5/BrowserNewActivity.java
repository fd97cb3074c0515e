package com.tencent.x5;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.MyAdvisorByLogin;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.ui.activity.homepager.MyAuthentication;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.course.CourseActivity;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.paymoney.PayTouGuTongActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api2.ApiConfig;
import app.util.DeviceInfo;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.converter.GsonHolder;
import app.links.AppUtils;
import prinotor.com.admini.ittade.R;
import app.permission.PermissionCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

/**
 * Registered with ARouter under this path. Callers pass the page address in "intent_url" and an
 * optional fixed title in "intent_title"; onCreate reads both.
 */
@Route(path = "/app/BrowserNewActivity", name = "BrowserNewActivity")
public class BrowserNewActivity extends ToolbarActivity {

    /**
     * Request code for the chooser started in take and matched in onActivityResult. It is kept
     * apart from 11000, 11001 and 11002, which have their own result branches.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    /**
     * Cover image made visible in initView and faded out by onProgressChanged once loading passes
     * 90.
     */
    @BindView(R.id.iv_image)
    public ImageView iv_image;

    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    /**
     * Closes the screen right away, unlike the toolbar back button, which first walks back through
     * web history.
     */
    @BindView(R.id.btn_close)
    public Button btn_close;

    @BindView(R.id.ll_bottom_hide)
    public LinearLayout ll_bottom_hide;

    /**
     * Built in code by initWebView rather than inflated, then destroyed and cleared in onDestroy.
     */
    public  X5WebView mWebView;
    /**
     * Registered as the "android" JavaScript interface. Its RightAction drives the custom menu
     * button, and NewWebView clears it on each ordinary navigation.
     */
    public InJavaScriptLocalObj inJavaScriptLocalObj;

    /**
     * Title from the intent. onReceivedTitle prefers it over the page title only while the view
     * has no back history.
     */
    public String webTitle;

    /**
     * Set by showCustomView and notified, then cleared, by hideCustomView.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * True while the current URL contains "is_can_share=1". In onCreateOptionsMenu it takes
     * precedence over the page's right action.
     */
    private boolean isShowShare;
    /**
     * Output file for a camera capture, created in take. onActivityResult falls back to it when
     * the chooser returns no data.
     */
    private Uri imageUri;

    /**
     * Supplies the saved "name" that starts the WeChat share title.
     */
    private SharedPreferences preferences;
    /**
     * Black container added to the decor view for full-screen video; it is non-null only while
     * that video is shown.
     */
    private FrameLayout myNormalView;

    /**
     * Array-style upload callback from onShowFileChooser; mUploadMessage below holds the
     * single-URI form from openFileChooser. Each is answered once and then set to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public Intent intent;

    /**
     * Non-null means full-screen video is showing. The back key and showCustomView test it before
     * doing anything else.
     */
    private View myVideoView;
    private ValueCallback<Uri> mUploadMessage;

    // 浏览器UA带的itradeParam参数和原始UA (见 X5WebView.userAgentFor)
    private HashMap<String, String> map;
    /**
     * User agent read before the itradeParam suffix is added. Each later userAgentFor call builds
     * from this plain string, not from one that already carries a suffix.
     */
    private String baseUserAgent;

    @Override
    public int getLayout() {
        return R.layout.activity_browser_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initWebView has to come first, since initView attaches clients to mWebView and reads map
        // and baseUserAgent.
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initWebView();
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        preferences = AppUtils.getCollectPrefs();

        iv_image.setVisibility(View.VISIBLE);

        // The toolbar back button steps back in web history and finishes the activity only when
        // there is none.
        getBtn_back().setOnClickListener(this::onBackButtonClick);
        btn_close.setOnClickListener(this::onCloseClick);

        mWebView.setWebViewClient(new NewWebView());
        mWebView.setWebChromeClient(new NewWebChromeClient());
        // Pages reach this object as window.android. It receives activity and mWebView so it can
        // act on this screen.
        inJavaScriptLocalObj = new InJavaScriptLocalObj(activity, mWebView);
        mWebView.addJavascriptInterface(inJavaScriptLocalObj, "android");
        intent = getIntent();
        String url = intent.getStringExtra("intent_url");
        String title = intent.getStringExtra("intent_title");

        // Sets the share flag from the first URL. Later URLs get the same check in
        // shouldOverrideUrlLoading.
        if (url != null && url.contains("is_can_share=1")) {
            isShowShare = true;
        }

        webTitle = title;
        setTitle(title);
        // A missing URL becomes "", so userAgentFor and loadUrl always receive a non-null string.
        if (url == null||TextUtils.isEmpty(url)) {
            url = "";
        }

        // The first load does not pass through shouldOverrideUrlLoading, so the user agent for
        // this URL is set here before loading.
        mWebView.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, map));
        mWebView.loadUrl(url);
    }

    private void initWebView() {

        try {
            // Build.VERSION.SDK is the string form of the API level. The try block means a parse
            // failure only skips hardware acceleration.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The web view fills the fl_content container. The cover image and the other bound views
        // come from the layout.
        FrameLayout frameLayout = findViewById(R.id.fl_content);

        mWebView = new X5WebView(activity);
        frameLayout.addView(mWebView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSetting = mWebView.getSettings();

        // Device and account fields serialized to JSON as the itradeParam user-agent parameter.
        // Token, secret and introduce code default to "" when the preferences lack them.
        map = new HashMap<>();
        map.put("app_version", DeviceInfo.getAppVersion(activity));
        map.put("device_name", DeviceInfo.getDeviceName());
        map.put("system_version", DeviceInfo.getSystemVersion());
        map.put("IMEI", DeviceInfo.getImei());
        map.put("user_token", AppUtils.getCollectPrefs().getString("mx_toke", ""));
        map.put("user_secret", AppUtils.getCollectPrefs().getString("mx_secret", ""));
        map.put("user_introduce_code", AppUtils.getCollectPrefs().getString("code", ""));
        map.put("user_source", "itrade_android");

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        // LOAD_NO_CACHE sends every request to the network even though the app cache and its path
        // are set up below.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (MODE_PRIVATE) keeps the cache, database and geolocation stores
        // inside the app's private directory.
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        baseUserAgent = webSetting.getUserAgentString();
        // For example, a base agent "Mozilla/5.0 ..." becomes "Mozilla/5.0 ... itradeParam={...}".
        // Key order in the JSON follows HashMap iteration, so it is not fixed.
        webSetting.setUserAgent(baseUserAgent + " itradeParam=" + GsonHolder.getGson().toJson(map));
        // 完整的 UA 带有用户 token 和 secret，日志里只输出原始部分
        Log.e("----url---", baseUserAgent);

        Log.d("userAgentString", baseUserAgent);

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		// Lets page media start playing without a user tap.
		webSetting.setMediaPlaybackRequiresUserGesture(false);

        // Video parameters are sent before any page loads, so the first video already uses them.
        disableX5FullscreenFunc();

        // createInstance has to run before getInstance, or there would be no sync manager to
        // return.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }



    /**
     * Applies video settings through the X5 extension. When getX5WebViewExtension returns null,
     * nothing is sent and the web view keeps its defaults.
     */
    private void disableX5FullscreenFunc() {
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }



    private void onBackButtonClick(View v) {
        if (mWebView.canGoBack()) {
            btnBackClick();
            return;
        }
        finish();
    }

    /**
     * Finishes regardless of web history.
     */
    private void onCloseClick(View v) {
        finish();
    }

    public class NewWebView extends WebViewClient {

        /**
         * Returning true stops the web view from loading the URL; returning false lets it load.
         * Matching uses contains, so the first branch whose marker appears anywhere in the URL
         * handles it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Without a login, every URL, including plain http pages, opens the login screen, and
            // nothing is loaded.
            if (AppUtils.isLoggedIn()) {

                if (url.contains("app://wechatShare")) {
                    // Loading stops before the share so the page stays where it was.
                    mWebView.stopLoading();

                    // Share text comes from the launch intent's "intent_extra1", which may be a
                    // String map with "desc" and "rate" or a ProductItem. Any other type leaves
                    // both empty, so nothing is shared, though the URL is still consumed.
                    Intent intent = getIntent();
                    Serializable intent_extra1 = intent.getSerializableExtra("intent_extra1");
                    String desc = "";
                    String rate = "";
                    if (intent_extra1 instanceof HashMap) {
                        HashMap<String, String> stringStringHashMap = (HashMap<String, String>)
                                intent_extra1;
                        desc = stringStringHashMap.get("desc");
                        rate = stringStringHashMap.get("rate");

                    } else if (intent_extra1 instanceof ProductItem) {
                        ProductItem proItem = (ProductItem) intent_extra1;
                        desc = proItem.getProduct_name();
                        rate = proItem.getReturn_rate();
                    }
                    // Both parts must be non-empty. For example, desc "Fund A" and rate "5%" give
                    // "产品:Fund A\n预计年化:5%".
                    if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(rate)) {
                        desc = "产品:" + desc + "\n预计年化:" + rate;

                        // 去掉 "app://wechatShare" 前缀，剩下的作为查询参数
                        String string = url.substring(17);
                        // Shares to a single friend ("only"). The title is the saved "name"
                        // followed by the invitation text, and the link joins the server URL for
                        // index 2, "/process/invest?" and the rest of the app URL.
                        WeChatShare.shareWebpage(preferences.getString("name", "") + "邀请您签署合同", desc,
                                R.mipmap.ic_launcher_itrade, ApiConfig.getServerUrl(2)
                                        + "/process/invest" +
                                        "?" + string, "only");

                    }
                    return true;
                } else if (url.contains("app://goProductDetails")) {//跳转产品详情;

                    // Opens the product page only when both product_type and product_id are
                    // present; otherwise the URL is still consumed and nothing opens.
                    HashMap<String, String> stringStringHashMap =
                            UrlBuilder.parseQueryParams(url);

                    if(stringStringHashMap.containsKey("product_type") && stringStringHashMap.containsKey("product_id")){
                        ActivityNavigator.openProductDetailLegacyByType(activity, stringStringHashMap.get("product_id"), stringStringHashMap.get("product_type"));
                    }

                    return true;
                } else if (url.contains("app://goAuthentication") && !AppUtils.isLegalized()) {//前往认证页;
                    ActivityNavigator.launchClass(activity, MyAuthentication.class);
                    return true;
                } else if (url.contains("app://goCustomer")) {//前往客户页;
                    AppUtils.openCustomerService(activity);
                    return true;
                } else if (url.contains("app://goCourseList")) {//前往课程列表;
                    ActivityNavigator.launchClass(activity, CourseActivity.class);
                    return true;
                } else if (url.contains("app://goCourseDetails")) {//前往课程详情;

                    HashMap<String, String> stringStringHashMap =
                            UrlBuilder.parseQueryParams(url);

                    // Without course_id nothing opens. The bundle starts the details screen with
                    // intent_type false and empty intent_data.
                    if (stringStringHashMap.containsKey("course_id")) {
                        String courseID = stringStringHashMap.get("course_id");

                        Bundle bundle = new Bundle();
                        bundle.putString("id", courseID);
                        bundle.putBoolean("intent_type", false);
                        bundle.putString("intent_data","");

                        ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
                    }
                    return true;
                } else if (url.contains("app://goActivityDetails")) {//前往活动详情;
                    HashMap<String, String> stringStringHashMap =
                            UrlBuilder.parseQueryParams(url);

                    if (stringStringHashMap.containsKey("activity_id")) {
                        String activityID = stringStringHashMap.get("activity_id");
                        ActivityNavigator.openLiveDetails(activity, activityID);

                    }

                    return true;
                } else if (url.contains("app://goTouGuTongPay")) {//前往支付页面;

                    // Request code 11001. A RESULT_OK reply makes onActivityResult reload the
                    // page.
                    ActivityNavigator.startActivityForResult(activity, PayTouGuTongActivity.class, 11001);
                    return true;
                } else if (url.contains("app://shareBondOpenAccount")) {//债券开户分享；

                    // true selects the bond account share info and false the bank one; OpenShare
                    // quietly does nothing when either is missing.
                    OpenShare(true);

                    return true;
                } else if (url.contains("app://shareBankOpenAccount")) {//银行开户分享;
                    OpenShare(false);
                    return true;
                } else if (url.contains("app://setBrandInfo")) {//机构信息;
                    // Request code 11000, also answered by a reload on RESULT_OK.
                    ActivityNavigator.startActivityForResult(activity, InstitutionsInfoActivity.class, 11000);
                    return true;
                } else if (url.contains("app://goBack")) {//返回;

                    finish();
                    return true;
                } else if (url.contains("app://goAppLogin") && !AppUtils.isLegalized()) {//去登录页;
                    Bundle bundle = new Bundle();
                    bundle.putInt("Manner", 1);
                    ActivityNavigator.launchActivity(activity, LoginActivity.class, bundle);
                    return true;
                }

                // Each ordinary navigation clears the share flag and the page's right action, so a
                // new page shows neither unless its URL turns sharing back on.
                isShowShare = false;
                inJavaScriptLocalObj.setRightAction(null);

                if (url.contains("is_can_share=1")) {
                    isShowShare = true;
                    invalidateOptionsMenu();//刷新菜单栏
                }

                // startsWith("http") also matches "https". The user agent is rebuilt for the
                // target URL before returning false, so the new page receives its own itradeParam.
                if (url.startsWith("https") || url.startsWith("http")) {//自己的浏览器可以打开,false使用自带浏览器;
                    view.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, map));
                    return false;
                } else {
                    // Other schemes such as tel: go to the system. When no app can open the URL,
                    // the exception is caught and the URL is still consumed.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }
            } else {
                // Logged-out branch: opens the login screen with Manner 1 and blocks the load.
                Bundle bundle = new Bundle();
                bundle.putInt("Manner", 1);
                ActivityNavigator.launchActivity(activity, LoginActivity.class, bundle);
                return true;
            }


        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // 前进后退不经过 shouldOverrideUrlLoading
            webView.getSettings().setUserAgent(X5WebView.userAgentFor(url, baseUserAgent, map));
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Waits 200 ms after a rotation before hiding the window view that getAllChildViews looks
        // up, so the lookup runs after the new configuration has been applied.
        mWebView.postDelayed(this::refreshChildViews, 200);

    }

    // 获取全屏组件
    private void getAllChildViews() {
        View view = getWindow().getDecorView();

        // Looks the view up by a fixed id anywhere in the window.
        view = view.findViewById(35);

        // Missing view: nothing happens. Found view: it is made INVISIBLE, so it still keeps its
        // layout space.
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshChildViews() {
        // 获取全屏组件
        getAllChildViews();
    }


    /**
     * Forwards JS dialogs to X5WebView, runs full-screen video through showCustomView and
     * hideCustomView, fades the cover image, picks the toolbar title, and routes every
     * file-chooser form to Limits.
     */
    public class NewWebChromeClient extends WebChromeClient{
        @Override
        public boolean onJsAlert(WebView webView, String url, String message,
                                 JsResult result) {
            // The alert, confirm and prompt handlers all delegate to the activity's X5WebView,
            // whatever view the callback names.
            return BrowserNewActivity.this.mWebView.onJsAlert(webView, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message,
                                   JsResult result) {
            return BrowserNewActivity.this.mWebView.onJsConfirm(webView, url, message, result);
        }
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return  BrowserNewActivity.this.mWebView.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // The window view found by id is hidden before the video container is added on top.
            BrowserNewActivity.this.getAllChildViews();
            BrowserNewActivity.this.showCustomView(view, callback);
        }

        @Override
        public View getVideoLoadingProgressView() {

            // An empty full-size frame serves as the loading view while a video buffers.
            FrameLayout frameLayout = new FrameLayout(BrowserNewActivity.this.activity);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (newProgress == 100) {
                Log.e("WebView", "onProgressChanged");
            }

            // The VISIBLE check stops new fades once onAnimationEnd has set the image to GONE.
            if (newProgress > 90) {
                if (iv_image != null && iv_image.getVisibility() == View.VISIBLE) {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200);
                    // Fill-after keeps the image at zero alpha during the gap before
                    // onAnimationEnd removes it from layout.
                    animation.setFillAfter(true);//在动画结束后，保留动画最后的状态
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
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            super.onReceivedTitle(view, title);

            // With back history the page's own title is shown. On the first page the intent title
            // wins unless it is empty; for example, "Help" from the intent stays even when the
            // page's title is "index".
            if (BrowserNewActivity.this.mWebView.canGoBack()) {

                setTitle(title);
            } else {
                if (TextUtils.isEmpty(webTitle)) {
                    setTitle(title);
                } else {
                    setTitle(BrowserNewActivity.this.webTitle);
                }
            }
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            // Legacy single-URI chooser entry point. The callback is stored for onActivityResult,
            // or for cancelFilePathCallback if permission is denied.
            mUploadMessage = uploadMsg;
            Limits(acceptType);
        }

        public void openFileChooser(ValueCallback uploadMsg,
                                    String acceptType) {
            mUploadMessage = uploadMsg;

            Limits(acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();

            mUploadCallbackAboveL = filePathCallback;

            String acceptType = null;

            for (String value : acceptTypes) {

                if (acceptType == null) {
                    acceptType = value;
                } else {
                    acceptType = acceptType + "," + value;
                }
            }


            Limits(acceptType);

            return true;
        }


    }


    /**
     * Builds a chooser with the gallery or file picker as the main entry and one camera entry for
     * each capture app. If test contains "image", the picker is limited to images and the camera
     * file is "IMG_<millis>.jpg"; otherwise it is "file_<millis>".
     */
    private void take(String test) {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!file.exists()) {
            // Creates the MyApp folder under public Pictures when it is missing, so the camera has
            // a folder to write into.
            file.mkdirs();
        }

        imageUri = Uri.fromFile((test.contains("image") ? new File(file +
                File.separator + "IMG_" + System.currentTimeMillis() + ".jpg") : new File(file +
                File.separator + "file_" + System.currentTimeMillis())));

        ArrayList<Parcelable> initialIntents = new ArrayList<>();

        Intent captureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        // 每个可拍照的应用都作为选择器里的一项，拍照结果写入 imageUri
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(captureIntent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Each copy names one capture activity explicitly and carries imageUri as
            // EXTRA_OUTPUT, so every camera app writes to the same file.
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            initialIntents.add(intent);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType(test.contains("image") ? "image/*" : "*/*");

        Intent chooserIntent = Intent.createChooser(galleryIntent, "文件选择器");
        // The camera intents are added as initial intents, so they appear next to the picker in a
        // single chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents.toArray(new Parcelable[]{}));
        BrowserNewActivity.this.startActivityForResult(
                chooserIntent,
                BrowserNewActivity.FILECHOOSER_RESULTCODE);

    }


    /**
     * Answers any pending upload with null and clears it. This lets the page's file request end,
     * and the web view can ask again later.
     */
    private void cancelFilePathCallback(){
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

        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                Uri result = intent == null ? null : intent.getData();

                if (mUploadCallbackAboveL != null) {

                    if (intent == null) {
                        // 没有返回数据时为拍照结果
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                        mUploadCallbackAboveL = null;

                    } else {


                        // Multiple selection arrives as ClipData, one URI per item; for example,
                        // three picked photos give a three-element array.
                        ClipData clipData = intent.getClipData();
                        Uri[] results = null;

                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];

                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }

                        // A non-null data string replaces the ClipData array, so a result carrying
                        // both yields only the single data URI.
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }

                        // No data string and no ClipData means the camera was used, so the capture
                        // file is returned.
                        if(results == null){
                            results = new Uri[]{imageUri};
                        }


                        mUploadCallbackAboveL.onReceiveValue(results);
                        mUploadCallbackAboveL = null;
                    }



                    // The return keeps the legacy callback untouched once the array callback has
                    // been answered.
                    return;
                }


                if (mUploadMessage != null) {
                    // For the legacy callback, a missing data URI also means the camera file.
                    if (result == null) {
                        mUploadMessage.onReceiveValue(imageUri);
                        mUploadMessage = null;
                        return;
                    }

                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                    return;
                }

            } else if (requestCode == 11000 || requestCode == 11001) {
                // 机构信息或支付页返回后刷新页面
                mWebView.reload();

            } else if (requestCode == 11002) {
                // The result for request 11002 goes back to this activity's caller unchanged, and
                // the browser closes.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        } else if (resultCode == 1) {

            // Result code 1 reloads the page regardless of the request code.
            mWebView.reload();
        } else {

            cancelFilePathCallback();
        }
    }

    /**
     * Undoes showCustomView: it removes the black container, tells X5 the custom view is gone and
     * restores portrait. It does nothing unless a video is showing.
     */
    private void hideCustomView() {
        if (myVideoView == null) {
            return;
        }

        // showLoding is called here and hide after the orientation change.
        showLoding("");
        FrameLayout viewGroup = (FrameLayout) getWindow().getDecorView();
        viewGroup.removeView(myNormalView);
        myNormalView = null;
        myVideoView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        changeWindow(true);
        hide();
        // Moves focus back to the web view once the video container is gone.
        mWebView.requestFocusFromTouch();

    }


    /**
     * Shows a video full screen in a black container over the whole decor view and switches to
     * landscape. The callback is kept for hideCustomView.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

        // If a video is already showing, the new request is answered as hidden at once and the
        // current video stays.
        if (myVideoView != null) {

            // 似乎已经在全屏状态，那么直接return
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout viewGroup = (FrameLayout) getWindow().getDecorView();


        myNormalView = new FrameLayout(activity);
        myNormalView.setBackgroundColor(Color.BLACK);
        myNormalView.addView(view);

        viewGroup.addView(myNormalView);

        myVideoView = view;


        changeWindow(false);
        customViewCallback = callback;

    }

    /**
     * true locks portrait and false locks landscape; the orientation stays locked after the video
     * ends.
     */
    private void changeWindow(boolean status) {
        activity.setRequestedOrientation(status ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Requests camera and storage permissions before take. On denial, pending upload callbacks are
     * cancelled so the page is not left waiting, and a toast explains why.
     */
    public void Limits(final String test) {

        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {

            @Override
            public void granted() {
                take(test);

            }

            @Override
            public void denied(List<String> deniedPermissions) {
                cancelFilePathCallback();
                AppUtils.showToast("你需要获取相机权限");
            }
        });
    }


    /**
     * Shares the logged-in advisor's bond or bank account-opening info through a dialog with
     * friend ("only") and moments ("circle") targets. Nothing happens without a logged-in advisor
     * or matching share info.
     */
    public void OpenShare(boolean isBond){

        MyAdvisorByLogin loginAdvisor = AppUtils.getLoginAdvisor();

        if(loginAdvisor == null){
            return;
        }

        Share_Info shareInfo = isBond ? loginAdvisor.getItrade_bond_open_account_share_info() :
                loginAdvisor.getItrade_bank_open_account_share_info();


        if(shareInfo == null){
            return;
        }

        Share_Info finalShareInfo = shareInfo;
        WeChatShare2.showShareDialog(activity, new WeChatShare2.ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                WeChatShare2.shareWebpage(finalShareInfo, "only");

            }

            @Override
            public void onShareWxQuan() {
                WeChatShare2.shareWebpage(finalShareInfo, "circle");
            }
        });

    }

    /**
     * Same two-target dialog, but it shares an arbitrary link with a title, description and image
     * URL.
     */
    private void weChaShareLinkAll(final String link, final String title, final String desc, final String imgUrl) {
        WeChatShare2.showShareDialog(activity, new WeChatShare2.ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                WeChatShare2.shareLink(title, desc, link, imgUrl, "only");

            }

            @Override
            public void onShareWxQuan() {
                WeChatShare2.shareLink(title, desc, link, imgUrl, "circle");
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        InJavaScriptLocalObj.RightAction rightAction = inJavaScriptLocalObj.getRightAction();

        if (isShowShare) {
            getMenuInflater().inflate(R.menu.meun_activity_share, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_activity_share);
            menuItem.setIcon(R.mipmap.module_webview_ic_share);
            menuItem.setTitle("分享");

        } else if (rightAction != null && rightAction.getShow_button() == 1) {
            getMenuInflater().inflate(R.menu.meun_right_img, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_img);
            View actionView = menuItem.getActionView();

            // Without an action view the custom item is hidden, so nothing clickable shows.
            if(actionView != null){
                menuItem.setVisible(true);
                ImageView iv_action_view = actionView.findViewById(R.id.iv_action_view);

                try {
                    // The icon loads asynchronously. Errors thrown while starting the load are
                    // caught, so the item stays without an image.
                    Glide.with(activity).asBitmap().load(rightAction.getButton_icon())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    int height = resource.getHeight();

                                    int width = resource.getWidth();

                                    // 高度固定为 44dp，宽度按图片比例缩放
                                    int newWidth = (int) (ScreenUtils2.dpToPx(44.0f) * width * 1.0f / height);

                                    // Example: a 88x44 px icon with dpToPx(44) = 132 gets width
                                    // 132 * 88 / 44 = 264 px.
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newWidth, ScreenUtils2.dpToPx(44.0f));
                                    iv_action_view.setLayoutParams(layoutParams);

                                    iv_action_view.setImageBitmap(resource);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                iv_action_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);

                        // RightAction is read again at click time, so the method the page set most
                        // recently runs, and a cleared action does nothing.
                        InJavaScriptLocalObj.RightAction rightAction = inJavaScriptLocalObj.getRightAction();
                        if(rightAction != null){
                            String button_method = rightAction.getButton_method();

                            // button_method is run as JavaScript in the current page.
                            mWebView.evaluateJavascript(button_method);
                        }

                    }
                });
            }else{
                menuItem.setVisible(false);
            }


        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy and then released by setting the field
        // to null.
        mWebView.destroy();
        mWebView = null;

        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed. It leaves full-screen video first, then steps back in
        // web history, and finishes only when neither applies.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 判断是否全屏视频状态
                if (myVideoView != null) {
                    hideCustomView();
                    return true;
                }
                if (mWebView.canGoBack()) {
                    btnBackClick();
                } else {
                    finish();
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps the web view back. On "/article_product?" pages on KitKat and later, listenAddCount is
     * called first and may keep the page where it is. After each goBack, pagePathNameForWebView is
     * called so the page can react.
     */
    private void btnBackClick() {
        if(mWebView.getUrl().contains("/article_product?") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // 页面返回 "1" 时由页面自己处理返回
            mWebView.evaluateJavascript("javascript:listenAddCount()", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    if ("1".equals(value)) {
                    } else {
                        mWebView.goBack();
                        mWebView.evaluateJavascript("pagePathNameForWebView()");

                    }
                }
            });
        }else{
            mWebView.goBack();
            mWebView.evaluateJavascript("pagePathNameForWebView()");

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Asks the page's wechatShareAppConfig first. Any result other than "1" opens the native
        // share dialog with the current URL, the toolbar title and an empty description and image.
        if (item.getItemId() == R.id.menu_activity_share) {

            mWebView.evaluateJavascript("javascript:wechatShareAppConfig()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"1".equals(value)) {
                        weChaShareLinkAll(mWebView.getUrl(), tv_title.getText().toString(), "", "");
                    }
                }
            });

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
