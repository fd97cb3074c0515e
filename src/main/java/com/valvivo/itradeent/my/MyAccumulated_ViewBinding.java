/*
 * Binds the views of the inflated MyAccumulated layout to the fragment's fields. Each click target
 * gets a debounced listener that forwards to target.OnClick, and unbind later clears the fields
 * and detaches those listeners. The constructor must run after the layout is inflated, and unbind
 * may be called only once.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyAccumulated_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the already-unbound marker.
   */
  private MyAccumulated target;

  /**
   * View references are kept only so unbind can detach their listeners.
   */
  private View myaccumMonthView;

  private View monthLeftView;

  private View monthRightView;

  private View accumulDayView;

  private View imgHideView;

  @UiThread
  public MyAccumulated_ViewBinding(MyAccumulated target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in the error message.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'pieChart'", PieChartFixCover.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // The same view serves as both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.myaccum_month, "field 'myaccum_month' and method 'OnClick'");
    target.myaccum_month = Utils.castView(view, R.id.myaccum_month, "field 'myaccum_month'", TextView.class);
    myaccumMonthView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mytv_id = Utils.findRequiredViewAsType(source, R.id.mytv_id, "field 'mytv_id'", TextView.class);
    target.my_tv_title = Utils.findRequiredViewAsType(source, R.id.my_tv_title, "field 'my_tv_title'", TextView.class);
    target.my_tv_vicetitle = Utils.findRequiredViewAsType(source, R.id.my_tv_vicetitle, "field 'my_tv_vicetitle'", TextView.class);
    target.my_tv_staytitle = Utils.findRequiredViewAsType(source, R.id.my_tv_staytitle, "field 'my_tv_staytitle'", TextView.class);
    target.my_tv_stayvicetitle = Utils.findRequiredViewAsType(source, R.id.my_tv_stayvicetitle, "field 'my_tv_stayvicetitle'", TextView.class);
    target.my_accumul_data = Utils.findRequiredViewAsType(source, R.id.my_accumul_data, "field 'my_accumul_data'", TextView.class);
    target.imgMyAccum = Utils.findRequiredViewAsType(source, R.id.myaccumulated, "field 'imgMyAccum'", ImageView.class);
    target.monehear_title = Utils.findRequiredViewAsType(source, R.id.monehear_title, "field 'monehear_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_monthfragment_left, "field 'my_monthfragment_left' and method 'OnClick'");
    target.my_monthfragment_left = Utils.castView(view, R.id.my_monthfragment_left, "field 'my_monthfragment_left'", LinearLayout.class);
    monthLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_monthfragment_right, "field 'my_monthfragment_right' and method 'OnClick'");
    target.my_monthfragment_right = Utils.castView(view, R.id.my_monthfragment_right, "field 'my_monthfragment_right'", LinearLayout.class);
    monthRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These two ids have no field; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.my_accumul_day, "method 'OnClick'");
    accumulDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hide, "method 'OnClick'");
    imgHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAccumulated target = this.target;
    // A second unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.pieChart = null;
    target.viewPager = null;
    target.myaccum_month = null;
    target.mytv_id = null;
    target.my_tv_title = null;
    target.my_tv_vicetitle = null;
    target.my_tv_staytitle = null;
    target.my_tv_stayvicetitle = null;
    target.my_accumul_data = null;
    target.imgMyAccum = null;
    target.monehear_title = null;
    target.my_monthfragment_left = null;
    target.my_monthfragment_right = null;

    // The listeners capture target, so removing them releases the fragment from the views.
    myaccumMonthView.setOnClickListener(null);
    myaccumMonthView = null;
    monthLeftView.setOnClickListener(null);
    monthLeftView = null;
    monthRightView.setOnClickListener(null);
    monthRightView = null;
    accumulDayView.setOnClickListener(null);
    accumulDayView = null;
    imgHideView.setOnClickListener(null);
    imgHideView = null;
  }
}
