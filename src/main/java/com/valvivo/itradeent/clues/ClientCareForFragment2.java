/*
 * Shows customer preferences for a chosen period as a pie chart of shares and a short text naming
 * the top preferred topics. initView first styles the chart and requests the overview with no
 * period, then requests the overview for the period at periodKeys[selectedIndex]. Each request
 * goes through the inherited request() with a ToastCallback whose onResponse fills the views or
 * shows a no-data text. The four period buttons change selectedIndex and request again.
 * updateRadioButtons highlights the button at selectedIndex, using the radioButtons list that
 * loadHobbyData rebuilds on each call.
 */
package com.valvivo.itradeent.clues;

import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.valvivo.itradeent.bean.HobbyOverview;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import app.api.ApiService;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.formatter.IValueFormatter;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class ClientCareForFragment2 extends ToolbarFragment {

    @BindView(R.id.rd_but1)
    public RadioButton rd_but1;
    @BindView(R.id.rd_but2)
    public RadioButton rd_but2;
    @BindView(R.id.rd_but3)
    public RadioButton rd_but3;
    @BindView(R.id.rd_but4)
    public RadioButton rd_but4;
    @BindView(R.id.relativ_top)
    public RelativeLayout relativ_top;
    @BindView(R.id.bottom_content)
    public RelativeLayout bottom_content;
    @BindView(R.id.care_view2)
    public RelativeLayout care_view2;
    @BindView(R.id.tv_product_name1)
    public TextView tv_product_name1;
    @BindView(R.id.tv_product_name2)
    public TextView tv_product_name2;
    @BindView(R.id.tv_product_name3)
    public TextView tv_product_name3;
    @BindView(R.id.tv_no_date)
    public TextView tv_no_date;
    @BindView(R.id.tv_no_date2)
    public TextView tv_no_date2;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.radiogroup)
    public RadioGroup radiogroup;
    @BindView(R.id.chart1)
    public PieChartFixCover mChartPie;
    @BindView(R.id.top_bottom_content)
    public LinearLayout top_bottom_content;

    /**
     * Request keys indexed by period button: indexes 0 to 3 match rd_but1 to rd_but4, as onClick
     * sets them.
     */
    private String[] periodKeys = {"three_months", "two_months", "one_months", "this_months"};
    /**
     * Starts at 3, so the first period request sends "this_months" and rd_but4 is highlighted.
     */
    private int selectedIndex = 3;

    /**
     * Filled in button order so a list index lines up with selectedIndex; updateRadioButtons needs
     * it filled before it runs.
     */
    public ArrayList<RadioButton> radioButtons;

    public static ClientCareForFragment2 newInstance() {
        return new ClientCareForFragment2();
    }

    /**
     * Sends the period key for selectedIndex. The callback uses at most the first three items and
     * ignores any later ones, in both the name slots and the sentence.
     */
    private void loadHobbyData() {
        request(RetrofitClient.getService(ApiService.class)
                        .getHobbyOverview(periodKeys[selectedIndex])
                , new ToastCallback<ArrayList<HobbyOverview>>() {
                    @Override
                    public void onResponse(ArrayList<HobbyOverview> hobbyOverviewArrayList) {
                        super.onResponse(hobbyOverviewArrayList);
                        // An empty list hides both detail areas and shows the second no-data text.
                        // For names [A, B], slot 1 shows A, slot 2 shows B, slot 3 is blank and
                        // invisible, and tv_content reads prefix + "A" + "、B" + suffix.
                        if (hobbyOverviewArrayList.size() != 0) {
                            care_view2.setVisibility(View.VISIBLE);
                            bottom_content.setVisibility(View.VISIBLE);
                            tv_no_date2.setVisibility(View.GONE);

                            SpanTextBuilder spanTextBuilder = SpanTextBuilder.create().appendColor("客户偏好", Color.parseColor("#555555"));
                            for (int i = 0; i < hobbyOverviewArrayList.size(); i++) {
                                // The first item clears slots 2 and 3 so names from an earlier,
                                // longer response do not remain. Slot 2 becomes GONE while slot 3
                                // stays INVISIBLE and keeps its space.
                                if (i == 0) {
                                    tv_product_name1.setVisibility(View.VISIBLE);
                                    tv_product_name1.setText(hobbyOverviewArrayList.get(0).getName());
                                    tv_product_name2.setText("");
                                    tv_product_name3.setText("");
                                    tv_product_name2.setVisibility(View.GONE);
                                    tv_product_name3.setVisibility(View.INVISIBLE);

                                    spanTextBuilder.appendColor(hobbyOverviewArrayList.get(0).getName(), Color.parseColor("#306FF4"));
                                } else if (i == 1) {
                                    tv_product_name2.setVisibility(View.VISIBLE);
                                    tv_product_name2.setText(hobbyOverviewArrayList.get(1).getName());
                                    tv_product_name3.setText("");
                                    tv_product_name3.setVisibility(View.INVISIBLE);
                                    // Every name after the first gets the list separator in front,
                                    // so the names read as one list inside the sentence.
                                    spanTextBuilder.appendColor("、" + hobbyOverviewArrayList.get(1).getName(), Color.parseColor("#306FF4"));
                                } else if (i == 2) {
                                    tv_product_name3.setVisibility(View.VISIBLE);
                                    tv_product_name3.setText(hobbyOverviewArrayList.get(2).getName());
                                    spanTextBuilder.appendColor("、" + hobbyOverviewArrayList.get(2).getName(), Color.parseColor("#306FF4"));
                                }
                            }
                            // The closing text is added after the loop, and the finished span is
                            // applied to tv_content in one call.
                            spanTextBuilder.appendColor("类财经话题，转发这类财经资讯更容易了解客户。", Color.parseColor("#555555")).applyTo(tv_content);


                        } else {
                            care_view2.setVisibility(View.GONE);
                            bottom_content.setVisibility(View.GONE);
                            tv_no_date2.setVisibility(View.VISIBLE);
                        }

                    }
                });

        // These lines run right after the request is sent, not in the callback. The list is
        // rebuilt and the highlight refreshed on every call, including each click handled in
        // onClick.
        radioButtons = new ArrayList<>();
        radioButtons.add(rd_but1);
        radioButtons.add(rd_but2);
        radioButtons.add(rd_but3);
        radioButtons.add(rd_but4);
        // The argument is not used; the highlight follows selectedIndex.
        updateRadioButtons(rd_but4);
    }



    /**
     * 设置显示图表
     */
    private void setPieData(ArrayList<HobbyOverview> list) {

        // Each item becomes one slice whose value is its percent, converted with Float.valueOf,
        // and whose label is its name. tv_name is set only from the first item and only when that
        // name is non-empty; otherwise it keeps its earlier text.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                HobbyOverview hobbyOverview = list.get(i);
                entries.add(new PieEntry(Float.valueOf(hobbyOverview.getPercent()), hobbyOverview.getName()));
                //只用第一项拼出偏好文字
                if (i == 0) {
                    if (!TextUtils.isEmpty(hobbyOverview.getName())) {
                        SpanTextBuilder.create()
                                .appendColor("客户偏好", Color.parseColor("#555555"))
                                .appendColor(hobbyOverview.getName(), Color.parseColor("#306ff4"))
                                .appendColor("类资产", Color.parseColor("#555555"))
                                .applyTo(tv_name);
                    }
                }
            }
        }

        // Ten fixed slice colours. MPAndroidChart starts the list over when there are more entries
        // than colours, so an eleventh slice gets the first colour again.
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


        // The set label is null; the legend is turned off in setupPieChart, so no legend text is
        // shown for it.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);
        dataSet.setDrawValues(true);
        // Entry labels are turned off in setupPieChart, so the value text drawn outside each slice
        // is the only place a name appears, through PieValueFormatter.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PieValueFormatter());
        pieData.setValueTextSize(11f);
        // The same list is used for value text, so each slice's text has that slice's colour.
        pieData.setValueTextColors(colors);

        // setData replaces the previous data, and invalidate() makes the chart redraw with it.
        mChartPie.setData(pieData);
        mChartPie.invalidate();

    }

    /**
     * Styles the chart once; loadPieChart calls it before its request, so these settings are in
     * place before setData. With percent values on, the drawn numbers are shares of the total:
     * entries of 30 and 10 are drawn as 75.0% and 25.0%.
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
        mChartPie.setHoleRadius(50f);
        mChartPie.setRotationEnabled(false);
        mChartPie.setDrawEntryLabels(false);
        // The chart animates along Y for 1400 ms with ease-in-out.
        mChartPie.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mChartPie.setHighlightPerTapEnabled(false);

        //配置图例
        Legend legend = mChartPie.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        // The legend is disabled, so the alignment and orientation set above have no visible
        // effect unless it is enabled again.
        legend.setEnabled(false);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        // The overall chart request is sent before the period request; both complete
        // asynchronously in their callbacks.
        loadPieChart();
        loadHobbyData();
    }

    /**
     * 默认的显示
     */
    private void loadPieChart() {
        setupPieChart();
        // A null period requests the overview used for the chart. A null or empty result hides the
        // chart and its surrounding area and shows the first no-data text instead.
        request(RetrofitClient.getService(ApiService.class)
                        .getHobbyOverview(null)
                , new ToastCallback<ArrayList<HobbyOverview>>() {
                    @Override
                    public void onResponse(ArrayList<HobbyOverview> hobbyOverviewArrayList) {
                        super.onResponse(hobbyOverviewArrayList);
                        if (hobbyOverviewArrayList == null || hobbyOverviewArrayList.size() == 0) {
                            mChartPie.setVisibility(View.GONE);
                            tv_no_date.setVisibility(View.VISIBLE);
                            top_bottom_content.setVisibility(View.GONE);
                        } else {
                            setPieData(hobbyOverviewArrayList);
                        }
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_carefor1;
    }

    /**
     * Gives the button at selectedIndex white text and the selected state, and grey text and no
     * selection to the others. The parameter is not used.
     */
    public void updateRadioButtons(View mRadioButton) {
        for (int i = 0; i < radioButtons.size(); i++) {
            if (i == selectedIndex) {
                radioButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                radioButtons.get(i).setSelected(true);
            } else {
                radioButtons.get(i).setTextColor(Color.parseColor("#555555"));
                radioButtons.get(i).setSelected(false);
            }
        }
    }

    /**
     * 自定义显示
     */
    public class PieValueFormatter implements IValueFormatter {

        /**
         * The pattern groups thousands and keeps one decimal: 1234.56 formats as "1,234.6".
         */
        public DecimalFormat decimalFormat;

        public PieValueFormatter() {
            this.decimalFormat = new DecimalFormat("###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float f, Entry entries, int i, ViewPortHandler viewPortHandler) {
            // The entry is cast to PieEntry, so this formatter is only meant for pie data. With
            // label "Stocks" and value 42.36 it returns "Stocks42.4%". With no label it returns
            // "42.4%".
            PieEntry pieEntry = (PieEntry) entries;
            if (pieEntry != null) {
                if (!TextUtils.isEmpty(pieEntry.getLabel())) {
                    return pieEntry.getLabel() + decimalFormat.format(f) + "%";
                }
            }
            return decimalFormat.format(f) + "%";
        }
    }

    /**
     * Period buttons set selectedIndex; but_hide hides the top area. Every case then reaches
     * loadHobbyData.
     */
    @OnClick({
            R.id.rd_but1
            , R.id.rd_but2
            , R.id.rd_but3
            , R.id.rd_but4
            , R.id.but_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rd_but1:
                // updateRadioButtons runs while selectedIndex still holds the old value, so at
                // first the old button stays highlighted. The loadHobbyData call at the end
                // highlights the new one. For example, tapping rd_but1 from index 3 briefly keeps
                // rd_but4 lit, then switches to rd_but1.
                updateRadioButtons(view);
                selectedIndex = 0;
                break;
            case R.id.rd_but2:
                updateRadioButtons(view);
                selectedIndex = 1;
                break;
            case R.id.rd_but3:
                updateRadioButtons(view);
                selectedIndex = 2;
                break;
            case R.id.rd_but4:
                updateRadioButtons(view);
                selectedIndex = 3;
                break;
            case R.id.but_hide:
                relativ_top.setVisibility(View.GONE);
                break;

        }

        // Runs for every handled click, including but_hide, so hiding the top area also sends the
        // current period request again.
        loadHobbyData();
    }


}
