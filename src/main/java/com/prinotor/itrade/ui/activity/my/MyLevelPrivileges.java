/*
 * Shows a level-privileges image whose URL the launching intent passes, plus a title-bar link to
 * the level rules page. initView reads the extras, sets up the title bar, and loads the image.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.widget.ImageView;

import app.api2.ApiConfig;
import app.common.ActivityNavigator;
import app.links.AppUtils;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.utils.CustomTitleBar;

import prinotor.com.admini.ittade.R;

public class MyLevelPrivileges extends BaseActivity {
    public ImageView imageView;
    public CustomTitleBar titleBar;

    @Override
    public int getLayout() {
        return R.layout.mylevelprivileges;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("level_info:init:visit", null);
        initView();
    }

    private void initView() {
        // Expects the intent to carry extras with a "context" string, which is used as the image
        // source.
        Bundle bundle = getIntent().getExtras();
        String vip = bundle.getString("context");
        titleBar = (CustomTitleBar) findViewById(R.id.toolbar);
        titleBar.setTitle_text("等级特权");
        titleBar.setShow_right_button(true);
        titleBar.setRight_button_text("等级规则");
        imageView = (ImageView) findViewById(R.id.mylevelprivileg);
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onRightClick() {
                // The right button opens an in-app browser page at the server URL for index 2
                // followed by "/photoPlayer/8".
                ActivityNavigator.openBrowserPage(activity, "等级说明", ApiConfig.getServerUrl(2) + "/photoPlayer/8");
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        AppUtils.loadImage(vip, imageView);

    }

}
