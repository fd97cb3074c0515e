/*
 * Shows a paged grid of brand icons, three per row, with pull-to-refresh and load-more. page holds
 * the next page to request. getData asks for 30 brands on that page, replaces the grid when page
 * is 1 and appends otherwise, and advances page only when the response is not the last page. A tap
 * opens PrdBrandSearch with the brand's title when "intent_type" is 0, its default. Otherwise it
 * navigates to the "/app/TrdManagementActivity" route with the brand's id, source and sub-type.
 */
package com.valvivo.itradeent.product;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.base.ListBean;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.common.ActivityNavigator;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.Navigator;

import vb.ProductApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/app/InformationBrand")
public class InformationBrand extends ListActivity {


    /**
     * This is the page the next getData call requests. It is set back to 1 on refresh and raised
     * after each response that is not the last page.
     */
    public int page = 1;
    public int intExtra;//0时跳转品牌搜索
    private BrandGridAdapter brandGridAdapter;

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    /**
     * 初始化recyclerView的视图
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("品牌馆");
        intExtra = getIntent().getIntExtra("intent_type", 0);
        // GridLayoutManager extends LinearLayoutManager, so it fits this variable while laying
        // items out in 3 vertical columns.
        LinearLayoutManager linearLayoutManager=new GridLayoutManager(this,3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        brandGridAdapter = new BrandGridAdapter(activity);
        recyclerView.setAdapter(brandGridAdapter);
        brandGridAdapter.setOnItemClickListener((adapter, view, position) -> onBrandItemClick(adapter, view, position));
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses page, which the last response already advanced. For example,
                // after page 1 returns 30 items, this requests page 2 and appends it.
                getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the grid instead of appending to it.
                // Neither gesture passes true, so only the first load shows the loading view.
                page = 1;
                getData(false);
            }
        });
        getData(true);
    }

    private void onBrandItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeanAction item = brandGridAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // A value of 0 (the default) searches by the brand title; any other value opens the
        // management route instead.
        if (intExtra == 0) {
            bundle.putInt("intent_type", 2);
            bundle.putString("intent_data", item.getTitle());
            ActivityNavigator.launchActivity(activity, PrdBrandSearch.class, bundle);
        } else {
            // The route receives the brand's data id, management source and sub-type under
            // "intent_extra2" to "intent_extra4".
            bundle.putString("intent_extra2", item.getData_id());
            bundle.putString("intent_extra3", item.getManagement_source());
            bundle.putString("intent_extra4", item.getData_sub_type());
            Navigator.navigateWithBundle(activity,"/app/TrdManagementActivity",bundle);
        }
    }


    private void getData(boolean showLoading) {
        if (showLoading) {
            showLoding("");
        }
        // The "finance_manage_pic" content is requested with a null callback, so nothing here uses
        // its response.
        enqueueCall(RetrofitClient.getService(ApiService.class).getJsonTitleContent("finance_manage_pic"), null);
        // Each call asks for 30 brands of the current page.
        enqueueCall(RetrofitClient.getService(ProductApi.class).getBrandList(page , 30), new ToastCallback<ListBean<BeanAction>>() {
            @Override
            public void onResponse(ListBean<BeanAction> bean) {
                super.onResponse(bean);
                if (page == 1) {
                    brandGridAdapter.setNewData(bean.getList());
                } else {
                    brandGridAdapter.addData(bean.getList());
                }
                // On the last page, load-more is turned off and page is left unchanged. Otherwise
                // page advances and load-more stays on.
                if (bean.is_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
                refreshLoadEnd();
            }
        });
    }

    /**
     * A static nested adapter that binds only each brand's icon. The second constructor passes
     * extra flags to the base adapter.
     */
    public static class BrandGridAdapter extends BaseAdapter<BeanAction> {
        public Context context;

        public BrandGridAdapter(Context context) {
            super(context, R.layout.item_brandgrid, new ArrayList<>());
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, BeanAction item) {
            ImageView iv = helper.getView(R.id.item_brand_img);
            RequestOptions options = new RequestOptions();
            // The placeholder image is shown until the icon loads.
            options.placeholder(R.mipmap.itade_bg_zw_hotspot);
            Glide.with(context)
                    .load(item.getIcon_url())
                    .apply(options)
                    .into(iv);
        }

        public BrandGridAdapter(Context context, boolean enabled) {
            super(context, R.layout.item_brandgrid, new ArrayList<>(), enabled, false);
            this.context = context;
        }
    }
}
