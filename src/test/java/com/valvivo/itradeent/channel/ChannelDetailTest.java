/*
 * Tests the channel detail screen against the stub server: accepting or refusing an applicant
 * channel, the base scheme's lock, the order counts and an accepted channel's fee scheme.
 * channel(name) builds the common route: sign in, open the channels screen by router path, wait
 * for the named row on the all-channels page and tap it. applicant() builds on channel(name) for
 * the one channel that is waiting to be accepted. Outcomes are checked on screen and, where the
 * server changes, in the store's records.
 */
package com.valvivo.itradeent.channel;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** A channel's detail: accepting or refusing a channel that applied, its commission scheme. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailTest extends AppTest {

    /** My channels, then the row of the channel of this name. */
    static ChannelActivity channel(String name) {
        TabMainActivity tabs = signIn();
        // The route path must match the channels screen's router registration; follow then takes
        // the screen started from the tab activity.
        ARouter.getInstance().build("/app/ChannelsActivity").navigation();
        ChannelsActivity channels = follow(tabs, 3000);
        ChannelFragment all = ChannelsTest.page(channels, 0);
        // Page 0 is the all-channels page, and its rows load asynchronously, so the row is looked
        // up only after its name appears in the row text.
        assertTrue(waitUntil(() -> rows(all.recyclerView).contains(name), 5000));
        tap(com.valvivo.itradeent.remember.StaffTest.row(all.recyclerView, name));
        return follow(channels, 3000);
    }

    /** My channels, then the row of the channel 郑凯 (claimed, waiting to be accepted). */
    ChannelActivity applicant() {
        ChannelActivity detail = channel("郑凯");
        // The name field fills only after the detail request returns, so the helper waits for it
        // before handing the screen back.
        assertTrue(waitUntil(() -> "郑凯".equals(detail.tv_name.getText().toString()), 5000));
        return detail;
    }

    @Test
    public void acceptingAChannelShowsItsAmounts() {
        ChannelActivity detail = applicant();
        // Before acceptance the type row shows while the content block with the amounts stays
        // hidden, and that block showing is how acceptance is detected on screen.
        assertTrue(detail.rl_channel_type.isShown() && !detail.rl_rl_channel_content.isShown());
        assertEquals("自定义", detail.tv_item_statue.getText().toString());
        click(detail, R.id.btn_access);
        assertTrue(waitUntil(() -> detail.rl_rl_channel_content.isShown(), 5000));
        // Acceptance is also checked in the store: the record with channel_id 6004 must now have
        // is_legalize set true.
        assertTrue(Store.bool(server.store().find("channels", "channel_id", "6004"), "is_legalize"));
        assertEquals("$0", detail.tv_sum_money.getText().toString());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void refusingAChannelClosesItAndDropsItFromTheList() {
        ChannelActivity detail = applicant();
        click(detail, R.id.btn_refuse);
        // Refusing finishes the detail screen. A fresh channels screen is then launched so the
        // list is fetched again. Waiting for another channel's row first keeps the absence check
        // from running on a list that has not loaded.
        assertTrue(waitUntil(detail::isFinishing, 5000));
        ChannelsActivity again = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        ChannelFragment all = ChannelsTest.page(again, 0);
        assertTrue(waitUntil(() -> rows(all.recyclerView).contains("赵磊"), 5000));
        assertFalse(rows(all.recyclerView).contains("郑凯"));
    }

    @Test
    public void theBaseSchemeCannotBeChanged() {
        signIn();
        // as a claimed channel's row opens it
        ChannelActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class)
                .putExtra("intent_data", "6001"));
        // A channel on the base scheme shows 基本法 as its scheme label, and tapping the config row
        // then answers with a toast.
        assertTrue(waitUntil(() -> "基本法".equals(detail.tv_item_statue.getText().toString()), 5000));
        click(detail, R.id.rl_config);
        assertEquals("基本法不可更改！", toast());
    }

    /** 出单 opens the channel's orders: as many under 渠道订单 and 下级渠道订单 as their tabs say. */
    @Test
    public void aChannelsOrdersAreTheOnesItsCountsSay() {
        ChannelActivity detail = channel("赵磊");
        // 2单 is the detail's order count; the orders screen must agree by holding one order under
        // each of its two tabs.
        assertTrue(waitUntil(() -> texts(detail).contains("2单"), 5000));
        click(detail, R.id.rl_order);
        com.dalmevan.app.order.activity.OrderSimpleActivity orders = follow(detail, 3000);
        assertTrue(texts(orders), texts(orders).contains("渠道订单（1）") && texts(orders).contains("下级渠道订单（1）"));
        assertTrue(waitUntil(() -> rows(orders.recyclerView).contains("睿远固收2号"), 5000));
        // Size is read from the adapter's data rather than from the laid-out rows, so rows off
        // screen still count.
        assertEquals(1, orders.baseAdapter.getData().size());
        click(orders, R.id.tv_tab2);
        assertTrue(waitUntil(() -> rows(orders.recyclerView).contains("曼谷公寓"), 5000));
        assertEquals(1, orders.baseAdapter.getData().size());
    }

    /** An accepted channel's 推广费设置 opens its own fee scheme. */
    @Test
    public void anAcceptedChannelsSchemeOpens() {
        ChannelActivity detail = applicant();
        click(detail, R.id.btn_access);
        assertTrue(waitUntil(() -> detail.rl_rl_channel_content.isShown(), 5000));
        click(detail, R.id.rl_config);
        com.valvivo.itradeent.commission.CommissionActivity scheme = follow(detail, 3000);
        // The last toast is the failure message, so an error from the scheme request shows in the
        // report; 80 is a value expected among the scheme's figures.
        assertTrue(toast(), waitUntil(() -> texts(scheme).contains("80"), 5000));
    }
}
