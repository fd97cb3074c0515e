/*
 * Adds timed events with a single alert to the device calendar through the CalendarContract
 * content provider, and deletes events whose title matches a key. addEvent first gets a calendar
 * id from getOrCreateCalendarId. That method queries the calendars table and, when it finds no
 * row, inserts a calendar as a sync adapter and queries again. addEvent then inserts an event row
 * and a reminder row tied to the new event's id. deleteEventsByTitle scans every event row and
 * deletes each one whose title equals the key.
 */
package app.media;

import android.content.ContentResolver;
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
     * Provider URIs kept as string literals; every insert, query and delete call parses them again
     * with Uri.parse.
     */
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";
    /**
     * Values written into the new calendar row; the account name and type also go into the insert
     * URI as query parameters.
     */
    private static String calendarName = "itrade";
    private static String accountEmail = "calendar@account.example";
    private static String accountType = "com.prinotor.itrade";
    private static String displayName = "itrade账户";

    /**
     * 插入账户
     */
    private static long insertCalendar(Context context) {


        // Inserts one calendar row owned by the fixed account: visible, synced, blue, owner access
        // and the device's default time zone. Returns the new row id, or -1 when the provider
        // returns no URI.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);

        value.put("account_name", accountEmail);
        value.put("account_type", accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        // Owner access level gives this account full rights over events in the calendar.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        // The calendars table accepts inserts only from a sync adapter, so the URI sets
        // CALLER_IS_SYNCADAPTER and repeats the account name and type that were put in the row
        // above; the two pairs must match.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        ContentResolver contentResolver = context.getContentResolver();
        Uri result = contentResolver.insert(calendarUri, value);
        // -1 means failure to getOrCreateCalendarId, which treats only ids of 0 or more as
        // success.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 向日历表中插入提醒，每个提醒都对应日历表里一个id值，有了这个id值，就可以往该对应的日历表里插入数据了。
     *
     * @param context     上下文
     * @param title       提醒标题
     * @param description 提醒描述
     * @param reminderTime 事件开始时间（毫秒）
     */
    public static boolean addEvent(Context context, String title, String description, long reminderTime,
                                   int previousDate) {
        // Returns true only when both the event row and its reminder row are inserted. A null
        // context, no usable calendar id, or a null URI from either insert gives false; if the
        // reminder insert fails, the event row already inserted stays in the calendar.
        if (context == null) {
            return false;
        }

        //获取日历事件表id，如果没有创建一个
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            return false;
        }

        // The Calendar round trip leaves the milliseconds unchanged. For example, reminderTime
        // 1,000,000 gives start 1,000,000 and end 1,600,000, because 10 * 60 * 1000 = 600,000 ms.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(reminderTime);
        long start = mCalendar.getTime().getTime();

        mCalendar.setTimeInMillis(reminderTime + 10 * 60 * 1000);//结束时间为开始后10分钟
        long end = mCalendar.getTime().getTime();


        ContentValues event = new ContentValues();
        event.put(CalendarContract.Reminders.TITLE, title);
        event.put(CalendarContract.Reminders.DESCRIPTION, description);
        // 插入账户的id
        event.put(CalendarContract.Events.CALENDAR_ID, calId);

        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
        // The event time zone is a fixed zone, not the device's own; DTSTART and DTEND stay plain
        // millisecond instants.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");//这个是时区
        //添加事件
        Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event);//这里也返回了一个Uri
        if (newEvent == null) {
            //添加日历事件失败直接返回
            return false;
        }
        //事件提醒的设定
        ContentValues values = new ContentValues();
        // Links the reminder to the event by the numeric id at the end of the URI the event insert
        // returned. For example, previousDate 2 gives 2 * 24 * 60 = 2880 minutes, and 0 fires at
        // the start time.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // The alert fires previousDate days before start, expressed in minutes.
        values.put(CalendarContract.Reminders.MINUTES, previousDate * 24 * 60);// 提前previousDate天提醒
        // METHOD_ALERT asks for an on-screen alert rather than an email or SMS reminder.
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(Uri.parse(remindersUri), values);
        if (uri == null) {
            return false;
        }

        return true;
    }

    /**
     * 获取账户的id，没有则先创建账户
     */
    private static int getOrCreateCalendarId(Context context) {
        // Reuses the id if the first query finds one. Otherwise it inserts a calendar and queries
        // again, returning whatever row comes first then. It returns -1 when the insert fails.
        int oldId = queryCalendarId(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addCalendarAccountId = insertCalendar(context);
            if (addCalendarAccountId >= 0) {
                return queryCalendarId(context);
            }
        }
        return -1;
    }

    /**
     * 获取账户的_id
     */
    private static int queryCalendarId(Context context) {
        // Queries all columns of every calendar with no selection, so the id returned is that of
        // the first row the provider yields, whichever account owns it.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        if (userCursor == null) { // 查询返回空值
            return -1;
        }
        try {
            int count = userCursor.getCount();
            // 存在日历账户，取第一个返回
            if (count > 0) {
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor on every path, including the returns inside try.
            userCursor.close();
        }
    }

    /**
     * 删除对应标题的日历提醒事件
     */
    public static void deleteEventsByTitle(Context context, String titleKey) {
        if (context == null) {
            return;
        }
        // Queries every event with no selection and compares titles in Java. A null or empty
        // titleKey matches no row, so nothing is deleted.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri),
                null, null, null, null);
        if (eventCursor == null) {
            return;
        }
        try {
            if (eventCursor.getCount() > 0) {
                //遍历所有事件，找到name是titleKey的id
                eventCursor.moveToFirst();
                for (; !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String title = eventCursor.getString(eventCursor
                            .getColumnIndex(CalendarContract.Reminders.TITLE));
                    if (!TextUtils.isEmpty(titleKey) && titleKey.equals(title)) {
                        int id = eventCursor.getInt(eventCursor
                                .getColumnIndex(CalendarContract.Reminders._ID));//取得id
                        // Deletes one row at a time by appending that row's _ID to the events URI.
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            return;
                        }
                    }
                }
            }
        } finally {
            eventCursor.close();
        }
    }
}
