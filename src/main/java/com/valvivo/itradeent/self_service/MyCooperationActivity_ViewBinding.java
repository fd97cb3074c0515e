/*
 * Wires MyCooperationActivity to its layout. The constructor finds each required view by id and
 * casts it into the matching public field. It gives tv_releorder_form, btn_bottom,
 * include_layout_tv_prefix, relative1 and imgbut_service a debouncing listener that forwards to
 * target.OnClick. The clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind reverses the constructor and may run only once per binding.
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

public class MyCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the binding as
   * cleared.
   */
  private MyCooperationActivity target;

  private View tvReleorderFormView;

  private View relative1View;

  private View btnBottomView;

  private View includeLayoutTvPrefixView;

  private View imgbutServiceView;

  @UiThread
  public MyCooperationActivity_ViewBinding(MyCooperationActivity target) {
    // Uses the window's decor view as the search root, so ids from the header, content and footer
    // layouts can all be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCooperationActivity_ViewBinding(final MyCooperationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout mismatch shows up when the binding is created.
    target.layout_cooperation_person = Utils.findRequiredViewAsType(source, R.id.layout_cooperation_person, "field 'layout_cooperation_person'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_releorder_form, "field 'tv_releorder_form' and method 'OnClick'");
    target.tv_releorder_form = Utils.castView(view, R.id.tv_releorder_form, "field 'tv_releorder_form'", TextView.class);
    tvReleorderFormView = view;
    // DebouncingOnClickListener drops clicks on any bound view until the main thread has run the
    // reset it posts after a click; the accepted click passes v to OnClick, which branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ed_input1 = Utils.findRequiredViewAsType(source, R.id.ed_input1, "field 'ed_input1'", EditText.class);
    target.ed_input2 = Utils.findRequiredViewAsType(source, R.id.ed_input2, "field 'ed_input2'", EditText.class);
    target.ed_input3 = Utils.findRequiredViewAsType(source, R.id.ed_input3, "field 'ed_input3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'OnClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix' and method 'OnClick'");
    target.include_layout_tv_prefix = Utils.castView(view, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix'", TextView.class);
    includeLayoutTvPrefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.include_relation_ed_input2 = Utils.findRequiredViewAsType(source, R.id.include_relation_ed_input2, "field 'include_relation_ed_input2'", EditText.class);
    target.ed_input2_phone = Utils.findRequiredViewAsType(source, R.id.ed_input2_phone, "field 'ed_input2_phone'", EditText.class);
    // relative1 and imgbut_service have no field in the activity; only their listeners are set,
    // and their views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.relative1, "method 'OnClick'");
    relative1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'OnClick'");
    imgbutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCooperationActivity target = this.target;
    // The field is cleared before anything else, so a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any later use of these views from the activity, such as in a callback,
    // sees null.
    target.layout_cooperation_person = null;
    target.tv_releorder_form = null;
    target.ed_input1 = null;
    target.ed_input2 = null;
    target.ed_input3 = null;
    target.btn_bottom = null;
    target.include_layout_tv_prefix = null;
    target.include_relation_ed_input2 = null;
    target.ed_input2_phone = null;

    // Listeners are removed from the stored views so clicks no longer reach the activity.
    tvReleorderFormView.setOnClickListener(null);
    tvReleorderFormView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    includeLayoutTvPrefixView.setOnClickListener(null);
    includeLayoutTvPrefixView = null;
    relative1View.setOnClickListener(null);
    relative1View = null;
    imgbutServiceView.setOnClickListener(null);
    imgbutServiceView = null;
  }
}
