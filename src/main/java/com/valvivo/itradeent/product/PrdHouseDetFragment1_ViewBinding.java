/*
 * Finds the DWebView for PrdHouseDetFragment1 in its layout and nulls it again on unbind.
 */
package com.valvivo.itradeent.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class PrdHouseDetFragment1_ViewBinding implements Unbinder {
  private PrdHouseDetFragment1 target;

  @UiThread
  public PrdHouseDetFragment1_ViewBinding(PrdHouseDetFragment1 target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a DWebView.
    target.id_trdmessagefg_html = Utils.findRequiredViewAsType(source, R.id.id_trdmessagefg_html, "field 'id_trdmessagefg_html'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdHouseDetFragment1 target = this.target;
    // Rejects a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_trdmessagefg_html = null;

  }
}
