/*
 * Lets the user pick one of their existing clients and create a product order for that client.
 * Tapping the row fetches the client list with the stored channel code and opens a picker; the
 * choice fills the name, phone and email views and keeps the phone. submit() needs a picked
 * client, resets and requests a token for that phone, and then submitOrder posts an order built
 * from the intent extras and the selection. When the reply code is "1", the fragment either shows
 * a dialog (source type 1) offering the order or the contract page, or opens the contract web page
 * directly, but only if a token was obtained.
 */
package com.valvivo.itradeent.product;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.AssToken;
import com.prinotor.itrade.api.bean.jsonbean.BasicInfoBean;
import com.prinotor.itrade.api.bean.jsonbean.TrdMent_Order;
import com.prinotor.itrade.api.bean.jsonbean.TrdMessageInfo;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.api.bean.postbody.BodyOrderCreating;
import com.renladex.api.gson.JsonBean;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import dialog.DialogHelper;
import app.links.AppUtils;
import app.links.Navigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import upload.FileUploader;
import upload.UploadCallback;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class PrdAlreadyClientFragment extends BaseFragment {

    @BindView(R.id.id_fg_trd_linear)
    public LinearLayout id_fg_trd_linear;

    @BindView(R.id.prd_client_name)
    public TextView prd_client_name;

    @BindView(R.id.prd_client_phone)
    public TextView prd_client_phone;

    /**
     * Not part of the view binding; it is looked up by id in initViews, so it is null until
     * initView has run.
     */
    private TextView emailText;

    /**
     * Opened in initViews; its "code" entry is sent as the channel code by every request and in
     * the contract URL.
     */
    private SharedPreferences preferences;
    private TrdParticulars particulars;
    private TrdMessageInfo selectedClient;


    private JsonBean<TrdMent_Order> orderResult;
    /**
     * Read from the intent extra "id" (-1 when absent); the value 1 selects tracking and the
     * confirm dialog after the order is created.
     */
    private int sourceType;

    /**
     * userName is read in submit, phone is set when a client is picked, and email is read in
     * submit; all three go into the order body.
     */
    private String userName;
    private String phone;
    private String email;


    public PrdAlreadyClientFragment() {
        // Required empty public constructor
    }

    public static PrdAlreadyClientFragment newInstance() {
        PrdAlreadyClientFragment fragment = new PrdAlreadyClientFragment();
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fg_trdalready;
    }

    /**
     * Filled by loadClients; the picker's selected index reads back into this same list.
     */
    private ArrayList<TrdMessageInfo> clientList;

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        //获取传递过来的数据
        Intent intent = activity.getIntent();
        sourceType = intent.getIntExtra("id", -1);
        // submitOrder and its callbacks call methods on particulars, so the "context" extra must
        // hold a TrdParticulars.
        particulars = (TrdParticulars) intent.getSerializableExtra("context");
        // A single house id string; submitOrder wraps it into a one-element array.
        houseIds = intent.getStringExtra("house_ids");
        investAmount = intent.getStringExtra("ddje");

        initViews();


    }


    private String houseIds;
    private String investAmount;

    private void initViews() {

        // Must be set before any click, because loadClients and loadToken read "code" from it.
        preferences = getActivity().getSharedPreferences("CollectData", getActivity().MODE_PRIVATE);
        emailText = findView(R.id.id_fg_trdalready_use_email);

        id_fg_trd_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracking.ClickTracker.trackClick(view);
                // Each tap fetches the list again and opens a new picker on the reply.
                loadClients();

            }
        });

        // Only source type 1 records the "existing consumer" event when the screen opens.
        if (sourceType == 1) {
            trackEvent("product_appointment:exist_consumer:click", null);

        }


    }

    /**
     * Cleared in submit before each token request and replaced only by a non-null reply, so it
     * never carries a token left over from an earlier submit.
     */
    private AssToken assToken;

    private void loadToken() {
        showLoading("");
        request(RetrofitClient.getService(ApiService.class)
                .getAssToken(preferences.getString("code", ""), phone), new ToastCallback<AssToken>() {
            @Override
            public void onResponse(AssToken tokenBean) {
                super.onResponse(tokenBean);
                if (tokenBean != null) {
                    assToken = tokenBean;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
                // Order creation is chained here rather than in onResponse, so it follows the
                // token request with or without a token; the later steps check assToken
                // themselves.
                submitOrder();
            }
        });
    }


    private void loadClients() {
        showLoading("");
        request(RetrofitClient.getService(ApiService.class)
                .getBasicInfo(preferences.getString("code", ""), 1, 1000), new ToastCallback<BasicInfoBean>() {
            @Override
            public void onResponse(BasicInfoBean basicInfoBean) {
                super.onResponse(basicInfoBean);
                // A null reply keeps the previous list and shows no picker.
                if (basicInfoBean != null) {
                    clientList = basicInfoBean.getList();

                    showClientPicker();

                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        });
    }

    /**
     * The placeholder text 请选择 ("please select") in the name view means no client was picked, so a
     * toast asks for a client instead of requesting a token.
     */
    public void submit() {
        userName = prd_client_name.getText().toString().trim();
        email = emailText.getText().toString().trim();

        if (!userName.equals("请选择")) {
            // The order is submitted once the token request has finished, so assToken holds the
            // token for this client, or null when the token request failed.
            assToken = null;
            loadToken();
        } else {
            AppUtils.showToast("请选择客户");
        }


    }

    private void submitOrder() {
        BodyOrderCreating bodyOrderCreating = new BodyOrderCreating();
        bodyOrderCreating.setChannel_code(preferences.getString("code", ""));
        bodyOrderCreating.setUser_name_cn(userName);
        bodyOrderCreating.setPhone(phone);
        bodyOrderCreating.setEmail(email);
        bodyOrderCreating.setProduct_id(particulars.getId());
        // Always a one-element array: house_ids "12" becomes ["12"], and a missing extra gives
        // [null].
        bodyOrderCreating.setHouse_ids(new String[]{houseIds});
        bodyOrderCreating.setInvest_amount(investAmount);
        showLoading("");

        // The source type is passed along with the body; the result comes back through the
        // callback below.
        FileUploader.createOrder(sourceType, bodyOrderCreating, new UploadCallback() {

            @Override
            public void onFailure(String error) {
                hideLoading();
                AppUtils.showToast(error);
            }

            @Override
            public void onSuccess(Object json) {
                hideLoading();
                // Only a reply whose code is "1" leads anywhere; any other code closes the loading
                // view and does nothing more.
                orderResult = (JsonBean<TrdMent_Order>) json;
                if (orderResult.getCode().equals("1")) {

                    if (sourceType == 1) {//帮客户创建预约的埋点
                        trackEvent("create_order:exist_consumer:click", particulars.getId());

                        // The helper is initialised with the activity before confirm builds the
                        // dialog.
                        DialogHelper.init(getActivity());
                        DialogHelper.confirm("您已为客户成功预约<" + particulars.getName() + ">订单编号:" + orderResult.getBody().getOrder_number(), new ActionHandler() {
                            // 查看订单按钮点击时触发的函数
                            @Override
                            public void onStart() {
                                Bundle data = new Bundle();
                                // The order number from the reply is the "intent_id" given to the
                                // order screen.
                                data.putString("intent_id", orderResult.getBody().getOrder_number());
                                Navigator.navigateWithBundle(activity, "/order/OtherOrderActivity", data);
                            }

                            // 继续申请合同按钮点击时触发的函数
                            @Override
                            public void onStop() {
                                String url = null;
                                // Without a token the second button only closes the dialog and no
                                // page opens.
                                if (assToken == null || TextUtils.isEmpty(assToken.getToken())) {
                                    return;
                                } else {
                                    // The contract URL combines the channel code, product id and
                                    // type, new order number, token, house ids, investor type from
                                    // the reply, and client phone.
                                    url = UrlBuilder.buildProcessInvestUrl(
                                            preferences.getString("code", ""),
                                            particulars.getId(),
                                            particulars.getProduct_type(),
                                            orderResult.getBody().getOrder_number(),
                                            assToken.getToken(),
                                            houseIds,
                                            orderResult.getBody().getInvestor_type(),
                                            phone);
                                }

                                // The product name and return rate go to the web page as "desc"
                                // and "rate".
                                HashMap map = new HashMap<>();
                                map.put("desc", particulars.getName());
                                map.put("rate", particulars.getReturn_rate());

                                ActivityNavigator.openWebPage(activity, 1639, "投资", url, map);
                            }
                        }).setButtons("查看订单", "继续申请合同", "").show();
                    } else {
                        // Other source types skip the dialog and open the contract page straight
                        // away, but only when a token is present.
                        if (assToken == null || TextUtils.isEmpty(assToken.getToken())) {
                            return;
                        }
                        String url = UrlBuilder.buildProcessInvestUrl(
                                preferences.getString("code", ""),
                                particulars.getId(),
                                particulars.getProduct_type(),
                                orderResult.getBody().getOrder_number(),
                                assToken.getToken(),
                                houseIds,
                                orderResult.getBody().getInvestor_type(),
                                phone);

                        HashMap map = new HashMap<>();
                        map.put("desc", particulars.getName());
                        map.put("rate", particulars.getReturn_rate());

                        ActivityNavigator.openWebPage(activity, 1639, "投资", url, map);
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

    /**
     * 展示客户列表
     */
    private void showClientPicker() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first picker column is used; options1 indexes clientList, which is the
                // list given to setPicker.
                selectedClient = clientList.get(options1);
                // The phone is stored even when it is empty, while the three labels are updated
                // through setTextIfNotEmpty.
                phone = clientList.get(options1).getPhone();
                AppUtils.setTextIfNotEmpty(clientList.get(options1).getUser_name_cn(), prd_client_name);
                AppUtils.setTextIfNotEmpty(clientList.get(options1).getPhone(), prd_client_phone);
                AppUtils.setTextIfNotEmpty(clientList.get(options1).getEmail(), emailText);
            }
        })
                .build();
        pvOptions.setPicker(clientList);
        pvOptions.show();
    }

}
