/*
 * Binds ProMaterialActivity's bottom button by looking up R.id.btn_bottom in a source view and
 * clears that field again on unbind.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ProMaterialActivity_ViewBinding implements Unbinder {
  private ProMaterialActivity target;

  @UiThread
  public ProMaterialActivity_ViewBinding(ProMaterialActivity target) {
    // Looks inside the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProMaterialActivity_ViewBinding(ProMaterialActivity target, View source) {
    this.target = target;

    target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProMaterialActivity target = this.target;
    // Because target is nulled below, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;
  }
}
