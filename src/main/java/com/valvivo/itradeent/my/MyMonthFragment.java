/*
 * Shows the current month's earnings: a pie chart of shares by source, a total amount and a list
 * of detail rows. initView reads year and month from the host activity's intent, configures the
 * chart, then sets up the list, which also starts the profit-info request. That request's callback
 * fills the total and the chart and then asks for the detail list, whose callback replaces the
 * adapter data. The title row can be hidden from inside the fragment and shown again by the
 * activity through setTitleVisible.
 */
package com.valvivo.itradeent.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.adapter.MyIssuedAdap;
import com.prinotor.itrade.api.bean.jsonbean.ProDetail;
import com.prinotor.itrade.api.bean.jsonbean.ProDetailBean;
import com.prinotor.itrade.api.bean.jsonbean.ProfitInfo;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import app.api.ApiService;
import app.dialog2.PieValueFormatter;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.common.DividerItemDecoration;

import com.github.mikephil.charting.utils.ColorTemplate;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/*
我的—本月收益界面
 */
@SuppressLint("ValidFragment")
public class MyMonthFragment extends BaseFragment {
    @BindView(R.id.chart1)
    public PieChartFixCover pieChart;
    @BindView(R.id.mymonth_earnings)
    public TextView mymonth_earnings;
    @BindView(R.id.my_id_accumulated)
    public TextView my_id_accumulated;
    @BindView(R.id.img_hide)
    public ImageView img_hide;
    @BindView(R.id.monehear_title)
    public LinearLayout monehear_title;
    @BindView(R.id.id_recyView)
    public RecyclerView recyView;
    /**
     * Created in setupRecyclerView; each detail-list reply replaces its whole data set.
     */
    private MyIssuedAdap adapter;

    /**
     * Filled from intent extras in initView; loadMonthDetail overwrites year with the joined
     * "year-month" key used by the request.
     */
    private String year = null;
    private String month = null;

    /**
     * Fetches the detail rows and replaces the adapter contents with them.
     */
    private void loadIssuedList(int page) {
        request(RetrofitClient.getService(ApiService.class).getPresentProfitDetail(),new ToastCallback<List<ProDetail>>(){
            @Override
            public void onResponse(List<ProDetail> response) {
                super.onResponse(response);
                // Both branches replace the data, so rows from an earlier reply never remain; an
                // empty reply gives the adapter a fresh empty list.
                if(response.size() != 0){
                    adapter.setNewData(response);
                }else {
                    adapter.setNewData(new ArrayList<>());
                }
            }


        });
    }



    private void loadMonthDetail(){
        // Joins the two extras into one key: year Y and month M give "Y-M".
        year = year + "-" +month;
        if (TextUtils.isEmpty(year)) return;
        if(year.contains("-")){
            // For "Y-M" the title is "Y-M月收益", and replacing the dash gives "Y年M月收益".
            String title = year +"月收益";
            mymonth_earnings.setText(title.replace("-","年"));
        }

        request(RetrofitClient.getService(ApiService.class).getProfitInfo(year), new ToastCallback<ProDetailBean>(){
            @Override
            public void onResponse(ProDetailBean response) {
                super.onResponse(response);

                if(response != null){
                    // The total is parsed as a double and truncated toward zero, so "12.9" is
                    // shown as "$12".
                    my_id_accumulated.setText("$"+Double.valueOf(response.getTotal()).intValue());
                    final ArrayList<PieEntry> pieEntries = new ArrayList<>();
                    // Each slice takes the rate string as its value and "name$number" as its
                    // label; a rate that is not a number makes Float.valueOf throw.
                    for (ProfitInfo info : response.getData()) {
                        pieEntries.add(new PieEntry(
                                Float.valueOf(info.getRate()),
                                info.getName() + "$" + info.getNumber()));
                    }
                    // The detail list is requested only after a non-null profit-info reply.
                    loadIssuedList(0);
                    showPieData(pieEntries);

                }
            }
        });
    }

