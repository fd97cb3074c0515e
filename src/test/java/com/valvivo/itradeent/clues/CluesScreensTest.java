/*
 * Robolectric tests that drive the Clues dashboard's entries against the stub server and check the
 * screens they open. Each test starts from cluesTab, which signs in, posts the profile event and
 * switches to tab 1. The test then clicks a dashboard view, follows the activity it starts and
 * polls that screen's lists or texts with waitUntil until the seeded data shows. Row texts come
 * from CluesTabTest.rows, and rows are picked with StaffTest.row. assertProductPage is static so
 * CourseJobsTest-style callers and the tests here can check an opened product page the same way.
 */
package com.valvivo.itradeent.clues;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvivo.itradeent.clientmy.ClientDetailsActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Screens the Clues dashboard opens: visitors, share summary, one content's visitors,
 *  the VIP analyses and the tutorial videos. */
@RunWith(RobolectricTestRunner.class)
public class CluesScreensTest extends AppTest {

    @Before
    public void domainFromSplash() {
        // Point the app at the stub server's base URL and set the isNoob4 flag false before any
        // screen starts; commit writes synchronously, so the value is in place when signIn
        // launches activities.
        app.links.AppUtils.getDomainPrefs().edit().putString("domain", server.baseUrl())
                .putBoolean("isNoob4", false).commit();
    }

    TabMainActivity cluesTab(String phone, String password) {
        // The phone and password choose the seeded account, so VIP and non-VIP cases differ only
        // by the arguments passed here.
        TabMainActivity tabs = signInAs(phone, password);
        EventBus.getDefault().post(new ValueHolder(16)); // the advisor profile (is_vip, is_legalize)
        // Gives the profile request posted above time to answer before the tab reads is_vip and
        // is_legalize.
        settle(1000);
        tab(tabs, 1);
        return tabs;
    }

