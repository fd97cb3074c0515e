/*
 * Stores the picked time-range position as timeIndex1 while chart_type is "1", otherwise as
 * timeIndex2, then reloads the chart, which sends timeValue at that position.
 */
package com.valvivo.itradeent.product2;

import com.google.android.material.tabs.TabLayout;

public class FilterTabListener extends FundDetailActivity.EmptyTabSelectedListener {
    public final FundDetailActivity fundDetailActivity;

    public FilterTabListener(FundDetailActivity fundDetailActivity) {
        // EmptyTabSelectedListener is an inner class of the activity, so its constructor needs
        // this qualified super call.
        fundDetailActivity.super();
        this.fundDetailActivity = fundDetailActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        if (fundDetailActivity.chart_type.equals("1")) {
            fundDetailActivity.timeIndex1 = tab.getPosition();
        } else {
            fundDetailActivity.timeIndex2 = tab.getPosition();
        }
        fundDetailActivity.getDataChart();
    }
}
