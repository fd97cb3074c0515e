/*
 * Connects PlanDetailsActivity's bottom bar and its two text-view buttons to the layout, with both
 * buttons feeding one onClick handler through debouncing listeners. The bindings last until
 * unbind, which nulls the fields, removes both listeners and rejects a repeated call.
 */
package com.valvivo.itradeent.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

/**
 * ll_bottom, btn1 and btn2 are all ids of the app R (the decompiler had given ll_bottom to the
 * Sobot SDK R class).
 */
public class PlanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PlanDetailsActivity target;

  private View btn1View;

  private View btn2View;

  @UiThread
  public PlanDetailsActivity_ViewBinding(PlanDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailsActivity_ViewBinding(final PlanDetailsActivity target, View source) {
    this.target = target;

    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.btn1, "field 'btn1' and method 'onClick'");
    // btn1 and btn2 are cast to TextView, not Button, so the activity's fields must be declared as
    // TextView or a supertype of it.
    target.btn1 = Utils.castView(view, prinotor.com.admini.ittade.R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, prinotor.com.admini.ittade.R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.btn1 = null;
    target.btn2 = null;

    // Listeners are removed through the stored views because the target's button fields were
    // nulled just above.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
