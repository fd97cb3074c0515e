/*
 * Binds InputSmsCodeActivity's three view fields and sends clicks on the send-SMS link to its
 * onClick through a debouncing listener. unbind clears those fields and the listener and can run
 * only once: a second call throws IllegalStateException because the target is already null.
 */
package com.valvivo.itradeent.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.PhoneCodeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class InputSmsCodeActivity_ViewBinding implements Unbinder {
  private InputSmsCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View sendSmsView;

  @UiThread
  public InputSmsCodeActivity_ViewBinding(InputSmsCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSmsCodeActivity_ViewBinding(final InputSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout, with the quoted
    // description in the message.
    target.cod_edit_edit = Utils.findRequiredViewAsType(source, R.id.cod_edit_edit, "field 'cod_edit_edit'", PhoneCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onClick'");
    target.tv_send_sms = Utils.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_send_sms_hint = Utils.findRequiredViewAsType(source, R.id.tv_send_sms_hint, "field 'tv_send_sms_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail with the check above.
    this.target = null;

    target.cod_edit_edit = null;
    target.tv_send_sms = null;
    target.tv_send_sms_hint = null;

    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
  }
}
