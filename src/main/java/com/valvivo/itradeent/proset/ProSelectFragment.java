/*
 * One page of a tabbed product picker. It lists products for a tag 50 at a time, with
 * pull-to-refresh, load-more and keyword search. newInstance puts the tag in the arguments, and
 * initView reads it, builds the list and makes the first request. Selection is checked through
 * static ProsAdapter members, so the cap of five applies across all pages. Every change notifies
 * the host ProTabSelectActivity.
 */
package com.valvivo.itradeent.proset;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.api.bean.jsonbean.HomeProTag;
import com.prinotor.itrade.api.bean.jsonbean.ProsBean;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ProSelectFragment extends ListFragment {

    /**
     * Set in initView. requestProducts reads its id, so no request may run before initView.
     */
    public HomeProTag homeTag;

    private ProsAdapter adapter;
    private String keyword;


    /**
     * The next page to fetch. Refresh and search reset it to 1, and it advances only after a full
     * page comes back.
     */
    private int page = 1;
    private int pageSize = 50;
    /** Incremented per request so only the reply to the latest one is applied. */
    private int requestSeq;

    private void requestProducts(boolean showLoading) {
        if (showLoading)
            showLoading("");
        // Each call takes a new number. For example, if searching "a" gets 1 and "ab" gets 2, a
        // late reply to 1 is dropped because requestSeq is already 2. onAfter still runs for
        // dropped replies, so the spinner and the refresh state are still finished.
        final int seq = ++requestSeq;
        // The page is captured so the reply knows whether to replace the list or append to it,
        // even if page changes while the call is in flight.
        final int requestedPage = page;
        request(RetrofitClient.getService(ApiService.class).getListSelectProduct("0",
                page, pageSize, String.valueOf(homeTag.getId()), keyword),
                new ToastCallback<ProsBean>() {
                    @Override
                    public void onResponse(ProsBean prosBean) {
                        super.onResponse(prosBean);
                        if (prosBean == null || seq != requestSeq) return;
                        List<TradiongListBean> dataList = prosBean.getProduct_list();
                        if (dataList == null) dataList = new ArrayList<>();
                        if (requestedPage == 1) {
                            adapter.setNewData(dataList);
                        } else {
                            adapter.addData(dataList);
                        }
                        // A full page of 50 means more may exist, so the page advances and
                        // load-more stays on. A page of 37 turns load-more off. When the total is
                        // an exact multiple of 50, one last load returns an empty page and turns
                        // it off.
                        if (dataList.size() == pageSize) {
                            page = requestedPage + 1;
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        finishRefreshOrLoad();
                        hideLoading();
                    }
                });
    }

    public static ProSelectFragment newInstance(HomeProTag homeTag) {
        Bundle args = new Bundle();
        args.putSerializable("intent_data", homeTag);
        ProSelectFragment fragment = new ProSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        homeTag = (HomeProTag) getArguments().getSerializable("intent_data");
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setBackgroundResource(android.R.color.transparent);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 1dp above it, which shows the background as a thin divider.
                outRect.top = ScreenUtils2.dpToPx(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestProducts(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses page as it stands, which the last full reply already advanced.
                requestProducts(false);
            }
        });
        adapter = new ProsAdapter(activity, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (adapter.isItemSelected(position)) {
                    adapter.deselectItem(position);
                } else {
                    // The count is static, so it covers selections made on every page. At five, a
                    // new selection is refused with a toast, but deselecting is always allowed.
                    if (ProsAdapter.getSelectedCount() == 5) {
                        showToast("最多选择5个");
                        return;
                    }
                    adapter.selectItem(position);
                }
                ((ProTabSelectActivity) (activity)).onSelectChange();
                adapter.notifyDataSetChanged();
            }
        });
        page = 1;
        requestProducts(true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // This can run before initView creates the views. Redrawing when the page becomes visible
        // picks up selection changes made while another page was showing.
        if (refreshLayout != null && adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * The keyword is kept for later refresh and load-more calls; an empty string is sent as the
     * keyword to clear the search.
     */
    public void search(String key) {
        keyword = key;
        page = 1;
        requestProducts(true);
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
