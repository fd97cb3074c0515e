/*
 * Binds the views of a MyOrderParticulars screen to that screen's fields and routes clicks on two
 * views to its onClick method. The one-argument constructor passes the window's decor view as the
 * lookup root to the two-argument constructor, which does every lookup. Each lookup is a required
 * find, so a missing id or a wrong view type fails at bind time rather than later as a null field.
 * The binding keeps the screen and the two clickable views. unbind uses them to null every field
 * and detach both listeners, and it may run only once.
 */
package com.valvivo.itradeent.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

/**
 * Owns the two click listeners it installs, so only this object can remove them again.
 */
public class MyOrderParticulars_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; null here is what marks the
     * binding as already cleared.
     */
    private MyOrderParticulars particulars;
    /**
     * Kept as a plain View, separate from the typed order_tax_rl field, so unbind can detach the
     * listener after the screen's field has been nulled.
     */
    private View orderTaxRlView;
    /**
     * The tv_issue view has no field on the screen, so this reference is the only handle for
     * removing its listener.
     */
    private View tvIssueView;

    /**
     * The decor view is the root of the whole window, so this constructor only finds the views
     * after the screen's layout has been set on its window.
     */
    @UiThread
    public MyOrderParticulars_ViewBinding(MyOrderParticulars particulars) {
        this(particulars, particulars.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the instance field can be cleared before the screen's fields are
        // touched.
        MyOrderParticulars target = particulars;
        // A second unbind call reaches this branch because the first call nulled the field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first makes unbind one-shot: any later call fails the check
            // above.
            this.particulars = null;
            // Nulling each bound field stops the screen from holding on to view objects once it is
            // unbound.
            target.titleBar = null;
            target.rb1 = null;
            target.rb2 = null;
            target.rb3 = null;
            target.rb4 = null;
            target.myorder_view1 = null;
            target.myorder_view2 = null;
            target.myorder_view3 = null;
            target.my_order_tv1 = null;
            target.my_order_tv2 = null;
            target.my_order_tv3 = null;
            target.my_order_tv4 = null;
            target.my_order_parcontext = null;
            target.myorder_number = null;
            target.myorder_product_name = null;
            target.myorder_tv_tzqx = null;
            target.myorder_first_name = null;
            target.myorder_created_at = null;
            target.myorder_amount = null;
            target.myorder_invest_name = null;
            target.myorder_day = null;
            target.myorder_invest_amount = null;
            target.myorder_commission = null;
            target.myorder_commission_amount = null;
            target.myorder_advisor_name = null;
            target.my_order_title = null;
            target.my_order_par_tvcontext = null;
            target.my_order_data = null;
            target.myOrder_but1 = null;
            target.MyView1 = null;
            target.MyView2 = null;
            target.MyView3 = null;
            target.MyView4 = null;
            target.MyView5 = null;
            target.MyView6 = null;
            target.MyView7 = null;
            target.MyView8 = null;
            target.tv_audit_fail = null;
            target.btn_audit_fail_send = null;
            target.myorder_linear = null;
            target.myorder_identity = null;
            target.myorder_passport = null;
            target.my_topwiret = null;
            target.my_btoomwiret = null;
            target.MyMviewOrder = null;
            target.myorder_tv = null;
            target.tv_created_at = null;
            target.myorder_phone = null;
            target.relative_Investment = null;
            target.linear_file = null;
            target.relative_report = null;
            target.linear_my_order = null;
            target.my_order_commission = null;
            target.order_tax_rl = null;
            // Removing the listener drops the anonymous listener, which captured the screen
            // through the final parameter.
            this.orderTaxRlView.setOnClickListener(null);
            this.orderTaxRlView = null;
            this.tvIssueView.setOnClickListener(null);
            this.tvIssueView = null;
        }
    }

    /**
     * The screen reference is stored before any lookup, so unbind sees the screen it was given.
     */
    @UiThread
    public MyOrderParticulars_ViewBinding(final MyOrderParticulars particulars, View source) {
        this.particulars = particulars;
        // The text argument names the field in the error thrown when the id is absent or the view
        // has a different type.
        particulars.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
        particulars.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        particulars.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        particulars.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
        particulars.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
        // These three are bound as plain View with no type cast, so any view class under these ids
        // is accepted.
        particulars.myorder_view1 = Utils.findRequiredView(source, R.id.myorder_view1, "field 'myorder_view1'");
        particulars.myorder_view2 = Utils.findRequiredView(source, R.id.myorder_view2, "field 'myorder_view2'");
        particulars.myorder_view3 = Utils.findRequiredView(source, R.id.myorder_view3, "field 'myorder_view3'");
        particulars.my_order_tv1 = Utils.findRequiredViewAsType(source, R.id.my_order_tv1, "field 'my_order_tv1'", TextView.class);
        particulars.my_order_tv2 = Utils.findRequiredViewAsType(source, R.id.my_order_tv2, "field 'my_order_tv2'", TextView.class);
        particulars.my_order_tv3 = Utils.findRequiredViewAsType(source, R.id.my_order_tv3, "field 'my_order_tv3'", TextView.class);
        particulars.my_order_tv4 = Utils.findRequiredViewAsType(source, R.id.my_order_tv4, "field 'my_order_tv4'", TextView.class);
        particulars.my_order_parcontext = Utils.findRequiredViewAsType(source, R.id.my_order_parcontext, "field 'my_order_parcontext'", TextView.class);
        particulars.myorder_number = Utils.findRequiredViewAsType(source, R.id.myorder_number, "field 'myorder_number'", TextView.class);
        particulars.myorder_product_name = Utils.findRequiredViewAsType(source, R.id.myorder_product_name, "field 'myorder_product_name'", TextView.class);
        particulars.myorder_tv_tzqx = Utils.findRequiredViewAsType(source, R.id.myorder_tv_tzqx, "field 'myorder_tv_tzqx'", TextView.class);
        particulars.myorder_first_name = Utils.findRequiredViewAsType(source, R.id.myorder_first_name, "field 'myorder_first_name'", TextView.class);
        particulars.myorder_created_at = Utils.findRequiredViewAsType(source, R.id.myorder_created_at, "field 'myorder_created_at'", TextView.class);
        particulars.myorder_amount = Utils.findRequiredViewAsType(source, R.id.myorder_amount, "field 'myorder_amount'", TextView.class);
        particulars.myorder_invest_name = Utils.findRequiredViewAsType(source, R.id.myorder_invest_name, "field 'myorder_invest_name'", TextView.class);
        particulars.myorder_day = Utils.findRequiredViewAsType(source, R.id.myorder_day, "field 'myorder_day'", TextView.class);
        particulars.myorder_invest_amount = Utils.findRequiredViewAsType(source, R.id.myorder_invest_amount, "field 'myorder_invest_amount'", TextView.class);
        particulars.myorder_commission = Utils.findRequiredViewAsType(source, R.id.myorder_commission, "field 'myorder_commission'", TextView.class);
        particulars.myorder_commission_amount = Utils.findRequiredViewAsType(source, R.id.myorder_commission_amount, "field 'myorder_commission_amount'", TextView.class);
        particulars.myorder_advisor_name = Utils.findRequiredViewAsType(source, R.id.myorder_advisor_name, "field 'myorder_advisor_name'", TextView.class);
        particulars.my_order_title = Utils.findRequiredViewAsType(source, R.id.my_order_title, "field 'my_order_title'", TextView.class);
        particulars.my_order_par_tvcontext = Utils.findRequiredViewAsType(source, R.id.my_order_par_tvcontext, "field 'my_order_par_tvcontext'", TextView.class);
        particulars.my_order_data = Utils.findRequiredViewAsType(source, R.id.my_order_data, "field 'my_order_data'", TextView.class);
        particulars.myOrder_but1 = Utils.findRequiredViewAsType(source, R.id.myOrder_but1, "field 'myOrder_but1'", Button.class);
        particulars.MyView1 = Utils.findRequiredViewAsType(source, R.id.MyView1, "field 'MyView1'", LinearLayout.class);
        particulars.MyView2 = Utils.findRequiredViewAsType(source, R.id.MyView2, "field 'MyView2'", LinearLayout.class);
        particulars.MyView3 = Utils.findRequiredViewAsType(source, R.id.MyView3, "field 'MyView3'", LinearLayout.class);
        particulars.MyView4 = Utils.findRequiredViewAsType(source, R.id.MyView4, "field 'MyView4'", LinearLayout.class);
        particulars.MyView5 = Utils.findRequiredViewAsType(source, R.id.MyView5, "field 'MyView5'", LinearLayout.class);
        particulars.MyView6 = Utils.findRequiredViewAsType(source, R.id.MyView6, "field 'MyView6'", LinearLayout.class);
        particulars.MyView7 = Utils.findRequiredViewAsType(source, R.id.MyView7, "field 'MyView7'", LinearLayout.class);
        particulars.MyView8 = Utils.findRequiredViewAsType(source, R.id.MyView8, "field 'MyView8'", LinearLayout.class);
        particulars.tv_audit_fail = Utils.findRequiredViewAsType(source, R.id.tv_audit_fail, "field 'tv_audit_fail'", TextView.class);
        // The view is cast to TextView, so a Button or any other TextView subclass under this id
        // still binds.
        particulars.btn_audit_fail_send = Utils.findRequiredViewAsType(source, R.id.btn_audit_fail_send, "field 'btn_audit_fail_send'", TextView.class);
        particulars.myorder_linear = Utils.findRequiredViewAsType(source, R.id.myorder_linear, "field 'myorder_linear'", LinearLayout.class);
        particulars.myorder_identity = Utils.findRequiredViewAsType(source, R.id.myorder_identity, "field 'myorder_identity'", RelativeLayout.class);
        particulars.myorder_passport = Utils.findRequiredViewAsType(source, R.id.myorder_passport, "field 'myorder_passport'", RelativeLayout.class);
        particulars.my_topwiret = Utils.findRequiredViewAsType(source, R.id.my_topwiret, "field 'my_topwiret'", LinearLayout.class);
        particulars.my_btoomwiret = Utils.findRequiredViewAsType(source, R.id.my_btoomwiret, "field 'my_btoomwiret'", LinearLayout.class);
        particulars.MyMviewOrder = Utils.findRequiredViewAsType(source, R.id.MyMviewOrder, "field 'MyMviewOrder'", LinearLayout.class);
        particulars.myorder_tv = Utils.findRequiredViewAsType(source, R.id.myorder_tv, "field 'myorder_tv'", TextView.class);
        particulars.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
        particulars.myorder_phone = Utils.findRequiredViewAsType(source, R.id.myorder_phone, "field 'myorder_phone'", TextView.class);
        particulars.relative_Investment = Utils.findRequiredViewAsType(source, R.id.relative_Investment, "field 'relative_Investment'", RelativeLayout.class);
        particulars.linear_file = Utils.findRequiredViewAsType(source, R.id.linear_file, "field 'linear_file'", LinearLayout.class);
        particulars.relative_report = Utils.findRequiredViewAsType(source, R.id.relative_report, "field 'relative_report'", RelativeLayout.class);
        particulars.linear_my_order = Utils.findRequiredViewAsType(source, R.id.linear_my_order, "field 'linear_my_order'", LinearLayout.class);
        particulars.my_order_commission = Utils.findRequiredViewAsType(source, R.id.my_order_commission, "field 'my_order_commission'", TextView.class);
        // One lookup serves both the field and the click handler, and its description names both
        // so a missing-view error mentions each use.
        View view = Utils.findRequiredView(source, R.id.order_tax_rl, "field 'order_tax_rl' and method 'onClick'");
        // castView reuses the view found above and only checks its type against RelativeLayout.
        particulars.order_tax_rl = Utils.castView(view, R.id.order_tax_rl, "field 'order_tax_rl'", RelativeLayout.class);
        // Stored so unbind can clear this listener even after order_tax_rl on the screen is
        // nulled.
        this.orderTaxRlView = view;
        // The Butter Knife debouncing listener ignores a repeat click that arrives before the
        // previous click's dispatch has finished, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both views call the same onClick with the clicked view, so the screen has to
                // tell them apart by the view's id.
                particulars.onClick(clicked);
            }
        });
        // Only the click is bound here. No screen field is set, which is why the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.tv_issue, "method 'onClick'");
        this.tvIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Same handler as order_tax_rl; a tap on either view ends up in one method.
                particulars.onClick(clicked);
            }
        });
    }
}
