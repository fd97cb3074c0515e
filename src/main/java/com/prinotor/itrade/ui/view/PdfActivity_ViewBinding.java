/*
 * Butter Knife binding that looks up PdfActivity's statement bar, confirm button and image view in
 * the given root view and sends confirm-button clicks to PdfActivity.onClick through a debouncing
 * listener. unbind reverses this by clearing the three fields and detaching the click listener,
 * and it may run only once.
 */
package com.prinotor.itrade.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  private View btnSureView;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    target.ll_statement = Utils.findRequiredViewAsType(source, R.id.ll_statement, "field 'll_statement'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pdf_picture = Utils.findRequiredViewAsType(source, R.id.pdf_picture, "field 'pdf_picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_statement = null;
    target.btn_sure = null;
    target.pdf_picture = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
