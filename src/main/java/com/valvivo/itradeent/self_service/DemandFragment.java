/*
 * List fragment that reuses the demand form layout as its header and the single-button layout as
 * its footer, carrying one int argument from newInstance into intentData.
 */
package com.valvivo.itradeent.self_service;

import android.os.Bundle;

import com.dalmevan.base.fragment.ListFragment;

import androidx.annotation.Nullable;

import prinotor.com.admini.ittade.R;

public class DemandFragment extends ListFragment {

    public int intentData;
    public DemandFragment() {
        // Required empty public constructor
    }
    public static DemandFragment newInstance(int data) {
        DemandFragment fragment = new DemandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from newInstance; otherwise getArguments() is null here and this
        // line throws. A bundle without the key reads as 0.
        intentData = getArguments().getInt("intent_data");
}

    @Override
    public int getHeadLayout() {

        return R.layout.fragment_demand;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }


}
