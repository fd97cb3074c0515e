/*
 * Shows an advisor's share statistics in a list header and a paged list of visitor records grouped
 * by date, each record opening the client's detail screen when tapped. onCreate builds the
 * adapter, header and refresh listener and then calls getDate(true) for the first load. getDate
 * sends two requests each time: one fills the three header counters, the other returns one page of
 * date groups. Those groups are flattened into a single list that either replaces or extends the
 * adapter data. The shared page_num field carries the next page between pull-to-refresh, load-more
 * and the response handler.
 */
package com.valvivo.itradeent.clues;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.History;
import com.valvivo.itradeent.bean.StatisticsBean;
import com.valvivo.itradeent.bean.VisitHistory;
import com.valvivo.itradeent.clientmy.ClientDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 线索Main Activity
 */
@Deprecated
public class CluesHomeActivity extends ListActivity {
    /**
     * Holds the flattened records; onCreate assigns it, and both convert and the click handler
     * read back its data list.
     */
    public BaseAdapter<VisitHistory> baseAdapter;
    private TextView tv_today_share;
    private TextView tv_today_visitors;
    private TextView tv_sum_visitors;
    /**
     * The next page to request; refresh resets it to 1, and a response that is not the last page
     * advances it.
     */
    public int page_num = 1;

    /**
     * Shared by the header views and the empty view, so the teach button on either one opens the
     * same screen.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            int id = v.getId();
            if (id == R.id.btn_teach) {
                ActivityNavigator.launchClass(activity, CluesTeachActivity.class);
            } else if (id == R.id.tv_all_clues) {
                ActivityNavigator.launchClass(activity, CluesUserActivity.class);
            } else if (id == R.id.tv_look_all) {
                ActivityNavigator.launchClass(activity, CluesSumActivity.class);
            }
        }
    };

    /**
     * With show true, a loading dialog covers the first load; with false, the refresh layout's own
     * animation is ended instead. The statistics request goes out on every call, so loading more
     * pages also refreshes the header counters.
     */
    private void getDate(boolean show) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorShareStatistics(),
                new ToastCallback<StatisticsBean>() {
                    @Override
                    public void onResponse(StatisticsBean response) {
                        super.onResponse(response);
                        tv_today_share.setText(String.valueOf(response.getToday_share_count()));
                        tv_today_visitors.setText(String.valueOf(response.getToday_uv()));
                        tv_sum_visitors.setText(String.valueOf(response.getTotal_uv()));
                    }
                });
        if (show) showLoding("");
        // Asks for page page_num with a second argument of 10; the response is a list of date
        // groups, and each group holds its own records.
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorShareVisitHistory(page_num, 10), new ToastCallback<HomeHotLIst<ArrayList<History>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<History>> response) {
                super.onResponse(response);
                ArrayList<History> list = response.getList();
                ArrayList<VisitHistory> visitHistories = new ArrayList<>();
                // Stamps each record with its group's date before flattening, because convert
                // decides where date headings go by comparing the dates of neighbouring records.
                for (History history : list) {
                    List<VisitHistory> list1 = history.getList();
                    for (VisitHistory visitHistory : list1) {
                        visitHistory.setDate(history.getDate());
                    }
                    visitHistories.addAll(list1);
                }
                // Page 1 replaces the data, so a pull-to-refresh drops the old rows; any later
                // page appends to them.
                if (page_num == 1) {
                    baseAdapter.setNewData(visitHistories);
                } else {
                    baseAdapter.addData(visitHistories);
                }
                // page_num only advances when more pages exist, so each load-more asks for the
                // page after the last one received.
                if (response.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    page_num++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (show) {
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("访问记录");
        onStatistics("access_track_record_page:init:visit", "");
        mSmartRefreshLayout.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        (baseAdapter = new BaseAdapter<VisitHistory>(activity, R.layout.item_clues_visitrors_record, new ArrayList<>()) {

            @Override
            public int getEmptyId() {
                return R.layout.layout_clues_empty;
            }

            @Override
            public void convert(BaseViewHolder holder, VisitHistory history) {
                int pos = holder.getAdapterPosition();
                // Position 0 is the header, so position 1 is the first data item
                if (pos == 1) {
                    holder.setText(R.id.tv_item_day, history.getDate());
                    holder.setGone(R.id.tv_item_day, true);
                    holder.setGone(R.id.view_item_line, false);
                } else if (TextUtils.isEmpty(history.getDate())) {
                    holder.setGone(R.id.tv_item_day, false);
                    holder.setGone(R.id.view_item_line, true);
                }
                else {
                    // pos - 2 is the data index of the record above this one; at position 3 it
                    // reads item 1, while this record is item 2.
                    VisitHistory visitHistory = getData().get(pos - 2);
                    String date = history.getDate();
                    // With BaseQuickAdapter's setGone, true means visible and false means gone. A
                    // heading therefore appears only where the date changes from the row above,
                    // and matching dates get a divider line instead.
                    if (TextUtils.equals(visitHistory.getDate(), date)) {
                        holder.setGone(R.id.tv_item_day, false);
                        holder.setGone(R.id.view_item_line, true);
                    } else {
                        holder.setText(R.id.tv_item_day, history.getDate());
                        holder.setGone(R.id.tv_item_day, true);
                        holder.setGone(R.id.view_item_line, false);
                    }
                }
                // Both the hot marker and the tag are shown only for records flagged as new.
                holder.setGone(R.id.tv_item_hot, history.isIs_new());
                holder.setGone(R.id.tv_item_tag, history.isIs_new());
                ImageView ivItemHead = holder.getView(R.id.iv_item_head);
                Glide.with(activity).load(history.getAvatar_url()).apply(GlideOptions.circleOptions()).into(ivItemHead);
                holder.setText(R.id.tv_item_title, history.getName());
                holder.setText(R.id.tv_item_time, history.getLatest_visit_time());
                TextView tvItemContent = holder.getView(R.id.tv_item_content);
                int colorRGB = Color.parseColor("#969696");
                int colorTabRGB = Color.parseColor("#FFAD26");
                // Builds a two-line summary in which labels use the grey colour and values use the
                // orange one; the second line has no colour spans.
                new SpanTextBuilder().appendColor("访问次数：", colorRGB)
                        .appendColor(history.getVisit_count() + "次", colorTabRGB)
                        .appendColor("      访问时长：", colorRGB).appendColor(history.getVisit_time(), colorTabRGB)
                        .append("\n最后访问：" + history.getLatest_visit_type() + history.getLatest_visit_detail())
                        .applyTo(tvItemContent);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The click position is used directly as the index into the data list, and the
                // user id and wx id are passed on under the intent_data and intent_extra keys.
                VisitHistory visitHistory = baseAdapter.getData().get(position);
                bundle.putString("intent_data", visitHistory.getUser_id());
                bundle.putString("intent_extra", visitHistory.getWx_id());
                ActivityNavigator.launchActivity(activity, ClientDetailsActivity.class, bundle);
            }
        });
        // Lets the header stay visible while the empty view is showing, so the statistics remain
        // on screen when there are no records.
        baseAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(baseAdapter);
        // Looks up the teach button inside the empty layout that the adapter built from
        // getEmptyId.
        baseAdapter.getEmptyView().findViewById(R.id.btn_teach).setOnClickListener(onClickListener);
        View headView = getLayoutInflater().inflate(R.layout.layout_clues_home_head, recyclerView, false);
        Button btnTeach = headView.findViewById(R.id.btn_teach);
        btnTeach.setOnClickListener(onClickListener);
        ImageButton imageButton = headView.findViewById(R.id.btn_problem);
        tv_today_share = headView.findViewById(R.id.tv_today_share);
        tv_today_visitors = headView.findViewById(R.id.tv_today_visitors);
        tv_sum_visitors = headView.findViewById(R.id.tv_sum_visitors);
        // Opens the full clue list and the summary screen from the header.
        headView.findViewById(R.id.tv_all_clues).setOnClickListener(onClickListener);
        headView.findViewById(R.id.tv_look_all).setOnClickListener(onClickListener);
        baseAdapter.addHeaderView(headView);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page_num before the fetch is what makes the response replace the data
                // instead of appending to it.
                page_num = 1;
                getDate(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Relies on page_num having already been advanced by the previous non-final
                // response.
                getDate(false);
            }
        });
        // The first load shows the blocking loading dialog, unlike refresh and load-more.
        getDate(true);
    }
}
