/*
 * Binds CardActivity's annotated view fields by looking up each id in a view tree and casting it
 * to the field's type, and later clears them. The one-argument constructor uses the activity's
 * window decor view as that tree, so the layout must already be inflated. unbind nulls every bound
 * field and throws if it is called a second time.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.wieght.view.FlowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class CardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private CardActivity boundActivity;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.boundActivity = target;

    // Each lookup is required: a missing id or a view of another type fails, and the quoted field
    // name appears in the error.
    target.rl_card_info = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'rl_card_info'", RelativeLayout.class);
    target.iv_card_head = Utils.findRequiredViewAsType(source, R.id.iv_card_head, "field 'iv_card_head'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_position = Utils.findRequiredViewAsType(source, R.id.tv_card_position, "field 'tv_card_position'", TextView.class);
    target.tv_card_company = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'tv_card_company'", TextView.class);
    target.tv_card_phone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tv_card_phone'", TextView.class);
    target.tv_card_email = Utils.findRequiredViewAsType(source, R.id.tv_card_email, "field 'tv_card_email'", TextView.class);
    target.tv_card_address = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tv_card_address'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_tag_nodate = Utils.findRequiredViewAsType(source, R.id.tv_tag_nodate, "field 'tv_tag_nodate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.boundActivity;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    // Nulling the fields drops the activity's references to the view hierarchy.
    target.rl_card_info = null;
    target.iv_card_head = null;
    target.tv_card_name = null;
    target.tv_card_position = null;
    target.tv_card_company = null;
    target.tv_card_phone = null;
    target.tv_card_email = null;
    target.tv_card_address = null;
    target.tabLayout = null;
    target.view_pager = null;
    target.flowLayout = null;
    target.tv_tag_nodate = null;
  }
}
