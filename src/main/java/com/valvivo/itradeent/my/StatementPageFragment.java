/*
 * Builds the statement pager, which always has a "我的" page and adds a "渠道" page with a tab header
 * when the is_bd preference is true. Each page position becomes
 * StatementFragment.newInstance(position), so position 0 opens the own-statement mode and position
 * 1 opens the channel mode.
 */
package com.valvivo.itradeent.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.base.fragment.PageFragment;

import java.util.ArrayList;
import java.util.List;

import app.links.AppUtils;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

public class StatementPageFragment extends PageFragment<String> {


    private ArrayList<String> titles = new ArrayList<>();

    public static StatementPageFragment newInstance() {

        Bundle args = new Bundle();
        StatementPageFragment fragment = new StatementPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        trackEvent("statement_info:init:visit","");
        titles.add("我的");
        // The tab header and the 44dp viewPager offset appear only with is_bd; getHeadLayout reads
        // the same preference, so the tab layout is present whenever this branch runs.
        if (AppUtils.getCollectPrefs().getBoolean("is_bd", false)) {
            tabLayout = (TabLayout) findView(R.id.tabLayout);
            setScrollableTabs();
            setTabBackground(prinotor.com.admini.ittade.R.color.white);
            ((FrameLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);
            titles.add("渠道");
        }

        // Called after titles is filled, because getPageItems and getTitle read from it.
        setupViewPager();
    }

    @Override
    public String getTitle(int position) {
        return titles.get(position);
    }

    @Override
    public List<String> getPageItems() {
        return titles;
    }

    @Override
    public BaseFragment createPage(int position, String content) {
        return StatementFragment.newInstance(position);
    }

    @Override
    public int getHeadLayout() {
        return AppUtils.getCollectPrefs().getBoolean("is_bd", false) ? R.layout.layout_head_tablayout : 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

}
