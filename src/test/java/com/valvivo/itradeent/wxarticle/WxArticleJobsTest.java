/*
 * Reaches the article import screen from the 转发助手 home tile and drives import, save, forward and
 * history against the stub server. The editor's body comes from its dWebView. After tapping but2,
 * the test answers the last JavaScript evaluation callback itself with a JSON-quoted HTML string,
 * and the save uses that string. Article rows are checked in the store's advisor_articles table.
 */
package com.valvivo.itradeent.wxarticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;


/** Import a WeChat article by link (into the article editor) and my article history, from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class WxArticleJobsTest extends AppTest {

    /**
     * A link the stub server knows; importing it fills the title 一张图看懂资产配置.
     */
    private static final String LINK = "https://mp.weixin.qq.com/s/demo-asset-allocation";

    /**
     * Signs in afresh on each call and waits for the 转发助手 tile, which appears only after the home
     * screen loads.
     */
    private WxArticleHomeActivity importScreen() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("转发助手"), 8000));
        tapRow(tabs, "转发助手");
        WxArticleHomeActivity home = nextScreen(tabs);
        assertTrue(texts(home).contains("自定义朋友圈"));
        return home;
    }

    private void submit(WxArticleHomeActivity home, String link) {
        ((EditText) home.findViewById(R.id.edit_content)).setText(link);
        // Every test pauses 1.1 s after setting text and before the next button tap.
        settle(1100);
        click(home, R.id.btn_edit);
    }

    @Test
    public void linkImportsTheArticleIntoTheEditor() {
        WxArticleHomeActivity home = importScreen();
        submit(home, LINK);
        WxArticleEditActivity edit = nextScreen(home);
        EditText title = edit.findViewById(R.id.ed_title);
        // The title is filled after the article loads, so it is polled.
        assertTrue(waitUntil(() -> "一张图看懂资产配置".equals(title.getText().toString()), 5000));
    }

    /** The imported article is saved (page source as the web view hands it over, scripts dropped) and forwarded. */
    @Test
    public void editedArticleIsSavedAndForwarded() {
        WxArticleHomeActivity home = importScreen();
        submit(home, LINK);
        WxArticleEditActivity edit = nextScreen(home);
        EditText title = edit.findViewById(R.id.ed_title);
        assertTrue(waitUntil(() -> "一张图看懂资产配置".equals(title.getText().toString()), 5000));
        ((EditText) edit.findViewById(R.id.ed_desc)).setText("股债平衡的四个要点");
        // but2 asks the web view for its page source; the reply given next is a JSON string
        // literal, quotes included.
        click(edit, R.id.but2);
        shadowOf(edit.dWebView).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("\"<html><body><p>股债平衡，长期持有。</p><script>removeTag()</script></body></html>\"");
        assertTrue(waitUntil(() -> server.store().find("advisor_articles", "title", "一张图看懂资产配置") != null, 5000));
        com.google.gson.JsonObject saved = server.store().find("advisor_articles", "title", "一张图看懂资产配置");
        assertTrue(waitUntil(() -> texts(dialog()).contains("朋友圈"), 5000));
        assertEquals("股债平衡的四个要点", saved.get("comments").getAsString());
        // The script element is dropped before saving; the rest of the HTML is kept as given.
        assertEquals("<html><body><p>股债平衡，长期持有。</p></body></html>", saved.get("content").getAsString());
        clickText(dialog().getWindow().getDecorView(), "微信好友");
        // The test polls the row object it read earlier, so it expects the store to update that
        // object in place when sharing to 微信好友 sets is_private.
        assertTrue(waitUntil(() -> saved.has("is_private"), 5000));
        assertEquals(false, saved.get("is_private").getAsBoolean());
    }

    @Test
    public void shortCommentIsRefusedBeforeSaving() {
        WxArticleHomeActivity home = importScreen();
        submit(home, LINK);
        WxArticleEditActivity edit = nextScreen(home);
        EditText title = edit.findViewById(R.id.ed_title);
        assertTrue(waitUntil(() -> "一张图看懂资产配置".equals(title.getText().toString()), 5000));
        ((EditText) edit.findViewById(R.id.ed_desc)).setText("太短");
        click(edit, R.id.but2);
        // 太短 has two characters, fewer than the five required, so the save is refused with a
        // toast.
        shadowOf(edit.dWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>x</p>\"");
        assertEquals("字数不能少于5个字", toast());
        // With the title cleared, the title message comes instead, and the table still holds its
        // two rows.
        title.setText("");
        settle(1100);
        click(edit, R.id.but2);
        assertEquals("请填写标题", toast());
        assertEquals(2, server.store().table("advisor_articles").size());
    }

    @Test
    public void linkRulesAndAnUnknownArticle() {
        WxArticleHomeActivity home = importScreen();
        // The agreement tick is the left compound drawable; its current drawable changes with the
        // ticked state, so comparing it shows whether the box is ticked.
        android.graphics.drawable.Drawable tick = ((android.widget.TextView) home.findViewById(R.id.tv_text)).getCompoundDrawables()[0];
        android.graphics.drawable.Drawable ticked = tick.getCurrent();
        click(home, R.id.tv_text); // untick the agreement: its box shows empty
        assertNotSame(ticked, tick.getCurrent());
        submit(home, LINK);
        assertEquals("请勾选协议", toast());
        click(home, R.id.tv_text);
        assertSame(ticked, tick.getCurrent());
        // A link whose host is not mp.weixin.qq.com is refused on the import screen.
        submit(home, "https://example.com/s/1");
        assertEquals("请输入正确的微信公众号文章地址", toast());
        // A WeChat link the server cannot parse still opens the editor; then the failure toast
        // appears and the title stays empty.
        submit(home, "https://mp.weixin.qq.com/s/unknown");
        WxArticleEditActivity edit = nextScreen(home);
        assertTrue(waitUntil(() -> "文章解析失败，请检查链接".equals(toast()), 5000));
        assertEquals("", ((EditText) edit.findViewById(R.id.ed_title)).getText().toString());
    }

    /** The article failed to load; what the user typed is still saved. */
    @Test
    public void articleThatFailedToLoadIsStillSaved() {
        WxArticleHomeActivity home = importScreen();
        submit(home, "https://mp.weixin.qq.com/s/unknown");
        WxArticleEditActivity edit = nextScreen(home);
        assertTrue(waitUntil(() -> "文章解析失败，请检查链接".equals(toast()), 5000));
        ((EditText) edit.findViewById(R.id.ed_title)).setText("我的理财周记：第二周");
        settle(1100);
        click(edit, R.id.but2);
        // Even after the failed load, the typed title and the supplied page source are saved as a
        // new row.
        shadowOf(edit.dWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>股债平衡，长期持有。</p>\"");
        assertTrue(waitUntil(() -> server.store().find("advisor_articles", "title", "我的理财周记：第二周") != null, 5000));
    }

    @Test
    public void historyListsMyArticlesAndDeletesOne() {
        WxArticleHomeActivity home = importScreen();
        // History is opened from the options menu item.
        shadowOf(home).clickMenuItem(R.id.menu_history);
        WxArticleHistoryActivity history = nextScreen(home);
        assertTrue(waitUntil(() -> texts(history).contains("养老规划从现在开始"), 5000));
        assertTrue(texts(history).contains("李先生等3人阅读"));
        assertTrue(texts(history).contains("0人阅读"));
        tap(history.findViewById(R.id.iv_delete)); // the newest article's delete
        assertTrue(waitUntil(() -> !texts(history).contains("养老规划从现在开始"), 5000));
        assertTrue(texts(history).contains("我的理财周记：第一周"));
        // One of the two rows remains after the delete.
        assertEquals(1, server.store().table("advisor_articles").size());
    }
}
