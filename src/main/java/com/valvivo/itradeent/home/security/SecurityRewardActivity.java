/*
 * Hosts the two tabs of the reward screen. Tab names live in the tabs list, which onCreate fills
 * before initTab. Each tab's fragment receives its position as its type, so position 0 shows
 * rewards (TYPE_REWARD) and position 1 shows invitations (TYPE_INVITE).
 */
package com.valvivo.itradeent.home.security;

import android.os.Bundle;

import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SecurityRewardActivity extends TabHeadActivity<String> {
    private ArrayList<String> tabs = new ArrayList<>();

    @Override
    public String getTabName(int position) {
        return tabs.get(position);
    }

    @Override
    public List<String> getTag() {
        return tabs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的奖励");
        // The order of these two entries must match SecurityRewardFragment's type constants,
        // because getItemFragment passes the position straight through as the type.
        tabs.add("我的奖励");
        tabs.add("我的邀请");
        setTabBackground(R.color.white);
        // initTab runs after both names are added, so the tab count it reads is two.
        initTab();
    }

    @Override
    public BaseFragment getItemFragment(int position, String t) {
        return SecurityRewardFragment.newInstance(position);
    }
}
