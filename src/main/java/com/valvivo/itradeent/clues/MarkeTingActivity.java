/*
 * Hosts a two-tab screen titled 营销建议; its tabs take their names from the tab list, and each is
 * backed by a MarkeTingFragment created for that tab's position.
 */
package com.valvivo.itradeent.clues;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/MarkeTingActivity")
public class MarkeTingActivity extends TabHeadActivity {
    public ArrayList<String> tab;

    @Override
    public BaseFragment getItemFragment(int position, Object url) {
        return MarkeTingFragment.newInstance(position);
    }

    @Override
    public String getTabName(int position) {
        return tab.get(position);
    }

    @Override
    public List getTag() {
        return tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("营销建议");
        setTabBackground(R.color.white);
        // getTabName and getTag read tab, so it is filled before initTab; the list order fixes the
        // positions, 0 for 产品偏好 and 1 for 类别兴趣.
        tab = new ArrayList<>();
        tab.add("产品偏好");
        tab.add("类别兴趣");
        initTab();
    }

}
