/*
 * Screen where the user enters the six-digit SMS code sent to the phone passed in the intent. When
 * the code view holds six characters, checkAccountExit asks the server whether the phone has an
 * account. If it answers "false", checkSms verifies the code and opens the password screen for
 * registration; otherwise smsCodeLogin logs in with the code, stores the returned flags in
 * preferences and opens the tab screen. SmsCodeTimer locks the resend link for 60 seconds after
 * each send, and a RESULT_OK from this screen or from the password screen goes back to the caller.
 */
package com.valvivo.itradeent.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.wieght.view.PhoneCodeView;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.BodySmsBean;
import com.prinotor.itrade.api.bean.jsonbean.LoginByBean;
import com.prinotor.itrade.api.bean.postbody.BodyLoginBean;
import com.prinotor.itrade.api.bean.postbody.BodyRegisterBean;
import com.valvivo.itradeent.start.TabMainActivity;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.Nullable;

import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import com.renladex.api.gson.ResultException;
import app.util.ValueHolder;
import app.links.AppUtils;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import org.greenrobot.eventbus.EventBus;

public class InputSmsCodeActivity extends ToolbarActivity {

    @BindView(R.id.cod_edit_edit)
    public PhoneCodeView cod_edit_edit;

    @BindView(R.id.tv_send_sms)
    public TextView tv_send_sms;

    @BindView(R.id.tv_send_sms_hint)
    public TextView tv_send_sms_hint;

    /**
     * Started in onCreate and started again by getCode after a successful resend.
     */
    private SmsCodeTimer mTimeCount;

    /**
     * The countdown lasts 60,000 ms with one tick every 1,000 ms.
     */
    private static final long Time = 60 * 1000;
    private static final long Interval = 1000;

    /**
     * Holds the area code and the number separated by one space, in the form LoginActivity builds,
     * such as "+86 12345".
     */
    public String phone;

