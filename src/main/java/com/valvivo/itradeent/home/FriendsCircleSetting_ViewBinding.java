package com.valvivo.itradeent.home;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import e.i_2;
import e.u0_2;

import prinotor.com.admini.ittade.R;

/**
 * Binds the single switch for FriendsCircleSetting.
 */
public class FriendsCircleSetting_ViewBinding implements Unbinder {
  private FriendsCircleSetting target;

  @u0_2
  public FriendsCircleSetting_ViewBinding(FriendsCircleSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public FriendsCircleSetting_ViewBinding(FriendsCircleSetting target, View source) {
    this.target = target;

    // The switch is required and must be a Switch, or binding fails.
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
  }

  /**
   * Clears the field; calling it twice throws because target is already null.
   */
  @Override
  @i_2
  public void unbind() {
    FriendsCircleSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch2 = null;
  }
}
