/*
 * Screen titled as a visit-record detail that shows an AccessFragment, created with
 * AccessFragment.bottomBtnType, inside the ll_content container of a toolbar layout.
 */
package com.valvivo.itradeent.clues;

import android.os.Bundle;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.clientmy.AccessFragment;

import prinotor.com.admini.ittade.R;

import androidx.fragment.app.FragmentTransaction;

/**
 * 访问线索
 */
public class CluesInfoActivity extends ToolbarActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("访问记录明细");
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.ll_content, AccessFragment.newInstance(AccessFragment.bottomBtnType));
            ft.commit();
        }
    }

    @Override
    public int getLayout() {
        // This layout must contain ll_content, the container that onCreate adds the fragment to.
        return R.layout.activity_toolbar_frame;
    }
}
