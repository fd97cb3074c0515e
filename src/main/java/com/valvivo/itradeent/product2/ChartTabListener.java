/*
 * Switches the chart type when a chart tab is picked (position 0 gives "1", any other "2"),
 * selects that type's saved filter tab and sets the press hint.
 */
package com.valvivo.itradeent.product2;

import com.google.android.material.tabs.TabLayout;

public class ChartTabListener extends FundDetailActivity.EmptyTabSelectedListener {

    public final FundDetailActivity fundDetailActivity;

    public ChartTabListener(FundDetailActivity fundDetailActivity) {
        fundDetailActivity.super();
        this.fundDetailActivity = fundDetailActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        if (tab.getPosition() == 0) {
            fundDetailActivity.chart_type = "1";
            fundDetailActivity.tabLayout_filter.getTabAt(fundDetailActivity.timeIndex1).select();
            fundDetailActivity.fundView.setPressHintTxt("涨幅:");

        } else {
            fundDetailActivity.chart_type = "2";
            fundDetailActivity.tabLayout_filter.getTabAt(fundDetailActivity.timeIndex2).select();
            fundDetailActivity.fundView.setPressHintTxt("净值:");
        }
        // Selecting the already-selected tab fires no onTabSelected, so with equal indexes
        // FilterTabListener never reloads and this call does.
        if (fundDetailActivity.timeIndex1 == fundDetailActivity.timeIndex2)
            fundDetailActivity.getDataChart();

    }
}
