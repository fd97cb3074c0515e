/*
 * Connects the fragment's three annotated view fields to the views under the given root, and
 * unbind sets them back to null. The binder keeps the fragment only until unbind, and a second
 * unbind throws an IllegalStateException.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PrdAlreadyClientFragment_ViewBinding implements Unbinder {
  private PrdAlreadyClientFragment target;

  @UiThread
  public PrdAlreadyClientFragment_ViewBinding(PrdAlreadyClientFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout must contain all three views.
    target.id_fg_trd_linear = Utils.findRequiredViewAsType(source, R.id.id_fg_trd_linear, "field 'id_fg_trd_linear'", LinearLayout.class);
    target.prd_client_name = Utils.findRequiredViewAsType(source, R.id.prd_client_name, "field 'prd_client_name'", TextView.class);
    target.prd_client_phone = Utils.findRequiredViewAsType(source, R.id.prd_client_phone, "field 'prd_client_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdAlreadyClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second call hits the check above.
    this.target = null;

    target.id_fg_trd_linear = null;
    target.prd_client_name = null;
    target.prd_client_phone = null;
  }
}
