/*
 * Shows a shop's products in a two-column staggered grid, loaded page by page from
 * getSelectedList. loadProducts is the single fetch path, called by the initial load in initView,
 * pull-to-refresh, load-more and a successful return from the add-product screen. The shared
 * pageIndex decides whether a response replaces the list (page 1) or is appended. The empty view's
 * button and the adapter's footer both open the add-product screen with request code 11001, and
 * onActivityResult reloads from page 1 when that request returns RESULT_OK.
 */
package com.valvivo.itradeent.shoppro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.ListBean;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.product.FragmentContentActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 工作室所有产品列表
 */
public class ShopUserProFragment extends ListFragment {

    /**
     * Created in initView, and the response callback in loadProducts writes into it, so no fetch
     * may start before initView.
     */
    public ProListAdapter2 adapter;
    /**
     * Next page to request, counted from 1; reset to 1 before a full reload and advanced after
     * each successful response.
     */
    public int pageIndex = 1;
    /**
     * Sent to the server as the page size and also used as the threshold that detects the last
     * page.
     */
    public int pageSize = 30;

    /**
     * 加载数据
     */
    private void loadProducts(boolean showLoading) {
        // Only the first load shows a loading dialog; refresh, load-more and reloads after a
        // result use the refresh layout's own indicator, which onAfter closes.
        if (showLoading) {
            showLoading("");
        }
        request(RetrofitClient.getService(ApiService.class).getSelectedList(pageIndex, pageSize),
                new ToastCallback<ListBean<ProductItem>>() {
            @Override
            public void onResponse(ListBean<ProductItem> item) {
                super.onResponse(item);
                List<ProductItem> products = item.getList();
                int size = products.size();
                // Page 1 replaces the adapter contents so a refresh drops old rows; later pages
                // append.
                if (pageIndex == 1) {
                    adapter.setNewData(products);
                } else {
                    adapter.addData(products);
                }
                pageIndex++;
                // A short page marks the end: with pageSize 30, a response of 30 items keeps
                // load-more on and leaves pageIndex at 2 after the first page, while 12 items, or
                // none, turns load-more off.
                if (size < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs once the request ends and closes whichever indicator this call used, the
                // dialog or the refresh/load-more animation.
                if (showLoading) {
                    hideLoading();
                } else {
                    finishRefreshOrLoad();
                }
            }
        });
    }

    private void onEmptyButtonClick(View view) {
        openAddProduct();
    }

    private void onAddButtonClick(View view) {
        openAddProduct();
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Reads the tapped row from the adapter and passes its id, jump type, product id and
        // product type to the detail screen.
        ProductItem item = (ProductItem) adapter.getItem(position);
        ActivityNavigator.openProductDetail(activity, item.getId(),
                item.getJump_type(), item.getProduct_id(), item.getProduct_type());
    }

    public static ShopUserProFragment newInstance() {

        Bundle args = new Bundle();

        ShopUserProFragment fragment = new ShopUserProFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens FragmentContentActivity with these fixed extras; request code 11001 is what
     * onActivityResult checks before reloading the list.
     */
    private void openAddProduct() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 4);
        bundle.putBoolean("intent_extra", true);
        bundle.putSerializable("intent_data", FinaleValue.ProType.FUND);
        bundle.putBoolean("intent_extra1",false);
        bundle.putBoolean("intent_extra2",true);
        ActivityNavigator.startFragmentActivityForResult(this, FragmentContentActivity.class, bundle, 11001);
    }


    @Override
    public void initView(Bundle savedInstanceState, View viewRoot) {
        super.initView(savedInstanceState, viewRoot);

        // 设置 Grid 布局
        final StaggeredGridLayoutManager layoutManager;
        layoutManager = new StaggeredGridLayoutManager(2, LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Offsets items by column: span index 0 gets an 8dp left inset and the other column a -2dp
        // left inset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                if (params.getSpanIndex() == 0) {
                    outRect.left = ScreenUtils2.dpToPx(8.0F);
                } else {
                    outRect.left = ScreenUtils2.dpToPx(-2.0F);
                }
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current pageIndex, which the previous response already
                // advanced.
                loadProducts(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list and sets load-more again
                // from the first page's size.
                pageIndex = 1;
                loadProducts(false);
            }
        });

        // 设置 empty view
        adapter = new ProListAdapter2(activity);
        // The empty type is set before getEmptyView because the button is looked up inside that
        // empty view by R.id.tv_but.
        adapter.setEmptyType(EmptyType.NO_SHOP_PRODUCT);
        TextView buton = (TextView) adapter.getEmptyView().findViewById(R.id.tv_but);
        buton.setText("去添加产品");
        buton.setGravity(Gravity.CENTER);
        buton.setVisibility(View.VISIBLE);
        buton.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
        buton.setWidth(ScreenUtils2.dpToPx(120.0F));
        buton.setHeight(ScreenUtils2.dpToPx(36.0F));
        buton.setBackgroundResource(R.drawable.shape_round_blue);
        buton.setOnClickListener(this::onEmptyButtonClick);
        adapter.setFootClickListener(this::onAddButtonClick);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onProductItemClick);

        // The first load shows the loading dialog and runs last, after the adapter and refresh
        // listener exist.
        loadProducts(true);
    }


    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-product request triggers a reload from page 1.
        if (requestCode == 11001 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            loadProducts(false);
        }
    }

}
