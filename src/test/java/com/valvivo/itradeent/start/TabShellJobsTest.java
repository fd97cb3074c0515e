/*
 * Drives the tab shell through Robolectric against a stub server, and reads the server's store
 * back to check what the app sent. Most tests begin with signIn(), which returns the
 * TabMainActivity. They then poll with waitUntil, because server answers arrive later. settle is
 * used where a test checks that something did not happen. Lifecycle steps go through the
 * instrumentation in the order Android would give them. The last two tests run LoadingService
 * directly and hand it the download URL and target path through the "upapp" preferences before
 * calling onHandleIntent.
 */
package com.valvivo.itradeent.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalmevan.base.activity.BaseActivity;
import app.util.ValueHolder;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.service.LoadingService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.dialog2.VersionUpdateDialog;
import app.links.AppUtils;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/**
 * The tab shell (tabs, badges, push registration, login gate), profile sync, the copied
 * WeChat link offer on coming back to the foreground, the version check and APK update.
 */
@RunWith(RobolectricTestRunner.class)
public class TabShellJobsTest extends AppTest {

    /**
     * Reads the label of a shell view by id; the cast fails with ClassCastException if that id is
     * not a TextView.
     */
    private static String text(TabMainActivity tabs, int id) {
        return ((TextView) tabs.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveTabsBadgesAndPushRegistration() {
        TabMainActivity tabs = signIn();
        // Joining the five labels with newlines lets one assertion check both their texts and
        // their left-to-right order.
        assertEquals("首页\n线索\n网店\n消息\n我的", String.join("\n", text(tabs, R.id.tv_tab_home),
                text(tabs, R.id.tv_tab_clues), text(tabs, R.id.tv_tab_product), text(tabs, R.id.tv_tab_msg), text(tabs, R.id.tv_tab_my)));
        // The clues badge is filled only after a server answer, so it is polled before its count
        // of 1 is read.
        assertTrue(waitUntil(() -> tabs.findViewById(R.id.tv_tab_clues_red).getVisibility() == View.VISIBLE, 3000));
        assertEquals("1", text(tabs, R.id.tv_tab_clues_red));
        // The expected message badge is counted from the store (unread notices of advisor 1001)
        // rather than written out, so changing the seeded notices changes the expectation, not the
        // test.
        String notices = String.valueOf(server.store().where("notices",
                n -> "1001".equals(Store.str(n, "advisor_id")) && !Store.bool(n, "is_read")).size());
        assertEquals(notices, text(tabs, R.id.tv_tab_msg_red));
        // Push registration binds the device token to the advisor.
        String token = AppUtils.getDomainPrefs().getString("tc_push_token", "");
        assertFalse(token.isEmpty());
        // The push token saved in the domain preferences must appear as a push_tokens row owned by
        // advisor 1001; the row is written by a later request, hence the wait.
        assertTrue(waitUntil(() -> "1001".equals(Store.str(server.store().find("push_tokens", "push_id", token), "advisor_id")), 3000));
        // Opening the clues tab clears its badge and the unseen visitors.
        tab(tabs, 1);
        // Index 1 selects the clues tab; opening it hides its badge at once.
        assertTrue(tabs.findViewById(R.id.tv_tab_clues).isSelected());
        assertEquals(View.GONE, tabs.findViewById(R.id.tv_tab_clues_red).getVisibility());
        // Marking visitor 8001 as seen is a separate server request, so the store is polled rather
        // than read once.
        assertTrue(waitUntil(() -> Store.bool(server.store().find("visitors", "id", "8001"), "is_seen"), 3000));
        assertNotNull(tabs.getSupportFragmentManager().findFragmentByTag("ClientHomeFragment"));
        // Index 4 is the mine tab, where the service button must be visible.
        tab(tabs, 4);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.imgbut_service).getVisibility());
    }

    @Test
    public void requestsAfterSignInCarryTheDeviceHeaderAndTheSessionCookie() {
        signIn();
        String token = AppUtils.getDomainPrefs().getString("tc_push_token", "");
        // The push registration row is the request this test can read back, so it serves as the
        // sample for the device header and the cookie.
        assertTrue(waitUntil(() -> server.store().find("push_tokens", "push_id", token) != null, 3000));
        // The split with limit -1 keeps trailing empty fields, so a header whose last field is
        // empty still counts as eight parts.
        com.google.gson.JsonObject row = server.store().find("push_tokens", "push_id", token);
        // app_params "2#device#model#1#version#system#width#height".
        assertEquals(8, Store.str(row, "app_params").split("#", -1).length);
        assertTrue(Store.str(row, "app_params").startsWith("2#"));
        // The cookie the sign-in answer set comes back on later requests.
        assertEquals("itrade_sid=" + AppUtils.getCollectPrefs().getString("mx_toke", ""), Store.str(row, "cookie"));
    }

