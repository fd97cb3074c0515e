/*
 * Connects ClientSupportActivity's annotated view fields and click handler to its layout. The
 * constructor finds each required view under source (the window's decor view by default) and
 * stores it in the activity. It routes taps on the prefix label and the submit button to OnClick
 * through debouncing listeners. unbind undoes this once, and a second call throws.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ClientSupportActivity_ViewBinding implements Unbinder {
  private ClientSupportActivity target;

  /**
   * Both click sources are kept so unbind can detach their listeners.
   */
  private View prefixView;

  private View submitView;

  @UiThread
  public ClientSupportActivity_ViewBinding(ClientSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSupportActivity_ViewBinding(final ClientSupportActivity target, View source) {
    this.target = target;

    View view;
    target.ed_input1 = Utils.findRequiredViewAsType(source, R.id.ed_input1, "field 'ed_input1'", EditText.class);
    target.ed_input2_phone = Utils.findRequiredViewAsType(source, R.id.ed_input2_phone, "field 'ed_input2_phone'", EditText.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    // The prefix label is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix' and method 'OnClick'");
    target.include_layout_tv_prefix = Utils.castView(view, R.id.include_layout_tv_prefix, "field 'include_layout_tv_prefix'", TextView.class);
    prefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Submit has only a click binding and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'OnClick'");
    submitView = view;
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
    ClientSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.ed_input1 = null;
    target.ed_input2_phone = null;
    target.tv_pro_name = null;
    target.include_layout_tv_prefix = null;

    prefixView.setOnClickListener(null);
    prefixView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
