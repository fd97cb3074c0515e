/*
 * Connects ShopUserHomeFragment's annotated fields to the views in its layout and routes clicks to
 * its onClick method. The constructor looks up each required view and casts it to the field's
 * type. It also attaches debounced click listeners to the card, the add-post icon and the edit
 * button. unbind then clears the fields and listeners so the fragment no longer holds its views.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class ShopUserHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind call is detected.
   */
  private ShopUserHomeFragment target;

  private View viewShopCircleAdd;

  private View viewCardInfo;

  private View viewEdit;

  @UiThread
  public ShopUserHomeFragment_ViewBinding(final ShopUserHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing from the layout or has the wrong type. The quoted
    // text names the field in that failure message.
    target.recycle_article = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_article'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_info, "field 'rl_card_info' and method 'onClick'");
    target.rl_card_info = Utils.castView(view, R.id.rl_card_info, "field 'rl_card_info'", RelativeLayout.class);
    viewCardInfo = view;
    // DebouncingOnClickListener drops rapid repeat taps. All three listeners forward to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_card_head = Utils.findRequiredViewAsType(source, R.id.iv_card_head, "field 'iv_card_head'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_company = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'tv_card_company'", TextView.class);
    target.tv_card_position = Utils.findRequiredViewAsType(source, R.id.tv_card_position, "field 'tv_card_position'", TextView.class);
    target.tv_card_phone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tv_card_phone'", TextView.class);
    target.tv_card_email = Utils.findRequiredViewAsType(source, R.id.tv_card_email, "field 'tv_card_email'", TextView.class);
    target.tv_card_address = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tv_card_address'", TextView.class);
    // The add-post icon and the edit button are kept only so their listeners can be removed in
    // unbind; no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_shop_circle_add, "method 'onClick'");
    viewShopCircleAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopUserHomeFragment target = this.target;
    // Unbinding twice throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_article = null;
    target.recyclerView = null;
    target.rl_card_info = null;
    target.iv_card_head = null;
    target.tv_card_name = null;
    target.tv_card_company = null;
    target.tv_card_position = null;
    target.tv_card_phone = null;
    target.tv_card_email = null;
    target.tv_card_address = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewCardInfo.setOnClickListener(null);
    viewCardInfo = null;
    viewShopCircleAdd.setOnClickListener(null);
    viewShopCircleAdd = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
