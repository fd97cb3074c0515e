/*
 * Binds the activity's two views by id and clears them again. The one-argument constructor
 * searches the window's decor view. Each lookup fails if the view is missing or of the wrong type.
 * unbind nulls both fields and throws if the bindings were already cleared, so it can run only
 * once.
 */
package com.valvivo.itradeent.act;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class JoinActActivity_ViewBinding implements Unbinder {
  private JoinActActivity target;

  @UiThread
  public JoinActActivity_ViewBinding(JoinActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActActivity_ViewBinding(JoinActActivity target, View source) {
    this.target = target;

    target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    target.cb_rule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cb_rule'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;
    target.cb_rule = null;
  }
}
