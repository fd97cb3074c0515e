/*
 * Shows a profit breakdown as a pie chart, with a two-page pager below it for the two detail lists
 * and their totals. initView sets up the chart, the month list and the pager, then loads the
 * overall breakdown; that response draws the chart and only then loads the summary for the current
 * tab. Three fields are shared by every path: currentTab, monthPicked and selectedMonth. Tab
 * clicks and pager swipes use them to choose an endpoint: the month endpoints for selectedMonth
 * while monthPicked is true, otherwise the overall summary. Picking a month sets the flag, and
 * clicking myaccum_month clears it and reloads the overall view.
 */
package com.valvivo.itradeent.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.ProDetailBean;
import com.prinotor.itrade.api.bean.jsonbean.ProInfoBean;
import com.prinotor.itrade.api.bean.jsonbean.ProfitInfo;
import com.prinotor.itrade.ui.activity.my.MyIssuedFgment;
import com.prinotor.itrade.ui.activity.my.MyStaYout;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import app.api.ApiService;
import app.dialog2.PieValueFormatter;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class MyAccumulated extends BaseFragment {

    /**
     * Index of the selected tab, 0 or 1, matching the pager page; the loaders map 0 to proType "1"
     * and 1 to proType "0".
     */
    private int currentTab;
    /**
     * Set to true in the picker callback and back to false when the overall view is restored.
     * While a month is picked, every tab switch loads that month's data instead of the overall
     * summary.
     */
    private Boolean monthPicked = false;

    @BindView(R.id.my_accumul_data)
    public TextView my_accumul_data;
    @BindView(R.id.chart1)
    public PieChartFixCover pieChart;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.myaccum_month)
    public TextView myaccum_month;
    @BindView(R.id.mytv_id)
    public TextView mytv_id;
    @BindView(R.id.my_tv_title)
    public TextView my_tv_title;
    @BindView(R.id.my_tv_vicetitle)
    public TextView my_tv_vicetitle;
    @BindView(R.id.my_tv_staytitle)
    public TextView my_tv_staytitle;
    @BindView(R.id.my_tv_stayvicetitle)
    public TextView my_tv_stayvicetitle;
    @BindView(R.id.myaccumulated)
    public ImageView imgMyAccum;

    @BindView(R.id.monehear_title)
    public LinearLayout monehear_title;
    @BindView(R.id.my_monthfragment_left)
    public LinearLayout my_monthfragment_left;
    @BindView(R.id.my_monthfragment_right)
    public LinearLayout my_monthfragment_right;
    /**
     * Month chosen in the picker, in monthList's format: the year, a hyphen, then the month number
     * without zero padding. It is set only by the picker callback and read by loadMonthData.
     */
    private String selectedMonth;
    /**
     * Built once by initMonthList with the newest month first, so picker index 0 is the current
     * month.
     */
    private ArrayList<String> monthList;


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        trackEvent("total_gains:init:visit", null);
        // Order matters: the pager must have its adapter before loadMonthlyProfit runs, because
        // that response calls loadTabSummary, which asks the adapter for page fragments.
        initPieChart();
        initMonthList();
        initViewPager();
        loadMonthlyProfit();
    }

    /**
     * Receives clicks for the five ids wired in MyAccumulated_ViewBinding.
     */
    @OnClick({R.id.my_monthfragment_left, R.id.my_monthfragment_right, R.id.my_accumul_day, R.id.img_hide, R.id.myaccum_month})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.my_accumul_day:
                showMonthPicker();
                break;
            case R.id.img_hide:
                setTitleVisible(false);
                break;
            case R.id.my_monthfragment_left:
                // currentTab is set before loading because both loaders read it to pick proType
                // and the pager page; the tab style changes at once, without waiting for the
                // response.
                currentTab = 0;
                if (monthPicked) {
                    loadMonthData();
                } else {
                    loadTabSummary();
                }

                setLeftTabStyle();
                break;
            case R.id.my_monthfragment_right:
                currentTab = 1;
                if (monthPicked) {
                    loadMonthData();
                } else {
                    loadTabSummary();
                }

                setRightTabStyle();
                break;
            case R.id.myaccum_month:
                // This restores the overall view's labels and reloads the overall chart. It also
                // clears monthPicked.
                monthPicked = false;
                // Puts the picker label back to its default text and colours, marking the overall
                // view as active again.
                my_accumul_data.setText("切换月份");
                my_accumul_data.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainGary66));
                myaccum_month.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainBlue));
                imgMyAccum.setImageResource(R.mipmap.img_my_bg_up);
                // Reloads the overall chart; its response also reloads the summary and applies the
                // left tab style.
                loadMonthlyProfit();
                break;
        }
    }


    /**
     * GONE also removes the title row from layout, so the space it took is freed.
     */
    public void setTitleVisible(boolean visible) {
        monehear_title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.myaccumulated;
    }

    public void initPieChart() {

        // Percent mode shows each slice as its share of the sum of all entry values, not as the
        // raw rate.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(25f, 10f, 25f, 25f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText("累计收益");

        pieChart.setCenterTextSize(9);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);


        // This later call overrides the size 9 set above, so the centre text is drawn at 12.
        pieChart.setCenterTextSize(12);

        pieChart.setDrawCenterText(true);
        // Entry labels are not drawn on the slices and the legend is disabled below, so only the
        // value labels appear.
        pieChart.setDrawSliceText(false);

        pieChart.setRotationAngle(120f);

        // The transparent ring spans from the hole edge at 45% to 61% of the radius.
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setHoleRadius(45f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);


        // The animation is started here, before any data is set.
        pieChart.animateX(1500, Easing.EasingOption.EaseInOutQuad);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setEnabled(false);
    }


    /**
     * Fetches the overall breakdown; each ProfitInfo becomes one slice whose value is its rate
     * parsed as a float, so a non-numeric rate throws NumberFormatException. Unlike loadMonthData,
     * zero rates are kept.
     */
    private void loadMonthlyProfit() {
        request(RetrofitClient.getService(ApiService.class).getProfitInfoAll(), new ToastCallback<ProDetailBean>() {
            @Override
            public void onResponse(ProDetailBean bean) {
                super.onResponse(bean);
                if (bean != null) {
                    List<ProfitInfo> data = bean.getData();
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    for (ProfitInfo info : data) {
                        // Label example: name "A" and number "12" give the label "A$12".
                        entries.add(new PieEntry(Float.valueOf(info.getRate()), info.getName() + "$" + info.getNumber()));
                    }

                    drawPieChart(entries);
                    // 根据当前tab，加载累计or预期的数据
                    loadTabSummary();

                    // 对应Tab样式 ： 累计收益（左）为选中状态
                    setLeftTabStyle();

                }
            }
        });
    }

    /**
     * Sends two independent requests: one for the month's slices, one for the month's detail of
     * the current tab. Their responses can arrive in either order, and the loading indicator is
     * tied to the first.
     */
    private void loadMonthData() {
        // 刷新该月饼状图
        request(RetrofitClient.getService(ApiService.class).getProfitInfo(selectedMonth), new ToastCallback<ProDetailBean>() {
            @Override
            public void onResponse(ProDetailBean bean) {
                super.onResponse(bean);
                if (bean != null) {
                    List<ProfitInfo> data = bean.getData();
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    for (ProfitInfo info : data) {
                        // Zero rates are skipped by exact string match, so "0.00" is dropped while
                        // "0" or "0.0" would still become a slice.
                        if (info.getRate().equals("0.00")) {
                            continue;
                        }
                        entries.add(new PieEntry(Float.valueOf(info.getRate()), info.getName() + "$" + info.getNumber()));
                    }

                    drawPieChart(entries);

                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoading("");
            }
        });

        // 刷新该月累计or预期的数据
        String proType = currentTab == 0 ? "1" : "0";
        // false switches the page without animation.
        viewPager.setCurrentItem(currentTab, false);
        request(RetrofitClient.getService(ApiService.class).getProfitDetail(selectedMonth, proType), new ToastCallback<ProInfoBean>() {
            @Override
            public void onResponse(ProInfoBean bean) {
                super.onResponse(bean);
                hideLoading();
                Double paidTotal = null;
                Double unpaidTotal = null;

                if (!TextUtils.isEmpty(bean.getPayed_total())) {
                    paidTotal = Double.valueOf(bean.getPayed_total());
                }
                if (!TextUtils.isEmpty(bean.getNopay_total())) {
                    unpaidTotal = Double.valueOf(bean.getNopay_total());
                }
                // The unpaid total takes precedence; the paid total is the fallback
                Double shownTotal = unpaidTotal != null ? unpaidTotal : paidTotal;

                // The value is truncated, not rounded: a total of "12.75" shows "$12". If both
                // totals are empty, only "$" is shown.
                mytv_id.setText("$" + (shownTotal != null ? String.valueOf(shownTotal.intValue()) : ""));
                // Both subtitles show the raw strings from the response, without the parsing and
                // truncation used for the main figure.
                my_tv_vicetitle.setText("(" + "$" + bean.getPayed_total() + ")");
                my_tv_stayvicetitle.setText("(" + "$" + bean.getNopay_total() + ")");
                // instantiateItem returns the page fragment the child FragmentManager already
                // holds, or creates one through getItem. The casts rely on getItem putting
                // MyIssuedFgment at 0 and MyStaYout at 1.
                MyIssuedFgment myIssuedFgment = (MyIssuedFgment) viewPager.getAdapter().instantiateItem(viewPager, 0);
                MyStaYout myStaYout = (MyStaYout) viewPager.getAdapter().instantiateItem(viewPager, 1);


                // Only the page of the current tab gets new rows; the other page keeps whatever it
                // last showed.
                if (bean.getData().size() != 0) {
                    if (currentTab == 0) {
                        myIssuedFgment.setDetails(bean.getData());
                    } else {
                        myStaYout.setProDetails(bean.getData());
                    }
                } else {
                    if (currentTab == 0) {
                        myIssuedFgment.setDetails(new ArrayList<>());
                    } else {
                        myStaYout.setProDetails(new ArrayList<>());
                    }
                }

            }
        });
    }

    /**
     * Loads the overall totals and rows for the current tab. Unlike loadMonthData, the main figure
     * is paid plus unpaid: "100.5" and "20.7" give 121.2, shown as "$121". If only one of the two
     * is present, that value is shown.
     */
    private void loadTabSummary() {
        String proType = currentTab == 0 ? "1" : "0";
        viewPager.setCurrentItem(currentTab, false);
        request(RetrofitClient.getService(ApiService.class).getProfitDetailAll(proType), new ToastCallback<ProInfoBean>() {
            @Override
            public void onResponse(ProInfoBean bean) {
                super.onResponse(bean);
                if (bean != null) {
                    Double total = null;
                    Double unpaidTotal = null;
                    if (!TextUtils.isEmpty(bean.getPayed_total())) {
                        total = Double.valueOf(bean.getPayed_total());
                    }
                    if (!TextUtils.isEmpty(bean.getNopay_total())) {
                        unpaidTotal = Double.valueOf(bean.getNopay_total());
                        // When only the unpaid total is present, it becomes the total on its own.
                        total = total != null ? total + unpaidTotal : unpaidTotal;
                    }

                    mytv_id.setText("$" + (total != null ? String.valueOf(total.intValue()) : ""));
                    my_tv_vicetitle.setText("(" + "$" + bean.getPayed_total() + ")");
                    my_tv_stayvicetitle.setText("(" + "$" + bean.getNopay_total() + ")");
                    MyIssuedFgment myIssuedFgment = (MyIssuedFgment) viewPager.getAdapter().instantiateItem(viewPager, 0);
                    MyStaYout myStaYout = (MyStaYout) viewPager.getAdapter().instantiateItem(viewPager, 1);


                    // As in loadMonthData, only the current tab's page is refreshed.
                    if (currentTab == 0) {
                        myIssuedFgment.setDetails(bean.getData());
                    } else {
                        if (bean != null)
                            myStaYout.setProDetails(bean.getData());
                    }
                }
            }
        });
    }


    /**
     * Highlights the left tab with a blue background and white text, and greys out the right. It
     * only restyles and does not change currentTab or the pager.
     */
    private void setLeftTabStyle() {
        my_monthfragment_left.setBackgroundResource(R.color.mainBlue);
        my_tv_title.setTextColor(getResources().getColor(R.color.color_bg_white));
        my_tv_vicetitle.setTextColor(getResources().getColor(R.color.color_bg_white));
        my_monthfragment_right.setBackgroundResource(R.color.color_bg_white);
        my_tv_staytitle.setTextColor(getResources().getColor(R.color.mainGrayC6));
        my_tv_stayvicetitle.setTextColor(getResources().getColor(R.color.mainGrayC6));
    }

    /**
     * Mirror of setLeftTabStyle, highlighting the right tab.
     */
    private void setRightTabStyle() {
        my_monthfragment_left.setBackgroundResource(R.color.color_bg_white);
        my_tv_title.setTextColor(getResources().getColor(R.color.mainGrayC6));
        my_tv_vicetitle.setTextColor(getResources().getColor(R.color.mainGrayC6));
        my_monthfragment_right.setBackgroundResource(R.color.mainBlue);
        my_tv_staytitle.setTextColor(getResources().getColor(R.color.color_bg_white));
        my_tv_stayvicetitle.setTextColor(getResources().getColor(R.color.color_bg_white));
    }

    // 饼状图
    private void drawPieChart(ArrayList<PieEntry> entries) {
        // Nine colours. The chart reuses them cyclically by entry index, so a tenth slice gets the
        // first colour again.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(3, 194, 190));
        colors.add(Color.rgb(65, 174, 255));
        colors.add(Color.rgb(52, 216, 253));
        colors.add(Color.rgb(195, 216, 95));
        colors.add(Color.rgb(253, 223, 44));
        colors.add(Color.rgb(255, 174, 40));
        colors.add(Color.rgb(254, 56, 69));
        colors.add(Color.rgb(236, 67, 148));
        colors.add(Color.rgb(87, 209, 109));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(.3f);
        dataSet.setValueLinePart2Length(.4f);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawValues(true);
        dataSet.setAutomaticallyDisableSliceSpacing(true);
        dataSet.setValueLineVariableLength(true);
        // Values and labels sit outside the slices on connector lines whose first segment starts
        // at 80% of the radius.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PieValueFormatter());
        pieData.setValueTextSize(10f);
        // The same colour list is used for value text, so each label takes its slice's colour by
        // index.
        pieData.setValueTextColors(colors);
        pieChart.setData(pieData);
        // Clears any highlight left from the previous data before the replacement data is redrawn.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Builds a new single-column picker on each click, listing monthList.
     */
    private void showMonthPicker() {

        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The flag is set before loading so that later tab switches also use the month
                // endpoints.
                monthPicked = true;
                my_accumul_data.setText(monthList.get(options1));
                my_accumul_data.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainBlue));
                myaccum_month.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainGary66));
                imgMyAccum.setImageResource(R.mipmap.ico_trd_spinner);

                // Must be assigned before loadMonthData, which sends selectedMonth in both of its
                // requests.
                selectedMonth = monthList.get(options1);

                // 加载相应月份的数据
                loadMonthData();

            }

        }).build();
        pickerView.setPicker(monthList);
        pickerView.show();

    }


    /**
     * Lists every month from January 1999 through the current month. Calendar.MONTH is zero-based,
     * hence the +1. If the current month is 3, the current year adds 3 entries and each earlier
     * year adds 12; the reverse then puts the current month first.
     */
    public void initMonthList() {
        monthList = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;

        for (int i = 1999; i <= year; i++) {
            if (year == i) {
                for (int j = 1; j <= month; j++) {
                    monthList.add(i + "-" + j);
                }

            } else {
                for (int j = 1; j <= 12; j++) {
                    monthList.add(i + "-" + j);
                }
            }
        }

        // 列表倒序
        Collections.reverse(monthList);
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Exactly two pages; getItem runs only when the child FragmentManager does not already
        // hold the fragment for that position.
        final FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                if (position == 0) {
                    return MyIssuedFgment.newInstance();
                } else {
                    return MyStaYout.newInstance();
                }
            }

            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // Narrows the return type so callers get a BaseFragment without casting.
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        // Keeps both pages alive, so the instantiateItem lookups in the loaders reach live
        // fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mPagerAdapter);
        // Starts on the first page, matching the pager's initial item.
        currentTab = 0;
        // onPageSelected fires only when the page actually changes, so the setCurrentItem call
        // that the loaders make for the already selected page does not re-enter here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;

                // 如果monthPicked,只刷新月份数据
                if (monthPicked) {
                    loadMonthData();
                }
                // 大tab左右切换
                else {
                    loadTabSummary();
                }

                if (currentTab == 0) {
                    setLeftTabStyle();
                } else {
                    setRightTabStyle();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns a new fragment with no arguments; all of its state is set up in initView.
     */
    public static MyAccumulated newInstance(int position) {
        return new MyAccumulated();
    }

}
