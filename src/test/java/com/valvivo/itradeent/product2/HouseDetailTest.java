/*
 * Opens estate product 2005 with type "2" and checks the house detail screen. The tests check its
 * banner and apartment types, the HTML of its description page and the map for its address. One
 * test turns on the floating commission in the Store, opens a new detail, edits the commission and
 * checks that the section tabs are not doubled.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.valvivo.itradeent.product.MapArrdss;
import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** A real-estate product's detail with its apartment types; its location on the map. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest extends AppTest {

    @Test
    public void theEstateDetailShowsTheProductAndItsApartmentTypes() {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2005", 1, "2005", "2");
        Activity house = follow(tabs, 5000);
        settle(2000);
        // Type "2" must lead to ProHouseInfoActivity rather than the general product detail.
        assertEquals(ProHouseInfoActivity.class, house.getClass());
        // The apartment-type list is laid out so that A户型 两室一厅 is among the bound rows.
        ProductLibraryTest.firstList(house);
        String shown = texts(house);
        assertTrue(shown, shown.contains("悉尼海港公寓"));
        assertTrue(shown, shown.contains("A户型 两室一厅"));
        assertEquals(2, ((ProHouseInfoActivity) house).banner.getRealCount()); // the banner shows the estate's two pictures
    }

    @Test
    public void thePictureAndTextDetailShowsTheEstatesDescription() {
        Activity house = openProductDetail("B2005", "2005", "2");
        click(house, R.id.tv_flow_tab1);
        ProArticleActivity article = follow(house, 3000);
        // The article screen loads its HTML with loadDataWithBaseURL, and the WebView shadow keeps
        // the last data it was given.
        String html = org.robolectric.Shadows.shadowOf(article.webView).getLastLoadDataWithBaseURL().data;
        // The HTML must hold the estate's description and width="100%", so content is sized to the
        // screen width.
        assertTrue(html, html.contains("悉尼海港公寓位于悉尼达令港海滨大道1号") && html.contains("width=\"100%\""));
    }

    @Test
    public void theAddressRowShowsTheEstateOnTheMap() {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2005", 1, "2005", "2");
        Activity house = follow(tabs, 5000);
        settle(2000);
        // rl_address opens the map screen for the estate's location.
        click(house, R.id.rl_address);
        MapArrdss map = follow(house, 3000);
        assertTrue(texts(map), texts(map).contains("房产位置"));
        BaiduMap shown = map.mBaiduMap;
        // The map must hold exactly one overlay for the estate, centred on latitude -33.87 and
        // longitude 151.20 within 1e-6.
        assertEquals(1, shown.getOverlays().size());
        assertEquals(-33.87, shown.getCenter().latitude, 1e-6);
        assertEquals(151.20, shown.getCenter().longitude, 1e-6);
    }

    /** Editing the estate's floating commission reloads the detail; its section tabs stay one set. */
    @Test
    public void editingTheCommissionKeepsOneSetOfSectionTabs() {
        Activity first = openProductDetail("B2005", "2005", "2");
        // Turns on is_support_cmn_float in the product's Store row; a fresh detail is opened after
        // this, so the screen reads the flag.
        stub.server.BackendStub.store().find("products", "id", "2005").addProperty("is_support_cmn_float", true);
        Navigator.openProductDetail(first, "B2005", 1, "2005", "2");
        Activity house = follow(first, 5000);
        settle(1500);
        com.google.android.material.tabs.TabLayout tabs = ((ProHouseInfoActivity) house).tabLayout;
        int shown = tabs.getTabCount();
        assertTrue(shown > 0);
        // On this screen, the tap on tv_product_address is what brings up the commission edit
        // dialog.
        click(house, R.id.tv_product_address);
        android.app.Dialog edit = dialog();
        ((android.widget.EditText) edit.findViewById(R.id.edit_num)).setText("0");
        tap(edit.findViewById(R.id.btn_sure));
        settle(2000);
        // The reload after saving "0" must leave the same tab count, so a second set of section
        // tabs fails here.
        assertEquals(shown, tabs.getTabCount());
    }
}
