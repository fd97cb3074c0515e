/*
 * Static helpers that start the app's screens. Each builds a Bundle under shared "intent_*" keys
 * and hands it to one of two launch paths. launchNewTask adds FLAG_ACTIVITY_NEW_TASK so any
 * Context can start a screen. startActivityWithRequest and startFragmentActivityForResult copy the
 * caller's "intent_track" extra through addTrackExtras and treat a request code of -1 as a plain
 * start. handleAction and the product openers choose the screen from an action type or product
 * type; the product openers first call AppUtils.checkLegalize and stop when it returns false.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.chat.Chat_bcActivity;
import com.prinotor.itrade.api.bean.jsonbean.StatementBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.prinotor.itrade.ui.view.NewPdfActivity;
import com.prinotor.itrade.utils.MyApplication;
import com.valvivo.itradeent.activity.VideoActivity;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.live.LiveDetailsActivity;
import com.valvivo.itradeent.product2.FundDetailActivity;
import com.valvivo.itradeent.product2.PrdWebTypeActivity;
import com.valvivo.itradeent.product2.ProHouseInfoActivity;
import com.valvivo.itradeent.product2.ProOtherInfoActivity;
import com.valvivo.itradeent.shoppro.CardEditDetailsActivity;
import com.valvivo.itradeent.study.StudyActivityHomeActivity;
import com.valvivo.itradeent.study.StudyCourseHomeActivity;
import com.valvivo.itradeent.study.StudyCourseListActivity;
import com.valvivo.itradeent.study.StudyLiveHomeActivity;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.tencent.live.LiveActivity;
import com.tencent.live.TCScreenAnchorActivity;
import com.tencent.live.TcBaseLiveActivity;
import com.tencent.x5.BrowserActivity;
import com.tencent.x5.BrowserNewActivity;

import app.permission.PermissionCallback;
import app.ui.callback.ItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dialog.DialogHelper;

import app.links.Navigator;
import app.links.AppUtils;

public class ActivityNavigator {


    /**
     * Title and data are added only when present, so the browser screen may find "intent_extra" or
     * "intent_extra1" missing. Starting through launchNewTask lets callers pass an application or
     * service Context, but this path copies no tracking extra.
     */
    public static void openWebPage(Context context,
                                   int actionType,
                                   String title,
                                   String url,
                                   Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", actionType);
        bundle.putString("intent_data", url);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("intent_extra", title);
        }
        if (data != null) {
            bundle.putSerializable("intent_extra1", data);
        }
        launchNewTask(context, BrowserActivity.class, bundle);
    }

    public static void openBrowserPage(Context context, String title, String url) {
        // Passes a fixed action type and no extra data. An empty title means no "intent_extra" key
        // is set.
        openWebPage(context, 1625, title, url, null);
    }


    /**
     * Opens the PDF screen for a result with fixed flags. Title and URL are filled in only when
     * data is a StatementBean; for any other Serializable the screen gets the object under
     * "intent_extra3" but no "intent_title" or "intent_url".
     */
    public static void openStatementPdf(Activity activity, boolean result, Serializable data, int requestCode) {
        Bundle bunlde = new Bundle();
        bunlde.putSerializable("intent_extra3", data);   //对账单实体
        bunlde.putBoolean("intent_data", result);
        bunlde.putBoolean("intent_extra", true);
        bunlde.putBoolean("intent_extra1", false);
        if (data instanceof StatementBean) {
            StatementBean stBean = (StatementBean) data;
            bunlde.putString("intent_title", stBean.getTitle());
            bunlde.putString("intent_url", stBean.getStatement_doc_url());
        }
        // Puts an explicit null, so the "intent_type" key is present but carries no log number,
        // unlike openPdf, which puts the caller's logNo there.
        bunlde.putString("intent_type", null);
        bunlde.putInt("intent_extra2", 1);
        startActivityWithRequest(activity, NewPdfActivity.class, bunlde, requestCode);
    }

    /**
     * Goes through launchActivity, so it starts without a request code and carries the current
     * screen's "intent_track" extra along.
     */
    public static void openPdf(BaseActivity context, String title, String url, String logNo, boolean isTitle, boolean hasStatement) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", url);     //pdf文件在服务器上的地址
        bundle.putString("intent_type", logNo);
        bundle.putBoolean("intent_extra", isTitle);
        bundle.putBoolean("intent_extra1", hasStatement);
        launchActivity(context, NewPdfActivity.class, bundle);
    }

    /**
     * Same extras as openPdf, but the fragment itself starts the screen, so the result comes back
     * to the fragment's onActivityResult.
     */
    public static void openPdfForResult(BaseFragment fragment, String title, String url, String logNo, boolean isTitle, boolean hasStatement, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", url);     //pdf文件在服务器上的地址
        bundle.putString("intent_type", logNo);
        bundle.putBoolean("intent_extra", isTitle);
        bundle.putBoolean("intent_extra1", hasStatement);
        startFragmentActivityForResult(fragment, NewPdfActivity.class, bundle, requestCode);
    }


    /**
     * Always sets "intent_extra1" to true; openWebNewForResult lets the caller choose that flag
     * and get a result. Like openWebPage, it runs in a new task and copies no tracking extra.
     */
    public static void openWebNew(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);       //标题
        bundle.putString("intent_url", url);
        bundle.putBoolean("intent_extra1",true);
        launchNewTask(context, BrowserNewActivity.class, bundle);
    }

    public static void openWebNewForResult(BaseActivity context, String title, String url, boolean hint, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);       //标题
        bundle.putString("intent_url", url);
        bundle.putBoolean("intent_extra1", hint);
        startActivityWithRequest(context, BrowserNewActivity.class, bundle, requestCode);
    }

    public static void openWebNewLegacy(Context context, String title, int type, String url) {
        openWebNew(context, title, url);
    }

    /**
     * A non-empty jump URL wins over the action type, so a bean with both a URL and type 100 opens
     * the browser, not the course home. Otherwise the type picks the screen, and types other than
     * 100, 102, 103, 104, 115, 116, 117 and 118 start nothing.
     */
    public static void handleAction(Activity context, BaseActionBean baseActionBean) {
        String jumpWebUrl = baseActionBean.getAction_jumpWeb_url();
        if (!TextUtils.isEmpty(jumpWebUrl)) {
            openBrowserPage(context, "", jumpWebUrl);
        } else {
            switch (baseActionBean.getAction_type()) {
                case 100:
                    //课程首页
                    launchClass(context, StudyCourseHomeActivity.class);
                    break;
                case 102: {
                    //课程详情
                    openCourseDetails(context, String.valueOf(baseActionBean.getAction_id()));
                    break;
                }
                // Types 103 and 104 share one list screen and pass the whole bean under
                // "intent_data", rather than only its id.
                case 103:
                case 104:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", baseActionBean);
                    launchActivity(context, StudyCourseListActivity.class, bundle);
                    break;
                //直播首页
                case 115:
                    launchClass(context, StudyLiveHomeActivity.class);
                    break;
                //活动首页
                case 116:
                    launchClass(context, StudyActivityHomeActivity.class);
                    break;
                // Types 117 and 118 lead to the same live details screen, with the numeric id
                // turned into a string.
                case 117:
                case 118:
                    //直播详情
                    openLiveDetails(context, String.valueOf(baseActionBean.getAction_id()));
                    break;
            }
        }
    }


    /**
     * Returns the given bundle with the current intent's "intent_track" value added when that key
     * is present, creating a bundle if needed. With no bundle and no tracking key it returns null,
     * which is why both start methods test for null before putExtras. The activity must be
     * non-null, so a fragment caller has to be attached.
     */
    private static Bundle addTrackExtras(Activity activity, Bundle bundle) {
        Bundle recDataBundle = activity.getIntent().getExtras();
        if (recDataBundle != null && recDataBundle.containsKey("intent_track")) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("intent_track", recDataBundle.getSerializable("intent_track"));
        }
        return bundle;
    }

    /**
     * Reads "intent_track" straight from the intent and sets it only when non-null; launchActivity
     * then runs addTrackExtras on the same bundle too.
     */
    public static void openLiveDetails(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_id", id);
        Serializable trackerData = activity.getIntent().getSerializableExtra("intent_track");
        if (trackerData != null) {
            bundle.putSerializable("intent_track", trackerData);//埋点统计
        }
        launchActivity(activity, LiveDetailsActivity.class, bundle);
    }

    public static void logEvent(Activity activity, String contextName, String eventId) {
        Navigator.openOrderDetail(eventId, contextName);
    }


    /**
     * ACTION_CALL places the call directly instead of opening the dialer, so it needs CALL_PHONE.
     * The intent starts only from granted(), and a denial ends silently with no message.
     */
    public static void dialPhone(final BaseActivity activity, final String phone) {
        activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new PermissionCallback() {
            @Override
            public void granted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                activity.startActivity(intent);
            }

            @Override
            public void denied(List<String> deniedPermissions) {
            }
        });
    }



    /**
     * Unlike openLiveDetails, the tracking extra comes only through addTrackExtras on the
     * fragment's host activity.
     */
    public static void openLiveDetailsForResult(BaseFragment fragment, String id, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_id", id);
        startFragmentActivityForResult(fragment, LiveDetailsActivity.class, bundle, requestCode);
    }

    /**
     * Starts the chat screen on the given context with no new-task flag, so callers should pass an
     * Activity context. The extras are not run through addTrackExtras.
     */
    public static void openChat(Context context, String tag, String title) {
        Intent i = new Intent(context, Chat_bcActivity.class);
        i.putExtra("intent_data", tag);
        i.putExtra("intent_extra1", title);
        context.startActivity(i);
    }

    /**
     * The course id goes under the plain key "id", not under "intent_id" as the other detail
     * screens use.
     */
    public static void openCourseDetails(Context context, String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        launchNewTask(context, CourseDetailsActivity.class, b);
    }

    /**
     * Builds the support chat settings and starts the chat from the application instance. The user
     * id comes from the "id" entry of AppUtils.getCollectPrefs() and falls back to an empty string
     * when none is stored.
     */
    public static void openCustomerService(Context mContext) {
        Information information = new Information();
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        information.setUid(AppUtils.getCollectPrefs().getString("id", ""));
        information.setArtificialIntelligence(false);
        information.setArtificialIntelligenceNum(2);
        //启动语音功能
        information.setUseVoice(true);
        information.setUseRobotVoice(false);
        //用来接入初始化模式
        information.setInitModeType(3);
        //进入人工服务关键字
        Set<String> transferKeyWord = new HashSet<String>();
        transferKeyWord.add("转人工");
        transferKeyWord.add("人工");
        transferKeyWord.add("人工客服");
        information.setTransferKeyWord(transferKeyWord);
        information.setTranReceptionistFlag(0);
        information.setShowSatisfaction(true);
        information.setShowSatisfaction(true);
        SobotApi.startSobotChat(MyApplication.getInstance(), information);
    }

    /**
     * While a push is already running (TcBaseLiveActivity.isHasPush), it only shows a toast and
     * returns. Otherwise DialogHelper.init must run before createListDialog. From API 21 the list
     * offers starting a live stream and a screen demonstration; below API 21 it offers only the
     * live stream.
     */
    public static void showLiveOptions(final Context context, final String data) {
        if (TcBaseLiveActivity.isHasPush) {
            Toast.makeText(context, "正在直播..", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogHelper.init(context);
        if (Build.VERSION.SDK_INT >= 21) {
            List<CharSequence> list = new ArrayList<>();
            list.add("发起直播");
            list.add("屏幕演示");
            DialogHelper.createListDialog(list, new ItemClickListener() {
                @Override
                public void onItemClick(CharSequence charSequence, int position) {
                    // Position 0 opens LiveActivity with "intent_extra" false; position 1 opens
                    // TCScreenAnchorActivity with it true. Both carry the same data string.
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", data);
                        bundle.putBoolean("intent_extra", false); //判断在开始直播之前是否需要屏幕分享
                        ActivityNavigator.launchNewTask(context, LiveActivity.class, bundle);
                    } else if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", data);
                        bundle.putBoolean("intent_extra", true);
                        ActivityNavigator.launchNewTask(context, TCScreenAnchorActivity.class, bundle);
                    }
                }
            }).setCancelable(true, true).show();
        } else {
            List<CharSequence> list = new ArrayList<>();
            list.add("发起直播");
            DialogHelper.createListDialog(list, new ItemClickListener() {
                @Override
                public void onItemClick(CharSequence charSequence, int position) {
                    // The list has a single entry, so any tap opens LiveActivity without checking
                    // the position.
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", data);
                    bundle.putBoolean("intent_extra", false); //判断在开始直播之前是否需要屏幕分享
                    ActivityNavigator.launchNewTask(context, LiveActivity.class, bundle);
                }
            }).setCancelable(true, true).show();
        }
    }

    /**
     * The -1 request code makes startActivityWithRequest call startActivity instead of
     * startActivityForResult, while still copying the tracking extra.
     */
    public static void launchActivity(Activity activity, Class cls, Bundle bundle) {
        startActivityWithRequest(activity, cls, bundle, -1);
    }


    /**
     * Adds the new-task flag to the caller's own Intent object, so that intent keeps the flag if
     * it is reused later.
     */
    public static void launchIntentNewTask(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchClass(Context context, Class clazz) {
        launchNewTask(context, clazz, null);
    }

    /**
     * A null bundle is allowed and simply adds no extras. The new-task flag lets non-Activity
     * contexts start screens, but unlike the request-based starters this path never copies
     * "intent_track".
     */
    public static void launchNewTask(Context context, Class clazz, Bundle bundle) {
        Intent i = new Intent(context, clazz);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void startFragmentActivity(Fragment fragment, Class clazz) {
        startFragmentActivityForResult(fragment, clazz, null, -1);
    }

    public static void startFragmentActivityWithBundle(Fragment fragment, Class clazz, Bundle bundle) {
        startFragmentActivityForResult(fragment, clazz, bundle, -1);
    }

    /**
     * The fragment must be attached, because its context builds the intent and its activity
     * supplies the tracking extra. A request code of -1 means a plain start; any other value sends
     * the result back to this fragment.
     */
    public static void startFragmentActivityForResult(Fragment fragment, Class targetClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), targetClass);
        bundle = addTrackExtras(fragment.getActivity(), bundle);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivityForResult(Activity activity, Class targetClass, int requestCode) {
        startActivityWithRequest(activity, targetClass, null, requestCode);
    }

    /**
     * Central start path for Activity callers. addTrackExtras may replace a null bundle with a new
     * one that holds only the tracking extra.
     */
    public static void startActivityWithRequest(Activity activity, Class targetClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        bundle = addTrackExtras(activity, bundle);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns early when AppUtils.checkLegalize fails, or when logo or logType is empty or logType
     * is "0", so even type 2 needs a non-empty logo. Type 2 opens the web product page keyed by
     * title. Type 1 keys by logo and picks by logType: "6" opens FundDetailActivity, "2" opens
     * ProHouseInfoActivity and "5" falls to ProOtherInfoActivity. Other types start nothing, and
     * every start uses request code 11000.
     */
    public static void openProductDetail(Activity activity, String title, int type, String logo, String logType) {
        if (!AppUtils.checkLegalize(activity)) {
            return;
        }
        if (!TextUtils.isEmpty(logo) && !TextUtils.isEmpty(logType)&&!logType.equals("0")) {
            switch (type) {
                //HTML5
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", title);
                    startActivityWithRequest(activity, PrdWebTypeActivity.class, bundle, 11000);
                    break;
                case 1:
                    Bundle bun = new Bundle();
                    bun.putString("intent_id", logo);
                    bun.putString("intent_type", logType);
                    if (logType.equals("6")) {
                        startActivityWithRequest(activity, FundDetailActivity.class, bun, 11000);
                    } else if (logType.equals("2")) {
                        startActivityWithRequest(activity, ProHouseInfoActivity.class, bun, 11000);
                    } else {
                        startActivityWithRequest(activity, ProOtherInfoActivity.class, bun, 11000);
                    }

                    break;
            }
        }
    }

    /**
     * Takes no type. logType "7" picks the web page, and title is sent as "intent_id" for every
     * target, including the fund, house and other screens. The same empty and "0" guard applies.
     */
    @Deprecated
    public static void openProductDetailLegacy(Activity activity, String title, String logType) {
        if (!AppUtils.checkLegalize(activity)) {
            return;
        }
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(logType)&&!logType.equals("0")) {
            Bundle b = new Bundle();
            b.putString("intent_id", title);
            b.putString("intent_type", logType);
            if (logType.equals("7")) {
                startActivityWithRequest(activity, PrdWebTypeActivity.class, b, 11000);
            } else if (logType.equals("6")) {
                startActivityWithRequest(activity, FundDetailActivity.class, b, 11000);
            } else if (logType.equals("2")) {
                startActivityWithRequest(activity, ProHouseInfoActivity.class, b, 11000);
            } else {
                startActivityWithRequest(activity, ProOtherInfoActivity.class, b, 11000);
            }
        }
    }

    /**
     * Unlike the Activity version, there is no empty or "0" check, so logType must be non-null
     * when type is 1. Every type other than 1 falls to the web page keyed by title. The caller's
     * requestCode is passed through, and -1 gives a plain start.
     */
    public static void openProductDetailFragment(Fragment fragment, String title, int type, String logo, String logType, int requestCode) {
        if (!AppUtils.checkLegalize(fragment.getActivity())) {
            return;
        }
        switch (type) {
            case 1:
                Bundle bun = new Bundle();
                bun.putString("intent_id", logo);
                bun.putString("intent_type", logType);
                if (logType.equals("6")) {
                    startFragmentActivityForResult(fragment, FundDetailActivity.class, bun, requestCode);
                } else if (logType.equals("2")) {
                    startFragmentActivityForResult(fragment, ProHouseInfoActivity.class, bun, requestCode);
                } else {
                    startFragmentActivityForResult(fragment, ProOtherInfoActivity.class, bun, requestCode);
                }

                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", title);
                startFragmentActivityForResult(fragment, PrdWebTypeActivity.class, bundle, requestCode);
                break;
        }
    }

    /**
     * Starts without a request code and without the empty or "0" guard. logType must be non-null
     * for type 1, and types other than 1 and 2 start nothing.
     */
    public static void openProductDetailByType(Activity activity, String title, int type, String logo, String logType) {
        if (!AppUtils.checkLegalize(activity)) {
            return;
        }
        switch (type) {
            case 1:
                Bundle bun = new Bundle();
                bun.putString("intent_id", logo);
                bun.putString("intent_type", logType);
                if (logType.equals("6")) {
                    launchActivity(activity, FundDetailActivity.class, bun);
                } else if (logType.equals("2")) {
                    launchActivity(activity, ProHouseInfoActivity.class, bun);
                } else {
                    launchActivity(activity, ProOtherInfoActivity.class, bun);
                }
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", title);
                launchActivity(activity, PrdWebTypeActivity.class, bundle);
                break;
        }
    }

    /**
     * Same logType mapping as openProductDetailLegacy, but with no empty or "0" guard and no
     * request code. logType must not be null, and "0" reaches ProOtherInfoActivity.
     */
    @Deprecated
    public static void openProductDetailLegacyByType(Activity activity, String title, String logType) {
        if (!AppUtils.checkLegalize(activity)) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("intent_id", title);
        b.putString("intent_type", logType);
        if (logType.equals("7")) {
            launchActivity(activity, PrdWebTypeActivity.class, b);
        } else if (logType.equals("6")) {
            launchActivity(activity, FundDetailActivity.class, b);
        } else if (logType.equals("2")) {
            launchActivity(activity, ProHouseInfoActivity.class, b);
        } else {
            launchActivity(activity, ProOtherInfoActivity.class, b);
        }
    }


    /**
     * Uses request code 11000, the same code as the product detail starts, so the caller's
     * onActivityResult cannot tell these apart by code alone.
     */
    public static void openCardEdit(Activity activity, String id) {
        Bundle b = new Bundle();
        b.putString("intent_id", id);
        startActivityWithRequest(activity, CardEditDetailsActivity.class, b, 11000);
    }

    /**
     * The video URL goes under the key "context" and the title under "title", not under the usual
     * "intent_*" keys. It starts in a new task with no tracking extra.
     */
    public static void openVideo(Context context, String url, String title) {
        Bundle b = new Bundle();
        b.putString("context", url);
        b.putString("title", title);
        launchNewTask(context, VideoActivity.class, b);
    }

    public static void openPdfPage(Context context, String title, String url, boolean isTitle, boolean hasStatement) {
    }
}
