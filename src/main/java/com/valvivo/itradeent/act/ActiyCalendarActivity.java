/*
 * Shows a month calendar with a list of activities for the selected day. Selecting a day updates
 * the header labels and requests that day's list from the server. When the selected month does not
 * equal the month field, it also requests the month's marked dates. initData turns those dates
 * into scheme marks on the calendar. initView runs after super.onCreate, looks up the remaining
 * views by id and wires the calendar listeners; mRecyclerView comes from the ButterKnife binding
 * instead.
 */
package com.valvivo.itradeent.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.GroupRecyclerView;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.ActCalendarList;
import com.prinotor.itrade.api.bean.jsonbean.CalendarBean;

import adapters.CalendarActivityAdapter;

import app.api.ApiService;
import app.common.DateUtils;
import app.calendar.StickyHeaderDecoration;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/ActiyCalendarActivity")
public class ActiyCalendarActivity extends ToolbarActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {


    @Override
    public int getLayout() {
        return R.layout.actiycalendar_activity;
    }
    public TextView mTextMonthDay;

    public TextView mTextYear;

    public TextView mTextLunar;

    public TextView mTextCurrentDay;

    public CalendarView mCalendarView;

    public RelativeLayout mRelativeTool;
    /**
     * Year of the last selection, or the current year at start; the month/day click opens the year
     * picker at it.
     */
    private int mYear;
    public CalendarLayout mCalendarLayout;
    private String month;


    @BindView(R.id.recyclerView)
    public GroupRecyclerView mRecyclerView;


    private CalendarActivityAdapter articleAdapter;

    /**
     * date is year-month as built in onCalendarSelect, with the month not zero-padded; the
     * response is passed to initData to set the marks.
     */
    private void getDate(String date) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getActivityCalendar(date), new ToastCallback<CalendarBean>() {

            @Override
            public void onResponse(CalendarBean response) {
                super.onResponse(response);
                initData(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * Fetches the first page of 10 entries for the given day. The loading indicator is shown in
     * onBefore and hidden in onAfter.
     */
    private void getNetData(String date) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getMyAndRecommendList(date,1,10), new ToastCallback<ActCalendarList>() {

            @Override
            public void onResponse(ActCalendarList response) {
                super.onResponse(response);
                // The adapter takes the new data first, then the GroupRecyclerView is told to
                // redraw.
                articleAdapter.updateCalendar(response);
                mRecyclerView.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Shows the labels again, since the month/day click hides them while the layout is
        // expanded.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        String monthString = String.valueOf(calendar.getMonth());
        // The month string has no zero padding, matching the form used for the request key.
        if (!monthString.equals(month)) {
            getDate(calendar.getYear() + "-" + monthString);
        }

        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        // The day key is year-month-day, with month and day not zero-padded.
        getNetData(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is open, the header shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }


    /**
     * Builds marks keyed by Calendar.toString(). Dates with activities get a type-0 mark, and
     * dates with an applied activity get a type-1 mark in a second color. A date in both lists
     * keeps one Calendar carrying both marks, because the second loop adds to the entry that
     * already exists.
     */
    public void initData(CalendarBean response) {
        Map<String, Calendar> map = new HashMap<>();


        for (int i = 0 ; i < response.getHas_activity_date_list().size(); i++) {
            Date date = DateUtils.parseDate(response.getHas_activity_date_list().get(i));
            java.util.Calendar calender = java.util.Calendar.getInstance();
            calender.setTime(date);
            // java.util.Calendar months are 0-based, so adding 1 gives the 1-based month used
            // elsewhere here. For example, MONTH 0 becomes month 1.
            Calendar schemeCalendar = getSchemeCalendar(calender.get(java.util.Calendar.YEAR), calender.get(java.util.Calendar.MONTH) + 1, calender.get(java.util.Calendar.DATE));
             schemeCalendar.addScheme(new Calendar.Scheme(0,0xffafc8ff,""));
            map.put(schemeCalendar.toString(),schemeCalendar);
        }

        for (int i = 0 ; i < response.getHas_applied_activity_date_list().size(); i++) {
            Date date = DateUtils.parseDate(response.getHas_applied_activity_date_list().get(i));
            java.util.Calendar calender = java.util.Calendar.getInstance();
            calender.setTime(date);
            Calendar schemeCalendar = getSchemeCalendar(calender.get(java.util.Calendar.YEAR), calender.get(java.util.Calendar.MONTH) + 1, calender.get(java.util.Calendar.DATE));
            //标记多个颜色，给Calendar添加多个标记即可
            if(map.containsKey(schemeCalendar.toString())) {
                map.get(schemeCalendar.toString()).addScheme(new Calendar.Scheme(1,0xffff0000,""));
            } else {
                schemeCalendar.addScheme(new Calendar.Scheme(1,0xffff0000,""));
                map.put(schemeCalendar.toString(),schemeCalendar);
            }
        }
        //是一个Map<String,Calendar>的map集合。对应不同的日期显示不同颜色标记。
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextYear = findViewById(R.id.tv_year);
        mTextLunar = findViewById(R.id.tv_lunar);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        mTextCurrentDay = findViewById(R.id.tv_current_day);

        // Both branches open the year picker; only when the calendar layout is expanded are the
        // lunar and year labels hidden and the header switched to the year. mCalendarLayout is
        // assigned further down in initView, before any click can arrive.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                    mTextLunar.setVisibility(View.GONE);
                    mTextYear.setVisibility(View.GONE);
                    mTextMonthDay.setText(String.valueOf(mYear));
                }
            }
        });

        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                mCalendarView.scrollToCurrent();
            }
        });

        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // The header starts on today's date with the 今日 label, until the first selection replaces
        // them.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StickyHeaderDecoration());

        articleAdapter = new CalendarActivityAdapter(activity);
        mRecyclerView.setAdapter(articleAdapter);
    }

    /**
     * Builds a bare Calendar with only year, month and day set, so it can hold scheme marks and
     * produce the map key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
