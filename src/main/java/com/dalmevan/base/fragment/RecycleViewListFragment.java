package com.dalmevan.base.fragment;

import androidx.recyclerview.widget.RecyclerView;

import prinotor.com.admini.ittade.R;

/**
 * Description:带列表Fragment
 */
public class RecycleViewListFragment extends ViewFragment<RecyclerView> {

    public RecyclerView recyclerView;

    @Override
    public int getLayout() {
        return R.layout.base_content;
    }

    @Override
    public RecyclerView getContentLayout() {
        // Creates a new RecyclerView on each call. The fixed id lets
        // findView(R.id.recyclerview) locate it.
        recyclerView = new RecyclerView(activity);
        recyclerView.setId(R.id.recyclerview);
        return recyclerView;
    }

}
