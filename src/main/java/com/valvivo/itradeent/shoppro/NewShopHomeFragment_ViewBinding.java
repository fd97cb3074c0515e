/*
 * Connects NewShopHomeFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type, stores it on the fragment, and attaches click listeners that
 * forward to the fragment's OnClick. unbind reverses this by nulling the fragment's view fields
 * and detaching the listeners. It may be called only once per binding. The instance keeps
 * references to the clickable views so that it can detach their listeners.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class NewShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private NewShopHomeFragment target;

  /**
   * The five view fields below hold the clickable views so unbind can remove their listeners; two
   * of them, open-VIP and search, have no fragment field of their own.
   */
  private View viewAuthenticationState;

  private View viewMessageState;

  private View viewProState;

  private View viewOpenVip;

  private View viewSearch;

  /**
   * Must run on the UI thread. Each required lookup throws with the field or method description
   * string when the id is absent or the view has the wrong type, so a layout missing any of these
   * ids cannot be bound.
   */
  @UiThread
  public NewShopHomeFragment_ViewBinding(final NewShopHomeFragment target, View source) {
    this.target = target;

    View view;
    target.reclcy = Utils.findRequiredViewAsType(source, R.id.reclcy, "field 'reclcy'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_card_company = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'tv_card_company'", TextView.class);
    target.tv_card_position = Utils.findRequiredViewAsType(source, R.id.tv_card_position, "field 'tv_card_position'", TextView.class);
    target.tv_today_visit = Utils.findRequiredViewAsType(source, R.id.tv_today_visit, "field 'tv_today_visit'", TextView.class);
    target.tv_history_visit = Utils.findRequiredViewAsType(source, R.id.tv_history_visit, "field 'tv_history_visit'", TextView.class);
    target.tv_attention_number = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tv_attention_number'", TextView.class);
    target.tv_recommend_prd = Utils.findRequiredViewAsType(source, R.id.tv_recommend_prd, "field 'tv_recommend_prd'", TextView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.tv_authen_desc = Utils.findRequiredViewAsType(source, R.id.tv_authen_desc, "field 'tv_authen_desc'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_authentication_state, "field 'tv_authentication_state' and method 'OnClick'");
    target.tv_authentication_state = Utils.castView(view, R.id.tv_authentication_state, "field 'tv_authentication_state'", TextView.class);
    viewAuthenticationState = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_state, "field 'tv_message_state' and method 'OnClick'");
    target.tv_message_state = Utils.castView(view, R.id.tv_message_state, "field 'tv_message_state'", TextView.class);
    viewMessageState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro_state, "field 'tv_pro_state' and method 'OnClick'");
    target.tv_pro_state = Utils.castView(view, R.id.tv_pro_state, "field 'tv_pro_state'", TextView.class);
    viewProState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.tv_banner_index = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tv_banner_index'", TextView.class);
    // Click-only views: no fragment field is assigned, so only the listener is attached and
    // remembered.
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "method 'OnClick'");
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'OnClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // instead of running again.
    NewShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references keeps the released view tree from being held by the
    // fragment after unbinding.
    target.reclcy = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_card_company = null;
    target.tv_card_position = null;
    target.tv_today_visit = null;
    target.tv_history_visit = null;
    target.tv_attention_number = null;
    target.tv_recommend_prd = null;
    target.tv_vip_time = null;
    target.tv_authen_desc = null;
    target.tv_authentication_state = null;
    target.tv_message_state = null;
    target.tv_pro_state = null;
    target.ll_layout1 = null;
    target.banner1 = null;
    target.banner2 = null;
    target.tv_banner_index = null;

    // Removing the listeners drops the views' references back to the fragment, which each
    // anonymous listener holds through target.
    viewAuthenticationState.setOnClickListener(null);
    viewAuthenticationState = null;
    viewMessageState.setOnClickListener(null);
    viewMessageState = null;
    viewProState.setOnClickListener(null);
    viewProState = null;
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
