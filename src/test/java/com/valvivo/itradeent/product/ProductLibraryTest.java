/*
 * Tests drive the product library and the product detail screens opened from it under Robolectric.
 * The backend is stubbed, and tests read its Store tables to see what a tap changed. Some tests
 * change a Store row before opening a detail, so the screen loads the changed data. openLibrary
 * signs in, sends the library tile action through Navigator and takes the screen it starts.
 * firstList, layOut and find reach RecyclerViews, whose rows appear only after a measure and
 * layout pass. nextAnywhere gets a started Intent whether the activity or the application context
 * started it. The other test classes reuse these static helpers.
 */
package com.valvivo.itradeent.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.google.gson.JsonObject;
import com.valvivo.itradeent.product2.ProOtherInfoActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** Product library (home tile "产品库"), product detail opened from its rows, add to / remove from my shop. */
@RunWith(RobolectricTestRunner.class)
public class ProductLibraryTest extends AppTest {

    /**
     * Signs in and lets the tab shell load the advisor (its legalize state), as the ValueHolder(16)
     * the login screen posts asks it to, then opens the product-library tile.
     */
    public static Activity openLibrary() {
        // The tab shell comes back already signed in, so the tile action below runs as a legalized
        // advisor.
        TabMainActivity tabs = signInLegalized();
        BeanAction tile = new BeanAction();
        tile.setCategory(33); // BeanActionCategoryEnum.product_library
        Navigator.handleAction(tabs, tile);
        // The library is the screen the tab shell starts for the tile; the settle gives its first
        // loads time before callers read its views.
        Activity library = follow(tabs, 5000);
        settle(1500);
        return library;
    }

    /**
     * Looks for RecyclerViews in the order find walks the tree and takes the first one it meets,
     * so on a screen with several lists this is the one that comes first in the tree. If the
     * screen has no RecyclerView, get(0) on the empty list throws IndexOutOfBoundsException.
     */
    public static RecyclerView firstList(Activity activity) {
        return layOut(find(activity.getWindow().getDecorView(), RecyclerView.class).get(0));
    }

    static RecyclerView layOut(RecyclerView list) {
        // The generated layout shares the height between several weighted views; give the page room to show its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout after measure fixes the list to 360 by 1920, so RecyclerView binds and attaches
        // the rows that fit. Without this pass, getChildCount and the shown texts can stay empty.
        list.layout(0, 0, 360, 1920);
        return list;
    }

    /**
     * Walks the tree depth-first, each view before its children, collecting every view of the
     * type. A matching ViewGroup comes before any matches inside it, and the result is empty when
     * nothing matches.
     */
    public static <T> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Asks the activity first; if it started nothing in time, it falls back to the application
     * shadow, which records activities started from the application context. It returns null when
     * neither started one.
     */
    public static Intent nextAnywhere(Activity from) {
        Intent next = nextStarted(from, 3000);
        return next != null ? next : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void libraryShowsTagsInstitutionsAndTheFirstTagsProducts() {
        Activity library = openLibrary();
        RecyclerView list = firstList(library);
        String shown = texts(library);
        // The three tag names must all show; the failure message is the whole screen text, so a
        // miss shows what was on screen.
        assertTrue(shown, shown.contains("固收") && shown.contains("保险") && shown.contains("移民"));
        assertTrue(shown, shown.contains("稳盈固收1号") && shown.contains("稳健收益2号"));
        // The first tag is fixed income, so its page must list only fixed-income products and not
        // the insurance one.
        assertFalse("an insurance product is not under the fixed-income tag", shown.contains("安享终身寿险"));
        RecyclerView banks = library.findViewById(R.id.id_tradiong_recyclerview);
        // The institution list must hold exactly the two entries the stub data gives.
        assertEquals(2, banks.getAdapter().getItemCount());
    }

    @Test
    public void anEstateRowShowsItsPriceRiseAndRent() {
        Activity library = openLibrary();
        tap(find(library.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).get(0).getTabAt(3).view); // 房产
        assertTrue(waitUntil(() -> {
            // Every page of the pager is laid out again on each poll, because the page the tab
            // selects has no rows until it is measured.
            for (RecyclerView page : find(library.findViewById(R.id.id_tradiong_vp), RecyclerView.class)) layOut(page);
            return texts(library).contains("悉尼海港公寓");
        }, 5000));
        String shown = texts(library);
        // Checking for "null" makes sure that no missing field of the estate was printed as the
        // word null.
        assertTrue(shown, shown.contains("120万起") && shown.contains("近一年涨幅6.5%") && shown.contains("年租金4.2%")
                && shown.contains("公寓·两居·80-120㎡") && !shown.contains("null"));
    }

    /** Each tag's page keeps its own sort: the spinner shows the sort of the page a tab opens. */
    @Test
    public void theSpinnerShowsTheSortOfThePageATabOpens() {
        Activity library = openLibrary();
        android.widget.TextView sort = library.findViewById(R.id.iosspinner);
        tap(sort);
        // The sort choices open in a popup window rather than in the activity's views, so the
        // click goes to Robolectric's latest popup.
        clickText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "收益最高");
        settle(1000);
        com.google.android.material.tabs.TabLayout tags = find(library.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).get(0);
        tap(tags.getTabAt(1).view);
        settle(1000);
        // Tab 1's page was never sorted, so it shows the default 综合排序. Returning to tab 0 must
        // bring back 收益最高, which shows that each page keeps its own sort.
        assertEquals("综合排序", sort.getText().toString());
        tap(tags.getTabAt(0).view);
        settle(1000);
        assertEquals("收益最高", sort.getText().toString());
    }

