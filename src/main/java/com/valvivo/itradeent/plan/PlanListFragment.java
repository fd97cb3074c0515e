/*
 * Shows one status tab of the user's plans as a paged, pull-to-refresh list, fetching 10 plans per
 * page from the plan list API. initView reads the tab's status and search key from the arguments
 * built by newInstance, sets up the list and its spacing, then loads page 1 with a loading dialog.
 * Refresh and load-more call loadPlans again without the dialog. page is shared by the listeners
 * and the response handler: it is reset to 1 before a refresh and advanced only after a page that
 * is not the last.
 */
package com.valvivo.itradeent.plan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ProAdapter;
import com.prinotor.itrade.api.bean.jsonbean.PlanList;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiService;

import androidx.annotation.NonNull;

import java.util.List;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PlanListFragment extends ListFragment {
    /**
     * Next page to request, starting at 1. A response while this is 1 replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    private ProAdapter planAdapter;
    private String searchKey;
    /**
     * Holds one entry of MyPlanActivity.STATUS_STRING, or stays null when the fragment has no
     * arguments.
     */
    private String planStatus;//计划书状态

    /**
     * The status is stored as an index into MyPlanActivity.STATUS_STRING, so it must be within
     * that array's bounds when initView looks it up.
     */
    public static PlanListFragment newInstance(int status, String key) {
        PlanListFragment fragment = new PlanListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", status);
        bundle.putString("intent_extra", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View baseView) {
        super.initView(savedInstanceState, baseView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            planStatus = MyPlanActivity.STATUS_STRING[arguments.getInt("intent_data")];
            searchKey = arguments.getString("intent_extra");
        }
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives the first card 10dp above and below, and every later card 10dp below only.
                // With three cards, the gaps from the top read 10, 10, 10, 10dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });
        planAdapter = new ProAdapter(getActivity());
        recyclerView.setAdapter(planAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPlans(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1. Load-more keeps the page already advanced by the
                // last response.
                page = 1;
                loadPlans(false);
            }
        });
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanList bean = planAdapter.getData().get(position);
                String id = bean.getPlan_id();
                // The tapped plan's download flag is set to Y and the list redrawn before leaving,
                // so the adapter sees the new flag without a reload.
                bean.setDownload_flag("Y");
                planAdapter.notifyDataSetChanged();
                trackEvent("my_plan_list:item:click",id);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                ActivityNavigator.launchActivity(activity, PlanDetailsActivity.class, bundle);
            }
        });
        page = 1;
        loadPlans(true);
    }

    private void loadPlans(boolean progress) {
        if (progress) {
            showLoading("");
        }
        // Index 0 of STATUS_STRING is the all-plans tab and sends a null status, so the list is
        // not filtered by status. Any other tab sends its own status string. The search key goes
        // in the fifth argument.
        request(RetrofitClient.getService(ApiService.class).getPlanListPage(page, 10, null, null, searchKey, MyPlanActivity.STATUS_STRING[0].equals(planStatus) ? null : planStatus), new ToastCallback<HomeHotLIst<List<PlanList>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<PlanList>> response) {
                // On the first page the old items are dropped. For the tabs at STATUS_STRING 2 and
                // 3, the host's getData is also called, and this cast requires the fragment to be
                // hosted by MyPlanActivity.
                if (page == 1) {
                    planAdapter.getData().clear();
                    if (MyPlanActivity.STATUS_STRING[2].equals(planStatus)) {
                        ((MyPlanActivity) activity).getData();
                    } else if (MyPlanActivity.STATUS_STRING[3].equals(planStatus)) {
                        ((MyPlanActivity) activity).getData();
                    }
                }
                planAdapter.addData(response.getList());
                // The last page turns load-more off. Otherwise page moves ahead, so after page 1
                // of 3 the next load-more asks for page 2.
                if (response.isIs_last_page()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                // Only the first load opened the loading dialog, so later loads end the refresh or
                // load-more animation instead.
                if (progress) {
                    hideLoading();
                } else {
                    finishRefreshOrLoad();
                }
            }
        });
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
