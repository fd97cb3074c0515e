/*
 * Second registration step: it takes a password and an optional introducer code, stores them in
 * the BodyRegisterBean received as "intent_data", and passes the bean on to SetNickEmailActivity
 * with request code 11000. The code input and its divider start hidden and are toggled by tapping
 * tv_invest_code, whose selected state tracks their visibility. When the next screen reports
 * RESULT_OK, this activity forwards the same result and finishes, so both steps close together.
 */
package com.valvivo.itradeent.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.postbody.BodyRegisterBean;

import androidx.annotation.Nullable;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

public class SetPasswordActivity extends ToolbarActivity {

    @BindView(R.id.edit_password)
    public EditText edit_password;
    @BindView(R.id.tv_invest_code)
    public TextView  tv_invest_code;
    @BindView(R.id.edit_invest_code)
    public EditText edit_invest_code;
    @BindView(R.id.view_password_line)
    public View view_password_line;
    @BindView(R.id.iv_switch_psw)
    public ImageView iv_switch_psw;

    @Override
    public int getLayout() {
        return R.layout.activity_login_password;
    }

    public BodyRegisterBean registerInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleLine(false);

        registerInfo = (BodyRegisterBean) getIntent().getSerializableExtra("intent_data");
        // These start hidden so the introducer code stays optional until tv_invest_code is tapped.
        edit_invest_code.setVisibility(View.GONE);
        view_password_line.setVisibility(View.GONE);
    }


    //-----------成员方法---
    @OnClick({R.id.tv_invest_code, R.id.btn_next, R.id.iv_switch_psw})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_invest_code:{
                changeInputInvestCode();
                break;
            }
            case R.id.iv_switch_psw:
            {
                // Selected means the password is currently shown, so a tap while selected masks it
                // again, and the flag is then flipped to match.
                if (iv_switch_psw.isSelected()){
                    //隐藏密码
                    edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    //显示密码
                    edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                iv_switch_psw.setSelected(!iv_switch_psw.isSelected());
                break;
            }
            case R.id.btn_next:
            {
                String edit_password_str = edit_password.getText().toString().trim();

                // Only emptiness is checked, and the trimmed value is stored as both the password
                // and its confirmation.
                if(TextUtils.isEmpty(edit_password_str)){
                    showToast("请输入密码");
                    return;
                }

                registerInfo.setPassword(edit_password_str);
                registerInfo.setConfirm_password(edit_password_str);
                // The code is read whether or not the field is visible, so text typed before
                // hiding the field is still sent.
                registerInfo.setIntroduce_code(edit_invest_code.getText().toString().trim());


                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", registerInfo);
                // Request code 11000 is matched in onActivityResult to close this screen once the
                // next one succeeds.
                ActivityNavigator.startActivityWithRequest(activity, SetNickEmailActivity.class, bundle, 11000);
                break;
            }
        }
    }

    private void changeInputInvestCode(){

        if (!tv_invest_code.isSelected()){
            tv_invest_code.setSelected(true);
            edit_invest_code.setVisibility(View.VISIBLE);
            view_password_line.setVisibility(View.VISIBLE);
        }else{
            tv_invest_code.setSelected(false);
            edit_invest_code.setVisibility(View.GONE);
            view_password_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including the user backing out of the next screen, leaves this screen
        // open for another try.
        if (resultCode == RESULT_OK && 11000 == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
