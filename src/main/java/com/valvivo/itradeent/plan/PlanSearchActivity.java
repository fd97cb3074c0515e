/*
 * Searches the user's plans: a submitted query is sent to the plan list API, the results are shown
 * in a list, and tapping a result opens PlanDetailsActivity. key and page are the shared search
 * state. Submitting sets key and resets page; closing the search view clears key, resets page and
 * empties the list without a request. productId comes from the launching intent and goes with
 * every request. Typing alone starts no request, and pull-to-refresh is turned off.
 */
package com.valvivo.itradeent.plan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ProAdapter;
import com.prinotor.itrade.api.bean.jsonbean.PlanList;
import com.valvivo.itradeent.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;

/*
我的计划书-搜索
 */
public class PlanSearchActivity extends ToolbarActivity {

    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.tv_cancle)
    public TextView tv_cancle;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public ProAdapter planSearchAdapter;
    /**
     * Reset to 1 by each new query or close. The response handler treats 1 as the cue to replace
     * the list, and raises it after a page that is not the last.
     */
    public int page = 1;
    /**
     * Current query; null before the first submit and after the search view closes.
     */
    public String key = null;
    /**
     * Read from extra intent_data in onCreate and sent with every request alongside key.
     */
    private String productId;

    @Override
    public int getLayout() {
        return R.layout.activity_plan_search;
    }

    /**
     * Asks for the first 20 plans, with key as the third argument and productId as the fifth. The
     * response replaces the list when page is 1, and load-more is switched on only when the
     * response says more pages exist.
     */
    private void getDate() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getPlanListPage(1, 20, key, null, productId, null)
                , new ToastCallback<HomeHotLIst<List<PlanList>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<PlanList>> response) {
                        if (page == 1) {
                            planSearchAdapter.getData().clear();
                        }
                        planSearchAdapter.addData(response.getList());
                        if (response.isIs_last_page()) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            page++;
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                    }

                    // A search starts no loading dialog and no refresh animation, so there is
                    // nothing to close afterwards.
                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("intent_data");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                finish();
            }
        });
        searchView.setHint("请输入产品名、被保人、投保人搜索");
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            // Returning false leaves typing to the widget's default handling; results change only
            // on submit.
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Each submit starts a new search. Entering a name sets key to it and puts page
                // back to 1 so the response clears the old results, then fetches.
                key = s;
                page = 1;
                getDate();
                return false;
            }

        });
        // Closing drops the query and empties the list directly instead of requesting anything.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                key = null;
                page = 1;
                planSearchAdapter.setNewData(new ArrayList<>());
            }
        });
        // Both gestures start off. Load-more is turned on only by a response that is not the last
        // page.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        planSearchAdapter = new ProAdapter(activity);
        mRecyclerView.setAdapter(planSearchAdapter);
        // Unlike the tabbed plan list, opening a result here does not set its download flag.
        planSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanList data = planSearchAdapter.getData().get(position);
                String id = data.getPlan_id();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                ActivityNavigator.launchActivity(activity, PlanDetailsActivity.class, bundle);
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Same spacing as the plan list tabs: 10dp above and below the first card, and
                // 10dp below each later one.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });
    }
}
