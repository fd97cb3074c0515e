/*
 * Hosts a two-tab pager of ChannelFragment pages, one per position, with a count badge on the
 * second tab kept by onRefreshTab. The footer buttons open AddSneakActivity for a result or open
 * CommissionActivity. The toolbar menu item opens ChannelSeekActivity. A RESULT_OK return makes
 * the fragment at position 0 reset and reload.
 */
package com.valvivo.itradeent.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.common.ActivityNavigator;
import app.util.ScreenUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.TabPageActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.valvivo.itradeent.commission.CommissionActivity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/ChannelsActivity")
public class ChannelsActivity extends TabPageActivity {

    /**
     * Count shown in the second tab's title; onRefreshTab either overwrites it or lowers it by
     * one.
     */
    private int total_num = 0;

    /**
     * Tab titles in pager order, both added in onCreate before initTab runs; getTabName and getTag
     * read from this list.
     */
    private ArrayList<String> tabs = new ArrayList<>();


    @Override
    public boolean isAtTopTab() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page at position 0, the first tab, is reset and reloaded on RESULT_OK; the
        // second tab is left as it is.
        if (resultCode == Activity.RESULT_OK) {
            ((ChannelFragment) mmViewPager.getAdapter().instantiateItem(mmViewPager, 0)).resetAndLoad();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button but1 = findViewById(R.id.but1);
        Button but2 = findViewById(R.id.but2);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                // Started under request code 11000 so that its RESULT_OK return reaches
                // onActivityResult.
                ActivityNavigator.startActivityForResult(activity, AddSneakActivity.class, 11000);
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                ActivityNavigator.launchClass(activity, CommissionActivity.class);
            }
        });
        // The cast requires the pager's parent to be a FrameLayout; the pager gets a 49 dp bottom
        // margin.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mmViewPager.getLayoutParams();
        lp.bottomMargin = ScreenUtils2.dpToPx(49);
        tabs.add("全部");
        tabs.add("待认领");
        initTab();
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_layout_bottom_btn;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.menu_activity_title) {
            ActivityNavigator.launchClass(activity, ChannelSeekActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseFragment getItemFragment(int position, Object tag) {
        return ChannelFragment.newInstance(position);
    }

    @Override
    public String getTabName(int position) {
        return tabs.get(position);
    }

    @Override
    public List getTag() {
        return tabs;
    }

    /**
     * Passing -1 takes one off the current total, and any other value replaces it. For example, a
     * total of 3 followed by -1 gives 2, shown as the second title with "(2)" appended. At 0 or
     * below, the bare title is shown.
     */
    public void onRefreshTab(int total_num) {
        if(total_num == -1){
            this.total_num--;
        }else {
            this.total_num = total_num;
        }
        if (this.total_num > 0) {
            tabLayout.getTabAt(1).setText("待认领(" + this.total_num + ")");
        } else {
            tabLayout.getTabAt(1).setText("待认领");
        }
    }
}
