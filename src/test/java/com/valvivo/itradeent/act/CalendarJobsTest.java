/*
 * Checks the activity calendar opened from the activity home: the selected day lists the signed-in
 * advisor's registrations first and the day's other activities after, other days with activities
 * are marked, and tapping one of them switches the list to that day. activityOn seeds an activity
 * dated in the current month, plus a learn_applies row for advisor 1001 when it is mine, and cell
 * finds a day's TextView by its number inside the calendar view.
 */
package com.valvivo.itradeent.act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvivo.itradeent.product.FragmentContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** The activity calendar: marked days, my registrations and the day's other activities. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest extends AppTest {

    /** An activity on that day of this month (registered by the signed-in advisor when mine). */
    JsonObject activityOn(int day, String name, boolean mine) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        // Only the day of the month changes, so the date stays in the current month and year, as
        // "yyyy-MM-dd".
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        JsonObject a = server.store().insert("learn_activities", JsonParser.parseString("{'name':'" + name
                + "','city':'上海','star_time':'" + date + " 23:00:00','create_date_str':'" + date + "','is_need_legalized':false}").getAsJsonObject());
        // The apply row links to the inserted activity's id, so insert must return the stored row
        // with its id.
        if (mine) server.store().insert("learn_applies", JsonParser.parseString("{'advisor_id':'1001','activity_id':'" + a.get("id").getAsString() + "'}").getAsJsonObject());
        return a;
    }

    /** The first cell showing that day number (days 10 and 11 are never in the leading row). */
    static TextView cell(View v, int day) {
        // contentEquals compares the view's CharSequence text with the day number without
        // converting it to a String first.
        if (v instanceof TextView && String.valueOf(day).contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = cell(((ViewGroup) v).getChildAt(i), day);
                if (t != null) return t;
            }
        }
        // null when no TextView in this subtree shows that day.
        return null;
    }

    @Test
    public void calendarShowsTodaysRegistrationsAndAnotherMarkedDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // other is day 10, or 11 when today is the 10th, so it never equals today: today = 10
        // gives other = 11.
        int other = today == 10 ? 11 : 10;
        activityOn(today, "本月客户答谢会", true);
        activityOn(today, "今日投资策略分享", false);
        activityOn(other, "月度产品路演", false);
        // Activities are seeded before the home opens so the calendar's first load includes them.
        FragmentContentActivity home = ActivityJobsTest.openActivityHome(signIn());
        click(home, R.id.act_relative_calendar);
        ActiyCalendarActivity calendar = follow(home, 5000);
        waitUntil(() -> texts(calendar).contains("今日投资策略分享"), 8000);
        String shown = texts(calendar);
        // my registration first ("我的报名"), then the day's others ("今日推荐"; group titles are drawn)
        assertTrue(shown, shown.indexOf("本月客户答谢会") < shown.indexOf("今日投资策略分享"));
        // The other day's activity is not listed until that day is selected.
        assertFalse(shown, shown.contains("月度产品路演"));
        // the other day is marked; tapping it lists its activity
        View days = calendar.findViewById(R.id.calendarView);
        // A marked day has a non-transparent ColorDrawable background; any other drawable would
        // fail the cast.
        assertNotEquals(Color.TRANSPARENT, ((ColorDrawable) cell(days, other).getBackground()).getColor());
        tap(cell(days, other));
        waitUntil(() -> texts(calendar).contains("月度产品路演"), 5000);
        assertFalse(texts(calendar), texts(calendar).contains("本月客户答谢会"));
        // The header's month-day text ends with the selected day, for other = 10 "月10日".
        assertTrue(calendar.mTextMonthDay.getText().toString(), calendar.mTextMonthDay.getText().toString().endsWith("月" + other + "日"));
    }
}
