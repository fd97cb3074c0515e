/*
 * Shows the period-performance table in the shared history list for tab 0 and the net-value table
 * for any other tab by swapping the adapter; both adapters are built before this listener is
 * registered.
 */
package com.valvivo.itradeent.product2;

import com.google.android.material.tabs.TabLayout;

public class HistoryTabListener extends FundDetailActivity.EmptyTabSelectedListener {


    public final FundDetailActivity fundDetailActivity;

    public HistoryTabListener(FundDetailActivity fundDetailActivity) {
        fundDetailActivity.super();
        this.fundDetailActivity = fundDetailActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        if (tab.getPosition() == 0) {
            fundDetailActivity.recyclerView.setAdapter(fundDetailActivity.his_performanceAdapter);
        } else {
            fundDetailActivity.recyclerView.setAdapter(fundDetailActivity.his_netAdapter);
        }

    }
}
