/*
 * Parses, formats and converts date strings, and formats millisecond durations as clock text.
 * Every date method goes through one shared static SimpleDateFormat and applies its pattern first.
 * The pattern stays set after the call, so each method must apply its own before use. Parsing and
 * formatting use the default locale and time zone.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The formatter is lenient by default, so month 13 under yyyy-MM-dd rolls over into January of
     * the next year instead of failing.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat();
    public static String FORMAT_SLASH_DATE = "yyyy/MM/dd";
    public static String FORMAT_DATE = "yyyy-MM-dd";
    public static String FORMAT_CHINESE_DATE = "yyyy年MM月dd日";
    public static String FORMAT_DATE_TIME_SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static String FORMAT_YEAR_MONTH = "yyyy-MM";
    public static String FORMAT_YEAR = "yyyy";
    public static String FORMAT_MINUTE = "mm";

    public static String FORMAT_CHINESE_DATE_TIME = "MM月dd日 HH:mm";

    public static long MILLIS_PER_SECOND = 1000;
    public static long MILLIS_PER_MINUTE = 1000 * 60;
    public static long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because that field counts Sunday as 1 and
     * Saturday as 7.
     */
    private static String[] WEEK_DAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getWeekDay(String datetime) {
        try {
            formatter.applyPattern("yyyy-MM-dd");
            // parse reads from the start of the string and ignores trailing text, so a date
            // followed by a time parses as the date alone.
            Date date = formatter.parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(date.getTime());
            return WEEK_DAY_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input returns null after printing the stack trace.
        return null;
    }

    public static String convertToSlashDate(String datetime) {
        try {
            formatter.applyPattern("yyyy-MM-dd");
            Date date = formatter.parse(datetime);
            formatter.applyPattern("yyyy/MM/dd");
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the string does not match yyyy-MM-dd.
     */
    public static Date parseDate(String date_) {
        DateUtils.formatter.applyPattern("yyyy-MM-dd");
        Date date = null;
        try {
            date = DateUtils.formatter.parse(date_);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseDateWithPattern(String date_, String pattern) {
        DateUtils.formatter.applyPattern(pattern);
        Date date = null;
        try {
            date = DateUtils.formatter.parse(date_);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatChineseDate(Date date) {
        DateUtils.formatter.applyPattern("yyyy年MM月dd日");
        return DateUtils.formatter.format(date);
    }

    /**
     * format must be a valid SimpleDateFormat pattern; otherwise applyPattern throws
     * IllegalArgumentException, which is not caught.
     */
    public static String formatDate(Date date, String format) {
        DateUtils.formatter.applyPattern(format);
        return DateUtils.formatter.format(date);
    }

    /**
     * Converts between any two patterns through a Date; returns null when src does not match
     * sourceDateFormat.
     */
    public static String reformatDate(String src, String sourceDateFormat, String targetDateFormat) {
        try {
            formatter.applyPattern(sourceDateFormat);
            Date date = formatter.parse(src);
            formatter.applyPattern(targetDateFormat);
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDuration(long duration) {
        // Example: 3,725,000 ms gives hour 1, minute 2 and sec 5, so the result is "01:02:05";
        // leftover milliseconds are dropped.
        long hour = duration / (MILLIS_PER_HOUR);
        long minute = duration % (MILLIS_PER_HOUR) / (MILLIS_PER_MINUTE);
        long sec = duration % (MILLIS_PER_HOUR) % (MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;


        String destStr;
        // Hours are not wrapped at 24, and each field gets a leading zero only when below 10, so
        // 100 hours prints as "100:00:00".
        if (hour >= 10) {
            destStr = hour + ":";
        } else {
            destStr = "0" + hour + ":";
        }

        if (minute >= 10) {
            destStr += minute + ":";
        } else {
            destStr += "0" + minute + ":";
        }

        if (sec >= 10) {
            destStr += sec;
        } else {
            destStr += "0" + sec;
        }

        return destStr;
    }

}
