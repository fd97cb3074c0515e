/*
 * Binds a PortrayalFragment's view fields to views looked up by id in its root view, and routes
 * clicks on the two line images to its OnClick method. The constructor does all the lookups and
 * listener wiring, and unbind undoes them. unbind may be called only once.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PortrayalFragment_ViewBinding implements Unbinder {
  private PortrayalFragment target;

  /**
   * Kept so unbind can detach the click listeners: view2 is the iv_line_b image and view3 is the
   * iv_line_p image.
   */
  private View view2;

  private View view3;

  @UiThread
  public PortrayalFragment_ViewBinding(final PortrayalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the source view lacks the id or the view found has a different type,
    // so the layout must contain all five of these views.
    target.iv_empty_chart = Utils.findRequiredViewAsType(source, R.id.iv_empty_chart, "field 'iv_empty_chart'", ImageView.class);
    target.iv_empty_tags = Utils.findRequiredViewAsType(source, R.id.iv_empty_tags, "field 'iv_empty_tags'", ImageView.class);
    target.layout_tags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layout_tags'", ConstraintLayout.class);
    target.iv_show_remark1 = Utils.findRequiredViewAsType(source, R.id.iv_show_remark1, "field 'iv_show_remark1'", ImageView.class);
    target.iv_show_remark2 = Utils.findRequiredViewAsType(source, R.id.iv_show_remark2, "field 'iv_show_remark2'", ImageView.class);
    view2 = Utils.findRequiredView(source, R.id.iv_line_b, "method 'OnClick'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap toggles a remark only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.iv_line_p, "method 'OnClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PortrayalFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_empty_chart = null;
    target.iv_empty_tags = null;
    target.layout_tags = null;
    target.iv_show_remark1 = null;
    target.iv_show_remark2 = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
