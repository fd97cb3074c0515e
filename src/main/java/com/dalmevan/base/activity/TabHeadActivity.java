package com.dalmevan.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

public abstract class TabHeadActivity<T> extends TabPageActivity<T> {
    @Override
    public int getHeadLayout() {
        return R.layout.base_tablayout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // tabLayout_top comes from the head layout inflated into ll_content during super.onCreate.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout_top);
        if (tabLayout != null) {
            // The 44dp top margin keeps pages below the 44dp tab bar.
            tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            ((FrameLayout.LayoutParams) mmViewPager.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0f);
        }
        // base_tablayout's 返回 (there for the top-tab screens) shows under the title bar only when
        // the title bar has none shown (a search bar), and closes the screen.
        View headBack = ll_content.findViewById(R.id.btn_back);
        if (headBack != null) {
            boolean titleBack = getBtn_back() != null && getBtn_back().getVisibility() == View.VISIBLE;
            headBack.setVisibility(titleBack ? View.GONE : View.VISIBLE);
            headBack.setOnClickListener(v -> finish());
        }
    }
}
