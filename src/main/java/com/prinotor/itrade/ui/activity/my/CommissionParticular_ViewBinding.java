/*
 * Binds the activity's toolbar and drop-down menu fields to their views by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. unbind can run
 * only once, because it nulls the target it reads.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;
import com.yyydjk.library.DropDownMenu;

import prinotor.com.admini.ittade.R;

/***
 * 推广费明细表
 */
public class CommissionParticular_ViewBinding implements Unbinder {
  private CommissionParticular target;

  @UiThread
  public CommissionParticular_ViewBinding(CommissionParticular target) {
    // Uses the whole window's view tree as the search root, so the ids must be present after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    CommissionParticular target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commissTitleBar = null;
    target.mDropDownMenu = null;
  }

  @UiThread
  public CommissionParticular_ViewBinding(CommissionParticular target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or has a different type. The
    // quoted field name appears in that error.
    target.commissTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'commissTitleBar'", CustomTitleBar.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }
}
