/*
 * Shows a client's profile as two views fed by separate requests that use the same client id: a
 * donut chart of percentages per tag, and a row of tag labels. initView reads the id, sets up the
 * chart and collects the tag TextViews, then starts both requests. Each response touches only its
 * own views, so the two may finish in either order. The chart's slice text comes from the inner
 * formatter, which puts the tag name in front of the percentage. Two line images toggle the
 * visibility of two remark images.
 */
package com.valvivo.itradeent.clientmy;

import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.valvivo.itradeent.bean.ClientDistri;
import com.valvivo.itradeent.bean.VisitCount;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.formatter.IValueFormatter;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

/**画像
 *
 */
public class PortrayalFragment extends ToolbarFragment {
    /**
     * Configured once in initChart, then given new data on each successful chart response.
     */
    private PieChartFixCover pieChart;
    /**
     * Read from the host activity's intent in initView and sent with both requests; it falls back
     * to "0" when the extra is null or empty.
     */
    public String clientId;
    /**
     * Tag label slots that loadClientDistri fills in order; the list is built before either
     * request is sent.
     */
    private ArrayList<TextView> tagViews;
    @BindView(R.id.iv_empty_chart)
    public ImageView iv_empty_chart;
    @BindView(R.id.iv_empty_tags)
    public ImageView iv_empty_tags;
    @BindView(R.id.layout_tags)
    public ConstraintLayout layout_tags;
    @BindView(R.id.iv_show_remark1)
    public ImageView iv_show_remark1;
    @BindView(R.id.iv_show_remark2)
    public ImageView iv_show_remark2;

    @Override
    public int getLayout() {
        return R.layout.fragment_portrayal;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        clientId = activity.getIntent().getStringExtra("intent_extra");
        if (TextUtils.isEmpty(clientId))
            clientId = "0";
        // The chart must be configured before initData sends the request whose callback writes
        // data into it.
        initChart();
        tagViews = new ArrayList<>();
        int child = layout_tags.getChildCount();
        // Takes every child of layout_tags except the last one and casts each to TextView, so the
        // label views must come first in that layout; any other view type there throws
        // ClassCastException.
        for (int i = 0; i < child - 1; i++) {
            TextView tv = (TextView) layout_tags.getChildAt(i);
            tagViews.add(tv);
        }
        initData();
        loadClientDistri();
    }

