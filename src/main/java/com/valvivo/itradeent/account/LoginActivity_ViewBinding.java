/*
 * Wires LoginActivity's views to its fields and routes four of them to the activity's single
 * onClick handler, looking up each view by id under a root view. The constructor must run after
 * the activity's layout is set, because each required lookup throws when its id is absent. Views
 * that get a listener are also kept in private fields so that unbind can detach those listeners
 * later. unbind then nulls every injected field and may run only once.
 */
package com.valvivo.itradeent.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These are held only so unbind can remove the click listeners; tv_password_forget has no
   * activity field, so forgetPasswordView is its only reference.
   */
  private View phoneCodeView;
  private View changeWayView;
  private View nextView;
  private View forgetPasswordView;



  //以下控件绑定
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so any id in the activity's view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.tv_title_hint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tv_title_hint'", TextView.class);
    // The description string appears only in the error raised when the id is missing, and it names
    // both the field and the click method that depend on it.
    View view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tv_phone_code' and method 'onClick'");
    target.tv_phone_code = Utils.castView(view, R.id.tv_phone_code, "field 'tv_phone_code'", TextView.class);
    phoneCodeView = view;
    // All four listeners forward to the same target.onClick, which must tell the views apart by
    // id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.view_password_line = Utils.findRequiredView(source, R.id.view_password_line, "field 'view_password_line'");
    view = Utils.findRequiredView(source, R.id.tv_change_way, "field 'tv_change_way' and method 'onClick'");
    target.tv_change_way = Utils.castView(view, R.id.tv_change_way, "field 'tv_change_way'", TextView.class);
    changeWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rule_hint = Utils.findRequiredViewAsType(source, R.id.tv_rule_hint, "field 'tv_rule_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so nothing is cast and no field is set on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_password_forget, "method 'onClick'");
    forgetPasswordView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_hint = null;
    target.tv_phone_code = null;
    target.edit_phone = null;
    target.edit_password = null;
    target.rl_password = null;
    target.view_password_line = null;
    target.tv_change_way = null;
    target.tv_rule_hint = null;
    target.btn_next = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners, which capture the activity.
    phoneCodeView.setOnClickListener(null);
    phoneCodeView = null;
    changeWayView.setOnClickListener(null);
    changeWayView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
