/*
 * Opens product pages from the home tab's buttons and checks their content against the stub
 * server's data. These include the category browser, the fund-discovery news, the private-fund
 * home and the fund home. The tests also follow these pages into a product list, a web page, a
 * news tab and the screen's back button. Each test starts through `openFromHome`, which signs in,
 * waits for the button's label, taps it and launches whatever screen that tap started. The last
 * test builds an action by hand and passes it through the same `Navigator` path.
 */
package com.dalmevan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dalmevan.app.home.pro.ProductSearchActivity;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.tencent.x5.BrowserNewActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Category browser, fund-discovery news and product-type home pages, from the home tab's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ProductPagesJobsTest extends AppTest {

    /**
     * The caller's variable fixes `T`, so a wrong screen class fails with a cast error at the call
     * site.
     */
    private <T extends Activity> T openFromHome(String button) {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains(button), 8000));
        tapRow(tabs, button);
        return nextScreen(tabs);
    }

    @Test
    public void categoryBrowserPreselectsTheTypeAndOpensAProductList() {
        FragmentContentActivity screen = openFromHome("全部分类");
        assertTrue(waitUntil(() -> texts(screen).contains("混合型基金"), 5000));
        assertTrue(texts(screen).contains("全部分类"));
        // The fixed-income category shows only after "私募" is chosen, which proves the click
        // changes the listed categories.
        assertFalse(texts(screen).contains("固收类"));
        clickText(screen.getWindow().getDecorView(), "私募");
        assertTrue(waitUntil(() -> texts(screen).contains("固收类"), 5000));
        tapRow(screen, "固收类");
        ProductSearchActivity list = nextScreen(screen);
        assertTrue(waitUntil(() -> texts(list).contains("稳盈固收1号"), 5000));
        assertFalse(texts(list).contains("成长精选基金"));
        // The full screen text is the failure message; requiring no "--" checks that the benchmark
        // value was filled in.
        assertTrue(texts(list), texts(list).contains("业绩比较基准") && texts(list).contains("7.5%") && !texts(list).contains("--"));
    }

    @Test
    public void fundFindShowsTheNewsOfEachTabGroupedByProduct() {
        FragmentContentActivity screen = openFromHome("基金发现");
        assertTrue(waitUntil(() -> texts(screen).contains("成长精选基金二季度报告解读"), 5000));
        String shown = texts(screen);
        assertTrue(shown.contains("成长精选基金"));
        assertTrue(shown.contains("基金经理谈下半年配置"));
        // The source and the date are joined by exactly two spaces, and the check depends on that
        // exact format.
        assertTrue(shown.contains("示例基金  2024-05-21"));
        tap((View) withText(screen.getWindow().getDecorView(), "市场解读").getParent()); // the tab, around its word
        assertTrue(waitUntil(() -> texts(screen).contains("利率下行中的固收机会"), 5000));
    }

    /** One 返回, in the title bar, and it closes the screen. */
    @Test
    public void fundFindTitleBarBackClosesTheScreen() {
        FragmentContentActivity screen = openFromHome("基金发现");
        String shown = texts(screen);
        // `indexOf` and `lastIndexOf` are equal only if "返回" appears at most once, because both
        // return -1 when it is absent. The next line's lookup fails if it is missing.
        assertEquals(shown, shown.indexOf("返回"), shown.lastIndexOf("返回"));
        tap(withText(screen.findViewById(R.id.toolbar), "返回"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFundNewsRowOpensItsPage() throws Exception {
        FragmentContentActivity screen = openFromHome("基金发现");
        assertTrue(waitUntil(() -> texts(screen).contains("成长精选基金二季度报告解读"), 5000));
        tapRow(screen, "基金经理谈下半年配置");
        BrowserNewActivity web = nextScreen(screen);
        // The address is read from the shadow of the Android WebView inside the browser's wrapper
        // view.
        String url = shadowOf((WebView) web.mWebView.getView()).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/fund-news-6402", url);
        // `webPage` fetches the page at that address, so this checks the served content as well as
        // the address.
        assertTrue(webPage(url).contains("<h1>基金经理谈下半年配置</h1>"));
    }

    @Test
    public void productIndexShowsHotProductsAndListsAllOfTheType() {
        HomeProActivity index = openFromHome("私募首页");
        assertTrue(waitUntil(() -> texts(index).contains("稳健收益2号"), 5000));
        String shown = texts(index);
        assertTrue(shown.contains("热销私募"));
        assertTrue(shown.contains("稳盈固收1号"));
        assertTrue(shown.contains("固收类"));
        // On failure, the message shows the whole index text.
        assertTrue(shown, shown.contains("6.8%") && shown.contains("产品期限：12个月") && !shown.contains("--"));
        click(index, R.id.tv_more_product);
        ProductSearchActivity all = nextScreen(index);
        assertTrue(waitUntil(() -> texts(all).contains("长青固收3号"), 5000));
        // The full list carries the index's title, "私募首页".
        assertTrue(texts(all).contains("私募首页"));
    }

    @Test
    public void fundIndexShowsButtonsSelectionAndFundTabs() {
        HomePublicFundActivity fund = openFromHome("基金首页");
        assertTrue(waitUntil(() -> texts(fund).contains("开放式基金"), 5000));
        String shown = texts(fund);
        // Each missing string is reported together with the full screen text.
        for (String s : new String[]{"基金开户", "基金分类", "精选基金", "成长精选基金", "12.35%", "随时申赎", "混合型"}) {
            assertTrue(s + " missing:\n" + shown, shown.contains(s));
        }
    }

    @Test
    public void insuranceIndexWithoutAPageSaysSo() {
        TabMainActivity tabs = signIn();
        // A hand-built action (category 2030, titled "保险首页") goes through the same
        // `Navigator.handleAction` route as a home button. It lands on the fund home page, which
        // shows a toast and only the title.
        BeanAction insurance = new BeanAction();
        insurance.setCategory(2030);
        insurance.setTitle("保险首页");
        Navigator.handleAction(tabs, insurance);
        HomePublicFundActivity fund = nextScreen(tabs);
        assertTrue(waitUntil(() -> "暂无该类产品".equals(toast()), 5000));
        assertTrue(texts(fund).contains("保险首页"));
        assertFalse(texts(fund).contains("精选基金"));
    }
}
