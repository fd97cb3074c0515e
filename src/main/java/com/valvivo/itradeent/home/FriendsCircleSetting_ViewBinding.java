/*
 * Binds FriendsCircleSetting's switch by looking it up and casting it, and unbind clears it again.
 */
package com.valvivo.itradeent.home;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class FriendsCircleSetting_ViewBinding implements Unbinder {
  private FriendsCircleSetting target;

  @UiThread
  public FriendsCircleSetting_ViewBinding(FriendsCircleSetting target) {
    // By default the switch is looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsCircleSetting_ViewBinding(FriendsCircleSetting target, View source) {
    this.target = target;

    // Throws if switch2 is missing from source or is not a Switch.
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCircleSetting target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch2 = null;
  }
}
