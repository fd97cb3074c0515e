/*
 * Binds CardAddHonorActivity's single annotated field, but_save, from a view tree, which is the
 * window decor view by default. unbind clears that field, and a second unbind throws
 * IllegalStateException.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class CardAddHonorActivity_ViewBinding implements Unbinder {
  private CardAddHonorActivity boundActivity;

  @UiThread
  public CardAddHonorActivity_ViewBinding(CardAddHonorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAddHonorActivity_ViewBinding(CardAddHonorActivity target, View source) {
    this.boundActivity = target;

    // A required lookup: it fails if the id is missing or the view is not a TextView.
    target.but_save = Utils.findRequiredViewAsType(source, R.id.but_save, "field 'but_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAddHonorActivity target = this.boundActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    target.but_save = null;
  }
}
