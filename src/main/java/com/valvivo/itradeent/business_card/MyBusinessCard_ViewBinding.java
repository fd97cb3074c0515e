/*
 * Connects MyBusinessCard's seven view fields to views found by id, and disconnects them again in
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * must already be in place. Each lookup throws if the id is absent or the view has a different
 * type.
 */
package com.valvivo.itradeent.business_card;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyBusinessCard_ViewBinding implements Unbinder {
  private MyBusinessCard target;

  @UiThread
  public MyBusinessCard_ViewBinding(MyBusinessCard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessCard_ViewBinding(MyBusinessCard target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the view is missing or of the
    // wrong class.
    target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    target.businesscard_wx = Utils.findRequiredViewAsType(source, R.id.businesscard_wx, "field 'businesscard_wx'", TextView.class);
    target.businesscard_location = Utils.findRequiredViewAsType(source, R.id.businesscard_location, "field 'businesscard_location'", TextView.class);
    target.businesscard_entire = Utils.findRequiredViewAsType(source, R.id.businesscard_entire, "field 'businesscard_entire'", TextView.class);
    target.businesscard_recyclerView = Utils.findRequiredViewAsType(source, R.id.businesscard_recyclerView, "field 'businesscard_recyclerView'", RecyclerView.class);
    target.businesscard_consult_rcl = Utils.findRequiredViewAsType(source, R.id.businesscard_consult_rcl, "field 'businesscard_consult_rcl'", RecyclerView.class);
    target.businesscard_product_rcl = Utils.findRequiredViewAsType(source, R.id.businesscard_product_rcl, "field 'businesscard_product_rcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessCard target = this.target;
    // A second call finds target already null and throws, so unbind works exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;
    target.businesscard_wx = null;
    target.businesscard_location = null;
    target.businesscard_entire = null;
    target.businesscard_recyclerView = null;
    target.businesscard_consult_rcl = null;
    target.businesscard_product_rcl = null;
  }
}
