/*
 * Shows one screen of hot products in a vertical list. On creation it sets a dark status-bar font,
 * records a visit event, builds the list and then requests the product list once. The request
 * sends page 1, page size 10 and tag id "-1". The response list is cut to at most eleven rows
 * before it replaces the adapter data, and a null response clears the list. A loading indicator is
 * shown before the call and hidden after it.
 */
package com.valvivo.itradeent.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.prinotor.itrade.api.bean.jsonbean.TradiongProductBean;
import com.prinotor.itrade.api.bean.postbody.BodyPostProduct;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 热门产品
 */
@Route(path = "/app/HomeHotProduct")
public class HomeHotProduct extends ListActivity {

    /**
     * Created in initView and filled only from the response handler in getDataTradiong, so
     * initView has to run before the request is made.
     */
    private ProLibAdapter mAdapter;
    private int page = 1;

    private void initView() {
        setTitle("热门产品");
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new ProLibAdapter(this,false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyType(EmptyType.DEFAULT);
        // Every row, the first included, gets 8 dp of space above it, and the layout background
        // set above shows through these gaps.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils2.dpToPx(8);
            }
        });
    }

    public void getDataTradiong() {
        BodyPostProduct postProduct = new BodyPostProduct();
        postProduct.setPage_num(page);
        postProduct.setPage_size(10);
        postProduct.setTag_id("-1");
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductList(postProduct), new ToastCallback<TradiongProductBean>() {

            @Override
            public void onResponse(TradiongProductBean object) {
                super.onResponse(object);
                if (object != null) {
                    List<TradiongListBean> list = object.getList();
                    // For 15 items the loop removes indices 14 down to 11 and leaves 11 rows (0 to
                    // 10). A list of exactly 11 passes this check, but the loop removes nothing
                    // because it starts at index 10.
                    if(list.size()>10) {
                        // remove from the end so that every item after index 10 goes
                        for (int i = list.size() - 1; i > 10; i--) {
                            list.remove(i);
                        }
                    }
                    mAdapter.setNewData(list);
                }else{
                    List<TradiongListBean> list = new ArrayList<>();
                    mAdapter.setNewData(list);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        onStatistics("hot_product_list:init:visit",null);
        // initView must come first because the response handler writes into mAdapter.
        initView();
        getDataTradiong();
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
