/*
 * Binds MyMonthFragment's annotated fields to views looked up by id under the given root view;
 * every lookup is required and typed, so a missing id or a wrong view class fails at bind time.
 * unbind nulls the same fields and can run only once. No click listeners are set here, since the
 * hide button gets its listener in the fragment's own code.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyMonthFragment_ViewBinding implements Unbinder {
  private MyMonthFragment target;

  /**
   * source is the fragment's inflated root view; unlike the activity binding there is no
   * single-argument form.
   */
  @UiThread
  public MyMonthFragment_ViewBinding(MyMonthFragment target, View source) {
    this.target = target;

    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'pieChart'", PieChartFixCover.class);
    target.mymonth_earnings = Utils.findRequiredViewAsType(source, R.id.mymonth_earnings, "field 'mymonth_earnings'", TextView.class);
    target.my_id_accumulated = Utils.findRequiredViewAsType(source, R.id.my_id_accumulated, "field 'my_id_accumulated'", TextView.class);
    target.img_hide = Utils.findRequiredViewAsType(source, R.id.img_hide, "field 'img_hide'", ImageView.class);
    target.monehear_title = Utils.findRequiredViewAsType(source, R.id.monehear_title, "field 'monehear_title'", LinearLayout.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'recyView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyMonthFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view hierarchy the fragment held.
    target.pieChart = null;
    target.mymonth_earnings = null;
    target.my_id_accumulated = null;
    target.img_hide = null;
    target.monehear_title = null;
    target.recyView = null;
  }
}
