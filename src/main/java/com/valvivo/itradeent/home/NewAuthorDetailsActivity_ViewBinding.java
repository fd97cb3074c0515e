/*
 * Butter Knife view binding that assigns line_title from a view tree when constructed and nulls it
 * in unbind, which throws if called a second time.
 */
package com.valvivo.itradeent.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class NewAuthorDetailsActivity_ViewBinding implements Unbinder {
  private NewAuthorDetailsActivity target;

  @UiThread
  public NewAuthorDetailsActivity_ViewBinding(NewAuthorDetailsActivity target) {
    // The window decor view is used as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAuthorDetailsActivity_ViewBinding(NewAuthorDetailsActivity target,
      View source) {
    this.target = target;

    target.line_title = Utils.findRequiredView(source, R.id.line_title, "field 'line_title'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAuthorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_title = null;
  }
}