    /**
     * Fills the tag slots from the tag list in the distribution response. A null or empty list
     * only shows the empty-tags image and leaves the slots as they were. Otherwise slot i gets the
     * name of item i, and slots past the end of the list are hidden. For example, 3 items and 5
     * slots show slots 0 to 2 and hide 3 and 4. Items beyond the slot count are not shown.
     */
    private void loadClientDistri() {
        request(RetrofitClient.getService(ApiService.class)
                .getInterestDistribution(clientId), new ToastCallback<ClientDistri>() {
            @Override
            public void onResponse(ClientDistri clientDistri) {
                super.onResponse(clientDistri);
                ArrayList<VisitCount> list = clientDistri.getTag_visit_count_list();
                if (list == null || list.size() == 0) {
                    iv_empty_tags.setVisibility(View.VISIBLE);
                } else {
                    iv_empty_tags.setVisibility(View.GONE);
                    for (int i = 0; i < tagViews.size(); i++) {
                        if (i >= list.size()) {
                            tagViews.get(i).setVisibility(View.GONE);
                        } else {
                            VisitCount visitCount = list.get(i);
                            String tag_name = visitCount.getTag_name();
                            tagViews.get(i).setText(tag_name);
                            tagViews.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the chart from the visit counts; null or empty input shows the empty-chart image
     * and keeps the previous chart data. Each item becomes one slice weighted by its percent_int,
     * with its tag name as label. Because the chart uses percent values, weights are rescaled to
     * shares of their sum: weights 30 and 10 draw as 75.0% and 25.0%.
     */
    private void updatePieChart(ArrayList<VisitCount> visitCounts) {
        if (visitCounts == null || visitCounts.size() == 0) {
            iv_empty_chart.setVisibility(View.VISIBLE);
            return;
        } else {
            iv_empty_chart.setVisibility(View.GONE);
        }
        boolean hasLabel = false;
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (visitCounts.size() != 0) {
            hasLabel = true;
            for (VisitCount row : visitCounts) {
                yVals1.add(new PieEntry(Integer.valueOf(row.getPercent_int()), row.getTag_name()));
            }
        } else {
            yVals1.add(new PieEntry(100f, ""));
            colors.add(Color.parseColor("#C3D85F"));
        }
        //数据和颜色
        colors.add(Color.rgb(3, 194, 190));
        colors.add(Color.rgb(65, 174, 255));
        colors.add(Color.rgb(52, 216, 253));
        colors.add(Color.rgb(195, 216, 95));
        colors.add(Color.rgb(253, 223, 44));
        colors.add(Color.rgb(255, 174, 40));
        colors.add(Color.rgb(254, 56, 69));
        colors.add(Color.rgb(236, 67, 148));
        colors.add(Color.rgb(87, 209, 109));
        colors.add(ColorTemplate.getHoloBlue());
        //创建数据集
        PieDataSet dataSet = new PieDataSet(yVals1, null);
        dataSet.setColors(colors);
        dataSet.setDrawValues(hasLabel);
        // Values are drawn outside their slices, with the leader line's start offset set to 80
        // percent.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentOrTagNameFormatter());
        data.setValueTextSize(11f);
        // Reusing the slice colours for the value texts gives each outside label the colour of its
        // slice.
        data.setValueTextColors(colors);
        pieChart.setData(data);
        pieChart.invalidate();
    }

    private void initChart() {
        pieChart = (PieChartFixCover) findView(R.id.chart1);
        pieChart.setExtraOffsets(25f, 10f, 25f, 25f);
        // With this on, the formatter receives each slice's share of the total as a 0 to 100 value
        // instead of the raw weight.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraTopOffset(20f);
        pieChart.setExtraBottomOffset(20f);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.setRotationEnabled(false);
        // Labels inside the slices are off, so the tag name reaches the user only through the
        // formatter's value text.
        pieChart.setDrawEntryLabels(false);
        // Plays a 1400 ms entry animation along the Y axis.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //不显示分类说明
        pieChart.getLegend().setEnabled(false);
        //关闭饼块点击动画
        pieChart.setHighlightPerTapEnabled(false);
    }

    /**
     * Each line image toggles one remark image between visible and gone: iv_line_b drives
     * iv_show_remark2, and iv_line_p drives iv_show_remark1.
     */
    @OnClick({R.id.iv_line_b, R.id.iv_line_p})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_line_b:
                iv_show_remark2.setVisibility(iv_show_remark2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_line_p:
                iv_show_remark1.setVisibility(iv_show_remark1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Stores the type under "intent_type" in the fragment arguments; the client id is read
     * separately, from the activity's intent, in initView.
     */
    public static PortrayalFragment newInstance(int type) {
        Bundle args = new Bundle();
        PortrayalFragment fragment = new PortrayalFragment();
        args.putInt("intent_type", type);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Requests the per-tag percentages for clientId and hands the list, which may be null or
        // empty, straight to updatePieChart.
        request(RetrofitClient.getService(ApiService.class)
                .getUserFianceInfo(clientId), new ToastCallback<ArrayList<VisitCount>>() {
            @Override
            public void onResponse(ArrayList<VisitCount> data) {
                super.onResponse(data);
                updatePieChart(data);
            }
        });
    }


    /**
     * Builds slice value text. A non-empty getLabel() is put directly in front of the number with no
     * separator, followed by the number with one decimal and a percent sign.
     */
    public class PercentOrTagNameFormatter implements IValueFormatter {
        /**
         * Keeps at least one integer digit, exactly one decimal and thousands grouping: 0.5 gives
         * "0.5" and 1234.56 gives "1,234.6".
         */
        public DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0");

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // The cast relies on the chart holding only PieEntry values, and updatePieChart
            // creates only those.
            PieEntry pieEntry = (PieEntry) entry;
            // A null entry or an empty getLabel() yields only the number, such as "75.0%".
            if (pieEntry != null && !TextUtils.isEmpty(pieEntry.getLabel())) {
                return pieEntry.getLabel() + decimalFormat.format(value) + '%';
            } else
                return decimalFormat.format(value) + '%';
        }
    }

}
