/*
 * Lets the user pay for a whole course, or for one lesson of it, with Alipay or WeChat Pay, and
 * once payment succeeds opens the course details and closes. onCreate reads the course from the
 * intent and decides whether a single lesson is being bought. The bottom button then asks the
 * server for an order for the selected method. Alipay reports back through its helper's callback
 * and WeChat Pay through a WxPayEvent on the EventBus, and both success paths end in
 * successOption. A non-cancellable loading dialog is shown before each request and hidden on
 * error, on failure, on the payment outcome, or when the screen resumes.
 */
package com.valvivo.itradeent.paymoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.alipay.AliPayHelper;
import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.wxpay.WxPayEvent;
import app.wxpay.WxPayHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ViewActivity;
import com.prinotor.itrade.api.bean.jsonbean.JsonStudyDetails;
import com.prinotor.itrade.api.bean.jsonbean.Study_lesson;
import com.valvivo.itradeent.course.CourseDetailsActivity;

import java.util.HashMap;

import prinotor.com.admini.ittade.R;
import prinotor.com.admini.ittade.wxapi.WeixinPayJson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程支付
 */
public class PaySelectActivity extends ViewActivity {

    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_pay_ali)
    public TextView tv_pay_ali;
    @BindView(R.id.tv_pay_wx)
    public TextView tv_pay_wx;

    /**
     * Set in onCreate from the intent. study_lesson_id stays null when the whole course is bought,
     * and both payment requests check whether it is empty to set buy_whole_study.
     */
    private String study_id;
    private String study_lesson_id;
    private String title;

    /**
     * Builds the order parameters. With study_lesson_id "42" the map holds buy_whole_study=false,
     * study_lesson_id=42 and study_id; with no lesson id it holds only buy_whole_study=true and
     * study_id.
     */
    private void getALiPayInfo() {
        HashMap map = new HashMap();

        if (TextUtils.isEmpty(study_lesson_id)) {
            map.put("buy_whole_study", true);
        } else {
            map.put("buy_whole_study", false);
            map.put("study_lesson_id", study_lesson_id);
        }
        map.put("study_id", study_id);
        showLodingNoCancel("");
        enqueueCall(RetrofitClient.getService(ApiService.class).studyOrderAlipay(map), new ToastCallback<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hide();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                hide();
            }

            @Override
            public void onResponse(String aliPayJsonRequest) {
                super.onResponse(aliPayJsonRequest);
                // When the order request succeeds, the loading dialog stays up and is hidden only
                // once the Alipay helper reports success or failure.
                new AliPayHelper(activity).setCallback(new AliPayHelper.AliPayCallback() {
                    @Override
                    public void onSuccess() {
                        hide();
                        successOption();
                    }

                    @Override
                    public void onFail(String fail) {
                        showToast(fail);
                        hide();
                    }
                }).pay(aliPayJsonRequest);
            }
        });
    }

    private void getWxPayInfo() {
        HashMap map = new HashMap();

        if (TextUtils.isEmpty(study_lesson_id)) {
            map.put("buy_whole_study", true);
        } else {
            map.put("buy_whole_study", false);
            map.put("study_lesson_id", study_lesson_id);
        }
        map.put("study_id", study_id);
        showLodingNoCancel("");
        enqueueCall(RetrofitClient.getService(ApiService.class).weixinAppPay(map), new ToastCallback<WeixinPayJson>() {
            @Override
            public void onResponse(WeixinPayJson weixinPayJson) {
                super.onResponse(weixinPayJson);
                // If WeChat is installed the payment is handed off, and the loading dialog stays
                // until onWxPayEvent or onResume hides it; otherwise a toast asks the user to
                // install WeChat.
                if (WxPayHelper.getInstance(activity).isWxInstalled()) {
                    WxPayHelper.getInstance(activity).pay(weixinPayJson);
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


    /**
     * Opens course details with the course id, intent_type false and the title as intent_data.
     */
    private void goToCourse() {
        Bundle bundle = new Bundle();
        bundle.putString("id", study_id);
        bundle.putBoolean("intent_type", false);
        bundle.putString("intent_data", title);
        ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
    }

    /**
     * Shows msg in a custom toast layout for the long duration, centred and offset by 12 and 20
     * pixels.
     */
    private void showHintToast(String msg){
        // 获取LayoutInflater对象
        LayoutInflater inflater = getLayoutInflater();

        //由layout类文件定义的Toast视图
        View layout = inflater.inflate(R.layout.layout_toast_pay, null);

        //实例化Toast
        Toast toast = new Toast(activity);

        //调用Toast.setView(View)来显示自定义的View
        ((TextView) layout.findViewById(R.id.tv_content)).setText(msg);
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Shared end of both payment paths. The message for a whole-course purchase differs from the
     * one for a single lesson, and setResult comes before finish so the calling activity receives
     * RESULT_OK.
     */
    private void successOption() {
        if (TextUtils.isEmpty(study_lesson_id)) {
            showHintToast("支付成功\n已为你解锁全部课程");
        } else {
            showHintToast("支付成功");
        }
        goToCourse();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    /**
     * The two method labels act as a radio pair that keeps exactly one selected. The bottom button
     * pays with WeChat only when its label is selected, and with Alipay otherwise.
     */
    @OnClick({R.id.btn_bottom, R.id.tv_pay_ali, R.id.tv_pay_wx})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bottom) {
            onStatistics("study_pay_page:pay_button:click", null);
            if (tv_pay_wx.isSelected()) {
                getWxPayInfo();
            } else {
                getALiPayInfo();
            }
        } else if (R.id.tv_pay_wx == v.getId()) {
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
        // Registered here and unregistered in onDestroy, so onWxPayEvent receives results only
        // while this activity exists.
        EventBus.getDefault().register(this);
        onStatistics("study_pay_page:init:visit", null);
        setTitle("课程购买");
        // The 49dp bottom margin leaves room for the footer button layout; the cast assumes the
        // content view sits in a FrameLayout and throws ClassCastException otherwise.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getContentView().getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils2.dpToPx(49.0f);
        btn_bottom.setText("立即支付");
        // Alipay is selected by default, so pressing the button without choosing a method pays
        // with Alipay.
        tv_pay_ali.setSelected(true);
        Intent intent = getIntent();
        // If the intent_data extra is missing, the next line throws NullPointerException.
        JsonStudyDetails jsonStudyDetails = (JsonStudyDetails) intent.getSerializableExtra("intent_data");
        study_id = jsonStudyDetails.getId();
        title = jsonStudyDetails.getTitle();
        // An intent_type of -1, which is also the default when the extra is absent, means the
        // whole course at its sell price. Any other value indexes the lesson list: 2 picks the
        // third lesson and sets study_lesson_id, and an out-of-range index throws.
        int type = intent.getIntExtra("intent_type", -1);
        if (type == -1) {
            tv_content.setText(jsonStudyDetails.getTitle());
            tv_money.setText("￥" + jsonStudyDetails.getSell_price_str());
        } else {
            Study_lesson study_lesson = jsonStudyDetails.getStudy_lesson_vo_list().get(type);
            study_lesson_id = study_lesson.getId();
            tv_content.setText(study_lesson.getTitle());
            tv_money.setText("￥" + study_lesson.getPrice_str());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding the dialog here clears it whenever the screen returns to the foreground, for
        // example after the WeChat hand-off when no event has arrived.
        hide();
    }

    @Override
    public View getContentLayout() {
        return View.inflate(activity, R.layout.activity_pay_select, null);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can touch the UI. Only
     * code 1 counts as success; any other code just hides the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayEvent event) {
        hide();
        if (event.getCode() == 1) {
            successOption();
        }
    }
}
