/*
 * Binds OpenBankInfoActivity's bottom button with ButterKnife and clears it again. The
 * one-argument constructor looks the view up in the activity window's decor view.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class OpenBankInfoActivity_ViewBinding implements Unbinder {
  private OpenBankInfoActivity target;

  @UiThread
  public OpenBankInfoActivity_ViewBinding(OpenBankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBankInfoActivity_ViewBinding(OpenBankInfoActivity target, View source) {
    this.target = target;

    target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBankInfoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;
  }
}
