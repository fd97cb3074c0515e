/*
 * Points the fragment's tv_content field at the tv_content view found under the given root, and
 * clears that field in unbind(). The constructor throws if the view is missing or is not a
 * TextView.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

/**
 * Bindings for {@link CardIntroduceFragment}.
 */
public class CardIntroduceFragment_ViewBinding implements Unbinder {
  private CardIntroduceFragment target;

  @UiThread
  public CardIntroduceFragment_ViewBinding(CardIntroduceFragment target, View source) {
    this.target = target;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CardIntroduceFragment target = this.target;
    // Nulling target before clearing the field makes a second unbind() fail with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
