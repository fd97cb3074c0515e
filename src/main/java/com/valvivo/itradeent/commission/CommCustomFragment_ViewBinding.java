/*
 * Looks up the tab bar views of a CommCustomFragment inside a source view, stores them in the
 * fragment's fields, and routes clicks on the two text tabs to the fragment's onClick. The
 * constructor does all the binding; unbind reverses it and may be called only once.
 */
package com.valvivo.itradeent.commission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CommCustomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private CommCustomFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View viewTvMode;

  private View viewTvFen;

  @UiThread
  public CommCustomFragment_ViewBinding(final CommCustomFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'onClick'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    viewTvMode = view;
    // Clicks pass through Butter Knife's debouncing listener, which suppresses rapid repeat taps
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fen, "field 'tv_fen' and method 'onClick'");
    target.tv_fen = Utils.castView(view, R.id.tv_fen, "field 'tv_fen'", TextView.class);
    viewTvFen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommCustomFragment target = this.target;
    // A second unbind fails here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mode = null;
    target.tv_fen = null;
    target.ll_tab = null;
    target.line = null;

    viewTvMode.setOnClickListener(null);
    viewTvMode = null;
    viewTvFen.setOnClickListener(null);
    viewTvFen = null;
  }
}
