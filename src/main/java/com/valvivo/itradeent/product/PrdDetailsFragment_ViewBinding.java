/*
 * Wires a PrdDetailsFragment to its inflated layout. The constructor looks up each required child
 * view by resource id, casts it to the declared widget type and stores it in the fragment's
 * fields. It also attaches debounced click listeners to eight views, all of which forward to the
 * fragment's single onClick method. Those eight clickable views are kept in this object's own
 * fields so that unbind can later detach their listeners. unbind nulls every fragment field it set
 * and every stored view, and a second call throws.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.marqueeview.MarqueeView;

import prinotor.com.admini.ittade.R;

/**
 * Holds the bound fragment until unbind clears it; a null target marks the binding as already
 * released.
 */
public class PrdDetailsFragment_ViewBinding implements Unbinder {
  private PrdDetailsFragment target;

  /**
   * Each view_ field keeps one view that received a click listener, so unbind can remove the
   * listener even for views whose fragment field is never set, such as the material, data and chat
   * views.
   */
  private View view_document;

  private View view_train;

  private View view_commission;

  private View view_rate;

  private View view_swap;

  private View view_material;

  private View view_data;

  private View view_chatting;

  /**
   * Must run on the UI thread with source being the root of the inflated fragment layout; each
   * lookup throws if its id is absent, so the layout has to contain every id listed here or
   * construction fails at the first missing one.
   */
  @UiThread
  public PrdDetailsFragment_ViewBinding(final PrdDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a cast to the given class; the quoted string
    // names the field in the exception message if the view is missing or of another type.
    target.id_td_product_return_rate = Utils.findRequiredViewAsType(source, R.id.id_td_product_return_rate, "field 'id_td_product_return_rate'", TextView.class);
    target.id_product_commission = Utils.findRequiredViewAsType(source, R.id.id_product_commission, "field 'id_product_commission'", TextView.class);
    target.id_product_name = Utils.findRequiredViewAsType(source, R.id.id_product_name, "field 'id_product_name'", TextView.class);
    target.id_product_imglogo = Utils.findRequiredViewAsType(source, R.id.id_product_imglogo, "field 'id_product_imglogo'", ImageView.class);
    // Clickable views are first found as a plain View so the same reference can both be cast into
    // the fragment field and be given the listener; the description names the method because the
    // click binding also depends on this id.
    view = Utils.findRequiredView(source, R.id.id_product_tv_documents, "field 'id_product_tv_documents' and method 'onClick'");
    target.id_product_tv_documents = Utils.castView(view, R.id.id_product_tv_documents, "field 'id_product_tv_documents'", TextView.class);
    // Remembered here because unbind clears the fragment field first and still needs this view to
    // detach the listener.
    view_document = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and calls doClick
    // only for the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so the fragment has to tell
        // the eight sources apart by the view's id.
        target.onClick(p0);
      }
    });
    target.id_td_xq_name = Utils.findRequiredViewAsType(source, R.id.id_td_xq_name, "field 'id_td_xq_name'", TextView.class);
    target.id_td_xq_names = Utils.findRequiredViewAsType(source, R.id.id_td_xq_names, "field 'id_td_xq_names'", TextView.class);
    // Field name and layout id differ here: the field id_td_product_qx_name is filled from
    // R.id.id_td_qx_name, and the next line follows the same pattern.
    target.id_td_product_qx_name = Utils.findRequiredViewAsType(source, R.id.id_td_qx_name, "field 'id_td_product_qx_name'", TextView.class);
    target.id_td_product_qx_names = Utils.findRequiredViewAsType(source, R.id.id_td_qx_names, "field 'id_td_product_qx_names'", TextView.class);
    target.id_td_cp_name = Utils.findRequiredViewAsType(source, R.id.id_td_cp_name, "field 'id_td_cp_name'", TextView.class);
    target.id_td_cp_names = Utils.findRequiredViewAsType(source, R.id.id_td_cp_names, "field 'id_td_cp_names'", TextView.class);
    target.id_td_sg_name = Utils.findRequiredViewAsType(source, R.id.id_td_sg_name, "field 'id_td_sg_name'", TextView.class);
    target.id_td_sg_names = Utils.findRequiredViewAsType(source, R.id.id_td_sg_names, "field 'id_td_sg_names'", TextView.class);
    target.id_td_fy_name = Utils.findRequiredViewAsType(source, R.id.id_td_fy_name, "field 'id_td_fy_name'", TextView.class);
    target.id_td_fy_names = Utils.findRequiredViewAsType(source, R.id.id_td_fy_names, "field 'id_td_fy_names'", TextView.class);
    target.id_td_hg_name = Utils.findRequiredViewAsType(source, R.id.id_td_hg_name, "field 'id_td_hg_name'", TextView.class);
    target.id_td_hg_names = Utils.findRequiredViewAsType(source, R.id.id_td_hg_names, "field 'id_td_hg_names'", TextView.class);
    target.id_td_qt_name = Utils.findRequiredViewAsType(source, R.id.id_td_qt_name, "field 'id_td_qt_name'", TextView.class);
    target.id_td_qt_names = Utils.findRequiredViewAsType(source, R.id.id_td_qt_names, "field 'id_td_qt_names'", TextView.class);
    target.id_td_kf_name = Utils.findRequiredViewAsType(source, R.id.id_td_kf_name, "field 'id_td_kf_name'", TextView.class);
    target.id_td_zgyjb_name = Utils.findRequiredViewAsType(source, R.id.id_td_zgyjb_name, "field 'id_td_zgyjb_name'", TextView.class);
    target.id_td_kf_names = Utils.findRequiredViewAsType(source, R.id.id_td_kf_names, "field 'id_td_kf_names'", TextView.class);
    target.id_product_tzbd = Utils.findRequiredViewAsType(source, R.id.id_product_tzbd, "field 'id_product_tzbd'", TextView.class);
    target.trd_investmen_title = Utils.findRequiredViewAsType(source, R.id.trd_investmen_title, "field 'trd_investmen_title'", TextView.class);
    target.Linearlayout_top_text = Utils.findRequiredViewAsType(source, R.id.Linearlayout_top_text, "field 'Linearlayout_top_text'", TextView.class);
    target.tv_edit_hint = Utils.findRequiredViewAsType(source, R.id.tv_edit_hint, "field 'tv_edit_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trd_train, "field 'trd_train' and method 'onClick'");
    target.trd_train = Utils.castView(view, R.id.trd_train, "field 'trd_train'", LinearLayout.class);
    view_train = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.linearlayou_kf = Utils.findRequiredViewAsType(source, R.id.linearlayou_kf, "field 'linearlayou_kf'", LinearLayout.class);
    target.linearlayou_zx = Utils.findRequiredViewAsType(source, R.id.linearlayou_zx, "field 'linearlayou_zx'", LinearLayout.class);
    target.linearlayou_zd = Utils.findRequiredViewAsType(source, R.id.linearlayou_zd, "field 'linearlayou_zd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_commission, "field 'll_commission' and method 'onClick'");
    target.ll_commission = Utils.castView(view, R.id.ll_commission, "field 'll_commission'", LinearLayout.class);
    view_commission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayou_zgyjbl, "field 'linearlayou_zgyjbl' and method 'onClick'");
    // Unlike the other clickable containers, this one is cast to RelativeLayout, so its layout
    // element must be a RelativeLayout or castView throws.
    target.linearlayou_zgyjbl = Utils.castView(view, R.id.linearlayou_zgyjbl, "field 'linearlayou_zgyjbl'", RelativeLayout.class);
    view_rate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Linearlayout_text = Utils.findRequiredViewAsType(source, R.id.Linearlayout_text, "field 'Linearlayout_text'", LinearLayout.class);
    target.trd_top_investment = Utils.findRequiredViewAsType(source, R.id.trd_top_investment, "field 'trd_top_investment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.trd_top_cope, "field 'trd_top_cope' and method 'onClick'");
    target.trd_top_cope = Utils.castView(view, R.id.trd_top_cope, "field 'trd_top_cope'", LinearLayout.class);
    view_swap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.trd_product_lin = Utils.findRequiredViewAsType(source, R.id.trd_product_lin, "field 'trd_product_lin'", LinearLayout.class);
    target.trdhouse_reView = Utils.findRequiredViewAsType(source, R.id.trdhouse_reView, "field 'trdhouse_reView'", RecyclerView.class);
    target.trd_has_video = Utils.findRequiredViewAsType(source, R.id.trd_has_video, "field 'trd_has_video'", ImageView.class);
    target.home_tv_im_info = Utils.findRequiredViewAsType(source, R.id.home_tv_im_info, "field 'home_tv_im_info'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.marqueeLin = Utils.findRequiredViewAsType(source, R.id.marqueeLin, "field 'marqueeLin'", LinearLayout.class);
    // Only the click handler is bound for this id; no fragment field receives the view, which is
    // reachable afterwards only through view_material.
    view = Utils.findRequiredView(source, R.id.trd_material, "method 'onClick'");
    view_material = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trd_product_data, "method 'onClick'");
    view_data = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_chitchat, "method 'onClick'");
    view_chatting = view;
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
    PrdDetailsFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that any later call fails the check above.
    this.target = null;

    // Nulling these fields lets the destroyed views be collected while the fragment instance lives
    // on; fragment code that touches them after unbind sees null.
    target.id_td_product_return_rate = null;
    target.id_product_commission = null;
    target.id_product_name = null;
    target.id_product_imglogo = null;
    target.id_product_tv_documents = null;
    target.id_td_xq_name = null;
    target.id_td_xq_names = null;
    target.id_td_product_qx_name = null;
    target.id_td_product_qx_names = null;
    target.id_td_cp_name = null;
    target.id_td_cp_names = null;
    target.id_td_sg_name = null;
    target.id_td_sg_names = null;
    target.id_td_fy_name = null;
    target.id_td_fy_names = null;
    target.id_td_hg_name = null;
    target.id_td_hg_names = null;
    target.id_td_qt_name = null;
    target.id_td_qt_names = null;
    target.id_td_kf_name = null;
    target.id_td_zgyjb_name = null;
    target.id_td_kf_names = null;
    target.id_product_tzbd = null;
    target.trd_investmen_title = null;
    target.Linearlayout_top_text = null;
    target.tv_edit_hint = null;
    target.trd_train = null;
    target.linearLayout = null;
    target.linearlayou_kf = null;
    target.linearlayou_zx = null;
    target.linearlayou_zd = null;
    target.ll_commission = null;
    target.linearlayou_zgyjbl = null;
    target.Linearlayout_text = null;
    target.trd_top_investment = null;
    target.trd_top_cope = null;
    target.trd_product_lin = null;
    target.trdhouse_reView = null;
    target.trd_has_video = null;
    target.home_tv_im_info = null;
    target.marqueeView = null;
    target.marqueeLin = null;

    // Listeners are removed through the remembered views rather than the fragment fields, which
    // are already null at this point.
    view_document.setOnClickListener(null);
    view_document = null;
    view_train.setOnClickListener(null);
    view_train = null;
    view_commission.setOnClickListener(null);
    view_commission = null;
    view_rate.setOnClickListener(null);
    view_rate = null;
    view_swap.setOnClickListener(null);
    view_swap = null;
    view_material.setOnClickListener(null);
    view_material = null;
    view_data.setOnClickListener(null);
    view_data = null;
    view_chatting.setOnClickListener(null);
    view_chatting = null;

  }
}
