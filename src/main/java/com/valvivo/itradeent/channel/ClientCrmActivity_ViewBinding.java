/*
 * Connects ClientCrmActivity's seven view fields to views found by id and nulls them on unbind.
 * The views are found in the activity's decor view or in a supplied root view. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails during binding, with the
 * field name in the message.
 */
package com.valvivo.itradeent.channel;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ClientCrmActivity_ViewBinding implements Unbinder {
  private ClientCrmActivity target;

  /**
   * The one-argument form searches the whole window from its decor view.
   */
  @UiThread
  public ClientCrmActivity_ViewBinding(ClientCrmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientCrmActivity_ViewBinding(ClientCrmActivity target, View source) {
    this.target = target;

    target.ed_input2 = Utils.findRequiredViewAsType(source, R.id.ed_input2, "field 'ed_input2'", EditText.class);
    target.ed_input3 = Utils.findRequiredViewAsType(source, R.id.ed_input3, "field 'ed_input3'", EditText.class);
    target.ed_input4 = Utils.findRequiredViewAsType(source, R.id.ed_input4, "field 'ed_input4'", EditText.class);
    target.ed_input5 = Utils.findRequiredViewAsType(source, R.id.ed_input5, "field 'ed_input5'", EditText.class);
    target.drop_record_prdname = Utils.findRequiredViewAsType(source, R.id.drop_record_prdname, "field 'drop_record_prdname'", TextView.class);
    // Both drop_item layouts are bound as RelativeLayout, matching the field types in
    // ClientCrmActivity.
    target.drop_item_2 = Utils.findRequiredViewAsType(source, R.id.drop_item_2, "field 'drop_item_2'", RelativeLayout.class);
    target.drop_item_4 = Utils.findRequiredViewAsType(source, R.id.drop_item_4, "field 'drop_item_4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientCrmActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_input2 = null;
    target.ed_input3 = null;
    target.ed_input4 = null;
    target.ed_input5 = null;
    target.drop_record_prdname = null;
    target.drop_item_2 = null;
    target.drop_item_4 = null;
  }
}
