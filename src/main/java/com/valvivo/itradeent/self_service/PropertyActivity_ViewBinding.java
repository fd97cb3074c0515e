/*
 * Connects PropertyActivity's annotated fields to views found under a given root and routes clicks
 * on four views to its OnClick method. Each clickable view is also kept here so unbind can detach
 * its listener, including the two views that have no field in the activity. Binding runs on the UI
 * thread, and unbind may be called only once.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PropertyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PropertyActivity target;

  private View viewImgbutService;

  private View viewTvPrefix;

  private View viewRelative1;

  private View viewBtnBottom;

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    // A required lookup fails at once, with a message built from the description string, when the
    // id is missing, instead of leaving a null field.
    target.layout_cooperation_person = Utils.findRequiredViewAsType(source, R.id.layout_cooperation_person, "field 'layout_cooperation_person'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'OnClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    viewBtnBottom = view;
    // The debounced listener drops a click that arrives while another is still being dispatched,
    // so a fast double tap on submit does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.prd_name = Utils.findRequiredViewAsType(source, R.id.prd_name, "field 'prd_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix' and method 'OnClick'");
    target.include_layout_tv_prefix = Utils.castView(view, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix'", TextView.class);
    viewTvPrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.include_relation_ed_input2 = Utils.findRequiredViewAsType(source, R.id.include_relation_ed_input2, "field 'include_relation_ed_input2'", EditText.class);
    target.ed_input2_phone = Utils.findRequiredViewAsType(source, R.id.ed_input2_phone, "field 'ed_input2_phone'", EditText.class);
    // relative1 and imgbut_service are only click sources, so their views are kept here but not
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.relative1, "method 'OnClick'");
    viewRelative1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'OnClick'");
    viewImgbutService = view;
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
    PropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of touching released views.
    this.target = null;

    target.layout_cooperation_person = null;
    target.btn_bottom = null;
    target.prd_name = null;
    target.include_layout_tv_prefix = null;
    target.include_relation_ed_input2 = null;
    target.ed_input2_phone = null;

    // Listeners are removed so these views stop holding a reference to the activity through
    // OnClick.
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewTvPrefix.setOnClickListener(null);
    viewTvPrefix = null;
    viewRelative1.setOnClickListener(null);
    viewRelative1 = null;
    viewImgbutService.setOnClickListener(null);
    viewImgbutService = null;
  }
}
