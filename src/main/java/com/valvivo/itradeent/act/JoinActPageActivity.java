/*
 * Tabbed screen for activity registrations, reachable through the "/app/JoinActPageActivity"
 * route. onCreate fills mTagList with the two tab names before initTab. Each tab's position
 * becomes the fragment's list type, so the order matters: position 0, "我的报名" (my registrations),
 * gives listType 0, and position 1, "客户报名" (customer registrations), gives the customer list.
 */
package com.valvivo.itradeent.act;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/JoinActPageActivity")
public class JoinActPageActivity extends TabHeadActivity<String> {


    @Override
    public String getTabName(int position) {
        return mTagList.get(position);
    }

    @Override
    public BaseFragment getItemFragment(int pos, String tag) {
        return JoinActFragment.newInstance(pos);
    }

    public ArrayList<String> mTagList = new ArrayList<>();

    @Override
    public List<String> getTag() {
        return mTagList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活动报名");
        // Replaced with a fresh list and filled before initTab reads it through getTag.
        mTagList = new ArrayList<>();
        mTagList.add("我的报名");
        mTagList.add("客户报名");
        setTabBackground(R.color.white);
        initTab();
    }
}
