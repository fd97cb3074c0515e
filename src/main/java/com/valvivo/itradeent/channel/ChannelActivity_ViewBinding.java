/*
 * Finds the views of ChannelActivity's layout by id inside a source view and assigns them to the
 * activity's fields. Clicks on btn_access, btn_refuse, rl_config, rl_order and rl_5 are routed
 * through debouncing listeners to the activity's onClick(View). This class keeps the View
 * references of those five so unbind can detach their listeners. unbind nulls the activity's
 * fields and the kept views, and calling it a second time throws.
 */
package com.valvivo.itradeent.channel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a null value makes a repeated unbind throw.
   */
  private ChannelActivity target;

  /**
   * rl_config, rl_order and rl_5 have no field on the activity, so these references are the only
   * way unbind can reach their listeners.
   */
  private View rlConfigView;

  private View rlOrderView;

  private View btnAccessView;

  private View btnRefuseView;

  private View rl5View;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    // A typed lookup throws when the id is missing or the view is not the requested class, and the
    // message names the field.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
    target.tv_people_introduce = Utils.findRequiredViewAsType(source, R.id.tv_people_introduce, "field 'tv_people_introduce'", TextView.class);
    target.tv_sum_money = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tv_sum_money'", TextView.class);
    target.tv_self_money = Utils.findRequiredViewAsType(source, R.id.tv_self_money, "field 'tv_self_money'", TextView.class);
    target.tv_channel_money = Utils.findRequiredViewAsType(source, R.id.tv_channel_money, "field 'tv_channel_money'", TextView.class);
    target.tv_team_num = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tv_team_num'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_config_num = Utils.findRequiredViewAsType(source, R.id.tv_config_num, "field 'tv_config_num'", TextView.class);
    target.tv_config_method = Utils.findRequiredViewAsType(source, R.id.tv_config_method, "field 'tv_config_method'", TextView.class);
    target.tv_config_time = Utils.findRequiredViewAsType(source, R.id.tv_config_time, "field 'tv_config_time'", TextView.class);
    target.rl_channel_type = Utils.findRequiredViewAsType(source, R.id.rl_channel_type, "field 'rl_channel_type'", RelativeLayout.class);
    target.rl_rl_channel_content = Utils.findRequiredViewAsType(source, R.id.rl_rl_channel_content, "field 'rl_rl_channel_content'", RelativeLayout.class);
    // The lookup is untyped first so the same view can be cast into the field, given a listener
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_access, "field 'btn_access' and method 'onClick'");
    target.btn_access = Utils.castView(view, R.id.btn_access, "field 'btn_access'", Button.class);
    btnAccessView = view;
    // All five listeners call the same onClick, which switches on the view id. The debouncing base
    // class ignores further clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btn_refuse' and method 'onClick'");
    target.btn_refuse = Utils.castView(view, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_item_statue = Utils.findRequiredViewAsType(source, R.id.tv_item_statue, "field 'tv_item_statue'", TextView.class);
    target.add_sneak_inner_name = Utils.findRequiredViewAsType(source, R.id.add_sneak_inner_name, "field 'add_sneak_inner_name'", TextView.class);
    // The description names only the method because this view has no field, but a missing
    // rl_config still fails the whole bind.
    view = Utils.findRequiredView(source, R.id.rl_config, "method 'onClick'");
    rlConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onClick'");
    rl5View = view;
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
    // The local copy lets the fields be cleared after this.target is nulled, and nulling it first
    // guards against a second call.
    ChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields read null after this point.
    target.mSmartRefreshLayout = null;
    target.ivHead = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_people_name = null;
    target.tv_people_introduce = null;
    target.tv_sum_money = null;
    target.tv_self_money = null;
    target.tv_channel_money = null;
    target.tv_team_num = null;
    target.tv_order_num = null;
    target.tv_config_num = null;
    target.tv_config_method = null;
    target.tv_config_time = null;
    target.rl_channel_type = null;
    target.rl_rl_channel_content = null;
    target.btn_access = null;
    target.btn_refuse = null;
    target.tv_item_statue = null;
    target.add_sneak_inner_name = null;

    // Each listener captures the activity as target, so the listener is removed before the view
    // reference is dropped.
    btnAccessView.setOnClickListener(null);
    btnAccessView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    rlConfigView.setOnClickListener(null);
    rlConfigView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
  }
}
