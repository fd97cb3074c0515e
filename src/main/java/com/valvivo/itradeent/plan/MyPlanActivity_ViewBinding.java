/*
 * Binds MyPlanActivity's page indicator, view pager, bottom button, two count labels and divider
 * view to their layout ids, and sends bottom-button clicks to the activity's onClick through a
 * debouncing listener. The constructor must run after the activity's layout is in place, because
 * every lookup is required and fails with the quoted description when an id is missing. unbind
 * undoes the fields and the listener and may run only once.
 */
package com.valvivo.itradeent.plan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPlanActivity_ViewBinding implements Unbinder {
  private MyPlanActivity target;

  /**
   * Kept separately because unbind nulls the activity's btn_bottom field but still needs this view
   * to detach its click listener.
   */
  private View btnBottomView;

  @UiThread
  public MyPlanActivity_ViewBinding(MyPlanActivity target) {
    // With no explicit root, the window's decor view is searched, so ids anywhere in the
    // activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPlanActivity_ViewBinding(final MyPlanActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_red_num1 = Utils.findRequiredViewAsType(source, R.id.tv_red_num1, "field 'tv_red_num1'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_red_num2 = Utils.findRequiredViewAsType(source, R.id.tv_red_num2, "field 'tv_red_num2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanActivity target = this.target;
    // A second unbind finds target already null and throws here rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.btn_bottom = null;
    target.tv_red_num1 = null;
    target.view_line = null;
    target.tv_red_num2 = null;

    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
