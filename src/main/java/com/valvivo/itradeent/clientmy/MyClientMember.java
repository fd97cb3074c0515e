/*
 * Shows the client screen as a two-tab pager, "我的CRM" and "线索客户", whose tab names and tags both
 * come from mTagList and whose pages are ClientMemberFragment instances built per tab index.
 * onCreate fills the list before initTab so the tab callbacks have data, then picks the starting
 * page from the intent. The options menu opens MyClientSearchActivity or, for result with code
 * 11000, CrmEditActivity; onActivityResult calls initTab again when that request returns
 * RESULT_OK.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import app.common.ActivityNavigator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户
 */
@Route(path = "/app/MyClientMember")
public class MyClientMember extends TabHeadActivity<String> {
    public ArrayList<String> mTagList = new ArrayList<>();
    /**
     * Starting page index read from the "intent_type" extra, default 0; with two tags only 0 and 1
     * name a page.
     */
    public int intentType = 0;

    @Override
    public String getTabName(int position) {
        return mTagList.get(position);
    }

    @Override
    public List<String> getTag() {
        return mTagList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11000 is the request code passed to startActivityWithRequest for CrmEditActivity below.
        if (requestCode == 11000 && resultCode == RESULT_OK) {
            initTab();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的客户");
        mTagList.add("我的CRM");
        mTagList.add("线索客户");
        setTabBackground(R.color.white);
        initTab();
        intentType = getIntent().getIntExtra("intent_type", 0);
        // An extra of 1 opens the second tab, "线索客户"; no extra opens the first.
        mmViewPager.setCurrentItem(intentType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(prinotor.com.admini.ittade.R.menu.meun_add_client, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == prinotor.com.admini.ittade.R.id.menu_activity_seek) {
            ActivityNavigator.launchClass(activity, MyClientSearchActivity.class);
            return true;
        }
        if (item.getItemId() == prinotor.com.admini.ittade.R.id.menu_activity_add) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_type", 0);
            bundle.putString("intent_extra3", "");
            ActivityNavigator.startActivityWithRequest(activity, CrmEditActivity.class, bundle, 11000);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseFragment getItemFragment(int tabIndex, String tag) {
        // Every tab gets the same fragment type; only tabIndex (0 or 1) tells them apart, and the
        // flag is always false here.
        return ClientMemberFragment.newInstance(tabIndex, false);
    }
}
