/*
 * Shows a paged list of visit records for a client or lead in one of two modes, chosen by the
 * integer that newInstance stores under "intent_type". In the bottom-button mode, the query comes
 * from a map in the host activity's intent. loadVisitHistory loads pages of 20, and a bottom
 * button opens the client details. In the other mode, ids from intent extras fill params, a header
 * with a visit-trend line chart and a "more" footer are added, and loadClientVisits loads pages of
 * 10. Both loaders flatten date groups into one list and share pageNum and the adapter, and the
 * row binder compares neighbouring dates to place day labels.
 */
package com.valvivo.itradeent.clientmy;

import com.github.mikephil.charting.utils.Utils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.ClientDetailsVisittrend;
import com.valvivo.itradeent.bean.CluesUser;
import com.valvivo.itradeent.bean.HistoryUser;
import com.valvivo.itradeent.clues.CluesTeachActivity;

import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.SpanTextBuilder;
import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.core.content.ContextCompat;

public class AccessFragment extends ListFragment {

    /**
     * Value of the "intent_type" argument that selects the bottom-button, full-history mode. Any
     * other value selects the header-and-chart mode.
     */
    public static int bottomBtnType = 1;
    /**
     * Mode used by getFootLayout when the arguments hold no "intent_type".
     */
    public static int defaultType = 0;
    public BaseAdapter<CluesUser> adapter;
    /**
     * Assigned only in getFootLayout. initView and the refresh listener read it to choose the
     * loader.
     */
    public int type = 0;
    /**
     * Query values shared by every loader and navigation method. In bottom-button mode, initView
     * replaces it with the intent's map.
     */
    public HashMap<String, String> params = new HashMap();

    /**
     * Server keys for the trend period. The order must match the two items built in
     * showPeriodDialog, because the dialog's selected position indexes this array.
     */
    private String[] periodKeys = {"near_7_days", "near_30_days"};
    /**
     * Starts at 1, so the first trend request asks for "near_30_days".
     */
    private int periodIndex = 1;
    /**
     * Server keys for the trend statistic. onUnitChanged maps the three radio buttons to indexes
     * 0, 1 and 2 of this array.
     */
    private String[] visitTypeKeys = {"visit_count", "visit_duration", "visit_distribution"};
    private int visitTypeIndex = 0;

