/*
 * Tests of the shop tab, plus helpers that the other shop tests reuse. shopTab switches the
 * signed-in main activity to tab index 2 and fetches the ShopHomeFragment by its tag, and shopRows
 * reads advisor 1001's (or any advisor's) rows from the backend store. The add tests open the
 * product library from a section's footer tile, select the first product through the adapter's
 * listener and confirm. They then expect shop_products to grow from two rows to three. hasText and
 * DialogHelperState inspect views and the static open-shop dialog.
 */
package com.valvivo.itradeent.shoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** Shop tab and adding products to my shop, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest extends AppTest {

    /**
     * Fails the test through assertNotNull when tab 2 holds no fragment tagged ShopHomeFragment.
     */
    static ShopHomeFragment shopTab(TabMainActivity tabs) {
        tab(tabs, 2);
        ShopHomeFragment f = (ShopHomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("ShopHomeFragment");
        assertNotNull(f);
        return f;
    }

    /**
     * Matches advisor_id by exact string equality, so a different advisor's rows are never
     * counted.
     */
    static List<JsonObject> shopRows(String advisorId) {
        return BackendStub.store().where("shop_products", r -> Store.str(r, "advisor_id").equals(advisorId));
    }

    @Test
    public void shopTabShowsMyCardStatsAndShopProducts() {
        TabMainActivity tabs = signIn();
        ShopHomeFragment shop = shopTab(tabs);
        assertTrue(waitUntil(() -> texts(tabs).contains("上海市浦东新区世纪大道100号"), 5000));
        String seen = texts(tabs);
        assertTrue(seen, seen.contains("张晓明") && seen.contains("示例财富管理有限公司 | 资深顾问") && seen.contains("+86 13800000001"));
        // The wait's result is not asserted; the assertion below uses the whole table dump as its
        // message, so a timeout shows what the store held.
        waitUntil(() -> shop.mainAdapter.getData().size() == 1, 3000);
        assertEquals(BackendStub.store().table("shop_products").toString(), 1, shop.mainAdapter.getData().size());
        assertEquals("稳盈固收1号", shop.mainAdapter.getData().get(0).getProduct_name());
        assertEquals("安享终身寿险", shop.insuranceAdapter.getData().get(0).getProduct_name());
        // This advisor's real-estate section starts empty, which is why the library offers 悉尼海港公寓
        // to add.
        assertTrue(shop.realEstateAdapter.getData().isEmpty());
        // no open-shop prompt: this advisor's shop has products
        assertTrue(DialogHelperState.noShopDialog());
    }

    @Test
    public void advisorWithoutShopIsOfferedToOpenOne() {
        // Advisor 13800000002 has no shop, so opening the tab must show the open-shop dialog; the
        // test then dismisses it and resets the static field so later tests start without it.
        TabMainActivity tabs = signInAs("13800000002", "itrade456");
        shopTab(tabs);
        assertTrue(waitUntil(() -> app.common.DialogHelper.shopDialog != null && app.common.DialogHelper.shopDialog.isShowing(), 5000));
        app.common.DialogHelper.shopDialog.dismiss();
        app.common.DialogHelper.shopDialog = null;
    }

    @Test
    public void addRealEstateProductFromTheLibrary() {
        TabMainActivity tabs = signIn();
        ShopHomeFragment shop = shopTab(tabs);
        assertTrue(waitUntil(() -> shop.mainAdapter.getData().size() == 1, 5000));
        // the "add" tile at the end of the real-estate row opens the library in select mode
        ViewGroup footer = shop.realEstateAdapter.getFooterLayout();
        tap(footer.getChildAt(0));
        FragmentContentActivity lib = follow(tabs, 5000);
        ProLibFragment f = (ProLibFragment) lib.getSupportFragmentManager().findFragmentById(R.id.ll_content);
        assertTrue(waitUntil(() -> f.selectAdapter != null && f.selectAdapter.getData().size() == 1, 5000));
        ProSelectAdapter adapter = f.selectAdapter;
        assertEquals("悉尼海港公寓", adapter.getData().get(0).getProduct_name());
        View bottom = lib.findViewById(R.id.btn_bottom);
        // Confirm stays disabled until a product is selected.
        assertTrue(!bottom.isEnabled());
        // Passing the recycler view as the clicked child selects the product at position 0.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, f.recyclerView, 0);
        assertTrue(bottom.isEnabled());
        tap(bottom);
        // Advisor 1001 has two rows before and three after the add.
        assertTrue(waitUntil(() -> shopRows("1001").size() == 3, 5000));
        assertTrue(waitUntil(() -> {
            // hasText needs the dialog's whole text to equal 添加成功, not just contain it.
            Dialog done = ShadowDialog.getLatestDialog();
            return done != null && done.isShowing() && hasText(done.getWindow().getDecorView(), "添加成功");
        }, 3000));
    }

    /** A product picked, then 品牌馆 opened: the confirm button still adds the picked product. */
    @Test
    public void addPickedProductWhileTheBrandHallShows() {
        TabMainActivity tabs = signIn();
        ShopHomeFragment shop = shopTab(tabs);
        assertTrue(waitUntil(() -> shop.mainAdapter.getData().size() == 1, 5000));
        tap(shop.realEstateAdapter.getFooterLayout().getChildAt(0));
        FragmentContentActivity lib = follow(tabs, 5000);
        ProLibFragment f = (ProLibFragment) lib.getSupportFragmentManager().findFragmentById(R.id.ll_content);
        assertTrue(waitUntil(() -> f.selectAdapter != null && f.selectAdapter.getData().size() == 1, 5000));
        // The product is selected before switching the left list to 品牌馆, which swaps the
        // recycler's adapter away from selectAdapter; confirming must still add the earlier pick,
        // shown by the third row.
        f.selectAdapter.getOnItemChildClickListener().onItemChildClick(f.selectAdapter, f.recyclerView, 0);
        assertTrue(waitUntil(() -> withText(f.recycleLeft, "品牌馆") != null, 5000));
        clickText(f.recycleLeft, "品牌馆");
        assertTrue(waitUntil(() -> f.recyclerView.getAdapter() != f.selectAdapter, 5000));
        tap(lib.findViewById(R.id.btn_bottom));
        assertTrue(waitUntil(() -> shopRows("1001").size() == 3, 5000));
    }

    /** The 金融 library's institution tags name each institution once. */
    @Test
    public void financeLibraryNamesEachInstitutionOnce() {
        TabMainActivity tabs = signIn();
        ShopHomeFragment shop = shopTab(tabs);
        assertTrue(waitUntil(() -> shop.mainAdapter.getData().size() == 1, 5000));
        tap(shop.fundAdapter.getFooterLayout().getChildAt(0));
        FragmentContentActivity lib = follow(tabs, 5000);
        ProLibFragment f = (ProLibFragment) lib.getSupportFragmentManager().findFragmentById(R.id.ll_content);
        List<String> names = new java.util.ArrayList<>();
        assertTrue(waitUntil(() -> {
            names.clear();
            // Only tags currently shown are counted, and the list is cleared on each poll so
            // retries don't pile up names.
            for (TextView tag : f.tagViews) if (tag.isShown()) names.add(tag.getText().toString());
            return !names.isEmpty();
        }, 5000));
        // Two institutions, in order and each once, compared through the list's string form.
        assertEquals("[示例资本, 华信资产]", names.toString());
    }

    /**
     * Depth-first search that returns true on the first TextView whose full text equals the given
     * string.
     */
    static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static final class DialogHelperState {
        static boolean noShopDialog() {
            // True when no open-shop dialog was ever created or the one created is not showing.
            return app.common.DialogHelper.shopDialog == null || !app.common.DialogHelper.shopDialog.isShowing();
        }
    }
}
