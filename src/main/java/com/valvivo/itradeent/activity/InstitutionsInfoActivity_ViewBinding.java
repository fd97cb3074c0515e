/*
 * Connects InstitutionsInfoActivity to its layout with ButterKnife by looking up the bound views
 * by id, storing them in the activity's public fields, and sending every clickable view's click to
 * the activity's single onClick. The clickable views are also kept in fields here so that unbind
 * can detach their listeners and drop all references.
 */
package com.valvivo.itradeent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class InstitutionsInfoActivity_ViewBinding implements Unbinder {
  private InstitutionsInfoActivity target;

  private View viewBtnSave;

  private View viewRlWater;

  private View viewRlName;

  private View viewRlPhone;

  private View viewIvHead;

  @UiThread
  public InstitutionsInfoActivity_ViewBinding(InstitutionsInfoActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstitutionsInfoActivity_ViewBinding(final InstitutionsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, so a layout change
    // fails at bind time and not later on first use.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
    target.edit_water = Utils.findRequiredViewAsType(source, R.id.edit_water, "field 'edit_water'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a double tap
    // does not, for example, start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // btn_save has no field in the activity; the view is kept here only so that its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_water, "method 'onClick'");
    viewRlWater = view;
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
    InstitutionsInfoActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_phone = null;
    target.edit_water = null;
    target.iv_head = null;
    target.tv_hint = null;

    // Detaching each listener drops the anonymous handlers that hold the activity, so the views no
    // longer keep it alive.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlWater.setOnClickListener(null);
    viewRlWater = null;
  }
}
