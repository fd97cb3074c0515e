/*
 * Parses and formats date strings, and formats millisecond durations as clock text. All methods
 * share one static SimpleDateFormat and set their pattern on it right before parsing or
 * formatting, so no call depends on a pattern left by an earlier one. Parse failures are printed
 * and give a null result.
 */
package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期处理通用类
 */
public class DateUtils {

    /**
     * Starts with the default locale pattern; every method replaces that pattern before using the
     * formatter.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat();

    public static String SLASH_DATE_PATTERN = "yyyy/MM/dd";

    public static String DATE_PATTERN = "yyyy-MM-dd";

    public static String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";

    public static String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    public static String MONTH_PATTERN = "yyyy-MM";

    public static String YEAR_PATTERN = "yyyy";

    public static String MINUTE_ONLY_PATTERN = "mm";

    public static String MONTH_DAY_TIME_PATTERN = "MM月dd日 HH:mm";

    /**
     * Millisecond units that formatDuration uses to split a duration into hours, minutes and
     * seconds.
     */
    public static long SECOND_MILLIS = 1000;

    public static long MINUTE_MILLIS = 60 * SECOND_MILLIS;

    public static long HOUR_MILLIS = 60 * MINUTE_MILLIS;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
     */
    private static String[] WEEK_DAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 获取当天的日历对象
     */
    public static Calendar getChineseCalendar() {
        // Holds the current time; making Monday the first day of the week changes week-based
        // fields such as WEEK_OF_YEAR.
        Calendar todayCalendar = GregorianCalendar.getInstance(Locale.CHINESE);
        todayCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        return todayCalendar;
    }

    public static String getWeekDay(String date) {
        Date parsedDate;
        try {
            formatter.applyPattern("yyyy-MM-dd");
            parsedDate = formatter.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(parsedDate.getTime());
            // A Saturday gives DAY_OF_WEEK 7, which is index 6, the last name.
            return WEEK_DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatSlashDate(String date) {
        Date parsedDate;
        try {
            formatter.applyPattern("yyyy-MM-dd");
            parsedDate = formatter.parse(date);
            // The pattern is switched only after parsing, because the parsed Date no longer
            // depends on it.
            formatter.applyPattern("yyyy/MM/dd");
            return formatter.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDate(String date) {
        formatter.applyPattern("yyyy-MM-dd");
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDateWithPattern(String date, String pattern) {
        formatter.applyPattern(pattern);
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatChineseDate(Date date) {
        formatter.applyPattern("yyyy年MM月dd日");
        return formatter.format(date);
    }

    public static String formatDate(Date date, String pattern) {
        formatter.applyPattern(pattern);
        return formatter.format(date);
    }

    /**
     * Returns null when dateString does not match prevPatern. Parsing reads from the start of the
     * string, and any text after a matching prefix is ignored.
     */
    public static String convertDateFormat(String dateString, String prevPatern, String currentPattern) {
        try {
            formatter.applyPattern(prevPatern);
            Date date = formatter.parse(dateString);
            formatter.applyPattern(currentPattern);
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hours are not capped at 24 and take three digits from 100 upward. For example, 3,725,000 ms
     * gives 1 hour; the remaining 125,000 ms gives 2 minutes; the remaining 5,000 ms gives 5
     * seconds, for "01:02:05".
     */
    public static String formatDuration(long duration) {
        long hours = duration / HOUR_MILLIS;
        duration = duration % HOUR_MILLIS;
        long minutes = duration / MINUTE_MILLIS;
        duration = duration % MINUTE_MILLIS;
        long seconds = duration / SECOND_MILLIS;
        String result = "";
        if (hours >= 10) {
            result += hours + ":";
        } else {
            result += "0" + hours + ":";
        }
        if (minutes >= 10) {
            result += minutes + ":";
        } else {
            result += "0" + minutes + ":";
        }
        if (seconds >= 10) {
            result += seconds;
        } else {
            result += "0" + seconds;
        }
        return result;
    }

}
