/*
 * Binds ColloActivity's title bar and two buttons by looking them up and casting them to their
 * declared types. unbind clears the fields. No listeners are set here, because ColloActivity
 * attaches its own in initView.
 */
package com.valvivo.itradeent.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ColloActivity_ViewBinding implements Unbinder {
  private ColloActivity target;

  @UiThread
  public ColloActivity_ViewBinding(ColloActivity target) {
    // By default views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColloActivity_ViewBinding(ColloActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not of the
    // requested class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
    target.collo_but1 = Utils.findRequiredViewAsType(source, R.id.collo_but1, "field 'collo_but1'", LinearLayout.class);
    target.collo_but2 = Utils.findRequiredViewAsType(source, R.id.collo_but2, "field 'collo_but2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColloActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.collo_but1 = null;
    target.collo_but2 = null;
  }
}
