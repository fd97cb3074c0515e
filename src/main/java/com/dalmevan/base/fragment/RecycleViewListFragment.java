package com.dalmevan.base.fragment;

import androidx.recyclerview.widget.RecyclerView;

import config.AppResources;

/**
 * Description:带列表Fragment
 */
public class RecycleViewListFragment extends ViewFragment<RecyclerView> {

    public RecyclerView recyclerView;

    @Override
    public int getLayout() {
        return AppResources.Layout2.base_content;
    }

    @Override
    public RecyclerView getContentLayout() {
        // Creates a new RecyclerView on each call. The fixed id lets
        // findView(AppResources.Id.recyclerview) locate it.
        recyclerView = new RecyclerView(activity);
        recyclerView.setId(AppResources.Id.recyclerview);
        return recyclerView;
    }

}