    @OnClick({R.id.tv_send_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                getCode();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11000, the password screen opened by checkSms, is handled. Its success
        // closes this screen and returns RESULT_OK, so the login screen closes too.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11000:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the hint below uses it; the extra must be present and contain a
        // space.
        phone = getIntent().getStringExtra("phone");
        hideTitleLine(false);
        mTimeCount = new SmsCodeTimer(tv_send_sms, Time, Interval);
        // The countdown starts at once because the previous screen already sent the code before
        // opening this one.
        mTimeCount.start();
        // Takes the text after the first space, so "+86 12345" shows only "12345" in the highlight
        // color.
        SpanTextBuilder.create().append("验证码已发送至手机：")
                .appendColor(phone.split(" ")[1], getResources().getColor(R.color.main_color))
                .applyTo(tv_send_sms_hint);
        cod_edit_edit.setInputCompleteListener(new PhoneCodeView.InputCompleteListener() {
            @Override
            public void onCodeEntered() {
                // Only a full six-character code starts the account check; shorter input does
                // nothing.
                if (cod_edit_edit.getTextContent().length() == 6) {
                    checkAccountExit();
                }
            }

            @Override
            public void onCodeRemoved() {

            }
        });
    }

    private void getCode() {
        showLoding("");
        BodySmsBean body = new BodySmsBean();
        body.setPhone(phone);
        // Same send endpoint the login screen uses, with the area code and number in one string.
        enqueueCall(RetrofitClient.getService(ApiService.class).checkPicSendSms(body), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Only the literal body "true" restarts the countdown; any other body leaves the
                // resend link as it is.
                if (response.equals("true")) {
                    mTimeCount.start();
                }
            }
        });
    }

    /**
     * Drives the resend link. While it ticks, the link is unclickable and grey and shows the
     * seconds left; on finish it turns blue, clickable and shows the resend text again.
     */
    public class SmsCodeTimer extends CountDownTimer {
        private TextView countdownText;

        public SmsCodeTimer(TextView text, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            countdownText = text;
        }

        @Override
        public void onFinish() {
            countdownText.setText("重发验证码");
            countdownText.setTextColor(Color.parseColor("#306FF4"));
            countdownText.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countdownText.setClickable(false);
            // Integer division drops the fraction, so 45,300 ms remaining shows 45.
            countdownText.setText((millisUntilFinished / 1000) + "秒后重发验证码");
            countdownText.setTextColor(Color.parseColor("#969696"));
        }
    }

    private void checkAccountExit() {
        // This callback has no onAfter override, so the three overrides each hide the loader.
        // onResponse hides it before dispatching, and the follow-up request runs without showing a
        // loader of its own.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).checkPhoneExist(phone), new ToastCallback<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hide();
            }

            @Override
            public void onFailure(int status, String msg) {
                super.onFailure(status, msg);
                hide();
            }

            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                hide();
                // Only "false" means no account exists and leads to code verification and
                // registration. Any other value, including "true", logs in directly with the code.
                if (s.equals("false")) {
                    checkSms();
                } else {
                    smsCodeLogin();
                }
            }
        });
    }

    /**
     * 快捷登录
     */
    private void smsCodeLogin() {
        // Sends the phone and the entered code as a login request.
        BodyLoginBean bodyLoginBean = new BodyLoginBean();
        bodyLoginBean.setPhone(phone);
        bodyLoginBean.setVerify_code(cod_edit_edit.getTextContent());
        enqueueCall(RetrofitClient.getService(ApiService.class).loginByVerify(bodyLoginBean), new ToastCallback<LoginByBean>() {
            @Override
            public void onResponse(LoginByBean response) {
                super.onResponse(response);
                // Writes the same preference keys as the password login in LoginActivity, so both
                // login paths leave the same stored state.
                SharedPreferences.Editor editor = AppUtils.getCollectPrefs().edit();
                editor.putString("assetManagementType", response.getAssetManagementType());
                editor.putString("has_orders", response.getHas_orders());
                editor.putBoolean("has_password", response.isHas_password());
                editor.putBoolean("isAssetManagement", response.isAssetManagement());
                editor.putBoolean("is_admin", response.isIs_admin());
                editor.putBoolean("is_first_login", response.isIs_first_login());
                editor.putString("mx_toke", response.getMx_token());
                editor.putString("mx_secret", response.getMx_secret());
                editor.putBoolean("login", true);
                editor.putBoolean("is_basic_rule", response.isIs_basic_rule());
                editor.putBoolean("is_bd", response.isIs_bd());
                editor.putBoolean("is_bd_staff", response.isIs_bd_staff());
                editor.apply();
                MobclickAgent.onProfileSignIn(phone);
                // No callback is given, so nothing here reacts to this request's result.
                enqueueCall(RetrofitClient.getService(ApiService.class).updateHasJoinStatus(), null);

                // Sticky: the tab shell opened next fetches the profile on it when it registers.
                EventBus.getDefault().postSticky(new ValueHolder(16));
                ActivityNavigator.launchClass(activity, TabMainActivity.class);
                // RESULT_OK makes LoginActivity finish as well, through its request-11000
                // handling.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            // A failure envelope arrives as ResultException (the converters throw it): same handling as onFailure.
            @Override
            public void onError(Throwable error) {
                if (error instanceof ResultException) onFailure(0, error.getMessage());
                else super.onError(error);
            }

            @Override
            public void onFailure(int status, String msg) {
                // An invalid-code message shows a retry dialog instead of the default failure
                // handling, and the dialog's onStop clears the code view for a new entry. Any
                // other message goes to the superclass handling.
                if (msg.contains("验证码无效")) {
                    DialogHelper.init(activity);
                    DialogHelper.confirm("验证码错误，请重新输入", new ActionHandler() {
                                @Override
                                public void onStop() {
                                    cod_edit_edit.reset();
                                }

                                @Override
                                public void onStart() {

                                }
                            }).setConfirmText("重新输入")
                            .setConfirmBackground(R.drawable.bg_ios_right_white_4)
                            .setConfirmTextColor(R.color.main_color)
                            .show();
                } else {
                    super.onFailure(status, msg);
                }
            }
        });
    }

    /**
     * 检查验证码，无账号点击完成-返回注册页面并将手机号传入
     */
    private void checkSms() {
        // Checks the code without logging in; it is reached only when the phone has no account.
        enqueueCall(RetrofitClient.getService(ApiService.class).checkSms(phone, cod_edit_edit.getTextContent()), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            // A failure envelope arrives as ResultException (the converters throw it): same handling as onFailure.
            @Override
            public void onError(Throwable error) {
                if (error instanceof ResultException) onFailure(0, error.getMessage());
                else super.onError(error);
            }

            @Override
            public void onFailure(int status, String msg) {
                // Unlike smsCodeLogin, the default failure handling always runs first, and an
                // invalid-code message adds the retry dialog on top.
                super.onFailure(status, msg);
                if (msg.contains("验证码无效")) {
                    DialogHelper.init(activity);
                    DialogHelper.confirm("验证码错误，请重新输入", new ActionHandler() {
                                @Override
                                public void onStop() {
                                    cod_edit_edit.reset();
                                }

                                @Override
                                public void onStart() {

                                }
                            }).setConfirmText("重新输入")
                            .setConfirmBackground(R.drawable.bg_ios_right_white_4)
                            .setConfirmTextColor(R.color.main_color)
                            .show();
                }
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // "true" opens the password screen with the phone in a BodyRegisterBean under
                // request 11000. Any other body shows the same retry dialog as an invalid-code
                // failure.
                if (response.equals("true")) {
                    //设置密码
                    BodyRegisterBean bodyRegisterBean = new BodyRegisterBean();
                    bodyRegisterBean.setPhone(phone);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", bodyRegisterBean);
                    ActivityNavigator.startActivityWithRequest(activity, SetPasswordActivity.class, bundle, 11000);
                } else {
                    DialogHelper.init(activity);
                    DialogHelper.confirm("验证码错误，请重新输入", new ActionHandler() {
                                @Override
                                public void onStop() {
                                    cod_edit_edit.reset();
                                }

                                @Override
                                public void onStart() {

                                }
                            }).setConfirmText("重新输入")
                            .setConfirmBackground(R.drawable.bg_ios_right_white_4)
                            .setConfirmTextColor(R.color.main_color)
                            .show();
                }
            }
        });
    }
}
