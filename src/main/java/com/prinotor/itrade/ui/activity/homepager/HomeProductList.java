/*
 * Shows the user's favorited products in one list that is reloaded every time the screen resumes.
 * onCreate records a visit statistic and builds the list and the add button; onResume then calls
 * getNetData, which fetches up to 100 entries of page 1 in a single request with no paging. A
 * non-empty result fills the adapter and hides linear_hide, while an empty one clears the adapter
 * and shows linear_hide instead. The add button opens FragmentContentActivity.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.valvivo.itradeent.home.ProLibAdapter;
import com.valvivo.itradeent.product.FragmentContentActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.annotation.NonNull;

import app.api.ApiService;


import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.common.ActivityNavigator;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import tracking.ClickTracker;

import app.util.ScreenUtils2;

@Route(path = "/app/HomeProductList")
public class HomeProductList extends ToolbarActivity {

    private Button but_promptly_add;
    private ProLibAdapter mAdapter;
    /**
     * Shown only when the favorites list comes back empty, hidden otherwise.
     */
    private LinearLayout linear_hide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("collect_product_list:init:visit", null);
        initView();
    }

    /**
     * Reloading on every resume, not only in onCreate, picks up changes made while another screen
     * was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNetData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_homeproductlist;
    }

    private void initView() {
        setTitle("产品自选");
        but_promptly_add = findViewById(R.id.but_promptly_add);
        linear_hide = findViewById(R.id.linear_hide);

        RecyclerView mRecyView = findViewById(R.id.id_recyView);
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ProLibAdapter(this, true);
        // 设置item动画
        mRecyView.setItemAnimator(new DefaultItemAnimator());
        mRecyView.setAdapter(mAdapter);
        mAdapter.setEmptyType(EmptyType.NO_COLLECT);
        mRecyView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item, the first included, gets an 8dp top offset.
                outRect.top = ScreenUtils2.dpToPx(8.0F);
            }
        });

        but_promptly_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Both extras are passed as 0; activity is the base class's reference to this
                // screen.
                Bundle bundle = new Bundle();
                bundle.putInt("intent_type", 0);
                bundle.putInt("intent_data", 0);
                ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);
        }});
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        // Requests page 1 with page size 100; this screen has no load-more.
        enqueueCall(RetrofitClient.create(ApiService.class).getFavorProductList(1, 100), new ToastCallback<HomeHotLIst<List<TradiongListBean>>>() {
            @Override
            public void onBefore() {
                // The loading dialog appears before each request, so on every resume, and is
                // dismissed in onAfter.
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(HomeHotLIst<List<TradiongListBean>> response) {
                super.onResponse(response);
                // A null response leaves both the list and linear_hide as they were.
                if (response != null) {
                    List<TradiongListBean> tradiongListBeans= response.getList();
                    if (tradiongListBeans.size()!=0){
                        linear_hide.setVisibility(View.GONE);
                        // Results replace the current adapter data, since page 1 is reloaded on
                        // every resume.
                        mAdapter.setNewData(tradiongListBeans );
                    }else {
                        // A new empty list, not addData, so items from an earlier resume are
                        // cleared.
                        mAdapter.setNewData(new ArrayList<>() );
                        linear_hide.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

}
