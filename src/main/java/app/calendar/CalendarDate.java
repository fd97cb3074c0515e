/*
 * Mutable serializable holder of a year, month, day and a start-week value, read and written only
 * through plain accessors; YearAdapter reads the year and month of each item to bind its year
 * view.
 */
package app.calendar;

import java.io.Serializable;

/**
 * 日历日期
 *
 */
public final class CalendarDate implements Serializable {

    private int startWeek;
    /**
     * 年份
     */
    private int year;

    /**
     * 月份
     */
    private int month;

    /**
     * 天
     */
    private int day;

    public int getStartWeek() {
        return startWeek;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setStartWeek(int startWeek) {
        this.startWeek = startWeek;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
