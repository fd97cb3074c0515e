/*
 * Checks the H5 pay page's activity under Robolectric. open builds the activity from an intent and
 * gives the looper time to settle. webView finds the DWebView in its window, and each test
 * inspects that view's shadow, the latest dialog or the finishing state. The cases are a page URL
 * served by the test backend, an empty URL, and an intent without extras.
 */
package prinotor.com.admini.ittade.aipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;
import wendu.dsbridge.DWebView;

/**
 * The Alipay H5 payment page. Nothing in the app opens it (no caller, no route), so it is
 * started as any caller would: an explicit intent with the page in the "url" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PayTest extends AppTest {

    /**
     * settle gives the page's startup work 300 ms of looper time before the test reads its state.
     */
    private static H5PayDemoActivity open(Intent intent) {
        H5PayDemoActivity page = Robolectric.buildActivity(H5PayDemoActivity.class, intent).setup().get();
        settle(300);
        return page;
    }

    private static DWebView webView(H5PayDemoActivity page) {
        return find(page.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first DWebView found, or null when the tree has none.
     */
    private static DWebView find(android.view.View v) {
        if (v instanceof DWebView) return (DWebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                DWebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void thePayPageLoadsAndFollowsItsLinks() {
        String url = server.baseUrl() + "h5/welcome";
        H5PayDemoActivity page = open(new Intent(RuntimeEnvironment.getApplication(), H5PayDemoActivity.class).putExtra("url", url));
        WebView web = webView(page);
        // The shadow records the URL the view was asked to load, so equality with the extra shows
        // the page loaded it unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // a link that is no Alipay order: the SDK leaves it to the page, which loads it
        WebViewClient client = shadowOf(web).getWebViewClient();
        String next = server.baseUrl() + "h5/next";
        // Returning true means the client handled the link itself. The new last-loaded URL shows
        // it loaded the link into the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        // other schemes are swallowed
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://pay"));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutAPayUrlItSaysSoAndClosesOnConfirm() {
        H5PayDemoActivity page = open(new Intent(RuntimeEnvironment.getApplication(), H5PayDemoActivity.class).putExtra("url", ""));
        // With an empty url extra the page shows a dialog instead of loading. dialog() returns the
        // latest one.
        Dialog d = dialog();
        String shown = texts(d);
        assertTrue(shown, shown.contains("支付失败") && shown.contains("缺少 H5 支付地址"));
        clickText(d.getWindow().getDecorView(), "确定");
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutExtrasItClosesAtOnce() {
        H5PayDemoActivity page = open(new Intent(RuntimeEnvironment.getApplication(), H5PayDemoActivity.class));
        // With no extras at all, the activity is already finishing right after setup and the
        // settle.
        assertTrue(page.isFinishing());
    }
}
