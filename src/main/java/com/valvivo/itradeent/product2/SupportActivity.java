/*
 * Shows support requests on a screen with four tabs, each backed by a SupportFragment built for
 * that tab's index.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;

import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class SupportActivity extends TabHeadActivity {

    public ArrayList<String> mTagsList = new ArrayList<>();

    @Override
    public int getHeadLayout() {
        return R.layout.layout_head_tablayout_support;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会客支援列表");
        mTagsList.add("全部");
        mTagsList.add("待处理");
        mTagsList.add("已完成");
        mTagsList.add("已取消");
        initTab();
    }

    @Override
    public BaseFragment getItemFragment(int index, Object date) {
        // The date argument is ignored. Only the tab index reaches the fragment.
        return SupportFragment.newInstance(index);
    }


    @Override
    public String getTabName(int position) {
        // Indexes mTagsList directly, so a position outside 0 to 3 throws
        // IndexOutOfBoundsException.
        return mTagsList.get(position);
    }

    @Override
    public List getTag() {
        return mTagsList;
    }
}
