/*
 * Hosts two tabs in a ViewPager: a clues home page and a member page. initView fills tabTitles,
 * links the TabLayout to the pager, shows or hides the back button depending on the host activity,
 * and then sets the adapter. Loading is lazy, and onFirstVisible styles the status bar. A teach
 * button opens a separate activity.
 */
package com.valvivo.itradeent.clues;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.valvivo.itradeent.clientmy.ClientMemberFragment;
import com.valvivo.itradeent.start.TabMainActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import androidx.fragment.app.FragmentPagerAdapter;

import com.gyf.immersionbar.ImmersionBar;

public class ClientHomeFragment extends ToolbarFragment {

    public static ClientHomeFragment newInstance() {
        return new ClientHomeFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_client_home;
    }

    /**
     * Closes the host activity; it is the back button's listener, and the button is visible only
     * outside TabMainActivity.
     */
    private void onBackClicked(View v) {
        activity.finish();
    }

    @Override
    public boolean usesLazyLoad() {
        return true;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Dark status bar icons on the app colour, with the content fitted below the system bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa)
                .fitsSystemWindows(true)
                .init();
    }


    @BindView(R.id.view_Pager)
    public ViewPager mmViewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.btn_teach)
    public TextView btn_teach;

    /**
     * Decides the tab count and titles; it must be filled before the adapter is set, because
     * getCount reads its size.
     */
    public ArrayList<String> tabTitles;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        tabTitles = new ArrayList<>();
        tabTitles.add("获客");
        tabTitles.add("我的CRM");
        // The link is made before the adapter exists. setupWithViewPager watches for adapter
        // changes, so the tabs fill in when setupViewPager sets the adapter.
        tabLayout.setupWithViewPager(mmViewPager);

        // Inside the main tab activity there is nothing to go back to, so the button is hidden.
        if (activity instanceof TabMainActivity) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }

        backButton.setOnClickListener(this::onBackClicked);

        setupViewPager();
    }

    private void setupViewPager() {
        // FragmentPagerAdapter calls getItem only when the child fragment manager has no fragment
        // for that position yet, so each page is created once and then reused.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                // Position 0 is the clues page, and every other position gets the member page;
                // with two titles, that is only position 1.
                if (position == 0) {
                    return CluesHomeFragment.newInstance(position);
                }else {
                    return ClientMemberFragment.newInstance(0,true);
                }
            }

            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // Only narrows the return type to BaseFragment; the parent class still creates or
                // reuses the page.
                return (BaseFragment) super.instantiateItem(container, position);
            }



            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        mmViewPager.setAdapter(pagerAdapter);




        btn_teach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is recorded for tracking before the teach screen opens.
                tracking.ClickTracker.trackClick(view);

                ActivityNavigator.launchClass(activity, CluesTeachActivity.class);
            }
        });

    }



}
