/*
 * Page base whose content is a SmartRefreshLayout wrapping a full-size RecyclerView, built when
 * ViewActivity.setExtraView asks for the content layout during onCreate.
 */
package com.dalmevan.base.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import prinotor.com.admini.ittade.R;

public abstract class ListActivity extends ViewActivity<SmartRefreshLayout> {
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView recyclerView;

    public void refreshLoadEnd() {
        // A header state means a pull-to-refresh is running, so it is finished; in any other state
        // the load-more footer is finished instead.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState().isHeader) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public SmartRefreshLayout getContentLayout() {
        mSmartRefreshLayout = new SmartRefreshLayout(this);
        // Refresh and load more start disabled; subclasses enable what they need.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        recyclerView = new RecyclerView(this);
        // The fixed id lets findViewById and ButterKnife locate the list after onCreate.
        recyclerView.setId(R.id.recyclerview);
        mSmartRefreshLayout.addView(recyclerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSmartRefreshLayout.setBackgroundResource(android.R.color.white);
        return mSmartRefreshLayout;
    }
}
