/*
 * Creates a reservation order for a new client whose name is typed into one text field, then shows
 * the result. Submitting runs three asynchronous steps in a chain: a third-party token request, a
 * phone lookup, and the order upload. Each step starts from the callback of the one before, and
 * all three use the "code" value stored in the CollectData preferences. initView reads the
 * product, house id, investment amount and appointment type from the hosting activity's intent and
 * keeps them in fields so the later callbacks can use them. After a successful order, type 1 shows
 * a confirmation dialog and other types open the investment web page directly.
 */
package com.valvivo.itradeent.product;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.AssToken;
import com.prinotor.itrade.api.bean.jsonbean.Phone;
import com.prinotor.itrade.api.bean.jsonbean.TrdMent_Order;
import com.prinotor.itrade.api.bean.jsonbean.TrdMessageInfo;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.api.bean.postbody.BodyOrderCreating;
import com.renladex.api.gson.JsonBean;

import app.api.ApiService;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;
import app.common.ActivityNavigator;

import app.common.UrlBuilder;

import app.ui.callback.ActionHandler;

import upload.FileUploader;
import upload.UploadCallback;

import dialog.DialogHelper;

import java.util.HashMap;

import prinotor.com.admini.ittade.R;

/*功能:新建客户*/
public class PrdNewClientFragment extends BaseFragment {

    //输入客户名称
    private EditText clientNameInput;
    /**
     * Trimmed client name, captured in checkAndSubmit and read later when the order body is built.
     */
    private String clientName;
    /**
     * Kept in a field rather than a local so the dialog callbacks, which run after onSuccess
     * returns, can still read the order number and investor type.
     */
    private JsonBean<TrdMent_Order> orderResponse;
    /**
     * Intent extra "id", or -1 when absent. Only 1 shows the confirmation dialog, so -1 takes the
     * direct-to-investment branch in onSuccess.
     */
    private int appointType;
    private TrdParticulars particulars;
    /**
     * Holds the phone from the lookup step so the investment URL can carry it later.
     */
    private TrdMessageInfo messageInfo = new TrdMessageInfo();
    /**
     * Stays null if the token request yields nothing. The investment page opens only when this is
     * non-null and its token is non-empty.
     */
    private AssToken assToken;
    /**
     * Sent as the single element of house_ids. When the intent lacks "house_ids" the array is
     * still built and holds one null.
     */
    private String houseIds = null;
    private String investAmount;
    private SharedPreferences collectPrefs;

    public static PrdNewClientFragment newInstance() {
        return new PrdNewClientFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fg_trdnewclient;

    }

    @Override
    public void initView(Bundle saveInstance, View view) {
        Intent intent = activity.getIntent();
        appointType = intent.getIntExtra("id", -1);
        particulars = (TrdParticulars) intent.getSerializableExtra("context");
        houseIds = intent.getStringExtra("house_ids");
        investAmount = intent.getStringExtra("ddje");
        collectPrefs = getActivity().getSharedPreferences("CollectData", Activity.MODE_PRIVATE);
        initViews();
    }

    private void initViews() {
        if (appointType == 1) {
            trackEvent("product_appointment:new_consumer:click", null);
        }
        clientNameInput = findView(R.id.id_fg_trdalready_use_name);
    }

    /**
     * Public entry point for submission. An empty or whitespace-only name stops here with a toast
     * and sends no request.
     */
    public void checkAndSubmit() {
        clientName = clientNameInput.getText().toString().trim();
        if (!TextUtils.isEmpty(clientName)) {
            // The order request starts once the token has answered: the order is created only
            // from the phone response, and the investment page it opens reads the token.
            requestToken();//获取三方访问token
        } else {
            AppUtils.showToast("请输入客户名称");
        }
    }

