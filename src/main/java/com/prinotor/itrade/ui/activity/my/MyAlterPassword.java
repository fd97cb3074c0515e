/*
 * Changes the signed-in user's password from three fields: old, new and confirmation. Each field
 * is trimmed and checked in that order for being non-empty, and the first empty one gets a toast.
 * The three values are then posted together. When the reply is the string "true", open dialogs are
 * dismissed and a success alert is shown; its onStart closes the screen.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.postbody.PasswordVo;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.links.AppUtils;
import app.ui.callback.ActionHandler;

import dialog.DialogHelper;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

/***
 *  修改密码
 */
public class MyAlterPassword extends ToolbarActivity {

    private EditText former;
    private EditText psword;
    private EditText affirm;


    private void getSubmitPs() {
        String formerStr = former.getText().toString().trim();
        String pswordStr = psword.getText().toString().trim();
        String affirmStr = affirm.getText().toString().trim();
        // Checks stop at the first empty field, so only one prompt shows at a time.
        if (!AppUtils.isNotEmpty(formerStr)) {
            AppUtils.showToast("请输入旧密码");
            return;
        }
        if (!AppUtils.isNotEmpty(pswordStr)) {
            AppUtils.showToast("请输入新密码");
            return;
        }
        if (!AppUtils.isNotEmpty(affirmStr)) {
            AppUtils.showToast("请输入确认密码");
            return;
        }
        PasswordVo passwordVo = new PasswordVo();
        passwordVo.setOld_password(formerStr);
        passwordVo.setNew_password(pswordStr);
        passwordVo.setConfirm_password(affirmStr);
        // The loading dialog is hidden in onAfter, which covers failed requests too.
        showLoding("修改中...");
        enqueueCall(RetrofitClient.getService(ApiService.class).updatePassword(passwordVo), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String responseBody) {
                super.onResponse(responseBody);
                // Success means the exact body "true". Other bodies only get ToastCallback's
                // default handling.
                if (!TextUtils.isEmpty(responseBody) && responseBody.equals("true")) {
                    // Closes dialogs already showing, such as the loading dialog, before the
                    // success alert opens.
                    DialogHelper.dismissAll(activity);
                    DialogHelper.alert("修改成功", new ActionHandler() {
                        @Override
                        public void onStart() {
                            // The alert's start action finishes the activity. Its stop and reset
                            // actions do nothing.
                            finish();
                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onReset() {

                        }
                    }).show();
                }
            }
        });

    }

    /**
     * Binds the three password fields and makes the button run getSubmitPs.
     */
    private void initView() {
        setTitle("修改密码");
        former = (EditText) findViewById(R.id.myalterpassword_former);
        psword = (EditText) findViewById(R.id.myalterpassword);
        affirm = (EditText) findViewById(R.id.myalterpassword_affirm);
        Button button = (Button) findViewById(R.id.myalter_id_but);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getSubmitPs();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public int getLayout() {
        return R.layout.myalterpassword;
    }
}
