/*
 * Binds the two @BindView views of PendingDetailsActivity and clears them again. The constructor
 * looks each one up by id in the given root view, or in the window's decor view by default, and
 * unbind sets the fields back to null.
 */
package com.valvivo.itradeent.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class PendingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private PendingDetailsActivity target;

  @UiThread
  public PendingDetailsActivity_ViewBinding(PendingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingDetailsActivity_ViewBinding(PendingDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is not
    // of the given type.
    target.promptly_up = Utils.findRequiredViewAsType(source, R.id.promptly_up, "field 'promptly_up'", Button.class);
    target.pending_status_id = Utils.findRequiredViewAsType(source, R.id.pending_status_id, "field 'pending_status_id'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PendingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptly_up = null;
    target.pending_status_id = null;
  }
}
