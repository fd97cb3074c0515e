/*
 * Binds the image and caption views of HkAndTrafficActivity from the given root, defaulting to the
 * window's decor view, and sets no click listeners. unbind nulls both fields once; calling it
 * again throws because target is already cleared.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class HkAndTrafficActivity_ViewBinding implements Unbinder {
  private HkAndTrafficActivity target;

  @UiThread
  public HkAndTrafficActivity_ViewBinding(HkAndTrafficActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HkAndTrafficActivity_ViewBinding(HkAndTrafficActivity target, View source) {
    this.target = target;

    // Both lookups are required, so the layout under source must contain these ids.
    target.hk_img = Utils.findRequiredViewAsType(source, R.id.hk_img, "field 'hk_img'", ImageView.class);
    target.hkandtrafflc_tv = Utils.findRequiredViewAsType(source, R.id.hkandtrafflc_tv, "field 'hkandtrafflc_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HkAndTrafficActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hk_img = null;
    target.hkandtrafflc_tv = null;
  }
}
