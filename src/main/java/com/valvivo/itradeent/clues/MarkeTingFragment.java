/*
 * Shows a list of ProductHobby items fetched through ApiService, in one of two modes chosen by the
 * pageType argument that newInstance stores and initView reads back. initView builds the list and
 * pull-to-refresh. It then adds either a pie chart header (pageType 1) or an empty view with a
 * share button (any other value), and calls loadData(true). pageType 0 loads getProductHobby into
 * the list only. Any other value loads getProductTagHobby and feeds the same response to
 * updatePieData and the adapter. Tapping a row opens MarkeTingListActivity with that item, and the
 * but_hide click hides the top bar and drops the refresh layout's top margin.
 */
package com.valvivo.itradeent.clues;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.valvivo.itradeent.bean.ProductHobby;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import app.common.ActivityNavigator;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.formatter.IValueFormatter;

import tracking.ClickTracker;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MarkeTingFragment extends ListFragment {

    @BindView(R.id.relativ_top)
    public RelativeLayout relativ_top;
    /**
     * Holds the rows for both modes; in pageType 1 it also carries the chart header view, and
     * setNewData replaces its whole data on each non-null load.
     */
    public BaseAdapter<ProductHobby> hobbyAdapter;
    /**
     * Assigned only when pageType is 1, from the inflated header view; initPieChart and
     * updatePieData both draw on it.
     */
    public PieChartFixCover pieChart;
    /**
     * The refresh layout's own params object, kept so onClick can reset the 34dp top margin set in
     * initView.
     */
    public FrameLayout.LayoutParams headerLayoutParams;
    /**
     * Read from the "intent_type" argument with a default of 0; loadData tests it against 0 and
     * initView tests it against 1.
     */
    public int pageType;

    /**
     * Configures pieChart once, so it must run after pieChart is taken from the header view.
     * Percent values are on, but PieValueFormatter returns an entry's label whenever it has one,
     * and entry labels themselves are not drawn. As a result the name-and-count text appears as
     * each slice's value text. Hole color -1 is opaque white, rotation, tap highlighting and drag
     * deceleration are off, and the Y animation runs 1400 ms.
     */
    private void initPieChart() {
        pieChart.setUsePercentValues(true);
        pieChart.setExtraTopOffset(20.0f);
        pieChart.setExtraBottomOffset(20.0f);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationEnabled(false);
        pieChart.setHoleColor(-1);
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(50.0f);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.setHighlightPerTapEnabled(false);
        // The legend is placed at the top right, vertical and outside the chart, then disabled, so
        // this placement matters only if it is enabled again.
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setEnabled(false);
    }

    /**
     * isRefresh is true only for the first load from initView; in pageType 0 that wraps the
     * request in showLoading and hideLoading. Pull-to-refresh passes false, so no loading
     * indicator is shown for it. finishRefreshOrLoad is called from onAfter in both branches.
     */
    private void loadData(final boolean isRefresh) {
        if (pageType == 0) {
            request(RetrofitClient.create(ApiService.class).getProductHobby(), new ToastCallback<ArrayList<ProductHobby>>() {
                @Override
                public void onResponse(ArrayList<ProductHobby> response) {
                    super.onResponse(response);
                    // A null response keeps the rows already shown.
                    if (response == null) {
                        return;
                    }
                    hobbyAdapter.setNewData(response);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    if (isRefresh) {
                        hideLoading();
                    }
                    finishRefreshOrLoad();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    if (isRefresh) {
                        showLoading("");
                    }
                }
            });
        } else {
            // This branch ignores isRefresh and never shows the loading indicator.
            request(RetrofitClient.create(ApiService.class).getProductTagHobby(), new ToastCallback<ArrayList<ProductHobby>>() {
                @Override
                public void onResponse(ArrayList<ProductHobby> response) {
                    super.onResponse(response);
                    // A null response leaves the current list and chart as they were.
                    if (response == null) {
                        return;
                    }
                    // The chart is updated before the list from the same response; an empty list
                    // still reaches updatePieData and draws its placeholder slice.
                    updatePieData(response);
                    hobbyAdapter.setNewData(response);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    finishRefreshOrLoad();
                }
            });
        }
    }

    /**
     * Stores pageType under "intent_type", the key initView reads back; for example newInstance(1)
     * gives the chart mode.
     */
    public static MarkeTingFragment newInstance(int pageType) {
        MarkeTingFragment f = new MarkeTingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", pageType);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Builds one slice per item, valued by getPercent. Slice sizes are each value's share of the
     * sum, so percents of 30 and 10 draw slices of 75% and 25%. An empty list gets a single
     * placeholder slice of 100 with an empty label, and value text is turned off for it.
     */
    private void updatePieData(ArrayList<ProductHobby> data) {
        boolean hasData = false;
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (data.size() != 0) {
            hasData = true;
            for (ProductHobby bean : data) {
                // The label (name, then people_num, then a fixed suffix) is what PieValueFormatter
                // returns as this slice's value text.
                yVals1.add(new PieEntry(Float.valueOf(bean.getPercent()), bean.getName() + bean.getPeople_num() + "人"));
            }
        } else {
            //没有数据时显示一个占位扇区
            yVals1.add(new PieEntry(100.0f, ""));
            // The placeholder color goes first so the lone placeholder slice takes it. With data,
            // slice colors start at the next entry, and the data set repeats the list when there
            // are more slices than colors.
            colors.add(Integer.valueOf(Color.parseColor("#C3D85F")));
        }
        colors.add(Integer.valueOf(Color.rgb(3, 194, 190)));
        colors.add(Integer.valueOf(Color.rgb(65, 174, 255)));
        colors.add(Integer.valueOf(Color.rgb(52, 216, 253)));
        colors.add(Integer.valueOf(Color.rgb(195, 216, 95)));
        colors.add(Integer.valueOf(Color.rgb(253, 223, 44)));
        colors.add(Integer.valueOf(Color.rgb(255, 174, 40)));
        colors.add(Integer.valueOf(Color.rgb(254, 56, 69)));
        colors.add(Integer.valueOf(Color.rgb(236, 67, 148)));
        colors.add(Integer.valueOf(Color.rgb(87, 209, 109)));
        colors.add(Integer.valueOf(ColorTemplate.getHoloBlue()));
        // The data set gets no label; the legend that would show it is disabled.
        PieDataSet dataSet = new PieDataSet(yVals1, null);
        dataSet.setColors(colors);
        // Value text is drawn only for real data, never for the placeholder slice.
        dataSet.setDrawValues(hasData);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data1 = new PieData(dataSet);
        data1.setValueFormatter(new PieValueFormatter());
        data1.setValueTextSize(11.0f);
        // Value text uses the same color list as the slices, so each slice's text matches its
        // slice color.
        data1.setValueTextColors(colors);
        pieChart.setData(data1);
        pieChart.invalidate();
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.fragment_marketing;
    }

    /**
     * Order matters here. pageType is read before the mode-specific setup, and the adapter exists
     * before listeners, the header or the empty view are attached. pieChart is set before
     * initPieChart runs, and loadData(true) runs last, once every view it touches is ready.
     */
    @Override
    public void initView(Bundle savedInstanceState, View root) {
        super.initView(savedInstanceState, root);
        pageType = getArguments().getInt("intent_type", 0);
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads without the loading indicator.
                MarkeTingFragment.this.loadData(false);
            }
        });
        // The cast assumes refreshLayout sits in a FrameLayout; onClick later edits this same
        // params object.
        headerLayoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        //增加刷新组件的距离
        headerLayoutParams.topMargin = ScreenUtils2.dpToPx(34.0f);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        hobbyAdapter = new BaseAdapter<ProductHobby>(activity, R.layout.item_marketing, new ArrayList<ProductHobby>()) {
            @Override
            public void convert(BaseViewHolder holder, ProductHobby item) {
                holder.setText(R.id.tv_therm, item.getName());
                holder.setText(R.id.tv_person_count, item.getPeople_num() + "人");
            }
        };
        recyclerView.setAdapter(hobbyAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 is the first adapter item, which in pageType 1 is the chart header,
                // so the 10dp gap sits above the chart. Every other row, and a view with no
                // adapter position, gets a 1dp gap as a divider.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(10f);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(1f);
                }
            }
        });
        hobbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped ProductHobby goes to MarkeTingListActivity as a Serializable under
                // "intent_data", where that activity reads it to fill its list.
                ProductHobby data = hobbyAdapter.getData().get(position);
                if (data == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", data);
                ActivityNavigator.launchActivity(activity, MarkeTingListActivity.class, bundle);
            }
        });
        // The chart is a list header, so it scrolls with the rows; this mode uses a stock empty
        // type instead of the share layout.
        if (pageType == 1) {
            View headView = View.inflate(activity, R.layout.item_marke_top, null);
            pieChart = headView.findViewById(R.id.chart1);
            hobbyAdapter.addHeaderView(headView);
            hobbyAdapter.setEmptyType(EmptyType.NO_SEARCH_MARKE);
            initPieChart();
        } else {
            hobbyAdapter.setEmptyView(View.inflate(activity, R.layout.marke_ting_no_date, null));
            // getEmptyView is read after setEmptyView, so the lookup finds but_share in the layout
            // just set; the button tracks the click, then opens FragmentContentActivity with
            // "intent_type" 2.
            hobbyAdapter.getEmptyView().findViewById(R.id.but_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_type", 2);
                    ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);
                }
            });
        }
        loadData(true);
    }

    /**
     * Both pageType branches do the same thing: relativ_top is hidden and the top margin set in
     * initView is reset to 0.
     */
    @OnClick(2131296559)
    public void onClick(View view) {
        if (view.getId() == R.id.but_hide) {
            if (pageType == 0) {
                relativ_top.setVisibility(View.GONE);
                headerLayoutParams.topMargin = 0;
            } else {
                relativ_top.setVisibility(View.GONE);
                headerLayoutParams.topMargin = 0;
            }
        }
    }

    /**
     * Gives slice values their text. A null entry, or one whose getLabel() text is empty, shows the value
     * with grouping and one decimal, e.g. 1234.56 becomes "1,234.6". Otherwise getLabel() is shown as is.
     */
    public class PieValueFormatter implements IValueFormatter {
        public DecimalFormat decimalFormat;

        public PieValueFormatter() {
            this.decimalFormat = new DecimalFormat("###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Casting null yields null, so the null check below still applies.
            PieEntry pieEntry = (PieEntry) entry;
            if (pieEntry == null || TextUtils.isEmpty(pieEntry.getLabel())) {
                return this.decimalFormat.format(value);
            }
            return pieEntry.getLabel();
        }
    }
}
