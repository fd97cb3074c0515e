/*
 * Binds the activity's two RecyclerView fields from a root view and nulls them again in unbind,
 * which throws if called a second time.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ClientOpenActivity_ViewBinding implements Unbinder {
  private ClientOpenActivity target;

  @UiThread
  public ClientOpenActivity_ViewBinding(ClientOpenActivity target) {
    // With no root given, the window's decor view is searched, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOpenActivity_ViewBinding(ClientOpenActivity target, View source) {
    this.target = target;

    target.recycle_top = Utils.findRequiredViewAsType(source, R.id.recycle_top, "field 'recycle_top'", RecyclerView.class);
    target.recycle_bottom = Utils.findRequiredViewAsType(source, R.id.recycle_bottom, "field 'recycle_bottom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_top = null;
    target.recycle_bottom = null;
  }
}
