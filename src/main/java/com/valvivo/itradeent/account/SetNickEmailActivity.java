/*
 * Collects a name and email as the last registration step, submits the accumulated registration
 * data, then logs in with the same phone and password. The BodyRegisterBean arrives through the
 * "intent_data" extra, already filled by the previous screen, and is changed here before it is
 * sent. A "true" reply from addChannelApply leads to loginByPassword, whose callback stores the
 * login flags in shared preferences, queues updateHasJoinStatus and shows a welcome dialog.
 * Confirming that dialog sets RESULT_OK, opens NewLocationCityActivity and finishes, which lets
 * the calling screen close as well.
 */
package com.valvivo.itradeent.account;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.LoginByBean;
import com.prinotor.itrade.api.bean.postbody.BodyLoginPsBean;
import com.prinotor.itrade.api.bean.postbody.BodyRegisterBean;
import com.valvivo.itradeent.start.NewLocationCityActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

public class SetNickEmailActivity extends ToolbarActivity {

    @BindView(R.id.edit_nick)
    public EditText edit_nick;
    @BindView(R.id.edit_email)
    public EditText edit_email;

    @Override
    public int getLayout() {
        return R.layout.activity_login_nick_email;
    }

    /**
     * This is set in onCreate from the intent, and register writes into it directly, so it must be
     * present before a registration runs.
     */
    public BodyRegisterBean registerInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleLine(false);

        registerInfo = (BodyRegisterBean) getIntent().getSerializableExtra("intent_data");

    }

    //---------成员方法----

    private void register(){

        // Inputs are trimmed, so entries made only of whitespace count as empty and are rejected
        // below.
        String edit_nick_str = edit_nick.getText().toString().trim();
        String edit_email_str = edit_email.getText().toString().trim();

        if(edit_nick_str.equals("")){
            AppUtils.showToast("请输入姓名");
            return;
        }
        if(edit_email_str.equals("")){
            AppUtils.showToast("请输入邮箱");
            return;
        }

        registerInfo.setEmail(edit_email_str);
        registerInfo.setName(edit_nick_str);
        // Role is fixed to "4" for every registration sent from this screen.
        registerInfo.setRole("4");
        showLoding("");

        enqueueCall(RetrofitClient.getService(ApiService.class).addChannelApply(registerInfo), new ToastCallback<String>(){
            @Override
            public void onResponse(String bean) {
                super.onResponse(bean);
                // The first spinner is dismissed before the login shows its own; loginBean's
                // onAfter dismisses the login spinner.
                hide();

                // The reply is compared as text: any value other than "true" is reported as a
                // failed registration, and no login is attempted.
                if (bean.equals("true")) {
                    //注册成功

                    BodyLoginPsBean bodyLoginPsBean = new BodyLoginPsBean();
                    // The login reuses the credentials the password screen stored in registerInfo,
                    // so the user is not asked again.
                    bodyLoginPsBean.setPhone( registerInfo.getPhone());
                    bodyLoginPsBean.setPassword(registerInfo.getPassword());
                    showLoding("");

                    enqueueCall(RetrofitClient.getService(ApiService.class).loginByPassword(bodyLoginPsBean), loginBean);

                } else {
                    showToast("注册失败");
                }

            }


            @Override
            public void onError(Throwable error) {
                super.onError(error);
                hide();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                hide();
            }

        });

    }
//--------点击事件
    @OnClick(R.id.btn_next)
    public void onClick(View view){
         // Only btn_next is bound to this handler, and the id check keeps any other view from
         // starting a registration.
         if (view.getId() == R.id.btn_next){
            register();
        }
    }

    //------------网络请求
    public ToastCallback<LoginByBean> loginBean = new ToastCallback<LoginByBean>() {
        @Override
        public void onResponse(LoginByBean val) {
            super.onResponse(val);

            //成功得到token--
            SharedPreferences.Editor ed=AppUtils.getCollectPrefs().edit();
            ed.putString("assetManagementType",val.getAssetManagementType());
            ed.putString("has_orders",val.getHas_orders());

            ed.putBoolean("has_password",val.isHas_password());
            ed.putBoolean("isAssetManagement",val.isAssetManagement());
            ed.putBoolean("is_admin",val.isIs_admin());
            ed.putBoolean("is_first_login",val.isIs_first_login());
            ed.putString("mx_toke",val.getMx_token());
            ed.putString("mx_secret",val.getMx_secret());
            // This flag marks the user as logged in; apply writes asynchronously, so the values
            // may reach disk after the dialog appears.
            ed.putBoolean("login",true);
            ed.putBoolean("is_basic_rule",val.isIs_basic_rule());
            ed.putBoolean("is_bd",val.isIs_bd());
            ed.putBoolean("is_bd_staff",val.isIs_bd_staff());
            ed.apply();

            // This call is queued with no callback, so its reply is not handled here.
            enqueueCall(RetrofitClient.getService(ApiService.class).updateHasJoinStatus(), null);

            DialogHelper.init(SetNickEmailActivity.this.activity);
            DialogHelper.confirm("欢迎首次登录", new ActionHandler()
            {

                @Override
                public void onStart() {
                    // RESULT_OK is set before finish so that SetPasswordActivity, which started
                    // this screen with request 11000, closes too.
                    SetNickEmailActivity.this.setResult(RESULT_OK);
                    ActivityNavigator.launchClass(SetNickEmailActivity.this.activity, NewLocationCityActivity.class);
                    SetNickEmailActivity.this.finish();
                }

                @Override
                public void onStop() {

                }
            }).setButtons("知道了", "", "").show();

        }
         @Override
         public void onAfter() {
             super.onAfter();
             hide();
         }
    };
}
