/*
 * Points the fragment's recyclerView field at the id_recyView view found under the given root, and
 * clears that field in unbind(). The constructor throws if the view is missing or is not a
 * RecyclerView.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

/**
 * Bindings for {@link CardWorkFragment}.
 */
public class CardWorkFragment_ViewBinding implements Unbinder {
  private CardWorkFragment target;

  @UiThread
  public CardWorkFragment_ViewBinding(CardWorkFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CardWorkFragment target = this.target;
    // Nulling target before clearing the field makes a second unbind() fail with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
