/*
 * Binds the share screen's text view, image view and two buttons from the activity's layout onto
 * fields of a ShareAppActivity, and routes clicks on both buttons to that activity's single
 * onClick method. The constructor must run before those fields are used. unbind reverses
 * everything: it clears the fields and detaches both click listeners, and may run only once.
 */
package com.valvivo.itradeent.remember;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private ShareAppActivity target;

  /**
   * Kept so unbind can later remove the listener from the copy button.
   */
  private View copyButtonView;

  private View shareButtonView;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // The window's decor view is used as the search root, so every view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.tv_app_line = Utils.findRequiredViewAsType(source, R.id.tv_app_line, "field 'tv_app_line'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'imageView'", ImageView.class);
    // findRequiredView throws when the id is absent, and the quoted description goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onClick'");
    target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", Button.class);
    copyButtonView = view;
    // A debouncing listener drops a click that arrives right after another one, and passes the
    // clicked view to onClick so the caller can tell the copy and share buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onClick'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    shareButtonView = view;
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
    ShareAppActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_line = null;
    target.imageView = null;
    target.btn_copy = null;
    target.btn_share = null;

    // Removing the listeners stops the button views from keeping a reference to the activity after
    // unbind.
    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
