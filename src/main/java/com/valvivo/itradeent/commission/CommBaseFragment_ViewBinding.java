/*
 * Wires CommBaseFragment to its layout. tv_gov and tv_person go into the fragment's fields, and
 * all three views, btn_invest included, forward clicks to onClick through ButterKnife's debouncing
 * listener. The views are also kept here so unbind can remove their listeners after nulling the
 * fragment fields. A second unbind throws IllegalStateException.
 */
package com.valvivo.itradeent.commission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CommBaseFragment_ViewBinding implements Unbinder {
  private CommBaseFragment target;

  private View viewBtnInvest;

  private View viewTvGov;

  private View viewTvPerson;

  @UiThread
  public CommBaseFragment_ViewBinding(final CommBaseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_gov, "field 'tv_gov' and method 'onClick'");
    target.tv_gov = view;
    viewTvGov = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tv_person' and method 'onClick'");
    target.tv_person = view;
    viewTvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_invest has no field in the fragment, so viewBtnInvest is the only reference used to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_invest, "method 'onClick'");
    viewBtnInvest = view;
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
    CommBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gov = null;
    target.tv_person = null;

    // Removing the listeners drops the anonymous callbacks that still hold the fragment.
    viewTvGov.setOnClickListener(null);
    viewTvGov = null;
    viewTvPerson.setOnClickListener(null);
    viewTvPerson = null;
    viewBtnInvest.setOnClickListener(null);
    viewBtnInvest = null;
  }
}
