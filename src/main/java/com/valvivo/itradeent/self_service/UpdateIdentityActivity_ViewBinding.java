/*
 * Connects UpdateIdentityActivity to its layout in the ButterKnife style. The constructor looks up
 * the two identity image views, stores them in the activity's fields, and forwards their clicks to
 * the activity's OnClick. unbind() reverses each step and may run only once.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class UpdateIdentityActivity_ViewBinding implements Unbinder {
  private UpdateIdentityActivity target;

  private View imgYView;
  private View imgNView;

  @UiThread
  public UpdateIdentityActivity_ViewBinding(UpdateIdentityActivity target) {
    // Uses the window's decor view as the root in which both views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateIdentityActivity_ViewBinding(final UpdateIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.updateidentity_img_y, "field 'updateidentity_img_y' and method 'OnClick'");
    target.updateidentity_img_y = Utils.castView(view, R.id.updateidentity_img_y, "field 'updateidentity_img_y'", ImageView.class);
    imgYView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap opens
    // the source dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateidentity_img_n, "field 'updateidentity_img_n' and method 'OnClick'");
    target.updateidentity_img_n = Utils.castView(view, R.id.updateidentity_img_n, "field 'updateidentity_img_n'", ImageView.class);
    imgNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateIdentityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateidentity_img_y = null;
    target.updateidentity_img_n = null;

    // Detaching the listeners ensures the views no longer reach the released activity through the
    // anonymous callbacks.
    imgYView.setOnClickListener(null);
    imgYView = null;
    imgNView.setOnClickListener(null);
    imgNView = null;
  }
}
