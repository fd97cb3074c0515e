/*
 * Shows an advisor statistics screen with five summary counters, a line chart of visits per
 * period, a vertical bar chart of clue conversion values and a top-ten list of shared items.
 * initView sets up listeners and chart styles, then starts four independent requests. Each
 * callback turns its response into chart entries, spans or list rows and pushes them into the
 * matching view. The two radio groups write lineTimeIndex or barTimeIndex, which picks the
 * time_condition sent on the next reload of that one section. The chart setters build a data set
 * on the first load and reuse it afterwards, so styling applied at creation carries over to later
 * loads.
 */
package com.valvivo.itradeent.clues;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import chart.BarValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.prinotor.itrade.api.bean.statistica.CluesArticle;
import com.prinotor.itrade.api.bean.statistica.CluesClient;
import com.prinotor.itrade.api.bean.statistica.CluesLine;
import com.valvivo.itradeent.bean.StatisticsBean;

import com.github.mikephil.charting.utils.Utils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.formatter.IFillFormatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import tracking.ClickTracker;

public class CluesChartFragment extends ToolbarFragment {
    /**
     * Request values for time_condition, indexed by lineTimeIndex and barTimeIndex. Both indexes
     * must stay within 0..3, which matches the four radio buttons in each group.
     */
    private static String[] timeConditionLabels = {"DAY", "WEEK", "MONTH", "ALL"};
    //lineChart时间索引
    public int lineTimeIndex = 2;
    //Bar时间索引
    public int barTimeIndex = 2;
    /**
     * Created in initArticleList and used by loadArticles and the item click listener, so
     * initArticleList has to run before the first loadArticles call. initView keeps that order.
     */
    public BarAdapter barAdapter;
    @BindView(R.id.chart_line)
    public LineChart mLineChart;
    /**
     * Target of initHorizontalBarChart and setHorizontalBarData, which mirror the styling and data
     * handling used for mChartClues.
     */
    public HorizontalBarChart horizontalBarChart;
    /**
     * Vertical bar chart filled by loadClueChart. Despite its name, initLineChart is the method
     * that styles this chart.
     */
    @BindView(R.id.chart_clues)
    public BarChart mChartClues;
    @BindView(R.id.recycle_bar)
    public RecyclerView recycle_bar;
    @BindView(R.id.tv_sum_share)
    public TextView tv_sum_share;
    @BindView(R.id.tv_today_share)
    public TextView tv_today_share;
    @BindView(R.id.tv_today_clues)
    public TextView tv_today_clues;
    @BindView(R.id.tv_sum_clues)
    public TextView tv_sum_clues;
    @BindView(R.id.tv_sum_client)
    public TextView tv_sum_client;
    @BindView(R.id.tv_sort_bar)
    public TextView tv_sort_bar;
    @BindView(R.id.tv_sort_line)
    public TextView tv_sort_line;
    @BindView(R.id.rg_line)
    public RadioGroup rg_line;
    @BindView(R.id.rg_bar)
    public RadioGroup rg_bar;
    /**
     * The three remark images are shown and hidden by OnClick, one for each info icon.
     */
    @BindView(R.id.iv_show_remark1)
    public ImageView iv_show_remark1;
    @BindView(R.id.iv_show_remark2)
    public ImageView iv_show_remark2;
    @BindView(R.id.iv_show_remark3)
    public ImageView iv_show_remark3;

    /**
     * Requests clue conversion statistics with no time filter. Each int in the response data
     * becomes a bar at x equal to its index, labelled by the fixed CluesClient.VALUES array. For
     * example, data {12, 5, 3} gives bars at x 0, 1 and 2 with heights 12, 5 and 3.
     */
    private void loadClueChart() {
        showLoading("");
        request(RetrofitClient.getService(ApiService.class).getClueTransStatistica(), new ToastCallback<CluesClient>() {
            @Override
            public void onResponse(CluesClient response) {
                // The base ToastCallback handling runs before the response is converted into
                // entries.
                super.onResponse(response);
                //线索走势图
                int values[] = response.getData();
                ArrayList<BarEntry> yAxisData1 = new ArrayList<>();
                // The bar position is the array index rather than a value from the server, so the
                // order of the data must match the order of the CluesClient.VALUES labels.
                for (int i = 0; i < values.length; i++) {
                    BarEntry entry1 = new BarEntry(i, values[i]);
                    yAxisData1.add(entry1);
                }
                setBarData(yAxisData1, CluesClient.VALUES);
            }

            // Hiding the loading indicator here pairs with the showLoading call at the start of
            // the method.
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        });
    }

