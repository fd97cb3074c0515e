/*
 * Shows two visitor statistics sections on one screen. One is a donut pie chart filled from
 * getVisitPeopleGenderStatistics, and the other is a RecyclerView list filled from
 * getVisitPeopleAreaStatistics. Two radio groups each choose a time window, stored as an index
 * into timeConditions, and a change reloads only that section. loadPieData turns the response into
 * an entry list and a color list that line up by index, then hands both to drawPieData, which
 * builds the chart data and formats each value with PercentValueFormatter. initView sets up the
 * views before starting both loads, because the response callbacks write to mChartPie and
 * barAdapter.
 */
package com.valvivo.itradeent.clues;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.prinotor.itrade.api.bean.statistica.CluesArticle;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import tracking.ClickTracker;

public class CluesChartFragment2 extends ToolbarFragment {
    @BindView(R.id.chart1)
    public PieChartFixCover mChartPie;

    @BindView(R.id.rg_pie)
    public RadioGroup rg_pie;

    @BindView(R.id.rg_bar)
    public RadioGroup rg_bar;

    @BindView(R.id.recycle_bar)
    public RecyclerView recycle_bar;

    public BarAdapter barAdapter;

    /**
     * Index into timeConditions for the pie request. The default 2 selects "MONTH" until an rb_pie
     * button is checked.
     */
    public int piePeriod = 2;

    /**
     * Index into timeConditions for the list request. It defaults to 2 ("MONTH") in the same way
     * as piePeriod.
     */
    public int barPeriod = 2;

    /**
     * Values sent as time_condition, indexed by piePeriod and barPeriod. The radio listeners only
     * ever set indices 0 to 3, which match these four entries.
     */
    private static String[] timeConditions = {"DAY", "WEEK", "MONTH", "ALL"};

    /**
     * Requests per-area rows for the selected window and replaces the adapter's contents with the
     * result. barAdapter must already exist, which holds because initView calls setupBarList
     * before this.
     */
    private void loadBarData() {
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        params.put("time_condition", timeConditions[barPeriod]);
        request(
                RetrofitClient.getService(ApiService.class).getVisitPeopleAreaStatistics(params),
                new ToastCallback<ArrayList<CluesArticle>>() {
                    @Override
                    public void onResponse(ArrayList<CluesArticle> articles) {
                        super.onResponse(articles);
                        barAdapter.setNewData(articles);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Pairs with the showLoading call made before the request started.
                        hideLoading();
                    }
                });
    }

    /**
     * Requests per-category counts for the pie window, builds one slice per nonzero row and sums
     * the counts for the center text.
     */
    private void loadPieData() {
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        params.put("time_condition", timeConditions[piePeriod]);
        request(
                RetrofitClient.getService(ApiService.class).getVisitPeopleGenderStatistics(params),
                new ToastCallback<ArrayList<CluesArticle>>() {
                    @Override
                    public void onResponse(ArrayList<CluesArticle> articles) {
                        super.onResponse(articles);
                        ArrayList<PieEntry> yValues = new ArrayList<>();
                        ArrayList<Integer> colors = new ArrayList<>();
                        int counts = 0;
                        for (int i = 0; i < articles.size(); i++) {
                            CluesArticle clueArticle = articles.get(i);
                            // Rows with a zero count add neither a slice nor a color, so yValues
                            // and colors stay the same length and aligned by index. For example,
                            // counts 3, 0, 1 give two slices and a center total of 4.
                            if (clueArticle.getCounts() != 0) {
                                counts += clueArticle.getCounts();
                                // The label is the name, a space, the count and a unit suffix.
                                // PercentValueFormatter later appends the percentage to this
                                // label.
                                yValues.add(new PieEntry(clueArticle.getCounts(), clueArticle.getName() + " " + clueArticle.getCounts() + "人"));

                                // Colors are chosen by name rather than by position: two specific
                                // names get fixed colors and every other name shares a third.
                                if (clueArticle.getName().equals("男"))
                                    colors.add(Color.parseColor("#C3D85F"));
                                else if (clueArticle.getName().equals("女"))
                                    colors.add(Color.parseColor("#B2C6FF"));
                                else colors.add(Color.parseColor("#6999FF"));
                            }
                        }
                        mChartPie.setCenterText("" + counts + "人");
                        // If every row had a zero count, the lists are empty here and drawPieData
                        // substitutes a placeholder slice.
                        drawPieData(yValues, colors);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hideLoading();
                    }
                });
    }

    /**
     * Must run before the first loadBarData, because its response callback calls
     * barAdapter.setNewData.
     */
    private void setupBarList() {
        recycle_bar.setLayoutManager(new LinearLayoutManager(activity));
        barAdapter = new BarAdapter(activity);
        recycle_bar.setAdapter(barAdapter);
    }

