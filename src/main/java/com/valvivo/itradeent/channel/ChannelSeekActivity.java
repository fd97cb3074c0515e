/*
 * Searches channels by keyword and pages the results into channelAdapter, ten rows per request.
 * Typing, closing the search view, pull-to-refresh and any RESULT_OK return all reset page to 1
 * and call getDate. Load-more calls getDate with the current page, which getDate advances only
 * after a page arrives that is not the last. Tapping a claimed row of account type "channel" opens
 * ChannelActivity, and an unclaimed one offers a claim through channelRL. Any other account type
 * opens AddSneakActivity for a result under request code 11000.
 */
package com.valvivo.itradeent.channel;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.links.AppUtils;
import app.util.ScreenUtils2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.Channel;
import com.valvivo.itradeent.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ChannelSeekActivity extends ListActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.tv_cancle)
    public TextView tv_cancle;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public ChannelAdapter channelAdapter;
    /**
     * Search text sent with every list request; getDate compares it with the text captured when a
     * request was sent.
     */
    public String key = "";
    /**
     * Next page to request, starting at 1. It is advanced only after a page is shown, so load-more
     * asks for page 2 once page 1 has arrived.
     */
    public int page = 1;

    /**
     * Claims the channel at the given adapter position on the server, showing a loading indicator
     * that onAfter hides. On success it flags that Channel object as claimed and redraws the list,
     * so the next tap on the row opens it instead of prompting again.
     */
    private void channelRL(int position) {
        Channel channel = channelAdapter.getData().get(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("channel_id", channel.getChannel_id());
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getAdvisorUpdateClaim(map), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(Object data) {
                super.onResponse(data);
                channel.setIs_claimed(true);
                channelAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests page `page` of matching channels, 10 per page, with all five remaining filters set
     * to "all". Key and page are captured at send time for the check below.
     */
    private void getDate() {
        final String reqKey = key;
        final int reqPage = page;
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getMyChannelList(key, page, 10, "all", "all", "all", "all", "all"), new ToastCallback<HomeHotLIst<List<Channel>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<Channel>> data) {
                super.onResponse(data);
                // A response for a key or page that is no longer current is ignored.
                if (!TextUtils.equals(reqKey, key) || reqPage != page) {
                    return;
                }
                // Page 1 replaces the adapter data and later pages append. For example, key "ab"
                // at page 2 adds rows below page 1, and page becomes 3 unless the reply reports
                // the last page, which turns load-more off instead.
                if(reqPage == 1) {
                    channelAdapter.setNewData(data.getList());
                }else{
                    channelAdapter.addData(data.getList());
                }
                if(!data.isIs_last_page()){
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
            // The spinner is stopped here rather than in onResponse, so it still stops when
            // onResponse returns early for a stale reply.
            @Override
            public void onAfter() {
                super.onAfter();
                AppUtils.stopRefreshOrLoad(mSmartRefreshLayout);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            page = 1;
            getDate();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索渠道");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                finish();
            }
        });
        searchView.setHint("请输入渠道名，手机搜索");
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                key = newText;
                page = 1;
                getDate();
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                key = "";
                page =1;
                getDate();
            }
        });
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDate();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                activity, RecyclerView.VERTICAL, false));
        channelAdapter = new ChannelAdapter(activity);
        mRecyclerView.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Channel channel = channelAdapter.getData().get(position);
                // Requires getAccount_type() to be non-null, since equals is called on it.
                // Channel-type rows open only once claimed.
                if(channel.getAccount_type().equals("channel")) {
                    if (channel.getIs_claimed()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", channel.getChannel_id());
                        if(channel.getAccount_type().equals("channel")){
                            bundle.putInt("intent_extra2",1);
                        }else{
                            bundle.putInt("intent_extra2",2);
                        }

                        ActivityNavigator.launchActivity(activity, ChannelActivity.class, bundle);
                    } else {
                        DialogHelper.init(activity);
                        // The handler's onStart claims the tapped row by position through
                        // channelRL; onStop is empty.
                        DialogHelper.alert("渠道未认领，请先认领", new ActionHandler() {
                            @Override
                            public void onStart() {
                                channelRL(position);
                            }

                            @Override
                            public void onStop() {
                            }
                        }).setButtons("认领", "", "").show();
                    }
                }else{
                    // Other account types open AddSneakActivity with the channel id under request
                    // code 11000, and onActivityResult reloads the list on RESULT_OK.
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", channel.getChannel_id());
                    ActivityNavigator.startActivityWithRequest(activity, AddSneakActivity.class,bundle,11000);
                }
            }
        });
        // Gives the item whose adapter item id is 0 a 2 dp top offset and every other item 1 dp.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildItemId(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(2);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(1);
                }
            }
        });
        // First load: key is empty and page is 1, so the first page of all channels is fetched.
        getDate();
    }
    @Override
    public int getHeadLayout() {
        return R.layout.activity_plan_search;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
