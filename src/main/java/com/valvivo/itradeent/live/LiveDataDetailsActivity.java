/*
 * Shows statistics for one live activity whose id arrives as the "intent_data" extra: four
 * overview figures, a two-line chart and a paged audience list. onCreate sets up the list with
 * init, then starts two separate requests. getData fills the figures and chart; getDataList loads
 * audience pages of 20, driven by the adapter's own load-more. Each audience row can expand to
 * show a nested list of subordinate tracks. checkItemPosition holds the one expanded row, and
 * convert compares it with each row's position. A phone icon opens a contact dialog only when that
 * user has a phone.
 */
package com.valvivo.itradeent.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.common.DialogHelper;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbemex.view.ChartView;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveData;
import com.prinotor.itrade.api.bean.jsonbean.ActLiveUser;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.chart.ChartSeries;

public class LiveDataDetailsActivity extends ToolbarActivity {

    @BindView(R.id.tv_live1)
    public TextView tv_live1;
    @BindView(R.id.tv_live2)
    public TextView tv_live2;
    @BindView(R.id.tv_live3)
    public TextView tv_live3;
    @BindView(R.id.tv_live4)
    public TextView tv_live4;
    @BindView(R.id.ll_live_status)
    public LinearLayout ll_live_status;
    @BindView(R.id.ll_statistics)
    public LinearLayout ll_statistics;
    @BindView(R.id.ll_top_tab)
    public LinearLayout ll_top_tab;
    @BindView(R.id.reclcy)
    public RecyclerView reclcy;
    @BindView(R.id.chartView)
    public ChartView chartView;

    //初始化当前点击的条目为-1
    private int checkItemPosition = -1;

    /**
     * Read from the intent in onCreate and sent with both requests.
     */
    public String actId;

    /**
     * Next audience page to request. Page 1 also shows the loading dialog and replaces the list
     * rather than appending.
     */
    private int page = 1;

    public AudienceAdapter audienceAdapter;

    @Override
    public int getLayout() {
        return R.layout.module_activity_live_data_details;
    }

    /**
     * Called by the adapter's load-more listener. getDataList reads page, which the previous
     * response has already advanced.
     */
    private void loadNextPage() {
        getDataList();
    }

