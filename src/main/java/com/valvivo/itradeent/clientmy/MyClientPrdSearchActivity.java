/*
 * Searches the product library as the user types and lets them submit the selected products for a
 * user. Each text change resets key, page and the adapter, then getDate posts a paged
 * getProductList request and appends the result. The "完成" button calls subDate, which posts the
 * products gathered by ProductLibListBaseAdapter.collectSelectedProducts with the "intent_type"
 * extra and finishes with RESULT_OK once the server answers. The back button finishes without
 * setting a result, and views are filled in by MyClientPrdSearchActivity_ViewBinding.
 */
package com.valvivo.itradeent.clientmy;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.adapter.ProductLibListBaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TradiongProductBean;
import com.prinotor.itrade.api.bean.postbody.BodyPostProduct;
import com.prinotor.itrade.api.bean.postbody.Product_Vos;
import com.valvivo.itradeent.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class MyClientPrdSearchActivity extends ToolbarActivity {
    /**
     * Current search text; null until the first query change and again after the search view
     * closes.
     */
    private String key = null;
    /**
     * Sent as page_num; starts at 0 on each query change and is raised by getDate after each page
     * that is not the last.
     */
    public int page;
    public ProductLibListBaseAdapter planSearchAdapter;
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.tv_cancle)
    public TextView tv_cancle;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_back)
    public Button btn_back;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Fetches one page of 10 products for the current key and appends it to the adapter. page
     * advances only when the server reports more pages. On the last page, setEnableLoadMore(false) is called on
     * the refresh layout instead.
     */
    private void getDate() {
        BodyPostProduct bodyPostProduct = new BodyPostProduct();
        bodyPostProduct.setName(key);
        bodyPostProduct.setPage_num(page);
        bodyPostProduct.setPage_size(10);
        // tag_id "-1" and the sort flags of 1 are the same for every request; only name and
        // page_num vary.
        bodyPostProduct.setTag_id("-1");
        bodyPostProduct.setReturn_sort(1);
        bodyPostProduct.setCommission_sort(1);
        bodyPostProduct.setInvest_term_sort(1);
        bodyPostProduct.setInvest_term_sort(1);
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductList(bodyPostProduct), new ToastCallback<TradiongProductBean>() {
            @Override
            public void onResponse(TradiongProductBean bean) {
                super.onResponse(bean);
                // Appends rather than replaces, so results pile up across pages until the next
                // query change clears them with setNewData.
                planSearchAdapter.addData(bean.getList());
                if (bean.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                }
            }
        });
    }

    private void subDate() {
        Product_Vos product_vos = new Product_Vos();
        // The user id is taken from the string extra "intent_type"; this is the only read of the
        // intent here.
        product_vos.setUser_id(getIntent().getStringExtra("intent_type"));
        product_vos.setUser_favor_product_base_vos(ProductLibListBaseAdapter.collectSelectedProducts());
        enqueueCall(RetrofitClient.getService(ApiService.class).addUserFavorProduct(product_vos), new ToastCallback<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // RESULT_OK is set only inside onResponse, so the caller sees it only after the
                // request has answered.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                finish();
            }
        });
        // tv_cancle is relabelled "完成" and submits the selected products instead of cancelling.
        tv_cancle.setText("完成");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                subDate();
            }
        });
        searchView.setHint("请输入产品名、资管、资管类别");
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves default submit handling in place; searching already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke starts a fresh search: key and page are reset and the list
                // emptied before getDate, so page 0 of the new key lands in an empty adapter.
                key = query;
                page = 0;
                planSearchAdapter.setNewData(new ArrayList<>());
                getDate();
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing clears only key and the list; page stays as is until the next query
                // change resets it.
                key = null;
                planSearchAdapter.setNewData(new ArrayList<>());
            }
        });
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter is created after the listeners are registered, which works because they read
        // planSearchAdapter only when the text changes or the view closes.
        planSearchAdapter = new ProductLibListBaseAdapter(activity);
        mRecyclerView.setAdapter(planSearchAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1 dp gap below every item.
                outRect.bottom = ScreenUtils2.dpToPx(1.0F);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_plan_search;
    }
}
