/*
 * Binds three views of the tab-selection screen into fields of ProTabSelectActivity and clears
 * them again on unbind. The constructor must run after the activity's layout is set, because each
 * lookup fails when its id is missing from that layout.
 */
package com.valvivo.itradeent.proset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ProTabSelectActivity_ViewBinding implements Unbinder {
  private ProTabSelectActivity target;

  @UiThread
  public ProTabSelectActivity_ViewBinding(ProTabSelectActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProTabSelectActivity_ViewBinding(ProTabSelectActivity target, View source) {
    this.target = target;

    target.ll_top_tab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'll_top_tab'", LinearLayout.class);
    target.tv_select_hint = Utils.findRequiredViewAsType(source, R.id.tv_select_hint, "field 'tv_select_hint'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTabSelectActivity target = this.target;
    // A second unbind is rejected, so the teardown below runs at most once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_tab = null;
    target.tv_select_hint = null;
    target.tv_cancle = null;
  }
}
