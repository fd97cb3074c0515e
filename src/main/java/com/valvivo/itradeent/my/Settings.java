/*
 * Settings screen that shows the app version and a hidden push token, and routes taps to password
 * change, the two policy pages, an update check or copying the token. The token, read from domain
 * preferences, is revealed for two seconds by a long press on the about row, and tapping it in
 * that window copies it. The update check sends the platform, app name and version code, then
 * either starts ApkDownloader or reports that the app is current.
 */
package com.valvivo.itradeent.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.VersionUpdate;
import com.prinotor.itrade.ui.activity.my.MyAlterPassword;

import app.util.DeviceInfo;
import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.dialog2.ApkDownloader;

import app.links.AppUtils;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

public class Settings extends ToolbarActivity {
    @BindView(R.id.tv_tc_token)
    public TextView tv_tc_token;

    @Override
    public int getLayout() {
        return R.layout.settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle("设置");

        ((TextView) findViewById(R.id.tv_version)).setText(String.format("%s&%d", DeviceInfo.getVersionName(this), DeviceInfo.getVersionCode(this)));
        // The version line above reads name&code, for example 2.3&45; this local is the same view
        // as the bound tv_tc_token field and gets the stored token, or an empty string if none is
        // stored.
        TextView tv_tc_token = findViewById(R.id.tv_tc_token);
        tv_tc_token.setText(AppUtils.getDomainPrefs().getString("tc_push_token",""));
        View rl_about_me = findViewById(R.id.rl_about_me);
        // long press briefly reveals the push token
        rl_about_me.setOnLongClickListener(view->{
            tv_tc_token.setVisibility(View.VISIBLE);
            // Hides the token again after 2000 ms; returning true consumes the long press so no
            // ordinary click follows.
            rl_about_me.postDelayed(()->tv_tc_token.setVisibility(View.GONE),2000);
            return true;
        });

    }

    @OnClick({R.id.tv_psw_set, R.id.tv_secret_rule, R.id.tv_user_rule, R.id.tv_versions,R.id.tv_tc_token})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_psw_set://修改密码
                ActivityNavigator.launchClass(this, MyAlterPassword.class);
                break;
            case R.id.tv_secret_rule:
                AppUtils.openPrivacyPolicy();
                break;
            case R.id.tv_user_rule:
                AppUtils.openTermsOfUse();
                break;
            case R.id.tv_versions://版本更新
                updateVersions();
                break;
            // The token view takes clicks only while visible, so copying works only in the
            // two-second window after a long press.
            case R.id.tv_tc_token:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", tv_tc_token.getText().toString()));
                showToast("已复制");
                break;
        }
    }

    /**
     * A null model changes nothing; ApkDownloader is constructed, with the activity and download
     * URL, only when a newer version is reported.
     */
    private void updateVersions() {
        ApiService service = RetrofitClient.getService(ApiService.class);
        enqueueCall(service.checkVersion("android", "iTrade", DeviceInfo.getVersionCode(this)), new ToastCallback<VersionUpdate>() {
            @Override
            public void onResponse(VersionUpdate model) {
                super.onResponse(model);
                if (model != null) {
                    if (model.getIs_has_new_version()) {
                        new ApkDownloader(activity, model.getDownload_url());
                    } else {
                        showToast("您已安装了最新版的iTrade工作平台");
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });
    }
}
