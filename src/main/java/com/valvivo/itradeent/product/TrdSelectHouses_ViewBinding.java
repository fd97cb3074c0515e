/*
 * Binds eleven views of a TrdSelectHouses screen to its public fields by id and installs no click
 * handlers. The constructor requires every id to exist under the source view and casts each view
 * to its field type. unbind nulls the same eleven fields and can succeed only once.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import prinotor.com.admini.ittade.R;

public class TrdSelectHouses_ViewBinding implements Unbinder {
  private TrdSelectHouses target;

  @UiThread
  public TrdSelectHouses_ViewBinding(TrdSelectHouses target) {
    // Uses the window's decor view as the search root, so this must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrdSelectHouses_ViewBinding(TrdSelectHouses target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // The field name differs from its id: titleBar is bound to R.id.toolbar and cast to
    // CustomTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
    target.id_roommark = Utils.findRequiredViewAsType(source, R.id.id_roommark, "field 'id_roommark'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.trd_sumupmoney = Utils.findRequiredViewAsType(source, R.id.trd_sumupmoney, "field 'trd_sumupmoney'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.order_numbers = Utils.findRequiredViewAsType(source, R.id.order_numbers, "field 'order_numbers'", TextView.class);
    target.trdselect_type = Utils.findRequiredViewAsType(source, R.id.trdselect_type, "field 'trdselect_type'", TextView.class);
    target.trdselect_towards = Utils.findRequiredViewAsType(source, R.id.trdselect_towards, "field 'trdselect_towards'", TextView.class);
    target.trd_select_product = Utils.findRequiredViewAsType(source, R.id.trd_select_product, "field 'trd_select_product'", TextView.class);
    target.trdselect_price = Utils.findRequiredViewAsType(source, R.id.trdselect_price, "field 'trdselect_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrdSelectHouses target = this.target;
    // A repeat call throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, because this binding installed no listeners that would need
    // removing.
    target.tv_confirm = null;
    target.titleBar = null;
    target.id_roommark = null;
    target.iv_img = null;
    target.trd_sumupmoney = null;
    target.order_number = null;
    target.order_numbers = null;
    target.trdselect_type = null;
    target.trdselect_towards = null;
    target.trd_select_product = null;
    target.trdselect_price = null;
  }
}
