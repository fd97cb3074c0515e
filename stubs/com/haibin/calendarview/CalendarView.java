// Stand-in for CalendarView (com.haibin.calendarview, com.haibin:calendarview, not served on Maven Central):
// a month calendar: weekday header and a 6x7 day grid; tapping a day selects it, a horizontal swipe turns the
// month, days in the scheme map are marked with their scheme colour. The year panel lists the twelve months of a
// year to jump to. Selections go to OnCalendarSelectListener, year changes to OnYearChangeListener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The library pages months in a ViewPager and draws days through its configurable month view
 * classes. This stub instead rebinds one 6x7 grid of text cells in place, with weeks starting on
 * Sunday and fixed colours.
 */
public class CalendarView extends FrameLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF2F7DF6;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFCCCCCC;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnYearChangeListener yearChangeListener;

    private final LinearLayout monthPanel;
    private final TextView[] dayCells = new TextView[42];
    private final Calendar[] cellDates = new Calendar[42];
    private final LinearLayout yearPanel;
    private final TextView yearTitle;
    private int panelYear;
    private final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // No custom XML attributes are read here; the library takes colours, text sizes and view
        // classes from them.
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = newCalendar(curYear, curMonth, curDay);
        int cellHeight = (int) (44 * getResources().getDisplayMetrics().density);

        monthPanel = new LinearLayout(context);
        monthPanel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = cell(context);
            tv.setText(w);
            tv.setTextColor(0xFF999999);
            header.addView(tv, new LinearLayout.LayoutParams(0, cellHeight / 2, 1));
        }
        monthPanel.addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView tv = cell(context);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(index);
                    }
                });
                dayCells[index] = tv;
                line.addView(tv, new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            monthPanel.addView(line);
        }
        addView(monthPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        yearPanel = new LinearLayout(context);
        yearPanel.setOrientation(LinearLayout.VERTICAL);
        yearPanel.setBackgroundColor(Color.WHITE);
        yearPanel.setVisibility(GONE);
        yearTitle = cell(context);
        yearTitle.setTextSize(18);
        yearPanel.addView(yearTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final int month = row * 3 + col + 1;
                TextView tv = cell(context);
                tv.setText(month + "月");
                tv.setTextColor(TEXT_COLOR);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeYearSelectLayout();
                        showMonth(panelYear, month);
                    }
                });
                line.addView(tv, new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            yearPanel.addView(line);
        }
        addView(yearPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A horizontal fling turns the month at once, without the page animation the library's
        // pager gives.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (e2.getX() < e1.getX()) {
                    showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
                } else {
                    showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
                }
                return true;
            }
        });
        bindMonth();
    }

    private static TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (monthPanel.getVisibility() == VISIBLE) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A day with the schemes the scheme map holds for it. */
    private Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = schemeDate == null ? null : schemeDate.get(calendar.toString());
        if (marked != null) {
            for (Calendar.Scheme scheme : marked.getSchemes()) {
                calendar.addScheme(scheme);
            }
        }
        return calendar;
    }

    private void bindMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        first.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < 42; i++) {
            int year = first.get(java.util.Calendar.YEAR);
            int month = first.get(java.util.Calendar.MONTH) + 1;
            int day = first.get(java.util.Calendar.DAY_OF_MONTH);
            Calendar date = newCalendar(year, month, day);
            cellDates[i] = date;
            TextView tv = dayCells[i];
            tv.setText(String.valueOf(day));
            boolean inMonth = month == shownMonth;
            boolean isSelected = date.equals(selected);
            tv.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(SELECTED_COLOR);
            } else {
                tv.setTextColor(inMonth ? TEXT_COLOR : OTHER_MONTH_COLOR);
                if (date.hasScheme()) {
                    int color = date.getSchemes().get(date.getSchemes().size() - 1).getShcemeColor();
                    // Marks show only as the last scheme's colour at a fixed alpha behind the
                    // cell; in the library the month view class decides how schemes are drawn.
                    tv.setBackgroundColor((color & 0x00FFFFFF) | 0x55000000);
                } else {
                    tv.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onDayClick(int index) {
        Calendar date = cellDates[index];
        selected = date;
        if (date.getMonth() != shownMonth || date.getYear() != shownYear) {
            showMonth(date.getYear(), date.getMonth());
        } else {
            bindMonth();
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(date, true);
        }
    }

    private void showMonth(int year, int month) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        bindMonth();
        if (oldYear != year && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Marks: the key is a day's toString (yyyyMMdd), the value that day with its schemes. */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate == null ? new HashMap<String, Calendar>() : schemeDate;
        selected = newCalendar(selected.getYear(), selected.getMonth(), selected.getDay());
        bindMonth();
    }

    /** The listener is told about the day selected now (today at first) right away, not as a click. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Shows the twelve months of year to pick one from. */
    public void showYearSelectLayout(int year) {
        // The library shows a pager of year views with small month grids; this stub shows a plain
        // grid of twelve month labels for one year.
        panelYear = year;
        yearTitle.setText(year + "年");
        monthPanel.setVisibility(GONE);
        yearPanel.setVisibility(VISIBLE);
    }

    public void closeYearSelectLayout() {
        yearPanel.setVisibility(GONE);
        monthPanel.setVisibility(VISIBLE);
    }

    /** Back to today's month with today selected. */
    public void scrollToCurrent() {
        closeYearSelectLayout();
        selected = newCalendar(curYear, curMonth, curDay);
        showMonth(curYear, curMonth);
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range; the library calls it when a day
         * outside the set range is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