    private void setupRecyclerView(){

        loadMonthDetail();

        recyView.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),  RecyclerView.VERTICAL, false);
        recyView.setLayoutManager(layoutManager);

        //设置item之间的间隔
        int space = 8;
        // Puts an 8-unit gap in the mainGrayF0 colour between list items.
        recyView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1,
                space, getResources().getColor(R.color.mainGrayF0)));
        recyView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built with the host activity as its context.
        adapter = new MyIssuedAdap(getActivity());
        recyView.setAdapter(adapter);
        img_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracking.ClickTracker.trackClick(view);
                // GONE frees the space the title row took; the activity's image button shows it
                // again.
                setTitleVisible(false);
            }
        });
    }
    /**
     * Creates the fragment with an empty argument bundle; its data come from the activity intent,
     * not from arguments.
     */
    public static MyMonthFragment newInstance(int types) {
        MyMonthFragment fragment = new MyMonthFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新饼状图数据
     */
    private void showPieData(final ArrayList<PieEntry > pieEntries ) {

        // Ten colours used for both slices and their value text, so each label matches its slice;
        // with more slices than colours the data set cycles through the list.
        final ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(3, 194, 190));//青色
        colors.add(Color.rgb(65, 174, 255));//蓝色
        colors.add(Color.rgb(52, 216, 253));//浅蓝
        colors.add(Color.rgb(195, 216, 95));//黄绿
        colors.add(Color.rgb(253, 223, 44));//黄色
        colors.add(Color.rgb(255, 174, 40));//橙色
        colors.add(Color.rgb(254, 56, 69));//红色
        colors.add(Color.rgb(236, 67, 148));//粉色
        colors.add(Color.rgb(87, 209, 109));//绿色
        colors.add(ColorTemplate.getHoloBlue());
        PieDataSet   mPieDataSet = new PieDataSet(pieEntries, "");
        mPieDataSet.setSliceSpace(3f);
        mPieDataSet.setSelectionShift(5f);
        mPieDataSet.setColors(colors);
        // Value lines start at 80% of the radius with segments of 0.3 and 0.4; with values placed
        // outside the slices they join each label to its slice.
        mPieDataSet.setValueLinePart1OffsetPercentage(80f);
        mPieDataSet.setValueLinePart1Length(0.3f);
        mPieDataSet.setValueLinePart2Length(0.4f);
        mPieDataSet.setDrawValues(true);
        mPieDataSet.setHighlightEnabled(true);
        // Slice spacing is dropped for slices too small to show it.
        mPieDataSet.setAutomaticallyDisableSliceSpacing(true);
        mPieDataSet.setValueLineVariableLength(true);
        mPieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        PieData data = new PieData(mPieDataSet);
        data.setValueFormatter(new PieValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColors(colors);
        pieChart.setData(data);
        // Clears any earlier highlight, and invalidate redraws the chart with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Extras come from the host activity, not fragment arguments; if absent, both fields stay
        // null.
        Intent intent = activity.getIntent();
        year = intent.getStringExtra("intent_extra1");
        month = intent.getStringExtra("intent_extra2");

        setupPieChart();
        setupRecyclerView();
        trackEvent("current_mounth_gains:init:visit", null);
       trackEvent("withdraws_list:init:visit", null);
    }
    /**
     * Public so the host activity can call it on both pages.
     */
    public void setTitleVisible(boolean show){
        monehear_title.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setupPieChart(){
        // Raw slice values are shown rather than percentages; PieValueFormatter formats them.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        // Offsets of 25 left, right and bottom and 10 on top leave room for the outside labels and
        // their lines.
        pieChart.setExtraOffsets(25, 10, 25, 25);
        pieChart.setDragDecelerationFrictionCoef(2f);
        pieChart.setCenterText("本月收益");
        pieChart.setRotationEnabled(false);//设置PieChart是否转动,默认可以
        pieChart.setHoleRadius(45f);// 半径
        pieChart.setHighlightPerTapEnabled(false); // 点选Item不突出
        pieChart.setCenterTextSize(12);//圆内部文字大小
        pieChart.setDrawCenterText(true);
        pieChart.setDrawSliceText(false);
        pieChart.setRotationAngle(120f);// 初始旋转角度
        pieChart.setTransparentCircleRadius(61f); // 半透明圈
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.getLegend().setEnabled(false); //不显示图例
        // The 1500 ms entry animation runs once, when the chart is set up.
        pieChart.animateX(1500, Easing.EasingOption.EaseInOutQuad);

    }

    @Override
    public int getLayout() {
        // Layout supplies chart1, the two text views, img_hide, the title row and id_recyView.
        return R.layout.mymonthfragment;
    }
}