    private Activity openFirstDetail() {
        Activity library = openLibrary();
        // Takes the first list inside the pager, which is the first tag's product list that
        // openLibrary left showing.
        RecyclerView products = find(library.findViewById(R.id.id_tradiong_vp), RecyclerView.class).get(0);
        // The rows are bound after the product request answers, so the tap waits until at least
        // one row is attached.
        assertTrue(waitUntil(() -> products.getChildCount() > 0, 5000));
        tap(products.getChildAt(0));
        // nextAnywhere is used because the row may start the detail from the application context
        // and not from the library.
        Intent next = nextAnywhere(library);
        assertNotNull("the row opened no detail", next);
        assertEquals(ProOtherInfoActivity.class.getName(), next.getComponent().getClassName());
        // The intent is launched by hand, and the wait for the product name shows that the detail
        // loaded 稳盈固收1号, the first row.
        Activity detail = launch(next);
        assertTrue("稳盈固收1号", waitUntil(() -> texts(detail).contains("稳盈固收1号"), 8000));
        return detail;
    }

    @Test
    public void aRowOpensTheDetailWhereTheProductIsAddedToAndRemovedFromMyShop() {
        Activity detail = openFirstDetail();
        Store store = BackendStub.store();
        // The seeded shop (seed-shop.json) already holds this product: the first tap removes it, the second adds it back.
        assertEquals(1, inShop(store, "B2001"));
        // tv_shop toggles the product in the shop, and inShop counts the Store rows after each
        // tap.
        click(detail, R.id.tv_shop);
        settle(1000);
        assertEquals(0, inShop(store, "B2001"));

        click(detail, R.id.tv_shop);
        settle(1000);
        assertEquals(1, inShop(store, "B2001"));
    }

    /** The detail's limited-time discount (show_type 2) opens its page with the discount's words. */
    @Test
    public void theDiscountOpensItsPage() throws Exception {
        Activity detail = openFirstDetail();
        click(detail, R.id.rl_discount);
        Intent web = nextAnywhere(detail);
        assertNotNull("the discount opened no page", web);
        // The page URL is carried in the intent_data extra and must be the stub server's base URL
        // plus h5/discount.
        assertEquals(server.baseUrl() + "h5/discount", web.getStringExtra("intent_data"));
        // webPage fetches that URL, and the fetched text must contain the discount's words.
        String page = webPage(web.getStringExtra("intent_data"));
        assertTrue(page, page.contains("本周认购推广费上浮0.3%"));
    }

