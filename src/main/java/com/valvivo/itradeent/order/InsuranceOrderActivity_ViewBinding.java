/*
 * Looks up the views of an insurance order screen in a layout and assigns them to fields of
 * InsuranceOrderActivity, using Butter Knife's helper methods. The constructor binds every field
 * and wires seven clickable views to the activity's single onClick handler. unbind later clears
 * all those fields and listeners. The constructor has to run first, and unbind can run only once
 * per binding.
 */
package com.valvivo.itradeent.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

/**
 * Holds the activity and the seven clicked views between binding and unbind, so unbind can reverse
 * exactly what the constructor set up.
 */
public class InsuranceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses a null value here to detect a
   * second call.
   */
  private InsuranceOrderActivity target;

  /**
   * Each of these seven fields keeps a view that got a click listener. Keeping them lets unbind
   * remove the listeners without looking the views up again.
   */
  private View commissionView;
  private View cancelView;
  private View editView;
  private View detailsView;
  private View pendingView;
  private View detailsInfoView;
  private View perfectView;

  @UiThread
  public InsuranceOrderActivity_ViewBinding(InsuranceOrderActivity activity) {
    // Searches the whole window from the decor view. This only works after the activity has set
    // its content view; until then the required ids can't be found and binding fails.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The source is the root view searched for every id. All lookups are required, so a layout
   * missing any of these ids throws during construction and leaves the binding half done.
   */
  @UiThread
  public InsuranceOrderActivity_ViewBinding(final InsuranceOrderActivity target, View source) {
    this.target = target;

    // One temporary reused for each clickable view. The same view object is cast into the activity
    // field and also has the listener attached.
    View view;
    // Finds the id under source and casts it to the given class. If the view is absent or has a
    // different type, an IllegalStateException is thrown whose message names the field in quotes.
    target.id_accountBalance = Utils.findRequiredViewAsType(source, R.id.id_accountBalance, "field 'id_accountBalance'", TextView.class);
    target.id_nextPolicyDueDate = Utils.findRequiredViewAsType(source, R.id.id_nextPolicyDueDate, "field 'id_nextPolicyDueDate'", TextView.class);
    target.id_renewalYear = Utils.findRequiredViewAsType(source, R.id.id_renewalYear, "field 'id_renewalYear'", TextView.class);
    target.id_renewalPremium = Utils.findRequiredViewAsType(source, R.id.id_renewalPremium, "field 'id_renewalPremium'", TextView.class);
    target.id_feedbackBalance = Utils.findRequiredViewAsType(source, R.id.id_feedbackBalance, "field 'id_feedbackBalance'", TextView.class);
    target.id_customerNumber = Utils.findRequiredViewAsType(source, R.id.id_customerNumber, "field 'id_customerNumber'", TextView.class);
    target.id_orderNumber = Utils.findRequiredViewAsType(source, R.id.id_orderNumber, "field 'id_orderNumber'", TextView.class);
    target.id_additions_lin = Utils.findRequiredViewAsType(source, R.id.id_additions_lin, "field 'id_additions_lin'", LinearLayout.class);
    target.id_supplierName = Utils.findRequiredViewAsType(source, R.id.id_supplierName, "field 'id_supplierName'", TextView.class);
    target.insurantCustomerChineseName = Utils.findRequiredViewAsType(source, R.id.insurantCustomerChineseName, "field 'insurantCustomerChineseName'", TextView.class);
    target.reserveDate = Utils.findRequiredViewAsType(source, R.id.reserveDate, "field 'reserveDate'", TextView.class);
    target.policyAmount = Utils.findRequiredViewAsType(source, R.id.policyAmount, "field 'policyAmount'", TextView.class);
    target.firstSumPremium = Utils.findRequiredViewAsType(source, R.id.firstSumPremium, "field 'firstSumPremium'", TextView.class);
    target.commissionRate = Utils.findRequiredViewAsType(source, R.id.commissionRate, "field 'commissionRate'", TextView.class);
    target.statusName = Utils.findRequiredViewAsType(source, R.id.statusName, "field 'statusName'", TextView.class);
    target.order_linkman = Utils.findRequiredViewAsType(source, R.id.order_linkman, "field 'order_linkman'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.arrivalDate = Utils.findRequiredViewAsType(source, R.id.arrivalDate, "field 'arrivalDate'", TextView.class);
    target.meetAddress = Utils.findRequiredViewAsType(source, R.id.meetAddress, "field 'meetAddress'", TextView.class);
    target.signAddress = Utils.findRequiredViewAsType(source, R.id.signAddress, "field 'signAddress'", TextView.class);
    target.neeed_content = Utils.findRequiredViewAsType(source, R.id.neeed_content, "field 'neeed_content'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    // rb1 is bound as a plain RadioButton and rb2 to rb4 as AppCompatRadioButton. Each layout
    // element has to be compatible with the class requested here, or the cast check fails.
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", AppCompatRadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", AppCompatRadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", AppCompatRadioButton.class);
    // These three are bound as plain View with no type check, so any widget type in the layout is
    // accepted.
    target.myorder_view1 = Utils.findRequiredView(source, R.id.myorder_view1, "field 'myorder_view1'");
    target.myorder_view2 = Utils.findRequiredView(source, R.id.myorder_view2, "field 'myorder_view2'");
    target.myorder_view3 = Utils.findRequiredView(source, R.id.myorder_view3, "field 'myorder_view3'");
    target.id_guaranteeNumber = Utils.findRequiredViewAsType(source, R.id.id_guaranteeNumber, "field 'id_guaranteeNumber'", TextView.class);
    target.myinsuranceor_phone = Utils.findRequiredViewAsType(source, R.id.myinsuranceor_phone, "field 'myinsuranceor_phone'", TextView.class);
    target.myorder_identity = Utils.findRequiredViewAsType(source, R.id.myorder_identity, "field 'myorder_identity'", RelativeLayout.class);
    target.MyView1 = Utils.findRequiredViewAsType(source, R.id.MyView1, "field 'MyView1'", LinearLayout.class);
    target.myinsurance_renewal = Utils.findRequiredViewAsType(source, R.id.myinsurance_renewal, "field 'myinsurance_renewal'", LinearLayout.class);
    // For a click target, the lookup and the cast are done as two steps. The lookup message also
    // names the onClick method, so a missing view reports both the field and the handler it would
    // have served.
    view = Utils.findRequiredView(source, R.id.myinsurance_commission, "field 'myinsurance_commission' and method 'onClick'");
    target.myinsurance_commission = Utils.castView(view, R.id.myinsurance_commission, "field 'myinsurance_commission'", TextView.class);
    // Saved separately from the activity field because unbind clears target's fields before it
    // detaches listeners.
    commissionView = view;
    // The debouncing listener drops further clicks until its re-enable, queued on the main thread,
    // has run. A fast double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven click targets forward to the same onClick, which has to tell them apart by the
        // view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancel, "field 'order_cancel' and method 'onClick'");
    target.order_cancel = Utils.castView(view, R.id.order_cancel, "field 'order_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_edit, "field 'order_edit' and method 'onClick'");
    target.order_edit = Utils.castView(view, R.id.order_edit, "field 'order_edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two lines bind plain fields with no listener, placed between the click bindings. The
    // order of lookups does not matter, because each one searches source independently.
    target.details_renew = Utils.findRequiredViewAsType(source, R.id.details_renew, "field 'details_renew'", TextView.class);
    target.details_renew_title = Utils.findRequiredViewAsType(source, R.id.details_renew_title, "field 'details_renew_title'", TextView.class);
    target.my_commuin = Utils.findRequiredViewAsType(source, R.id.my_commuin, "field 'my_commuin'", LinearLayout.class);
    target.bx_no_submit = Utils.findRequiredViewAsType(source, R.id.bx_no_submit, "field 'bx_no_submit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_details, "field 'order_details' and method 'onClick'");
    target.order_details = Utils.castView(view, R.id.order_details, "field 'order_details'", RelativeLayout.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pending, "field 'order_pending' and method 'onClick'");
    // This click target is cast to FrameLayout, while the other click targets are cast to
    // TextView, RelativeLayout or Button. The layout element has to match this class for binding
    // to succeed.
    target.order_pending = Utils.castView(view, R.id.order_pending, "field 'order_pending'", FrameLayout.class);
    pendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.Information = Utils.findRequiredViewAsType(source, R.id.Information, "field 'Information'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.order_details_info, "field 'order_details_info' and method 'onClick'");
    target.order_details_info = Utils.castView(view, R.id.order_details_info, "field 'order_details_info'", RelativeLayout.class);
    detailsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpager_linear = Utils.findRequiredViewAsType(source, R.id.viewpager_linear, "field 'viewpager_linear'", LinearLayout.class);
    target.linear_but = Utils.findRequiredViewAsType(source, R.id.linear_but, "field 'linear_but'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_perfect, "field 'order_perfect' and method 'onClick'");
    target.order_perfect = Utils.castView(view, R.id.order_perfect, "field 'order_perfect'", Button.class);
    perfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rel_info1 = Utils.findRequiredViewAsType(source, R.id.rel_info1, "field 'rel_info1'", RelativeLayout.class);
    target.rel_info2 = Utils.findRequiredViewAsType(source, R.id.rel_info2, "field 'rel_info2'", RelativeLayout.class);
    target.show_tv_stast = Utils.findRequiredViewAsType(source, R.id.show_tv_stast, "field 'show_tv_stast'", TextView.class);
    // The field name differs from the layout id: the view with id ll_doc is stored in field doc,
    // and the quoted message names the field.
    target.doc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'doc'", LinearLayout.class);
  }

  /**
   * Reverses the constructor. It nulls every bound field on the activity and then detaches and
   * forgets the seven click listeners, so the views and the activity stop referencing each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    InsuranceOrderActivity target = this.target;
    // A second call finds target already null and throws. For example, unbind followed by unbind
    // again fails with "Bindings already cleared." and does not touch any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeat call is still
    // rejected instead of running the clearing again.
    this.target = null;

    // The activity's fields become null here. Any activity code that touches these views after
    // unbind has to check for null first.
    target.id_accountBalance = null;
    target.id_nextPolicyDueDate = null;
    target.id_renewalYear = null;
    target.id_renewalPremium = null;
    target.id_feedbackBalance = null;
    target.id_customerNumber = null;
    target.id_orderNumber = null;
    target.id_additions_lin = null;
    target.id_supplierName = null;
    target.insurantCustomerChineseName = null;
    target.reserveDate = null;
    target.policyAmount = null;
    target.firstSumPremium = null;
    target.commissionRate = null;
    target.statusName = null;
    target.order_linkman = null;
    target.contactPhone = null;
    target.arrivalDate = null;
    target.meetAddress = null;
    target.signAddress = null;
    target.neeed_content = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.myorder_view1 = null;
    target.myorder_view2 = null;
    target.myorder_view3 = null;
    target.id_guaranteeNumber = null;
    target.myinsuranceor_phone = null;
    target.myorder_identity = null;
    target.MyView1 = null;
    target.myinsurance_renewal = null;
    target.myinsurance_commission = null;
    target.order_cancel = null;
    target.order_edit = null;
    target.details_renew = null;
    target.details_renew_title = null;
    target.my_commuin = null;
    target.bx_no_submit = null;
    target.order_details = null;
    target.order_pending = null;
    target.Information = null;
    target.viewpager = null;
    target.order_details_info = null;
    target.viewpager_linear = null;
    target.linear_but = null;
    target.order_perfect = null;
    target.rel_info1 = null;
    target.rel_info2 = null;
    target.show_tv_stast = null;
    target.doc = null;

    // A null listener is set on each saved view before the reference is dropped. Only views that
    // got a listener in the constructor are listed, which is why none of the other views appear
    // here.
    commissionView.setOnClickListener(null);
    commissionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    editView.setOnClickListener(null);
    editView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    pendingView.setOnClickListener(null);
    pendingView = null;
    detailsInfoView.setOnClickListener(null);
    detailsInfoView = null;
    perfectView.setOnClickListener(null);
    perfectView = null;
  }
}
