/*
 * Supplies ViewFragment with a SmartRefreshLayout wrapping a RecyclerView, both kept in public
 * fields for subclasses.
 */
package com.dalmevan.base.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Description: SmartRefreshLayout
 */
public class ToolbarListFragment extends ViewFragment<SmartRefreshLayout> {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    @Override
    public SmartRefreshLayout getContentLayout() {
        // Refresh and load-more start disabled; subclasses turn them on. Each call builds new
        // views and overwrites both fields.
        refreshLayout = new SmartRefreshLayout(activity);
        // 配置刷新与加载的开关
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        recyclerView = new RecyclerView(activity);
        refreshLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        // The fixed id lets findView(R.id.recyclerview) locate the list.
        recyclerView.setId(R.id.recyclerview);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return refreshLayout;
    }
    public void finishRefreshOrLoad() {
        if (refreshLayout != null) {
            // A header state means a pull-to-refresh is running, so it is finished; any other
            // state, including none, finishes load-more.
            if (refreshLayout.getState().isHeader) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
