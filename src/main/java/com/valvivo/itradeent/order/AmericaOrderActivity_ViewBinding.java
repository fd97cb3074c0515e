/*
 * Connects an AmericaOrderActivity to the views in its layout. The constructor finds each required
 * view by id, stores it in the activity's public fields, and gives eleven clickable views a
 * debounced listener that calls target.onClick(v). The eleven private View fields keep those
 * clickable views so that unbind can remove their listeners, including order_info_top, which has
 * no activity field. unbind runs once, after construction: it nulls the activity's fields and the
 * kept listener views, and a second call throws.
 */
package com.valvivo.itradeent.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

/**
 * Holds the bound activity until unbind clears it. A null target means the binding is already
 * released.
 */
public class AmericaOrderActivity_ViewBinding implements Unbinder {
  private AmericaOrderActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still reach them to
   * remove listeners after it has nulled those fields.
   */
  private View viewMyinsuranceCommission;

  private View viewOrderPerfectInfo;

  private View viewOrderMakeInfo;

  private View viewPendingDetails;

  private View viewPendingApplyClass;

  private View viewPendingButUpdater;

  private View viewOrderSubmitMake;

  private View viewRlOrderInfo;

  private View viewOrderInvestment;

  private View viewOrderWritten;

  /**
   * order_info_top is the only clickable view with no activity field, so this reference is
   * unbind's only way to clear its listener.
   */
  private View viewOrderInfoTop;

