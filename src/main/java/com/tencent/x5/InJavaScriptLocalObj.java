/*
 * Bridges JavaScript on an X5WebView page to native screens, network calls and WeChat share
 * dialogs of the host BaseActivity. Each @JavascriptInterface method takes plain arguments or a
 * JSON string from the page, and most hand the work to the activity's UI thread through
 * runOnUiThread. From there a method either launches an activity through ActivityNavigator or
 * Navigator, starts a Retrofit call with activity.enqueueCall, or opens a share or poster dialog.
 * Each network helper shows a loading indicator before its call and hides it in onAfter. Two
 * pieces of state outlive single calls: rightAction, which the page sets and the host reads
 * through getRightAction after the menu is invalidated, and cachePro, a map of fetched ProductItem
 * objects that is checked before a product is requested.
 */
package com.tencent.x5;

import com.google.gson.reflect.TypeToken;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.account.OpenAccountPoster;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.bean.CircleTag;
import com.valvivo.itradeent.bean.NewCircle;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.clientmy.CrmEditActivity;
import com.valvivo.itradeent.home.FriendsCircleSetting;
import com.valvivo.itradeent.home.NewArticleListActivity;
import com.valvivo.itradeent.product.TrdManagementActivity;
import com.valvivo.itradeent.shoppro.AddCircleArticleActivity;
import com.valvivo.itradeent.widget.WxInvestAccountDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import app.ui.callback.ItemClickListener;
import app.common.ActivityNavigator;
import app.converter.GsonHolder;
import dialog.DialogHelper;
import app.dialog2.ProductPosterDialog;
import app.links.AppUtils;
import app.links.Navigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import prinotor.com.admini.ittade.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class InJavaScriptLocalObj {
    private BaseActivity activity;
    private X5WebView mWebView;
    /**
     * Null until the page calls getWebNativeRightButton, so readers of getRightAction must handle
     * null.
     */
    private RightAction rightAction;
    /**
     * Fetched products, looked up by string keys before a product poster is requested from the
     * server.
     */
    private HashMap<String, ProductItem> cachePro = new HashMap<>();

    public InJavaScriptLocalObj(BaseActivity activity, X5WebView mWebView) {
        this.activity = activity;
        this.mWebView = mWebView;
    }

    @JavascriptInterface
    public void getHeight(final int height) {
        // WebView invokes bridge methods on a background thread, not the main thread, so the view
        // work is posted to the UI thread.
        runOnUiThread(() -> scrollWebView(height));
    }

    @JavascriptInterface
    public void goToAppLogin() {//登录页面
        // Opens LoginActivity with the extra "Manner" set to 1.
        runOnUiThread(() -> openLogin());
    }

    @JavascriptInterface
    public void goToAppProductDetails(String productJson) {//转到产品详情
        // The JSON is expected to hold base_id, jump_type, product_id and product_type; malformed
        // JSON is printed and the call does nothing.
        runOnUiThread(() -> openProductDetail(productJson));
    }

    @JavascriptInterface
    public void goToAppArticleTag(final String interest_tag_id, final String interest_tag) {
        // Wraps the tag id and tag name in a CircleTag and passes it to the article list under
        // "intent_data".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CircleTag circleTag = new CircleTag();
                circleTag.setInterest_tag(interest_tag);
                circleTag.setInterest_tag_id(interest_tag_id);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", circleTag);
                ActivityNavigator.launchActivity(activity, NewArticleListActivity.class, bundle);
            }
        });
    }

    @JavascriptInterface
    public void goToAppArticleSetting(String str) {//设置页面
        // Only a non-empty argument opens the settings screen; the value itself is not used
        // otherwise.
        if (!TextUtils.isEmpty(str))
            ActivityNavigator.launchClass(activity, FriendsCircleSetting.class);
    }

    @JavascriptInterface
    public void contactService(String str) {//联系顾问

        // The argument is ignored; the customer service screen opens on every call.
        Navigator.openCustomerService(activity);
    }

    @JavascriptInterface
    public void goToManagement(String account_no, String product_type, String account_type, String trade_url) {//去管理页

        // account_type is not forwarded; openTradeManagement returns without navigating if any of
        // the other three values is empty.
        runOnUiThread(() -> openTradeManagement(account_no, product_type, trade_url));
    }

    @JavascriptInterface
    public void wechatShareLinkAppMessage(String link, String title, String desc, String imgUrl) {//分享goto链接到微信单聊

        runOnUiThread(() -> {
            Share_Info share_info = new Share_Info();
            share_info.setShare_title(title);
            share_info.setShare_desc(desc);
            share_info.setShare_url(link);
            share_info.setShare_head_img(imgUrl);
            // "only" sends the page to a single chat, while wechatShareLinkTimeline passes
            // "circle" for the timeline.
            WeChatShare2.shareWebpage(share_info, "only");
        });
    }

    @JavascriptInterface
    public void wechatShareLinkTimeline(String link, String title, String desc, String imgUrl) {//分享goto链接到微信朋友圈

        runOnUiThread(() -> {
            Share_Info share_info = new Share_Info();
            share_info.setShare_title(title);
            share_info.setShare_desc(desc);
            share_info.setShare_url(link);
            share_info.setShare_head_img(imgUrl);
            WeChatShare2.shareWebpage(share_info, "circle");
        });
    }


    @JavascriptInterface
    public void wechatShareMiniProgram(String id, String link, String title, String picUrl, String miniProgramId) {//分享微信小程序

        // The call passes link first and id second, which is the reverse of this method's own
        // parameter order.
        runOnUiThread(() -> WeChatShare.shareMiniProgramWithImageUrl(link, id, title, picUrl, miniProgramId));
    }

    @JavascriptInterface
    public void agentProducts(String paramData) {//添加或移除代理产品


        // paramData looks like {"id":"42","operate_type":"2"}; that example calls
        // removePrduct("42"). An empty id, or any operate_type other than "1" or "2", is ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(paramData);
                    String id = json.optString("id");
                    String operate_type = json.optString("operate_type");
                    if (!TextUtils.isEmpty(id)) {
                        if ("1".equals(operate_type)) {
                            saveAddProduct(id);
                        } else if ("2".equals(operate_type)) {
                            removePrduct(id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void reportedCustomer(String str) {//添加客户

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // && short-circuits, so checkLegalize runs only after the login check has passed.
                if (AppUtils.ensureLoggedIn() && AppUtils.checkLegalize(activity)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_type", 0);//新增 0
                    ActivityNavigator.launchActivity(activity, CrmEditActivity.class, bundle);
                }
            }
        });
    }

    @JavascriptInterface
    public void wechatShareLinkAll(String link, String title, String desc, String imgUrl) {//分享goto链接到微信单聊或朋友圈

        // Shows the share target chooser with empty statistics event names, so no event is
        // recorded for this share.
        runOnUiThread(() -> shareLink(title, desc, link, imgUrl));
    }

    @JavascriptInterface
    public void getWebNativeRightButton(final int show_button, final String button_icon, final String button_method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call replaces the whole previous RightAction rather than updating it, so
                // fields the page leaves out take their defaults.
                rightAction = new RightAction();
                rightAction.setShow_button(show_button);
                rightAction.setButton_icon(button_icon);
                rightAction.setButton_method(button_method);
                Log.e("rightAction", rightAction.toString());
                //刷新菜单,根据rightAction显示或隐藏右侧按钮
                activity.invalidateOptionsMenu();

            }
        });
    }

    @JavascriptInterface
    public void joinOnlineShop(String id, String title, String comments, String head_img) {//加入线上店


        // An empty id opens nothing.
        if (!TextUtils.isEmpty(id)) {
            NewCircle circle = new NewCircle();
            circle.setId(id);
            circle.setHead_img(head_img);
            circle.setComments(comments);
            circle.setTitle(title);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", circle);//circle
            // Copies the host intent's "intent_extra1" flag, defaulting to true, into
            // "intent_extra" of the new screen.
            bundle.putBoolean("intent_extra", activity.getIntent().getBooleanExtra("intent_extra1", true));
            // Request code 11002 sends the result of AddCircleArticleActivity back to the host
            // activity's onActivityResult.
            ActivityNavigator.startActivityWithRequest(activity, AddCircleArticleActivity.class, bundle, 11002);

        }
    }

    @JavascriptInterface
    public void weChatPromotion(String paramData) {//生成推广海报
        Log.d("js weChatPromotion", paramData);
        // paramData carries "id" and "type"; an empty type ends the call, and a type other than
        // "product" or "securitiesAccount" does nothing.
        runOnUiThread(() -> {
            try {
                JSONObject json = new JSONObject(paramData);
                String id = json.optString("id");
                String target = json.optString("type");
                if (TextUtils.isEmpty(target)) {
                    return;
                }
                if (target.equals("product")) {
                    // For id "7" the lookup key is "7_product".
                    String key = id + "_" + target;
                    if (cachePro.containsKey(key)) {
                        ProductItem productItem = cachePro.get(key);
                        new ProductPosterDialog(activity, productItem.getProduct_detail_url_domain(), productItem, ProductPosterDialog.TYPE_PRODUCT_DETAIL).show();
                    } else {
                        getProBaseInfo(id);
                    }
                } else if (target.equals("securitiesAccount")) {
                    // The whole JSON string, not only id and type, is sent to securityOpenShare as
                    // request parameters.
                    securityOpenShare(paramData);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void productGenerateContract(String paramData) {//产品签约

    }

    @JavascriptInterface
    public void productWechatExtension(final String name, final String id, final boolean is_show) {

        // A true is_show only shows a "not supported" toast; false looks in the cache under name +
        // "_" + id and otherwise fetches the product by name.
        runOnUiThread(() -> handleProductExtension(is_show, name, id));
    }

    @JavascriptInterface
    public void openPDF(final String link, final String title, final String is_download) {

        // is_download enables download only when it equals "1"; any other value, null included,
        // turns it off.
        runOnUiThread(() -> openPdfFile(link, title, is_download));

    }

    @JavascriptInterface
    public void openMedia(final String link, final String title, String origin_link) {//打开文件

        // origin_link is accepted from the page but not used.
        runOnUiThread(() -> openMediaFile(link, title));

    }

    @JavascriptInterface
    public void forwardForGuest(String param) {
        Log.d("js forwardForGuest", param);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // optString gives "" for a missing key, so an absent event name means
                    // showShare records no statistics for that target.
                    JSONObject json = new JSONObject(param);
                    String link = json.optString("link");
                    String title = json.optString("title");
                    String desc = json.optString("desc");
                    String imgUrl = json.optString("imgUrl");
                    String eventID = json.optString("eventID");
                    String eventFriend = json.optString("wechatAppMessageName");
                    String eventQuan = json.optString("wechatTimelineName");
                    Share_Info share_info = new Share_Info();
                    share_info.setShare_title(title);
                    share_info.setShare_desc(desc);
                    share_info.setShare_url(link);
                    share_info.setShare_head_img(imgUrl);
                    showShare(share_info, eventID, eventFriend, eventQuan);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void scrollWebView(int height) {
        if (mWebView != null) {
            // height is in dp and is converted to pixels, and the scroll is vertical only and
            // relative to the current position.
            mWebView.getView().scrollBy(0, ScreenUtils2.dpToPx(height));
        }
    }

    private void openLogin() {
        Bundle b = new Bundle();
        b.putInt("Manner", 1);
        ActivityNavigator.launchActivity(activity, LoginActivity.class, b);
    }

    private void openProductDetail(String productJson) {
        try {
            JSONObject json = new JSONObject(productJson);
            Navigator.openProductDetail(activity, json.optString("base_id"), json.optInt("jump_type"),
                    json.optString("product_id"), json.optString("product_type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openTradeManagement(String account_no, String product_type, String trade_url) {
        // All three values are required; if any is null or empty, no screen opens.
        if (TextUtils.isEmpty(account_no) || TextUtils.isEmpty(product_type) || TextUtils.isEmpty(trade_url))
            return;
        Bundle b = new Bundle();
        b.putString("intent_extra2", account_no);
        b.putString("intent_extra3", product_type);
        b.putString("intent_extra4", trade_url);
        ActivityNavigator.launchActivity(activity, TrdManagementActivity.class, b);
    }

    private void getProBaseInfo(final String id) {
        // The loading indicator shown here is hidden in onAfter below.
        activity.showLoding("");
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).getHotProductDetal(id), new ToastCallback<ProductItem>() {
            @Override
            public void onAfter() {
                super.onAfter();
                activity.hide();
            }

            @Override
            public void onResponse(ProductItem response) {
                super.onResponse(response);
                // The response is cached under the bare id passed in, then shown straight away as
                // a product detail poster using the response's own URL domain.
                getCachePro().put(id, response);
                new ProductPosterDialog(activity, response.getProduct_detail_url_domain(), response, ProductPosterDialog.TYPE_PRODUCT_DETAIL).show();
            }
        });
    }

    private void openMediaFile(String link, String title) {
        ActivityNavigator.openWebNew(activity, title, link);
    }

    private void openPdfFile(String link, String title, String is_download) {

        // The trailing true is passed to openPdf on every call; only the download flag varies.
        ActivityNavigator.openPdf(activity, title, link, null, "1".equals(is_download), true);
    }

    private void handleProductExtension(boolean show, String name, String id) {

        if (show) {
            activity.showToast("暂不支持此产品");
        } else {
            // The key is built as name + "_" + id, and the fetch on a miss uses name alone as the
            // product id.
            String key = name + "_" + id;
            if (cachePro.containsKey(key)) {
                ProductItem productItem = cachePro.get(key);
                new ProductPosterDialog(activity, productItem.getProduct_detail_url_domain(), productItem, ProductPosterDialog.TYPE_PRODUCT_DETAIL).show();
            } else {
                getProBaseInfo(name);
            }
        }
    }

    private void shareLink(String title, String desc, String link, String imgUrl) {
        Share_Info share_info = new Share_Info();
        share_info.setShare_title(title);
        share_info.setShare_desc(desc);
        share_info.setShare_url(link);
        share_info.setShare_head_img(imgUrl);
        // Empty event strings make showShare skip both statistics calls.
        showShare(share_info, "", "", "");

    }

    private void runOnUiThread(Runnable runnable) {
        // Activity.runOnUiThread runs the task at once when already on the UI thread and posts it
        // to the main queue otherwise.
        activity.runOnUiThread(runnable);
    }

    private void saveAddProduct(String id) {
        activity.showLoding("");
        // The request body has the form {"product_ids":[id]}, a one-element list, which is the
        // same shape removePrduct sends.
        HashMap<String, Object> paramter = new HashMap<>();
        List<String> mLists = new ArrayList<>();
        mLists.add(id);
        paramter.put("product_ids", mLists);
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(paramter), new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
                activity.hide();
            }

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                // Success requires the result to be exactly the string "true"; any other value,
                // including an empty one, is shown as a toast.
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    // Reloads the page so it reflects the newly added product; removePrduct does
                    // not reload.
                    mWebView.reload();
                    activity.showToast("加入成功");
                } else {
                    AppUtils.showToast(response.getResult());
                }
            }
        });
    }

    private void securityOpenShare(String param) {
        // A TypeToken is needed because generic type arguments are erased at runtime, and Gson
        // needs the full map type to parse into String values.
        Type dataType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> map = GsonHolder.getGson().fromJson(param, dataType);
        activity.showLoding("");
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).getSecurityOpenShare(map), new ToastCallback<OpenAccountPoster>() {
            @Override
            public void onAfter() {
                super.onAfter();
                activity.hide();
            }

            @Override
            public void onResponse(OpenAccountPoster response) {
                super.onResponse(response);
                // The poster response is wrapped in WxInvestAccountDialog.Info before the dialog
                // is shown.
                new WxInvestAccountDialog(activity, new WxInvestAccountDialog.Info(response)).show();
            }
        });
    }

    private void showShare(final Share_Info share_info, final String eventID, final String eventFriend, final String eventQuan) {
        // Each target reports its statistics event, paired with eventID, only when that event name
        // is non-empty, and then shares the page in "only" (single chat) or "circle" (timeline)
        // mode.
        WeChatShare2.showShareDialog(activity, new WeChatShare2.ShareTargetListener() {
            @Override
            public void onShareWxFriend() {
                if (!TextUtils.isEmpty(eventFriend)) {
                    activity.onStatistics(eventFriend, eventID);
                }
                WeChatShare2.shareWebpage(share_info, "only");
            }

            @Override
            public void onShareWxQuan() {
                if (!TextUtils.isEmpty(eventQuan)) {
                    activity.onStatistics(eventQuan, eventID);
                }
                WeChatShare2.shareWebpage(share_info, "circle");
            }
        });
    }

    private void weChaShareLinkAll(final String link, final String title, final String desc, final String imgUrl, final String eventID, final String eventFriend, final String eventQuan) {
        // Item order matters: position 0 is the friend share and position 1 is the timeline share.
        List<CharSequence> mArr = new ArrayList<>();
        mArr.add("发送给朋友");
        mArr.add("分享到朋友圈");
        DialogHelper.init(activity);
        DialogHelper.createListDialog(mArr, "cancle", new ItemClickListener() {
                    @Override
                    public void onItemClick(CharSequence item, int position) {
                        if (position == 0) {
                            if (!TextUtils.isEmpty(eventFriend)) {
                                activity.onStatistics(eventFriend, eventID);
                            }

                            // Passes the app launcher icon resource along with imgUrl to the share
                            // call.
                            WeChatShare.shareWebpageWithThumb(title, desc, R.mipmap.ic_launcher_itrade, link, "only", imgUrl);
                        } else if (position == 1) {
                            if (!TextUtils.isEmpty(eventQuan)) {
                                activity.onStatistics(eventQuan, eventID);
                            }

                            WeChatShare.shareWebpageWithThumb(title, desc, R.mipmap.ic_launcher_itrade, link, "circle", imgUrl);
                        }

                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).setCancelable(true, true).show();
    }

    public RightAction getRightAction() {
        // Returns the shared instance itself, so changes the caller makes to it show up here.
        return rightAction;
    }

    public void setRightAction(RightAction rightAction) {
        this.rightAction = rightAction;
    }

    public HashMap<String, ProductItem> getCachePro() {
        // Returns the live map rather than a copy; entries put by callers are seen by later
        // lookups in this bridge.
        return cachePro;
    }

    /**
     * Holds the right-hand toolbar button settings sent by the page. As a non-static inner class,
     * each instance keeps a reference to its bridge.
     */
    public class RightAction {

        public int show_button;
        public String button_icon;
        public String button_method;

        public int getShow_button() {
            return show_button;
        }

        public void setShow_button(int show_button) {
            this.show_button = show_button;
        }

        public String getButton_icon() {
            return button_icon;
        }

        public void setButton_icon(String button_icon) {
            this.button_icon = button_icon;
        }

        public String getButton_method() {
            return button_method;
        }

        public void setButton_method(String button_method) {
            this.button_method = button_method;
        }

        @Override
        public String toString() {
            // Used by getWebNativeRightButton to log the settings each time the page sends them.
            return "RightAction{" +
                    "show_button=" + show_button +
                    ", button_icon='" + button_icon + '\'' +
                    ", button_method='" + button_method + '\'' +
                    '}';
        }
    }

    public void removePrduct(String id) {
        // On success this only shows a toast and leaves the page as it is; any result other than
        // "true" is shown as a toast.
        HashMap<String, Object> paramter = new HashMap<>();
        List<String> mLists = new ArrayList<>();
        mLists.add(id);
        paramter.put("product_ids", mLists);
        activity.showLoding("");
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorDLProduct(paramter), new ToastCallback<Result>() {
            @Override
            public void onAfter() {
                super.onAfter();
                activity.hide();
            }

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    activity.showToast("删除成功");
                } else {
                    AppUtils.showToast(response.getResult());
                }
            }
        });
    }
}
