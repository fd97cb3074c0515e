/*
 * Shows a screen of two entries, one opening HouseCollocation and one opening InsuranceActivity,
 * under a custom title bar whose left action closes the screen. onCreate binds the views itself
 * with ButterKnife and then runs initView, which uses the bound fields. This order is required,
 * because the fields are null until binding.
 */
package com.valvivo.itradeent.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.ui.activity.homepager.HouseCollocation;
import com.prinotor.itrade.ui.activity.homepager.InsuranceActivity;
import com.prinotor.itrade.utils.CustomTitleBar;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

@Route(path = "/app/ColloActivity")
public class ColloActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;
    @BindView(R.id.collo_but1)
    public LinearLayout collo_but1;
    @BindView(R.id.collo_but2)
    public LinearLayout collo_but2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView; otherwise titleBar and both buttons are still null there.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayout() {
        return R.layout.colloactivity;
    }


    private void initView() {
        titleBar.setTitle_text("托管服务");
        // Only the left action does anything; the right action is an empty handler.
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        collo_but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is recorded before the target screen is launched.
                ClickTracker.trackClick(v);
                ActivityNavigator.launchClass(ColloActivity.this, HouseCollocation.class);
            }
        });
        collo_but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                ActivityNavigator.launchClass(ColloActivity.this, InsuranceActivity.class);
            }
        });


    }

}
