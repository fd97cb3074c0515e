/*
 * Binds a ProRemoveActivity's title text and bottom button through ButterKnife, writing them into
 * the activity's fields and forwarding debounced button clicks to the activity's onClick. unbind
 * reverses this and can succeed only once.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ProRemoveActivity_ViewBinding implements Unbinder {
  private ProRemoveActivity target;

  private View viewBtnBottom;

  @UiThread
  public ProRemoveActivity_ViewBinding(ProRemoveActivity target) {
    // Uses the window's decor view as the lookup root, so both ids must already be in the
    // activity's content view; a missing required view makes the ButterKnife lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProRemoveActivity_ViewBinding(final ProRemoveActivity target, View source) {
    this.target = target;

    View view;
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.btn_bottom, "field 'button'", Button.class);
    // Kept here so unbind can detach the click listener after the activity's own button field has
    // been nulled.
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ProRemoveActivity target = this.target;
    // The target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_title = null;
    target.button = null;

    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
  }
}