    @Test
    public void visitorsListShowsLeadsAndOpensOne() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.ll_today_visitors);
        // follow returns the activity the tabs screen started within 3000 ms, typed by the
        // assignment.
        CluesUserActivity users = follow(tabs, 3000);
        // The first wait covers the network load; once a name shows, the second name is checked
        // without waiting.
        assertTrue(waitUntil(() -> rows(users.recyclerView).contains("陈女士"), 5000));
        assertTrue(rows(users.recyclerView).contains("周建国"));
        tap(users.recyclerView.getChildAt(1)); // row 0 is the statistics header
        Intent next = nextStarted(users, 3000);
        assertEquals(ClientDetailsActivity.class.getName(), next.getComponent().getClassName());
        // the visitor-type filter: a choice in its radio group fires
        click(users, R.id.tv_sort2);
        // The filter's choices live in a popup window, so the text is searched in that window's
        // content view, not in the activity's own views.
        clickText(users.window.getContentView(), "客户");
        assertEquals("客户", users.tv_sort2.getText().toString());
    }

    @Test
    public void shareSummaryListsContentsAndOpensWhoVisitedOne() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.ll_today_share);
        CluesSumActivity sum = follow(tabs, 3000);
        assertTrue(waitUntil(() -> rows(sum.recyclerView).contains("家庭资产配置的四个账户"), 5000));
        // Scans every attached row for the one holding the title; if several match, the last index
        // wins.
        int row = -1;
        for (int i = 0; i < sum.recyclerView.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            CluesTabTest.collect(sum.recyclerView.getChildAt(i), t);
            if (t.toString().contains("家庭资产配置的四个账户")) row = i;
        }
        tap(sum.recyclerView.getChildAt(row));
        CluesDetailsActivity detail = follow(sum, 3000);
        // seeded: 陈女士 visited it twice, 海阔天空 and 刘强 once each
        assertTrue(waitUntil(() -> rows(detail.recyclerView).contains("海阔天空"), 5000));
        String shown = rows(detail.recyclerView);
        assertTrue(shown, shown.contains("陈女士") && shown.contains("刘强") && !shown.contains("周建国"));
        // The count is the sum of the seeded visits: 陈女士's two plus one each from the other two
        // visitors gives 4.
        assertTrue(texts(detail), texts(detail).contains("访问次数：4次"));
        // one visitor's visits of it
        tap(com.valvivo.itradeent.remember.StaffTest.row(detail.recyclerView, "陈女士"));
        CluesInfoActivity visits = follow(detail, 3000);
        com.valvivo.itradeent.clientmy.AccessFragment list = com.valvivo.itradeent.clientmy.CrmJobsTest.page(visits,
                com.valvivo.itradeent.clientmy.AccessFragment.class);
        // Two entries, matching the two visits by 陈女士 seeded for this content.
        assertTrue(waitUntil(() -> list.adapter.getData().size() == 2, 5000));
    }

    @Test
    public void vipOpensMarketingSuggestions() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.tv_vip_but1);
        MarkeTingActivity marketing = follow(tabs, 3000);
        settle(1500);
        // product visited by 陈女士 and 周建国
        assertTrue(waitUntil(() -> texts(marketing).contains("海外教育金计划"), 5000));
        assertTrue(texts(marketing).contains("2人"));
        // one 返回 (the title bar's; the tab head under it shows none), and it closes the screen
        String shown = texts(marketing);
        // indexOf equal to lastIndexOf means 返回 occurs at most once in the screen's texts;
        // withText on the next line then fails if it is absent.
        assertEquals(shown, shown.indexOf("返回"), shown.lastIndexOf("返回"));
        tap(withText(marketing.toolbar, "返回"));
        // Tapping the title bar's 返回 must finish the activity at once, without a further screen.
        assertTrue(marketing.isFinishing());
    }

    /** A shared product's card opens that product (an H5 product: its web page). */
    @Test
    public void sharedProductsCardOpensTheProduct() {
        assertProductPage(openSharedCard("海外教育金计划"));
    }

    /** A shared activity's card opens that activity. */
    @Test
    public void sharedActivitysCardOpensTheActivity() {
        // The card opens a live-details activity rather than a web page, unlike the product case.
        android.app.Activity activity = openSharedCard("2030年财富管理沙龙（上海）");
        assertEquals(com.valvivo.itradeent.live.LiveDetailsActivity.class, activity.getClass());
        assertTrue(texts(activity), waitUntil(() -> texts(activity).contains("2030年财富管理沙龙（上海）"), 5000));
    }

    /** 今日分享 → the shared content titled so → 周建国's visits: taps its card and answers the screen it opens. */
    private android.app.Activity openSharedCard(String title) {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.ll_today_share);
        CluesSumActivity sum = follow(tabs, 3000);
        assertTrue(waitUntil(() -> rows(sum.recyclerView).contains(title), 5000));
        tap(com.valvivo.itradeent.remember.StaffTest.row(sum.recyclerView, title));
        CluesDetailsActivity detail = follow(sum, 3000);
        // Waits for both the visitor row and a child in fl_top_content, because the card is added
        // to that frame only after its content has loaded.
        assertTrue(waitUntil(() -> rows(detail.recyclerView).contains("周建国") && detail.fl_top_content.getChildCount() > 0, 5000));
        tap(detail.fl_top_content);
        return follow(detail, 3000);
    }

    /**
     * Static so other tests can check a product page the same way. It settles, requires the web
     * product activity, takes the first WebView under the decor view and checks the last URL
     * loaded into it. toast() is passed as the failure message so any error toast shows up.
     * String.valueOf turns a missing URL into "null" instead of throwing.
     */
    static void assertProductPage(android.app.Activity page) {
        settle(1500);
        assertEquals(com.valvivo.itradeent.product2.PrdWebTypeActivity.class, page.getClass());
        android.webkit.WebView web = com.valvivo.itradeent.product.ProductLibraryTest.find(page.getWindow().getDecorView(), android.webkit.WebView.class).get(0);
        assertTrue(toast(), String.valueOf(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).endsWith("h5/product_2008"));
    }

    /** The trial is the 3 days the dialog offers: the tab then reads its end date. */
    @Test
    public void trialEndsThreeDaysOn() {
        // A seeded account that is offered the trial dialog when it taps the VIP button.
        TabMainActivity tabs = cluesTab("13800000003", "itrade789");
        click(tabs, R.id.tv_vip_but1);
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog()).contains("3天"), 5000));
        clickText(dialog().getWindow().getDecorView(), "立即体验");
        // The expected end is today plus 3 days: 3 × 24 × 3600 × 1000 = 259,200,000 ms added to
        // the current time, formatted as yyyy-MM-dd with the root locale so the digits do not
        // depend on the device locale, then followed by 到期.
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() + 3L * 24 * 3600 * 1000)) + "到期";
        android.widget.TextView time = tabs.findViewById(R.id.tv_vip_time);
        assertTrue(texts(tabs), waitUntil(() -> time.getText().toString().contains(end), 5000));
    }

    @Test
    public void nonVipIsOfferedTheVipInsteadOfSuggestions() {
        // A non-VIP account: the same button must not lead to the marketing screen.
        TabMainActivity tabs = cluesTab("13800000002", "itrade456");
        settle(1000);
        click(tabs, R.id.tv_vip_but1);
        settle(500);
        // Passes when either nothing was started or the started screen is not MarkeTingActivity. A
        // dialog must be showing in its place.
        assertTrue(org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity() == null
                || !MarkeTingActivity.class.getName().equals(org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity().getComponent().getClassName()));
        assertNotNull(dialog());
    }

    @Test
    public void tutorialListsVideosAndPlaysOne() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        // The dashboard fragment is looked up by its tag to reach its btn_teach button directly.
        ClientHomeFragment home = (ClientHomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("ClientHomeFragment");
        tap(home.btn_teach);
        settle(300);
        CluesTeachActivity teach = follow(tabs, 3000);
        assertTrue(waitUntil(() -> rows(teach.recyclerView).contains("三分钟学会分享获客"), 5000));
        // Row 0 here is a video itself, unlike the visitors list, which has a header row.
        tap(teach.recyclerView.getChildAt(0));
        Intent next = nextStarted(teach, 3000);
        assertTrue(next.getComponent().getClassName().endsWith("VideoActivity"));
        assertEquals("三分钟学会分享获客", next.getStringExtra("title"));
    }

    @Test
    public void vipSeesLeadChartsWithTheMostVisitedContents() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.tv_vip_but2);
        CluesChartActivity charts = follow(tabs, 3000);
        // this month's most visited content heads the top-10 list
        settle(1000);
        CluesChartFragment overview = null;
        // Keeps the last CluesChartFragment among the attached fragments.
        for (androidx.fragment.app.Fragment f : charts.getSupportFragmentManager().getFragments()) {
            if (f instanceof CluesChartFragment) overview = (CluesChartFragment) f;
        }
        // Effectively final copy, so the lambdas below can capture it.
        CluesChartFragment page = overview;
        assertTrue(waitUntil(() -> rows(page.recycle_bar).contains("家庭资产配置的四个账户"), 8000));
        // the range switch above the list: 全部 reloads it for all time; each row's share of the visits
        clickText(page.rg_bar, "全部");
        // 全部 is the fourth range button, index 3.
        assertEquals(3, page.barTimeIndex);
        // A row reads its share then its count. A count of 3 shown as 37.5% means 3 of 8 visits
        // over all time.
        assertTrue(waitUntil(() -> rows(page.recycle_bar).contains("37.5%,3"), 5000));
    }

    /** A top-10 row opens its content: an article its web page, a product its detail. */
    @Test
    public void topTenRowsOpenTheirArticleAndProduct() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.tv_vip_but2);
        CluesChartActivity charts = follow(tabs, 3000);
        settle(1000);
        // findFirst().get() throws if no chart fragment is attached, failing the test early.
        CluesChartFragment page = (CluesChartFragment) charts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CluesChartFragment).findFirst().get();
        assertTrue(waitUntil(() -> rows(page.recycle_bar).contains("海外教育金计划"), 8000));
        tap(com.valvivo.itradeent.remember.StaffTest.row(page.recycle_bar, "家庭资产配置的四个账户"));
        Intent web = nextStarted(charts, 3000);
        assertEquals(com.tencent.x5.BrowserNewActivity.class.getName(), web.getComponent().getClassName());
        // An article row hands its page URL in intent_url; the URL itself is the failure message.
        assertTrue(web.getStringExtra("intent_url"), web.getStringExtra("intent_url").endsWith("h5/article?id=5001"));
        tap(com.valvivo.itradeent.remember.StaffTest.row(page.recycle_bar, "海外教育金计划"));
        assertProductPage(follow(charts, 3000));
    }

    /** 数据总览: this month's topic preference, and the period buttons ask again (近三月 for three months). */
    @Test
    public void vipSeesTopicPreferenceByPeriod() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.tv_vip_but3);
        ClientCareForActivity care = follow(tabs, 3000);
        // The second tab holds the topic preference.
        tap(care.tabLayout.getTabAt(1).view);
        assertTrue(texts(care), waitUntil(() -> texts(care).contains("客户偏好资产配置类财经话题，转发这类财经资讯更容易了解客户。"), 5000));
        clickText(care.getWindow().getDecorView(), "近三月");
        // Each stubbed request is logged as a string, and a three-month request carries
        // three_months. The log is the failure message.
        assertTrue(server.store().requests() + "", waitUntil(() -> server.store().requests().stream().anyMatch(r -> r.contains("three_months")), 5000));
    }

    @Test
    public void vipSeesSalesOpportunitiesByInterest() {
        TabMainActivity tabs = cluesTab(PHONE, PASSWORD);
        click(tabs, R.id.tv_vip_but3);
        ClientCareForActivity care = follow(tabs, 3000);
        assertTrue(texts(care) + "|" + toast(), waitUntil(() -> texts(care).contains("3位客户近期关注资产配置，可推荐相关产品"), 5000));
        // a suggested product's 分享 opens that product
        assertTrue(waitUntil(() -> texts(care).contains("海外教育金计划"), 5000));
        // findViewById returns the first but_share in the hierarchy, which is the suggested
        // product's button.
        tap(care.findViewById(R.id.but_share));
        assertProductPage(follow(care, 3000));
    }
}
