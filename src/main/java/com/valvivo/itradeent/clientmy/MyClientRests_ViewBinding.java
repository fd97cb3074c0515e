/*
 * Binds the title bar (id toolbar) and list (id id_recyView) of MyClientRests to views under a
 * root, by default the window's decor view. unbind nulls the target before the fields, so calling
 * it twice throws IllegalStateException.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyClientRests_ViewBinding implements Unbinder {
  private MyClientRests target;

  @UiThread
  public MyClientRests_ViewBinding(MyClientRests target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientRests_ViewBinding(MyClientRests target, View source) {
    this.target = target;

    // The field named titleBar is bound to the view with id toolbar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
    target.id_recyView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'id_recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientRests target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.id_recyView = null;
  }
}