    /**
     * With percent values on, the chart passes each slice's share of the total to the formatter
     * rather than its raw count. Entry labels are off and the legend is configured but then
     * disabled, so the visible text is the center total plus the values drawn outside the slices.
     */
    private void setupPieChart() {
        mChartPie.setUsePercentValues(true);
        mChartPie.setExtraTopOffset(20);
        mChartPie.setExtraBottomOffset(20);
        mChartPie.getDescription().setEnabled(false);
        mChartPie.setDragDecelerationEnabled(false);

        mChartPie.setHoleColor(Color.WHITE);

        mChartPie.setDrawCenterText(true);
        mChartPie.setDrawHoleEnabled(true);
        mChartPie.setHoleRadius(50);
        mChartPie.setRotationEnabled(false);
        mChartPie.setDrawEntryLabels(false);
        mChartPie.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mChartPie.setHighlightPerTapEnabled(false);

        final Legend l = mChartPie.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }

    /**
     * Each group maps its four buttons to period indices 0 to 3 and reloads only its own section.
     * Any other checked id changes nothing. The change is passed to ClickTracker before the
     * reload.
     */
    private void setupListeners() {
        rg_pie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.trackCheckedChanged(group, checkedId);
                switch (checkedId) {
                    case R.id.rb_pie1:
                        piePeriod = 0;
                        loadPieData();
                        break;
                    case R.id.rb_pie2:
                        piePeriod = 1;
                        loadPieData();
                        break;
                    case R.id.rb_pie3:
                        piePeriod = 2;
                        loadPieData();
                        break;
                    case R.id.rb_pie4:
                        piePeriod = 3;
                        loadPieData();
                        break;

                }
            }
        });

        rg_bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.trackCheckedChanged(group, checkedId);
                switch (checkedId) {
                    case R.id.rb_bar1:
                        barPeriod = 0;
                        loadBarData();
                        break;
                    case R.id.rb_bar2:
                        barPeriod = 1;
                        loadBarData();
                        break;
                    case R.id.rb_bar3:
                        barPeriod = 2;
                        loadBarData();
                        break;
                    case R.id.rb_bar4:
                        barPeriod = 3;
                        loadBarData();
                        break;

                }
            }

        });
    }

    /**
     * Creates the fragment with the given int stored in its arguments under the "intent_type" key.
     */
    public static BaseFragment newInstance(int i) {
        BaseFragment f = new CluesChartFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", i);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Takes the two index-aligned lists built by loadPieData and adds to both of them when they
     * are empty.
     */
    private void drawPieData(List<PieEntry> yValues, ArrayList<Integer> colors) {
        boolean zero = false;
        // No data: draw a single placeholder slice
        if (yValues.size() == 0) {
            // A value of 1 makes one slice fill the whole ring. The zero flag then turns value
            // drawing off, so no percentage appears over the placeholder.
            yValues.add(new PieEntry(1, ""));
            colors.add(Color.parseColor("#C3D85F"));
            zero = true;
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, null);
        pieDataSet.setColors(colors);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setAutomaticallyDisableSliceSpacing(true);
        pieDataSet.setValueLineVariableLength(false);
        pieDataSet.setDrawValues(!zero);

        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(11f);
        // Value text reuses the slice colors, so each label takes its slice's color. This depends
        // on colors having exactly one entry per slice.
        data.setValueTextColors(colors);

        mChartPie.setData(data);
        mChartPie.invalidate();
    }

    /**
     * Puts the entry's label directly before the two-decimal percentage, with no separator. For
     * example, a 75% share prints as the label followed by "75.00%". Entries with an empty or
     * missing label show only the percentage.
     */
    public class PercentValueFormatter implements IValueFormatter {
        public DecimalFormat format;

        public PercentValueFormatter() {
            // Always prints two decimals and groups thousands, so 7.5 becomes "7.50" and 1234.5
            // becomes "1,234.50".
            format = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            PieEntry peEntry = (PieEntry) entry;
            if (peEntry != null && !TextUtils.isEmpty(peEntry.getLabel())) {
                return peEntry.getLabel() + format.format(value) + "%";
            }
            return format.format(value) + "%";
        }
    }

    /**
     * The order matters. Listeners, chart styling and the adapter are all set up before the two
     * initial loads, whose callbacks draw into mChartPie and barAdapter.
     */
    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        setupListeners();
        setupPieChart();
        setupBarList();
        loadPieData();
        loadBarData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_clues_chart_portrayal;
    }
}
