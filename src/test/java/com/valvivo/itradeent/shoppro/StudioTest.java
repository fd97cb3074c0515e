/*
 * Tests of the studio, the activity reached by tapping the shop tab's card. openStudio signs in,
 * waits for the advisor's name and follows to ShopUserTabActivity. Each test reads
 * studio.curFragment right after selecting a tab and casts it to that tab's fragment. Moment
 * deletion goes through the list's listener and a confirm dialog, and moment posting goes through
 * a popup menu and AddCircleImgActivity. Both are checked against the shop_moments table, which
 * starts with one moment.
 */
package com.valvivo.itradeent.shoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import testsupport.AppTest;

/** The studio (preview of my shop) opened from the shop tab's card: home, products and my card tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudioTest extends AppTest {

    static ShopUserTabActivity openStudio() {
        TabMainActivity tabs = signIn();
        ShopHomeFragment shop = ShopTabTest.shopTab(tabs);
        // The name shows only once the card data has loaded, so rl_card is tapped on a filled tab.
        assertTrue(waitUntil(() -> texts(tabs).contains("张晓明"), 5000));
        tap(shop.rl_card);
        return follow(tabs, 3000);
    }

    @Test
    public void studioShowsMainProductsMomentsProductsAndCard() {
        ShopUserTabActivity studio = openStudio();
        // The home tab is current as soon as the studio opens.
        ShopUserHomeFragment home = (ShopUserHomeFragment) studio.curFragment;
        assertTrue(waitUntil(() -> home.circleAdapter.getData().size() == 1 && home.productAdapter.getData().size() == 1, 5000));
        assertEquals("稳盈固收1号", home.productAdapter.getData().get(0).getProduct_name());
        assertEquals("今天和客户聊了聊家庭保障规划", home.circleAdapter.getData().get(0).getDescribes());

        click(studio, R.id.fl_tab_product);
        ShopUserProFragment pros = (ShopUserProFragment) studio.curFragment;
        // The products tab lists both shop products, while home lists only the main one.
        assertTrue(waitUntil(() -> pros.adapter.getData().size() == 2, 5000));

        click(studio, R.id.fl_tab_my);
        ShopUserMyFragment card = (ShopUserMyFragment) studio.curFragment;
        // cardIndex being set marks the card as loaded; the short settle lets its views fill
        // before their text is read.
        assertTrue(waitUntil(() -> card.cardIndex != null, 5000));
        settle(300);
        String seen = texts(studio);
        assertTrue(seen, seen.contains("专业") && seen.contains("十年财富管理经验，专注家庭资产配置。"));
    }

    @Test
    public void deleteAMomentAfterConfirming() {
        ShopUserTabActivity studio = openStudio();
        ShopUserHomeFragment home = (ShopUserHomeFragment) studio.curFragment;
        assertTrue(waitUntil(() -> home.circleAdapter.getData().size() == 1, 5000));
        View delete = new View(studio);
        home.circleAdapter.getOnItemChildClickListener().onItemChildClick(home.circleAdapter, delete, 0);
        assertTrue(texts(dialog()), texts(dialog()).contains("删除该动态？"));
        // Cancelling must leave the single seeded moment in the table.
        clickText(dialog().getWindow().getDecorView(), "取消");
        assertEquals(1, BackendStub.store().table("shop_moments").size());
        home.circleAdapter.getOnItemChildClickListener().onItemChildClick(home.circleAdapter, delete, 0);
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertTrue(waitUntil(() -> home.circleAdapter.getData().isEmpty(), 5000));
        assertTrue(BackendStub.store().table("shop_moments").isEmpty());
    }

    @Test
    public void postAPictureMomentFromTheStudioMenu() throws Exception {
        ShopUserTabActivity studio = openStudio();
        ShopUserHomeFragment home = (ShopUserHomeFragment) studio.curFragment;
        assertTrue(waitUntil(() -> home.circleAdapter.getData().size() == 1, 5000));
        tap(home.getView().findViewById(R.id.iv_shop_circle_add));
        // The "+" button shows a popup window rather than an activity, so its menu is fetched from
        // the application shadow.
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.tv_menu_item1));
        AddCircleImgActivity add = follow(studio, 3000);
        // no text and no picture: the server asks for content
        org.robolectric.Shadows.shadowOf(add).clickMenuItem(R.id.menu_item_first);
        assertTrue(waitUntil(() -> "请输入内容或选择图片".equals(toast()), 5000));
        java.io.File pic = java.io.File.createTempFile("moment", ".png");
        java.nio.file.Files.write(pic.toPath(), new byte[]{1, 2, 3});
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.List.of(pic.getAbsolutePath()));
        // The image picker's answer is delivered by hand: request 11000 with one temp file path
        // under selectItems.
        add.onActivityResult(11000, android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("selectItems", picked));
        // One picked picture gives two adapter items.
        assertEquals(2, add.imageAdapter.getItemCount());
        add.editText.setText("周末理财沙龙");
        // Waits a little over a second after the first publish tap before tapping again.
        settle(1100);
        org.robolectric.Shadows.shadowOf(add).clickMenuItem(R.id.menu_item_first);
        assertTrue(waitUntil(() -> "发布成功".equals(toast()), 5000));
        assertEquals(2, BackendStub.store().table("shop_moments").size());
        // The new moment is appended after the seeded one, so it sits at index 1.
        com.google.gson.JsonObject m = BackendStub.store().table("shop_moments").get(1);
        assertEquals("周末理财沙龙", stub.server.Store.str(m, "describes"));
        assertEquals(1, m.getAsJsonArray("img_list").size());
    }
}
