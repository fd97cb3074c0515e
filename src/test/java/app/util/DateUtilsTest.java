/*
 * Checks app.util.DateUtils and app.common.DateUtils side by side on fixed inputs: weekday names,
 * conversions between patterns, and duration strings. Input that does not match the expected
 * pattern gives null instead of a date.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The date helpers of app.util and their twin in app.common (same rules, other names). */
public class DateUtilsTest {

    @Test
    public void weekDayCountsFromSunday() {
        // 2024-01-07 is a Sunday and gets 周日, and six days later 2024-01-13 gets 周六.
        assertEquals("周日", DateUtils.getWeekDay("2024-01-07"));
        assertEquals("周六", DateUtils.getWeekDay("2024-01-13"));
        assertEquals("周一", app.common.DateUtils.getWeekDay("2024-01-08"));
        // A date in day/month/year form does not parse as yyyy-MM-dd and yields null.
        assertNull(DateUtils.getWeekDay("07/01/2024"));
    }

    @Test
    public void reformatsBetweenPatterns() {
        assertEquals("2024/03/05", DateUtils.convertToSlashDate("2024-03-05"));
        assertEquals("2024/03/05", app.common.DateUtils.formatSlashDate("2024-03-05"));
        assertEquals("03月05日 09:30", DateUtils.reformatDate("2024-03-05 09:30:00",
                DateUtils.FORMAT_DATE_TIME_SECONDS, DateUtils.FORMAT_CHINESE_DATE_TIME));
        assertEquals("2024年03月05日", app.common.DateUtils.convertDateFormat("2024-03-05",
                "yyyy-MM-dd", app.common.DateUtils.CHINESE_DATE_PATTERN));
        assertNull(DateUtils.reformatDate("yesterday", DateUtils.FORMAT_DATE, DateUtils.FORMAT_YEAR));
        assertNull(app.common.DateUtils.parseDate("2024/03/05"));
    }

    @Test
    public void durationIsPaddedAndHoursDoNotWrap() {
        // 3,725,999 ms is 3725.999 s. The fraction is dropped, which leaves 1 h 2 min 5 s.
        assertEquals("01:02:05", DateUtils.formatDuration(3_725_999));
        // 360,000,000 ms is 100 h, so the hours widen past two digits instead of wrapping at 24.
        assertEquals("100:00:00", DateUtils.formatDuration(360_000_000));
        assertEquals("00:10:09", app.common.DateUtils.formatDuration(609_000));
        assertEquals("25:00:00", app.common.DateUtils.formatDuration(90_000_000));
    }
}
