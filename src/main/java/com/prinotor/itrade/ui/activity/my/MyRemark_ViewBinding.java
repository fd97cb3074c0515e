/*
 * Binds the remark EditText and title bar of MyRemark to views found in a root view and nulls them
 * on unbind. A missing id or wrong view type fails at bind time.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import prinotor.com.admini.ittade.R;

public class MyRemark_ViewBinding implements Unbinder {
  private MyRemark target;

  @UiThread
  public MyRemark_ViewBinding(MyRemark target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRemark_ViewBinding(MyRemark target, View source) {
    this.target = target;

    target.myremark_ed = Utils.findRequiredViewAsType(source, R.id.myremark_ed, "field 'myremark_ed'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRemark target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myremark_ed = null;
    target.titleBar = null;
  }
}
