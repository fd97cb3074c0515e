/*
 * Binds the view fields of MyOpenAccounts to views found in a root view, and clears them again on
 * unbind. Each lookup requires the view to exist with the given type, so a missing id or wrong
 * class fails at bind time rather than later.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import prinotor.com.admini.ittade.R;

public class MyOpenAccounts_ViewBinding implements Unbinder {
  private MyOpenAccounts target;

  @UiThread
  public MyOpenAccounts_ViewBinding(MyOpenAccounts target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOpenAccounts_ViewBinding(MyOpenAccounts target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is absent or the view has
    // a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radio_rl1 = Utils.findRequiredViewAsType(source, R.id.radio_rl1, "field 'radio_rl1'", RelativeLayout.class);
    target.radio_rl2 = Utils.findRequiredViewAsType(source, R.id.radio_rl2, "field 'radio_rl2'", RelativeLayout.class);
    target.radio_rl3 = Utils.findRequiredViewAsType(source, R.id.radio_rl3, "field 'radio_rl3'", RelativeLayout.class);
    target.myopena_but = Utils.findRequiredViewAsType(source, R.id.myopena_but, "field 'myopena_but'", Button.class);
    target.myopenaimg = Utils.findRequiredViewAsType(source, R.id.myopenaimg, "field 'myopenaimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOpenAccounts target = this.target;
    // Unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears each field below so the activity no
    // longer holds the views.
    this.target = null;

    target.titleBar = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radio_rl1 = null;
    target.radio_rl2 = null;
    target.radio_rl3 = null;
    target.myopena_but = null;
    target.myopenaimg = null;
  }
}