    /**
     * Two child views arrive here, the phone icon and ll_unde_line, both registered in convert.
     * The phone icon acts only when the row has a phone. Any other click toggles expansion, but
     * only if the track count is non-empty and not "0". Example: with nothing open, tapping row 3
     * sets 3; tapping it again sets -1; tapping row 5 while 3 is open moves the expansion to 5, so
     * at most one row is open.
     */
    private void onAudienceChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActLiveUser item = (ActLiveUser) this.audienceAdapter.getItem(position);
        if (view.getId() == R.id.iv_call_phone) {
            if (!TextUtils.isEmpty(item.getPhone())) {
                DialogHelper.showLiveUserContact(this.activity, item);
            }
        } else if (!TextUtils.isEmpty(item.getTrack_count()) && !item.getTrack_count().equals("0")) {
            if (this.checkItemPosition != position) {
                this.checkItemPosition = position;
            } else {
                this.checkItemPosition = -1;
            }
            // A full redraw is needed so the row that was open also collapses, not just the tapped
            // one.
            this.audienceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One request fills both the chart and the four overview figures, but only when the response's
     * show flag is set.
     */
    private void getData() {
        enqueueCall(RetrofitClient.create(ApiService.class).getLiveData(actId),new ToastCallback<ActLiveData>() {

            @Override
            public void onResponse(ActLiveData result) {
                super.onResponse(result);
                ActLiveData.TimeData series_data = result.getSeries_data();
                // When the flag is false, the chart and figures keep whatever they held and
                // ll_top_tab is hidden.
                if (result.isIs_show_chart_and_overview()) {
                    LiveDataDetailsActivity.this.setChartData(series_data);

                    LiveDataDetailsActivity.this.tv_live1.setText(result.getDuration());
                    LiveDataDetailsActivity.this.tv_live2.setText(result.getViewers());
                    LiveDataDetailsActivity.this.tv_live3.setText(result.getBarrage_count());
                    LiveDataDetailsActivity.this.tv_live4.setText(result.getShare_count());

                    LiveDataDetailsActivity.this.ll_top_tab.setVisibility(View.VISIBLE);
                } else {
                    LiveDataDetailsActivity.this.ll_top_tab.setVisibility(View.GONE);
                }
            }

        });
    }

    private void getDataList(){

        // Only the first page shows the loading dialog, but onAfter calls hide for every page.
        if (this.page == 1) {
            showLoding("");
        }

        enqueueCall(RetrofitClient.create(ApiService.class).getLiveViewList(this.actId,this.page,20),new ToastCallback<HomeHotLIst<List<ActLiveUser>>>(){

            @Override
            public void onResponse(HomeHotLIst<List<ActLiveUser>> result) {
                super.onResponse(result);
                List<ActLiveUser> dataList = result.getList();
                // init runs before the first request in onCreate, so this check only matters if
                // the adapter were never created.
                if (LiveDataDetailsActivity.this.audienceAdapter != null) {
                    if (LiveDataDetailsActivity.this.page == 1) {
                        LiveDataDetailsActivity.this.audienceAdapter.setNewData(dataList);
                    } else {
                        LiveDataDetailsActivity.this.audienceAdapter.addData(dataList);
                    }
                    // The last page turns off the adapter's load-more; any other page advances
                    // page and turns it back on.
                    if (result.isIs_last_page()) {
                        LiveDataDetailsActivity.this.audienceAdapter.setEnableLoadMore(false);
                    } else {
                        LiveDataDetailsActivity.this.page = LiveDataDetailsActivity.this.page + 1;
                        LiveDataDetailsActivity.this.audienceAdapter.setEnableLoadMore(true);
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                LiveDataDetailsActivity.this.hide();
                if (LiveDataDetailsActivity.this.audienceAdapter != null) {
                    // Ends the adapter's current load-more state, so a later scroll to the bottom
                    // can trigger the next page.
                    LiveDataDetailsActivity.this.audienceAdapter.loadMoreComplete();
                }
            }
        });

    }

    private void init() {
        this.reclcy.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        this.audienceAdapter = new AudienceAdapter(this.activity);
        this.reclcy.setAdapter(this.audienceAdapter);
        // The adapter is bound to reclcy before the load-more listener is attached to the same
        // view.
        this.audienceAdapter.bindToRecyclerView(this.reclcy);
        this.audienceAdapter.setOnLoadMoreListener(()->loadNextPage(), this.reclcy);
        this.audienceAdapter.setOnItemChildClickListener((adapter, view, position) -> onAudienceChildClick(adapter, view, position));
    }

    /**
     * Draws only when all three lists are non-null and non-empty; otherwise the chart is left as
     * it was. Example: if the online list is empty, nothing is drawn even when cumulative counts
     * exist. The cumulative series is blue, the online series orange, and time_list supplies the x
     * labels. The lists are not checked for equal length.
     */
    private void setChartData(ActLiveData.TimeData timeData) {
        if (timeData != null) {
            ArrayList<ChartSeries> lineDatas = new ArrayList<>();
            ArrayList<String> cumulative_count_list = timeData.getCumulative_count_list();
            ArrayList<String> online_count_list = timeData.getOnline_count_list();
            ArrayList<String> time_list = timeData.getTime_list();
            if (cumulative_count_list != null && cumulative_count_list.size() > 0 && online_count_list != null && online_count_list.size() > 0 && time_list != null && time_list.size() > 0) {
                ChartSeries lineData = new ChartSeries("累计观众", timeData.getCumulative_count_list());
                ChartSeries lineData1 = new ChartSeries("实时观众",  timeData.getOnline_count_list());

                lineDatas.add(lineData.setColor(Color.parseColor("#1472FF")));
                lineDatas.add(lineData1.setColor(Color.parseColor("#FA8500")));

                this.chartView.setData(lineDatas, timeData.getTime_list());
            }
        }
    }

    /**
     * An inner class, so convert can read checkItemPosition and the activity directly.
     */
    public class AudienceAdapter extends BaseAdapter<ActLiveUser> {

        public AudienceAdapter(Context context) {
            super(context, R.layout.module_reclcy_audience_item, new ArrayList());
        }

        /**
         * Handles phone clicks in a nested list. The item is taken from the nested adapter, and
         * the dialog opens only if that person has a phone.
         */
        private void callAudience(BaseAdapter baseAdapter, BaseQuickAdapter adapter, View view, int position) {
            ActLiveUser item = (ActLiveUser) baseAdapter.getItem(position);
            if (!TextUtils.isEmpty(item.getPhone())) {
                DialogHelper.showLiveUserContact(LiveDataDetailsActivity.this.activity, item);
            }
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ActLiveUser item) {
            ImageView imageView = helper.getView(R.id.iv_head);
            RequestOptions options = GlideOptions.circleOptions().placeholder(R.mipmap.ic_remember_default).error(R.mipmap.ic_remember_default);
            Glide.with(LiveDataDetailsActivity.this.activity).load(item.getAvatar()).apply(options).into(imageView);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_time, item.getDuration());
            helper.setText(R.id.tv_number, item.getTrack_count());
            helper.setText(R.id.tv_bullet_chat, item.getBarrage_count());
            if (TextUtils.isEmpty(item.getPhone())) {
                helper.setImageResource(R.id.iv_call_phone, R.mipmap.ic_live_phone2);
            } else {
                helper.setImageResource(R.id.iv_call_phone, R.mipmap.ic_live_phone);
            }

            // Both child views are registered on every bind. The phone click is routed even when
            // the row has no phone, and then onAudienceChildClick does nothing.
            helper.addOnClickListener(R.id.iv_call_phone);
            helper.addOnClickListener(R.id.ll_unde_line);

            LinearLayout llHideLayout = helper.getView(R.id.ll_hide_layout);

            final TextView tv_number = helper.getView(R.id.tv_number);

            // The expanded row shows the hidden layout and the up icon; every other row is
            // collapsed with the down icon, so recycled views never keep a stale expansion.
            if (LiveDataDetailsActivity.this.checkItemPosition == helper.getAdapterPosition()) {
                //选中
                llHideLayout.setVisibility(View.VISIBLE);

                tv_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_live_audience_up, 0);
            } else {

                llHideLayout.setVisibility(View.GONE);
                tv_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_live_audience_dow, 0);
            }

            // Each bind gives the nested list a new layout manager and a new adapter over the
            // row's subordinate tracks, so a recycled view always shows the current item's tracks.
            RecyclerView mReclcy = helper.getView(R.id.mReclcy);
            mReclcy.setLayoutManager(new LinearLayoutManager(LiveDataDetailsActivity.this.activity, LinearLayoutManager.VERTICAL, false));
            BaseAdapter baseAdapter = new BaseAdapter<ActLiveUser>(LiveDataDetailsActivity .this.activity, R.layout.module_reclcy_live_details_item,item.getSubordinate_tracks(), false, false) {
                @Override
                public void convert(@NonNull BaseViewHolder latoutHelper, ActLiveUser item) {
                    ImageView imageViewOne = latoutHelper.getView(R.id.iv_head);
                    RequestOptions options = GlideOptions.circleOptions().placeholder(R.mipmap.ic_remember_default).error(R.mipmap.ic_remember_default);
                    Glide.with(LiveDataDetailsActivity.this.activity).load(item.getAvatar()).apply(options).into(imageViewOne);
                    latoutHelper.setText(R.id.tv_name, item.getName());
                    latoutHelper.setText(R.id.tv_phone, item.getPhone());
                    latoutHelper.addOnClickListener(R.id.iv_call_phone);
                    if (TextUtils.isEmpty(item.getPhone())) {
                        latoutHelper.setImageResource(R.id.iv_call_phone, R.mipmap.ic_live_phone2);
                    } else {
                        latoutHelper.setImageResource(R.id.iv_call_phone, R.mipmap.ic_live_phone);
                    }
                }
            };
            mReclcy.setAdapter(baseAdapter);

            // Nested clicks pass the nested adapter on, so the position is looked up in the
            // subordinate list and not in the outer audience list.
            baseAdapter.setOnItemChildClickListener((baseAdapter1, view, position) -> callAudience(baseAdapter, baseAdapter1, view, position));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTitle("直播数据");
        // init must run before getDataList, because the list response fills rows only when
        // audienceAdapter is non-null.
        this.actId = getIntent().getStringExtra("intent_data");
        init();
        getData();

        getDataList();
    }

}
