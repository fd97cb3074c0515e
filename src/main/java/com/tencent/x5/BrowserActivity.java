package com.tencent.x5;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.MyAdvisorByLogin;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.Announcement;
import com.prinotor.itrade.api.bean.postbody.BodyFinance;
import com.prinotor.itrade.ui.activity.homepager.MyAuthentication;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.bean.CircleData;
import com.valvivo.itradeent.bean.NewCircle;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.course.CourseActivity;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.home.FriendsCircleSetting;
import com.valvivo.itradeent.home.MultiDelegateCircleAdapter;
import com.valvivo.itradeent.paymoney.PayTouGuTongActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.shoppro.AddCircleArticleActivity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.util.DeviceInfo;
import app.common.DialogHelper;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.api2.ApiConfig;
import app.links.AppUtils;
import app.net.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import prinotor.com.admini.ittade.R;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

@Route(path = "/app/BrowserActivity")
public class BrowserActivity extends ToolbarActivity {
    /**
     * Request code for the file chooser started in take(); onActivityResult uses it to tell
     * chooser results apart from the 11000, 11001 and 11002 screens.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    public static final int TYPE0 = 1625;
    public static final int TYPE1 = 1632;
    public static final int TYPE2 = 1633;//图文详情
    public static final int TYPE3 = 1634;
    public static final int TYPE4 = 1635;//新版公告页面
    public static final int TYPE5 = 1636;//债券开通
    public static final int TYPE6 = 1637;//银行开通
    public static final int TYPE7 = 1638;
    public static final int TYPE8 = 1639;
    public static final int TYPE9 = 1640;

    /**
     * Decides whether the share item (menu_item1) is visible; onCreateOptionsMenu reads it, so
     * every change must be followed by invalidateOptionsMenu.
     */
    private boolean isShowShare = false;
    public Intent intent;//传递进来的额数据
    public int type;//打开方式
    public X5WebView mWebView;
    public Thread thread;

