/*
 * Tests of article features reached from the home feed's rows: hashtag and author lists, material
 * search, news by tag, the share setting, and sharing one article. Each test starts from feed(),
 * which signs in and waits until a known feed article is shown, so later lookups by text find
 * rendered rows. Some tests change the stub server's store before loading, such as marking an
 * article as needing a product. Others read the store afterwards, such as the request log or an
 * advisor flag, to check what the app sent.
 */
package com.valvivo.itradeent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.ui.activity.homepager.HomeArticleActivity;
import com.tencent.x5.BrowserNewActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;


/** News material by tag, articles under a hashtag, all articles of an author, material search, the article-share setting and sharing an article, from the home feed's rows. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListJobsTest extends AppTest {

    /**
     * Returns only once the feed shows the expected article; otherwise assertTrue fails the test.
     */
    private TabMainActivity feed() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("下半年市场展望：稳中求进"), 8000));
        return tabs;
    }

    @Test
    public void sharingAnArticleWithoutAShopProductAsksFirst() {
        // Set before feed() loads the articles, so this row arrives with needs_product true and
        // its share asks first.
        server.store().find("feed_articles", "id", "6001").addProperty("needs_product", true);
        TabMainActivity tabs = feed();
        // Climbing from the title to the RecyclerView's child gives the row, so the share button
        // found is this article's.
        View row = withText(tabs.getWindow().getDecorView(), "家庭资产配置的四个账户");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.tv_item_wx)); // 分享
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("这篇文章还没有关联您店铺中的产品"), 5000));
        clickText(dialog().getWindow().getDecorView(), "直接分享");
        // After choosing to share directly, the dialog is read again and must tell that the text
        // was copied.
        assertTrue(texts(dialog()).contains("文字已自动复制"));
    }

    @Test
    public void hashtagChipListsItsArticles() {
        TabMainActivity tabs = feed();
        clickText(tabs.getWindow().getDecorView(), "宏观");
        NewArticleListActivity list = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(list).contains("下半年市场展望：稳中求进"), 5000));
        assertTrue(texts(list).contains("#宏观"));
        // The other feed article must be absent, which shows the list is filtered by the hashtag.
        assertFalse(texts(list).contains("家庭资产配置的四个账户"));
    }

    @Test
    public void authorNameListsTheAuthorsArticles() {
        TabMainActivity tabs = feed();
        clickText(tabs.getWindow().getDecorView(), "财富研究院");
        NewAuthorDetailsActivity author = nextScreen(tabs);
        // Waits on the article-count text, which appears once the author's articles load, before
        // the name and the rows are checked.
        assertTrue(waitUntil(() -> "共2篇文章".equals(author.tv_circle_count.getText().toString()), 5000));
        assertEquals("财富研究院", author.tv_name.getText().toString());
        assertEquals(2, author.newCircleAdapter.getData().size());
        // Every row must carry the author id 9001.
        for (com.valvivo.itradeent.bean.NewCircle row : author.newCircleAdapter.getData()) {
            assertEquals("9001", row.getAuthor_id());
        }
    }

    @Test
    public void articlePageSettingSavesTheShareSwitch() {
        TabMainActivity tabs = feed();
        tap(tabs.findViewById(R.id.ll_article));
        BrowserNewActivity page = nextScreen(tabs);
        // Calls the page's JavaScript bridge object directly with "1", opening the setting screen.
        page.inJavaScriptLocalObj.goToAppArticleSetting("1"); // the article page's setting link
        FriendsCircleSetting setting = nextScreen(page);
        Switch phone = setting.findViewById(R.id.switch2);
        // The switch is checked only after the setting request is logged and settle(300) has let
        // its answer apply, so the state read is the loaded one.
        assertTrue(waitUntil(() -> server.store().requests().toString().contains("/app/advisor/get/articleShareSetInfo"), 5000));
        settle(300);
        assertFalse(phone.isChecked());
        tap(phone);
        // Each tap must flip the advisor's stored share_article_with_phone flag, first to true and
        // then back to false.
        assertTrue(waitUntil(() -> Store.bool(server.store().find("advisors", "id", "1001"), "share_article_with_phone"), 5000));
        tap(phone);
        assertTrue(waitUntil(() -> !Store.bool(server.store().find("advisors", "id", "1001"), "share_article_with_phone"), 5000));
    }

    @Test
    public void materialSearchFindsArticlesByWord() {
        TabMainActivity tabs = feed();
        click(tabs, R.id.iv_search_friend);
        HomeArticleActivity search = nextScreen(tabs);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("重疾", true);
        assertTrue(waitUntil(() -> texts(search).contains("重疾险和医疗险有什么区别"), 5000));
        assertFalse(texts(search).contains("下半年市场展望：稳中求进"));
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("没有这个词", true);
        // A word with no match must clear the earlier result.
        assertTrue(waitUntil(() -> !texts(search).contains("重疾险和医疗险有什么区别"), 5000));
    }

    @Test
    public void newsMaterialTileShowsTaggedArticles() {
        TabMainActivity tabs = feed();
        tapRow(tabs, "获客资讯");
        FragmentContentActivity news = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(news).contains("家庭资产配置的四个账户"), 5000));
        // Besides the article, both tag labels must be shown on the news screen.
        assertTrue(texts(news).contains("市场观察"));
        assertTrue(texts(news).contains("朋友圈"));
    }
}
