/*
 * Links WxInvite's view fields to views found in a given source view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the source. Each
 * lookup is required, so a missing id or a wrong view type fails in the constructor.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class WxInvite_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private WxInvite target;

  @UiThread
  public WxInvite_ViewBinding(WxInvite target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxInvite_ViewBinding(WxInvite target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
    target.wxin_img = Utils.findRequiredViewAsType(source, R.id.wxin_img, "field 'wxin_img'", ImageView.class);
    target.wxin_erweima = Utils.findRequiredViewAsType(source, R.id.wxin_erweima, "field 'wxin_erweima'", ImageView.class);
    target.wxinvite_left = Utils.findRequiredViewAsType(source, R.id.wxinvite_left, "field 'wxinvite_left'", TextView.class);
    target.wxinvite_right = Utils.findRequiredViewAsType(source, R.id.wxinvite_right, "field 'wxinvite_right'", TextView.class);
    target.ff_image = Utils.findRequiredViewAsType(source, R.id.ff_image, "field 'ff_image'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxInvite target = this.target;
    // A second unbind throws instead of clearing twice; the target reference is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.wxin_img = null;
    target.wxin_erweima = null;
    target.wxinvite_left = null;
    target.wxinvite_right = null;
    target.ff_image = null;
  }
}
