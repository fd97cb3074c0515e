/*
 * Binds ClientDetailsActivity's view fields to views found under a layout root, and routes clicks
 * on six views to the activity's OnClick method through debounced listeners. The constructor looks
 * up each required view by id, casts it to the field's type, and keeps its own reference to every
 * clickable view. unbind later nulls the activity's fields, detaches those listeners and drops the
 * references. Construction must come after the activity's layout is inflated, because
 * Butterknife's required lookups throw when an id is absent. unbind works only once.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ClientDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private ClientDetailsActivity target;

  /**
   * The six View fields keep the clickable views so unbind can remove their listeners. This
   * includes iv_ask, tv_but_open_account and btn_back, which have no field in the activity.
   */
  private View tvPlanView;

  private View rlOrderView;

  private View tvButAddcrmView;

  private View btnBackView;

  private View ivAskView;

  private View tvButOpenAccountView;

  @UiThread
  public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetailsActivity_ViewBinding(final ClientDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_intimacy_heat = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_heat, "field 'tv_intimacy_heat'", TextView.class);
    target.tv_visit_info = Utils.findRequiredViewAsType(source, R.id.tv_visit_info, "field 'tv_visit_info'", TextView.class);
    // The description string only feeds the exception message for a missing id. It names both the
    // field and the method because this view is assigned and also made clickable.
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tv_plan' and method 'OnClick'");
    target.tv_plan = Utils.castView(view, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    tvPlanView = view;
    // Butterknife's debouncing listener ignores taps that arrive while a previous debounced click
    // is still pending, so quick double taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'OnClick'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_but_addcrm, "field 'tv_but_addcrm' and method 'OnClick'");
    target.tv_but_addcrm = Utils.castView(view, R.id.tv_but_addcrm, "field 'tv_but_addcrm'", TextView.class);
    tvButAddcrmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.view_item1 = Utils.findRequiredView(source, R.id.view_item1, "field 'view_item1'");
    target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingLayout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The decompiler had given this id to the com.sobot.chat R; it is the app's own R id.
    target.ll_bottom = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Only a listener is bound here. The view is reachable afterwards solely through ivAskView.
    view = Utils.findRequiredView(source, R.id.iv_ask, "method 'OnClick'");
    ivAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_but_open_account, "method 'OnClick'");
    tvButOpenAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_intimacy_heat = null;
    target.tv_visit_info = null;
    target.tv_plan = null;
    target.tv_order_num = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_tag = null;
    target.appbar = null;
    target.iv_head = null;
    target.rl_order = null;
    target.tv_but_addcrm = null;
    target.view_item1 = null;
    target.mCollapsingLayout = null;
    target.tv_title = null;
    target.tv_name = null;
    target.ll_bottom = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable after unbind.
    tvPlanView.setOnClickListener(null);
    tvPlanView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    tvButAddcrmView.setOnClickListener(null);
    tvButAddcrmView = null;
    ivAskView.setOnClickListener(null);
    ivAskView = null;
    tvButOpenAccountView.setOnClickListener(null);
    tvButOpenAccountView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
