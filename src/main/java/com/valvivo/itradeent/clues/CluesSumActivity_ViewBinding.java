/*
 * Connects CluesSumActivity's rl_head_view to its view. The one-argument constructor searches the
 * window's decor view, and the two-argument form searches the given source. unbind clears the
 * field and throws if the bindings were already cleared.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CluesSumActivity_ViewBinding implements Unbinder {
  private CluesSumActivity target;

  @UiThread
  public CluesSumActivity_ViewBinding(CluesSumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CluesSumActivity_ViewBinding(CluesSumActivity target, View source) {
    this.target = target;

    target.rl_head_view = Utils.findRequiredViewAsType(source, R.id.rl_head_view, "field 'rl_head_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CluesSumActivity target = this.target;
    // Nulling target makes a second unbind call fail here instead of running again without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_head_view = null;
  }
}
