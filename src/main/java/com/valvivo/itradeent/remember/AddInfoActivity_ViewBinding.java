/*
 * Wires AddInfoActivity's three input fields and its two buttons to the layout, sending both
 * button clicks to the activity's single onClick method. unbind removes the listeners and clears
 * the field references. The button views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.valvivo.itradeent.remember;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class AddInfoActivity_ViewBinding implements Unbinder {
  private AddInfoActivity target;

  private View viewBtnApp;

  private View viewBtnAdd;

  @UiThread
  public AddInfoActivity_ViewBinding(AddInfoActivity target) {
    // Searching the decor view covers the whole activity layout, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoActivity_ViewBinding(final AddInfoActivity target, View source) {
    this.target = target;

    View view;
    target.exit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'exit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    // The id only has to exist; no type check is made because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_app, "method 'onClick'");
    viewBtnApp = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on add does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInfoActivity target = this.target;
    // A second unbind throws, so the clearing below happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit_name = null;
    target.edit_phone = null;
    target.edit_email = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields have already
    // been nulled.
    viewBtnApp.setOnClickListener(null);
    viewBtnApp = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
