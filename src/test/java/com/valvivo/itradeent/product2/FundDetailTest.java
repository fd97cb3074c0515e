/*
 * Opens fund 2006 through Navigator from a signed-in tab shell and checks the fund detail screen.
 * The tests check its net value, fee and confirmation figures, its type tag and its archive. They
 * also check a detail that failed to load and a detail handed a new fund while it is open. For the
 * last case the test builds the activity with a controller, so the same instance can receive
 * newIntent, and copies a Store row to create fund 2009.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valvivo.itradeent.product.FundArchivesActivity;
import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** A fund's detail (header, history tables) and its archive. */
@RunWith(RobolectricTestRunner.class)
public class FundDetailTest extends AppTest {

    @Test
    public void theFundDetailShowsItsFiguresAndOpensItsArchive() {
        TabMainActivity tabs = signInLegalized();
        // The fund is opened with type "6", and the screen started must be FundDetailActivity.
        Navigator.openProductDetail(tabs, "B2006", 1, "2006", "6");
        Activity fund = follow(tabs, 5000);
        settle(2000);
        assertEquals(FundDetailActivity.class, fund.getClass());
        String shown = texts(fund);
        // These figures come from the stub's fund 2006: net value 1.2345 dated 2024-04-30 and a
        // fee of 1.5%.
        assertTrue(shown, shown.contains("1.2345") && shown.contains("单位净值(2024-04-30)") && shown.contains("费率：1.5%"));
        assertTrue(shown, shown.contains("T+1日确认份额"));

        // rl_pro_desc opens the fund's archive, whose rows must include the manager and the fund
        // contract.
        click(fund, R.id.rl_pro_desc);
        Activity archive = follow(fund, 3000);
        settle(1500);
        assertEquals(FundArchivesActivity.class, archive.getClass());
        // The archive list is laid out so its rows are bound before the texts are read.
        ProductLibraryTest.firstList(archive);
        String rows = texts(archive);
        assertTrue(rows, rows.contains("基金经理") && rows.contains("陈经理") && rows.contains("基金合同"));
    }

    /** The fund's type tag reads as its lists say: 成长精选基金 is a mixed fund. */
    @Test
    public void theFundDetailTagsTheFundsType() {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2006", 1, "2006", "6");
        Activity fund = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(fund).contains("1.2345"), 5000));
        // tv_tag2 holds the fund type and must read 混合型 for 成长精选基金.
        assertEquals("混合型", ((android.widget.TextView) fund.findViewById(R.id.tv_tag2)).getText().toString());
    }

    /** A detail that failed to load leaves its agency and share buttons idle. */
    @Test
    public void theAgencyAndShareButtonsWaitForTheDetail() {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2006", 1, "2006", "6");
        // Copies the intent the tab shell started but sets intent_id to 2099, which has no fund in
        // the Store, so the detail fails to load.
        Activity fund = launch(new android.content.Intent(nextStarted(tabs, 5000)).putExtra("intent_id", "2099"));
        settle(1500);
        click(fund, R.id.tv_shop);
        click(fund, R.id.tv_extension);
        settle(500);
        // Both taps must leave the agency button still reading 立即代理, which shows that neither
        // button acted without a loaded detail.
        assertEquals("立即代理", ((android.widget.TextView) fund.findViewById(R.id.tv_shop)).getText().toString());
    }

    /** The detail, open, handed another fund shows that fund. */
    @Test
    public void theDetailHandedAnotherFundShowsThatFund() {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2006", 1, "2006", "6");
        android.content.Intent first = nextStarted(tabs, 5000);
        // The activity is built through a controller rather than follow, because only the
        // controller can deliver newIntent to this same instance later.
        org.robolectric.android.controller.ActivityController<FundDetailActivity> screen =
                org.robolectric.Robolectric.buildActivity(FundDetailActivity.class, first).setup();
        FundDetailActivity fund = screen.get();
        assertTrue(waitUntil(() -> texts(fund).contains("成长精选基金"), 5000));
        stub.server.Store store = stub.server.BackendStub.store();
        // deepCopy keeps fund 2006's own row unchanged while the copy is renamed and stored as
        // fund 2009.
        com.google.gson.JsonObject other = store.find("funds", "fund_id", "2006").deepCopy();
        other.addProperty("fund_id", "2009");
        other.getAsJsonObject("detail_fund").addProperty("display_name", "价值优选基金");
        store.insert("funds", other);

        // newIntent reaches the running instance, and the screen must reload for the new
        // intent_id.
        screen.newIntent(new android.content.Intent(first).putExtra("intent_id", "2009"));
        assertTrue(texts(fund), waitUntil(() -> texts(fund).contains("价值优选基金"), 5000));
        // The public fund_id field must follow the new intent, not keep 2006.
        assertEquals("2009", fund.fund_id);
    }
}
