/*
 * Connects ClientCareForFragment2's bound fields and click handler to its inflated layout. The
 * constructor looks up each view by id; Butterknife's Utils throws when a required view is missing
 * or has the wrong type. The four period buttons and the hide button send their clicks to
 * target.onClick. unbind undoes this by clearing fields and listeners, and can run only once.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ClientCareForFragment2_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value means the bindings have been cleared.
     */
    private ClientCareForFragment2 target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View rdBut1View;
    private View rdBut2View;
    private View rdBut3View;
    private View rdBut4View;
    private View butHideView;

    @UiThread
    public ClientCareForFragment2_ViewBinding(final ClientCareForFragment2 target, View source) {
        this.target = target;

        target.relativ_top = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.relativ_top, "field 'relativ_top'", RelativeLayout.class);
        target.care_view2 = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.care_view2, "field 'care_view2'", RelativeLayout.class);
        target.radiogroup = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.bottom_content = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'bottom_content'", RelativeLayout.class);
        target.top_bottom_content = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.top_bottom_content, "field 'top_bottom_content'", LinearLayout.class);
        target.mChartPie = (PieChartFixCover) Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChartPie'", PieChartFixCover.class);
        target.tv_name = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_content = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_no_date = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'tv_no_date'", TextView.class);
        target.tv_no_date2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_no_date2, "field 'tv_no_date2'", TextView.class);
        target.tv_product_name1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_product_name1, "field 'tv_product_name1'", TextView.class);
        target.tv_product_name2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_product_name2, "field 'tv_product_name2'", TextView.class);
        target.tv_product_name3 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_product_name3, "field 'tv_product_name3'", TextView.class);
        // Each clickable view is looked up once, cast into its field, kept, and given a listener
        // that passes the clicked view to onClick, whose id selects the case there.
        View view;
        view = Utils.findRequiredView(source, R.id.rd_but1, "field 'rd_but1' and method 'onClick'");
        target.rd_but1 = (RadioButton) Utils.castView(view, R.id.rd_but1, "field 'rd_but1'", RadioButton.class);
        rdBut1View = view;
        // Butterknife's debouncing listener drops repeat clicks until it is re-enabled on the main
        // thread, so a fast double tap triggers only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_but2, "field 'rd_but2' and method 'onClick'");
        target.rd_but2 = (RadioButton) Utils.castView(view, R.id.rd_but2, "field 'rd_but2'", RadioButton.class);
        rdBut2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_but3, "field 'rd_but3' and method 'onClick'");
        target.rd_but3 = (RadioButton) Utils.castView(view, R.id.rd_but3, "field 'rd_but3'", RadioButton.class);
        rdBut3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_but4, "field 'rd_but4' and method 'onClick'");
        target.rd_but4 = (RadioButton) Utils.castView(view, R.id.rd_but4, "field 'rd_but4'", RadioButton.class);
        rdBut4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // but_hide has no field in the fragment; it is looked up only so its click reaches
        // onClick.
        view = Utils.findRequiredView(source, R.id.but_hide, "method 'onClick'");
        butHideView = view;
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
        ClientCareForFragment2 target = this.target;
        // A second call throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding counts as released before the fields are reset.
        this.target = null;

        target.relativ_top = null;
        target.care_view2 = null;
        target.radiogroup = null;
        target.bottom_content = null;
        target.top_bottom_content = null;
        target.mChartPie = null;
        target.tv_name = null;
        target.tv_content = null;
        target.tv_no_date = null;
        target.tv_no_date2 = null;
        target.tv_product_name1 = null;
        target.tv_product_name2 = null;
        target.tv_product_name3 = null;
        target.rd_but1 = null;
        target.rd_but2 = null;
        target.rd_but3 = null;
        target.rd_but4 = null;

        // Removing the listeners stops views that outlive the binding from calling into the
        // fragment.
        rdBut1View.setOnClickListener(null);
        rdBut1View = null;
        rdBut2View.setOnClickListener(null);
        rdBut2View = null;
        rdBut3View.setOnClickListener(null);
        rdBut3View = null;
        rdBut4View.setOnClickListener(null);
        rdBut4View = null;
        butHideView.setOnClickListener(null);
        butHideView = null;
    }
}
