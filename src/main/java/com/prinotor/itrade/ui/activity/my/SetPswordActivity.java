/*
 * Collects a new password and its confirmation from two text fields and sends them to
 * PasswordPresenter for a reset, acting as that presenter's MvpView. onCreate inflates the layout,
 * then initView creates and attaches the presenter, looks up the views and wires the back and
 * submit buttons; onDestroy detaches the presenter. The submit handler reads both fields, stops if
 * either is blank, and otherwise sends a BodyReSetBean. The result comes back through showData or
 * showFailureMessage.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import presenter.PasswordPresenter;

import com.prinotor.itrade.api.bean.postbody.BodyReSetBean;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.renladex.api.gson.JsonBean;

import androidx.annotation.Nullable;

import mvp.MvpView;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;
import tracking.ClickTracker;

public class SetPswordActivity extends AppCompatActivity implements MvpView {

    private PasswordPresenter presenter;
    private CustomTitleBar id_setpsword_TitleBar;
    private EditText id_setpsword_ed1;
    private EditText id_setpsword_ed2;
    private Button id_setpsword_but;
    private String password;
    private String confirmPassword;


    /**
     * Trims both fields into the password fields and toasts if either is blank; its return only
     * ends this method, so callers must check the fields again themselves.
     */
    private void getEditText() {
        password = id_setpsword_ed1.getText().toString().trim();
        confirmPassword = id_setpsword_ed2.getText().toString().trim();
        if(password.equals("")){
            AppUtils.showToast("请输入新密码");
            return;
        }
        if(confirmPassword.equals("")){
            AppUtils.showToast("请输入新密码");
            return;
        }

    }



    private void initView() {
        presenter = new PasswordPresenter();
        presenter.attachView(this);
        id_setpsword_TitleBar = findViewById(R.id.toolbar);
        id_setpsword_ed1 = findViewById(R.id.id_setpsword_ed1);
        id_setpsword_ed2 = findViewById(R.id.id_setpsword_ed2);
        id_setpsword_but = findViewById(R.id.id_setpsword_but);




        id_setpsword_TitleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        id_setpsword_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getEditText();
                // Repeats the blank check because getEditText cannot stop this handler; for
                // example, a field holding only spaces trims to empty and nothing is sent.
                if (password.equals("") || confirmPassword.equals("")) {
                    return;
                }
                BodyReSetBean bodyReSetBean = new BodyReSetBean();
                bodyReSetBean.setNew_password(password);
                bodyReSetBean.setConfirm_password(confirmPassword);
                presenter.resetPassword(bodyReSetBean);
            }
        });

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpsword);
        // initView must run after setContentView, since it looks up views in this layout.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        presenter.detachView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(Object o) {
        // A success toast appears only when the response body is the string "true"; any other body
        // is ignored without a message.
        if(((String)((JsonBean)o).getBody()).equals("true")){
            AppUtils.showToast("设置成功");
        }

    }

    @Override
    public void showFailureMessage(String msg) {
        AppUtils.printLog(msg);
        AppUtils.showToast(msg);
    }

    @Override
    public void showErrorMessage() {

    }
}
