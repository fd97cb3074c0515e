package com.valvivo.itradeent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.homepager.HomeProductList;
import com.prinotor.itrade.ui.activity.homepager.HouseCollocation;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

import static com.dalmevan.app.home.HomeIndexJobsTest.nextScreen;
import static com.dalmevan.app.home.HomeIndexJobsTest.tapRow;

/** H8 hosting services and GP3 house trusteeship, GP2 my favourite products: home tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesJobsTest extends AppTest {

    private TabMainActivity home(String phone, String password) {
        TabMainActivity tabs = signInAs(phone, password);
        EventBus.getDefault().post(new ValueHolder(16)); // the advisor profile (is_legalize)
        assertTrue(waitUntil(() -> texts(tabs).contains("房屋托管"), 8000));
        settle(500);
        return tabs;
    }

    @Test
    public void hostingTileOpensHouseTrusteeship() {
        TabMainActivity tabs = home(PHONE, PASSWORD);
        tapRow(tabs, "房屋托管");
        ColloActivity hosting = nextScreen(tabs);
        assertTrue(texts(hosting).contains("托管服务"));
        click(hosting, R.id.collo_but1);
        HouseCollocation house = nextScreen(hosting);
        assertTrue(texts(house).contains("房屋托管"));
        click(house, R.id.house_send_client); // the mini-program card to an investor
        assertFalse(house.isFinishing());
    }

    private void favour(String productId) {
        JsonObject f = new JsonObject();
        f.addProperty("advisor_id", "1001");
        f.addProperty("product_id", productId);
        server.store().insert("product_favors", f);
    }

    @Test
    public void favouritesTileListsAndUnfavours() {
        favour("2001");
        favour("2006");
        TabMainActivity tabs = home(PHONE, PASSWORD);
        tapRow(tabs, "产品自选");
        HomeProductList list = nextScreen(tabs);
        RecyclerView rows = list.findViewById(R.id.id_recyView);
        assertTrue(waitUntil(() -> texts(list).contains("成长精选基金"), 5000)); // newest first
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.linear_hide).getVisibility());
        list.findViewById(R.id.ll_item_fav).performClick(); // the newest favourite's star
        assertTrue(waitUntil(() -> !texts(list).contains("成长精选基金"), 5000));
        assertEquals(1, server.store().table("product_favors").size());
    }

    @Test
    public void noFavouritesShowsTheAddPrompt() {
        TabMainActivity tabs = home(PHONE, PASSWORD);
        tapRow(tabs, "产品自选");
        HomeProductList list = nextScreen(tabs);
        assertTrue(waitUntil(() -> list.findViewById(R.id.linear_hide).getVisibility() == View.VISIBLE, 5000));
    }
}