    @Test
    public void signedOutOnlyTheHomeTabOpens() {
        // Built without signing in, so there is no session and only the home tab may open.
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        settle(500);
        assertTrue(tabs.findViewById(R.id.tv_tab_home).isSelected());
        // Tapping each of indices 1 to 4 must leave the mine tab unselected and start
        // LoginActivity; nextStarted must find that intent within 500 ms each time.
        for (int i = 1; i <= 4; i++) {
            tab(tabs, i);
            assertFalse(tabs.findViewById(R.id.tv_tab_my).isSelected());
            Intent next = nextStarted(tabs, 500);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // After all four refused taps, home is still the selected tab.
        assertTrue(tabs.findViewById(R.id.tv_tab_home).isSelected());
    }

    @Test
    public void profileSyncAfterSignInWritesTheAdvisor() {
        signIn();
        // The test posts ValueHolder(16) on the default EventBus to ask for the sync. Only the
        // name is polled; VIP, the legalize state and the code are read after it without waiting.
        EventBus.getDefault().post(new ValueHolder(16));
        assertTrue(waitUntil(() -> "张晓明".equals(AppUtils.getCollectPrefs().getString("name", "")), 5000));
        assertTrue(AppUtils.isVip());
        assertTrue(AppUtils.isLegalized());
        assertEquals("IT1001", AppUtils.getCollectPrefs().getString("code", ""));
    }

    @Test
    public void shopTabEventWhileStoppedOpensTheShopOnReturn() {
        TabMainActivity tabs = signIn();
        // The shell is paused and stopped before the ValueHolder(32) event, so the event arrives
        // while the activity is not started. The shop tab is expected only after restart, start
        // and resume, in that order.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tabs);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(tabs);
        EventBus.getDefault().post(new ValueHolder(32));
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(tabs);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(tabs);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tabs);
        settle(500);
        assertTrue(tabs.findViewById(R.id.tv_tab_product).isSelected());
        Fragment shop = tabs.getSupportFragmentManager().findFragmentByTag("ShopHomeFragment");
        assertTrue(shop != null && shop.isVisible());
    }

    @Test
    public void copiedWeChatLinkIsOfferedOnceWhenTheAppComesBack() {
        TabMainActivity tabs = signInLegalized();
        String link = "https://mp.weixin.qq.com/s/abc123";
        ((ClipboardManager) tabs.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", link));
        // Clearing BaseActivity.isActive before calling onResume is how the test stages a return
        // from the background, which is when the clipboard is read.
        BaseActivity.isActive = false;
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tabs);
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog()).contains(link), 3000));
        // The offered link is kept under wx_article_link.
        assertEquals(link, AppUtils.getCollectPrefs().getString("wx_article_link", ""));
        tap(dialog().findViewById(R.id.iv_close));
        // offered holds the dialog from the first return; after a second return with the same
        // clipboard text it must still be closed.
        Dialog offered = dialog();
        BaseActivity.isActive = false;
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tabs);
        settle(500);
        assertFalse(offered.isShowing());
    }

    @Test
    public void newerVersionOffersTheUpdateLaterSnoozesIt() {
        // Raising only app_version_num makes the served version newer but not required, so the
        // left button shows and tapping it stores app_update_time.
        server.store().config("version").addProperty("app_version_num", "999");
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> dialog() instanceof VersionUpdateDialog && dialog().isShowing(), 3000));
        VersionUpdateDialog update = (VersionUpdateDialog) dialog();
        assertTrue(update.contentView.getText().toString().contains("新增一键开店"));
        assertEquals(View.VISIBLE, update.leftButton.getVisibility());
        tap(update.leftButton);
        assertFalse(update.isShowing());
        assertFalse(AppUtils.getDomainPrefs().getString("app_update_time", "").isEmpty());
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndOpensTheInstaller() {
        server.store().config("version").addProperty("app_version_num", "999");
        // Raising min_version_num as well makes the update forced, so the left button is gone.
        server.store().config("version").addProperty("min_version_num", "999");
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> dialog() instanceof VersionUpdateDialog && dialog().isShowing(), 3000));
        VersionUpdateDialog update = (VersionUpdateDialog) dialog();
        assertEquals(View.GONE, update.leftButton.getVisibility());
        tap(update.rightButton);
        // The right button starts the download; up to 5 s is allowed because the APK must be
        // fetched before the installer intent starts, and the file saved under
        // downloads/itrade.apk must be non-empty.
        Intent install = nextStarted(tabs, 5000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "downloads/itrade.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void updateServiceSavesTheServedApkToItsPath() throws Exception {
        // The test fetches the same URL itself, so the saved file can be compared byte for byte
        // with what the server serves.
        String url = server.baseUrl() + "files/apk/itrade.apk";
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "update.apk");
        // commit() writes synchronously, so url and path are in "upapp" before the service runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("upapp", Context.MODE_PRIVATE).edit()
                .putString("url", url).putString("path", apk.getPath()).commit();
        byte[] served = new java.net.URL(url).openStream().readAllBytes();
        // onHandleIntent is called on the created service directly; the intent carries no extras,
        // so the service works only from the preferences.
        Robolectric.buildService(LoadingService.class).create().get()
                .onHandleIntent(new Intent(RuntimeEnvironment.getApplication(), LoadingService.class));
        // The length is polled first, since the file may still be written after onHandleIntent
        // returns; then the contents are compared.
        assertTrue(waitUntil(() -> apk.length() == served.length, 5000));
        assertArrayEquals(served, java.nio.file.Files.readAllBytes(apk.toPath()));
        assertTrue(waitUntil(() -> "下载成功...".equals(toast()), 3000));
    }

    /** An update address the server does not know is told as a failed download, and the saved APK stays. */
    @Test
    public void updateServiceTellsAMissingApkAsAFailure() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "update.apk");
        // The file is pre-filled with three bytes so the test can show that a failed download
        // leaves it as it was.
        java.nio.file.Files.write(apk.toPath(), new byte[]{1, 2, 3});
        RuntimeEnvironment.getApplication().getSharedPreferences("upapp", Context.MODE_PRIVATE).edit()
                .putString("url", server.baseUrl() + "files/none/itrade.apk").putString("path", apk.getPath()).commit();
        Robolectric.buildService(LoadingService.class).create().get()
                .onHandleIntent(new Intent(RuntimeEnvironment.getApplication(), LoadingService.class));
        assertTrue(waitUntil(() -> "下载失败...".equals(toast()), 5000));
        assertArrayEquals(new byte[]{1, 2, 3}, java.nio.file.Files.readAllBytes(apk.toPath()));
    }
}
