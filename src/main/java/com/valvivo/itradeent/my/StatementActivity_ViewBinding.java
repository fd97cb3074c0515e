/*
 * Binds the chat image button of StatementActivity by view id and releases it on unbind; the
 * one-argument constructor looks the view up under the window's decor view.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class StatementActivity_ViewBinding implements Unbinder {
  private StatementActivity target;

  @UiThread
  public StatementActivity_ViewBinding(StatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementActivity_ViewBinding(StatementActivity target, View source) {
    this.target = target;

    target.btnChat = Utils.findRequiredViewAsType(source, R.id.tabmain_ImgBut, "field 'btnChat'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementActivity target = this.target;
    // A second unbind finds the target already null and throws, so unbind may be called only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChat = null;
  }
}