    @BindView(R.id.iv_image)
    public ImageView iv_image;//加载中...背景图

    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.fl_bottom_btn)
    public FrameLayout fl_bottom_btn;//添加进网店的按钮
    /**
     * One-shot flag: when set, the first progress of 100 reports the page's scroll height and
     * clears it, so later loads do not report again.
     */
    private boolean scrollBottom = false;

    @BindView(R.id.ll_bottom_type1)
    public LinearLayout ll_bottom_type1;//分享 收藏 添加进网点栏
    @BindView(R.id.tv_but1)
    public TextView tv_but1;
    @BindView(R.id.tv_but2)
    public TextView tv_but2;
    /**
     * Tri-state favorite flag for menu_item3: null hides the item, true and false choose its icon.
     */
    private Boolean isIs_favor = null;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.ll_bottom_hide)
    public LinearLayout ll_bottom_hide;

    /**
     * Loop condition for reportVisitLoop's background thread; onDestroy sets it false, and the
     * loop then ends after its current five-second sleep.
     */
    public Boolean isOpen = true;
    /*传递进来的WEB界面标题*/
    public String webTitle;
    public String pageStartUrl;
    /**
     * Pending callback from the single-Uri openFileChooser path; the array-based onShowFileChooser
     * path uses mUploadCallbackAboveL instead, and onActivityResult answers whichever is non-null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /*图文分享参数*/
    public HashMap<String, String> jsFromExtra;

    private boolean isRedirected = true;//是否存在重定向问题 true不存在

    @Override
    public int getLayout() {
        return R.layout.activity_web_x5;
    }

    @BindView(R.id.btn_close)
    public Button btn_close;

    @BindView(R.id.btn_add_shop)
    public Button btn_add_shop;//添加到网店

    public HashMap<String, String> extra_hashMap = null;

    /**
     * Opened in initView from the "CollectData" file; the wechatShare link reads the user's "name"
     * from it to build the share title.
     */
    private SharedPreferences preferences;//缓存文件读取器

    /**
     * 返回/关闭 本界面
     */
    private void goBackOrFinish(View view) {
        // The toolbar back button walks the page history first and only closes once there is none
        // left; finish() then still asks the page through listenAddCount.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void finishOnClick(View view) {
        finish();
    }

    private boolean showArticleSetting;
    public InJavaScriptLocalObj inJavaScriptLocalObj;

    /**
     * Must run after initWebView, because it configures mWebView. The clients and the "android"
     * JavaScript object are attached before any loadUrl, so the first page already goes through
     * NewWebView and can call the bridge.
     */
    private void initView() {
        iv_image.setVisibility(View.VISIBLE);
        getBtn_back().setOnClickListener((view) -> goBackOrFinish(view));

        btn_close.setOnClickListener((view) -> finishOnClick(view));

        preferences = getSharedPreferences("CollectData", MODE_PRIVATE);

        mWebView.setWebViewClient(new NewWebView());
        mWebView.setWebChromeClient(new NewWebChromeClient());
        inJavaScriptLocalObj = new InJavaScriptLocalObj(activity, mWebView);
        mWebView.addJavascriptInterface(inJavaScriptLocalObj, "android");
        //接收传递进来的方式
        intent = getIntent();
        type = intent.getIntExtra("intent_type", 0);
        Object intent_extra1 = intent.getSerializableExtra("intent_extra1");
        HashMap<String, String> hashMap = null;
        // intent_extra1 may also hold a ProductItem (see shouldOverrideUrlLoading); the instanceof
        // check leaves hashMap null in that case.
        if (intent_extra1 instanceof HashMap) {
            hashMap = (HashMap<String, String>) intent_extra1;
        }
        // Type 1 returns before any URL is loaded or title set.
        if (type == 1) {
            String intent_extra = intent.getStringExtra("intent_extra");
            String intent_data = intent.getStringExtra("intent_data");
            return;
        } else if (type == TYPE2) {//********带sourceId 图文********
            if (hashMap != null) {
                // TYPE2 article: jsFromExtra collects desc, comments, sourceId and share_img for
                // the share dialog, the favorite call and the add-to-shop screen; share_id is left
                // empty and share_img falls back to "".
                showArticleSetting = true;
                isShowShare = false;
                // Only the presence of the "scrollTo" key matters, not its value.
                scrollBottom = hashMap.containsKey("scrollTo");
                String sourceID = hashMap.get("sourceId");

                onStatistics("article_detail:init:visit", sourceID);

                jsFromExtra = new HashMap<>();
                jsFromExtra.put("desc", hashMap.get("desc"));
                jsFromExtra.put("comments", hashMap.get("comments"));
                jsFromExtra.put("sourceId", sourceID);
                jsFromExtra.put("share_id", "");
                if (hashMap.containsKey("share_img")) {
                    jsFromExtra.put("share_img", hashMap.get("share_img"));
                } else {
                    jsFromExtra.put("share_img", "");
                }
            }
            // Runs for TYPE2 even without a hashMap, so the add-to-shop button and content margin
            // are still set up.
            setShopAddBtn();
        } else if (type == TYPE3) {
            if (hashMap != null) {
                String sourceID = hashMap.get("sourceId");
                String typeA = hashMap.get("type");
                // Starts the five-second heartbeat; typeA is dereferenced in the loop, so the
                // extra must contain a "type" entry.
                threadDate(typeA, sourceID);
            }
        } else if (type == TYPE5 || type == TYPE6) {
            isShowShare = true;
            // The dialog shows unless the "dialog_vip1" preference was stored as false; a missing
            // key counts as true.
            boolean vip_open = AppUtils.getCollectPrefs().getBoolean("dialog_vip1", true);
            if (vip_open) {
                new DialogHelper().showVipBankOpenDialog(activity, "非投顾通会员，开户费 200$/户");
            }
        } else if (type == TYPE4) {//*********新版系统公告********
            String data = intent.getStringExtra("intent_data");
            if (AppUtils.isNotEmpty(data)) {
                // TYPE4 returns without the loadUrl below; the page is loaded later, in
                // getAnnouncement's response, once the server returns a URL and a title.
                getAnnouncement(data);
            }
            return;
        } else if (type == TYPE1 || type == TYPE9) {
            isShowShare = true;
        }

        // An explicit isCanShare of "1" can turn sharing on but never off; types that already set
        // isShowShare skip this check.
        if (!isShowShare) {
            if (hashMap != null) {
                if (hashMap.containsKey("isCanShare")) {
                    String isCan = hashMap.get("isCanShare");
                    isShowShare = isCan.equals("1");
                }
            }
        }

        pageStartUrl = intent.getStringExtra("intent_data");
        webTitle = intent.getStringExtra("intent_extra");
        /*判断如果URL存在分享属性　并且类型为1625*/
        if (type == TYPE0) {
            if (pageStartUrl != null && pageStartUrl.contains("is_can_share=1")) {
                isShowShare = true;
            }
        }
        // A missing URL becomes "", so loadUrl always gets a non-null string.
        if (pageStartUrl == null || TextUtils.isEmpty(pageStartUrl)) {
            pageStartUrl = "";
        }
        mWebView.loadUrl(pageStartUrl);
        setTitle(webTitle);
    }

    /**
     * 重写WebView文件打开选择器
     */
    public class NewWebChromeClient extends WebChromeClient {
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Limits(acceptType);
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            Limits(acceptType);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Dialogs are handed to the X5WebView instance, so the alert, prompt and confirm
            // handling lives there.
            return mWebView.onJsAlert(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return mWebView.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return mWebView.onJsConfirm(webView, url, message, jsResult);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();

            String acceptType = null;
            mUploadCallbackAboveL = filePathCallback;

            for (String ac : acceptTypes) {
                if (acceptType == null) {
                    acceptType = ac;
                } else {
                    acceptType += "," + ac;
                }
            }
            Limits(acceptType);
            // Returning true tells the web view that this client will answer filePathCallback,
            // either in onActivityResult or in cancelFilePathCallback.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                Log.e("WebView", "onProgressChanged");
                if (scrollBottom) {
                    scrollBottom = false;
                    if (mWebView != null) {
                        // The 1.5 s delay gives the loaded page time to lay out before
                        // document.body.scrollHeight is read.
                        mWebView.postDelayed(() -> reportScrollHeight(), 1500);
                    }
                }
            }
            // The placeholder image fades out over 200 ms once progress passes 90; fill-after
            // keeps it transparent until onAnimationEnd removes it from the layout.
            if (newProgress > 90 && iv_image != null) {
                if (iv_image.getVisibility() == View.VISIBLE) {
                    AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(200);
                    animation.setFillAfter(true);//动画结束时保存状态
                    animation.setFillBefore(false);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The view may already have been released by the time the animation
                            // ends, hence the null check.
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
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Once the page has history, the page's own title is shown; on the first page the
            // title passed in intent_extra wins, unless it is empty.
            if (mWebView.canGoBack()) {
                BrowserActivity.this.setTitle(title);
            } else {
                if (TextUtils.isEmpty(webTitle)) {
                    BrowserActivity.this.setTitle(title);
                } else {
                    BrowserActivity.this.setTitle(webTitle);
                }
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-screen frame serves as the loading view for video.
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        /* Show a custom view
         * */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // Hides the decor view with id 35, if there is one, before the video view is put on
            // top.
            getAllChildViews();
            showCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }


        private void reportScrollHeight() {
            if (mWebView != null) {
                // Runs script in the page that passes document.body.scrollHeight to getHeight on
                // the object registered as "android" in initView.
                mWebView.loadUrl("javascript:window.android.getHeight(document.body.scrollHeight);void(0)");
            }
        }
    }

    /**
     * 重写WebView顶层覆盖事件
     */
    public class NewWebView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every intercepted navigation marks the next article load as new, so onPageFinished
            // fetches the article state again.
            isRedirected = true;
            // A user who is not logged in is sent to login for any link, and the link itself is
            // never loaded.
            if (AppUtils.isLoggedIn()) {
                // Checks use contains, in this order, and the first match wins; a URL matching two
                // commands runs only the earlier one.
                if (url.contains("app://wechatShare")) {
                    mWebView.stopLoading();
                    String desc = "";
                    String rate = "";
                    // The share text comes from the launching extra: desc and rate from a HashMap,
                    // or product name and return rate from a ProductItem. Nothing is shared unless
                    // both are non-empty, but the link is still consumed.
                    Object intent_extra1 = BrowserActivity.this.getIntent().getSerializableExtra("intent_extra1");
                    if (intent_extra1 instanceof HashMap) {
                        HashMap<String, String> hashMap = (HashMap<String, String>) intent_extra1;
                        desc = hashMap.get("desc");
                        rate = hashMap.get("rate");
                    } else if (intent_extra1 instanceof ProductItem) {
                        ProductItem pro_item = (ProductItem) intent_extra1;
                        desc = pro_item.getProduct_name();
                        rate = pro_item.getReturn_rate();
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        if (!TextUtils.isEmpty(rate)) {
                            String desc_str = "产品:" + desc + "\n预计年化:" + rate;
                            url = url.substring(17);
                            String url_str = ApiConfig.getServerUrl(2) + "/process/invest?" + url;
                            String url_title = preferences.getString("name", "") + "邀请您签署合同";
                            WeChatShare.shareWebpage(url_title, desc_str, R.mipmap.ic_launcher_itrade, url_str, "only");
                        }
                    }
                    return true;
                } else if (url.contains("app://goProductDetails")) {
                    // Handled only when both product_type and product_id are present in the query;
                    // otherwise the link is swallowed with no effect.
                    HashMap<String, String> params = UrlBuilder.parseQueryParams(url);
                    if (params.containsKey("product_type") && params.containsKey("product_id")) {
                        String id = params.get("product_id");
                        String type = params.get("product_type");
                        ActivityNavigator.openProductDetailLegacyByType(activity, id, type);
                    }
                    return true;
                } else if (url.contains("app://goAuthentication") && !AppUtils.isLegalized()) {
                    ActivityNavigator.launchClass(activity, MyAuthentication.class);
                    return true;
                } else if (url.contains("app://goCustomer")) {
                    AppUtils.openCustomerService(activity);
                    return true;
                } else if (url.contains("app://goCourseList")) {
                    ActivityNavigator.launchClass(activity, CourseActivity.class);
                    return true;
                } else if (url.contains("app://goCourseDetails")) {
                    HashMap<String, String> params = UrlBuilder.parseQueryParams(url);
                    if (params.containsKey("course_id")) {
                        String courseId = params.get("course_id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", courseId);
                        bundle.putBoolean("intent_type", false);
                        bundle.putString("intent_data", "");
                        ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
                    }
                    return true;
                } else if (url.contains("app://goActivityDetails")) {
                    HashMap<String, String> params = UrlBuilder.parseQueryParams(url);
                    if (params.containsKey("activity_id")) {
                        String activityId = params.get("activity_id");
                        ActivityNavigator.openLiveDetails(activity, activityId);
                    }
                    return true;
                } else if (url.contains("app://goTouGuTongPay")) {
                    // Request codes 11000 and 11001 make onActivityResult reload the page when the
                    // opened screen returns RESULT_OK.
                    ActivityNavigator.startActivityForResult(activity, PayTouGuTongActivity.class, 11001);
                    return true;
                } else if (url.contains("app://shareBondOpenAccount")) {
                    OpenShare(true);
                    return true;
                } else if (url.contains("app://shareBankOpenAccount")) {
                    OpenShare(false);
                    return true;
                } else if (url.contains("app://setBrandInfo")) {
                    ActivityNavigator.startActivityForResult(activity, InstitutionsInfoActivity.class, 11000);
                    return true;
                } else if (url.contains("app://goBack")) {
                    // The page's own close command closes without asking listenAddCount again: a
                    // page that answers "1" would otherwise never be left.
                    BrowserActivity.super.finish();
                    return true;
                } else if (url.contains("app://goAppLogin") && !AppUtils.isLegalized()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Manner", 1);
                    ActivityNavigator.launchActivity(activity, LoginActivity.class, bundle);
                    return true;
                } else {
                    // Any other non-http scheme is given to the system as ACTION_VIEW; if no app
                    // can take it, the exception is logged and the link is still consumed. http
                    // and https links return false so the web view loads them itself.
                    if (!(url.startsWith("https") || url.startsWith("http"))) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Manner", 1);
                ActivityNavigator.launchActivity(activity, LoginActivity.class, bundle);
                return true;
            }
        }

        /**
         * Sets up the bottom bars and the content margin for each finished page, then refreshes
         * the menu so share and settings visibility follow the state set here.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            Log.e("onPageFinished", url);
            // Only article pages on the type-2 server, opened as TYPE2, get the bottom bar; a page
            // reached later that is not an article clears it again in the last branch.
            if (url.startsWith(ApiConfig.getServerUrl(2) + "/article_app") && type == TYPE2) {
                ll_bottom_type1.setVisibility(View.VISIBLE);
                int from = BrowserActivity.this.getIntent().getIntExtra("intent_extra2", 0);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.fl_content).getLayoutParams();
                // intent_extra2 of 2 shows the add-to-shop button with a 68 dp margin; any other
                // value shows the share/favorite bar with 49 dp, matching the heights used in
                // hideAddShopBtn.
                if (from != 2) {
                    showArticleSetting = true;
                    // isRedirected limits the article-state request to the first finish after a
                    // link or back press, so repeated finishes of the same page do not refetch.
                    if (isRedirected) {
                        getData();
                    }
                    isRedirected = false;
                    params.bottomMargin = ScreenUtils2.dpToPx(49.0F);
                } else {
                    ll_bottom_type1.setVisibility(View.GONE);
                    fl_bottom_btn.setVisibility(View.VISIBLE);
                    params.bottomMargin = ScreenUtils2.dpToPx(68.0F);
                }
            } else if (type == TYPE0 && pageStartUrl.contains("is_can_share=1")) {
                isShowShare = true;
            } else {
                ll_bottom_type1.setVisibility(View.GONE);
                ll_bottom_hide.setVisibility(View.INVISIBLE);
                fl_bottom_btn.setVisibility(View.GONE);
                marqueeView.stopFlipping();
                if (type == TYPE2) {
                    showArticleSetting = false;
                }
                // With the bottom bars gone, a margin of 0 lets the web content fill the frame.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.fl_content).getLayoutParams();
                params.bottomMargin = 0;
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * Passes video parameters to the X5 extension; when getX5WebViewExtension() is null, nothing
     * is set.
     */
    private void disableX5FullscreenFunc() {
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Builds the web view, adds it to fl_content and configures it; onCreate runs it before
     * initView.
     */
    private void initWebView() {
        try {
            // The SDK string is parsed, so a parse failure is caught and only skips the
            // hardware-acceleration flag.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mWebView = new X5WebView(activity);
        FrameLayout ll_content = findViewById(R.id.fl_content);
        ll_content.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        // Caching is turned off for loads (LOAD_NO_CACHE) even though the app cache is enabled and
        // given a path below.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabaseEnabled(true);
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());

        // Webview 添加自定义User-Agent
        String userAgent = webSetting.getUserAgentString() + " (itrade_android/" + DeviceInfo.getAppVersion(activity) + ")";
        webSetting.setUserAgent(userAgent);
        Log.d("userAgentString", webSetting.getUserAgentString());

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        disableX5FullscreenFunc();
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A translucent window format is set before the web view is created.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        initWebView();

        initView();
    }

    /**
     * Each call starts a new thread; all of them share the isOpen flag and stop only when
     * onDestroy clears it.
     */
    public void threadDate(final String typeA, final String sourceId) {
        Random random = new Random();
        thread = new Thread(() -> reportVisitLoop(random, typeA, sourceId));
        thread.start();
    }

    /**
     * 页面打开期间每5秒上报一次访问统计
     */
    private void reportVisitLoop(Random random, String typeA, String sourceId) {
        // The session id is a random number from 0 to 9999 written before the current
        // milliseconds, e.g. 42 and 1234567890123 give "421234567890123"; it stays the same for
        // every beat of this page.
        String sessionId = random.nextInt(10000) + String.valueOf(System.currentTimeMillis());
        while (isOpen) {
            // Both branches post the same event name, so typeA only has to be non-null.
            if (typeA.equals("1")) {
                onStatisticsAct("activity_broadcast_page:init:visit", sourceId, sessionId);
            } else {
                onStatisticsAct("activity_broadcast_page:init:visit", sourceId, sessionId);
            }
            try {
                // An interrupt is only logged, and the loop keeps going while isOpen is true.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opened with intent_extra2 of 2, the page shows only the add-to-shop button and hides share
     * and settings; otherwise it keeps the 49 dp margin for the share/favorite bar.
     */
    private void setShopAddBtn() {
        int from = getIntent().getIntExtra("intent_extra2", 0);
        if (from == 2) {
            showArticleSetting = false;
            isShowShare = false;
            hideAddShopBtn(true);
            btn_add_shop.setOnClickListener((view) -> onAddShopClick(view));
        } else {
            hideAddShopBtn(false);
        }
    }

    /**
     * Starts the add-to-shop screen with isAdd false, so FragmentContentActivity.HIDE_DIALOG is
     * passed as its intent_extra.
     */
    private void onAddShopClick(View view) {
        addShopArticle(false);
    }

    /**
     * Despite the name, true shows the add-to-shop frame (68 dp margin) and false hides it (49 dp
     * margin).
     */
    private void hideAddShopBtn(boolean isShow) {
        fl_bottom_btn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.fl_content).getLayoutParams();
        if (isShow) {
            params.bottomMargin = ScreenUtils2.dpToPx(68.0F);
        } else {
            params.bottomMargin = ScreenUtils2.dpToPx(49.0F);
        }
    }

    private void shareArticle() {
        if (jsFromExtra == null) return;
        String title_desc = jsFromExtra.get("desc");
        String sourceId = jsFromExtra.get("sourceId");
        String share_id = jsFromExtra.get("share_id");
        String share_img = jsFromExtra.get("share_img");
        String comments = jsFromExtra.get("comments");

        Log.d("sourceId", "onItemClick:" + sourceId);
        // Both targets send the same title, comments, thumbnail and article link; they differ only
        // in the "only" or "circle" mode and in the statistics event posted first.
        WeChatShare2.showShareDialog(activity, new WeChatShare2.ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                onStatistics("article_detail:send_to_friend:click", sourceId);
                WeChatShare.shareWebpageWithThumb(title_desc, comments,
                        R.mipmap.ico_bg_logo,
                        UrlBuilder.buildArticleUrlWithShare(sourceId, share_id),
                        "only", share_img);
            }

            @Override
            public void onShareWxQuan() {
                onStatistics("article_detail:share_to_zone:click", sourceId);
                WeChatShare.shareWebpageWithThumb(title_desc, comments,
                        R.mipmap.ico_bg_logo,
                        UrlBuilder.buildArticleUrlWithShare(sourceId, share_id),
                        "circle", share_img);
            }
        });
    }

    /*****************底部页面操作类型一**********************/
    @OnClick({R.id.ll_bottom_bu1,//添加进网店
            R.id.ll_bottom_bu2,//收藏
            R.id.ll_bottom_bu3,//分享
            R.id.iv_close,//关闭
    })
    public void OnClick(View view) {
        // Buttons of the TYPE2 article bar; the favorite branch reads jsFromExtra without a null
        // check, so the bar must only be visible once jsFromExtra is set.
        switch (view.getId()) {
            case R.id.ll_bottom_bu1:
                // A selected shop button means the article is already in the shop, so only a toast
                // is shown.
                if (!tv_but1.isSelected()) {
                    addShopArticle(true);
                } else {
                    showToast("已加入网店");
                }
                break;
            case R.id.ll_bottom_bu2:
                HashMap<String, String> map = new HashMap<>();
                map.put("article_id", jsFromExtra.get("sourceId"));
                // Sends the opposite of the current state; the button flips only in the success
                // callback, so a failed call leaves it unchanged.
                map.put("is_favor", tv_but2.isSelected() ? "false" : "true");
                activity.enqueueCall(RetrofitClient.getService(app.api.ApiService.class).updateArticleFavor(map), new ToastCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        tv_but2.setSelected(!tv_but2.isSelected());
                        onRefreshIco();
                    }
                });
                break;
            case R.id.ll_bottom_bu3:
                // Sharing requires checkLegalize to pass first.
                if (AppUtils.checkLegalize(activity)) {
                    shareArticle();
                }
                break;
            case R.id.iv_close:
                ll_bottom_hide.setVisibility(View.INVISIBLE);
                marqueeView.stopFlipping();
                break;
        }
    }

    /**
     * Keeps the favorite icon in step with tv_but2's selected state; call it after every
     * setSelected on that button.
     */
    public void onRefreshIco() {
        if (tv_but2.isSelected()) {
            tv_but2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_circle_collect_select, 0, 0);
        } else {
            tv_but2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_circle_collect_un_select, 0, 0);
        }
    }

    /**
     * Fetches the article's shop and favorite flags and its forward list, and fills the bottom bar
     * from them; onPageFinished and RESULT_FIRST_USER results call it.
     */
    private void getData() {
        if (jsFromExtra == null || !jsFromExtra.containsKey("sourceId")) {
            return;
        }
        String sourceId = jsFromExtra.get("sourceId");
        enqueueCall(RetrofitClient.getService(app.api.ApiService.class).getArticleDetail(sourceId), new ToastCallback<CircleData>() {
            @Override
            public void onResponse(CircleData circleData) {
                super.onResponse(circleData);
                // The server reports 1 for "in shop" and for "favorited"; any other value counts
                // as not selected.
                tv_but1.setSelected((circleData.getIs_exist_shop() == 1));
                if (tv_but1.isSelected()) {
                    tv_but1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_circle_shop_select, 0, 0);
                } else {
                    tv_but1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_circle_shop_un_select, 0, 0);
                }

                tv_but2.setSelected((circleData.getIs_favor() == 1));
                onRefreshIco();
                ArrayList list = circleData.getForward_info();
                // Flipping stops before the adapter is replaced; an empty or missing list leaves
                // the marquee bar invisible.
                marqueeView.stopFlipping();
                if (list != null && list.size() != 0) {
                    ll_bottom_hide.setVisibility(View.VISIBLE);
                    MultiItemTypeAdapter marqueeAdapter = new MultiItemTypeAdapter(activity, list);
                    marqueeAdapter.addItemViewDelegate(new MultiDelegateCircleAdapter(activity));
                    marqueeView.setAdapter(marqueeAdapter);
                    marqueeView.startFlipping();
                } else {
                    ll_bottom_hide.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * On API 19 and later with a live web view, closing waits for the page: listenAddCount() runs
     * and finishUnlessOne decides asynchronously, so this call returns before anything is closed.
     */
    @Override
    public void finish() {
        if (Build.VERSION.SDK_INT >= 19) {
            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:listenAddCount()", s -> finishUnlessOne(s));
                return;
            }
        }
        super.finish();
    }

    /**
     * Calls super.finish directly; calling finish() here would ask the page again.
     */
    private void finishUnlessOne(String jsResult) {
        if (!"1".equals(jsResult)) {
            super.finish();
        }
    }

    /*************file选择器******************/
    public void Limits(String acceptType) {
        String[] params = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(params, new PermissionCallback() {
            @Override
            public void denied(List<String> permissions) {
                cancelFilePathCallback();
                AppUtils.showToast("你需要获取相机权限");
            }

            @Override
            public void granted() {
                take(acceptType);
            }
        });
    }

    /**
     * Answers and clears both kinds of upload callback, so the next file input starts from a clean
     * state.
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
     * Where a camera app is asked to write its photo; used as the upload result when the chooser
     * returns no data.
     */
    private Uri imageUri;

    private void take(String acceptType) {
        // The target file lives in a "MyApp" folder under the public Pictures directory, named
        // from the current milliseconds: "IMG_<millis>.jpg" for image inputs, "file_<millis>" with
        // no extension for others.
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

        List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One capture intent per installed camera activity, each pinned to its component and told
        // to write to imageUri; they appear alongside the content picker in the chooser.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }

        final Intent chooserIntent;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (acceptType.contains("image")) {
            i.setType("image/*");
        } else {
            i.setType("*/*");
        }
        chooserIntent = Intent.createChooser(i, "文件选择器");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                // result feeds only the single-Uri callback; the array callback below reads the
                // intent again.
                Uri result = (intent == null ? null : intent.getData());
                if (mUploadCallbackAboveL != null) {
                    // A camera that wrote to EXTRA_OUTPUT may return no intent, so imageUri is
                    // taken as the captured file.
                    if (intent == null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                        mUploadCallbackAboveL = null;
                    } else {
                        ClipData clipData = intent.getClipData();
                        Uri[] results = null;
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        // A data string takes precedence over the clip items; e.g. clip items [a,
                        // b] and data "c" deliver only [c]. With neither present, imageUri is
                        // sent.
                        String data = intent.getDataString();
                        if (data != null)
                            results = new Uri[]{Uri.parse(data)};
                        if (results == null)
                            results = new Uri[]{imageUri};
                        mUploadCallbackAboveL.onReceiveValue(results);
                        mUploadCallbackAboveL = null;
                    }
                } else if (mUploadMessage != null) {
                    if (result == null) {
                        mUploadMessage.onReceiveValue(imageUri);
                        mUploadMessage = null;
                    } else {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }
                }
            } else if (requestCode == 11000 || requestCode == 11001) {
                mWebView.reload();
            } else if (requestCode == 11002) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            getData();
        } else {
            // Any other result, cancellation included, answers pending upload callbacks with null.
            cancelFilePathCallback();
        }
    }

    /*
     *************************************************************************
     * 横向全屏支持
     ****************************************************************************************/
    private View myVideoView;
    /**
     * Black frame that holds the video view over the whole window while in full screen.
     */
    private FrameLayout myNormalView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Only one custom view at a time: a second request is dismissed at once through its own
     * callback. The view goes into a black frame on the decor view and the screen turns to
     * landscape.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (myVideoView != null) {
            callback.onCustomViewHidden();
            return;
        }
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
     * Undoes showCustomView: removes the frame, tells the player it is hidden, returns to portrait
     * and gives focus back to the web view; doing nothing when no custom view is shown makes
     * repeated calls harmless.
     */
    private void hideCustomView() {
        if (myVideoView == null) {
            return;
        }
        showLoding("");
        FrameLayout normalView = (FrameLayout) getWindow().getDecorView();
        normalView.removeView(myNormalView);
        myNormalView = null;
        myVideoView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        changeWindow(true);
        hide();
        mWebView.requestFocusFromTouch();
    }

    private void changeWindow(boolean isShow) {
        if (isShow) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The 200 ms delay lets the new configuration lay out before the view with id 35 is hidden
        // again.
        mWebView.postDelayed(this::onConfigChangedDelayed, 200);
    }

    private void onConfigChangedDelayed() {
        getAllChildViews();
    }

    /**
     * Hides the decor view with id 35, if one exists; called after configuration changes and
     * before showing a custom view.
     */
    private void getAllChildViews() {
        View view = getWindow().getDecorView();
        View vv = view.findViewById(35);
        if (vv != null) {
            vv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu_item1 is share, menu_item2 opens the circle settings, and any other item toggles
        // the product favorite.
        if (item.getItemId() == R.id.menu_item1) {
            if (type == TYPE0) {
                // TYPE0 first calls the page's wechatShareAppConfig(); only when that does not
                // answer "1" is the current URL shared with the toolbar title.
                mWebView.evaluateJavascript("javascript:wechatShareAppConfig()", s -> shareLinkUnlessOne(s));
            } else {
                onRightClick();
            }
        } else if (item.getItemId() == R.id.menu_item2) {
            ActivityNavigator.launchClass(activity, FriendsCircleSetting.class);
        } else {
            // The cast assumes intent_extra1 holds a ProductItem; a null extra skips the favorite
            // request.
            ProductItem pro_item = (ProductItem) getIntent().getSerializableExtra("intent_extra1");
            if (pro_item != null) {
                BodyFinance bodyFinance = new BodyFinance();
                // The request sends the opposite of the item's current favorite flag.
                bodyFinance.setIs_favor(!pro_item.isIs_favor());
                bodyFinance.setProduct_id(pro_item.getProduct_id());
                bodyFinance.setProduct_type(pro_item.getProduct_type());
                enqueueCall(RetrofitClient.getService(app.api.ApiService.class).favorFinance(bodyFinance), new ToastCallback<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        super.onResponse(response);
                        if (bodyFinance.getIs_favor()) {
                            isIs_favor = true;
                            pro_item.setIs_favor(true);
                            AppUtils.showToast("收藏成功");
                        } else {
                            pro_item.setIs_favor(false);
                            AppUtils.showToast("取消成功");
                        }
                        // The updated item is written back into the activity's intent, so the next
                        // toggle reads the new flag.
                        getIntent().putExtra("intent_extra1", pro_item);
                        invalidateOptionsMenu();
                    }
                });
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_item1);
        menuItem.setTitle("分享");
        // Visibility comes from isShowShare, showArticleSetting and isIs_favor, so these must be
        // set before invalidateOptionsMenu runs.
        menuItem.setVisible(isShowShare);
        if (type == TYPE1) {
            menuItem.setIcon(R.mipmap.ico_share);
        } else {
            menuItem.setIcon(R.mipmap.module_webview_ic_share);
        }
        MenuItem menuItem2 = menu.findItem(R.id.menu_item2);
        menuItem2.setTitle("菜单");
        menuItem2.setIcon(R.mipmap.ic_circle_setting);
        menuItem2.setVisible(showArticleSetting);
        MenuItem menuItem3 = menu.findItem(R.id.menu_item3);
        menuItem3.setTitle("收藏");
        if (isIs_favor != null) {
            menuItem3.setIcon(isIs_favor ? R.mipmap.ic_pro_fav_ : R.mipmap.ic_pro_fav);
        }

        menuItem3.setVisible(isIs_favor != null);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A back press counts as a new navigation, so the next finished article page
                // fetches its state again.
                isRedirected = true;
                // Back first leaves video full screen, then steps back in history (asking
                // listenAddCount on API 19 and later), and only then closes.
                if (myVideoView != null) {
                    hideCustomView();
                } else if (mWebView.canGoBack()) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        mWebView.evaluateJavascript("javascript:listenAddCount()", s -> goBackUnlessOne(s));
                    } else {
                        mWebView.goBack();
                    }
                } else {
                    finish();
                }
                // Back is always consumed here, so the default handler never closes the activity
                // directly.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like finishUnlessOne: an answer of "1" from listenAddCount keeps the current page.
     */
    private void goBackUnlessOne(String jsResult) {
        if (!"1".equals(jsResult)) {
            mWebView.goBack();
        }
    }

    /**
     * The web view is destroyed before the reference is cleared, and clearing isOpen ends any
     * heartbeat loop started by threadDate.
     */
    @Override
    public void onDestroy() {
        mWebView.destroy();
        isOpen = false;
        mWebView = null;
        super.onDestroy();
    }

    /*右顶弹出框**********************************************************/
    public void onRightClick() {
        // Reads the launching intent captured in initView; extra_hashMap keeps its last value when
        // the extra is not a HashMap.
        Object intent_extra1 = intent.getSerializableExtra("intent_extra1");
        if (intent_extra1 instanceof HashMap) {
            extra_hashMap = (HashMap<String, String>) intent_extra1;
        }

        // The share action only goes ahead for a logged-in user.
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }

        if (type == TYPE5 || type == TYPE6) {
            // TYPE5 shares the bond account-opening info and TYPE6 the bank one.
            OpenShare(type == TYPE5);
        } else if (type == TYPE7) {
            String title_desc;
            // Title fallback: the passed title, then the toolbar text, then a fixed default; the
            // sender name defaults to "XXX" when none is stored.
            if (TextUtils.isEmpty(webTitle)) {
                title_desc = tv_title.getText().toString();
            } else {
                title_desc = webTitle;
            }
            if (TextUtils.isEmpty(title_desc)) {
                title_desc = "iTrade工作平台";
            }
            String name = AppUtils.getCollectPrefs().getString("name", "XXX");
            weChaShareLinkAll(mWebView.getUrl(), title_desc, String.format("%s分享给你了一份产品视频", name), "");
        } else if (type == TYPE1 || type == TYPE9) {
            // TYPE1 and TYPE9 need both shareUrl and share_icon in the extra; if either is empty,
            // nothing is shown.
            if (extra_hashMap == null) return;
            if (TextUtils.isEmpty(extra_hashMap.get("shareUrl"))) {
                return;
            }
            if (TextUtils.isEmpty(extra_hashMap.get("share_icon"))) {
                return;
            }
            WeChatShare2.showShareDialog(activity, new WeChatShare2.ShareTargetListener() {
                @Override
                public void onShareWxFriend() {
                    // Only TYPE1 posts a statistics event before sharing.
                    if (type == TYPE1) {
                        onStatistics("discount_product_list:send_to_friend_button:click", null);
                    }
                    WeChatShare.shareWebpageWithThumb(extra_hashMap.get("shareTitle"),
                            extra_hashMap.get("shareDesc"), 0,
                            extra_hashMap.get("shareUrl"), "only", extra_hashMap.get("share_icon"));
                }

                @Override
                public void onShareWxQuan() {
                    if (type == TYPE1) {
                        onStatistics("discount_product_list:send_to_zone_button:click", null);
                    }
                    WeChatShare.shareWebpageWithThumb(extra_hashMap.get("shareTitle"),
                            extra_hashMap.get("shareDesc"), 0,
                            extra_hashMap.get("shareUrl"), "circle", extra_hashMap.get("share_icon"));
                }
            });
        } else {
            // Every other type shares the article, which does nothing unless jsFromExtra was built
            // for TYPE2.
            shareArticle();
        }
    }


    /**
     * 上报页面访问统计
     */
    public void onStatisticsAct(String eventName, String eventDataId, String mSession) {
        // intent_track is optional; when present, its parent_id, parent_event and proType entries
        // are renamed to parent_page_data_id, parent_event_name and product_type.
        HashMap<String, String> p = (HashMap<String, String>) getIntent().getSerializableExtra("intent_track");
        SharedPreferences sp = AppUtils.getCollectPrefs();
        HashMap<String, String> tracks = new HashMap<>();
        tracks.put("event_name", eventName);
        tracks.put("event_data_id", eventDataId);
        tracks.put("session_id", mSession);
        if (p != null) {
            if (p.containsKey("parent_id")) {
                tracks.put("parent_page_data_id", p.get("parent_id"));
            }
            if (p.containsKey("parent_event")) {
                tracks.put("parent_event_name", p.get("parent_event"));
            }
            if (p.containsKey("proType")) {
                tracks.put("product_type", p.get("proType"));
            }
        }

        tracks.put("app_name_enum", "itrade_android");
        tracks.put("operator_system", "Android");
        // The stored "code" preference is sent as introduce_code, or "" when missing.
        tracks.put("introduce_code", sp.getString("code", ""));
        tracks.put("phone_model", DeviceInfo.getPhoneModel());
        tracks.put("operator_system_verison", DeviceInfo.getSystemVersion());
        tracks.put("device", DeviceInfo.getDevice());
        tracks.put("app_version", DeviceInfo.getAppVersion(this));

        // The call is queued with a null callback, so the heartbeat's response is not handled
        // here.
        enqueueCall(RetrofitClient.getService(app.api.ApiService.class).postHeartBeat(tracks), null);
    }

    private void getAnnouncement(String id) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAnnouncementDetail(id), new ToastCallback<Announcement>() {
            @Override
            public void onResponse(Announcement announcement) {
                super.onResponse(announcement);
                if (announcement != null) {
                    // The page and title change only when the announcement has both a URL and a
                    // title; otherwise the TYPE4 page stays blank.
                    if (!TextUtils.isEmpty(announcement.getUrl()) && !TextUtils.isEmpty(announcement.getTitle())) {
                        pageStartUrl = announcement.getUrl();
                        mWebView.loadUrl(pageStartUrl);
                        webTitle = announcement.getTitle();
                        BrowserActivity.this.setTitle(webTitle);
                    }
                }
            }
        });
    }

    public void OpenShare(boolean isBond) {
        MyAdvisorByLogin mLoginUser = AppUtils.getLoginAdvisor();
        // The bond or bank share info comes from the logged-in advisor; a null entry shows no
        // dialog.
        Share_Info shareInfo = isBond ? mLoginUser.getItrade_bond_open_account_share_info()
                : mLoginUser.getItrade_bank_open_account_share_info();
        if (shareInfo == null) {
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
     * Shared link dialog: the friend target uses mode "only", the circle target "circle", with the
     * same title, description, link and icon.
     */
    private void weChaShareLinkAll(String link, String title_desc, String webPageDesc, String share_icon) {
        WeChatShare2.showShareDialog(activity, new WeChatShare2.ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                WeChatShare2.shareLink(title_desc, webPageDesc, link, share_icon, "only");
            }

            @Override
            public void onShareWxQuan() {
                WeChatShare2.shareLink(title_desc, webPageDesc, link, share_icon, "circle");
            }
        });
    }

    /**
     * Opens the add-to-shop screen for the current article with request code 11002, whose
     * RESULT_OK makes this activity pass the result on and finish.
     */
    public void addShopArticle(boolean isAdd) {
        Object intent_extra1 = getIntent().getSerializableExtra("intent_extra1");
        HashMap<String, String> hashMap = null;
        if (intent_extra1 instanceof HashMap) {
            hashMap = (HashMap<String, String>) intent_extra1;
        }

        if (jsFromExtra == null) return;
        NewCircle newCircle = new NewCircle();
        newCircle.setId(jsFromExtra.get("sourceId"));
        newCircle.setTitle(jsFromExtra.get("desc"));
        newCircle.setHead_img(jsFromExtra.get("share_img"));
        newCircle.setComments(jsFromExtra.get("comments"));
        // The comments taken from jsFromExtra are always replaced: by the launching extra's
        // comments when present, otherwise by "".
        if (hashMap != null && hashMap.containsKey("comments")) {
            newCircle.setComments(hashMap.get("comments"));
        } else {
            newCircle.setComments("");
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", newCircle);
        // isAdd true comes from the bottom-bar button; false comes from the standalone add-to-shop
        // button and passes HIDE_DIALOG instead.
        if (isAdd) {
            bundle.putBoolean("intent_extra", true);
        } else {
            bundle.putBoolean("intent_extra", FragmentContentActivity.HIDE_DIALOG);
        }

        ActivityNavigator.startActivityWithRequest(activity, AddCircleArticleActivity.class, bundle, 11002);
    }

    /**
     * Callback for wechatShareAppConfig(): any answer other than "1" shares the current URL with
     * the toolbar title and no description or icon.
     */
    private void shareLinkUnlessOne(String jsResult) {
        if (!"1".equals(jsResult)) {
            String url = mWebView.getUrl();
            String content = tv_title.getText().toString();
            weChaShareLinkAll(url, content, "", "");
        }
    }
}
