/*
 * Static helpers that open the app's screens, either by ARouter route paths or by explicit Intents
 * for a class, putting arguments under shared extra keys such as intent_id, intent_data,
 * intent_title, intent_url and intent_type. A serializable intent_track extra on the calling
 * activity's launch intent is carried into the next screen by mergeTrackExtras, used by the
 * Intent-based and fragment starters, and by the navigateWithTrack pair, used for postcards.
 * handleAction is the central dispatcher: it maps a BeanAction's category to one of these openers,
 * and many targets first require login and then checkLegalize. In the Intent-based starters a
 * requestCode of -1 means start without waiting for a result.
 */
package app.links;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalmevan.MxBaseApp;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.base.BeanActionCategoryEnum;
import com.dalmevan.itrade_bean.base.OpenVip;
import com.dalmevan.itrade_bean.base.Vip;
import com.dalmevan.itrade_bean.req.ReqProList;
import com.prinotor.itrade.api.bean.jsonbean.Announcement;
import com.valvivo.itradeent.bean.ShareParam;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import androidx.annotation.IntRange;

import app.permission.PermissionCallback;
import app.net.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ValueHolder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 页面跳转路由封装类
 */
public class Navigator {

    /**
     * Builds a chat SDK Information object and starts the chat. The user id comes from the "id"
     * preference and is empty when that preference is unset. The numeric settings are passed
     * through unchanged.
     */
    public static void openCustomerService(Context context) {
        Information information = new Information();
        information.setAppkey("YOUR_SOBOT_APP_KEY");
        information.setUid(AppUtils.getCollectPrefs().getString("id", ""));
        information.setArtificialIntelligence(false);
        information.setArtificialIntelligenceNum(2);
        information.setUseVoice(true);
        information.setUseRobotVoice(false);
        information.setInitModeType(3);
        // These phrases are handed to the chat SDK as its transfer keywords.
        HashSet<String> key = new HashSet<String>();
        key.add("转人工");
        key.add("人工");
        key.add("人工客服");
        information.setTransferKeyWord(key);
        information.setTranReceptionistFlag(0);
        information.setShowSatisfaction(true);
        information.setShowSatisfaction(true);
        // Starts the chat with the application instance, not with the context argument.
        SobotApi.startSobotChat(MxBaseApp.getInstance(), information);

    }

    /**
     * Avatar tap in a group chat: names the member who sent the message (the app has no member
     * profile screen). title, when not empty, is shown before the name.
     */
    public static void openUserInfo(String title, IMessage message) {
        if (message == null || message.getFromUser() == null) {
            return;
        }
        IUser user = message.getFromUser();
        // Falls back to the user id when the display name is empty.
        String name = TextUtils.isEmpty(user.getDisplayName()) ? user.getId() : user.getDisplayName();
        // With both the display name and the id empty, nothing is shown.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Example: display name empty, id "u1", title "Member " gives the toast "Member u1". An
        // empty title gives just "u1".
        AppUtils.showToast(TextUtils.isEmpty(title) ? name : title + name);
    }

    public static void openChat(Context context, String id, String name) {
        // The conversation id goes in intent_data and the display name in intent_extra1, both read
        // by the chat screen. No context is passed, so ARouter uses its own default context.
        ARouter.getInstance().build("/chat/Chat_bcActivity").withString("intent_data", id).withString("intent_extra1", name).navigation();
    }

    /**
     * Delegates with a null bundle and request code -1, so the activity starts without a result
     * callback and only a carried intent_track extra is added.
     */
    public static void startActivity(Activity Activity, Class<?> cls) {
        startActivityWithBundle(Activity, cls, null);
    }