    public LineChart lineChart;
    public TextView explainText;
    public ImageView explainImage;

    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-to-refresh, and advances only
     * after a response that is not the last page.
     */
    private int pageNum = 1;

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        // Reads the mode before the foot layout is chosen, so only the bottom-button mode gets the
        // bottom button layout.
        type = getArguments().getInt("intent_type", defaultType);
        if (bottomBtnType == type) {
            return R.layout.include_bottom_btn1;
        }
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        adapter = new BaseAdapter<CluesUser>(activity, R.layout.item_client_access, new ArrayList<>()) {
            @Override
            public int getEmptyId() {
                return R.layout.layout_clues_empty;
            }

            @Override
            public void convert(BaseViewHolder holder, CluesUser item) {
                // The row position is looked up in the data list. Because List.indexOf returns the
                // first equal element, equal items get the first one's index.
                int pos = getData().indexOf(item);
                // With this adapter library, passing true shows the view, so the title appears
                // only above the first row.
                holder.setGone(R.id.tv_item_title, pos == 0);
                if (pos == 0) {
                    // The first row always shows its day label and hides the separator line.
                    holder.setGone(R.id.tv_item_day, true).setText(R.id.tv_item_day, item.getDate());
                    holder.setGone(R.id.view_item_line, false);
                } else {
                    // Rows without a date never get a day label and show the separator instead.
                    if (TextUtils.isEmpty(item.getDate())) {
                        holder.setGone(R.id.tv_item_day, false);
                        holder.setGone(R.id.view_item_line, true);
                    } else {
                        //上一条数据与当前数据不是同一天时，需要显示当前数据的时间
                        CluesUser user = getData().get(pos - 1);
                        // Example: dates A, A, B give a label on row 0, a separator on row 1, and
                        // a label B on row 2.
                        if (item.getDate().equals(user.getDate())) {
                            holder.setGone(R.id.tv_item_day, false);
                            holder.setGone(R.id.view_item_line, true);
                        } else {
                            holder.setGone(R.id.tv_item_day, true);
                            holder.setText(R.id.tv_item_day, item.getDate());
                            holder.setGone(R.id.view_item_line, false);
                        }
                    }
                }
                //时间
                holder.setText(R.id.tv_item_time, item.getVisit_time());
                //查看了你分享的标题
                TextView tv_item_content = holder.getView(R.id.tv_item_content);
                // Builds "viewed your shared", then the source type in a highlight colour, then
                // the source detail.
                new SpanTextBuilder()
                        .append("查看了你分享的")
                        .appendColor(item.getLatest_visit_source_type(), getResources().getColor(R.color.color_32))
                        .append(item.getLatest_visit_source_detail())
                        .applyTo(tv_item_content);
                //访问时长

                TextView timeLong = holder.getView(R.id.tv_item_time_long);
                new SpanTextBuilder()
                        .append("访问时长:")
                        .appendColor(item.getVisit_time_str(), getResources().getColor(R.color.mainBlue))
                        .applyTo(timeLong);
            }

        };
        recyclerView.setAdapter(adapter);
        // Sets an empty list at once so the empty layout exists before its teach button is looked
        // up on the next line.
        adapter.setNewData(new ArrayList<>());
        adapter.getEmptyView().findViewById(R.id.btn_teach).setOnClickListener(this::openTeachPage);
        //历史转跳
        if (type == bottomBtnType) {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            ViewGroup.LayoutParams layoutParams = refreshLayout.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = ScreenUtils2.dpToPx(49);

            Button fview = findView(R.id.btn_bottom);
            HashMap<String, String> maps = (HashMap<String, String>) activity.getIntent().getSerializableExtra("intent_data");
            // The tracking event is sent only when the intent map has a "data_type" key.
            if (maps.containsKey("data_type")) {
                trackEventWithParams("access_item_track_record_list:init:visit", maps.get("data_id"), maps.get("product_type"));
            }
            params = maps;

            // The first load passes true, so a loading dialog is shown instead of the refresh
            // spinner.
            loadVisitHistory(true);
            String track_type = params.get("track_type");
            // A track_type of "track" selects the lead wording for the button text. Any other
            // value, including null, selects the client wording.
            String title = "查看该" + ("track".equals(track_type) ? "线索" : "客户") + "所有访问记录";
            fview.setText(title);
            fview.setOnClickListener(this::openClientDetails);
        } else {
            //header
            initHeaderViews();
            Intent intent = activity.getIntent();
            String user_id = intent.getStringExtra("intent_data");
            String wx_id = intent.getStringExtra("intent_extra");
            String wx_info_id = intent.getStringExtra("intent_extra3");
            params.put("user_id", user_id);
            // An empty or missing wx_id is sent as "0".
            params.put("wx_id", TextUtils.isEmpty(wx_id) ? "0" : wx_id);
            params.put("wx_info_id", wx_info_id);


            loadClientVisits(true);
            loadVisitTrend(true);

            // In this mode the next page loads only on an explicit pull-up, not automatically near
            // the end of the list.
            refreshLayout.setEnableAutoLoadMore(false);
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (type == bottomBtnType) {
                    loadVisitHistory(false);
                } else {
                    loadClientVisits(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the loader replace the list instead of appending to
                // it.
                pageNum = 1;
                if (type == bottomBtnType) {
                    loadVisitHistory(false);
                } else {
                    loadClientVisits(false);
                }
            }
        });
    }

    /**
     * 获取线索或客户的浏览数据
     * user_id 用户ID
     * wx_id 线索ID
     * page_num 页码
     * page_size 每页条数
     */
    public void loadClientVisits(boolean showLoading) {
        // When showLoading is false the call came from refresh or load-more, so onAfter closes the
        // refresh spinner instead.
        if (showLoading) showLoading("");
        String user_id = params.get("user_id");
        String wx_id = params.get("wx_id");
        // Requests page pageNum with a page size of 10, using the user_id and wx_id kept in
        // params.
        request(RetrofitClient.getService(ApiService.class).getUserAccessTrack(user_id, wx_id, pageNum, 10), new ToastCallback<ListBean<HistoryUser>>() {
            @Override
            public void onResponse(ListBean<HistoryUser> response) {
                super.onResponse(response);
                List<CluesUser> users = new ArrayList<>();
                for (HistoryUser u : response.getList()) {
                    List<CluesUser> datas = u.getList();
                    for (CluesUser sub : datas) {
                        // Copies the group's date onto every record so the row binder can compare
                        // neighbouring dates.
                        sub.setDate(u.getDate());
                    }
                    users.addAll(datas);
                }
                if (pageNum == 1) {
                    adapter.setNewData(users);
                } else {
                    adapter.addData(users);
                }
                // On the last page, load-more is turned off and pageNum stays put. Otherwise
                // pageNum advances, so the next load-more asks for the following page.
                if (response.getLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    pageNum++;
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (showLoading) {
                    hideLoading();
                } else {
                    finishRefreshOrLoad();
                }
            }
        });

    }

    /**
     * 查看更多
     */
    private void openClientSummary(View view) {
        // Forwards the same three ids under the same extra keys that initView reads in header
        // mode.
        Bundle bundle = new Bundle();
        String user_id = params.get("user_id");
        String wx_id = params.get("wx_id");
        bundle.putString("intent_data", user_id);
        bundle.putString("intent_extra", wx_id);
        bundle.putString("intent_extra3", params.get("wx_info_id"));
        if (activity instanceof ClientDetailsActivity) {
            ClientDetailsActivity detailsActivity = (ClientDetailsActivity) activity;
            // Only when hosted by ClientDetailsActivity does the summary screen get "track" or
            // "user" under "intent_extra1".
            bundle.putString("intent_extra1", detailsActivity.isIs_track() ? "track" : "user");
        }
        ActivityNavigator.launchActivity(activity, ClientSumActivity.class, bundle);
    }


    private void loadVisitHistory(boolean showLoading) {
        if (showLoading) showLoading("");
        // Builds a field map for the request. "data_type" from the intent is sent as "visit_type",
        // and the page size is 20.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("wx_id", params.get("wx_id"));
        maps.put("data_id", params.get("data_id"));
        maps.put("visit_type", params.get("data_type"));
        maps.put("page_num", pageNum);
        maps.put("page_size", 20);
        // product_type is sent only when the intent map has it.
        if (params.containsKey("product_type"))
            maps.put("product_type", params.get("product_type"));
        request(RetrofitClient.getService(ApiService.class).getModuleUserVisitDetailList(maps), new ToastCallback<HomeHotLIst<ArrayList<HistoryUser>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<HistoryUser>> response) {
                super.onResponse(response);
                List<CluesUser> newDatas = new ArrayList<>();
                for (HistoryUser u : response.getList()) {
                    List<CluesUser> datas = u.getList();
                    for (CluesUser sub : datas) {
                        sub.setDate(u.getDate());
                    }
                    newDatas.addAll(datas);
                }
                if (pageNum == 1) {
                    adapter.setNewData(newDatas);
                } else {
                    adapter.addData(newDatas);
                }
                // Same paging rule as loadClientVisits, but this response type reports the last
                // page through isIs_last_page.
                if (response.isIs_last_page()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    pageNum++;
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (showLoading) {
                    hideLoading();
                } else {
                    finishRefreshOrLoad();
                }
            }
        });
    }


    private void initHeaderViews() {
        // The header holds the explanation toggle, the period selector, the statistic radio group
        // and the line chart.
        View view = View.inflate(activity, R.layout.activity_item_clietn, null);
        adapter.setHeaderView(view);

        final View footView = View.inflate(activity, R.layout.layout_foot_text2, null);
        explainImage = view.findViewById(R.id.img_visit_explain);
        explainText = view.findViewById(R.id.tv_explain);
        TextView summaryView = footView.findViewById(R.id.foot_text);
        // The footer's "more" text gets a down-arrow drawable on its left and opens the summary
        // screen on tap.
        summaryView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_clues_arrow_down, 0, 0, 0);
        summaryView.setText("查看更多");
        explainText.setOnClickListener(this::toggleExplain);
        footView.setOnClickListener(this::openClientSummary);
        adapter.addFooterView(footView);
        //曲线图start
        TextView tv_sort = view.findViewById(R.id.tv_sort);
        RadioGroup rg_line = view.findViewById(R.id.rg_line);
        TextView tv_clues_dw = view.findViewById(R.id.tv_clues_dw);
        tv_sort.setOnClickListener(v -> showPeriodDialog(tv_sort, v));
        rg_line.setOnCheckedChangeListener((group, checkedId) -> onUnitChanged(tv_clues_dw, group, checkedId));
        lineChart = view.findViewById(R.id.chart_line);
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.setDrawGridBackground(false);
        lineChart.setBackgroundColor(Color.WHITE);             //设置背景色
        lineChart.getDescription().setEnabled(false);
        // Zooming is off on both axes while touch and drag stay on, so points can still be
        // highlighted by touch.
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        //X轴样式
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // With granularity enabled, the X axis does not place more than one label per index.
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis yAxis = lineChart.getAxisLeft();
        // The Y axis starts at 0. Its maximum is set per response in updateChart.
        yAxis.setAxisMinimum(0.0f);
        yAxis.setDrawAxisLine(false);
        // Three labels fit the maximum that updateChart rounds to a multiple of 3.
        yAxis.setLabelCount(3);
        yAxis.setDrawZeroLine(true);
        //Y轴标签取整显示
        yAxis.setValueFormatter((value, axis) -> (int) value + "  ");
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // The right axis stays but draws no line, labels or grid.
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawGridLines(false);
        //曲线图end
    }

    private void openClientDetails(View view) {
        Bundle bundle = new Bundle();
        String user_id = params.get("user_id");
        String wx_id = params.get("wx_id");
        bundle.putString("intent_data", user_id);
        bundle.putString("intent_extra", wx_id);
        bundle.putString("intent_extra3", params.get("wx_info_id"));
        // Passes the same three ids as openClientSummary, without a mode flag.
        ActivityNavigator.launchActivity(activity, ClientDetailsActivity.class, bundle);
    }

    private void toggleExplain(View view) {
        // Any state other than VISIBLE, including INVISIBLE, switches the image to VISIBLE.
        int visibility = explainImage.getVisibility();
        if (visibility == View.VISIBLE) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        explainImage.setVisibility(visibility);
    }

    /**
     * 打开教学页面
     */
    private void openTeachPage(View view) {
        ActivityNavigator.launchClass(activity, CluesTeachActivity.class);
    }


    /**
     * Stores type under "intent_type", which getFootLayout reads back to choose the mode.
     */
    public static AccessFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        AccessFragment fragment = new AccessFragment();
        bundle.putInt("intent_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示日期筛选弹窗
     */
    private void showPeriodDialog(TextView textView, View anchor) {
        BrandDialog<String> dropDownDialog = new BrandDialog<>(activity);
        List<String> items = new ArrayList<>();
        items.add("近7天");
        items.add("近30天");
        dropDownDialog.setData(items);
        // Preselects the current period so the dialog reflects the last choice.
        dropDownDialog.selectItem(items.get(periodIndex));
        dropDownDialog.setOnItemSelectListener((data, position) -> {
            onPeriodSelected(textView, data, position);
        });
        dropDownDialog.showAsDropDownCentered(textView);
    }

    /**
     * 更新折线图
     */
    private void updateChart(ArrayList<Entry> entries, String[] labels, int maxValue) {
        YAxis yAxis = lineChart.getAxisLeft();
        //Y轴最大值取3的倍数
        if (maxValue % 3 > 0) {
            // Rounds up to a multiple of 3 so the three Y labels land on whole numbers. For
            // example, 7 gives (7/3+1)*3 = 9, while 9 stays 9.
            maxValue = (maxValue / 3 + 1) * 3;
        }
        yAxis.setAxisMaximum(maxValue);
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
        int size = labels.length;
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        // At most 8 X labels are drawn. With 30 days of entries the axis shows 8, and a 7-day
        // range shows 7.
        if (entries.size() > 8) {
            xAxis.setLabelCount(8);
        } else {
            xAxis.setLabelCount(entries.size());
        }
        xAxis.setLabelRotationAngle(-60f);
        // A chart without data or without data sets gets a fresh LineData. Otherwise, the first
        // set is updated in place and every layer is notified so the axes recompute.
        if (lineChart.getData() == null || lineChart.getData().getDataSetCount() <= 0) {
            LineDataSet dataSet = new LineDataSet(entries, null);//左下角此处为图例
            styleLineDataSet(dataSet);
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(dataSet);
            LineData lineData = new LineData(lineDataSets);
            lineChart.setData(lineData);
        } else {
            LineDataSet dataSet = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            dataSet.setValues(entries);
            dataSet.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }
        // animateY replays the Y animation on every update, including period and statistic
        // switches.
        lineChart.animateY(1000);
        lineChart.invalidate();
    }

    /**
     * 统计类型切换时
     */
    private void onUnitChanged(TextView textView, RadioGroup group, int checkedId) {
        // Each radio button sets the unit label and the index into visitTypeKeys, then refetches
        // the trend. An unknown id changes nothing.
        switch (checkedId) {
            case R.id.rb_line1:
                textView.setText("单位：次数");
                visitTypeIndex = 0;
                loadVisitTrend(true);
                break;
            case R.id.rb_line2:
                textView.setText("单位：秒");
                visitTypeIndex = 1;
                loadVisitTrend(true);
                break;
            case R.id.rb_line3:
                textView.setText("单位：次数");
                visitTypeIndex = 2;
                loadVisitTrend(true);
                break;
            default:
                break;
        }
    }

    /**
     * 日期筛选条件
     */
    private void onPeriodSelected(TextView view, String period, int index) {
        view.setText(period);
        // The selected position indexes periodKeys directly, so 0 is "near_7_days" and 1 is
        // "near_30_days".
        periodIndex = index;
        loadVisitTrend(true);
    }


    /**
     * 获取客户或线索的浏览趋势数据
     */
    private void loadVisitTrend(boolean showLoading) {
        if (showLoading) {
            showLoading("");
        }
        // The trend is queried by wx_id only, with the current period and statistic keys.
        String wx_id = params.get("wx_id");
        request(RetrofitClient.getService(ApiService.class).getVisitTrend(wx_id, periodKeys[periodIndex], visitTypeKeys[visitTypeIndex]), new ToastCallback<ClientDetailsVisittrend>() {
            @Override
            public void onResponse(ClientDetailsVisittrend response) {
                super.onResponse(response);
                if (response != null) {
                    ArrayList<Entry> entries = new ArrayList<>();
                    ArrayList<String> xaxis = response.getXaxis();
                    String[] labels = new String[xaxis.size()];
                    xaxis.toArray(labels);
                    ArrayList<Integer> series = response.getChart_series_vo().getData();
                    // Starting at 3 keeps the axis maximum at least 3 even when every value is 0.
                    int maxValue = 3;
                    // Without a series, one zero point is made per X label. For example, series
                    // [2, 5, 1] gives points (0,2), (1,5), (2,1) and maxValue 5, which updateChart
                    // raises to 6.
                    for (int i = 0; i < (series == null ? labels.length : series.size()); i++) {
                        maxValue = Math.max(maxValue, series == null ? 0 : series.get(i));
                        Entry entry = new Entry(i, series == null ? 0 : series.get(i));
                        entries.add(entry);
                    }
                    updateChart(entries, labels, maxValue);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // No refresh spinner is closed here, because the trend is never loaded by refresh
                // or load-more.
                if (showLoading) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * 设置折线样式
     */
    private void styleLineDataSet(LineDataSet dataSet) {

        //折线样式start
        dataSet.setDrawIcons(false);
        dataSet.setColor(Color.parseColor("#306ff4"));//折线颜色
        dataSet.setDrawFilled(true);
        // On SDK 18 and later, the area under the line uses a drawable; earlier versions use a
        // flat translucent colour.
        if (Utils.getSDKInt() >= 18) {
            dataSet.setFillDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_line_chat_bg));
        } else {
            dataSet.setFillColor(Color.parseColor("#44306FF4"));//折线阴影颜色（透明度）
        }
        // A fill line of 0 makes the shaded area reach down to the zero baseline.
        dataSet.setFillFormatter((ILineDataSet dataSet11, LineDataProvider dataProvider) -> 0);
        dataSet.setLineWidth(1f);//折线阴影透明程度
        dataSet.setCircleColor(Color.parseColor("#306FF4"));
        dataSet.setCircleRadius(1.5f);//折线尺寸
        dataSet.setDrawCircleHole(true);
        dataSet.setCircleColorHole(Color.parseColor("#ffffff"));
        dataSet.setCircleHoleRadius(1f);
        // Point values are not drawn, so the text size only matters if values are turned on.
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(9f);
        lineChart.getLegend().setEnabled(false);//左下角图例隐藏

        //折线样式end

        //折线点样式start
        dataSet.setHighlightEnabled(true); //设置点的样式
        dataSet.setDrawHorizontalHighlightIndicator(true);//设置点按样式显示
        dataSet.setDrawVerticalHighlightIndicator(true);//设置空心点
        // Highlight lines are dashed: 10 units drawn, 5 units skipped, with no phase offset.
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setHighLightColor(Color.parseColor("#ff0000"));//设置高亮点的颜色
        dataSet.setHighlightLineWidth(0.5f);
        //折线点样式end
    }

}
