/*
 * Login screen with two modes switched by changeLoginWay. In SMS-code mode it sends a code and
 * opens InputSmsCodeActivity for result. In password mode it posts phone and password, then on
 * success stores the account flags and opens the tab screen. Both modes send the phone as the
 * chosen area code, one space and the trimmed number. Area codes come from a server list that is
 * fetched on first use of the picker and then cached in mPhoneCode.
 */
package com.valvivo.itradeent.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.BodySmsBean;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.LoginByBean;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;
import com.prinotor.itrade.api.bean.postbody.BodyLoginPsBean;
import com.valvivo.itradeent.start.TabMainActivity;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.util.ValueHolder;
import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends ToolbarActivity {

    /**
     * Starts as +86 in onCreate. After a pick it holds an element of mPhoneCode, which lets
     * showCityDialog's indexOf find that row.
     */
    public TerrPhoneBean phoneCode;

    @BindView(R.id.tv_title_hint)
    public TextView tv_title_hint;

    @BindView(R.id.edit_phone)
    public EditText edit_phone;

    @BindView(R.id.tv_phone_code)
    public TextView tv_phone_code;

    @BindView(R.id.rl_password)
    public RelativeLayout rl_password;

    @BindView(R.id.view_password_line)
    public View view_password_line;

    @BindView(R.id.edit_password)
    public EditText edit_password;

    @BindView(R.id.tv_change_way)
    public TextView tv_change_way;

    @BindView(R.id.btn_next)
    public Button btn_next;

    @BindView(R.id.tv_rule_hint)
    public TextView tv_rule_hint;

    @OnClick({R.id.btn_next, R.id.tv_phone_code, R.id.tv_change_way, R.id.tv_password_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Only the phone field is checked for emptiness; in password mode the password is
                // sent even if empty.
                if (!checkAccount()) return;
                // For example, code "+86" and input "12345 " give "+86 12345";
                // InputSmsCodeActivity splits on that space.
                String phone = phoneCode.getCode() + " " + edit_phone.getText().toString().trim();
                if (loginFromPassword) {
                    loginPasswordWay(phone);
                } else {
                    getCode(phone);
                }
                break;
            case R.id.tv_change_way:
            // Both links only flip the mode, so their effect depends on the mode the screen is in
            // when tapped.
            case R.id.tv_password_forget:
                changeLoginWay();
                break;
            case R.id.tv_phone_code:
                getPhoneCodeName();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11000 is the code screen; its RESULT_OK after a login or registration also
        // closes this screen and returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11000:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * false means SMS-code mode, the starting mode; the next button reads it to pick the request.
     */
    private boolean loginFromPassword = false;

    private void changeLoginWay() {
        if (loginFromPassword) {
            loginFromPassword = false;
            view_password_line.setVisibility(View.GONE);
            rl_password.setVisibility(View.GONE);
            // The typed password is cleared as its row is hidden, so switching back shows an empty
            // field.
            edit_password.setText("");
            tv_change_way.setText("通过密码登录");
            tv_title_hint.setText("请输入您的手机号");
            btn_next.setText("下一步");
        } else {
            loginFromPassword = true;
            view_password_line.setVisibility(View.VISIBLE);
            rl_password.setVisibility(View.VISIBLE);
            tv_change_way.setText("通过验证码注册/登录");
            tv_title_hint.setText("密码登录");
            btn_next.setText("登录");
        }
    }

    private boolean checkAccount() {
        if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
            showToast("请输入账号");
            return false;
        }
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleLine(false);
        phoneCode = new TerrPhoneBean();
        phoneCode.setCode("+86");
        phoneCode.setName("中国 +86");
        tv_phone_code.setText(phoneCode.getName());
        SpanTextBuilder.create().append("继续即代表您已同意iTrade\n")
                .appendClickable("使用条款", ScreenUtils2.dpToPx(13.0F), getResources().getColor(R.color.mainBlue), view -> {
                    AppUtils.openTermsOfUse();
                })
                .append("与")
                .appendClickable("信息保密协议", ScreenUtils2.dpToPx(13.0F), getResources().getColor(R.color.mainBlue), view -> {
                    AppUtils.openPrivacyPolicy();
                })
                .applyTo(tv_rule_hint);
        // A transparent highlight removes the tint Android shows while a clickable span is
        // pressed.
        tv_rule_hint.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    private void getCode(String phone) {
        showLoding("");
        BodySmsBean body = new BodySmsBean();
        body.setPhone(phone);
        enqueueCall(RetrofitClient.getService(ApiService.class).checkPicSendSms(body), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The code screen opens only when the send endpoint returns "true". It gets the
                // full phone string and request 11000.
                if (response.equals("true")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    ActivityNavigator.startActivityWithRequest(activity, InputSmsCodeActivity.class, bundle, 11000);
                }
            }
        });
    }

    /**
     * 密码登录
     */
    private void loginPasswordWay(String phone) {
        showLoding("");
        String password = edit_password.getText().toString().trim();
        BodyLoginPsBean bodyLoginPsBean = new BodyLoginPsBean();
        bodyLoginPsBean.setPhone(phone);
        bodyLoginPsBean.setPassword(password);
        // Same preference writes as the SMS-code login, but this path finishes without setting
        // RESULT_OK.
        enqueueCall(RetrofitClient.getService(ApiService.class).loginByPassword(bodyLoginPsBean), new ToastCallback<LoginByBean>() {
            @Override
            public void onResponse(LoginByBean response) {
                super.onResponse(response);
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
                enqueueCall(RetrofitClient.getService(ApiService.class).updateHasJoinStatus(), null);

                // Sticky: the tab shell opened next fetches the profile on it when it registers.
                EventBus.getDefault().postSticky(new ValueHolder(16));
                ActivityNavigator.launchClass(activity, TabMainActivity.class);
                finish();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    private ArrayList<TerrPhoneBean> mPhoneCode;

    /**
     * 获取手机区号名称
     */
    public void getPhoneCodeName() {
        // The list is fetched only while the cache is null; later taps reuse it without a request.
        if (mPhoneCode == null) {
            showLoding("");
            enqueueCall(RetrofitClient.getService(ApiService.class).getTerritoryPhone("phone_code"),
                    new ToastCallback<TerritoryPhoneBean>() {
                        @Override
                        public void onAfter() {
                            super.onAfter();
                            hide();
                        }

                        @Override
                        public void onResponse(TerritoryPhoneBean response) {
                            super.onResponse(response);
                            // The +86 bean is added only when parsing throws. In that case any
                            // entries parsed before the error stay, and +86 is appended after
                            // them.
                            mPhoneCode = new ArrayList<>();
                            TerrPhoneBean mTerrPhoneCodeBean = new TerrPhoneBean();
                            mTerrPhoneCodeBean.setCode("+86");
                            mTerrPhoneCodeBean.setName("中国 +86");
                            try {
                                JSONArray mJSONArray = new JSONArray(response.getContent());
                                for (int i = 0; i < mJSONArray.length(); i++) {
                                    // Each element is read as a string and parsed again, so an
                                    // element can be a JSON object or its string form.
                                    JSONObject jsonObject = new JSONObject(mJSONArray.optString(i));
                                    TerrPhoneBean bean = new TerrPhoneBean();
                                    bean.setCode(jsonObject.optString("code"));
                                    bean.setName(jsonObject.optString("name"));
                                    mPhoneCode.add(bean);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                mPhoneCode.add(mTerrPhoneCodeBean);
                            }
                            showCityDialog();
                        }
                    });
        } else {
            showCityDialog();
        }
    }

    private void showCityDialog() {
        com.bigkoo.pickerview.view.OptionsPickerView<TerrPhoneBean> pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity,
                (options1, option2, options3, v) -> {
                    onPhoneCodeSelected(options1, option2, options3, v);
                }).build();
        // Preselects the row equal to the current phoneCode before the options are set and shown.
        pvOptions.setSelectOptions(mPhoneCode.indexOf(phoneCode));
        pvOptions.setPicker(mPhoneCode);
        pvOptions.show();
    }

    /**
     * 选择后设置区号
     */
    private void onPhoneCodeSelected(int options1, int option2, int options3, View v) {
        // options1 indexes mPhoneCode because that list was given to setPicker; the other wheel
        // indices are unused.
        TerrPhoneBean code = mPhoneCode.get(options1);
        phoneCode = code;
        tv_phone_code.setText(code.getName());
    }
}
