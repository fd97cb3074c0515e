/*
 * Lists the articles for one product, loaded ten per page from getProductArticleList, using the
 * product type and id taken from the launching intent. The page field is shared by the refresh
 * listener, the load-more listener and the response handler: refresh resets it to 1, each response
 * that is not the last page advances it, and the next load-more requests the new value. Page 1
 * replaces the adapter data and later pages append to it. Tapping a row's share child opens a
 * share dialog, and any other child opens the article's web page.
 */
package com.valvivo.itradeent.product2;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.common.ActivityNavigator;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 头条获客
 */
public class HotCustomerActivity extends ListActivity {
    public String productType;
    public String productId;
    /**
     * Next page to request, starting at 1; for example, after page 1 comes back with is_last_page
     * false it becomes 2, and a load-more then asks for page 2.
     */
    public int page = 1;
    public FactorAdapter factorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("头条获客");
        productType = getIntent().getStringExtra("intent_type");
        productId = getIntent().getStringExtra("intent_id");
        // R here is the imported prinotor.com.admini.ittade.R. The app's own ids further down are written
        // with their full package.
        mSmartRefreshLayout.setBackgroundResource(R.color.white);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not change page itself; it uses the value that the last response
                // advanced.
                getNetData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getNetData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        factorAdapter = new FactorAdapter(activity);
        recyclerView.setAdapter(factorAdapter);
        factorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is built by getDate with a HomeCircle as its content, so the cast
                // holds for rows in this list.
                final HomeCircle homeCircle =
                        (HomeCircle) factorAdapter.getData().get(position).content;
                if (view.getId() == prinotor.com.admini.ittade.R.id.tv_item_wx) {
                    WeChatShare2.showProductShareDialog(activity, homeCircle.getShare_info(), homeCircle.getId(),
                            WeChatShare2.ITEM_PRODUCT_DETAIL);
                } else {
                    ActivityNavigator.openWebNew(activity, "资讯详情", homeCircle.getJump_web_url());
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets a 1dp gap at its top.
                outRect.top = ScreenUtils2.dpToPx(1.0F);
            }
        });
        // Starts the adapter from an empty list, then requests page 1.
        factorAdapter.setNewData(getDate(new ArrayList<>()));
        getNetData();
    }

    private void getNetData() {
        final ApiService apiService = RetrofitClient.getService(ApiService.class);
        enqueueCall(apiService.getProductArticleList(productType, productId, page, 10),
                new ToastCallback<HomeHotLIst<List<HomeCircle>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<HomeCircle>> data) {
                        super.onResponse(data);
                        // page is read when the answer arrives, so if a refresh resets it to 1
                        // while a load-more is pending, that answer replaces the list.
                        if (page == 1) {
                            factorAdapter.setNewData(getDate(data.getList()));
                        } else {
                            factorAdapter.addData(getDate(data.getList()));
                        }
                        // On the last page, load-more is switched off and page stays put; only a
                        // later non-last answer turns load-more on again.
                        if (data.isIs_last_page()) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            page = page + 1;
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Refresh and load-more requests both finish through this one
                        // refreshLoadEnd call.
                        refreshLoadEnd();
                    }
                });
    }

    /**
     * Wraps each HomeCircle as a TYPE_CUSTOMER item with the article as content and no title; the
     * list must be non-null, and an empty one gives an empty result.
     */
    private ArrayList<FactorAdapter.Item> getDate(List<HomeCircle> dataList) {
        ArrayList<FactorAdapter.Item> list = new ArrayList<>();
        for (HomeCircle data : dataList) {
            list.add(new FactorAdapter.Item(null, data, null, FactorAdapter.TYPE_CUSTOMER));
        }
        return list;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }
}
