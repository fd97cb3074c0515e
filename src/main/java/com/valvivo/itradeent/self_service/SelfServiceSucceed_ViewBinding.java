/*
 * Binds SelfServiceSucceed's views for ButterKnife. It finds the text view and the two buttons in
 * the source view and routes both button clicks to target.onClick through debouncing listeners. It
 * keeps the button views so unbind can detach the listeners and clear every reference.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class SelfServiceSucceed_ViewBinding implements Unbinder {
  private SelfServiceSucceed target;

  private View imgbutServiceView;

  private View selfReturnView;

  @UiThread
  public SelfServiceSucceed_ViewBinding(SelfServiceSucceed target) {
    // Uses the window's decor view as the search root, so all bound ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfServiceSucceed_ViewBinding(final SelfServiceSucceed target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, so binding fails early
    // instead of leaving null fields.
    target.self_servicce_tvtext = Utils.findRequiredViewAsType(source, R.id.self_servicce_tvtext, "field 'self_servicce_tvtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'onClick'");
    imgbutServiceView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_return, "method 'onClick'");
    selfReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once per binding: the first call clears target, and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfServiceSucceed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.self_servicce_tvtext = null;

    imgbutServiceView.setOnClickListener(null);
    imgbutServiceView = null;
    selfReturnView.setOnClickListener(null);
    selfReturnView = null;
  }
}
