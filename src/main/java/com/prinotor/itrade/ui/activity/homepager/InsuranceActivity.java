/*
 * Shows the policy custody screen. Its button logs the click with ClickTracker and opens the
 * WxInvite screen. The menu_question item opens the WeChat share dialog, and any other menu item
 * goes to the parent class.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.ui.activity.my.WxInvite;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

import app.wechat.WeChatShare;

/**
 * 保单托管
 */
public class InsuranceActivity extends ToolbarActivity {

    /**
     * Filled in by InsuranceActivity_ViewBinding, so it must be bound before onCreate sets its
     * listener.
     */
    @BindView(R.id.insu_send_client)
    public Button insu_send_client;
    private SharedPreferences sp ;
    @Override
    public int getLayout() {
        return R.layout.insuranceactivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the private "CollectData" preferences file.
        sp = getSharedPreferences("CollectData",MODE_PRIVATE);

        setTitle("保单托管");
        insu_send_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before navigation, so it is logged even if launching the
                // screen fails.
                ClickTracker.trackClick(v);
                ActivityNavigator.launchClass(activity, WxInvite.class);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_question) {
            WeChatShare.showShareDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
