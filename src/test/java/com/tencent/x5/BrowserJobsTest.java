package com.tencent.x5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinotor.itrade.api.bean.jsonbean.NotificationBean;
import com.prinotor.itrade.ui.view.NewPdfActivity;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.course.CourseActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.common.ActivityNavigator;
import testsupport.AppTest;

/** Typed content pages, the browser as the signed-in advisor, window.android, app:// commands. */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest extends AppTest {

    /** The system web view under the X5 view (no X5 core here); its JS interfaces and client. */
    static WebView page(X5WebView web) {
        // The cast holds only while getView() returns a system WebView; with an X5 core present it
        // would throw ClassCastException.
        return (WebView) web.getView();
    }

    static InJavaScriptLocalObj bridge(X5WebView web) {
        // The bridge is registered under the name "android", so page scripts reach it as
        // window.android.
        return (InJavaScriptLocalObj) shadowOf(page(web)).getJavascriptInterface("android");
    }

    /** The page navigates to url: true when the app handles it. */
    static boolean navigate(X5WebView web, String url) {
        WebViewClient client = shadowOf(page(web)).getWebViewClient();
        return client.shouldOverrideUrlLoading(page(web), url);
    }

    private BrowserActivity announcement(String id) {
        TabMainActivity tabs = signIn();
        NotificationBean notice = new NotificationBean();
        notice.setNoticeType("1");
        notice.setNoticeId(id);
        // A push with notice type "1" and an id is treated as a tapped announcement. The browser
        // then loads h5/news?id= followed by that id, as the next test checks for 7101.
        tabs.onReceive(notice); // a tapped announcement push
        return follow(tabs, 5000);
    }

    private BrowserNewActivity webNew() {
        TabMainActivity tabs = signIn();
        ActivityNavigator.openWebNew(tabs, "会员中心", server.baseUrl() + "h5/vip");
        return follow(tabs, 5000);
    }

    @Test
    public void announcementNoticeOpensItsPage() {
        BrowserActivity web = announcement("7101");
        assertTrue(waitUntil(() -> (server.baseUrl() + "h5/news?id=7101").equals(shadowOf(page(web.mWebView)).getLastLoadedUrl()), 5000));
        assertEquals("五一假期服务安排", web.tv_title.getText().toString());
    }

    @Test
    public void webNewRunsAsTheSignedInAdvisor() {
        BrowserNewActivity web = webNew();
        assertEquals(server.baseUrl() + "h5/vip", shadowOf(page(web.mWebView)).getLastLoadedUrl());
        assertEquals("会员中心", web.tv_title.getText().toString());
        String token = app.links.AppUtils.getCollectPrefs().getString("mx_toke", "");
        assertTrue(web.mWebView.getSettings().getUserAgentString().contains("\"user_token\":\"" + token + "\""));
    }

    static boolean sendsToken(X5WebView web) {
        String token = app.links.AppUtils.getCollectPrefs().getString("mx_toke", "");
        // The token must appear as the JSON pair "user_token":"<token>" inside the user agent
        // string.
        return web.getSettings().getUserAgentString().contains("\"user_token\":\"" + token + "\"");
    }

    /** A page on another host gets the user agent without the advisor's token; the app's own pages keep it. */
    @Test
    public void webNewSendsTheTokenToTheAppsOwnPagesOnly() {
        BrowserNewActivity web = webNew();
        // Leaving for another host is not overridden, so the WebView loads it itself, and the
        // token is taken out of the user agent at that moment. Returning to the app's own host
        // puts it back. Launching straight at a foreign URL must start without it.
        assertFalse(navigate(web.mWebView, "https://www.example.com/news"));
        assertFalse(sendsToken(web.mWebView));
        assertFalse(navigate(web.mWebView, server.baseUrl() + "h5/vip"));
        assertTrue(sendsToken(web.mWebView));
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BrowserNewActivity.class)
                .putExtra("intent_url", "https://www.example.com/news");
        assertFalse(sendsToken(AppTest.<BrowserNewActivity>launch(open).mWebView));
    }

    /** The insurance pages (BaseX5WebActivity) likewise. */
    @Test
    public void insurancePageSendsTheTokenToTheAppsOwnPagesOnly() {
        signIn();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.valvivo.itradeent.product.TrdH5Insurance.class)
                .putExtra("intent_data", app.common.UrlBuilder.buildInsuranceUrl("9001", "2001", "1"));
        // The X5 view is found by type in the screen's layout, and the first one found is used.
        X5WebView web = com.valvivo.itradeent.product.ProductLibraryTest.find(launch(open).getWindow().getDecorView(), X5WebView.class).get(0);
        assertTrue(sendsToken(web));
        assertFalse(navigate(web, "https://www.example.com/news"));
        assertFalse(sendsToken(web));
    }

    @Test
    public void bridgeAddsAgencyProductsAndOpensPdfs() {
        BrowserNewActivity web = webNew();
        // operate_type "1" adds the product to the shop and "2" removes it. The shop row is
        // counted by base_id, and product 2001 shows up as "B2001". Each step waits for its toast
        // before counting, because the request is asynchronous.
        bridge(web.mWebView).agentProducts("{\"id\":\"2001\",\"operate_type\":\"1\"}");
        assertTrue(waitUntil(() -> "加入成功".equals(toast()), 5000));
        assertEquals(1, inShop("B2001"));
        bridge(web.mWebView).agentProducts("{\"id\":\"2001\",\"operate_type\":\"2\"}");
        assertTrue(waitUntil(() -> "删除成功".equals(toast()), 5000));
        assertEquals(0, inShop("B2001"));
        // Product 2003 is seeded as not on sale, so the add is refused and no row appears.
        bridge(web.mWebView).agentProducts("{\"id\":\"2003\",\"operate_type\":\"1\"}"); // sold out
        assertTrue(waitUntil(() -> "产品为非在售状态，无法加入小店".equals(toast()), 5000));
        assertEquals(0, inShop("B2003"));
        bridge(web.mWebView).openPDF(server.baseUrl() + "static/plan.pdf", "产品说明书", "1");
        Intent pdf = shadowOf(web).getNextStartedActivity();
        // The class name, URL and title are joined into one string, so a failure shows all three
        // at once.
        assertEquals(NewPdfActivity.class.getName() + " " + server.baseUrl() + "static/plan.pdf 产品说明书",
                pdf.getComponent().getClassName() + " " + pdf.getStringExtra("intent_url") + " " + pdf.getStringExtra("intent_title"));
    }

    private int inShop(String baseId) {
        // Counts the fake server's shop rows whose base_id equals the given id.
        return server.store().where("shop_products", r -> baseId.equals(r.get("base_id").getAsString())).size();
    }

    @Test
    public void appCommandsOpenTheirScreens() {
        BrowserActivity web = announcement("7101");
        assertTrue(navigate(web.mWebView, "app://goCourseList"));
        assertEquals(CourseActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(navigate(web.mWebView, "app://setBrandInfo"));
        // setBrandInfo starts the brand screen for a result with request code 11000. It is read
        // with getNextStartedActivityForResult, because the plain started-activity check only
        // reports the intent.
        ShadowActivity.IntentForResult brand = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(InstitutionsInfoActivity.class.getName(), brand.intent.getComponent().getClassName());
        assertEquals(11000, brand.requestCode);
        assertFalse("the page loads its own links", navigate(web.mWebView, server.baseUrl() + "h5/news/2"));
        assertTrue(navigate(web.mWebView, "app://goBack"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void signedOutPageCommandsAskForLogin() {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BrowserNewActivity.class)
                .putExtra("intent_url", server.baseUrl() + "h5/vip");
        // The screen is built without signing in first, so the command is still taken (true) but
        // leads to login.
        BrowserNewActivity web = Robolectric.buildActivity(BrowserNewActivity.class, open).setup().get();
        assertTrue(navigate(web.mWebView, "app://goCourseList"));
        Intent login = shadowOf(web).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing "Manner" extra fails the assert instead
        // of passing as 1.
        assertEquals(1, login.getIntExtra("Manner", 0));
    }
}
