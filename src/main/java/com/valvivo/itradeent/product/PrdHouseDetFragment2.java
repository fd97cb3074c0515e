/*
 * Shows a list of TrdProduct_Case items that are passed in through the fragment's arguments.
 * newInstance stores the list in a Bundle under "intent_data". initView reads it back under the
 * same key and, when it is present, sets up a vertical RecyclerView backed by a
 * DealFlowBaseAdapter and loads the items. Both layout hooks return 0.
 */
package com.valvivo.itradeent.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.api.bean.jsonbean.TrdProduct_Case;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

@SuppressLint("ValidFragment")
public class PrdHouseDetFragment2 extends ListFragment {

    private ArrayList<TrdProduct_Case> products;
    private DealFlowBaseAdapter adapter;

    /**
     * Always build the fragment through this factory, because initView reads its data only from
     * the arguments Bundle. The key here must stay identical to the one read in initView.
     */
    public static PrdHouseDetFragment2 newInstance(ArrayList<TrdProduct_Case> products) {
        PrdHouseDetFragment2 prdHouseDetFragment = new PrdHouseDetFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data",products);
        prdHouseDetFragment.setArguments(bundle);
        return prdHouseDetFragment;
    }


    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // The cast is unchecked. It assumes newInstance set the arguments and put an ArrayList
        // under this key.
        products = (ArrayList<TrdProduct_Case>) getArguments().getSerializable("intent_data");
        // With no list, it returns before any layout manager or adapter is attached, so the
        // RecyclerView is left without an adapter.
        if (products == null) return;
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new DealFlowBaseAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The empty type is set before the data is loaded, so an empty list is handled with the
        // NO_COMMENT setting from the start.
        adapter.setEmptyType(EmptyType.NO_COMMENT);
        adapter.setNewData(products);

    }
}