    /**
     * Same delegation as openActivityForResult; both pass a null bundle with the given request
     * code.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityWithBundleForResult(activity, cls, null, requestCode);
    }

    public static void openActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityWithBundleForResult(activity, cls, null, requestCode);
    }

    public static void startActivityWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        startActivityWithBundleForResult(activity, cls, bundle, -1);
    }

    /**
     * Route-only navigation on ARouter's default context. Any exception from the router is logged
     * and swallowed, so a bad path leaves the user on the current screen.
     */
    public static void navigate(String path) {
        try {
            ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            Log.d("ARouter_log", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Unlike navigate, this variant has no try/catch, so router exceptions reach the caller. The
     * annotation documents that requestCode must be non-negative.
     */
    public static void navigateForResult(Activity activity, String path, @IntRange(from = 0L) int requestCode) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    /**
     * The bundle's extras are attached to the postcard, and the activity is used as the launch
     * context. Exceptions are logged and swallowed, as in navigate.
     */
    public static void navigateWithBundle(Activity activity, String path, Bundle bundle) {
        try {
            ARouter.getInstance().build(path).with(bundle).navigation(activity);
        } catch (Exception e) {
            Log.d("ARouter_log", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Result-returning version of navigateWithBundle, without exception handling.
     */
    public static void navigateWithBundleForResult(Activity activity, String path, Bundle bundle, @IntRange(from = 0L) int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    public static void startFragmentActivity(Fragment fragment, Class<?> cls, Bundle bundle) {
        startFragmentActivityWithCode(fragment, cls, bundle, -1);
    }

    /**
     * Intent-based start from a fragment, so a result is delivered to the fragment rather than to
     * its host activity. requestCode -1 selects a plain start.
     */
    public static void startFragmentActivityWithCode(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), cls);
        // Uses the host activity's launch intent to carry intent_track. The bundle may come back
        // newly created even when it was null.
        bundle = mergeTrackExtras(fragment.getActivity(), bundle);
        // Stays null only when the caller passed no bundle and there was no track extra to carry.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Core of the Activity-based starters: it builds an explicit Intent, merges the track extra,
     * and either starts the activity or starts it for a result. Example: requestCode 5 calls
     * startActivityForResult(intent, 5), while -1 calls startActivity.
     */
    public static void startActivityWithBundleForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        bundle = mergeTrackExtras(activity, bundle);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void navigateFragmentForResult(Fragment fragment, String path, @IntRange(from = 0L) int requestCode) {
        navigateFragmentWithBundleForResult(fragment, path, null, requestCode);
    }

    /**
     * The bundle is attached to an ARouter postcard, but the launch goes through
     * navigateFragmentPostcard, so the fragment, not the activity, receives the result.
     */
    public static void navigateFragmentWithBundleForResult(Fragment fragment, String path, Bundle bundle, @IntRange(from = 0L) int requestCode) {
        navigateFragmentPostcard(fragment, ARouter.getInstance().build(path).with(bundle), requestCode);
    }

    // 进入聊天列表
    public static void openChitChatList() {
        ARouter.getInstance().build("/chat/ChitChatListActivity").navigation();
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a context
     * that is not an Activity, such as the application. The caller's Intent is modified in place.
     */
    public static void startNewTask(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Like startNewTask, but it builds the Intent for a class. No track extra is merged here. The
     * bundle is passed straight to putExtras.
     */
    public static void startNewTaskActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFragmentIntent(Fragment fragment, Intent intent) {
        startFragmentIntentForResult(fragment, intent, -1);
    }

    /**
     * requestCode -1 selects startActivity; any other value is passed to startActivityForResult,
     * and the result returns to this fragment.
     */
    public static void startFragmentIntentForResult(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Turns an ARouter postcard into a plain Intent so the fragment can start it itself and
     * receive onActivityResult.
     */
    public static void navigateFragmentPostcard(Fragment fragment, Postcard postcard, @IntRange(from = 0L) int requestCode) {
        // Resolves the postcard's path into its destination class. getDestination would not be
        // filled without this call.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(fragment.getContext(), postcard.getDestination());
        Bundle extras = postcard.getExtras();
        // The postcard's extras and any intent_track from the host activity are merged before they
        // are copied into the Intent.
        intent.putExtras(mergeTrackExtras(fragment.getActivity(), extras));
        startFragmentIntentForResult(fragment, intent, requestCode);
    }

    /**
     * Chooses the order screen from order_type and passes order_id as intent_id.
     */
    public static void openOrderDetail(String order_type, String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_id", order_id);
        String path;
        // Switching on a String needs a non-null order_type. Any value other than "3", "5" or "6"
        // goes to the generic order screen.
        switch (order_type) {
            case "3":
                path = "/app/InsuranceOrderActivity";
                break;
            case "5":
                path = "/app/AmericaOrderActivity";
                break;
            case "6":
                path = "/app/FundOrderActivity";
                break;
            default:
                path = "/order/OtherOrderActivity";
                break;
        }
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * Always asks for a result, with request code 11000. Because that code is non-negative,
     * openProductDetailForResult takes its navigation(activity, requestCode) branch.
     */
    public static void openProductDetail(Activity activity, String base_id, int product_jump_type, String data_id, String data_sub_type) {
        openProductDetailForResult(activity, base_id, product_jump_type, data_id, data_sub_type, 11000);
    }

    public static void openProductDetailForResult(Activity activity, String base_id, int product_jump_type, String data_id, String data_sub_type, int requestCode) {
        // Nothing opens when checkLegalize returns false.
        if (!AppUtils.checkLegalize(activity)) {
            return;
        }
        Postcard postcard = buildProductPostcard(base_id, product_jump_type, data_id, data_sub_type);
        // Negative request codes fall back to ARouter's default-context navigation without a
        // result.
        if (requestCode >= 0) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    /**
     * product_jump_type 1 selects a native detail screen keyed by data_id. Any other value opens
     * the web-type screen keyed by base_id. data_sub_type is passed on as intent_type either way.
     */
    private static Postcard buildProductPostcard(String base_id, int product_jump_type, String data_id, String data_sub_type) {
        if (product_jump_type == 1) {
            String path;
            // data_sub_type must be non-null on this branch. Example: "6" opens the fund screen,
            // "2" the house screen, and "9" the other-product screen.
            if (data_sub_type.equals("6")) {
                path = "/app/FundDetailActivity";
            } else if (data_sub_type.equals("2")) {
                path = "/app/ProHouseInfoActivity";
            } else {
                path = "/app/ProOtherInfoActivity";
            }
            return ARouter.getInstance().build(path)
                    .withString("intent_id", data_id)
                    .withString("intent_type", data_sub_type);
        } else {
            // Here base_id, not data_id, becomes intent_id.
            return ARouter.getInstance().build("/app/PrdWebTypeActivity")
                    .withString("intent_id", base_id)
                    .withString("intent_type", data_sub_type);
        }
    }

    /**
     * The number 1625 is passed unchanged as intent_type for the browser screen, and the url goes
     * in intent_data.
     */
    public static void openBrowserWithTitle(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_data", url);
        bundle.putInt("intent_type", 1625);
        ARouter.getInstance().build("/app/BrowserActivity").with(bundle).navigation();
    }

    /**
     * Postcard counterpart of mergeTrackExtras. If the current activity was started with an
     * intent_track extra, that value is added to the postcard before it is launched from this
     * activity.
     */
    public static void navigateWithTrack(Activity activity, Postcard postcard) {
        Intent intent = activity.getIntent();
        // Reads the extra only from the launch intent; an absent value is skipped and the postcard
        // is left unchanged.
        Serializable serializableExtra = intent.getSerializableExtra("intent_track");
        if (serializableExtra != null) {
            postcard = postcard.withSerializable("intent_track", serializableExtra);
        }
        postcard.navigation(activity);
    }

    /**
     * Same track forwarding as navigateWithTrack, but waits for a result with the given request
     * code.
     */
    public static void navigateWithTrackForResult(Activity activity, Postcard postcard, @IntRange(from = 0L) int requestCode) {
        Intent intent = activity.getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("intent_track");
        if (serializableExtra != null) {
            postcard = postcard.withSerializable("intent_track", serializableExtra);
        }
        postcard.navigation(activity, requestCode);
    }

    /**
     * The pdf path goes in intent_url, top_title in intent_type, and the two flags in intent_extra
     * and intent_extra1. Launch errors are swallowed by navigateWithBundle.
     */
    public static void openPdf(BaseActivity activity, String title, String pdfpath, String top_title, boolean showJoin, boolean downLoad) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", pdfpath);
        bundle.putString("intent_type", top_title);
        bundle.putBoolean("intent_extra", showJoin);
        bundle.putBoolean("intent_extra1", downLoad);
        navigateWithBundle(activity, "/app/NewPdfActivity", bundle);
    }

    /**
     * Always sets intent_extra1 to true. openBrowserNewForResult lets the caller choose that flag.
     */
    public static void openBrowserNew(Activity activity, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", url);
        bundle.putBoolean("intent_extra1", true);
        navigateWithBundle(activity, "/app/BrowserNewActivity", bundle);
    }

    /**
     * Same extras as openBrowserNew, but it needs no activity and runs on ARouter's default
     * context, without exception handling.
     */
    public static void openBrowserNewRoute(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", url);
        bundle.putBoolean("intent_extra1", true);
        ARouter.getInstance().build("/app/BrowserNewActivity").with(bundle).navigation();
    }

    /**
     * needDesktopFirst is stored under intent_extra1. The result returns to the activity with
     * requestCode.
     */
    public static void openBrowserNewForResult(Activity activity, String title, String url, boolean needDesktopFirst, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", url);
        bundle.putBoolean("intent_extra1", needDesktopFirst);
        navigateWithBundleForResult(activity, "/app/BrowserNewActivity", bundle, requestCode);
    }

    /**
     * Despite its name, title is an int and is stored as intent_type. The optional serializable
     * payload is added under intent_extra1 only when it is non-null.
     */
    public static void openBrowser(int title, String url, Serializable serializable) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", title);
        bundle.putString("intent_data", url);
        if (serializable != null) {
            bundle.putSerializable("intent_extra1", serializable);
        }
        ARouter.getInstance().build("/app/BrowserActivity").with(bundle).navigation();
    }

    /**
     * Opens the shared fragment host with intent_type 0, putting the int argument in intent_data.
     * handleAction uses it for several product categories.
     */
    private static void openFragmentContent(Activity activity, int url) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 0);
        bundle.putInt("intent_data", url);
        navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
    }

    /**
     * Runs the call only after the CALL_PHONE runtime permission is granted. ACTION_CALL dials
     * immediately rather than showing the dialer.
     */
    public static void callPhone(BaseActivity activity, final String phone) {
        activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new PermissionCallback() {
            // The lint check is suppressed because this branch runs only from the granted
            // callback.
            @SuppressLint("MissingPermission")
            @Override
            public void granted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                activity.startActivity(intent);
            }

            // A denied request does nothing, so the tap has no visible effect.
            @Override
            public void denied(List<String> permissionsDenied) {
            }
        });
    }

    /**
     * Gatekeeper for VIP-only screens. It checks checkLegalize first, then opens the path directly
     * for VIP users, and otherwise shows a VIP dialog whose type depends on the Vip flag.
     */
    public static void openVipOrNavigate(final BaseActivity activity, Vip vip, final String path) {
        if (!AppUtils.checkLegalize(activity)) {
            return;
        }
        // isVip reads local state, so a user marked VIP goes straight to the screen without a
        // dialog.
        if (AppUtils.isVip()) {
            navigate(path);
            return;
        }
        // is_experience true selects TYPE_NOT_VIP, whose confirm opens the VIP web page. false
        // selects TYPE_EXPERIENCE, whose confirm requests experience VIP.
        final int type = vip.isIs_experience() ? DialogHelper.TYPE_NOT_VIP : DialogHelper.TYPE_EXPERIENCE;
        DialogHelper.showVipDialog(activity, type, new DialogHelper.VipDialogListener() {
            @Override
            public void onConfirmDismiss() {
                if (type == DialogHelper.TYPE_EXPERIENCE) {
                    activity.showLoding("");
                    // The loading indicator is shown before the request and hidden in onAfter,
                    // which hides it on every outcome that onAfter covers.
                    activity.enqueueCall(RetrofitClient.getService(ApiService.class).openExperienceVip(), new ToastCallback<OpenVip>() {
                        @Override
                        public void onResponse(OpenVip entity) {
                            super.onResponse(entity);
                            // Only when the server confirms experience status is the local is_vip
                            // flag set, so later calls to openVipOrNavigate skip the dialog,
                            // before the target path is opened.
                            if (entity.isIs_experience()) {
                                AppUtils.getCollectPrefs().edit().putBoolean("is_vip", true).apply();
                                Navigator.navigate(path);
                            }
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                            activity.hide();
                        }
                    });
                } else {
                    // Title is empty; the URL comes from WebLinks.
                    Navigator.openBrowserNew(activity, "", WebLinks.vipOpenUrl());
                }
            }

            // Cancelling leaves the user on the current screen with no further action.
            @Override
            public void onCancelDismiss() {

            }
        });
    }

    /**
     * Asks the server for the user's experience-VIP state, then passes the result to
     * openVipOrNavigate. This ordering means the dialog type always reflects the latest server
     * data.
     */
    public static void checkVipAndOpen(final BaseActivity activity, final String path) {
        activity.showLoding("");
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).checkExperienceVip(), new ToastCallback<Vip>() {
            @Override
            public void onResponse(Vip result) {
                super.onResponse(result);
                // Loading is hidden before openVipOrNavigate, which may show its own loading while
                // requesting experience VIP.
                activity.hide();
                Navigator.openVipOrNavigate(activity, result, path);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                activity.hide();
            }

            @Override
            public void onFailure(int code, String errMsg) {
                super.onFailure(code, errMsg);
                activity.hide();
            }
        });
    }

    /**
     * Launched through navigateWithTrack, so an intent_track on the current activity is carried
     * forward.
     */
    public static void openLiveDetail(Activity activity, String id) {
        Postcard postcard = ARouter.getInstance().build("/app/LiveDetailsActivity").withString("intent_id", id);
        Navigator.navigateWithTrack(activity, postcard);
    }

    /**
     * Passes a null type and isClick false.
     */
    public static void openCourseDetail(Activity activity, String id) {
        openCourseDetailWithParams(activity, null, id, false);
    }

    public static void openCourseDetailWithParams(Activity activity, String type, String id, boolean isClick) {
        // type goes in intent_data, isClick in intent_type, and the id under the plain key "id",
        // unlike most openers here.
        Postcard postcard = ARouter.getInstance().build("/app/CourseDetailsActivity").withString("intent_data", type).withString("id", id).withBoolean("intent_type", isClick);
        Navigator.navigateWithTrack(activity, postcard);
    }

    /**
     * Maps a BeanAction's category string to a screen. Categories gated with ensureLoggedIn check
     * login first, and some then also require checkLegalize, so a logged-out user stops at the
     * login check.
     */
    public static void handleAction(final BaseActivity activity, BeanAction item) {
        BeanActionCategoryEnum category = BeanActionCategoryEnum.getEnumByCateGory(item.getCategory());
        // An unrecognised category does nothing at all, not even the jump_url fallback in the
        // default branch.
        if (category == null) {
            return;
        }
        Bundle bundle;
        switch (category) {
            case new_user_guide:
                openBrowserNew(activity, "", item.getJump_url());
                break;

            // The index screens receive a new BeanAction with a fixed product type ("1", "8" or
            // "7") and an empty sub category. Only the title is copied from the incoming item.
            case FINANCE_INDEX:
                BeanAction action = new BeanAction();
                action.setApp_product_type("1");
                action.setSub_category_id("");
                action.setCategory(BeanActionCategoryEnum.FINANCE_INDEX.getCategory());
                action.setTitle(item.getTitle());
                bundle = new Bundle();
                bundle.putSerializable("intent_data", action);
                navigateWithBundle(activity, "/home/HomeProActivity", bundle);
                break;
            case FUND_INDEX:
                BeanAction afoundAction = new BeanAction();
                afoundAction.setApp_product_type("8");
                afoundAction.setSub_category_id("");
                afoundAction.setCategory(BeanActionCategoryEnum.FUND_INDEX.getCategory());
                afoundAction.setTitle(item.getTitle());
                bundle = new Bundle();
                bundle.putSerializable("intent_data", afoundAction);
                navigateWithBundle(activity, "/home/HomePublicFundActivity", bundle);
                break;
            case INSURANCE_INDEX:
                BeanAction insureAction = new BeanAction();
                insureAction.setApp_product_type("7");
                insureAction.setSub_category_id("");
                insureAction.setCategory(BeanActionCategoryEnum.INSURANCE_INDEX.getCategory());
                insureAction.setTitle(item.getTitle());
                bundle = new Bundle();
                bundle.putSerializable("intent_data", insureAction);
                // The fund and insurance indexes share this route and are told apart by the
                // app_product_type in the BeanAction.
                navigateWithBundle(activity, "/home/HomePublicFundActivity", bundle);

                break;

            // Several categories are aliases that fall through to the same route.
            case hot_product:
            case public_sale:
                navigate("/app/HomeHotProduct");
                break;
            case OFFLINE_ACTIVITY:
            case road_show:
            case activity:
                navigate("/app/StudyActivityHomeActivity");
                break;
            case CLOUD_SCHOOL:
            case study:
            case study2:
                navigate("/app/StudyCourseHomeActivity");
                break;
            // FragmentContentActivity hosts many screens chosen by intent_type: 1 here, and 6, 0,
            // 2, 9 and 10 in later cases.
            case train:
                bundle = new Bundle();
                bundle.putInt("intent_type", 1);
                navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
                break;
            case invite:
                if (!AppUtils.ensureLoggedIn())
                    return;
                navigate("/app/AcquisitionActivtiy");
                break;
            case order_list:
            case orders:
                // Because of short-circuit evaluation, checkLegalize runs only after the user is
                // confirmed logged in.
                if (!AppUtils.ensureLoggedIn() || !AppUtils.checkLegalize(activity))
                    return;
                navigate("/app/MyOrder");
                break;
            case customer:
                if (!AppUtils.ensureLoggedIn())
                    return;
                navigate("/app/MyClientMember");
                break;
            case channel:
                if (!AppUtils.ensureLoggedIn())
                    return;
                navigate("/app/ChannelsActivity");
                break;
            case statement:
                if (!AppUtils.ensureLoggedIn())
                    return;
                navigate("/app/StatementActivity");
                break;
            // Intentionally does nothing for this category.
            case introduction_course:
                break;
            case plan_request:
                if (!AppUtils.ensureLoggedIn())
                    return;
                navigate("/app/MyPlanActivity");
                break;
            case marketing_track:
                if (!AppUtils.ensureLoggedIn())
                    return;
                bundle = new Bundle();
                bundle.putInt("intent_type", 6);
                navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
                break;
            case bank_open_account:
                if (!AppUtils.ensureLoggedIn())
                    return;
                if (!AppUtils.checkLegalize(activity)) {
                    return;
                }
                navigate("/app/ClientOpenAccount");
                break;
            case user_open_account:
                if (!AppUtils.ensureLoggedIn())
                    return;
                navigate("/app/ClientOpenActivity");
                break;
            case help_self_service:
                if (!AppUtils.ensureLoggedIn())
                    return;
                if (!AppUtils.checkLegalize(activity)) {
                    return;
                }
                navigate("/app/ServiceHomeActivity");
                break;
            // These product categories open the fragment host with intent_type 0 and a
            // per-category intent_data value (7, 3, 1, 5, 9).
            case overseas_estate:
                openFragmentContent(activity, 7);
                break;
            case fund:
                openFragmentContent(activity, 3);
                break;
            case fixed_income:
                openFragmentContent(activity, 1);
                break;
            case insurance_policy:
                openFragmentContent(activity, 5);
                break;
            case immigrant_passport:
                openFragmentContent(activity, 9);
                break;
            case hk_usa_open_account:
                if (!AppUtils.ensureLoggedIn())
                    return;
                if (!AppUtils.checkLegalize(activity)) {
                    return;
                }
                navigate("/app/SecurityHomeActivity");
                break;
            case HK_OPEN_BANK:
                // The data id is stored with putSerializable rather than putString.
                Bundle bankBundle = new Bundle();
                bankBundle.putSerializable("intent_data", item.getData_id());
                Navigator.navigateWithBundle(activity, "/app/OpenBankActivity", bankBundle);
                break;
            case product_selected_by_self:
                if (!AppUtils.ensureLoggedIn())
                    return;
                if (!AppUtils.checkLegalize(activity)) {
                    return;
                }
                navigate("/app/HomeProductList");
                break;
            case favoured_policy:
                AppUtils.showToast("敬请期待");
                break;
            case platform_rule:
                if (!AppUtils.ensureLoggedIn())
                    return;
                if (!AppUtils.checkLegalize(activity)) {
                    return;
                }
                navigate("/app/CommissionTabActivity");

                break;
            case brand_pavilion:
                navigate("/app/InformationBrand");
                break;
            case house_trusteeship:
                if (!AppUtils.ensureLoggedIn())
                    return;
                if (!AppUtils.checkLegalize(activity)) {
                    return;
                }
                navigate("/app/ColloActivity");
                break;
            // Internal and external URL actions both open the new browser with an empty title.
            case INSIDE_URL:
            case WEB_URL:
                openBrowserNew(activity, "", item.getJump_url());
                break;
            case live_broadcast:
                navigate("/app/StudyLiveHomeActivity");
                break;
            case product_library:
                bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
                break;
            // Fetches the announcement first; nothing opens until the request returns a URL.
            case NOTICE_ANNOUNCEMENT:
                openAnnouncement(activity, item.getData_id());
                break;
            // Fetches share parameters first and opens the browser only after they arrive.
            case activity_discount:
                openShareProduct(activity, item);
                break;
            // Goes through openProductDetail, so the request code is fixed at 11000 and
            // checkLegalize still applies.
            case PRODUCT_DETAIL:
                Navigator.openProductDetail(activity, item.getPrd_base_id(), item.getProduct_jump_type(), item.getData_id(), item.getData_sub_type());
                break;

            case PRODUCT_LIST:
                bundle = new Bundle();
                ReqProList proList = new ReqProList();
                proList.setApp_product_type(item.getApp_product_type());
                proList.setSub_category_id(item.getSub_category_id());
                bundle.putSerializable("intent_data", proList);
                // The title is the product-type name, stored as a serializable. The filter list
                // below uses the item title as a String instead.
                bundle.putSerializable("intent_title", item.getApp_product_type_name());
                navigateWithBundle(activity, "/app_home/ProductSearchActivity", bundle);
                break;
            case PRODUCT_FILTER_LIST:
                bundle = new Bundle();
                ReqProList list = new ReqProList();
                list.setApp_product_type(item.getApp_product_type());
                list.setSub_category_id(item.getSub_category_id());
                bundle.putSerializable("intent_data", list);
                bundle.putString("intent_title", item.getTitle());
                bundle.putInt("intent_type", 8);
                navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
                break;
            case ACCOUNT_OPEN_LIST:
                bundle = new Bundle();
                ReqProList accountList = new ReqProList();
                accountList.setApp_product_type(item.getApp_product_type());
                accountList.setSub_category_id(item.getSub_category_id());
                bundle.putSerializable("intent_data", accountList);
                bundle.putSerializable("intent_title", item.getTitle());
                navigateWithBundle(activity, "/app_home/AccountSearchActivity", bundle);
                break;
            // Management detail takes its arguments from the numbered extra keys intent_extra2 to
            // intent_extra4.
            case PRODUCT_MANAGEMENT_DETAIL:
                bundle = new Bundle();
                bundle.putString("intent_extra2", item.getData_id());
                bundle.putString("intent_extra3", item.getManagement_source());
                bundle.putString("intent_extra4", item.getData_sub_type());
                navigateWithBundle(activity, "/app/TrdManagementActivity", bundle);
                break;
            case LIVE_DETAIL:
            case ACTIVITY_DETAIL:
                openLiveDetail(activity, item.getData_id());
                break;
            case ACTIVITY_CALENDAR:
                navigateWithBundle(activity, "/app/ActiyCalendarActivity", null);
                break;
            case STUDY_DETAIL:
                openCourseDetail(activity, item.getData_id());
                break;
            case APP_USE_GUIDE:
                navigate("/app/SystemActivity");
                break;
            // VIP purchase is gated only by checkLegalize, not by login.
            case APP_VIP:
                if (!AppUtils.checkLegalize(activity)) {
                    return;
                }
                openBrowserNew(activity, "", WebLinks.vipOpenUrl());
                break;
            case CUSTOMER_SERVICE:
                Navigator.openCustomerService(activity);
                break;
            case MY_SHOP_WORK:
                navigate("/app/ShopUserTabActivity");
                break;
            case CRM_CREATE:
                bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                navigateWithBundle(activity, "/app/CrmEditActivity", bundle);
                break;
            case MORE_APP_LIST:
                navigate("/app_home/AppActionActivity");
                break;
            case GET_USER_NEWS:
                bundle = new Bundle();
                bundle.putInt("intent_type", 2);
                navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
                break;
            case MARKETING_POSTER:
                navigate("/app/PosterList");
                break;
            // These three targets are opened only through the VIP check in checkVipAndOpen.
            case MARKETING_ADVICE:
                checkVipAndOpen(activity, "/app/MarkeTingActivity");
                break;
            case VISIT_TREND:
                checkVipAndOpen(activity, "/app/CluesChartActivity");
                break;
            case CUSTOMER_CARE:
                checkVipAndOpen(activity, "/app/ClientCareForActivity");
                break;
            case need_diagnose:

                navigate("/app/DemandActivity");
                break;
            case property_sale:
                navigate("/app/PropertyActivity");
                break;
            case ACTIVITY_APPLY:
                navigate("/app/JoinActPageActivity");
                break;
            case MY_FAVOR:
                navigate("/app/FavoriteContentActivity");
                break;
            case INVEST_REPORT:
                navigate("/app/ReportActivity");
                break;
            case MY_BANK:
                navigate("/app/BanksActivity");
                break;
            case SERVICE_MANAGER:
                navigate("/app/MyManager");
                break;
            case MY_STAFF:
                navigate("/app/RemembersActivity");
                break;
            case MY_SHOP:
                // The main tab screen is recognised by its simple class name, so renaming that
                // class changes this branch. There, a ValueHolder(32) event is posted on the
                // default EventBus instead of opening a new screen.
                if (activity.getClass().getSimpleName().equals("TabMainActivity")) {
                    EventBus.getDefault().post(new ValueHolder(32));
                } else {
                    bundle = new Bundle();
                    bundle.putInt("intent_type", 9);
                    navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
                }
                break;
            case BRAND_SET:
                navigate("/app/InstitutionsInfoActivity");
                break;
            case PRODUCT_MANAGE:
                navigate("/app/ProjectConfigActivity");
                break;
            case CHAT_GROUP:
                navigate("/chat/ChitChatListActivity");
                break;
            case TRANS_NEWS:
                navigate("/app/WxArticleHomeActivity");
                break;
            case FIND_ARTICLE:
                bundle = new Bundle();
                bundle.putInt("intent_type", 10);
                navigateWithBundle(activity, "/app/FragmentContentActivity", bundle);
                break;
            default:
                // Unlisted enum values open jump_url in the new browser, and are ignored when it
                // is empty.
                if (TextUtils.isEmpty(item.getJump_url()))
                    return;
                openBrowserNew(activity, "", item.getJump_url());
                break;
        }


    }

    /**
     * Nothing happens without a share_jump_id. On success, it logs a visit statistic and opens the
     * detail URL in the browser, passing the share fields as a map.
     */
    private static void openShareProduct(final BaseActivity activity, BeanAction item) {
        if (TextUtils.isEmpty(item.getShare_jump_id()))
            return;

        activity.enqueueCall(RetrofitClient.getService(ApiService.class).getShareActivityParam(item.getShare_jump_id()), new ToastCallback<ShareParam>() {
            @Override
            public void onResponse(ShareParam result) {
                super.onResponse(result);
                // The statistic is recorded only after the share parameters load.
                activity.onStatistics("discount_product_list:init:visit", null);
                // HashMap is Serializable, so the map can travel as the openBrowser payload under
                // intent_extra1.
                HashMap<String, String> map = new HashMap<>();
                map.put("shareUrl", result.getShare_url());
                map.put("shareTitle", result.getShare_title());
                map.put("shareDesc", result.getShare_desc());
                map.put("share_icon", result.getShare_icon());
                // 1632 is passed through unchanged as the browser's intent_type.
                Navigator.openBrowser(1632, result.getDetail_url(), map);

            }
        });
    }

    /**
     * Loads the announcement by id and opens its URL with its title in the old browser screen.
     */
    private static void openAnnouncement(final BaseActivity activity, String id) {
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).getAnnouncementDetail(id), new ToastCallback<Announcement>() {
            @Override
            public void onResponse(Announcement result) {
                super.onResponse(result);
                // A null result or an empty URL leaves the user where they are.
                if (result != null && !TextUtils.isEmpty(result.getUrl())) {
                    Navigator.openBrowserWithTitle(result.getTitle(), result.getUrl());
                }
            }
        });
    }

    /**
     * Copies intent_track from the current activity's launch extras into the outgoing bundle,
     * creating the bundle if needed. Example: given a null bundle and a launch intent carrying
     * intent_track, it returns a new bundle holding only intent_track.
     */
    private static Bundle mergeTrackExtras(Activity activity, Bundle bundle) {
        Bundle extras = activity.getIntent().getExtras();
        // Without a track key the bundle is returned untouched, and may still be null.
        if (extras != null && extras.containsKey("intent_track")) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            // An existing intent_track in the caller's bundle is overwritten by the value carried
            // from the current activity.
            bundle.putSerializable("intent_track", extras.getSerializable("intent_track"));
        }
        return bundle;
    }
}