    /**
     * Sends time_condition taken from barTimeIndex to the top-ten endpoint. The default index 2
     * sends "MONTH". setNewData replaces the adapter's whole list, so rows from a previously
     * chosen period do not remain.
     */
    private void loadArticles() {
        showLoading("");
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("time_condition", timeConditionLabels[barTimeIndex]);
        request(RetrofitClient.getService(ApiService.class).getClientsTop10(bodyParams), new ToastCallback<ArrayList<CluesArticle>>() {
            @Override
            public void onResponse(ArrayList<CluesArticle> response) {
                super.onResponse(response);
                barAdapter.setNewData(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        });
    }

    /**
     * Fetches five totals and renders each into its own TextView as two spans. The number comes
     * first with a line break, at 18dp in the main colour through appendStrike. A caption follows
     * on the next line at 12dp in gray. Unlike the other loaders, this one shows no loading
     * indicator.
     */
    private void loadStatistics() {
        // Both colours are resolved once, before the request, and captured by the callback for all
        // five views.
        int textGray = getResources().getColor(R.color.color_55);
        int textBlue = getResources().getColor(R.color.mainBlue);
        request(RetrofitClient.getService(ApiService.class).getAdvisorShareStatistics(), new ToastCallback<StatisticsBean>() {
            @Override
            public void onResponse(StatisticsBean response) {
                super.onResponse(response);
                // Each builder produces fresh text for exactly one view. The "\n" appended to the
                // count puts the caption on the line below the number.
                SpanTextBuilder.create().
                        appendStrike(response.getToday_share_count() + "\n", ScreenUtils2.dpToPx(18), textBlue, true)
                        .appendStyled("今日分享", ScreenUtils2.dpToPx(12), textGray).applyTo(tv_today_share);
                new SpanTextBuilder().
                        appendStrike(response.getToday_uv() + "\n", ScreenUtils2.dpToPx(18), textBlue, true).
                        appendStyled("今日线索", ScreenUtils2.dpToPx(12), textGray).applyTo(tv_today_clues);
                new SpanTextBuilder().
                        appendStrike(response.getTotal_share_count() + "\n", ScreenUtils2.dpToPx(18), textBlue, true).
                        appendStyled("累计分享", ScreenUtils2.dpToPx(12), textGray).applyTo(tv_sum_share);
                new SpanTextBuilder().
                        appendStrike(response.getTotal_uv() + "\n", ScreenUtils2.dpToPx(18), textBlue, true).
                        appendStyled("累计线索", ScreenUtils2.dpToPx(12), textGray).applyTo(tv_sum_clues);
                new SpanTextBuilder().
                        appendStrike(response.getBuild_archives_count() + "\n", ScreenUtils2.dpToPx(18), textBlue, true).
                        appendStyled("CRM客户", ScreenUtils2.dpToPx(12), textGray).applyTo(tv_sum_client);

            }
        });

    }

    /**
     * Sets static styling for the horizontal chart. Touch is on, while drag and every scale axis
     * are off. Labels, lines and grids are hidden on both value axes, and the category axis sits
     * at the bottom with granularity, so each index gets at most one label.
     */
    private void initHorizontalBarChart() {
        horizontalBarChart.setBackgroundColor(Color.WHITE);
        horizontalBarChart.setDrawGridBackground(false);
        horizontalBarChart.setTouchEnabled(true);
        horizontalBarChart.setDragEnabled(false);
        horizontalBarChart.setScaleEnabled(false);
        horizontalBarChart.setScaleXEnabled(false);
        horizontalBarChart.setScaleYEnabled(false);
        horizontalBarChart.animateY(2500);
        horizontalBarChart.setDrawBarShadow(false);
        // Values are drawn at the end of each bar, and setMaxVisibleValueCount(60) stops value
        // text from drawing once more than 60 entries are visible.
        horizontalBarChart.setDrawValueAboveBar(true);
        horizontalBarChart.getDescription().setEnabled(false);
        horizontalBarChart.setMaxVisibleValueCount(60);
        horizontalBarChart.setFitBars(true);

        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = horizontalBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawZeroLine(false);

        YAxis rAxis = horizontalBarChart.getAxisRight();
        rAxis.setDrawAxisLine(false);
        rAxis.setDrawGridLines(false);
        rAxis.setDrawLabels(false);
    }

    /**
     * Sets up a vertical, non-reversed list of top items. A tap looks up the row by position and
     * opens a screen chosen by item.type: product detail, a web page or a PDF viewer. A type
     * matching none of the three labels does nothing.
     */
    private void initArticleList() {
        recycle_bar.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        barAdapter = new BarAdapter(activity);
        recycle_bar.setAdapter(barAdapter);
        barAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CluesArticle item = barAdapter.getData().get(position);
                // Returns early for a null row, so none of the getters below is called on it.
                if (item == null) return;
                // The type is compared with fixed server labels. Each branch passes only the
                // fields that its target screen needs.
                if (item.type.equals("产品")) {
                    ActivityNavigator.openProductDetail(activity, item.getPrd_base_id(), item.getJump_type(), String.valueOf(item.getId()), item.getProduct_type());
                } else if (item.type.equals("文章")) {
                    ActivityNavigator.openWebNew(activity, "资讯详情", item.getJump_web_url());
                } else if (item.type.equals("产品文件")) {
                    ActivityNavigator.openPdf(activity, item.getName(), item.getUrl(), item.getFile_type(), true,true);
                }

            }
        });
    }

    /**
     * Styles the bar chart mChartClues. Touch is on, while drag and zoom are off. The left axis
     * starts at 0 with about three labels, and the right axis is fully hidden.
     */
    private void initLineChart() {
        mChartClues.setBackgroundColor(Color.WHITE);//设置背景颜色
        mChartClues.setDrawGridBackground(false);//是否显示格子背景
        mChartClues.setTouchEnabled(true); // 设置是否可以触摸
        mChartClues.setDragEnabled(false);// 是否可以拖拽
        mChartClues.setScaleEnabled(false);// 是否可以缩放
        mChartClues.setScaleXEnabled(false);//设置是否X轴可以缩放
        mChartClues.setScaleYEnabled(false);//设置是否Y轴可以缩放
        mChartClues.animateY(2500);//X轴显示动画
        mChartClues.setDrawBarShadow(false);//设置后面的柱子是否显示过渡
        mChartClues.setDrawValueAboveBar(true);//设置字体显示在柱子正上方
        mChartClues.getDescription().setEnabled(false);//关闭图表表述,
        mChartClues.setMaxVisibleValueCount(60);//最大显示值x*>value
        // setFitBars adds half a bar width at each end of the x range, so the first and last bars
        // are not cut off.
        mChartClues.setFitBars(true);

        XAxis xAxis = mChartClues.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//将x轴数据移到底部显示

        YAxis leftAxis = mChartClues.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(3);
        leftAxis.setDrawZeroLine(false);// 是否绘制零坐标线
        // A fixed minimum of 0 keeps bars rising from the baseline, even when every value is equal
        // and the axis would otherwise auto-range around them.
        leftAxis.setAxisMinimum(0f);

        YAxis rAxis = mChartClues.getAxisRight();
        rAxis.setDrawAxisLine(false);//右侧坐标轴不显示
        rAxis.setDrawLabels(false);//绘制坐标轴
        rAxis.setDrawGridLines(false);//是否绘制网格线
    }

    /**
     * Each radio group maps its four buttons to index 0..3, stores that index, then reloads only
     * its own section. A checked id outside the four cases leaves the index unchanged and triggers
     * no request.
     */
    private void initListeners() {
        rg_line.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The change is reported before the switch, so it is logged even when the id
                // matches no case.
                ClickTracker.trackCheckedChanged(group, checkedId);
                switch (checkedId) {
                    case R.id.rb_line1:
                        lineTimeIndex = 0;
                        loadLineChart();
                        break;
                    case R.id.rb_line2:
                        lineTimeIndex = 1;
                        loadLineChart();
                        break;
                    case R.id.rb_line3:
                        lineTimeIndex = 2;
                        loadLineChart();
                        break;
                    case R.id.rb_line4:
                        lineTimeIndex = 3;
                        loadLineChart();
                        break;
                }
            }
        });
        rg_bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same pattern as the line group, except that barTimeIndex only affects the
                // top-ten list request.
                ClickTracker.trackCheckedChanged(group, checkedId);
                switch (checkedId) {
                    case R.id.rb_bar1:
                        barTimeIndex = 0;
                        loadArticles();
                        break;
                    case R.id.rb_bar2:
                        barTimeIndex = 1;
                        loadArticles();
                        break;
                    case R.id.rb_bar3:
                        barTimeIndex = 2;
                        loadArticles();
                        break;
                    case R.id.rb_bar4:
                        barTimeIndex = 3;
                        loadArticles();
                        break;
                }
            }
        });
    }

    /**
     * Styles the line chart. Dragging is allowed but zooming is not, so the chart can be panned
     * without being rescaled. The left axis starts at 0 with about three labels, and the right
     * axis is hidden.
     */
    private void initLineChartStyle() {
        mLineChart.setDrawBorders(false);// 是否在折线图上添加边框
        mLineChart.setDrawGridBackground(false);//是否显示表格颜色
        mLineChart.setBackgroundColor(Color.WHITE);//设置背景颜色
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setScaleEnabled(false);// 是否可以缩放
        mLineChart.setScaleXEnabled(false);//设置是否X轴可以缩放
        mLineChart.setScaleYEnabled(false);//设置是否Y轴可以缩放
        mLineChart.setTouchEnabled(true); // 设置是否可以触摸
        mLineChart.setDragEnabled(true);// 是否可以拖拽

        XAxis xAxis = mLineChart.getXAxis();

        xAxis.setDrawGridLines(false);// 不显示网格线
        xAxis.setGranularityEnabled(true); // 显示X轴上所有点标识
        // Shifts the first and last x labels inward so they are not clipped at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);//所有值全部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(3);
        leftAxis.setDrawZeroLine(true);// 画零坐标线
        // Casts the axis value to int, which drops the fraction (2.7 becomes "2  "). The two
        // trailing spaces pad the label away from the plot, because the labels are drawn outside
        // the chart.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "  ";
            }
        });
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false); //不显示y轴
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
    }

    /**
     * Called only from setLineData, and only when it creates the data set for the first time.
     * Later loads reuse that set, so changes here reach the chart only when it has no data yet.
     * Besides styling the set, this method also turns off the chart's legend.
     */
    private void styleLineDataSet(LineDataSet lineDataSet) {
        //不显示数据
        lineDataSet.setDrawIcons(false);
        lineDataSet.setColor(Color.parseColor("#306ff4"));//线条颜色蓝色
        lineDataSet.setDrawFilled(true);//设置拐点为实心
        // Uses the gradient drawable as the fill only on SDK 18 and above. Older devices get a
        // flat semi-transparent fill colour instead.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.shape_line_chat_bg);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.parseColor("#44306FF4"));//设置折线颜色透明蓝色
        }
        // Returning 0 makes the filled area reach down to y = 0, which matches the left axis
        // minimum set in initLineChartStyle.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return 0f;
            }
        });
        lineDataSet.setLineWidth(1f);//设置线宽
        lineDataSet.setCircleColor(Color.parseColor("#306FF4"));//点颜色
        lineDataSet.setCircleRadius(1.5f);//拐点大小
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(Color.parseColor("#ffffff"));
        lineDataSet.setCircleHoleRadius(1f);
        lineDataSet.setDrawValues(false);//设置四边线是否显示
        lineDataSet.setValueTextSize(9f);//设置文字大小
        mLineChart.getLegend().setEnabled(false);//隐藏图例
        lineDataSet.setHighlightEnabled(true);
        //十字光标设置
        lineDataSet.setDrawHorizontalHighlightIndicator(true);// 高亮指示线
        lineDataSet.setDrawVerticalHighlightIndicator(true); // 显示十字线
        // The highlight lines are dashed, with segments 10 long, gaps 5 long and a phase of 0.
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f); //delay,size,space
        lineDataSet.setHighLightColor(Color.parseColor("#ff0000")); //十字线颜色，交点处
        lineDataSet.setHighlightLineWidth(0.5f);
    }

    /**
     * Puts viewType into the arguments Bundle under "intent_type", so the framework restores it if
     * it re-creates the fragment.
     */
    public static BaseFragment newInstance(int viewType) {
        CluesChartFragment cluesCollectFragment = new CluesChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", viewType);
        cluesCollectFragment.setArguments(bundle);
        return cluesCollectFragment;
    }

    /**
     * Follows the same reuse-or-create pattern as setBarData, but for the horizontal chart, with a
     * single colour and BarValueFormatter for the value text.
     */
    private void setHorizontalBarData(ArrayList<BarEntry> yAxisValues, String[] xLables) {
        XAxis xl = horizontalBarChart.getXAxis();
        // Requests one label per entry, so with IndexAxisValueFormatter each bar can show its own
        // name from xLables.
        xl.setLabelCount(yAxisValues.size());
        // X轴的刻度格式
        xl.setValueFormatter(new IndexAxisValueFormatter(xLables));

        // When a data set already exists, only its values are replaced. The BarData and the chart
        // are then notified so ranges are recomputed, while the original styling is kept.
        if (horizontalBarChart.getData() != null &&
                ((BarData) horizontalBarChart.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) horizontalBarChart.getData()).getDataSetByIndex(0);
            set1.setValues(yAxisValues);
            ((BarData) horizontalBarChart.getData()).notifyDataChanged();
            horizontalBarChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet1 = new BarDataSet(yAxisValues, null);
            barDataSet1.setDrawIcons(false);
            barDataSet1.setForm(Legend.LegendForm.EMPTY);
            barDataSet1.setHighLightAlpha(0);
            barDataSet1.setColor(Color.parseColor("#306ff4"));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10.0f);
            data.setBarWidth(0.33f);
            data.setDrawValues(true);
            data.setValueFormatter(new BarValueFormatter());
            horizontalBarChart.setData(data);
        }
        horizontalBarChart.animateX(1000);
    }

    /**
     * Sets the left axis maximum, the x labels and the entries on the line chart, reusing the
     * existing data set when there is one.
     */
    private void setLineData(ArrayList<Entry> yAxisValues, String[] xLables, int maxValue) {
        YAxis leftAxis = mLineChart.getAxisLeft();
        // Rounds maxValue up to a multiple of 3 so the roughly three left-axis labels land on
        // whole numbers. For example, 7 gives (2 + 1) * 3 = 9, while 9 stays 9. Because
        // loadLineChart starts maxValue at 3, the maximum is never below 3.
        leftAxis.setAxisMaximum(maxValue % 3 > 0 ? (maxValue / 3 + 1) * 3 : maxValue);//直线的最大值
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xLables);
        int count = xLables.length;

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        // Caps the x labels at 8, so with 30 points only about every fourth label shows. Series of
        // 8 points or fewer get one label per point, and the -60 degree rotation lets longer
        // labels fit.
        if (yAxisValues.size() > 8) {
            xAxis.setLabelCount(8);
        } else {
            xAxis.setLabelCount(yAxisValues.size());
        }
        xAxis.setLabelRotationAngle(-60);
        // On the reuse path, the set's own notifyDataSetChanged recomputes its min and max before
        // LineData and the chart are told about the change, so the y range follows the new values.
        if (mLineChart.getData() != null && ((LineData) mLineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) mLineChart.getData()).getDataSetByIndex(0);
            set1.setValues(yAxisValues);
            set1.notifyDataSetChanged();
            ((LineData) mLineChart.getData()).notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet1 = new LineDataSet(yAxisValues, null);

            styleLineDataSet(lineDataSet1);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet1);
            LineData lineData = new LineData(dataSets);
            mLineChart.setData(lineData);
        }
        mLineChart.animateY(1000);

    }

    /**
     * Fills the vertical bar chart, reusing its data set after the first load. On creation, bar
     * colours and value text colours come from the same four-item list and cycle by entry index,
     * so a fifth bar reuses the first colour.
     */
    private void setBarData(ArrayList<BarEntry> yAxisValues, String[] xLables) {
        XAxis xl = mChartClues.getXAxis();
        xl.setLabelCount(yAxisValues.size());
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xLables);
        /* X轴的刻度格式*/
        xl.setValueFormatter(formatter);
        if (mChartClues.getData() != null &&
                ((BarData) mChartClues.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) mChartClues.getData()).getDataSetByIndex(0);
            set1.setValues(yAxisValues);
            ((BarData) mChartClues.getData()).notifyDataChanged();
            mChartClues.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet1;
            barDataSet1 = new BarDataSet(yAxisValues, null);
            barDataSet1.setDrawIcons(false);
            barDataSet1.setForm(Legend.LegendForm.EMPTY);
            barDataSet1.setHighLightAlpha(0);
            List<Integer> colors = Arrays.asList(Color.parseColor("#6999ff"), Color.parseColor("#a2d9ff"), Color.parseColor("#b2c6ff"), Color.parseColor("#b2c6ff"));
            barDataSet1.setColors(colors);
            barDataSet1.setValueTextColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10.0f);
            // Each bar is 0.3 x-units wide out of the 1-unit spacing between indexes, which leaves
            // wide gaps between bars.
            data.setBarWidth(0.3f);
            data.setDrawValues(true);
            mChartClues.setData(data);
        }
        mChartClues.animateY(1000);
    }

    /**
     * Sends time_condition taken from lineTimeIndex. The callback turns the response's xaxis into
     * label strings and chart_series_vo data into entries at x equal to their index. It also
     * tracks the largest value for the axis maximum.
     */
    private void loadLineChart() {
        showLoading("");
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("time_condition", timeConditionLabels[lineTimeIndex]);
        request(RetrofitClient.getService(ApiService.class).getVisitPeopleStatistics(bodyParams), new ToastCallback<CluesLine>() {
            @Override
            public void onResponse(CluesLine response) {
                super.onResponse(response);
                List<String> xaxis = response.getXaxis();
                int count = xaxis.size();
                String[] strings = new String[count];
                // Copies the list into a String[], because IndexAxisValueFormatter takes an array.
                xaxis.toArray(strings);
                ArrayList<Entry> yAxisData = new ArrayList<>();
                //获取集合最大的数,用于标记
                int maxValue = 3;
                List<Integer> chartSeriesVoData = response.getChart_series_vo().getData();

                for (int i = 0; i < chartSeriesVoData.size(); i++) {
                    // A null count is treated as 0, both for the maximum and for the plotted
                    // value.
                    maxValue = Math.max(maxValue, chartSeriesVoData.get(i) == null ? 0 : chartSeriesVoData.get(i));
                    float value = chartSeriesVoData.get(i) != null ? chartSeriesVoData.get(i) : 0;
                    Entry entry1 = new Entry(i, value);
                    yAxisData.add(entry1);
                }


                // A placeholder is used only when both the labels and the values are empty. Index
                // 1 ("WEEK") gives 7 zero points, index 2 ("MONTH") gives 30, and any other index
                // ("DAY" or "ALL") gives 24. The points are labelled "0" to n-1, so the chart
                // still draws a flat line instead of nothing.
                if (yAxisData.size() == 0 && strings.length == 0) {
                    if (lineTimeIndex == 1) {
                        // The values arrays only decide how many placeholder points to make; their
                        // contents are never read.
                        int values[] = new int[]{0, 0, 0, 0, 0, 0, 0};
                        strings = new String[values.length];
                        for (int i = 0; i < values.length; i++) {
                            strings[i] = String.valueOf(i);
                            Entry entry1 = new Entry(i, 0f);
                            yAxisData.add(entry1);
                        }
                    } else if (lineTimeIndex == 2) {
                        int values[] = new int[30];
                        strings = new String[values.length];
                        for (int i = 0; i < values.length; i++) {
                            strings[i] = String.valueOf(i);
                            Entry entry1 = new Entry(i, 0f);
                            yAxisData.add(entry1);
                        }
                    } else {
                        int values[] = new int[24];
                        strings = new String[values.length];
                        for (int i = 0; i < values.length; i++) {
                            strings[i] = String.valueOf(i);
                            Entry entry1 = new Entry(i, 0f);
                            yAxisData.add(entry1);
                        }
                    }
                }
                //拿到数据后初始化LineChart view
                setLineData(yAxisData, strings, maxValue);


            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        });
    }


    /**
     * Each info icon toggles its remark image between VISIBLE and GONE. GONE also frees the
     * image's layout space, and any state other than VISIBLE becomes VISIBLE.
     */
    @OnClick({R.id.iv_line_p, R.id.iv_bar_p, R.id.iv_bar_c})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_line_p:
                 {
                    iv_show_remark1.setVisibility(iv_show_remark1.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.iv_bar_p:
                iv_show_remark2.setVisibility(iv_show_remark2.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_bar_c:
                iv_show_remark3.setVisibility(iv_show_remark3.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Listeners and chart styles are set before the loads, so the first data sets are created on
     * charts that are already configured. initArticleList must precede loadArticles because that
     * callback uses barAdapter. The four requests do not depend on each other.
     */
    @Override
    public void initView(Bundle savedInstance, View rootView) {
        super.initView(savedInstance, rootView);
        loadStatistics();
        initListeners();
        initLineChartStyle();
        initArticleList();
        initLineChart();
        loadLineChart();
        loadArticles();
        loadClueChart();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_clues_chart_collect;
    }
}
