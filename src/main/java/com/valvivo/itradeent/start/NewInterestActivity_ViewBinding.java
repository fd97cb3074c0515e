/*
 * Assigns NewInterestActivity's three annotated view fields from the layout and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.valvivo.itradeent.start;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class NewInterestActivity_ViewBinding implements Unbinder {
  private NewInterestActivity target;

  @UiThread
  public NewInterestActivity_ViewBinding(NewInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInterestActivity_ViewBinding(NewInterestActivity target, View source) {
    this.target = target;

    target.but_save = Utils.findRequiredViewAsType(source, R.id.but_save, "field 'but_save'", Button.class);
    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInterestActivity target = this.target;
    // Unbinding works once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_save = null;
    target.tv_skip = null;
    // Nulling the fields drops the activity's references to its views.
    target.rl_top = null;
  }
}
