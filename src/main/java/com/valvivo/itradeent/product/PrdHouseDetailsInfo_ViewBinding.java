/*
 * Connects a PrdHouseDetailsInfo to its inflated layout. The constructor looks up each view by id
 * in the source view and writes it into the matching public field, and unbind sets those same
 * fields back to null. findRequiredViewAsType fails at bind time if an id is missing or the view
 * has the wrong type, so layout and fields must stay in step. The third argument only names the
 * field in that failure message. unbind works once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class PrdHouseDetailsInfo_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. A null value means unbind has already run.
   */
  private PrdHouseDetailsInfo target;

  @UiThread
  public PrdHouseDetailsInfo_ViewBinding(PrdHouseDetailsInfo target, View source) {
    this.target = target;

    target.id_trd_house_name = Utils.findRequiredViewAsType(source, R.id.id_trd_house_name, "field 'id_trd_house_name'", TextView.class);
    target.id_trdhouse_address = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_address, "field 'id_trdhouse_address'", TextView.class);
    target.id_trdhouse_commission = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_commission, "field 'id_trdhouse_commission'", TextView.class);
    target.id_trdhouse_amount = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_amount, "field 'id_trdhouse_amount'", TextView.class);
    target.id_trdhouse_sf = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_sf, "field 'id_trdhouse_sf'", TextView.class);
    target.id_trdhouse_increase = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_increase, "field 'id_trdhouse_increase'", TextView.class);
    target.id_trdhouse_year = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_year, "field 'id_trdhouse_year'", TextView.class);
    target.id_trdhouse_intro = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_intro, "field 'id_trdhouse_intro'", TextView.class);
    target.id_trdhouse_property_years = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_property_years, "field 'id_trdhouse_property_years'", TextView.class);
    target.id_trdhouser_delivery_date = Utils.findRequiredViewAsType(source, R.id.id_trdhouser_delivery_date, "field 'id_trdhouser_delivery_date'", TextView.class);
    target.id_trd_property_type = Utils.findRequiredViewAsType(source, R.id.id_trd_property_type, "field 'id_trd_property_type'", TextView.class);
    target.id_trd_house_num = Utils.findRequiredViewAsType(source, R.id.id_trd_house_num, "field 'id_trd_house_num'", TextView.class);
    target.id_trd_project_area = Utils.findRequiredViewAsType(source, R.id.id_trd_project_area, "field 'id_trd_project_area'", TextView.class);
    target.id_trd_support_loans = Utils.findRequiredViewAsType(source, R.id.id_trd_support_loans, "field 'id_trd_support_loans'", TextView.class);
    target.id_trdhousemap_image = Utils.findRequiredViewAsType(source, R.id.id_trdhousemap_image, "field 'id_trdhousemap_image'", ImageView.class);
    target.trd_product_data = Utils.findRequiredViewAsType(source, R.id.trd_product_data, "field 'trd_product_data'", TextView.class);
    target.trd_hiede_consult = Utils.findRequiredViewAsType(source, R.id.trd_hiede_consult, "field 'trd_hiede_consult'", LinearLayout.class);
    target.trd_round_rl = Utils.findRequiredViewAsType(source, R.id.trd_round_rl, "field 'trd_round_rl'", RelativeLayout.class);
    target.trdhouse_reView = Utils.findRequiredViewAsType(source, R.id.trdhouse_reView, "field 'trdhouse_reView'", RecyclerView.class);
    // Looks up id_trdhouse_recView even though the field is called mRecyView.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.id_trdhouse_recView, "field 'mRecyView'", RecyclerView.class);
    target.trd_train = Utils.findRequiredViewAsType(source, R.id.trd_train, "field 'trd_train'", LinearLayout.class);
    target.trd_has_video = Utils.findRequiredViewAsType(source, R.id.trd_has_video, "field 'trd_has_video'", ImageView.class);
    // headerImage and the non-view fields are not touched here.
    target.trd_material = Utils.findRequiredViewAsType(source, R.id.trd_material, "field 'trd_material'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies to a local so the field can be nulled before the views are cleared, which lets a
    // second call be detected.
    PrdHouseDetailsInfo target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be freed while the fragment object stays
    // alive. This list must mirror the assignments in the constructor.
    target.id_trd_house_name = null;
    target.id_trdhouse_address = null;
    target.id_trdhouse_commission = null;
    target.id_trdhouse_amount = null;
    target.id_trdhouse_sf = null;
    target.id_trdhouse_increase = null;
    target.id_trdhouse_year = null;
    target.id_trdhouse_intro = null;
    target.id_trdhouse_property_years = null;
    target.id_trdhouser_delivery_date = null;
    target.id_trd_property_type = null;
    target.id_trd_house_num = null;
    target.id_trd_project_area = null;
    target.id_trd_support_loans = null;
    target.id_trdhousemap_image = null;
    target.trd_product_data = null;
    target.trd_hiede_consult = null;
    target.trd_round_rl = null;
    target.trdhouse_reView = null;
    target.mRecyView = null;
    target.trd_train = null;
    target.trd_has_video = null;
    target.trd_material = null;
  }
}
