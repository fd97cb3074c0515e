/*
 * Binds CreatePlan2Activity's single bottom button, found by id btn_bottom, to its field "button"
 * and forwards debounced clicks to target.onClick. unbind() nulls the field and listener and
 * throws if called twice.
 */
package com.valvivo.itradeent.plan;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class CreatePlan2Activity_ViewBinding implements Unbinder {
  private CreatePlan2Activity target;

  private View viewBtnBottom;

  @UiThread
  public CreatePlan2Activity_ViewBinding(CreatePlan2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePlan2Activity_ViewBinding(final CreatePlan2Activity target, View source) {
    this.target = target;

    View view;
    // The view id is btn_bottom but the field written is "button"; the message string names the
    // field for the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.btn_bottom, "field 'button'", Button.class);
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
    CreatePlan2Activity target = this.target;
    // target becoming null marks the binding as spent, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
  }
}
