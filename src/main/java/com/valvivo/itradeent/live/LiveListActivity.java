/*
 * Shows live-stream data records in a pull-to-refresh list, fetched ten per request, and opens
 * LiveDataDetailsActivity with the id of the tapped record. The page field drives paging. Refresh
 * resets it to 1 and reloads with the loader, while load-more fetches whatever page the last
 * response left it at. Each response either replaces or appends to the adapter and turns load-more
 * on or off according to the server's last-page flag.
 */
package com.valvivo.itradeent.live;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveItemData;

import app.api.ApiService;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.glide.GlideOptions;

import app.util.ScreenUtils2;

import app.common.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveListActivity extends ListActivity {

    /**
     * Next page to request, starting at 1. It advances only after a response that is not the last
     * page.
     */
    private int page = 1;
    public LiveListAdapter baseAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("直播数据");
        mSmartRefreshLayout.setBackgroundResource(R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        baseAdapter = new LiveListAdapter(activity);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            openLiveDetails(adapter,view,position);
        });
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response reports that further pages exist.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: keep the current page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }

            // refresh: restart from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(true);
            }
        });
        getData(true);

    }

    private void openLiveDetails(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        // The adapter item at the tapped position supplies the id sent under intent_data.
        mBundle.putString("intent_data", baseAdapter.getItem(position).getId());
        ActivityNavigator.launchActivity(activity, LiveDataDetailsActivity.class,mBundle);
    }

    public class LiveListAdapter extends BaseAdapter<ActLiveItemData> {

        public LiveListAdapter(Context context) {
            super(context, prinotor.com.admini.ittade.R.layout.module_reclcy_live_list_item, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ActLiveItemData data) {
            ImageView imageView = helper.getView(prinotor.com.admini.ittade.R.id.iv_item_image);
            // Corners are rounded by 4 dp converted to pixels. The same image serves as
            // placeholder while loading and as the fallback when loading fails.
            RequestOptions requestOptions = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4.0F))
                    .placeholder(prinotor.com.admini.ittade.R.mipmap.itade_bg_zw_hotspot)
                    .error(prinotor.com.admini.ittade.R.mipmap.itade_bg_zw_hotspot);
            Glide.with(mContext).load(data.getLogo()).apply(requestOptions).into(imageView);
            helper.setText(prinotor.com.admini.ittade.R.id.tv_item_title,data.getName());
            helper.setText(prinotor.com.admini.ittade.R.id.tv_item_time,data.getLive_time_str());
        }
    }


    private void getData(boolean isShowLoad) {
        // Only the initial load and refresh pass true and show the loader; load-more passes false
        // and shows none.
        if (isShowLoad) showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getLiveDataList(page, 10), new ToastCallback<HomeHotLIst<List<ActLiveItemData>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<ActLiveItemData>> data) {
                super.onResponse(data);
                List<ActLiveItemData> list = data.getList();
                boolean last_page = data.isIs_last_page();
                // Page 1 replaces the whole list, so a refresh drops older rows; later pages are
                // appended.
                if (page == 1) baseAdapter.setNewData(list);
                else    baseAdapter.addData(list);
                // Example: page 1 that is not the last sets page to 2 and enables load-more.
                // Loading page 2 appends its rows, and if page 2 is the last, load-more is
                // switched off and page stays 2.
                if (last_page) mSmartRefreshLayout.setEnableLoadMore(false);
                else {
                    ++page;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isShowLoad) hide();
                // Called after every request, whether it was a refresh or a load-more.
                LiveListActivity.this.refreshLoadEnd();
            }

        });

    }
}
