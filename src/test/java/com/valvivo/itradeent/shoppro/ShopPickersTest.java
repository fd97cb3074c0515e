/*
 * Two picker flows of the shop tab. One clears is_main on every shop row, opens the library from
 * the main-business row's footer tile, checks 稳盈固收1号 and confirms, then expects that product's row
 * to become main business. The other opens the article picker directly with intent_type 5 and
 * waits for a known article title.
 */
package com.valvivo.itradeent.shoppro;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** The shop's pickers: a product already in the shop made main business; the shop moment's article picker (全部). */
@RunWith(RobolectricTestRunner.class)
public class ShopPickersTest extends AppTest {

    @Test
    public void aShopProductCanBeMadeMainBusiness() {
        // 稳盈固收1号 is in the shop but not main business
        ShopTabTest.shopRows("1001").forEach(r -> r.addProperty("is_main", false));
        // Signing in only after is_main has been cleared makes the shop load with an empty
        // main-business list.
        TabMainActivity tabs = signIn();
        ShopHomeFragment shop = ShopTabTest.shopTab(tabs);
        // The test waits on the insurance list because the main-business list now stays empty.
        assertTrue(waitUntil(() -> shop.insuranceAdapter.getData().size() == 1, 5000));
        tap(shop.mainAdapter.getFooterLayout().getChildAt(0));
        FragmentContentActivity lib = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(lib).contains("稳盈固收1号"), 5000));
        // The walk climbs from the matching text view to the RecyclerView's direct child, so the
        // check icon is looked up inside that product's row only.
        View row = withText(lib.getWindow().getDecorView(), "稳盈固收1号");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_item_check));
        click(lib, R.id.btn_bottom);
        // The pick counts only when B2001 is both present and flagged is_main.
        assertTrue(waitUntil(() -> ShopTabTest.shopRows("1001").stream()
                .anyMatch(r -> Store.str(r, "base_id").equals("B2001") && Store.bool(r, "is_main")), 5000));
    }

    @Test
    public void shopMomentsArticlePickerListsAllArticles() {
        TabMainActivity tabs = signIn();
        // as the studio's "+" menu opens it (添加文章)
        Bundle b = new Bundle();
        b.putInt("intent_type", 5);
        // Request code 11000 goes with the bundle; the test then checks only that the opened
        // picker lists the article.
        ActivityNavigator.startActivityWithRequest(tabs, FragmentContentActivity.class, b, 11000);
        FragmentContentActivity picker = follow(tabs, 5000);
        assertTrue(texts(picker), waitUntil(() -> texts(picker).contains("家庭资产配置的四个账户"), 5000));
    }
}
