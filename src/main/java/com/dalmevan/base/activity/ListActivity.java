package com.dalmevan.base.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import prinotor.com.admini.ittade.R;

/**
 * The page body is a SmartRefreshLayout wrapping a full-size RecyclerView with id recyclerview.
 */
public abstract class ListActivity extends ViewActivity<SmartRefreshLayout> {
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView recyclerView;

    /**
     * This branches on whether the layout is in a header state, and does nothing before
     * getContentLayout has built the layout.
     */
    public void refreshLoadEnd() {
        SmartRefreshLayout smartRefreshLayout = mSmartRefreshLayout;
        if (smartRefreshLayout != null && smartRefreshLayout.getState().isHeader) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            SmartRefreshLayout smartRefreshLayout2 = mSmartRefreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.finishLoadMore();
            }
        }
    }

    @Override
    public SmartRefreshLayout getContentLayout() {
        // This is called from setExtraView during onCreate, so both fields are set before subclass
        // code that runs after super.onCreate.
        SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(this);
        mSmartRefreshLayout = smartRefreshLayout;
        smartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        RecyclerView recyclerView = new RecyclerView(this);
        this.recyclerView = recyclerView;
        recyclerView.setId(R.id.recyclerview);
        mSmartRefreshLayout.addView(recyclerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSmartRefreshLayout.setBackgroundResource(android.R.color.white);
        return mSmartRefreshLayout;
    }
}
