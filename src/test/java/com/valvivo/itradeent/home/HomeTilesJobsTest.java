/*
 * Tests of home-screen tiles: hosting, which leads to house and policy trusteeship, the invitation
 * hub, and the favourite-products list. home() signs in and posts ValueHolder(16) on the default
 * EventBus before waiting for the tiles, then settles, so every tile tap acts on a loaded screen.
 * The favourite tests seed "product_favors" rows with favour() before home(). After removing one
 * favourite, they check both the list and the stored table.
 */
package com.valvivo.itradeent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.homepager.HomeProductList;
import com.prinotor.itrade.ui.activity.homepager.HouseCollocation;
import com.prinotor.itrade.ui.activity.homepager.InsuranceActivity;
import com.prinotor.itrade.ui.activity.my.WxInvite;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;


/** Invitation hub, hosting services, house trusteeship and policy trusteeship invite, my favourite products: home tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesJobsTest extends AppTest {

    /**
     * The ValueHolder(16) post comes between signing in and the wait, so the tiles are read after
     * it has been posted.
     */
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
        // Sending the card must not close the trusteeship screen.
        assertFalse(house.isFinishing());
    }

    @Test
    public void policyHostingInvitesWithAMiniProgramCode() {
        TabMainActivity tabs = home(PHONE, PASSWORD);
        tapRow(tabs, "房屋托管");
        ColloActivity hosting = nextScreen(tabs);
        click(hosting, R.id.collo_but2);
        InsuranceActivity policy = nextScreen(hosting);
        assertTrue(texts(policy).contains("保单托管"));
        click(policy, R.id.insu_send_client);
        WxInvite invite = nextScreen(policy);
        assertTrue(texts(invite).contains("微信邀请"));
        // The invite's code image is checked only after a request naming insurance_landing_page is
        // logged and settle(500) has let it apply.
        assertTrue(waitUntil(() -> server.store().requests().toString().contains("insurance_landing_page"), 5000));
        settle(500);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.wxin_erweima).getVisibility());
    }

    @Test
    public void invitationHubOpensTheSecuritiesInvite() {
        TabMainActivity tabs = home(PHONE, PASSWORD);
        tapRow(tabs, "展业邀请");
        AcquisitionActivtiy hub = nextScreen(tabs);
        assertTrue(texts(hub).contains("邀请开iTrade证券账户\n（同时开通iTrade投资账户）"));
        click(hub, R.id.invite_client_account);
        com.valvivo.itradeent.home.security.SecurityHomeActivity invite = nextScreen(hub);
        // The invitation count appears once the securities invite screen has loaded its data.
        assertTrue(waitUntil(() -> texts(invite).contains("我的邀请(人)：2"), 5000));
    }

    /**
     * Stores one favourite of advisor 1001 for the given product. It must run before home(), or
     * the list will not include it.
     */
    private void favour(String productId) {
        JsonObject f = new JsonObject();
        f.addProperty("advisor_id", "1001");
        f.addProperty("product_id", productId);
        server.store().insert("product_favors", f);
    }

    @Test
    public void favouritesTileListsMyFavourites() {
        favour("2001");
        favour("2006");
        TabMainActivity tabs = home(PHONE, PASSWORD);
        tapRow(tabs, "产品自选");
        HomeProductList list = nextScreen(tabs);
        RecyclerView rows = list.findViewById(R.id.id_recyView);
        // 2006 was favoured after 2001. Once its name is shown, the list holds both products and
        // 2001 sits at index 1, while the empty prompt stays GONE.
        assertTrue(waitUntil(() -> texts(list).contains("成长精选基金"), 5000)); // newest first
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.linear_hide).getVisibility());
        assertEquals("稳盈固收1号", ((ProLibAdapter) rows.getAdapter()).getData().get(1).getName());
        // the row's star takes the product out of my favourites
        View row = withText(list.getWindow().getDecorView(), "成长精选基金");
        while (row.getParent() != rows) row = (View) row.getParent();
        // (the holder's own star: the row's tag chips repeat the id)
        tap(((com.chad.library.adapter.base.BaseViewHolder) rows.getChildViewHolder(row)).getView(R.id.ll_item_fav));
        // Removing 2006 must leave one row in the adapter and one stored favourite, which must be
        // 2001.
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 1, 5000));
        assertEquals(1, server.store().table("product_favors").size());
        assertEquals("2001", server.store().table("product_favors").get(0).get("product_id").getAsString());
    }

    @Test
    public void noFavouritesShowsTheAddPrompt() {
        TabMainActivity tabs = home(PHONE, PASSWORD);
        tapRow(tabs, "产品自选");
        HomeProductList list = nextScreen(tabs);
        // With no favourites seeded, the add prompt must become visible.
        assertTrue(waitUntil(() -> list.findViewById(R.id.linear_hide).getVisibility() == View.VISIBLE, 5000));
    }
}
