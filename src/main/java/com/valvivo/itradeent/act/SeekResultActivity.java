/*
 * Shows search results for a keyword, with load-more paging. onCreate reads the keyword and a
 * search type from the intent. The type picks both the adapter and its click handling in initView,
 * and the endpoint in getData. Each page of 10 is appended to the adapter by the shared callback,
 * which also ends the load-more state. Load-more advances page_num before fetching, so the first
 * load requests page 1 and later ones request 2, 3 and so on.
 */
package com.valvivo.itradeent.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ActItemAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.valvivo.itradeent.study.LiveItemAdapter;

import app.api.ActivityApi;
import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import main.ActivityShareHelper;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SeekResultActivity extends ListActivity {
    /**
     * Set from the "context" extra and reused by every load-more.
     */
    private String keyword;
    private int page_num = 1;
    private int type = 0;

    /**
     * Typed as the base adapter because it holds either a LiveItemAdapter or an ActItemAdapter,
     * depending on type.
     */
    private BaseAdapter actItemAdapter;

    /**
     * Used for live results: a tap on rl_main opens the live details, and any other child view
     * with a registered click shares the item.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActItemBean bean = (ActItemBean) actItemAdapter.getData().get(position);
        if (view.getId() == R.id.rl_main) {
            ActivityNavigator.openLiveDetails(activity, bean.getId());
        } else {
            ActivityShareHelper.shareActivity(activity, bean);
        }
    }

    /**
     * Used for other results: data_type "activity" opens live details, and any other value opens
     * course details.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActItemBean bean = (ActItemBean) actItemAdapter.getData().get(position);
        if (bean.getData_type().equals("activity")) {
            ActivityNavigator.openLiveDetails(activity, bean.getId());
        } else {
            ActivityNavigator.openCourseDetails(activity, bean.getId());
        }
    }

    /**
     * Worked example: after the first page, page_num goes from 1 to 2 and page 2 is requested with
     * the same keyword.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page_num++;
        getData(keyword);
    }

    // type 1633 searches live sessions, 1634 searches activities and courses
    private void getData(String word) {
        // A type other than the two known ones sends no request.
        if (type == ActivitySeekActivity.TYPE1) {
            // Only page, size and keyword are set; the remaining filters are passed as null.
            enqueueCall(RetrofitClient.getService(ActivityApi.class).getLiveActivityList(page_num, 10, null, word, null, null, null), callback);
        } else if (type == ActivitySeekActivity.TYPE2) {
            enqueueCall(RetrofitClient.getService(ApiService.class).searchActivityStudy(page_num, 10, word, null), callback);
        }
    }

    private void initView() {
        // The title embeds the keyword between Chinese quotation marks.
        setTitle("搜索“" + keyword + "”结果");

        recyclerView.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        if (type == ActivitySeekActivity.TYPE1) {
            // Live searches register child-view clicks; every other type registers whole-item
            // clicks.
            actItemAdapter = new LiveItemAdapter(activity, new ArrayList<>(), false);
            actItemAdapter.setOnItemChildClickListener((adapter, view, position) ->
                    onItemChildClick(adapter, view, position));
        } else {
            actItemAdapter = new ActItemAdapter(activity, new ArrayList<>());
            actItemAdapter.setOnItemClickListener((adapter, view, position) ->
                    onItemClick(adapter, view, position));
        }
        // An empty result shows the activity-style empty view.
        actItemAdapter.setEmptyType(EmptyType.ACT);
        recyclerView.setAdapter(actItemAdapter);
        // Only a load-more listener is set here, so paging moves forward from the first page.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) ->
                onLoadMore(refreshLayout));
    }

    public ToastCallback callback = new ToastCallback<HomeHotLIst<List<ActItemBean>>>() {
        @Override
        public void onResponse(HomeHotLIst<List<ActItemBean>> lists) {
            super.onResponse(lists);
            // Each response is appended, including the first page, since the adapter starts with
            // an empty list.
            actItemAdapter.addData(lists.getList());
        }

        @Override
        public void onAfter() {
            super.onAfter();
            // Ends the load-more state after each request.
            refreshLoadEnd();
        }
    };

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        keyword = intent.getExtras().getString("context");
        // Without an "intent_type" extra, the search falls back to TYPE2.
        type = intent.getExtras().getInt("intent_type", ActivitySeekActivity.TYPE2);
        initView();
        getData(keyword);
    }
}
