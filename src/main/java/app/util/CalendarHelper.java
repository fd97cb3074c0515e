/*
 * Adds timed events with an alert to the device calendar through the Calendar content provider,
 * and deletes events by exact title. addCalendarEvent first resolves a calendar id through
 * getOrCreateCalendarId. That method queries the calendars table and, only when the query finds
 * nothing, inserts a local calendar as a sync adapter and queries again. Every provider call goes
 * through the caller's ContentResolver; without calendar permissions these calls throw
 * SecurityException, which none of these methods catch.
 */
package app.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {
    /**
     * Provider URIs for the calendars, events and reminders tables; every read and write below
     * goes through them.
     */
    private static String  CALENDARS_URI = "content://com.android.calendar/calendars";
    private static String  EVENTS_URI    = "content://com.android.calendar/events";
    private static String  REMINDERS_URI = "content://com.android.calendar/reminders";

    /**
     * Identity of the local calendar created when none is found; the same account name and type go
     * into both the row values and the sync-adapter query parameters.
     */
    private static String  CALENDAR_NAME            = "reminders";
    private static String  ACCOUNT_NAME             = "reminders@sample.example";
    private static String  ACCOUNT_TYPE             = "com.sample.reminders";
    private static String  CALENDAR_DISPLAY_NAME    = "reminders账户";

    /**
     * 创建本地提醒日历账户
     *
     * @param context
     * @return
     */
    private static long createLocalCalendar(Context context) {
        // 获取时区
        TimeZone timeZone = TimeZone.getDefault();
        // ContentValues
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // url
        Uri uri = Uri.parse(CALENDARS_URI);
        // The calendars table accepts inserts only from sync adapters, so the URI carries
        // CALLER_IS_SYNCADAPTER plus the account name and type the row also holds. parseId then
        // reads the new row id from the end of the returned URI, and a null URI maps to -1.
        uri = uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        // result
        Uri result = context.getContentResolver().insert(uri, value);
        // return
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 为指定日历账户添加指定事件：
     * 事件开始前60分钟提醒1次(REMINDERS_URI)
     *
     * @param context
     * @param title
     * @param description
     * @param startDate
     * @param minutesDelay
     * @return
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long startDate, int minutesDelay) {
        if (context == null) {
            return false;
        }
        // A negative id means no calendar could be found or created.
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate);
        long startTime = calendar.getTime().getTime();
        // Every event lasts ten minutes: 10 * 60 * 1000 = 600000 ms, so a start of 1,000,000 ms
        // ends at 1,600,000 ms.
        calendar.setTimeInMillis(startTime + 10 * 60 * 1000);
        long endTime = calendar.getTime().getTime();

        ContentValues eValues = new ContentValues();
        eValues.put(CalendarContract.Events.CALENDAR_ID, calId);
        eValues.put(CalendarContract.Events.TITLE, title);
        eValues.put(CalendarContract.Events.DESCRIPTION, description);
        eValues.put(CalendarContract.Events.DTSTART, startTime);
        eValues.put(CalendarContract.Events.DTEND, endTime);
        eValues.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event time zone is fixed whatever the device setting; DTSTART and DTEND are absolute
        // epoch millis either way.
        eValues.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

        Uri insertUri = context.getContentResolver().insert(Uri.parse(EVENTS_URI), eValues);
        if (insertUri == null) {
            return false;
        }
        // event insert
        long eventId = ContentUris.parseId(insertUri);
        // reminders insert
        ContentValues rValues = new ContentValues();
        rValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
        rValues.put(CalendarContract.Reminders.MINUTES, 60);
        rValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If this insert fails, the event row inserted above stays in place while the method
        // returns false.
        Uri reminderUri = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), rValues);
        if (reminderUri == null) {
            return false;
        }

        return true;
    }

    /**
     * 获取日历账户主键id，不存在时先创建
     *
     * @param context
     * @return
     */
    private static int getOrCreateCalendarId(Context context) {
        // Reuses any existing calendar; only when none is found is a local one created, and its id
        // is then read back by query rather than taken from createLocalCalendar's long result.
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        } else {
            if (createLocalCalendar(context) < 0) {
                return -1;
            } else {
                return queryCalendarId(context);
            }
        }
    }

    /**
     * 查询日历主键id
     *
     * @return
     */
    private static int queryCalendarId(Context context) {
        Uri uri = Uri.parse(CALENDARS_URI);
        // The query has no selection, so the id comes from the first row of all calendars on the
        // device, whichever account owns it.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
		int calId = -1;
        try {
            if (cursor.getCount() > 0) {
				// 开始id
                cursor.moveToFirst();
                // 获取id
                calId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } finally {
			if (cursor != null) {
                // Closed in finally so the cursor is released even if a column read throws.
                cursor.close();
            }
		}
		
		return calId;
	}
	
	/*
	 * 删除指定标题的事件
	 */
	public static void deleteEventsByTitle(Context context, String title) {
	    if (context == null) {
			return;
		}
		Uri uri = Uri.parse(EVENTS_URI);
		// All events are read without a selection, and titles are compared in Java.
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		
		if (cursor == null) {
			if (cursor != null) {
			    cursor.close();
			}
			return;
		}
		
		try {
			if (cursor.getCount() > 0) {
				// 开始id
				cursor.moveToFirst();
				// 遍历事件
				while (!cursor.isAfterLast()) {
					// 标题
					String curTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
					// A null or empty title matches nothing, so the scan runs but deletes no rows;
					// matching is exact and case-sensitive.
					if (!TextUtils.isEmpty(title) && title.equals(curTitle)) {
						int eid = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
						// Each match is deleted through its own id URI, so several events sharing
						// the title are all removed.
						Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), eid);
						int rows = context.getContentResolver().delete(deleteUri, null, null);
						// A -1 result stops the scan early, and the finally block still closes the
						// cursor.
						if (rows == -1) {
							// failed
							return;
						}
					}
					
					cursor.moveToNext();
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
