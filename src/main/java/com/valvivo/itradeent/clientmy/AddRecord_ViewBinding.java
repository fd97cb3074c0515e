/*
 * Binds the four required views (memo editor, time row, time label, image grid) from the
 * activity's window, or from a given root view, into AddRecord's fields. A missing view throws at
 * bind time. unbind nulls the fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class AddRecord_ViewBinding implements Unbinder {
  private AddRecord target;

  @UiThread
  public AddRecord_ViewBinding(AddRecord target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecord_ViewBinding(AddRecord target, View source) {
    this.target = target;

    target.myremark_ed = Utils.findRequiredViewAsType(source, R.id.myremark_ed, "field 'myremark_ed'", EditText.class);
    target.add_time = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'add_time'", RelativeLayout.class);
    target.add_set_time = Utils.findRequiredViewAsType(source, R.id.add_set_time, "field 'add_set_time'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail.
    this.target = null;

    target.myremark_ed = null;
    target.add_time = null;
    target.add_set_time = null;
    target.recyclerview = null;
  }
}
