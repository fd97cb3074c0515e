/*
 * Shows earnings on two tabs, the current month and the running total, each a fragment inside a
 * ViewPager linked to a TabLayout. onCreate fills the tab title list, whose size drives the page
 * count, then picks the starting tab from an intent extra. Tapping the image reaches both page
 * fragments through the adapter and makes their title rows visible again, while each fragment can
 * hide its own title. The back button closes the screen.
 */
package com.valvivo.itradeent.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.fragment.BaseFragment;

import app.api2.ApiConfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import androidx.fragment.app.FragmentPagerAdapter;

/*
 *我的下的收益
 */
public class MyEarningsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.view_Pager)
    public ViewPager mmViewPager;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.btn_backs)
    public Button btn_backs;

    /**
     * Tab titles in page order; the adapter reads both its page count and its titles from this
     * list, so it must be filled before the adapter is set.
     */
    public ArrayList<String> strings;
    /**
     * The id check keeps finish() limited to the back button even if more views are bound to this
     * method.
     */
    @OnClick(R.id.btn_backs)
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_backs) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Index 0 is the month tab and index 1 is the total tab, matching the order in getItem.
        strings = new ArrayList<>();
        strings.add("本月");
        strings.add("累计");

        if (tabLayout != null) {
            // Linking happens before the adapter exists; the TabLayout then builds its tabs from
            // the adapter set below.
            tabLayout.setupWithViewPager(mmViewPager);
        }
        mmViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment getItem(final int position) {
                    // Position 0 gets the month fragment; any other position, which with two
                    // titles can only be 1, gets the total fragment.
                    if(position==0){
                        return MyMonthFragment.newInstance(position);
                    }else {
                        return MyAccumulated.newInstance(position);
                    }
            }
            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, final int position) {
                // Narrows the return type so callers get a BaseFragment; the pager reuses a
                // fragment the fragment manager already holds for this position.
                return (BaseFragment) super.instantiateItem(container, position);
            }
            @Override
            public int getCount() {
                return strings.size();
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return strings.get(position);
            }

        });

        //判断切换界面
        int h5Type = activity.getIntent().getIntExtra(ApiConfig.h5TypeKey, 0);
        // A value of 0, or no extra at all since 0 is the default, opens the month tab; any other
        // value opens the total tab.
        if(h5Type == 0){
            mmViewPager.setCurrentItem(0);
        }else{
            mmViewPager.setCurrentItem(1);
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracking.ClickTracker.trackClick(view);
                // instantiateItem hands back the fragment already attached for each position, so
                // the title flag reaches the pages on screen; the casts depend on the getItem
                // order.
                MyMonthFragment fragment = (MyMonthFragment)mmViewPager.getAdapter()
                        .instantiateItem(mmViewPager, 0);
                MyAccumulated accumulated = (MyAccumulated)mmViewPager.getAdapter()
                        .instantiateItem(mmViewPager, 1);
                fragment.setTitleVisible(true);
                accumulated.setTitleVisible(true);
            }
        });
    }


    @Override
    public int getLayout() {
        // Layout supplies the tabLayout, view_Pager, img and btn_backs views bound above.
        return R.layout.mymonthearnings;
    }
}
