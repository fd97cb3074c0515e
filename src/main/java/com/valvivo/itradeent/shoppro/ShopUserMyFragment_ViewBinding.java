/*
 * Connects ShopUserMyFragment's four annotated fields to the flow layout, the no-data label, the
 * tab bar and the pager in its layout. unbind nulls those fields again. No click listeners are
 * attached.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.wieght.view.FlowLayout;

import prinotor.com.admini.ittade.R;

public class ShopUserMyFragment_ViewBinding implements Unbinder {
  private ShopUserMyFragment target;

  @UiThread
  public ShopUserMyFragment_ViewBinding(ShopUserMyFragment target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_tag_nodate = Utils.findRequiredViewAsType(source, R.id.tv_tag_nodate, "field 'tv_tag_nodate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopUserMyFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.tv_tag_nodate = null;
    target.tabLayout = null;
    target.view_pager = null;
  }
}
