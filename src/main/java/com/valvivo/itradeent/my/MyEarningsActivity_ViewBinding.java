/*
 * Connects MyEarningsActivity's annotated view fields to views found by id and routes the back
 * button's clicks to its OnClick method; unbind undoes this once. Every lookup is required and
 * typed, so a missing id or a view of the wrong class fails at bind time.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnBacksView;

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mmViewPager = Utils.findRequiredViewAsType(source, R.id.view_Pager, "field 'mmViewPager'", ViewPager.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_backs, "field 'btn_backs' and method 'OnClick'");
    target.btn_backs = Utils.castView(view, R.id.btn_backs, "field 'btn_backs'", Button.class);
    btnBacksView = view;
    // The debouncing listener forwards clicks to OnClick and drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyEarningsActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mmViewPager = null;
    target.img = null;
    target.btn_backs = null;

    // Removing the listener stops the view from holding the activity through the click callback.
    btnBacksView.setOnClickListener(null);
    btnBacksView = null;
  }
}
