/*
 * Attaches a debounced click listener to CreatePlanActivity's btn_bottom that calls
 * target.onClick. No field is assigned, so unbind() only clears that listener and throws if called
 * twice.
 */
package com.valvivo.itradeent.plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class CreatePlanActivity_ViewBinding implements Unbinder {
  private CreatePlanActivity target;

  private View viewBtnBottom;

  @UiThread
  public CreatePlanActivity_ViewBinding(CreatePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePlanActivity_ViewBinding(final CreatePlanActivity target, View source) {
    this.target = target;

    View view;
    // Only the method is named in the message because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'onClick'");
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
  }
}
