/*
 * Binds the nickname and email inputs of SetNickEmailActivity and forwards taps on btn_next to its
 * onClick, using the window's decor view as the default lookup root. Each lookup throws when its
 * id is missing from the layout. unbind nulls both fields, detaches the listener, and throws if it
 * is called a second time.
 */
package com.valvivo.itradeent.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class SetNickEmailActivity_ViewBinding implements Unbinder {
  private SetNickEmailActivity target;

  private View nextView;

  @UiThread
  public SetNickEmailActivity_ViewBinding(SetNickEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNickEmailActivity_ViewBinding(final  SetNickEmailActivity target, View source) {
    this.target = target;

    target.edit_nick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'edit_nick'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);

    // btn_next has no activity field, so nextView is the only reference kept for removing its
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNickEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_nick = null;
    target.edit_email = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
