/*
 * Shows a two-tab screen that creates one ReportFragment per tab, passing the tab's index. An
 * intent extra can make it open on the second tab.
 */
package com.valvivo.itradeent.report;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ReportActivity")
public class ReportActivity extends TabHeadActivity<String> {
  /**
   * The order of the names sets each tab's index, and that index is the position handed to
   * getItemFragment.
   */
  public ArrayList<String> mTagList = new ArrayList<>();

  @Override
  public String getTabName(int i) {
    return mTagList.get(i);
  }

  @Override
  public List<String> getTag() {
    return mTagList;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String type = getIntent().getStringExtra("intent_type");
    setTitle("投资报告");
    mTagList.add("订单");
    mTagList.add("产品");
    setTabBackground(R.color.white);
    initTab();
    // When intent_type is "10", the screen opens on index 1, the tab whose fragment was built with
    // position 1.
    if ("10".equals(type)) {
      mmViewPager.setCurrentItem(1);
    }
  }

  @Override
  public BaseFragment getItemFragment(int position, String title) {
    return ReportFragment.newInstance(position);
  }

}
