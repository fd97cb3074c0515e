/*
 * Connects TrainingService to its layout. Eight input and label views are only assigned, the
 * submit button is both assigned and clickable, and five more views are clickable without a field.
 * Every click from the six clickable views goes to the single OnClick method, which branches on
 * the view id. The view references are kept so that unbind can detach the listeners after clearing
 * the activity's fields, and unbind works only once.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class TrainingService_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TrainingService target;

  private View btnBottomView;
  private View relative1View;
  private View layoutItemType2View;
  private View relative2View;
  private View imgbutServiceView;
  private View includeLayoutTvPrefixView;

  @UiThread
  public TrainingService_ViewBinding(TrainingService target) {
    // When only the activity is passed, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingService_ViewBinding(final TrainingService target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted field name if the id is missing or the
    // view is not of the given class, so every one of these ids must exist in the inflated layout.
    target.layout_training = Utils.findRequiredViewAsType(source, R.id.layout_training, "field 'layout_training'", TextView.class);
    target.tv_releorder_form = Utils.findRequiredViewAsType(source, R.id.tv_releorder_form, "field 'tv_releorder_form'", TextView.class);
    target.layout_object = Utils.findRequiredViewAsType(source, R.id.layout_object, "field 'layout_object'", TextView.class);
    target.ed_input1 = Utils.findRequiredViewAsType(source, R.id.ed_input1, "field 'ed_input1'", EditText.class);
    target.ed_input2 = Utils.findRequiredViewAsType(source, R.id.ed_input2, "field 'ed_input2'", EditText.class);
    target.ed_input3 = Utils.findRequiredViewAsType(source, R.id.ed_input3, "field 'ed_input3'", EditText.class);
    target.include_relation_ed_input2 = Utils.findRequiredViewAsType(source, R.id.include_relation_ed_input2, "field 'include_relation_ed_input2'", EditText.class);
    target.ed_input2_phone = Utils.findRequiredViewAsType(source, R.id.ed_input2_phone, "field 'ed_input2_phone'", EditText.class);
    // btn_bottom is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'OnClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    btnBottomView = view;
    // Debouncing drops rapid repeated taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // These ids have no field on the activity; the view is kept only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.relative1, "method 'OnClick'");
    relative1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item_type2, "method 'OnClick'");
    layoutItemType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative2, "method 'OnClick'");
    relative2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'OnClick'");
    imgbutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Clicks here reach selectPhone.showCodePicker through OnClick.
    view = Utils.findRequiredView(source, R.id.include_layout_tv_prefix, "method 'OnClick'");
    includeLayoutTvPrefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingService target = this.target;
    // Calling unbind twice throws here rather than dereferencing the views set to null below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layout_training = null;
    target.tv_releorder_form = null;
    target.layout_object = null;
    target.ed_input1 = null;
    target.ed_input2 = null;
    target.ed_input3 = null;
    target.include_relation_ed_input2 = null;
    target.ed_input2_phone = null;
    target.btn_bottom = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    relative1View.setOnClickListener(null);
    relative1View = null;
    layoutItemType2View.setOnClickListener(null);
    layoutItemType2View = null;
    relative2View.setOnClickListener(null);
    relative2View = null;
    imgbutServiceView.setOnClickListener(null);
    imgbutServiceView = null;
    includeLayoutTvPrefixView.setOnClickListener(null);
    includeLayoutTvPrefixView = null;
  }
}
