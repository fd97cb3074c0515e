/*
 * Entry screen for adding staff. On start it loads the institute's basic info and saves its
 * channel id and logo to shared preferences. It then offers two ways to add staff: by phone, or by
 * sharing a registration page to WeChat. Both need the institute info to have loaded. The phone
 * path opens AddInfoActivity for a result, and a RESULT_OK coming back is passed on to this
 * screen's caller before the screen closes.
 */
package com.valvivo.itradeent.remember;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.Institute;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.wechat.WeChatShare2;

import androidx.annotation.Nullable;

import prinotor.com.admini.ittade.R;

public class AddRememberActivity extends ToolbarActivity {
    /**
     * Null until getData succeeds; onClick uses it as the gate for both buttons.
     */
    private Institute mInstitute;

    @BindView(R.id.btn_for_phone)
    public Button btnForPhone;
    @BindView(R.id.btn_for_wx)
    public Button btnForWX;

    @Override
    public int getLayout() {
        return R.layout.activity_remember_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics( "add_staff_page:init:visit", "");
        setTitle("添加员工");
        getData();
    }

    private void getData() {
        // The loading indicator goes up before the call is queued and comes down in onAfter.
        showLoding("");
        enqueueCall(
                RetrofitClient.getService(ApiService.class)
                        .getInstituteBasicInfo(),
                new ToastCallback<Institute>() {
                    @Override
                    public void onResponse(Institute result) {
                        super.onResponse(result);
                        mInstitute = result;
                        // apply saves in the background, but the new values are visible at once
                        // through the same preferences object.
                        SharedPreferences.Editor editor = AppUtils.getCollectPrefs().edit();
                        editor.putString("channel_id", mInstitute.getChannel_id());
                        editor.putString("channel_logo", mInstitute.getLogo());
                        editor.apply();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; a RESULT_OK from any child screen closes this one with
        // RESULT_OK too.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_for_phone, R.id.btn_for_wx})
    public void onClick(View view) {
        // Without institute info the tap is dropped, a toast is shown and the fetch is retried, so
        // the user has to tap again after it loads.
        if(mInstitute == null) {
            showToast("缺少渠道信息！");
            getData();
            return;
        }
        if( view.getId() == R.id.btn_for_phone ){
            onStatistics( "add_staff_page:add_by_phone_button:click","");
            ActivityNavigator.startActivityWithRequest(activity, AddInfoActivity.class, null, 11000);
        }
        else {
            onStatistics( "add_staff_page:add_by_wechat_button:click","");
            // The share info comes from the logged-in advisor, not from mInstitute. When it is
            // null, the tap does nothing beyond recording the statistics event.
            Share_Info staff_register_share_info = AppUtils.getLoginAdvisor().getStaff_register_share_info();
            if(staff_register_share_info != null) {
                WeChatShare2.shareWebpage(staff_register_share_info, "only");
            }
        }
    }
}
