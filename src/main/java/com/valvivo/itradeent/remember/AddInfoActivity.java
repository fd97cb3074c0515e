/*
 * Collects a new staff member's name, phone and email, posts them through ApiService.addStaff, and
 * on success shows a dialog with three follow-up choices. Two of the choices close the screen with
 * RESULT_OK, which the launching AddRememberActivity turns into its own finish with the same
 * result. The third clears the form for another entry. A separate button opens ShareAppActivity,
 * and each user action records a statistics event.
 */
package com.valvivo.itradeent.remember;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class AddInfoActivity extends ToolbarActivity {


    @BindView(R.id.edit_name)
    public EditText exit_name;

    @BindView(R.id.edit_phone)
    public EditText edit_phone;

    @BindView(R.id.edit_email)
    public EditText edit_email;


    @Override
    public int getLayout() {
        return R.layout.activity_add_remember_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics( "add_staff_by_phone_page:init:visit", "");
        setTitle("添加员工");
    }

    private void save() {
        HashMap<String, String> map = new HashMap<>();
        // Values are sent exactly as typed, under the keys name, phone and email.
        map.put("name", exit_name.getText().toString());
        map.put("phone", edit_phone.getText().toString());
        map.put("email", edit_email.getText().toString());

        enqueueCall(
                RetrofitClient.getService(ApiService.class)
                        .addStaff(map),
                new ToastCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        super.onResponse(result);
                        // onResponse is the only path here that opens the success dialog.
                        showDialog();
                    }

                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }
                }
        );
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.layout_dialog_remember_add_success);

        final View tv_btn1 = dialog.findViewById(R.id.tv_btn1);
        final View tv_btn2 = dialog.findViewById(R.id.tv_btn2);
        final View tv_btn3 = dialog.findViewById(R.id.tv_btn3);

        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the tap before branching, so every button press is tracked.
                tracking.ClickTracker.trackClick(view);
                switch (view.getId()){
                    case R.id.tv_btn1:
                        onStatistics( "add_staff_by_phone_page:download_app_button:click","");
                        ActivityNavigator.launchClass(activity, ShareAppActivity.class);
                        // The result is set before finish so that AddRememberActivity, waiting on
                        // request 11000, also closes with RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case R.id.tv_btn2:
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case R.id.tv_btn3:
                        // Clears the three inputs but keeps the activity open, so the user can add
                        // another staff member.
                        edit_email.setText("");
                        edit_phone.setText("");
                        exit_name.setText("");
                        break;
                }

                // Runs after every branch, so the dialog closes whether or not the activity
                // finishes.
                dialog.dismiss();
            }
        };

        tv_btn1.setOnClickListener(onClickListener1);
        tv_btn2.setOnClickListener(onClickListener1);
        tv_btn3.setOnClickListener(onClickListener1);

        dialog.show();
    }

    @OnClick({R.id.btn_app, R.id.btn_add})
    public void onClick(View view) {
        // Only btn_app and btn_add are bound to this method, so any id other than btn_app is
        // treated as the add button.
        if( view.getId() == R.id.btn_app){
            onStatistics( "add_staff_by_phone_page:download_app_button:click","");
            ActivityNavigator.launchClass(activity, ShareAppActivity.class);
        }
        else {
            onStatistics( "add_staff_by_phone_page:ensure_add_button:click","");
            save();
        }
    }
}
