package com.valvivo.itradeent.my;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.utils.MyApplication;
import com.tencent.android.tpush.XGPushManager;
import com.valvivo.itradeent.account.LoginActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

/**
 * The "logout" row of MySettings: signs this account out of the platform. It names the account
 * that goes, asks the user to confirm that they have read what signing out means, and only then
 * ends the session on the server. As in MySettings, local state is torn down only when the server
 * answers, so a failed call leaves the user signed in.
 */
public class LogoutActivity extends ToolbarActivity {

    private SharedPreferences token;
    private CheckBox cb_logout_agree;

    @Override
    public int getLayout() {
        return R.layout.activity_logout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("退出账号");
        token = AppUtils.getCollectPrefs();

        TextView tv_logout_account = findViewById(R.id.tv_logout_account);
        String phone = token.getString("phone", "");
        tv_logout_account.setText(TextUtils.isEmpty(phone) ? "当前账号" : "当前账号：" + phone);
        ((TextView) findViewById(R.id.tv_logout_notice)).setText(
                "退出后，本机将清除该账号的登录信息、推送绑定和通知，需重新登录后才能继续使用。");
        cb_logout_agree = findViewById(R.id.cb_logout_agree);
        cb_logout_agree.setText("我已阅读并知晓以上说明");
        Button btn_logout = findViewById(R.id.btn_logout);
        btn_logout.setText("确认退出");
        btn_logout.setOnClickListener(this::onLogoutClick);
    }

    private void onLogoutClick(View view) {
        if (!cb_logout_agree.isChecked()) {
            showToast("请先阅读并勾选说明");
            return;
        }
        DialogHelper.init(activity);
        DialogHelper.confirm("确定退出该账号吗?", new ActionHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                logout();
            }
        }).setButtons("取消", "确定", "").show();
    }

    private void logout() {
        enqueueCall(RetrofitClient.getService(ApiService.class).logoutAdvisor(), new ToastCallback<String>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("退出中...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The push account is unbound under the stored phone before the prefs are wiped.
                XGPushManager.delAccount(getApplicationContext(), token.getString("phone", ""));
                token.edit().clear().apply();
                MyApplication.getInstance().cleanAllNotify();
                MyApplication.getInstance().exit();
                XGPushManager.cancelAllNotifaction(activity);
                ActivityNavigator.launchClass(activity, LoginActivity.class);
                finish();
            }
        });
    }
}
