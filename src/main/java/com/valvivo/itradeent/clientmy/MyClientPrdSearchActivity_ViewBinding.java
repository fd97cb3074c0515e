/*
 * Connects the five @BindView fields of MyClientPrdSearchActivity to views found by id, and clears
 * them again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivo.itradeent.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyClientPrdSearchActivity_ViewBinding implements Unbinder {
  private MyClientPrdSearchActivity target;

  @UiThread
  public MyClientPrdSearchActivity_ViewBinding(MyClientPrdSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientPrdSearchActivity_ViewBinding(MyClientPrdSearchActivity target, 
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type, so a layout lacking any of these ids cannot be bound.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientPrdSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbound.
    target.searchView = null;
    target.tv_cancle = null;
    target.mSmartRefreshLayout = null;
    target.btn_back = null;
    target.mRecyclerView = null;
  }
}
