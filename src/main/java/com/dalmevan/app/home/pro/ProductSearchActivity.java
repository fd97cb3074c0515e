/*
 * Lists the products of one app_product_type, filtered by the typed name, ten per page. onCreate
 * reads the ReqProList extra and wires the keyboard search key, the search button, pull-down and
 * pull-up, and each of these ends in loadPage. loadPage copies the name, page and size into req,
 * builds a BodyPostProduct with the type as a one-element list, and posts it. The response handler
 * records the page, replaces the list on page 1 or appends otherwise, and decides whether pull-up
 * stays on. Subclasses override loadPage and use et_search and req.
 */
package com.dalmevan.app.home.pro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.pro.adapter.ProductItemAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.req.ReqProList;
import com.prinotor.itrade.api.bean.jsonbean.TradiongProductBean;
import com.prinotor.itrade.api.bean.postbody.BodyPostProduct;

import java.util.ArrayList;
import java.util.Collections;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import prinotor.com.admini.ittade.R;

/**
 * 产品列表 (handleAction PRODUCT_LIST): the products of one app_product_type, searchable by name,
 * paged by pull-up. Extras: "intent_data" = ReqProList (app_product_type, sub_category_id),
 * "intent_title" = the type's name shown as the title.
 */
@Route(path = "/app_home/ProductSearchActivity")
public class ProductSearchActivity extends ListActivity {

    private static final int PAGE_SIZE = 10;

    public ReqProList req;
    public ProductItemAdapter mAdapter;
    public EditText et_search;
    /**
     * This is the last page a response came back for, and pull-up asks for page + 1. It is set
     * only in onResponse, so a load-more that gets no response asks for the same page again.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        req = (ReqProList) getIntent().getSerializableExtra("intent_data");
        if (req == null) {
            req = new ReqProList();
        }
        Object title = getIntent().getSerializableExtra("intent_title");
        setTitle(title == null ? "产品列表" : String.valueOf(title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductItemAdapter(this);
        recyclerView.setAdapter(mAdapter);
        et_search = findViewById(R.id.et_search);
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> search());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(page + 1));
        loadPage(1);
    }

    /** A new search (or a pull-down) starts again from the first page with the typed name. */
    public void search() {
        loadPage(1);
    }

    public void loadPage(final int pageNum) {
        // A blank or whitespace-only entry sends the name as null, not as an empty string.
        String name = et_search.getText().toString().trim();
        req.setName(TextUtils.isEmpty(name) ? null : name);
        req.setPage_num(pageNum);
        req.setPage_size(PAGE_SIZE);
        BodyPostProduct body = new BodyPostProduct();
        body.setPage_num(pageNum);
        body.setPage_size(PAGE_SIZE);
        body.setName(req.getName());
        // The single type is wrapped in a mutable one-element list, because the body takes a list
        // of types.
        body.setProduct_type_list(new ArrayList<>(Collections.singletonList(req.getApp_product_type())));
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductList(body), new ToastCallback<TradiongProductBean>() {
            @Override
            public void onResponse(TradiongProductBean response) {
                super.onResponse(response);
                page = pageNum;
                // With no list in the response, page 1 clears the shown products, and pull-up is
                // turned off in both cases.
                if (response == null || response.getList() == null) {
                    if (pageNum == 1) {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    return;
                }
                if (pageNum == 1) {
                    mAdapter.setNewData(response.getList());
                } else {
                    mAdapter.addData(response.getList());
                }
                // Example: if page 2 returns 10 items with is_last_page false, pull-up stays on
                // for page 3; if it returns only 7 items, or is_last_page is true, pull-up is
                // turned off.
                mSmartRefreshLayout.setEnableLoadMore(!response.isIs_last_page() && response.getList().size() >= PAGE_SIZE);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                refreshLoadEnd();
            }
        });
    }

    /**
     * The head layout must contain et_search and tv_search, because onCreate finds both by id.
     */
    @Override
    public int getHeadLayout() {
        return R.layout.layout_product_search_head;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
