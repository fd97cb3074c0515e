/*
 * Connects ProSelectActivity's four TextView fields to views found in a source view. Clicks on the
 * header toggle and on the bottom button go to the activity's onClick through debouncing
 * listeners. It must run after the content view exists, because each required lookup throws if its
 * id is missing. unbind undoes all of it, and calling it a second time throws
 * IllegalStateException.
 */
package com.valvivo.itradeent.proset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class ProSelectActivity_ViewBinding implements Unbinder {
  private ProSelectActivity target;

  private View selectView;

  private View bottomView;

  @UiThread
  public ProSelectActivity_ViewBinding(ProSelectActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProSelectActivity_ViewBinding(final ProSelectActivity target, View source) {
    this.target = target;

    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.tv_head_hint = Utils.findRequiredViewAsType(source, R.id.tv_head_hint, "field 'tv_head_hint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_head_select, "field 'tv_head_select' and method 'onClick'");
    target.tv_head_select = Utils.castView(view, R.id.tv_head_select, "field 'tv_head_select'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners.
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", TextView.class);
    bottomView = view;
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
    ProSelectActivity target = this.target;
    // target is nulled on the first unbind, so this check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head_title = null;
    target.tv_head_hint = null;
    target.tv_head_select = null;
    target.btn_bottom = null;

    // The listeners are removed because each one holds the activity, and leaving them would keep
    // the activity reachable through the views.
    selectView.setOnClickListener(null);
    selectView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
