/*
 * Tests of app start. They cover the splash activity's domain bootstrap, ad countdown and routing
 * to the guide, login or tabs, a bootstrap host that cannot be reached, the guide's agreement
 * dialog and a deep link to a notice. firstRunDone sets the guide preference that the agreement's
 * OK button sets. noAd edits the start_up config. events counts tracking rows in the backend store
 * by event name.
 */
package com.valvivo.itradeent.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.links.AppUtils;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** Launch and splash ad, domain bootstrap, guide and agreement, opening from a notice link. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest extends AppTest {

    /**
     * Written with commit so the preference is on disk before the splash reads it.
     */
    private static void firstRunDone() {
        RuntimeEnvironment.getApplication().getSharedPreferences("guide", 0).edit().putBoolean("frist", true).commit();
    }

    private void noAd() {
        server.store().config("start_up").addProperty("pic_url", "");
    }

    /**
     * Counts track_events rows whose event_name equals the given name exactly.
     */
    private int events(String name) {
        return server.store().where("track_events", e -> name.equals(Store.str(e, "event_name"))).size();
    }

    @Test
    public void splashAdCountsDownThenOpensTheGuide() {
        // Clearing the domain prefs makes the splash run the bootstrap, after which the stored
        // domain must equal the server's base URL.
        AppUtils.getDomainPrefs().edit().clear().commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        assertTrue(waitUntil(() -> countDown.getText().toString().endsWith("s 跳过"), 10000));
        // The host the bootstrap answered is stored and serves the next calls.
        assertEquals(server.baseUrl(), AppUtils.getDomainPrefs().getString("domain", ""));
        // One launch records exactly one launch visit and one start-ad visit.
        assertTrue(waitUntil(() -> events("launch:init:visit") == 1 && events("startAd:init:visit") == 1, 3000));
        // The first run is not marked done, so the countdown ends on the guide.
        Intent next = nextStarted(splash, 8000);
        assertEquals(GuidePager.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skippingTheAdOpensLoginAfterTheFirstRun() {
        firstRunDone();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        assertTrue(waitUntil(() -> countDown.getText().toString().endsWith("s 跳过"), 10000));
        tap(countDown);
        // With the first run done, tapping the countdown goes to login within a second.
        assertTrue(follow(splash, 1000) instanceof LoginActivity);
    }

    @Test
    public void withoutAdASignedInUserGoesStraightToTheTabs() {
        firstRunDone();
        noAd();
        // A stored login flag sends the splash to the tabs and closes it.
        AppUtils.getCollectPrefs().edit().putBoolean("login", true).commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TabMainActivity.class.getName(), nextStarted(splash, 5000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownBootstrapHostStaysOnTheSplash() {
        // The server property points at an address the test expects to fail; the splash must show
        // a toast, start nothing within 500 ms and stay open.
        System.setProperty("ittade.server", "http://127.0.0.1:1/");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitUntil(() -> toast() != null, 10000));
        assertNull(nextStarted(splash, 500));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void guideAgreementConfirmOpensLoginAndCancelStays() {
        GuidePager guide = Robolectric.buildActivity(GuidePager.class).setup().get();
        click(guide, R.id.btn_start);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) agreement.findViewById(R.id.tv_content)).getText().toString().contains("《使用条款》"));
        // Cancelling the agreement closes it, starts nothing and leaves the first-run flag false.
        tap(agreement.findViewById(R.id.btn_cancel));
        assertFalse(agreement.isShowing());
        assertNull(nextStarted(guide, 300));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("guide", 0).getBoolean("frist", false));

        click(guide, R.id.btn_start);
        // Accepting sets the first-run flag and opens login.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("guide", 0).getBoolean("frist", false));
        assertTrue(follow(guide, 1000) instanceof LoginActivity);
    }

    @Test
    public void noticeLinkOpensTheTabsThenTheNoticeAndMarksItRead() {
        TabMainActivity tabs = signIn();
        // The tabs are closed and BaseActivity.isActive cleared before the link arrives; the
        // splash is then expected to start both the tabs and the notice screen.
        tabs.finish();
        com.dalmevan.base.activity.BaseActivity.isActive = false;
        firstRunDone();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("meixinitrade://notice?noticeType=2&noticeId=7001&messageId=7001&title=x"));
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Started activities come back newest first: the notice's screen, then the tabs under it.
        Intent notice = nextStarted(splash, 5000);
        assertTrue(notice.getComponent().getClassName().endsWith(".SystemInfo"));
        assertEquals(TabMainActivity.class.getName(), nextStarted(splash, 100).getComponent().getClassName());
        // Opening the notice marks notice 7001 read on the server.
        JsonObject read = server.store().find("notices", "id", "7001");
        assertTrue(waitUntil(() -> Store.bool(read, "is_read"), 3000));
        assertTrue(splash.isFinishing());
    }
}
