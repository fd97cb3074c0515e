/*
 * Binds CrmEditActivity's avatar, nickname and header container by id from the window or a given
 * root, with no click handlers. unbind nulls the three fields and throws if called a second time.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class CrmEditActivity_ViewBinding implements Unbinder {
  private CrmEditActivity target;

  @UiThread
  public CrmEditActivity_ViewBinding(CrmEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmEditActivity_ViewBinding(CrmEditActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or the
    // view has another type.
    target.iv_crm_recoed_head = Utils.findRequiredViewAsType(source, R.id.iv_crm_recoed_head, "field 'iv_crm_recoed_head'", ImageView.class);
    target.tv_crm_recoed_name = Utils.findRequiredViewAsType(source, R.id.tv_crm_recoed_name, "field 'tv_crm_recoed_name'", TextView.class);
    target.rl_head_info = Utils.findRequiredViewAsType(source, R.id.rl_head_info, "field 'rl_head_info'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmEditActivity target = this.target;
    // A null target marks a binding that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_crm_recoed_head = null;
    target.tv_crm_recoed_name = null;
    target.rl_head_info = null;
  }
}
