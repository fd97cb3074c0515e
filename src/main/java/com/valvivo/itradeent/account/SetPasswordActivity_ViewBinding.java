/*
 * Binds SetPasswordActivity's password input, introducer-code views and visibility toggle, and
 * connects three clickable views to the activity's shared onClick handler. Each required lookup
 * throws if its id is absent, so the activity's layout must be set first. Clickable views are kept
 * in private fields only so unbind can detach their listeners. unbind also nulls the five injected
 * fields and rejects a second call.
 */
package com.valvivo.itradeent.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View investCodeView;
  private View switchPasswordView;
  private View nextView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The decor view covers the whole window, so the ids are searched across the activity's full
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_invest_code, "field 'tv_invest_code' and method 'onClick'");
    target.tv_invest_code = Utils.castView(view, R.id.tv_invest_code, "field 'tv_invest_code'", TextView.class);
    investCodeView = view;
    // Each listener forwards to the same onClick, which switches on the view id; the debouncing
    // base class ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_invest_code = Utils.findRequiredViewAsType(source, R.id.edit_invest_code, "field 'edit_invest_code'", EditText.class);
    target.view_password_line = Utils.findRequiredView(source, R.id.view_password_line, "field 'view_password_line'");
    view = Utils.findRequiredView(source, R.id.iv_switch_psw, "field 'iv_switch_psw' and method 'onClick'");
    target.iv_switch_psw = Utils.castView(view, R.id.iv_switch_psw, "field 'iv_switch_psw'", ImageView.class);
    switchPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // btn_next is bound only for its click, so it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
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
    SetPasswordActivity target = this.target;
    // Nulling target first makes a repeated unbind call fail at once rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_password = null;
    target.tv_invest_code = null;
    target.edit_invest_code = null;
    target.view_password_line = null;
    target.iv_switch_psw = null;

    // Removing the listeners drops the views' references to these anonymous classes, which hold
    // the activity.
    investCodeView.setOnClickListener(null);
    investCodeView = null;
    switchPasswordView.setOnClickListener(null);
    switchPasswordView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
