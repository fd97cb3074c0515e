/*
 * Wires the views of a ProLibFragment's layout into its fields and routes clicks to its onClick
 * method. The constructor looks up each view in the source view, assigns it to a field on the
 * target, and attaches a debouncing click listener to four views: the filter text, the bottom
 * button, the down arrow and the search text. Those four views are also kept here so that unbind
 * can detach their listeners. unbind must be called only once, after which the fragment's view
 * fields are null again.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ProLibFragment_ViewBinding implements Unbinder {
  private ProLibFragment target;

  /**
   * view2 to view5 hold the clickable views so unbind can clear their listeners, including the two
   * that have no field on the target.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public ProLibFragment_ViewBinding(final ProLibFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any bound id fails here rather than later with a null field.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onClick'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps call target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycleLeft = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'recycleLeft'", RecyclerView.class);
    target.fl_bottom_btn = Utils.findRequiredViewAsType(source, R.id.fl_bottom_btn, "field 'fl_bottom_btn'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The arrow is bound only for its click, so it is looked up but never stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProLibFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.tv_filter = null;
    target.recycleLeft = null;
    target.fl_bottom_btn = null;
    target.btn_bottom = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
