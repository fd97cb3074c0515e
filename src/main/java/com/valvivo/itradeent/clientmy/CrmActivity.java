/*
 * Shows a client's profile screen: a header with the avatar and nickname passed in the intent, and
 * two tabs. The first tab's page is a CRM record fragment and the second an account-opening
 * fragment. onCreate fills the tab label list, draws the header and ties the tab bar to the pager
 * supplied by TabPageActivity. getTag, getTabName and getItemFragment answer that base class from
 * the same list. The edit icon forwards the incoming extras to CrmEditActivity in edit mode.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.glide.GlideOptions;
import app.common.ActivityNavigator;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.TabPageActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class CrmActivity extends TabPageActivity<String> {

  /**
   * Tab labels. getTag hands this list to the base class and getTabName indexes it, so it must be
   * filled before either is asked.
   */
  public ArrayList<String> strings;
  @BindView(R.id.iv_crm_recoed_head)
  public ImageView iv_crm_recoed_head;
  @BindView(R.id.tv_crm_recoed_name)
  public TextView tv_crm_recoed_name;
  @BindView(R.id.crm_recoed_amend)
  public ImageView crm_recoed_amend;
  @BindView(R.id.rl_top)
  public LinearLayout rl_top;
  @BindView(R.id.tabLayout_top)
  public TabLayout tabLayout_top;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The bound view fields are used right after this call, so they must already be bound when
    // super.onCreate returns.
    super.onCreate(savedInstanceState);
    setTitle("资料");
    strings = new ArrayList<>();
    strings.add("CRM信息");
    strings.add("开户信息");

    Intent intent = getIntent();
    // extra1 holds the nickname and extra2 the avatar URL, the same keys CrmEditActivity reads for
    // its header.
    String wx_nick_name = intent.getStringExtra("intent_extra1");
    String wx_head = intent.getStringExtra("intent_extra2");
    // Avatar loading is skipped when the URL is missing or empty, leaving the image the layout
    // sets.
    if(!TextUtils.isEmpty(wx_head)){
      Glide.with(activity).load(wx_head).apply(GlideOptions.circleOptions()).into(iv_crm_recoed_head);
    }
    if(!TextUtils.isEmpty(wx_nick_name)){
      tv_crm_recoed_name.setText(wx_nick_name);
    }
    crm_recoed_amend.setVisibility(View.VISIBLE);
    tabLayout_top.addTab(tabLayout_top.newTab().setText("CRM信息"));
    tabLayout_top.addTab(tabLayout_top.newTab().setText("开户信息"));
    // mmViewPager comes from the base class. Linking it lets tab taps and page swipes follow each
    // other.
    tabLayout_top.setupWithViewPager(mmViewPager);
    initTab();

  }

  @OnClick(R.id.crm_recoed_amend)
  public void OnClick(View view) {
    if (view.getId() == R.id.crm_recoed_amend) {
      //编辑资料
      Bundle bundle = new Bundle();
      // Copies the five string extras as they arrived. An absent extra is copied as null.
      bundle.putString("intent_data", getIntent().getStringExtra("intent_data"));
      bundle.putString("intent_extra", getIntent().getStringExtra("intent_extra"));
      bundle.putString("intent_extra1", getIntent().getStringExtra("intent_extra1"));
      bundle.putString("intent_extra2", getIntent().getStringExtra("intent_extra2"));
      bundle.putString("intent_extra3", getIntent().getStringExtra("intent_extra3"));
      // intent_type 1 makes CrmEditActivity show the header and title the screen for editing.
      bundle.putInt("intent_type", 1);
      ActivityNavigator.launchActivity(activity, CrmEditActivity.class, bundle);
    }
  }

  @Override
  public String getTabName(int position) {
    // A position beyond the two labels throws IndexOutOfBoundsException.
    return strings.get(position);
  }

  @Override
  public int getHeadLayout() {
    return R.layout.activity_crm_record;
  }

  @Override
  public int getFootLayout() {
    return 0;
  }

  @Override
  public List<String> getTag() {
    return strings;
  }

  @Override
  public BaseFragment getItemFragment(int position, String tag) {
    // Position 0 is the CRM record page. Every other position, here only 1, gets an
    // account-opening page built with its position.
    if (position == 0) {
      /*
       * CRM信息
       */
      return CrmRecordFragment.newInstance();
    }
    return COpenAccountFragment.newInstance(position);
  }
}
