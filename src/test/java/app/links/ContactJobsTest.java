/*
 * End-to-end checks of the contact features and the live reminder, run on SharedLayerTest's
 * signed-in session and server store. Tests tap real views, wait for asynchronous loads with
 * waitUntil, then read what the app started, stored on the server or wrote to a content provider.
 * PhoneCalendar is registered under the calendar authority, so the app's calendar writes land in
 * its in-memory tables, where the last test reads back the event, its reminder and the calendar
 * row.
 */
package app.links;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sobot.chat.SobotApi;
import com.valvivo.itradeent.act.JoinActSuccessActivity;
import com.valvivo.itradeent.live.LiveDataDetailsActivity;
import com.valvivo.itradeent.live.LiveDetailsActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.SharedLayerTest;
import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import stub.server.Store;

/** Customer service and calling a live viewer; the country code before a phone number; a live's reminder in the phone's calendar. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest extends SharedLayerTest {

    @Test
    public void serviceButtonOpensCustomerServiceForTheAdvisor() {
        TabMainActivity tabs = signIn();
        // The sign-in fills the "id" pref asynchronously; the test waits for "1001", the uid that
        // the started chat must carry.
        assertTrue(waitUntil(() -> "1001".equals(AppUtils.getCollectPrefs().getString("id", "")), 5000));
        // Cleared so that entry 0 is the chat this click starts.
        SobotApi.startedChats.clear();
        tab(tabs, 4); // the button shows on the Me tab
        click(tabs, R.id.imgbut_service);
        assertEquals("1001", SobotApi.startedChats.get(0).getUid());
        assertTrue(SobotApi.startedChats.get(0).getTransferKeyWord().contains("转人工"));
    }

    @Test
    public void livePhoneIconAsksThenDialsTheViewer() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LiveDataDetailsActivity data = launch(new Intent(RuntimeEnvironment.getApplication(), LiveDataDetailsActivity.class)
                .putExtra("intent_data", "613"));
        // The audience rows exist only once the list has loaded; laidOut then gives the recycler
        // its child views.
        assertTrue(waitUntil(() -> data.audienceAdapter.getData().size() > 0, 5000));
        tap(laidOut(data.reclcy).getChildAt(0).findViewById(R.id.iv_call_phone));
        // Clicking the option labelled with the viewer's number dials it; CALL_PHONE was granted
        // above.
        clickText(dialog().getWindow().getDecorView(), "联系他：13900000011");
        Intent call = nextStarted(data, 2000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    private Activity supportForm() {
        Activity detail = openProductDetail("B2001", "2001", "1");
        click(detail, R.id.tv_support);
        return follow(detail, 3000);
    }

    @Test
    public void aPickedCountryCodeGoesBeforeThePhone() throws Exception {
        Activity form = supportForm();
        click(form, R.id.include_layout_tv_prefix);
        assertTrue(waitUntil(() -> dialog() != null && first(dialog().getWindow().getDecorView(), NumberPicker.class, p -> true) != null, 5000));
        NumberPicker codes = first(dialog().getWindow().getDecorView(), NumberPicker.class, p -> true);
        assertEquals(4, codes.getDisplayedValues().length);
        // NumberPicker.setValue does not notify the value-change listener, so the test fetches the
        // private listener and calls it with the move from 0 to 1 itself.
        java.lang.reflect.Field turned = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        turned.setAccessible(true);
        codes.setValue(1);
        ((NumberPicker.OnValueChangeListener) turned.get(codes)).onValueChange(codes, 0, 1);
        clickText(dialog().getWindow().getDecorView(), "确定");
        // Index 1 of the four codes is the Hong Kong entry, shown with its +852 prefix.
        assertEquals("中国香港 +852", ((TextView) form.findViewById(R.id.include_layout_tv_prefix)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_input1)).setText("李先生");
        ((EditText) form.findViewById(R.id.ed_input2_phone)).setText("61234567");
        click(form, R.id.iv_submit);
        assertNotNull(toast(), nextStarted(form, 5000));
        // The stored phone is the picked code, a space, then the typed number.
        assertEquals("+852 61234567", Store.str(server.store().find("product_supports", "name", "李先生"), "phone"));
    }

    public static class PhoneCalendar extends PhoneProvider {
        /**
         * Rows per table, keyed by the URI's first path segment (events, reminders, calendars);
         * the map is static, so the test reads the same map that the provider instance fills.
         */
        static final Map<String, List<ContentValues>> tables = new HashMap<>();

        private static List<ContentValues> table(Uri uri) {
            return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            table(uri).add(values);
            // The new id is the table's row count after the insert, so the first event gets id 1;
            // the query part is cleared before the id is appended.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), table(uri).size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            // Returns ids 1 to n for the table and ignores the selection, so a lookup on an empty
            // table finds nothing.
            for (int i = 1; i <= table(uri).size(); i++) c.addRow(new Object[]{i});
            return c;
        }
    }

    @Test
    public void addToCalendarWritesTheLiveWithAReminder() throws Exception {
        Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        TabMainActivity tabs = signIn(); // subscribe to the live 611, as the lists open it
        ActivityNavigator.openLiveDetails(tabs, "611");
        LiveDetailsActivity detail = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(detail).contains("开播提醒"), 8000));
        click(detail, R.id.act_details_state);
        JoinActSuccessActivity done = follow(detail, 5000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        click(done, R.id.btn_add_calendar);
        assertEquals("添加成功", toast());
        ContentValues event = PhoneCalendar.tables.get("events").get(0);
        assertEquals("养老金融直播课", event.getAsString(CalendarContract.Events.TITLE));
        long start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-06-20 20:00:00").getTime();
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // The event lasts 600,000 ms, which is ten minutes; the expected start is parsed in the
        // JVM's default time zone.
        assertEquals(start + 600_000, (long) event.getAsLong(CalendarContract.Events.DTEND));
        ContentValues reminder = PhoneCalendar.tables.get("reminders").get(0);
        // 24 * 60 = 1440 minutes, a reminder one day before the start.
        assertEquals(24 * 60, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        // Event id 1 is the id that insert returned for the first event.
        assertEquals(1L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertEquals(1, PhoneCalendar.tables.get("calendars").size());
    }
}
