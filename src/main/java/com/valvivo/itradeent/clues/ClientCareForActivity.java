/*
 * Shows the client-care screen, reached through its router path, with two tabs. The
 * sales-opportunity tab is backed by ClientCareForFragment1 and the data-overview tab by
 * ClientCareForFragment2.
 */
package com.valvivo.itradeent.clues;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ClientCareForActivity")
public class ClientCareForActivity extends TabHeadActivity<String> {

    public ArrayList<String> mTab;

    @Override
    public String getTabName(int position) {
        return mTab.get(position);
    }

    @Override
    public List<String> getTag() {
        return mTab;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("客户关心");
        setTabBackground(R.color.white);
        // getTabName and getTag both read mTab, which is null until this point, so the names must
        // be filled in before initTab runs.
        mTab = new ArrayList<>();
        mTab.add("销售机会");
        mTab.add("数据总览");
        initTab();
    }

    @Override
    public BaseFragment getItemFragment(int position, String item) {
        // Position 0 gets the sales fragment; every other position gets the overview fragment.
        if (position == 0) {
            return ClientCareForFragment1.newInstance();
        } else {
            return ClientCareForFragment2.newInstance();
        }
    }
}
