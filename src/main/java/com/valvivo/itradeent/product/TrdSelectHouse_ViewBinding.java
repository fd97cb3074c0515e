/*
 * Binds the views of a TrdSelectHouse screen to its fields by id and sends clicks from six views
 * to the target's single onClick(View) method. The constructor looks up each id under a source
 * view and casts it to the field's widget type. It also keeps its own reference to each clickable
 * view so that unbind can detach the listeners later. unbind clears every field and listener it
 * set and can succeed only once, because it nulls the target before doing anything else.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.EditText;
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

public class TrdSelectHouse_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses that null to tell that the
   * bindings are already cleared.
   */
  private TrdSelectHouse target;

  /**
   * The clickable views are kept here as well as on the target because their listeners live on the
   * views themselves, and unbind must reach each view to remove its listener.
   */
  private View selectFloorView;

  private View selectHouseTypeView;

  private View trdselecthouseButView;

  private View trdHouserImgView;

  private View trdTabIcoView;

  private View selectBuildingView;

  @UiThread
  public TrdSelectHouse_ViewBinding(TrdSelectHouse target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrdSelectHouse_ViewBinding(final TrdSelectHouse target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and this description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.select_floor, "field 'select_floor' and method 'onClick'");
    target.select_floor = Utils.castView(view, R.id.select_floor, "field 'select_floor'", RelativeLayout.class);
    selectFloorView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, so the target has to tell the source apart by
        // the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_housetype, "field 'select_housetype' and method 'onClick'");
    target.select_housetype = Utils.castView(view, R.id.select_housetype, "field 'select_housetype'", RelativeLayout.class);
    selectHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display are found and cast in one step, with no local reference kept,
    // because they have no listener to remove later.
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.mysetting_introduce = Utils.findRequiredViewAsType(source, R.id.mysetting_introduce, "field 'mysetting_introduce'", TextView.class);
    target.trdselect_tv = Utils.findRequiredViewAsType(source, R.id.trdselect_tv, "field 'trdselect_tv'", TextView.class);
    target.trdselecthouse_tv = Utils.findRequiredViewAsType(source, R.id.trdselecthouse_tv, "field 'trdselecthouse_tv'", TextView.class);
    target.id_recyView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'id_recyView'", RecyclerView.class);
    target.trd_subscription = Utils.findRequiredViewAsType(source, R.id.trd_subscription, "field 'trd_subscription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trdselecthouse_but, "field 'trdselecthouse_but' and method 'onClick'");
    target.trdselecthouse_but = Utils.castView(view, R.id.trdselecthouse_but, "field 'trdselecthouse_but'", TextView.class);
    trdselecthouseButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trd_houser_img, "field 'trd_houser_img' and method 'onClick'");
    target.trd_houser_img = Utils.castView(view, R.id.trd_houser_img, "field 'trd_houser_img'", ImageView.class);
    trdHouserImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.product_view = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'product_view'", RecyclerView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.popuwin_item1 = Utils.findRequiredViewAsType(source, R.id.popuwin_item1, "field 'popuwin_item1'", RelativeLayout.class);
    target.id_amount = Utils.findRequiredViewAsType(source, R.id.id_amount, "field 'id_amount'", TextView.class);
    target.id_subscription = Utils.findRequiredViewAsType(source, R.id.id_subscription, "field 'id_subscription'", TextView.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", TextView.class);
    target.id_house_type = Utils.findRequiredViewAsType(source, R.id.id_house_type, "field 'id_house_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trd_tab_ico, "field 'trd_tab_ico' and method 'onClick'");
    target.trd_tab_ico = Utils.castView(view, R.id.trd_tab_ico, "field 'trd_tab_ico'", TextView.class);
    trdTabIcoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.trdselect_content = Utils.findRequiredViewAsType(source, R.id.trdselect_content, "field 'trdselect_content'", TextView.class);
    target.relat_input1 = Utils.findRequiredViewAsType(source, R.id.relat_input1, "field 'relat_input1'", RelativeLayout.class);
    target.relat_input2 = Utils.findRequiredViewAsType(source, R.id.relat_input2, "field 'relat_input2'", RelativeLayout.class);
    target.relat_input3 = Utils.findRequiredViewAsType(source, R.id.relat_input3, "field 'relat_input3'", RelativeLayout.class);
    target.ed_input1 = Utils.findRequiredViewAsType(source, R.id.ed_input1, "field 'ed_input1'", EditText.class);
    target.ed_input2 = Utils.findRequiredViewAsType(source, R.id.ed_input2, "field 'ed_input2'", EditText.class);
    target.ed_input3 = Utils.findRequiredViewAsType(source, R.id.ed_input3, "field 'ed_input3'", EditText.class);
    // These two are bound as plain View with no cast, so any widget type at these ids is accepted.
    target.view_input1 = Utils.findRequiredView(source, R.id.view_input1, "field 'view_input1'");
    target.view_input2 = Utils.findRequiredView(source, R.id.view_input2, "field 'view_input2'");
    // select_building has a click handler but no field on the target, so selectBuildingView is the
    // only reference that unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.select_building, "method 'onClick'");
    selectBuildingView = view;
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
    TrdSelectHouse target = this.target;
    // A second unbind throws instead of returning quietly, so a caller that unbinds twice fails
    // right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding the view hierarchy after unbind.
    target.select_floor = null;
    target.select_housetype = null;
    target.address_name = null;
    target.tvName = null;
    target.mysetting_introduce = null;
    target.trdselect_tv = null;
    target.trdselecthouse_tv = null;
    target.id_recyView = null;
    target.trd_subscription = null;
    target.trdselecthouse_but = null;
    target.trd_houser_img = null;
    target.product_view = null;
    target.iv_image = null;
    target.popuwin_item1 = null;
    target.id_amount = null;
    target.id_subscription = null;
    target.id_number = null;
    target.id_house_type = null;
    target.trd_tab_ico = null;
    target.trdselect_content = null;
    target.relat_input1 = null;
    target.relat_input2 = null;
    target.relat_input3 = null;
    target.ed_input1 = null;
    target.ed_input2 = null;
    target.ed_input3 = null;
    target.view_input1 = null;
    target.view_input2 = null;

    // The anonymous listeners capture target, so each must be removed, or the views would keep the
    // target reachable through them.
    selectFloorView.setOnClickListener(null);
    selectFloorView = null;
    selectHouseTypeView.setOnClickListener(null);
    selectHouseTypeView = null;
    trdselecthouseButView.setOnClickListener(null);
    trdselecthouseButView = null;
    trdHouserImgView.setOnClickListener(null);
    trdHouserImgView = null;
    trdTabIcoView.setOnClickListener(null);
    trdTabIcoView = null;
    selectBuildingView.setOnClickListener(null);
    selectBuildingView = null;
  }
}
