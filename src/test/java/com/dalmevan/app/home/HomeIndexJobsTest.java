/*
 * Signs in to the main tabs against the test server and checks the home tab. The dashboard and
 * article feed render, and the hot products tile opens its list. A like is stored on the server,
 * and sharing sends an article page to WeChat. An empty feed shows no rows, a company tile opens
 * that company, and the pinned tab strip still takes taps. Content arrives from server calls, so
 * the tests wait on visible text with timeouts; server.store() exposes the seeded tables and the
 * requests received, so a test can change data before sign-in and check what was written.
 */
package com.dalmevan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvivo.itradeent.home.HomeHotProduct;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinotor.com.admini.ittade.R;

import testsupport.AppTest;

/** Home index, article feed and hot products, from the home tab after signing in. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexJobsTest extends AppTest {

    @Test
    public void homeTabShowsDashboardAndFeed() {
        TabMainActivity tabs = signIn();
        // Waits up to 8 s for a seeded feed article title, then reads all screen text once for the
        // checks below.
        assertTrue(waitUntil(() -> texts(tabs).contains("家庭资产配置的四个账户"), 8000));
        String shown = texts(tabs);
        for (String s : new String[]{"热门产品", "展业邀请", "热销推荐", "公司专栏", "示例资本", "精选", "市场观察"}) {
            // The message prints the whole screen text, so a failure shows what was actually
            // rendered.
            assertTrue(s + " missing:\n" + shown, shown.contains(s));
        }
        // The clues button's badge is the count of unseen visitors (one seeded).
        assertTrue(shown.contains("营销线索"));
        // the carousel banner, which nothing fills, takes no room: the grid follows the first tile row
        assertEquals(tabs.findViewById(R.id.recycle_home_index_action_top).getBottom(),
                tabs.findViewById(R.id.recycle_home_index_action).getTop());
    }

    @Test
    public void hotProductsTileOpensTheHotList() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("热门产品"), 8000));
        tapRow(tabs, "热门产品");
        HomeHotProduct hot = nextScreen(tabs);
        // The hot list is filled from the server, so the test waits for a seeded product name.
        assertTrue(waitUntil(() -> texts(hot).contains("稳盈固收1号"), 5000));
    }

    @Test
    public void likingAnArticleCountsTheLike() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("家庭资产配置的四个账户"), 8000));
        // findViewById returns the first like button in the view tree, the one in the top feed
        // row.
        View like = tabs.findViewById(prinotor.com.admini.ittade.R.id.tv_item_zan);
        assertEquals("赞", ((TextView) like).getText().toString());
        tap(like);
        // After the tap, the label changes from 赞 to the count 1人, and the button is then expected
        // to be selected.
        assertTrue(waitUntil(() -> "1人".equals(((TextView) like).getText().toString()), 5000));
        assertTrue(like.isSelected());
        // The like is written to article 6001's liked_by list in the server store.
        assertEquals("[\"1001\"]", server.store().find("feed_articles", "id", "6001").get("liked_by").toString());
    }

    @Test
    public void sharingAFeedArticleSendsItsPageToWechat() throws Exception {
        // Installs the WeChat package with the signature the SDK checks before sign-in, so that
        // the share is handed to it.
        app.wechat.MiniProgramTest.installWeChat(true);
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("家庭资产配置的四个账户"), 8000));
        tap(tabs.findViewById(R.id.tv_item_wx));
        // The share first opens a dialog saying the text was copied. Its btn2 leads to the dialog
        // holding tv_share_wx.
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("文字已自动复制"), 5000));
        tap(dialog().findViewById(R.id.btn2));
        tap(dialog().findViewById(R.id.tv_share_wx));
        // A one-element array lets the lambda keep the intent it found. Each poll takes the next
        // started activity off Robolectric's queue.
        Intent[] sent = new Intent[1];
        assertTrue("nothing reached WeChat", waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        assertEquals("家庭资产配置的四个账户", sent[0].getStringExtra("_wxobject_title"));
        // The shared link is the server's article page for id 6001.
        assertEquals(server.baseUrl() + "h5/article?id=6001", sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void feedOfAnEmptyTabShowsNoRows() {
        // Clearing the seeded feed before sign-in makes the list request return no articles.
        server.store().table("feed_articles").clear();
        TabMainActivity tabs = signIn();
        // Waiting for the list request in the server's log shows the feed was actually asked for,
        // so the check below is not just catching a slow load.
        assertTrue(waitUntil(() -> server.store().requests().toString().contains("/product/get/article/list/v3"), 8000));
        assertTrue(waitUntil(() -> texts(tabs).contains("精选"), 5000));
        // The absence of 获客人数 is taken as the sign that no feed row was drawn.
        assertTrue(!texts(tabs).contains("获客人数"));
    }

    /** The company column's tile reads the company it opens: 华信资产's page. */
    @Test
    public void aCompanyTileOpensTheCompanyItNames() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("公司专栏"), 8000));
        // the column's second tile, a swipe along the column away
        ((androidx.recyclerview.widget.RecyclerView) tabs.findViewById(R.id.recycle_home_index_company)).scrollToPosition(1);
        // The RecyclerView binds tiles as they come into view, so the second tile's name is waited
        // for after the scroll.
        assertTrue(waitUntil(() -> texts(tabs).contains("华信资产"), 3000));
        tapRow(tabs, "华信资产");
        android.app.Activity page = nextScreen(tabs);
        // Passing texts(page) as the message shows the page's text if the description never
        // appears.
        assertTrue(texts(page), waitUntil(() -> texts(page).contains("华信资产聚焦稳健型资产配置"), 5000));
    }

    /** With the feed's tab strip pinned under the title (the page scrolled up), a tab can still be picked. */
    @Test
    public void aTabCanBePickedOnThePinnedStrip() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("市场观察"), 8000));
        View strip = tabs.findViewById(R.id.rl_home_index_tabLayout);
        // Keeps the strip's parent while the app bar is expanded, so the wait below can tell when
        // the strip moves.
        View page = (View) strip.getParent();
        ((com.google.android.material.appbar.AppBarLayout) page.getParent()).setExpanded(false, false);
        // Once the app bar collapses, the strip is moved under a different parent, pinned under
        // the title.
        assertTrue(waitUntil(() -> strip.getParent() != page, 3000));
        com.google.android.material.tabs.TabLayout tabStrip = strip.findViewById(R.id.tabLayout2);
        assertEquals("市场观察", tabStrip.getTabAt(1).getText().toString());
        // Taps the tab's own view, as a finger would, rather than selecting the tab in code.
        tap(tabStrip.getTabAt(1).view);
        assertEquals(1, tabStrip.getSelectedTabPosition());
    }
}
