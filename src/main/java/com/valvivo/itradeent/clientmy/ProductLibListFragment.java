/*
 * Shows one category's products as a paged list with pull-to-refresh and load-more. The category
 * tag arrives in the fragment arguments, and pageNum is the shared page cursor. initView and
 * onRefresh set it to 1, and fetchProducts sends it, then either advances it or, on the last page,
 * turns load-more off. Page 1 replaces the adapter's data and later pages are appended.
 */
package com.valvivo.itradeent.clientmy;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.ProductLibListBaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.PdtTag;
import com.prinotor.itrade.api.bean.jsonbean.TradiongProductBean;
import com.prinotor.itrade.api.bean.postbody.BodyPostProduct;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**产品库列表
 */
public class ProductLibListFragment extends ListFragment {
    /**
     * Its id is sent as the tag filter; an empty tag is used when the fragment has no arguments.
     */
    private PdtTag tag;
    public ProductLibListBaseAdapter adapter;
    /**
     * Next page to request, starting at 1. If page 1 arrives with more pages left, this becomes 2,
     * and load-more then fetches page 2 and appends it. If page 2 is the last page, load-more
     * turns off and the value stays 2 until a refresh.
     */
    public int pageNum;

    public static ProductLibListFragment newInstance(PdtTag pdtTag) {
        ProductLibListFragment instance = new ProductLibListFragment();
        Bundle args = new Bundle();
        args.putSerializable("intent_data", pdtTag);
        instance.setArguments(args);
        return instance;
    }


    @Override
    public void initView(Bundle savedInstanceState, View view){
        super.initView(savedInstanceState, view);
        Bundle args=getArguments();
        if (args != null) {
            tag = (PdtTag) args.getSerializable("intent_data");
        }
        if (args == null) {
            tag = new PdtTag();
        }
        //设置有无Head和Foot
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        
        // Both gestures start enabled; load-more is turned off when the last page arrives and
        // turned back on by a refresh.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // onLoadMore reuses pageNum, which a successful non-last page has already advanced. onRefresh below
            // restarts at page 1.
            @Override
            public void onLoadMore(RefreshLayout layout) {
                fetchProducts(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting to 1 makes the next response replace the list instead of appending to
                // it.
                pageNum=1;
                refreshLayout.setEnableLoadMore(true);
                fetchProducts(false);
            }
        });
        adapter = new ProductLibListBaseAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Leaves a 1dp gap below every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dpToPx(1.0f);
            }
        });
        recyclerView.setAdapter(adapter);
        pageNum = 1;
        // Only this initial load shows the loading view; refreshes and load-more use the layout's
        // own indicators.
        fetchProducts(true);

    }
    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    /**
     * firstPage only decides which indicator is shown and later cleared; whether the list is
     * replaced depends on pageNum alone.
     */
    private void fetchProducts(final boolean firstPage) {
        if (firstPage) {
            showLoading("");
        }
        
        BodyPostProduct bodyPostProduct = new BodyPostProduct ();
        // Captured when the request is built, so the response is handled according to the page it
        // asked for.
        final boolean resetList = pageNum == 1;
        bodyPostProduct.setPage_num(pageNum);
        // Ten items per page, with each sort field set to 1.
        bodyPostProduct.setPage_size(10);
        bodyPostProduct.setTag_id(tag.getId());
        bodyPostProduct.setReturn_sort(1);
        bodyPostProduct.setCommission_sort(1);
        bodyPostProduct.setInvest_term_sort(1);
        bodyPostProduct.setInvest_term_sort(1);
        request(RetrofitClient.getService(ApiService.class).getProductList(bodyPostProduct), new ToastCallback<TradiongProductBean>() {
            @Override
            public void onResponse(final TradiongProductBean tradiongProductBean) {
                super.onResponse(tradiongProductBean);
                if (resetList) {
                    adapter.setNewData(tradiongProductBean.getList());
                } else {
                    adapter.addData(tradiongProductBean.getList());
                }
                if (tradiongProductBean.isIs_last_page()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    pageNum++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (firstPage) {
                    hideLoading();
                } else {
                    finishRefreshOrLoad();
                }
            }
        });

    }

}
