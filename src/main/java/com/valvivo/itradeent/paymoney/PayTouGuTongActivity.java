/*
 * Runs the payment screen for one order: the user picks Alipay or WeChat Pay, the server creates
 * the order, and the matching payment helper takes it over. The intent's "intent_type" decides
 * which order is made. TYPE0 makes a member order priced from preferences; any other value makes a
 * playback order for "intent_id". A non-cancellable loading dialog goes up before each request and
 * is hidden on request errors, payment results and every resume. Success shows a toast, returns
 * RESULT_OK and finishes. WeChat results come only through the EventBus subscriber, so registering
 * in onCreate and unregistering in onDestroy must stay paired.
 */
package com.valvivo.itradeent.paymoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ViewActivity;
import com.renladex.api.gson.JsonBean;

import app.alipay.AliPayHelper;

import app.api.ApiService;

import java.util.HashMap;

import app.links.AppUtils;

import prinotor.com.admini.ittade.R;
import prinotor.com.admini.ittade.wxapi.WeixinPayJson;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import app.util.ScreenUtils2;

import app.wxpay.WxPayEvent;
import app.wxpay.WxPayHelper;

public class PayTouGuTongActivity extends ViewActivity {
    /**
     * Only TYPE0 is compared in this class; it is also the default when the intent has no
     * "intent_type". Every other value takes the playback-order path.
     */
    public static final int TYPE0 = 97;
    public static final int TYPE1 = 98;
    public static final int TYPE2 = 99;
    public static final int TYPE3 = 100;
    public static final int TYPE4 = 101;

    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    @BindView(R.id.tv_pay_ali)
    public TextView tv_pay_ali;
    @BindView(R.id.tv_pay_wx)
    public TextView tv_pay_wx;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    private int payType;
    private String moneyExtra;
    private String id;
    /**
     * Holds the most recent WeChat order call, replaced on each press of the pay button.
     */
    public Call<JsonBean<WeixinPayJson>> jsonBeanCall;

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public View getContentLayout() {
        return View.inflate(activity, R.layout.activity_pay_select2, null);
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    @OnClick({R.id.btn_bottom, R.id.tv_pay_ali, R.id.tv_pay_wx})
    public void onClick(View view) {
        // WeChat is used only when its row is selected; otherwise Alipay is used. onCreate selects
        // Alipay, so Alipay is the default.
        if (view.getId() == R.id.btn_bottom) {//点击支付
            onStatistics("study_pay_page:pay_button:click", null);
            if (tv_pay_wx.isSelected()) {
                getWxPayInfo();
            } else {
                getALiPayInfo();
            }
        } else if (R.id.tv_pay_wx == view.getId()) {
            // The two rows are kept mutually exclusive, and their selected state is the only
            // record of the chosen method.
            tv_pay_ali.setSelected(false);
            tv_pay_wx.setSelected(true);
        } else {
            tv_pay_ali.setSelected(true);
            tv_pay_wx.setSelected(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        payType = intent.getIntExtra("intent_type", TYPE0);
        moneyExtra = intent.getStringExtra("intent_extra");
        id = intent.getStringExtra("intent_id");

        // Must be balanced by the unregister in onDestroy, or onWxPayEvent would keep receiving
        // events for a finished activity.
        EventBus.getDefault().register(this);
        onStatistics("study_pay_page:init:visit", null);
        setTitle("支付订单");
        // The cast assumes the content view sits in a FrameLayout; any other parent's params would
        // throw ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getContentView().getLayoutParams();
        params.bottomMargin = ScreenUtils2.dpToPx(49f);
        btn_bottom.setText("确认支付");
        tv_pay_ali.setSelected(true);
        if (payType == TYPE0) {
            // For TYPE0 the "intent_extra" value is discarded and the price comes from the
            // "vip_sum" preference, or "" when that preference is absent.
            moneyExtra = AppUtils.getCollectPrefs().getString("vip_sum", "");
        }

        // For example, "￥199" becomes "199". Only one leading full-width yen sign is removed.
        if (moneyExtra.startsWith("￥")) {//去掉开头的货币符号
            moneyExtra = moneyExtra.substring(1, moneyExtra.length());
        }
        tv_money.setText(moneyExtra);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showHintToast(String msg) {
        View v = getLayoutInflater().inflate(R.layout.layout_toast_pay, null);
        TextView tv_content = v.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        Toast toast = new Toast(activity);
        // Centred, then shifted 12 px horizontally and 20 px vertically.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the loading dialog whenever the screen comes back, for example on returning from
        // the WeChat or Alipay app, even if no result has arrived.
        hide();
    }

    //微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent event) {
        hide();
        int resultCode = event.getResultCode();
        // Only result code 1 counts as success. Any other code just dismisses the loading dialog
        // with no message.
        if (resultCode == 1) {//成功
            successOption();
        }
    }

    private void successOption() {
        showHintToast("支付成功");
        // Lets the calling screen see in onActivityResult that the payment went through.
        setResult(RESULT_OK);
        finish();
    }

    private void getWxPayInfo() {
        if (payType == TYPE0) {
            jsonBeanCall = RetrofitClient.getService(ApiService.class).addMemberOrderByWx();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("activity_id", id);
            jsonBeanCall = RetrofitClient.getService(ApiService.class).addPlaybackOrderByWx(map);
        }
        // The dialog cannot be cancelled, so each outcome below must call hide().
        showLodingNoCancel("");
        enqueueCall(jsonBeanCall, new ToastCallback<WeixinPayJson>() {
            @Override
            public void onResponse(WeixinPayJson json) {
                super.onResponse(json);
                // When WeChat is installed the dialog stays up after pay(); onWxPayEvent or
                // onResume hides it later.
                if (WxPayHelper.getInstance(activity).isWxInstalled()) {
                    WxPayHelper.getInstance(activity).pay(json);
                } else {
                    AppUtils.showToast("请安装微信！");
                    hide();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hide();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                hide();
            }
        });
    }

    //支付宝
    private void getALiPayInfo() {
        // A raw Call, because its body is consumed below as a plain String of order info.
        Call call;
        //支付宝
        if (payType == TYPE0) {
            call = RetrofitClient.getService(ApiService.class).addMemberOrderByAliPay();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("activity_id", id);
            call = RetrofitClient.getService(ApiService.class).addPlaybackOrderByAliPay(map);
        }
        showLodingNoCancel("");
        enqueueCall(call, new ToastCallback<String>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hide();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                hide();
            }

            @Override
            public void onResponse(String orderInfo) {
                super.onResponse(orderInfo);
                // Passes the server's order string straight to the Alipay helper. onFail shows the
                // helper's message; onSuccess runs the same success path as WeChat.
                new AliPayHelper(activity)
                        .setCallback(new AliPayHelper.AliPayCallback() {
                            @Override
                            public void onFail(String errorMsg) {
                                showToast(errorMsg);
                                hide();
                            }

                            @Override
                            public void onSuccess() {
                                hide();
                                successOption();
                            }
                        })
                        .pay(orderInfo);
            }
        });

    }
}
