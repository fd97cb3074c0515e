/*
 * Connects CluesChartFragment2 to its layout: the constructor finds the pie chart, both radio
 * groups and the list in the source view and assigns them to the fragment's fields. unbind later
 * clears those same four fields.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import prinotor.com.admini.ittade.R;

public class CluesChartFragment2_ViewBinding implements Unbinder {
    private CluesChartFragment2 target;

    @UiThread
    public CluesChartFragment2_ViewBinding(CluesChartFragment2 target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to be of the given type. The quoted field
        // name identifies which field failed if the layout lacks a matching view.
        target.mChartPie = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChartPie'", PieChartFixCover.class);
        target.rg_pie = Utils.findRequiredViewAsType(source, R.id.rg_pie, "field 'rg_pie'", RadioGroup.class);
        target.rg_bar = Utils.findRequiredViewAsType(source, R.id.rg_bar, "field 'rg_bar'", RadioGroup.class);
        target.recycle_bar = Utils.findRequiredViewAsType(source, R.id.recycle_bar, "field 'recycle_bar'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CluesChartFragment2 target = this.target;
        // A second unbind call throws, because target is cleared to null before the fields are
        // reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChartPie = null;
        target.rg_pie = null;
        target.rg_bar = null;
        target.recycle_bar = null;
    }
}
