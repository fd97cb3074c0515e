/*
 * Checks how a product of jump type 2 opens as a web page: the Navigator starts
 * PrdWebTypeActivity, whose WebView loads the product's h5 path from the stub server. The token
 * test loads the product page first and then asks the WebViewClient about a URL on another host;
 * it checks the token is in the user agent before that and gone after it. openPopupFromLibrary is
 * shared by the last two tests. It reaches the same page through the product library and opens its
 * menu popup, where one item shares to WeChat and another opens the in-app browser.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.x5.BrowserActivity;
import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** An H5 (web-type) product page, opened as product rows with jump_type 2 open it. */
@RunWith(RobolectricTestRunner.class)
public class WebProductTest extends AppTest {

    @Test
    public void theProductsWebPageIsLoaded() {
        TabMainActivity tabs = signInLegalized();
        // Jump type 2 is the web type, which is what routes this product to PrdWebTypeActivity
        // rather than a native detail.
        Navigator.openProductDetail(tabs, "B2008", 2, "2008", "1");
        Activity page = follow(tabs, 5000);
        settle(1500);
        assertEquals(PrdWebTypeActivity.class, page.getClass());
        List<WebView> views = ProductLibraryTest.find(page.getWindow().getDecorView(), WebView.class);
        assertFalse("no web view", views.isEmpty());
        // The Robolectric shadow records the last URL handed to the WebView, so the test reads
        // that instead of waiting for a real page load.
        String url = Shadows.shadowOf(views.get(0)).getLastLoadedUrl();
        assertTrue(String.valueOf(url), url != null && url.contains("h5/product_2008"));
    }

    /** The product's own page gets the advisor's token in the user agent, a page on another host does not. */
    @Test
    public void onlyTheAppsOwnPagesGetTheToken() {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2008", 2, "2008", "1");
        Activity page = follow(tabs, 5000);
        settle(1500);
        WebView view = ProductLibraryTest.find(page.getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("h5/product_2008"));
        // The expected fragment is the JSON pair "user_token":"<token>", built from the token kept
        // in the collect prefs under mx_toke.
        String token = "\"user_token\":\"" + app.links.AppUtils.getCollectPrefs().getString("mx_toke", "") + "\"";
        assertTrue(view.getSettings().getUserAgentString().contains(token));
        // A false return means the WebView loads the foreign URL itself. The next assertion shows
        // that the token was taken out of the agent string when this happened.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/news"));
        assertFalse(view.getSettings().getUserAgentString().contains(token));
    }

    /** 产品库 → 固收, scrolled to 海外教育金计划, its row tapped: the page's menu popup is open. */
    private PrdWebTypeActivity openPopupFromLibrary() {
        Activity library = ProductLibraryTest.openLibrary();
        RecyclerView products = ProductLibraryTest.find(library.findViewById(R.id.id_tradiong_vp), RecyclerView.class).get(0);
        // More than three products must be loaded before scrolling to the last position, where the
        // plan's row sits. Scrolling binds that row so its text can be found and tapped.
        assertTrue(waitUntil(() -> products.getAdapter().getItemCount() > 3, 5000));
        products.scrollToPosition(products.getAdapter().getItemCount() - 1);
        assertTrue(waitUntil(() -> texts(library).contains("海外教育金计划"), 3000));
        tapRow(library, "海外教育金计划");
        PrdWebTypeActivity page = nextScreen(library);
        // The menu is used only after the page holds its jump data.
        assertTrue(waitUntil(() -> page.mJumpUrlWebData != null, 5000));
        shadowOf(page).clickMenuItem(R.id.menu_hint);
        return page;
    }

    @Test
    public void sendToClientSendsTheProductsPageToWechat() throws Exception {
        app.wechat.MiniProgramTest.installWeChat(true);
        openPopupFromLibrary();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发送客户");
        Intent[] sent = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the first non-null one is kept
        // in a one-element array that the lambda can write to.
        assertTrue("nothing reached WeChat", waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        assertEquals("海外教育金计划", sent[0].getStringExtra("_wxobject_title"));
        assertEquals("为孩子的留学储备，到期一次付息", sent[0].getStringExtra("_wxobject_description"));
        // The shared link is the stub server's base URL followed by the product page path.
        assertEquals(server.baseUrl() + "h5/product_2008", sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    /** A button of the product's row (button_type 2) opens its page in the browser. */
    @Test
    public void aButtonOfThePopupOpensItsPage() throws Exception {
        PrdWebTypeActivity page = openPopupFromLibrary();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "产品详情");
        BrowserActivity web = nextScreen(page);
        // The browser's view wraps a WebView; its last loaded URL names the product by id 2008.
        // webPage(url) then reads the page served there so its heading can be checked.
        String url = Shadows.shadowOf((WebView) web.mWebView.getView()).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/product?id=2008", url);
        assertTrue(webPage(url).contains("<h1>海外教育金计划</h1>"));
    }
}
