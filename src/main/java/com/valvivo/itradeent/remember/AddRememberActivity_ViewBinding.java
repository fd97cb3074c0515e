/*
 * Connects AddRememberActivity's two buttons to both their fields and the activity's onClick. One
 * lookup per id serves both purposes, and unbind undoes everything. The view references kept here
 * exist so that unbind can remove the click listeners.
 */
package com.valvivo.itradeent.remember;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class AddRememberActivity_ViewBinding implements Unbinder {
  private AddRememberActivity target;

  private View viewBtnForPhone;

  private View viewBtnForWx;

  @UiThread
  public AddRememberActivity_ViewBinding(AddRememberActivity target) {
    // The decor view is used as the root, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRememberActivity_ViewBinding(final AddRememberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_for_phone, "field 'btnForPhone' and method 'onClick'");
    // castView checks that the found view is a Button and throws, naming the field, if it is not.
    target.btnForPhone = Utils.castView(view, R.id.btn_for_phone, "field 'btnForPhone'", Button.class);
    viewBtnForPhone = view;
    // Debounced so that a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_for_wx, "field 'btnForWX' and method 'onClick'");
    target.btnForWX = Utils.castView(view, R.id.btn_for_wx, "field 'btnForWX'", Button.class);
    viewBtnForWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRememberActivity target = this.target;
    // Rejects a repeated unbind so that the clearing below happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForPhone = null;
    target.btnForWX = null;

    // The listeners are removed so that a late click cannot call onClick on a torn-down activity.
    viewBtnForPhone.setOnClickListener(null);
    viewBtnForPhone = null;
    viewBtnForWx.setOnClickListener(null);
    viewBtnForWx = null;
  }
}
