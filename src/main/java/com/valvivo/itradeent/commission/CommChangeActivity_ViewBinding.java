/*
 * Binds CommChangeActivity's layout to its fields and to its click handler. fl_hint1 is cast to
 * FrameLayout and the two icons are checked as ImageView, so the wrong view type fails during
 * binding. fl_hint1, fl_hint2 and btn_sure forward clicks to onClick through debounced listeners.
 * btn_sure is held only here, for unbinding. unbind nulls the fields, removes the three listeners
 * and throws if it is called twice.
 */
package com.valvivo.itradeent.commission;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CommChangeActivity_ViewBinding implements Unbinder {
  private CommChangeActivity target;

  private View viewBtnSure;

  private View viewFlHint1;

  private View viewFlHint2;

  @UiThread
  public CommChangeActivity_ViewBinding(CommChangeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommChangeActivity_ViewBinding(final CommChangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_hint1, "field 'fl_hint1' and method 'onClick'");
    target.fl_hint1 = Utils.castView(view, R.id.fl_hint1, "field 'fl_hint1'", FrameLayout.class);
    viewFlHint1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hint2, "field 'fl_hint2' and method 'onClick'");
    target.fl_hint2 = view;
    viewFlHint2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_syn = Utils.findRequiredViewAsType(source, R.id.iv_syn, "field 'iv_syn'", ImageView.class);
    // The layout id iv_un_syn fills the field named iv_unsyn.
    target.iv_unsyn = Utils.findRequiredViewAsType(source, R.id.iv_un_syn, "field 'iv_unsyn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_hint1 = null;
    target.fl_hint2 = null;
    target.iv_syn = null;
    target.iv_unsyn = null;

    // The listeners capture the activity, so they are cleared as well as the stored views.
    viewFlHint1.setOnClickListener(null);
    viewFlHint1 = null;
    viewFlHint2.setOnClickListener(null);
    viewFlHint2 = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
