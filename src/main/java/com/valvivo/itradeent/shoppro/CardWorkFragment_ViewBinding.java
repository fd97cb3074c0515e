package com.valvivo.itradeent.shoppro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import e.i_2;
import e.u0_2;

import prinotor.com.admini.ittade.R;

/**
 * Bindings for {@link CardWorkFragment}.
 */
public class CardWorkFragment_ViewBinding implements Unbinder {
  private CardWorkFragment target;

  @u0_2
  public CardWorkFragment_ViewBinding(CardWorkFragment target, View source) {
    this.target = target;
    // Throws if the layout has no id_recyView or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'recyclerView'", RecyclerView.class);
  }

  @i_2
  @Override
  public void unbind() {
    CardWorkFragment target = this.target;
    // A second unbind fails fast here instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
