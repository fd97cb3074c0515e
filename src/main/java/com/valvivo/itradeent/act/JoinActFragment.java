/*
 * One page of a paged list of activity registrations, filtered to either upcoming or ended
 * activities. listType, read from the arguments set by newInstance, picks between the applied-list
 * and invited-list endpoints and between two item-click targets. pageNum is shared by the refresh
 * listener, the tab clicks and listCallback. The callback replaces the data on page 1, appends on
 * later pages and advances pageNum to the next page to request, so load-more just requests again.
 * The loading flag separates the first load, which shows a dialog, from pull refresh and
 * load-more, which end the refresh layout's animation instead.
 */
package com.valvivo.itradeent.act;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ActItemAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class JoinActFragment extends ListFragment {

    /**
     * Next page to request; starts at 1 and is moved forward only by listCallback.
     */
    private int pageNum = 1;
    /**
     * True only while the initial load from initView runs.
     */
    private boolean loading;
    private ActItemAdapter itemAdapter;
    // 0: own registrations, otherwise customers' registrations
    public int listType;
    /**
     * False lists upcoming activities (tv_wait), true lists ended ones (tv_over); the value is
     * sent with every request.
     */
    public boolean showOver = false;

    @BindView(R.id.tv_wait)
    public TextView tv_wait;
    @BindView(R.id.tv_over)
    public TextView tv_over;

    /**
     * The type is stored under "intent_data" and read back in initView; JoinActPageActivity passes
     * the tab position.
     */
    public static JoinActFragment newInstance(int type) {
        JoinActFragment f = new JoinActFragment();
        Bundle data = new Bundle();
        data.putInt("intent_data", type);
        f.setArguments(data);
        return f;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        super.initView(savedInstanceState, root);
        listType = getArguments().getInt("intent_data");
        // Only the own-registrations list records a visit event.
        if (listType == 0)
            trackEvent("my_joined_activity_list:init:visit", "");
        // Upcoming is the initial filter, matching showOver's default of false.
        tv_wait.setSelected(true);
        // Edits the existing layout params in place to push the refresh layout 43dp down inside
        // its FrameLayout parent.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        lp.topMargin = ScreenUtils2.dpToPx(43);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment here: listCallback already moved pageNum to the next page after the
                // previous response.
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the callback replaces the data rather than
                // appending.
                pageNum = 1;
                loadData(false);
            }
        });

        itemAdapter = new ActItemAdapter(activity, new ArrayList<>());
        itemAdapter.setViewMode(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Own registrations open the live details; customer registrations open
                // JoinActDetailActivity with the activity id under "id", which that screen reads.
                if (listType == 0) {
                    ActItemBean bean = (ActItemBean) baseQuickAdapter.getData().get(position);
                    ActivityNavigator.openLiveDetails(getActivity(), bean.getId());
                } else {
                    ActItemBean bean = (ActItemBean) baseQuickAdapter.getData().get(position);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", bean.getId());
                    ActivityNavigator.launchActivity(activity, JoinActDetailActivity.class, mBundle);
                }
            }
        });
        // The first load passes true so a loading dialog shows instead of the refresh animation.
        pageNum = 1;
        loadData(true);
    }

    public ToastCallback listCallback = new ToastCallback<HomeHotLIst<List<ActItemBean>>>() {
        @Override
        public void onResponse(HomeHotLIst<List<ActItemBean>> listHomeHotLIst) {
            super.onResponse(listHomeHotLIst);
            // Worked example: page 1 that is not the last page replaces the data, pageNum becomes
            // 2 and load-more is enabled. Load-more then requests page 2, which is appended, and
            // so on until is_last_page disables load-more and pageNum stops moving.
            if (pageNum == 1) {
                itemAdapter.setNewData(listHomeHotLIst.getList());
            } else {
                itemAdapter.addData(listHomeHotLIst.getList());
            }
            if (listHomeHotLIst.isIs_last_page()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                pageNum++;
                refreshLayout.setEnableLoadMore(true);
            }
        }

        @Override
        public void onAfter() {
            super.onAfter();
            // Either dismisses the dialog of the initial load or stops the pull-refresh/load-more
            // animation; clearing loading afterwards sends later requests down the refresh path.
            if (loading) hideLoading();
            else finishRefreshOrLoad();

            loading = false;
        }

        @Override
        public void onBefore() {
            super.onBefore();
            if (loading) showLoading("");
        }
    };

    /**
     * b marks the initial load; each request fetches 10 items per page for the current filter.
     */
    private void loadData(boolean b) {
        loading = b;
        if (listType == 0) {
            request(RetrofitClient.getService(ApiService.class).getActivityAppliedList(showOver, pageNum, 10), listCallback);
        } else {
            request(RetrofitClient.getService(ApiService.class).getActivityInvitedList(showOver, pageNum, 10), listCallback);
        }
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.include_join_head;
    }

    @OnClick({R.id.tv_over, R.id.tv_wait})
    public void onClick(View view) {
        // Tapping the tab that is already selected does nothing. Otherwise the selection is
        // swapped, the filter flipped and pageNum reset before autoRefresh fires onRefresh, which
        // loads page 1 again.
        if (view.getId() == R.id.tv_over) {
            if (view.isSelected()) return;
            tv_over.setSelected(true);
            tv_wait.setSelected(false);
            showOver = true;
            pageNum = 1;
            refreshLayout.autoRefresh();
        } else {
            if (view.isSelected()) return;
            tv_over.setSelected(false);
            tv_wait.setSelected(true);
            showOver = false;
            pageNum = 1;
            refreshLayout.autoRefresh();
        }
    }
}
