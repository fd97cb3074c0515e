/*
 * Looks up the button and the text field of an AddPersonageIntroduce and stores them in its public
 * fields. unbind clears those fields and may run only once.
 */
package com.valvivo.itradeent.business_card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class AddPersonageIntroduce_ViewBinding implements Unbinder {
  private AddPersonageIntroduce target;

  @UiThread
  public AddPersonageIntroduce_ViewBinding(AddPersonageIntroduce target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonageIntroduce_ViewBinding(AddPersonageIntroduce target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type, so the layout must contain both ids.
    target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    target.add_personageontrock = Utils.findRequiredViewAsType(source, R.id.add_personageontrock, "field 'add_personageontrock'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonageIntroduce target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottom = null;
    target.add_personageontrock = null;
  }
}
