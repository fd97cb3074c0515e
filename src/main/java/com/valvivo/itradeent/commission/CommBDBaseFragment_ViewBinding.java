/*
 * Fills CommBDBaseFragment's three view fields from the inflated layout, using the required
 * lookups that fail on a missing id or a wrong type. unbind nulls those fields. It can run only
 * once: the target reference is cleared first, so a second call throws IllegalStateException.
 */
package com.valvivo.itradeent.commission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CommBDBaseFragment_ViewBinding implements Unbinder {
  private CommBDBaseFragment target;

  @UiThread
  public CommBDBaseFragment_ViewBinding(CommBDBaseFragment target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommBDBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.tv_hint = null;
    target.tv_select = null;
  }
}