    /** Editing the floating commission reloads the detail; its section tabs stay one set. */
    @Test
    public void editingTheCommissionKeepsOneSetOfSectionTabs() {
        Activity detail = openProductDetail("B2001", "2001", "1");
        com.google.android.material.tabs.TabLayout tabs = ((ProOtherInfoActivity) detail).tabLayout;
        int shown = tabs.getTabCount();
        assertTrue(shown > 0);
        // rl_extension brings up the commission edit dialog, whose edit_num field takes the new
        // value.
        click(detail, R.id.rl_extension);
        android.app.Dialog edit = dialog();
        ((android.widget.EditText) edit.findViewById(R.id.edit_num)).setText("0.3");
        tap(edit.findViewById(R.id.btn_sure));
        settle(2000);
        // The Store's shop_products row for B2001 must now hold cmn_float "0.3", which shows that
        // the edit reached the backend.
        assertEquals("0.3", Store.str(BackendStub.store().where("shop_products", r -> "B2001".equals(Store.str(r, "base_id"))).get(0), "cmn_float"));
        // The reload after the edit must leave the same number of section tabs, so a second set
        // added on reload fails here.
        assertEquals(shown, tabs.getTabCount());
    }

    /** A hot word over the library searches the products that word tags: 季度付息 finds 稳盈固收1号. */
    @Test
    public void aHotWordFindsTheProductsItTags() {
        Activity library = openLibrary();
        clickText(library.getWindow().getDecorView(), "季度付息");
        Activity search = nextScreen(library);
        // The hot word must open PrdBrandSearch, and that screen must list 稳盈固收1号 for it.
        assertEquals(PrdBrandSearch.class, search.getClass());
        assertTrue(texts(search), waitUntil(() -> texts(search).contains("稳盈固收1号"), 5000));
    }

    /** An insurance product's 管理人 opens its insurer's page (示例人寿). */
    @Test
    public void anInsuranceDetailOpensItsInsurersPage() {
        // B2004 opened with "5" is the insurance product used here.
        Activity detail = openProductDetail("B2004", "2004", "5");
        click(detail, R.id.rl_management);
        Activity page = nextScreen(detail);
        assertTrue(texts(page), waitUntil(() -> texts(page).contains("示例人寿专注长期寿险与养老保障"), 5000));
    }

    /** A bubble answer without a list shows the detail with the bubble bar hidden. */
    @Test
    public void aBubbleAnswerWithoutAListHidesTheBubbleBar() {
        Activity library = openLibrary();
        // Sets the product's bubble_list to JSON null in the Store, so the detail opened next gets
        // an answer without a list.
        BackendStub.store().find("products", "id", "2001").add("bubble_list", com.google.gson.JsonNull.INSTANCE);
        Navigator.openProductDetail(library, "B2001", 1, "2001", "1");
        Activity detail = follow(library, 5000);
        assertTrue(texts(detail), waitUntil(() -> texts(detail).contains("稳盈固收1号"), 5000));
        // isShown is false when the bar or any of its parents is not visible, so a hidden parent
        // also passes.
        assertFalse(detail.findViewById(R.id.ll_bottom_hide).isShown());
    }

    /** A product with posters and no articles shows its posters. */
    @Test
    public void postersWithoutArticlesAreShown() {
        Activity library = openLibrary();
        // Deletes article 601 so the product has posters but no articles. 8人已推广 is one poster's
        // count on the detail.
        BackendStub.store().delete("product_articles", "601");
        Navigator.openProductDetail(library, "B2001", 1, "2001", "1");
        Activity detail = follow(library, 5000);
        assertTrue(texts(detail), waitUntil(() -> texts(detail).contains("8人已推广"), 5000));
    }

    /**
     * Counts the shop_products rows for the base id that belong to advisor 1001. The tests expect
     * 1 when the product is in the shop and 0 when it is not, so a duplicate row would count 2 and
     * fail them.
     */
    static int inShop(Store store, String baseId) {
        return store.where("shop_products", r -> baseId.equals(Store.str(r, "base_id")) && "1001".equals(Store.str(r, "advisor_id"))).size();
    }
}
