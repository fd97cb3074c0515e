/*
 * Loads one tab of the fund-find news as a paged list of product-grouped articles, 20 per page,
 * for the tab read back from the arguments. initView wires two triggers into loadPage: the
 * adapter's load-more, which asks for the next page, and pull-to-refresh, which first resets
 * pageIndex to 1. A first loadPage at the end of initView fills page 1. renderPage replaces the
 * list on page 1 and appends otherwise, and it advances pageIndex only while the server says more
 * pages remain.
 */
package com.dalmevan.app.fundfind;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.itrade_bean.fundfind.FundFindProListArticle;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;

import java.util.List;

import app.net.RetrofitClient;
import app.net.ToastCallback;
import prinotor.com.admini.ittade.R;
import vb.ProductApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 基金发现资讯的一个页签：按页签（BasicNameValue.value）分页加载按产品分组的文章，
 * 下拉刷新从第 1 页重来，上拉加载下一页。
 */
public class FundFindNewsItemFragment extends ListFragment {

    public FundFindArticleItemAdapter listAdapter;
    public BasicNameValue tab;
    /**
     * 1-based number of the next page to request. Pull-to-refresh resets it to 1.
     */
    private int pageIndex = 1;

    /**
     * The tab goes into the arguments under "intent_extra", so initView can read it back even
     * after the fragment is recreated.
     */
    public static FundFindNewsItemFragment newInstance(BasicNameValue tab) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_extra", tab);
        FundFindNewsItemFragment fragment = new FundFindNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mView) {
        tab = (BasicNameValue) getArguments().getSerializable("intent_extra");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setBackgroundResource(R.color.white);
        listAdapter = new FundFindArticleItemAdapter(activity);
        listAdapter.bindToRecyclerView(recyclerView);
        // Load-more calls loadPage with the current pageIndex, which renderPage has already moved
        // one past the last page it loaded.
        listAdapter.setOnLoadMoreListener(this::loadPage, recyclerView);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A pull restarts paging at page 1, which replaces the whole list.
                pageIndex = 1;
                loadPage();
            }
        });
        loadPage();
    }

    private void loadPage() {
        // tab.getValue() picks the tab's articles. onAfter clears both the refresh indicator and
        // the adapter's load-more state, because either trigger may have started this request.
        request(RetrofitClient.getService(ProductApi.class).getFundFindNews(tab.getValue(), pageIndex, 20),
                new ToastCallback<HomeHotLIst<List<FundFindProListArticle>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<FundFindProListArticle>> response) {
                        super.onResponse(response);
                        renderPage(response.getList(), response.isIs_last_page());
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        finishRefreshOrLoad();
                        listAdapter.loadMoreComplete();
                    }
                });
    }

    private void renderPage(List<FundFindProListArticle> groups, boolean lastPage) {
        if (pageIndex == 1) {
            listAdapter.replaceProListArticles(groups);
        } else {
            listAdapter.addProListArticles(groups);
        }
        // Example: if page 3 comes back with is_last_page false, pageIndex becomes 4 and load-more
        // stays on; if page 3 is the last page, pageIndex stays 3 and load-more is switched off.
        if (lastPage) {
            listAdapter.setEnableLoadMore(false);
        } else {
            pageIndex += 1;
            listAdapter.setEnableLoadMore(true);
        }
    }
}
