/*
 * Fills PlanSearchActivity's search view, cancel label, refresh layout and list from the layout,
 * with no click bindings, since the activity attaches its own listeners in onCreate. unbind nulls
 * those four fields once and throws if it is called again.
 */
package com.valvivo.itradeent.plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivo.itradeent.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import prinotor.com.admini.ittade.R;

public class PlanSearchActivity_ViewBinding implements Unbinder {
  private PlanSearchActivity target;

  @UiThread
  public PlanSearchActivity_ViewBinding(PlanSearchActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanSearchActivity_ViewBinding(PlanSearchActivity target, View source) {
    this.target = target;

    // The cast uses the app's own SearchView widget class, so the layout must declare that class
    // for the required lookup to succeed.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above.
    this.target = null;

    target.searchView = null;
    target.tv_cancle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