    /**
     * Token step. The order step is chained from onAfter rather than onResponse, so it does not
     * wait for a usable token; without one the order is still created but no investment page
     * opens.
     */
    private void requestToken() {
        request(RetrofitClient.create(ApiService.class).getAssToken(collectPrefs.getString("code", ""),""),
                new ToastCallback<AssToken>() {
                    @Override
                    public void onResponse(AssToken token) {
                        super.onResponse(token);
                        if (token != null) {
                            assToken = token;
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        submitOrderWithPhoneRequest();//预约下单
                    }
                });
    }


    /**
     * The reply of this call is read as a Phone. If it is null, the chain ends here with no order
     * and no loading indicator.
     */
    private void submitOrderWithPhoneRequest() {
        request(RetrofitClient.create(ApiService.class).getAccessToken(collectPrefs.getString("code", "")),
                new ToastCallback<Phone>() {
                @Override
                public void onResponse(Phone param) {
                    super.onResponse(param);
                    if (param != null) {
                        messageInfo.setPhone(param.getPhone());
                        submitOrder(param.getPhone());
                    }
                }
            }
        );
    }

    /**
     * Requires particulars from the intent extra "context": its id is read here, and its name,
     * type and rate in the success paths. The loading indicator shown here is hidden in both
     * onFailure and onSuccess.
     */
    private void submitOrder(final String phone) {
        showLoading("");
        BodyOrderCreating body = new BodyOrderCreating();
        body.setChannel_code(collectPrefs.getString("code", ""));
        body.setUser_name_cn(clientName);
        body.setPhone(phone);
        body.setProduct_id(particulars.getId());
        body.setHouse_ids(new String[]{houseIds});
        body.setInvest_amount(investAmount);

        FileUploader.createOrder(appointType, body, new UploadCallback() {
            @Override
            public void onFailure(String msg) {
                hideLoading();
                AppUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Object response) {
                hideLoading();
                if (AppUtils.isNotNull(response)) {
                    PrdNewClientFragment.this.orderResponse = (JsonBean<TrdMent_Order>) response;
                    // A reply whose code fails AppUtils.isTrueString does nothing further: no
                    // toast and no navigation. The loading indicator is already hidden at that
                    // point.
                    if (AppUtils.isTrueString(orderResponse.getCode())) {
                        if (appointType  == 1) {
                            trackEvent("create_order:new_consumer:click", particulars.getId());
                            DialogHelper.dismissAll(getActivity());
                            // Any open dialogs are dismissed first. onStart opens the order page
                            // with the order number as "intent_id". onStop builds the investment
                            // URL from the channel code, product, order number, token, house ids,
                            // investor type and phone.
                            DialogHelper.confirm(
                                    "您已为客户成功预约<"+particulars.getName()+">订单编号:"+ orderResponse.getBody().getOrder_number(),
                                    new ActionHandler() {
                                        @Override
                                        public void onStart() {
                                            Bundle args = new Bundle();
                                            args.putString("intent_id",orderResponse.getBody().getOrder_number() );
                                            app.links.Navigator.navigateWithBundle(activity, "/order/OtherOrderActivity", args);
                                        }
                                        @Override
                                        public void onStop() {
                                            if (assToken != null && !TextUtils.isEmpty(assToken.getToken())) {
                                                String url = UrlBuilder.buildProcessInvestUrl(collectPrefs.getString("code",""),particulars.getId(), particulars.getProduct_type(),orderResponse.getBody().getOrder_number(),assToken.getToken(),houseIds,orderResponse.getBody().getInvestor_type(),messageInfo.getPhone());
                                                HashMap<String, String> params = new HashMap<>();
                                                params.put("desc", particulars.getName());
                                                params.put("rate",particulars.getReturn_rate());
                                                ActivityNavigator.openWebPage(activity, 1639,"投资",url,params);
                                            }
                                        }
                                    }
                                ).setButtons("查看订单","继续申请合同","").show();
                        } else {
                            // Non-type-1 path: skips the dialog and goes straight to the
                            // investment page, under the same token check as onStop.
                            if (assToken != null && !TextUtils.isEmpty(assToken.getToken())) {
                                String url = UrlBuilder.buildProcessInvestUrl(collectPrefs.getString("code",""),particulars.getId(), particulars.getProduct_type(),orderResponse.getBody().getOrder_number(),assToken.getToken(),houseIds,orderResponse.getBody().getInvestor_type(),messageInfo.getPhone());
                                HashMap<String, String> params = new HashMap<>();
                                params.put("desc", particulars.getName());
                                params.put("rate",particulars.getReturn_rate());
                                ActivityNavigator.openWebPage(activity, 1639,"投资",url,params);
                            }
                        }

                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {

            }

        });
    }

}
