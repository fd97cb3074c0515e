/*
 * Connects CluesChartFragment to its layout. The constructor assigns fifteen view fields: summary
 * text views, a line chart with its sort label and radio group, a bar chart section with a list,
 * and three remark icons. It also attaches debounced click listeners to three more views, each
 * forwarding to target.OnClick. Those three views are kept in fields so that unbind can detach
 * their listeners after clearing every assigned field.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import prinotor.com.admini.ittade.R;

public class CluesChartFragment_ViewBinding implements Unbinder {
    private CluesChartFragment target;

    /**
     * Held only so unbind can remove the click listeners. The listeners capture the constructor's
     * target parameter rather than the field, so they would keep calling OnClick after the field
     * is cleared.
     */
    private View viewLineP;
    private View viewBarP;
    private View viewBarC;

    @UiThread
    public CluesChartFragment_ViewBinding(final CluesChartFragment target, View source) {
        this.target = target;

        target.tv_today_share = Utils.findRequiredViewAsType(source, R.id.tv_today_share, "field 'tv_today_share'", TextView.class);
        target.tv_today_clues = Utils.findRequiredViewAsType(source, R.id.tv_today_clues, "field 'tv_today_clues'", TextView.class);
        target.tv_sum_share = Utils.findRequiredViewAsType(source, R.id.tv_sum_share, "field 'tv_sum_share'", TextView.class);
        target.tv_sum_clues = Utils.findRequiredViewAsType(source, R.id.tv_sum_clues, "field 'tv_sum_clues'", TextView.class);
        target.tv_sum_client = Utils.findRequiredViewAsType(source, R.id.tv_sum_client, "field 'tv_sum_client'", TextView.class);
        target.tv_sort_line = Utils.findRequiredViewAsType(source, R.id.tv_sort_line, "field 'tv_sort_line'", TextView.class);
        target.rg_line = Utils.findRequiredViewAsType(source, R.id.rg_line, "field 'rg_line'", RadioGroup.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'mLineChart'", LineChart.class);

        target.recycle_bar = Utils.findRequiredViewAsType(source, R.id.recycle_bar, "field 'recycle_bar'", RecyclerView.class);
        target.tv_sort_bar = Utils.findRequiredViewAsType(source, R.id.tv_sort_bar, "field 'tv_sort_bar'", TextView.class);
        target.rg_bar = Utils.findRequiredViewAsType(source, R.id.rg_bar, "field 'rg_bar'", RadioGroup.class);
        target.mChartClues = Utils.findRequiredViewAsType(source, R.id.chart_clues, "field 'mChartClues'", BarChart.class);

        target.iv_show_remark1 = Utils.findRequiredViewAsType(source, R.id.iv_show_remark1, "field 'iv_show_remark1'", ImageView.class);
        target.iv_show_remark2 = Utils.findRequiredViewAsType(source, R.id.iv_show_remark2, "field 'iv_show_remark2'", ImageView.class);
        target.iv_show_remark3 = Utils.findRequiredViewAsType(source, R.id.iv_show_remark3, "field 'iv_show_remark3'", ImageView.class);

        // Only the view is needed here, not a typed field. The string names the OnClick method in
        // the error reported when the view is missing.
        viewLineP = Utils.findRequiredView(source, R.id.iv_line_p, "method 'OnClick'");
        // The debouncing listener drops repeat clicks that arrive in quick succession before it
        // calls doClick.
        viewLineP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        viewBarP = Utils.findRequiredView(source, R.id.iv_bar_p, "method 'OnClick'");
        viewBarP.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        viewBarC = Utils.findRequiredView(source, R.id.iv_bar_c, "method 'OnClick'");
        viewBarC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CluesChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so a second unbind finds null and throws instead of
        // resetting fields twice.
        this.target = null;

        target.tv_today_share = null;
        target.tv_today_clues = null;
        target.tv_sum_share = null;
        target.tv_sum_clues = null;
        target.tv_sum_client = null;
        target.tv_sort_line = null;
        target.rg_line = null;
        target.mLineChart = null;

        target.recycle_bar = null;
        target.tv_sort_bar = null;
        target.rg_bar = null;
        target.mChartClues = null;

        target.iv_show_remark1 = null;
        target.iv_show_remark2 = null;
        target.iv_show_remark3 = null;

        // Detaching the listeners stops the three views from holding the fragment through their
        // callbacks once bindings are cleared.
        viewLineP.setOnClickListener(null);
        viewLineP = null;
        viewBarP.setOnClickListener(null);
        viewBarP = null;
        viewBarC.setOnClickListener(null);
        viewBarC = null;
    }
}
