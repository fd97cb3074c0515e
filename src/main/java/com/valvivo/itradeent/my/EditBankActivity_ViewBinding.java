/*
 * Connects the activity's view fields and its two buttons to the inflated layout, and later
 * releases them. The constructor finds each required view by id, stores it in the matching public
 * field, then routes taps on save and cancel to onClick. unbind clears those fields and listeners
 * and may run only once per binding.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class EditBankActivity_ViewBinding implements Unbinder {
  private EditBankActivity target;

  private View viewBtnSave;

  private View viewBtnCancel;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public EditBankActivity_ViewBinding(EditBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, when the id is missing or the view has another
   * type, so the layout and field types must stay in step.
   */
  @UiThread
  public EditBankActivity_ViewBinding(final EditBankActivity target, View source) {
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.edit_receive = Utils.findRequiredViewAsType(source, R.id.edit_receive, "field 'edit_receive'", EditText.class);
    target.edit_bank_create = Utils.findRequiredViewAsType(source, R.id.edit_bank_create, "field 'edit_bank_create'", EditText.class);
    target.edit_receive_address = Utils.findRequiredViewAsType(source, R.id.edit_receive_address, "field 'edit_receive_address'", EditText.class);
    target.edit_bank_create_name = Utils.findRequiredViewAsType(source, R.id.edit_bank_create_name, "field 'edit_bank_create_name'", EditText.class);
    target.edit_receive_account = Utils.findRequiredViewAsType(source, R.id.edit_receive_account, "field 'edit_receive_account'", EditText.class);
    target.receipt_account = Utils.findRequiredViewAsType(source, R.id.receipt_account, "field 'receipt_account'", TextView.class);
    // The field name and the id differ in word order, so both must be changed together when
    // renaming.
    target.edit_bank_address_create = Utils.findRequiredViewAsType(source, R.id.edit_bank_create_address, "field 'edit_bank_address_create'", EditText.class);
    target.edit_swift_code = Utils.findRequiredViewAsType(source, R.id.edit_swift_code, "field 'edit_swift_code'", EditText.class);
    // The button views are kept so unbind can remove their listeners; the debouncing listener
    // drops repeated taps that arrive before it resets, so a fast double tap does not run onClick
    // twice.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses the same app R id that onClick compares against, so the cancel branch there matches
    // this view.
    view = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, prinotor.com.admini.ittade.R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    viewBtnCancel = view;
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
    EditBankActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.ll_other = null;
    target.rl_code = null;
    target.tv_hint = null;
    target.edit_receive = null;
    target.edit_bank_create = null;
    target.edit_receive_address = null;
    target.edit_bank_create_name = null;
    target.edit_receive_account = null;
    target.receipt_account = null;
    target.edit_bank_address_create = null;
    target.edit_swift_code = null;
    target.btn_save = null;
    target.btn_cancel = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity after
    // unbind.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
