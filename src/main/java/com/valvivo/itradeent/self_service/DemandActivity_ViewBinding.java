/*
 * Wires DemandActivity's views. Each required id is looked up under the given root view, cast to
 * its field type and stored on the target, and six clickable views get a debouncing listener that
 * forwards the click to target.OnClick. The clicked views are also held in fields here so unbind
 * can detach their listeners later. Construction must run after the activity's content is in
 * place. unbind clears every field and listener once, and a second call throws.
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

public class DemandActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private DemandActivity target;

  private View view2131297990;

  private View view2131299021;

  private View view2131296506;

  private View view2131298810;

  private View view2131297091;

  private View view2131297086;

  @UiThread
  public DemandActivity_ViewBinding(DemandActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandActivity_ViewBinding(final DemandActivity target, View source) {
    this.target = target;

    View view;
    target.ed_input1 = Utils.findRequiredViewAsType(source, R.id.ed_input1, "field 'ed_input1'", EditText.class);
    target.tv_currency_seed = Utils.findRequiredViewAsType(source, R.id.tv_currency_seed, "field 'tv_currency_seed'", TextView.class);
    // Views that are both fields and click targets are fetched once, cast, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_prd_type, "field 'tv_prd_type' and method 'OnClick'");
    target.tv_prd_type = Utils.castView(view, R.id.tv_prd_type, "field 'tv_prd_type'", TextView.class);
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_degree, "field 'tv_degree' and method 'OnClick'");
    target.tv_degree = Utils.castView(view, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    view2131299021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'OnClick'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix' and method 'OnClick'");
    target.include_layout_tv_prefix = Utils.castView(view, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix'", TextView.class);
    view2131298810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.include_relation_ed_input2, "field 'editPeople'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.ed_input2_phone, "field 'editPhone'", EditText.class);
    // relative_layout and imgbut_service have no field on the activity; only their listeners are
    // set, and these kept references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.relative_layout, "method 'OnClick'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbut_service, "method 'OnClick'");
    view2131297086 = view;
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
    DemandActivity target = this.target;
    // Reading and nulling target first makes this the guard, so a second unbind fails here instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_input1 = null;
    target.tv_currency_seed = null;
    target.tv_prd_type = null;
    target.tv_degree = null;
    target.btn_bottom = null;
    target.include_layout_tv_prefix = null;
    target.editPeople = null;
    target.editPhone = null;

    // Each stored view's listener is removed before the reference is dropped, because every
    // listener captures target.
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131299021.setOnClickListener(null);
    view2131299021 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131298810.setOnClickListener(null);
    view2131298810 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
