/*
 * Connects ShopUserTabActivity's fields and click handler to its layout. The three tab TextViews
 * are assigned to the activity's fields, and each of the three tab containers gets a debouncing
 * listener that forwards to target.onClick. unbind reverses this, clearing the fields and the
 * listeners.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ShopUserTabActivity_ViewBinding implements Unbinder {
  private ShopUserTabActivity target;

  private View homeTabView;
  private View myTabView;
  private View productTabView;

  @UiThread
  public ShopUserTabActivity_ViewBinding(ShopUserTabActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopUserTabActivity_ViewBinding(final ShopUserTabActivity target, View source) {
    this.target = target;

    View view;
    // Both lookup helpers throw if the id is missing, and findRequiredViewAsType also throws if
    // the view has the wrong type; the description string names the field or method in that error.
    target.tv_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
    target.tv_tab_product = Utils.findRequiredViewAsType(source, R.id.tv_tab_product, "field 'tv_tab_product'", TextView.class);
    target.tv_tab_my = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tv_tab_my'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_tab_home, "method 'onClick'");
    // Each container is kept so unbind can remove its listener.
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_my, "method 'onClick'");
    myTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_product, "method 'onClick'");
    productTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopUserTabActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_home = null;
    target.tv_tab_product = null;
    target.tv_tab_my = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    myTabView.setOnClickListener(null);
    myTabView = null;
    productTabView.setOnClickListener(null);
    productTabView = null;
  }
}
