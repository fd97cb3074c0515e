/*
 * Opens a tabbed screen, reachable through the router path, with two tabs: a data overview and a
 * clue profile. The same title list supplies the tab names, and getItemFragment maps each position
 * to a chart fragment.
 */
package com.valvivo.itradeent.clues;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CluesChartActivity")
public class CluesChartActivity extends TabHeadActivity<String> {
    /**
     * A raw list, which is why getTabName calls toString() on each entry.
     */
    public ArrayList arrayList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("线索数据汇总");
        arrayList.add("数据概览");
        arrayList.add("线索画像");
        setTabBackground(R.color.white);
        // The two titles and the white tab background are set before initTab() is called.
        initTab();
    }

    @Override
    public List<String> getTag() {
        return arrayList;
    }

    @Override
    public BaseFragment getItemFragment(int position, String item) {
        // Position 0 gets the first chart fragment; any other position gets the second.
        if (position==0){
            return CluesChartFragment.newInstance(position);
        }
        return CluesChartFragment2.newInstance(position);
    }

    @Override
    public String getTabName(int position) {
        return arrayList.get(position).toString();
    }
}
