// Stand-in for CalendarView (com.haibin.calendarview, com.haibin:calendarview, not served on Maven Central):
// one day (year, 1-based month, day) with its lunar text and the scheme marks put on it.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Calendar implements Serializable, Comparable<Calendar> {

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int year;
    private int month;
    private int day;
    private String lunar;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        lunar = null;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        lunar = null;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        lunar = null;
    }

    /** The lunar date: the month name on the first day of a lunar month, else the day (初二, 十五, 廿三...). */
    public String getLunar() {
        // In the library getLunar only returns what was stored, so a hand-built day has no lunar
        // text. This stub works it out from the date with ICU's ChineseCalendar and caches it
        // until a date setter clears it. It gives null while year is not positive.
        if (lunar == null && year > 0) {
            java.util.Calendar gregorian = java.util.Calendar.getInstance();
            gregorian.clear();
            gregorian.set(year, month - 1, day, 12, 0, 0);
            ChineseCalendar chinese = new ChineseCalendar(gregorian.getTime());
            int lunarMonth = chinese.get(ChineseCalendar.MONTH);
            int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
            if (lunarDay == 1) {
                boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
                lunar = (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth];
            } else if (lunarDay == 10) {
                lunar = "初十";
            } else if (lunarDay == 20) {
                lunar = "二十";
            } else if (lunarDay == 30) {
                lunar = "三十";
            } else {
                lunar = LUNAR_DAY_TENS[lunarDay / 10] + DIGITS[lunarDay % 10 - 1];
            }
        }
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    /**
     * Only the scheme list counts here; the library's hasScheme also counts a non-empty single
     * scheme text.
     */
    public boolean hasScheme() {
        return !schemes.isEmpty();
    }

    public boolean isSameDay(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }

    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return 1;
        }
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** yyyyMMdd, e.g. 20190305; the key of setSchemeDate's map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : String.valueOf(month)) + (day < 10 ? "0" + day : String.valueOf(day));
    }

    /** One mark on a day: a type, a colour and a text. */
    public static final class Scheme implements Serializable {
        private int type;
        private int shcemeColor;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int type, int shcemeColor, String scheme) {
            this.type = type;
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getType() {
            return type;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }
    }
}
