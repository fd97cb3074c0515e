/*
 * Binds MyOrderActivity's six @BindView fields to views from its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument one looks
 * up each id in the given source view through Utils.findRequiredViewAsType, whose description
 * string names the field.
 */
package com.valvivo.itradeent.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.MySpinner;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
    target.id_recyView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'id_recyView'", RecyclerView.class);
    target.iosspinner1 = Utils.findRequiredViewAsType(source, R.id.iosspinner1, "field 'iosspinner1'", MySpinner.class);
    target.iosspinner2 = Utils.findRequiredViewAsType(source, R.id.iosspinner2, "field 'iosspinner2'", MySpinner.class);
    target.iosspinner3 = Utils.findRequiredViewAsType(source, R.id.iosspinner3, "field 'iosspinner3'", MySpinner.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws. Clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references after unbinding.
    target.titleBar = null;
    target.id_recyView = null;
    target.iosspinner1 = null;
    target.iosspinner2 = null;
    target.iosspinner3 = null;
    target.mSmartRefreshLayout = null;
  }
}
