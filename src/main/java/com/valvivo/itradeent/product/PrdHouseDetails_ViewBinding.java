/*
 * Connects a PrdHouseDetails to its views by looking each id up in a source view and writing the
 * result into the target's fields. unbind sets those fields back to null. The one-argument
 * constructor uses the target's window decor view, so the target's content must be set before
 * binding. A missing id or a view of the wrong type fails at bind time. unbind throws if it is
 * called twice.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PrdHouseDetails_ViewBinding implements Unbinder {
  private PrdHouseDetails target;

  @UiThread
  public PrdHouseDetails_ViewBinding(PrdHouseDetails target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrdHouseDetails_ViewBinding(PrdHouseDetails target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager and the indicator found above are separate fields. The target is responsible for
    // linking them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The decompiler had given this id to com.sobot.chat's R; it is the app R id. The layout must hold a
    // RelativeLayout with that id.
    target.iv_back = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
    // From here on, the id names match the field names. Each view must have the declared type.
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    target.id_trd_consult = Utils.findRequiredViewAsType(source, R.id.id_trd_consult, "field 'id_trd_consult'", LinearLayout.class);
    target.id_trd_store = Utils.findRequiredViewAsType(source, R.id.id_trd_store, "field 'id_trd_store'", LinearLayout.class);
    target.id_trd_order = Utils.findRequiredViewAsType(source, R.id.id_trd_order, "field 'id_trd_order'", LinearLayout.class);
    target.trdhouse_particulars_contract = Utils.findRequiredViewAsType(source, R.id.trdhouse_particulars_contract, "field 'trdhouse_particulars_contract'", TextView.class);
    target.trdhouse_particulars_client = Utils.findRequiredViewAsType(source, R.id.trdhouse_particulars_client, "field 'trdhouse_particulars_client'", TextView.class);
    target.prd_details_add_img1 = Utils.findRequiredViewAsType(source, R.id.prd_details_add_img1, "field 'prd_details_add_img1'", ImageView.class);
    target.prd_details_add_tv1 = Utils.findRequiredViewAsType(source, R.id.prd_details_add_tv1, "field 'prd_details_add_tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdHouseDetails target = this.target;
    // target is cleared on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields the constructor set, so the window's views are no longer held
    // after unbind.
    target.magicIndicator = null;
    target.viewPager = null;
    target.iv_back = null;
    target.iv_menu = null;
    target.id_trd_consult = null;
    target.id_trd_store = null;
    target.id_trd_order = null;
    target.trdhouse_particulars_contract = null;
    target.trdhouse_particulars_client = null;
    target.prd_details_add_img1 = null;
    target.prd_details_add_tv1 = null;
  }
}
