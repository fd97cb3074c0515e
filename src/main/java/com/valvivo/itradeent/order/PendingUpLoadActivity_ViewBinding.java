/*
 * Binds the four @BindView views of PendingUpLoadActivity and clears them again. The constructor
 * finds each one by id in the given root view, or in the window's decor view by default, and
 * checks its type; unbind sets every field back to null. After unbind, any click handler that
 * touches these fields would see null.
 */
package com.valvivo.itradeent.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class PendingUpLoadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call throws instead of running twice.
   */
  private PendingUpLoadActivity target;

  @UiThread
  public PendingUpLoadActivity_ViewBinding(PendingUpLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingUpLoadActivity_ViewBinding(PendingUpLoadActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is of another
    // type.
    target.pending_up_context = Utils.findRequiredViewAsType(source, R.id.pending_up_context, "field 'pending_up_context'", EditText.class);
    target.pending_sub = Utils.findRequiredViewAsType(source, R.id.pending_sub, "field 'pending_sub'", Button.class);
    target.pending_phone = Utils.findRequiredViewAsType(source, R.id.pending_phone, "field 'pending_phone'", ImageView.class);
    target.delete_ico = Utils.findRequiredViewAsType(source, R.id.delete_ico, "field 'delete_ico'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PendingUpLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pending_up_context = null;
    target.pending_sub = null;
    target.pending_phone = null;
    target.delete_ico = null;
  }
}
