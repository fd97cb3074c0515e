/*
 * Looks up the hint label and both buttons in PlanCreateSuccessActivity's layout. Clicks on either
 * button go through a debouncing listener to the same onClick, which tells them apart by view id.
 * unbind clears the fields and both listeners and must be called only once.
 */
package com.valvivo.itradeent.plan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class PlanCreateSuccessActivity_ViewBinding implements Unbinder {
  private PlanCreateSuccessActivity target;

  /**
   * btn1View and btn2View keep the clickable views so unbind can remove their listeners after the
   * activity's button fields have been nulled.
   */
  private View btn1View;

  private View btn2View;

  @UiThread
  public PlanCreateSuccessActivity_ViewBinding(PlanCreateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanCreateSuccessActivity_ViewBinding(final PlanCreateSuccessActivity target, View source) {
    this.target = target;

    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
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
    PlanCreateSuccessActivity target = this.target;
    // Throws on a repeated call instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;
    target.btn1 = null;
    target.btn2 = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
