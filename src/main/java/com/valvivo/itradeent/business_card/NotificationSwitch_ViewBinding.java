/*
 * Assigns NotificationSwitch's btn_bottom from the view with id btn_bottom, searched under the
 * decor view unless another root is given, and sets it back to null on unbind. The lookup throws
 * if the view is missing or is not a Button, and a second unbind throws IllegalStateException.
 */
package com.valvivo.itradeent.business_card;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class NotificationSwitch_ViewBinding implements Unbinder {
  private NotificationSwitch target;

  @UiThread
  public NotificationSwitch_ViewBinding(NotificationSwitch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSwitch_ViewBinding(NotificationSwitch target, View source) {
    this.target = target;

    target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;
  }
}
