package app.links;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalmevan.MxBaseApp;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.MyAdvisorByLogin;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;

import app.common2.AppConfig;
import app.converter.GsonHolder;

/**
 * App-wide static helpers: toasts and text checks, the two preference files (the session in
 * "CollectData", written by the login screens and AdvisorViewModel; the domain and first-run flags
 * in "DomainData"), the login / real-name (legalize) / VIP gates, customer service, the policy
 * pages and event tracking.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /** Session file: login flags and tokens, advisor fields, "USER" (the advisor as JSON). */
    public static final String COLLECT_PREFS = "CollectData";
    /** Device-wide file: the server "domain", push token, first-run guide flags. */
    public static final String DOMAIN_PREFS = "DomainData";

    /** ARouter paths of the login screen and of the real-name authentication screen. */
    public static final String LOGIN_PATH = "/app/LoginActivity";
    public static final String LEGALIZE_PATH = "/app/MyAuthentication";

    public static Context getAppContext() {
        return MxBaseApp.getInstance();
    }

    // ------------------------------------------------------------ toasts, text

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg) || getAppContext() == null) {
            return;
        }
        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String msg) {
        showToast(msg);
    }

    public static void printLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Leaves the view as it is when the text is null or empty.
     */
    public static void setTextIfNotEmpty(String text, TextView view) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * A collection also has to hold at least one element.
     */
    public static boolean isNotNull(Object value) {
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        return value != null;
    }

    /**
     * True for the envelope's success code "1" and for "true" (any case).
     */
    public static boolean isTrueString(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * "150" and "150.00" give 150; null, empty or unparsable text gives 0.
     */
    public static int parseIntSafe(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A message fit for the user: network failures get a fixed text, anything else its own message.
     */
    public static String getErrorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            return "请求失败，请稍后重试";
        }
        return e.getMessage();
    }

    public static void loadImage(String url, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    // ------------------------------------------------------------ preferences

    public static SharedPreferences getCollectPrefs() {
        return getAppContext().getSharedPreferences(COLLECT_PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return getCollectPrefs();
    }

    public static SharedPreferences getDomainPrefs() {
        return getAppContext().getSharedPreferences(DOMAIN_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The advisor that AdvisorViewModel.fetchLogin stored under "USER"; an empty one before that.
     */
    public static MyAdvisorByLogin getLoginAdvisor() {
        String json = getCollectPrefs().getString("USER", "");
        MyAdvisorByLogin advisor = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                advisor = GsonHolder.getGson().fromJson(json, MyAdvisorByLogin.class);
            } catch (RuntimeException e) {
                Log.w(TAG, "stored advisor unreadable", e);
            }
        }
        return advisor != null ? advisor : new MyAdvisorByLogin();
    }

    // ------------------------------------------------------------ gates

    /** Set to true by the login screens on success. */
    public static boolean isLoggedIn() {
        return getCollectPrefs().getBoolean(AppConfig.loginEvent, false);
    }

    public static boolean isLegalized() {
        return getCollectPrefs().getBoolean(AppConfig.legalizeKey, false);
    }

    public static boolean isVip() {
        return getCollectPrefs().getBoolean(AppConfig.vipKey, false);
    }

    /**
     * True when logged in; otherwise opens the login screen and returns false.
     */
    public static boolean ensureLoggedIn() {
        if (isLoggedIn()) {
            return true;
        }
        openLogin();
        return false;
    }

    public static boolean isReady() {
        return ensureLoggedIn();
    }

    /**
     * True when logged in; otherwise asks first and opens the login screen on confirm.
     */
    public static boolean ensureLoggedInWithDialog(Activity activity) {
        if (isLoggedIn()) {
            return true;
        }
        if (!canShowDialog(activity)) {
            openLogin();
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage("请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", (dialog, which) -> openLogin())
                .show();
        return false;
    }

    /**
     * True when the account passed real-name authentication; otherwise opens the authentication
     * screen and returns false.
     */
    public static boolean ensureLegalized() {
        if (isLegalized()) {
            return true;
        }
        openLegalize();
        return false;
    }

    /**
     * True when legalized; otherwise asks first and opens the authentication screen on confirm.
     */
    public static boolean ensureLegalizedWithDialog(Activity activity) {
        if (isLegalized()) {
            return true;
        }
        if (!canShowDialog(activity)) {
            openLegalize();
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage("您还未完成实名认证，认证后才可使用此功能")
                .setNegativeButton("取消", null)
                .setPositiveButton("去认证", (dialog, which) -> openLegalize())
                .show();
        return false;
    }

    /**
     * Login first (opens the login screen when logged out), then real-name authentication (asks
     * and opens the authentication screen when missing). True only when both hold.
     */
    public static boolean checkLegalize(Context context) {
        if (!ensureLoggedIn()) {
            return false;
        }
        if (isLegalized()) {
            return true;
        }
        if (context instanceof Activity) {
            return ensureLegalizedWithDialog((Activity) context);
        }
        openLegalize();
        return false;
    }

    public static boolean checkAccess(Activity activity) {
        return checkLegalize(activity);
    }

    private static boolean canShowDialog(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    private static void openLogin() {
        Navigator.navigate(LOGIN_PATH);
    }

    private static void openLegalize() {
        Navigator.navigate(LEGALIZE_PATH);
    }

    // ------------------------------------------------------------ customer service, pages

    /**
     * Customer service identifies the user by the stored advisor id, so it needs a login.
     */
    public static boolean isServiceAvailable() {
        return ensureLoggedIn();
    }

    public static boolean canOpenService() {
        return isServiceAvailable();
    }

    public static void openCustomerService(Activity activity) {
        Navigator.openCustomerService(activity);
    }

    public static void openService(Activity activity) {
        openCustomerService(activity);
    }

    public static void openTermsOfUse() {
        Navigator.openBrowserNewRoute("使用条款", AppConfig.getServerUrl(AppConfig.typeBadlands) + "/termsOfUse");
    }

    public static void openPrivacyPolicy() {
        Navigator.openBrowserNewRoute("保密协议", AppConfig.getServerUrl(AppConfig.typeBadlands) + "/privacyPolicy");
    }

    // ------------------------------------------------------------ refresh, tracking

    public static void finishRefresh(RefreshLayout layout) {
        if (layout != null) {
            layout.finishRefresh();
        }
    }

    /**
     * Ends whichever of refresh and load-more is running.
     */
    public static void stopRefreshOrLoad(RefreshLayout layout) {
        if (layout == null) {
            return;
        }
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    /**
     * The screen's own event report (BaseActivity.onStatistics) where there is one, else the
     * analytics SDK.
     */
    public static void trackEvent(Context context, String event, String param) {
        String value = param == null ? "" : param;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).onStatistics(event, value);
        } else if (context != null) {
            MobclickAgent.onEvent(context, event, value);
        }
    }
}
