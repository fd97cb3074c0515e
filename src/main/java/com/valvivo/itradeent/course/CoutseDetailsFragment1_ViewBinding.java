/*
 * Binds the act_details_html web view of CoutseDetailsFragment1. The constructor looks it up in
 * the source view as a required DWebView and assigns it to the fragment. unbind clears that field
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.valvivo.itradeent.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class CoutseDetailsFragment1_ViewBinding implements Unbinder {
  private CoutseDetailsFragment1 target;

  @UiThread
  public CoutseDetailsFragment1_ViewBinding(CoutseDetailsFragment1 target, View source) {
    this.target = target;

    target.act_details_html = Utils.findRequiredViewAsType(source, R.id.act_details_html, "field 'act_details_html'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoutseDetailsFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_details_html = null;
  }
}
