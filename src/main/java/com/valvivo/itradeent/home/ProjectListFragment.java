/*
 * Shows one tag's page of the product library. It reads a HomeProTag from its arguments and lists
 * products through a ProLibAdapter with paged loading. It passes each response's search keywords
 * and the topic banners to its parent, which must be a ProjectFragment. loadData serves the first
 * load, load-more and refreshes, and keeps pageNum and sortType between calls so load-more reuses
 * the last sort. An EventBus event whose value is 16 reloads from page one.
 */
package com.valvivo.itradeent.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeProTag;
import com.prinotor.itrade.api.bean.jsonbean.TopTicBank;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.prinotor.itrade.api.bean.jsonbean.TradiongProductBean;
import com.prinotor.itrade.api.bean.postbody.BodyPostProduct;
import com.valvivo.itradeent.product.ProjectFragment;

import app.api.ApiService;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.util.ValueHolder;
import app.util.ScreenUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.RetrofitClient;
import app.net.ToastCallback;

public class ProjectListFragment extends BaseFragment {

    public HomeProTag tag;
    /**
     * Last sort passed to loadData; 0 adds no sort field to the request.
     */
    private int sortType = 0;
    /**
     * Next page to request; reset to 1 by a first load and advanced after each response that is
     * not the last page.
     */
    private int pageNum = 1;

    private ProLibAdapter adapter;


    public ProjectListFragment() {

    }

    /**
     * The tag travels as a Serializable argument under intent_data, which initView reads back.
     */
    public static ProjectListFragment newInstance(HomeProTag tag) {
        Bundle args = new Bundle();
        ProjectListFragment fragment = new ProjectListFragment();
        args.putSerializable("intent_data", tag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.layout_scr;
    }

    /**
     * Registers with EventBus before anything else; onDestroy unregisters.
     */
    @Override
    public void initView(Bundle savedInstanceState, View viewRoot) {
        //获取参数
        EventBus.getDefault().register(this);
        tag = (HomeProTag) getArguments().getSerializable("intent_data");
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets an 8dp gap above it.
                outRect.top = ScreenUtils2.dpToPx(8);

            }
        };
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Passes showAction false to the item binders.
        adapter = new ProLibAdapter(activity,false);
        adapter.bindToRecyclerView(recyclerView);
        // Load-more reuses the current sortType and the pageNum left by the last response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter. RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                loadData(false, sortType);
            }
        }, recyclerView);
        // The first load passes first as false, so no loading dialog is shown; pageNum is already
        // 1 from its initializer.
        loadData(false,sortType);


    }

    public void loadData(boolean first, int sorType) {
        // A first call restarts paging at page 1 and shows a loading dialog that onAfter hides.
        if (first) {
            pageNum = 1;
            showLoading("");
        }
        sortType = sorType;
        BodyPostProduct bodyPostProduct = new BodyPostProduct();

        // Sort codes map to request fields: 1 sets return_sort, 2 commission_sort, 3
        // invest_term_sort to 0 and 4 invest_term_sort to 1; any other value sets none.
        if (sorType == 1) {
            bodyPostProduct.setReturn_sort(0);
        } else if (sorType == 2) {
            bodyPostProduct.setCommission_sort(0);
        } else if (sorType == 3) {
            bodyPostProduct.setInvest_term_sort(0);
        } else if (sorType == 4) {
            bodyPostProduct.setInvest_term_sort(1);
        }

        bodyPostProduct.setPage_num(pageNum);
        // Pages hold 50 rows and are filtered by the tag's id.
        bodyPostProduct.setPage_size(50);
        bodyPostProduct.setTag_id(String.valueOf(tag.getId()));
        request(RetrofitClient.getService(ApiService.class).getProductList(bodyPostProduct), new ToastCallback<TradiongProductBean>() {
            @Override
            public void onResponse(TradiongProductBean response) {
                super.onResponse(response);
                ProjectFragment parentFragment = (ProjectFragment) getParentFragment();
                String[] keywords = response.getKeyword_list();
                parentFragment.showSearchLabels(ProjectListFragment.this, keywords);
                response.getTopict_list();
                List<TradiongListBean> items = response.getList();
                // pageNum is read when the response arrives: page 1 replaces the list, later pages
                // append; for example after a first load pageNum moves from 1 to 2, so the next
                // load-more asks for page 2 and adds its rows.
                if (ProjectListFragment.this.pageNum == 1) {
                    ProjectListFragment.this.adapter.setNewData(items);
                } else {
                    ProjectListFragment.this.adapter.addData(items);
                }
                if (!response.isIs_last_page()) {
                    ProjectListFragment.this.pageNum++;
                    ProjectListFragment.this.adapter.setEnableLoadMore(true);
                } else {
                    ProjectListFragment.this.adapter.setEnableLoadMore(false);
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (first) {
                    hideLoading();
                }
                // loadMoreComplete runs after each request ends, so the adapter can ask for the
                // next page again.
                adapter.loadMoreComplete();

            }

        });

        // The banner list is fetched on every loadData call, including each load-more; a null or
        // empty list reaches the parent as an empty list.
        String type="defaulted";
        //获取顶部banner列表
        request(RetrofitClient.getService(ApiService.class).getTopicBank(type), new ToastCallback<HomeHotLIst<ArrayList<TopTicBank>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<TopTicBank>> response) {
                super.onResponse(response);
                ArrayList<TopTicBank> topicBanks =  response.getList();
                ProjectFragment parentFragment = (ProjectFragment) getParentFragment();

                if(topicBanks!=null&&topicBanks.size()!=0){
                    parentFragment.setTopBanks(ProjectListFragment.this ,topicBanks);
                }else {
                    parentFragment.setTopBanks(ProjectListFragment.this ,new ArrayList<TopTicBank>());
                }
            }
        });
    }


    public int getSortType() {
        return sortType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(ValueHolder valueHolder) {
        // Only value 16 triggers a reload, which restarts at page 1 with the current sort; the
        // adapter check skips events that arrive before initView has run.
        if (valueHolder.getValue() == 16) {

            //更新动作
            if (adapter != null) {
                loadData(true,sortType);

            }

        }

    }
}
