/*
 * Binds RememberActivity's layout views into its annotated fields and sends taps on rl_order and
 * rl_record to its onClick. It keeps both tapped views so unbind can detach their listeners. The
 * constructor must run before the activity touches any bound field; after unbind those fields are
 * null, and a second unbind throws.
 */
package com.valvivo.itradeent.remember;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class RememberActivity_ViewBinding implements Unbinder {
  private RememberActivity target;

  /**
   * Held only so unbind can remove the listeners, since the activity has no fields for these two
   * rows.
   */
  private View viewOrder;
  private View viewRecord;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public RememberActivity_ViewBinding(RememberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberActivity_ViewBinding(final RememberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong class, so a layout change fails here rather than later through a null field.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_people_type = Utils.findRequiredViewAsType(source, R.id.tv_people_type, "field 'tv_people_type'", TextView.class);
    // rl_remember_content is taken as a plain View with no cast, because its field is declared as
    // View.
    target.rl_remember_content = Utils.findRequiredView(source, R.id.rl_remember_content, "field 'rl_remember_content'");
    target.rl_remember_type = Utils.findRequiredViewAsType(source, R.id.rl_remember_type, "field 'rl_remember_type'", RelativeLayout.class);
    target.tv_sum_money = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tv_sum_money'", TextView.class);
    target.tv_sum_order = Utils.findRequiredViewAsType(source, R.id.tv_sum_order, "field 'tv_sum_order'", TextView.class);
    target.tv_ing_money = Utils.findRequiredViewAsType(source, R.id.tv_ing_money, "field 'tv_ing_money'", TextView.class);
    target.tv_ing_num = Utils.findRequiredViewAsType(source, R.id.tv_ing_num, "field 'tv_ing_num'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.remember_record = Utils.findRequiredViewAsType(source, R.id.remember_record, "field 'remember_record'", TextView.class);
    target.rl_admin = Utils.findRequiredViewAsType(source, R.id.rl_admin, "field 'rl_admin'", RelativeLayout.class);
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.switch_login = Utils.findRequiredViewAsType(source, R.id.switch_login, "field 'switch_login'", Switch.class);
    target.switch_admin = Utils.findRequiredViewAsType(source, R.id.switch_admin, "field 'switch_admin'", Switch.class);
    // Both rows share onClick, which branches on the view id; the debouncing listener drops rapid
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'onClick'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RememberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at once.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.ivHead = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_people_type = null;
    target.rl_remember_content = null;
    target.rl_remember_type = null;
    target.tv_sum_money = null;
    target.tv_sum_order = null;
    target.tv_ing_money = null;
    target.tv_ing_num = null;
    target.tv_order_num = null;
    target.remember_record = null;
    target.rl_admin = null;
    target.rl_account = null;
    target.switch_login = null;
    target.switch_admin = null;

    // Detaching the listeners drops the references that the anonymous listeners hold to the
    // activity through target.
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
