/*
 * Binds FundOrderActivity's fourteen view fields to their layout ids and releases them again. The
 * constructor finds each id under the given root and casts it to the field's declared type,
 * throwing if an id is missing or has another class. unbind nulls all the fields once and throws
 * on a second call. No click listeners are set here, so the activity fields are the only thing to
 * clear.
 */
package com.valvivo.itradeent.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class FundOrderActivity_ViewBinding implements Unbinder {
  private FundOrderActivity target;

  @UiThread
  public FundOrderActivity_ViewBinding(FundOrderActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundOrderActivity_ViewBinding(FundOrderActivity target, View source) {
    this.target = target;

    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", TextView.class);
    target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
    // rl_layout_stast1 is a RelativeLayout and rl_layout_stast2 is a LinearLayout. The layout must
    // use exactly these classes or the cast throws.
    target.rl_layout_stast1 = Utils.findRequiredViewAsType(source, R.id.rl_layout_stast1, "field 'rl_layout_stast1'", RelativeLayout.class);
    target.rl_layout_stast2 = Utils.findRequiredViewAsType(source, R.id.rl_layout_stast2, "field 'rl_layout_stast2'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_prd_name = Utils.findRequiredViewAsType(source, R.id.tv_prd_name, "field 'tv_prd_name'", TextView.class);
    target.tv_invest_name = Utils.findRequiredViewAsType(source, R.id.tv_invest_name, "field 'tv_invest_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_invest_money = Utils.findRequiredViewAsType(source, R.id.tv_invest_money, "field 'tv_invest_money'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_voided_desc = Utils.findRequiredViewAsType(source, R.id.tv_voided_desc, "field 'tv_voided_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton1 = null;
    target.radioButton2 = null;
    target.tv_status1 = null;
    target.tv_status2 = null;
    target.tv_status3 = null;
    target.rl_layout_stast1 = null;
    target.rl_layout_stast2 = null;
    target.tv_number = null;
    target.tv_prd_name = null;
    target.tv_invest_name = null;
    target.tv_phone = null;
    target.tv_invest_money = null;
    target.tv_order_time = null;
    target.tv_voided_desc = null;
  }
}
