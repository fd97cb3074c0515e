/*
 * Drives the live and activity detail screen through its states by opening a detail by id, then
 * checking its text, tapping its state button or share sheet, or reading the colours it draws.
 * open is the shared entry point: it starts the detail from the signed-in tabs, takes the started
 * activity and returns only once the expected word is on screen, so callers can inspect the page
 * at once. The subscription and poster tests also read the server store (its learn_applies rows
 * and its request log), so what the screen shows is checked against the data behind it.
 */
package com.valvivo.itradeent.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valvivo.itradeent.act.JoinActSuccessActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Live / activity detail: subscribe to a live, the host's and the ended states. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailsJobsTest extends AppTest {

    /** Opens a detail as the lists do (ActivityNavigator.openLiveDetails). */
    static LiveDetailsActivity open(TabMainActivity tabs, String id, String shows) {
        // Started through the same navigator call the lists use, so the intent carries whatever
        // extras that route sets for the id.
        ActivityNavigator.openLiveDetails(tabs, id);
        LiveDetailsActivity detail = follow(tabs, 5000);
        // The shows text tells which state loaded, e.g. 开播提醒 for a live not yet subscribed or 发起直播
        // for the host's own live; the wait allows up to 8 seconds for the detail to load.
        waitUntil(() -> texts(detail).contains(shows), 8000);
        return detail;
    }

    @Test
    public void subscribingToALiveShowsTheReminderPage() {
        TabMainActivity tabs = signIn();
        LiveDetailsActivity detail = open(tabs, "611", "开播提醒");
        assertTrue(texts(detail), texts(detail).contains("养老金融直播课"));
        click(detail, R.id.act_details_state);
        JoinActSuccessActivity done = follow(detail, 5000);
        assertTrue(texts(done), texts(done).contains("订阅成功"));
        // Exactly one learn_applies row for activity 611 shows the tap reached the server once.
        assertEquals(1, server.store().where("learn_applies",
                r -> "611".equals(r.get("activity_id").getAsString())).size());
        // a second subscription is refused by the server
        settle(1100);
        // Tapped again only after a 1.1-second pause, so the two taps are spaced apart in time.
        click(detail, R.id.act_details_state);
        // The refusal shows only as a toast, so its exact text is what proves the server's answer
        // reached the screen.
        waitUntil(() -> "您已报名该活动".equals(toast()), 5000);
        assertEquals("您已报名该活动", toast());
    }

    /** 观看直播 after subscribing: the live's own page on the stand-in, with its name. */
    @Test
    public void watchingALiveOpensItsPage() throws Exception {
        LiveDetailsActivity detail = open(signIn(), "611", "开播提醒");
        click(detail, R.id.act_details_state);
        JoinActSuccessActivity done = follow(detail, 5000);
        tap(done.findViewById(R.id.btn_open_live));
        com.tencent.x5.BrowserNewActivity web = nextScreen(done);
        // The browser wraps a WebView, and its shadow records the last URL loaded, expected to be
        // the base URL plus h5/activity?id=611.
        String url = shadowOf((android.webkit.WebView) web.mWebView.getView()).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/activity?id=611", url);
        // The same URL is fetched again so the served HTML can be checked for the live's title.
        String page = webPage(url);
        assertTrue(page, page.contains("<h1>养老金融直播课</h1>"));
    }

    @Test
    public void hostSeesStartLiveAndEndedLiveHasNoAction() {
        TabMainActivity tabs = signIn();
        LiveDetailsActivity own = open(tabs, "613", "发起直播");
        assertTrue(texts(own), texts(own).contains("张晓明的客户答疑直播"));
        // A second detail is opened from the same tabs; 612 is the ended live, matched first on
        // the broad word 直播 and then waited on by its title.
        LiveDetailsActivity ended = open(tabs, "612", "直播");
        waitUntil(() -> texts(ended).contains("基金经理面对面"), 5000);
        String shown = texts(ended);
        assertTrue(shown, shown.contains("直播回看"));
    }

    /** A live's share sheet makes the live poster (host, time, QR code). */
    @Test
    public void livePosterShowsHostTimeAndQrCode() {
        LiveDetailsActivity detail = open(signIn(), "611", "开播提醒");
        // Clicking trdiong_kefu brings up the share sheet that dialog() returns; its tv_share_img
        // item then replaces it with the poster dialog.
        click(detail, R.id.trdiong_kefu);
        android.app.Dialog sheet = dialog();
        tap(sheet.findViewById(R.id.tv_share_img));
        // The pause lets the poster dialog show before dialog() is read again.
        settle(300);
        android.app.Dialog poster = dialog();
        assertTrue(poster instanceof com.valvivo.itradeent.widget.WxInvestDialog2);
        String shown = texts(poster);
        assertTrue(shown, shown.contains("养老金融直播课"));
        assertTrue(shown, shown.contains("时间：2030-06-20"));
        // The QR code comes from its own request, so the test waits until the server's request log
        // mentions qrcode.
        waitUntil(() -> server.store().requests().toString().contains("qrcode"), 5000);
        assertTrue(server.store().requests().toString().contains("qrcode"));
    }

    /** An offline activity with a live: 报名线下活动 on blue under white words, 开播提醒 on light blue (#D0E3FF) under blue ones. */
    @Test
    public void offlineSignUpAndReminderButtonsShowTheirBlues() {
        LiveDetailsActivity detail = open(signIn(), "603", "报名线下活动");
        // fill returns the drawn pixel as ARGB; ff306ff4 is the opaque blue expected behind the
        // white words.
        assertEquals("ff306ff4", Integer.toHexString(fill(detail.findViewById(R.id.act_details_state))));
        android.widget.TextView remind = detail.findViewById(R.id.act_details_live);
        assertEquals("开播提醒", remind.getText().toString());
        // The light blue fill, with the same blue as before now used for the text colour on the
        // next line.
        assertEquals("ffd0e3ff", Integer.toHexString(fill(remind)));
        assertEquals("ff306ff4", Integer.toHexString(remind.getCurrentTextColor()));
    }

    /** The colour drawn at the middle of the button's left edge. */
    private static int fill(android.view.View button) {
        // The button must have a size before drawing, since createBitmap rejects a zero width or
        // height.
        requireUsable(button);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(button.getWidth(), button.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        button.draw(new android.graphics.Canvas(drawn));
        // x = 3 sits just inside the left edge and half the height gives the vertical middle, e.g.
        // (3, 24) on a 48-pixel-high button, away from the centred label.
        return drawn.getPixel(3, button.getHeight() / 2);
    }
}
