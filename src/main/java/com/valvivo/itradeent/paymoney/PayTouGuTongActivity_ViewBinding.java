/*
 * Wires PayTouGuTongActivity's four views from a root view, which is either the window's decor
 * view or one the caller supplies. The pay button and both payment rows send their clicks to
 * target.onClick; tv_money gets a field only. unbind() clears the fields and listeners and may run
 * just once per binding.
 */
package com.valvivo.itradeent.paymoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class PayTouGuTongActivity_ViewBinding implements Unbinder {
  private PayTouGuTongActivity target;

  private View viewBtnBottom;

  private View viewTvPayAli;

  private View viewTvPayWx;

  @UiThread
  public PayTouGuTongActivity_ViewBinding(PayTouGuTongActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTouGuTongActivity_ViewBinding(final PayTouGuTongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    viewBtnBottom = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on pay does not start two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_ali, "field 'tv_pay_ali' and method 'onClick'");
    target.tv_pay_ali = Utils.castView(view, R.id.tv_pay_ali, "field 'tv_pay_ali'", TextView.class);
    viewTvPayAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "field 'tv_pay_wx' and method 'onClick'");
    target.tv_pay_wx = Utils.castView(view, R.id.tv_pay_wx, "field 'tv_pay_wx'", TextView.class);
    viewTvPayWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Without a click handler, tv_money needs no saved view for unbind.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTouGuTongActivity target = this.target;
    // A second unbind() hits the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;
    target.tv_pay_ali = null;
    target.tv_pay_wx = null;
    target.tv_money = null;

    // Removing the listeners drops the views' references back to the activity.
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewTvPayAli.setOnClickListener(null);
    viewTvPayAli = null;
    viewTvPayWx.setOnClickListener(null);
    viewTvPayWx = null;
  }
}
