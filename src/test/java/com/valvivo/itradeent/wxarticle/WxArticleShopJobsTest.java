/*
 * Drives the shop's custom-article screen end to end under Robolectric. shopArticles signs in a
 * legalized advisor and walks from the shop tab, through the studio's add menu and the article
 * feed, to that screen. Each test then works on the screen it returns. enterLink types a link,
 * fires the keyboard's search action and confirms, so the tests see how the screen answers a
 * linked article or some other link. The tests cover the edit-and-add path, picking a listed
 * article after a refused link, and the agreement's checkbox drawable.
 */
package com.valvivo.itradeent.wxarticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.shoppro.AddCircleArticleActivity;
import com.valvivo.itradeent.shoppro.ShopHomeFragment;
import com.valvivo.itradeent.shoppro.ShopUserTabActivity;
import com.valvivo.itradeent.start.TabMainActivity;
import com.valvivo.itradeent.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Add a custom article to my shop: from the studio's "add" menu, through the article feed in shop mode. */
@RunWith(RobolectricTestRunner.class)
public class WxArticleShopJobsTest extends AppTest {

    /**
     * Each step needs the one before it. Tab index 2 is the shop tab, and the fragment is found by
     * its tag. The wait for the advisor's name makes sure the card shows loaded data before it is
     * tapped.
     */
    private WxArticleHomeShopActivity shopArticles() {
        TabMainActivity tabs = signInLegalized();
        tab(tabs, 2);
        ShopHomeFragment shop = (ShopHomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("ShopHomeFragment");
        assertTrue(waitUntil(() -> texts(tabs).contains("张晓明"), 5000));
        tap(shop.rl_card);
        ShopUserTabActivity studio = follow(tabs, 3000);
        settle(500);
        tap(studio.findViewById(R.id.iv_shop_circle_add));
        // The add icon opens a PopupWindow, not an activity, so the menu comes from the
        // application shadow's latest popup. Its second item leads to the article feed.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.tv_menu_item2));
        FragmentContentActivity feed = follow(studio, 3000);
        settle(500);
        tap(feed.findViewById(R.id.iv_shop_add_article));
        // nextScreen is used here instead of follow because it also checks starts made through the
        // application, not only those made by the feed activity.
        WxArticleHomeShopActivity screen = nextScreen(feed);
        assertTrue(texts(screen).contains("添加自定义文章"));
        return screen;
    }

    private void enterLink(WxArticleHomeShopActivity screen, String link) {
        SearchView input = screen.findViewById(R.id.edit_content);
        input.editText.setText(link);
        // Firing the search action after setText acts like the keyboard's search key. btn_sure
        // then confirms the link.
        input.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(screen, R.id.btn_sure);
    }

    @Test
    public void linkedArticleIsEditedThenAddedToMyShop() {
        WxArticleHomeShopActivity screen = shopArticles();
        // Waits for a seeded article title, so the list has loaded before a link is sent.
        assertTrue(waitUntil(() -> texts(screen).contains("养老规划从现在开始"), 5000));
        enterLink(screen, "https://mp.weixin.qq.com/s/demo-asset-allocation");
        assertTrue(waitUntil(() -> texts(screen).contains("一张图看懂资产配置"), 5000));
        click(screen, R.id.btn_edit);
        WxArticleEditActivity edit = nextScreen(screen);
        assertTrue(waitUntil(() -> texts(edit).contains("保存并添加"), 5000));
        assertTrue(waitUntil(() -> texts(edit).contains("一张图看懂资产配置"), 5000));
        click(edit, R.id.but2);
        // The save reads the editor's HTML through evaluateJavascript. The test answers that
        // callback itself with a JSON-quoted string, the form a WebView returns values in, so the
        // activity can go on to the add screen.
        shadowOf(edit.dWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>股债平衡</p>\"");
        AddCircleArticleActivity add = nextScreen(edit);
        // The count of 3 rows includes the edited article written to the backend by the save.
        assertEquals(3, server.store().table("advisor_articles").size());
        assertTrue(waitUntil(() -> texts(add).contains("一张图看懂资产配置"), 5000));
    }

    @Test
    public void myArticleIsPickedAndAWrongLinkIsRefused() {
        WxArticleHomeShopActivity screen = shopArticles();
        assertTrue(waitUntil(() -> texts(screen).contains("养老规划从现在开始"), 5000));
        enterLink(screen, "https://example.com/s/1");
        // A link of another form leaves the screen in place and shows the error hint instead of
        // loading an article.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_error_hint).getVisibility());
        clickText(screen.getWindow().getDecorView(), "添加"); // the newest article's "add"
        AddCircleArticleActivity add = nextScreen(screen);
        assertTrue(waitUntil(() -> texts(add).contains("养老规划从现在开始"), 5000));
    }

    @Test
    public void agreementShowsItsTick() {
        android.widget.TextView agreement = shopArticles().findViewById(R.id.tv_text);
        // Index 0 of getCompoundDrawables is the left drawable. getCurrent resolves a state-list
        // drawable to the one for the current state, which for the ticked box is a LayerDrawable.
        assertTrue(agreement.getCompoundDrawables()[0].getCurrent() instanceof android.graphics.drawable.LayerDrawable); // the ticked box
    }
}