  @UiThread
  public AmericaOrderActivity_ViewBinding(AmericaOrderActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's current
    // window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmericaOrderActivity_ViewBinding(final AmericaOrderActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. It carries the found view to castView, to the kept
    // listener field and to setOnClickListener.
    View view;
    target.MyView1 = Utils.findRequiredViewAsType(source, R.id.MyView1, "field 'MyView1'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", AppCompatRadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", AppCompatRadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", AppCompatRadioButton.class);
    target.my_commuin = Utils.findRequiredViewAsType(source, R.id.my_commuin, "field 'my_commuin'", LinearLayout.class);
    // Clickable views are found untyped first and then cast, so one instance gets both the typed
    // activity field and the listener.
    view = Utils.findRequiredView(source, R.id.myinsurance_commission, "field 'myinsurance_commission' and method 'onClick'");
    target.myinsurance_commission = Utils.castView(view, R.id.myinsurance_commission, "field 'myinsurance_commission'", TextView.class);
    viewMyinsuranceCommission = view;
    // Every listener calls the single target.onClick, which has to tell the views apart by v's id.
    // The debouncing base ignores a further click until the re-enable step it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are bound as plain View, so no type check runs and any view class in the layout
    // is accepted.
    target.myorder_view1 = Utils.findRequiredView(source, R.id.myorder_view1, "field 'myorder_view1'");
    target.myorder_view2 = Utils.findRequiredView(source, R.id.myorder_view2, "field 'myorder_view2'");
    target.myorder_view3 = Utils.findRequiredView(source, R.id.myorder_view3, "field 'myorder_view3'");
    target.order_stast = Utils.findRequiredViewAsType(source, R.id.order_stast, "field 'order_stast'", LinearLayout.class);
    target.order_tosubmit = Utils.findRequiredViewAsType(source, R.id.order_tosubmit, "field 'order_tosubmit'", TextView.class);
    target.order_tocontext = Utils.findRequiredViewAsType(source, R.id.order_tocontext, "field 'order_tocontext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_perfect_info, "field 'order_perfect_info' and method 'onClick'");
    target.order_perfect_info = Utils.castView(view, R.id.order_perfect_info, "field 'order_perfect_info'", TextView.class);
    viewOrderPerfectInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_make_info, "field 'order_make_info' and method 'onClick'");
    // order_make_info is cast to RelativeLayout, not TextView. The layout must declare that class
    // or castView throws.
    target.order_make_info = Utils.castView(view, R.id.order_make_info, "field 'order_make_info'", RelativeLayout.class);
    viewOrderMakeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pending_name = Utils.findRequiredViewAsType(source, R.id.pending_name, "field 'pending_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pending_details, "field 'pending_details' and method 'onClick'");
    target.pending_details = Utils.castView(view, R.id.pending_details, "field 'pending_details'", TextView.class);
    viewPendingDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_applyClass, "field 'pending_applyClass' and method 'onClick'");
    target.pending_applyClass = Utils.castView(view, R.id.pending_applyClass, "field 'pending_applyClass'", TextView.class);
    viewPendingApplyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pending_applyItem = Utils.findRequiredViewAsType(source, R.id.pending_applyItem, "field 'pending_applyItem'", TextView.class);
    target.pending_applyItem_time = Utils.findRequiredViewAsType(source, R.id.pending_applyItem_time, "field 'pending_applyItem_time'", TextView.class);
    target.pending_apply_number = Utils.findRequiredViewAsType(source, R.id.pending_apply_number, "field 'pending_apply_number'", TextView.class);
    target.pending_apply_renewalPeriodsNum = Utils.findRequiredViewAsType(source, R.id.pending_apply_renewalPeriodsNum, "field 'pending_apply_renewalPeriodsNum'", TextView.class);
    target.pending_time = Utils.findRequiredViewAsType(source, R.id.pending_time, "field 'pending_time'", TextView.class);
    target.pending_money = Utils.findRequiredViewAsType(source, R.id.pending_money, "field 'pending_money'", TextView.class);
    target.pending_but = Utils.findRequiredViewAsType(source, R.id.pending_but, "field 'pending_but'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pending_but_updater, "field 'pending_but_updater' and method 'onClick'");
    target.pending_but_updater = Utils.castView(view, R.id.pending_but_updater, "field 'pending_but_updater'", TextView.class);
    viewPendingButUpdater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_submit_make, "field 'order_submit_make' and method 'onClick'");
    target.order_submit_make = Utils.castView(view, R.id.order_submit_make, "field 'order_submit_make'", TextView.class);
    viewOrderSubmitMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.order_info_number = Utils.findRequiredViewAsType(source, R.id.order_info_number, "field 'order_info_number'", TextView.class);
    target.order_product_name = Utils.findRequiredViewAsType(source, R.id.order_product_name, "field 'order_product_name'", TextView.class);
    target.order_contact = Utils.findRequiredViewAsType(source, R.id.order_contact, "field 'order_contact'", TextView.class);
    target.order_deadline = Utils.findRequiredViewAsType(source, R.id.order_deadline, "field 'order_deadline'", TextView.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.order_commission = Utils.findRequiredViewAsType(source, R.id.order_commission, "field 'order_commission'", TextView.class);
    target.order_commission_money = Utils.findRequiredViewAsType(source, R.id.order_commission_money, "field 'order_commission_money'", TextView.class);
    target.order_counselor = Utils.findRequiredViewAsType(source, R.id.order_counselor, "field 'order_counselor'", TextView.class);
    target.order_creat_time = Utils.findRequiredViewAsType(source, R.id.order_creat_time, "field 'order_creat_time'", TextView.class);
    target.order_cancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'order_cancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_info, "field 'rl_order_info' and method 'onClick'");
    // rl_order_info, order_investment and order_written are all cast to RelativeLayout, so each
    // must be declared with that class in the layout.
    target.rl_order_info = Utils.castView(view, R.id.rl_order_info, "field 'rl_order_info'", RelativeLayout.class);
    viewRlOrderInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_investment, "field 'order_investment' and method 'onClick'");
    target.order_investment = Utils.castView(view, R.id.order_investment, "field 'order_investment'", RelativeLayout.class);
    viewOrderInvestment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_written, "field 'order_written' and method 'onClick'");
    target.order_written = Utils.castView(view, R.id.order_written, "field 'order_written'", RelativeLayout.class);
    viewOrderWritten = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is bound here. The description names just the method, so an error for a
    // missing id names no field.
    view = Utils.findRequiredView(source, R.id.order_info_top, "method 'onClick'");
    viewOrderInfoTop = view;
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
    AmericaOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the old views be collected while the activity object
    // still exists. Code that reads these fields afterwards gets null.
    target.MyView1 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.my_commuin = null;
    target.myinsurance_commission = null;
    target.myorder_view1 = null;
    target.myorder_view2 = null;
    target.myorder_view3 = null;
    target.order_stast = null;
    target.order_tosubmit = null;
    target.order_tocontext = null;
    target.order_perfect_info = null;
    target.order_make_info = null;
    target.pending_name = null;
    target.pending_details = null;
    target.pending_applyClass = null;
    target.pending_applyItem = null;
    target.pending_applyItem_time = null;
    target.pending_apply_number = null;
    target.pending_apply_renewalPeriodsNum = null;
    target.pending_time = null;
    target.pending_money = null;
    target.pending_but = null;
    target.pending_but_updater = null;
    target.order_submit_make = null;
    target.order_info_number = null;
    target.order_product_name = null;
    target.order_contact = null;
    target.order_deadline = null;
    target.order_date = null;
    target.order_money = null;
    target.order_commission = null;
    target.order_commission_money = null;
    target.order_counselor = null;
    target.order_creat_time = null;
    target.order_cancel = null;
    target.rl_order_info = null;
    target.order_investment = null;
    target.order_written = null;

    // Listeners are removed through the kept references, because the activity fields were just
    // nulled. Each anonymous listener captures target, so leaving it set would keep the activity
    // reachable from the view.
    viewMyinsuranceCommission.setOnClickListener(null);
    viewMyinsuranceCommission = null;
    viewOrderPerfectInfo.setOnClickListener(null);
    viewOrderPerfectInfo = null;
    viewOrderMakeInfo.setOnClickListener(null);
    viewOrderMakeInfo = null;
    viewPendingDetails.setOnClickListener(null);
    viewPendingDetails = null;
    viewPendingApplyClass.setOnClickListener(null);
    viewPendingApplyClass = null;
    viewPendingButUpdater.setOnClickListener(null);
    viewPendingButUpdater = null;
    viewOrderSubmitMake.setOnClickListener(null);
    viewOrderSubmitMake = null;
    viewRlOrderInfo.setOnClickListener(null);
    viewRlOrderInfo = null;
    viewOrderInvestment.setOnClickListener(null);
    viewOrderInvestment = null;
    viewOrderWritten.setOnClickListener(null);
    viewOrderWritten = null;
    viewOrderInfoTop.setOnClickListener(null);
    viewOrderInfoTop = null;
  }
}
