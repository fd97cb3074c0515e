/*
 * Binds AcquisitionActivtiy's views. The constructor looks up the four entry views in source,
 * stores the two TextView fields on the target, and routes each entry's clicks to target.onClick.
 * unbind then clears those fields and removes every listener.
 */
package com.valvivo.itradeent.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class AcquisitionActivtiy_ViewBinding implements Unbinder {
  private AcquisitionActivtiy target;

  /**
   * These view references exist only so unbind can detach their listeners.
   */
  private View interiorAccountView;

  private View clientAccountView;

  private View investAccountView;

  private View externalAccountView;

  @UiThread
  public AcquisitionActivtiy_ViewBinding(AcquisitionActivtiy target) {
    // By default views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcquisitionActivtiy_ViewBinding(final AcquisitionActivtiy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so all four entries must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.invite_interior_account, "field 'invite_interior_account' and method 'onClick'");
    target.invite_interior_account = Utils.castView(view, R.id.invite_interior_account, "field 'invite_interior_account'", TextView.class);
    interiorAccountView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps one tap from starting two requests or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_client_account, "field 'invite_client_account' and method 'onClick'");
    target.invite_client_account = Utils.castView(view, R.id.invite_client_account, "field 'invite_client_account'", TextView.class);
    clientAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invest and external entries get only a click listener; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.invite_invest_account, "method 'onClick'");
    investAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_external_account, "method 'onClick'");
    externalAccountView = view;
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
    AcquisitionActivtiy target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_interior_account = null;
    target.invite_client_account = null;

    // Detaching the listeners removes the views' references to the target through the anonymous
    // listeners.
    interiorAccountView.setOnClickListener(null);
    interiorAccountView = null;
    clientAccountView.setOnClickListener(null);
    clientAccountView = null;
    investAccountView.setOnClickListener(null);
    investAccountView = null;
    externalAccountView.setOnClickListener(null);
    externalAccountView = null;
  }
}
