/*
 * Binds the views of DropRecordDetailsActivity's layout into its fields and routes taps on
 * drop_item_1 to the activity's OnClick, then undoes both in unbind. The binding holds the
 * activity and that one clicked view until unbind clears them, so unbind works once, and
 * afterwards the activity's view fields are null.
 */
package com.valvivo.itradeent.remember;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class DropRecordDetailsActivity_ViewBinding implements Unbinder {
  private DropRecordDetailsActivity target;

  private View viewDropItem1;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * content and the layout must already be set.
   */
  @UiThread
  public DropRecordDetailsActivity_ViewBinding(DropRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DropRecordDetailsActivity_ViewBinding(final DropRecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ed_input1 = Utils.findRequiredViewAsType(source, R.id.ed_input1, "field 'ed_input1'", TextView.class);
    target.ed_input2 = Utils.findRequiredViewAsType(source, R.id.ed_input2, "field 'ed_input2'", EditText.class);
    target.ed_input3 = Utils.findRequiredViewAsType(source, R.id.ed_input3, "field 'ed_input3'", EditText.class);
    target.ed_input4 = Utils.findRequiredViewAsType(source, R.id.ed_input4, "field 'ed_input4'", EditText.class);
    target.ed_input5 = Utils.findRequiredViewAsType(source, R.id.ed_input5, "field 'ed_input5'", EditText.class);
    target.drop_record_prdname = Utils.findRequiredViewAsType(source, R.id.drop_record_prdname, "field 'drop_record_prdname'", TextView.class);
    target.drop_item_2 = Utils.findRequiredViewAsType(source, R.id.drop_item_2, "field 'drop_item_2'", RelativeLayout.class);
    // drop_item_1 is first looked up as a plain View because the same instance is stored in the
    // field and also kept in viewDropItem1, so its listener can be detached later; a missing id
    // fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.drop_item_1, "field 'drop_item_1' and method 'OnClick'");
    target.drop_item_1 = Utils.castView(view, R.id.drop_item_1, "field 'drop_item_1'", RelativeLayout.class);
    viewDropItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.drop_item_4 = Utils.findRequiredViewAsType(source, R.id.drop_item_4, "field 'drop_item_4'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DropRecordDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_input1 = null;
    target.ed_input2 = null;
    target.ed_input3 = null;
    target.ed_input4 = null;
    target.ed_input5 = null;
    target.drop_record_prdname = null;
    target.drop_item_2 = null;
    target.drop_item_1 = null;
    target.drop_item_4 = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, which it
    // captured as target.
    viewDropItem1.setOnClickListener(null);
    viewDropItem1 = null;
  }
}
