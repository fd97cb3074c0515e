/*
 * Binds Settings' tv_tc_token field and routes clicks on five views to Settings.onClick through
 * DebouncingOnClickListener. Each clickable view is kept so unbind can detach its listener. Only
 * tv_tc_token is assigned on the target; the other four views exist here just for their clicks.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class Settings_ViewBinding implements Unbinder {
  private Settings target;

  private View tvTcTokenView;
  private View pswSetView;
  private View secretRuleView;
  private View userRuleView;
  private View versionsView;

  @UiThread
  public Settings_ViewBinding(Settings target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Settings_ViewBinding(final Settings target, View source) {
    this.target = target;

    View view;
    // One local is reused; each view is stored in its own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.tv_tc_token, "field 'tv_tc_token' and method 'onClick'");
    target.tv_tc_token = Utils.castView(view, R.id.tv_tc_token, "field 'tv_tc_token'", TextView.class);
    tvTcTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw_set, "method 'onClick'");
    pswSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret_rule, "method 'onClick'");
    secretRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onClick'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_versions, "method 'onClick'");
    versionsView = view;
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
    Settings target = this.target;
    // target doubles as the bound state, so a second unbind fails here before touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tc_token = null;

    tvTcTokenView.setOnClickListener(null);
    tvTcTokenView = null;
    pswSetView.setOnClickListener(null);
    pswSetView = null;
    secretRuleView.setOnClickListener(null);
    secretRuleView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;
    versionsView.setOnClickListener(null);
    versionsView = null;
  }
}
