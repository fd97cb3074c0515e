/*
 * Exercises the messages tab, reached as tab 3 of the signed-in tabs: listing, opening a notice of
 * each kind, read-all and the empty state. Each test compares what the tab shows with the notices
 * table in the server store, so the unread badge is counted from the store instead of being
 * hard-coded. unreadOf lays the notice list out before reading a row, since rows exist as child
 * views only after layout.
 */
package com.valvivo.itradeent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.homepager.SystemInfo;
import com.valvivo.itradeent.order.AmericaOrderActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** The messages tab (tab 3): my notices with unread marks, open one, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends AppTest {

    /**
     * measure(0, 0) passes unspecified specs, and the layout at 360 by 4000 creates the row views;
     * getChildAt counts laid-out children, which match adapter positions only while the list is
     * unscrolled.
     */
    private static View unreadOf(TabMainActivity tabs, int row) {
        RecyclerView list = tabs.findViewById(R.id.rv_message);
        list.measure(0, 0);
        list.layout(0, 0, 360, 4000);
        return list.getChildAt(row).findViewById(R.id.v_notice_unread);
    }

    @Test
    public void tabListsNoticesAndOpeningOneMarksItReadAndShowsTheAnnouncement() {
        TabMainActivity tabs = signIn();
        tab(tabs, 3);
        assertTrue(waitUntil(() -> texts(tabs).contains("系统公告：五一假期服务安排"), 5000));
        String shown = texts(tabs);
        // newest first; the badge counts the advisor's unread notices (seeded by several areas)
        int unread = server.store().where("notices", n -> "1001".equals(Store.str(n, "advisor_id")) && !Store.bool(n, "is_read")).size();
        // Newest first: the holiday notice must come before the upgrade notice in the collected
        // text.
        assertTrue(shown, shown.indexOf("五一假期服务安排") < shown.indexOf("服务升级通知"));
        assertEquals(String.valueOf(unread), ((android.widget.TextView) tabs.findViewById(R.id.tv_message_unread)).getText().toString());
        assertEquals(View.VISIBLE, unreadOf(tabs, 0).getVisibility());

        // Tapping the first row both starts SystemInfo and marks notice 7101 read, so the badge
        // must drop by exactly one.
        tap(((RecyclerView) tabs.findViewById(R.id.rv_message)).getChildAt(0));
        Intent next = nextStarted(tabs, 3000);
        assertEquals(SystemInfo.class.getName(), next.getComponent().getClassName());
        // The started intent is launched by hand so the announcement's content can be checked.
        Activity detail = launch(next);
        assertTrue(waitUntil(() -> texts(detail).contains("五一期间客服照常值班"), 5000));
        assertEquals(String.valueOf(unread - 1), ((android.widget.TextView) tabs.findViewById(R.id.tv_message_unread)).getText().toString());
        // The read flag is set in the store by the request the tap sends, so the store is polled
        // for up to 3 seconds.
        assertTrue(waitUntil(() -> Store.bool(server.store().find("notices", "id", "7101"), "is_read"), 3000));
    }

    @Test
    public void aNewProductNoticeOpensThatProduct() {
        TabMainActivity tabs = signIn();
        tab(tabs, 3);
        assertTrue(waitUntil(() -> texts(tabs).contains("新产品上线"), 5000));
        tapRow(tabs, "新产品上线");
        Intent next = nextStarted(tabs, 3000);
        assertEquals("com.valvivo.itradeent.product2.ProOtherInfoActivity", next.getComponent().getClassName());
        Activity detail = launch(next);
        assertTrue(waitUntil(() -> texts(detail).contains("稳盈固收1号"), 5000));
    }

    @Test
    public void anOrderNoticeOpensThatOrder() {
        TabMainActivity tabs = signIn();
        tab(tabs, 3);
        assertTrue(waitUntil(() -> texts(tabs).contains("您的订单已确认"), 5000));
        tapRow(tabs, "您的订单已确认");
        // The order screen itself is returned; its order number is given up to 10 seconds to load.
        AmericaOrderActivity order = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(order).contains("US202405180002"), 10000));
        // This notice is looked up by msg_id 7002, not by id, to check that the order notice was
        // marked read.
        assertTrue(waitUntil(() -> Store.bool(server.store().find("notices", "msg_id", "7002"), "is_read"), 3000));
    }

    @Test
    public void readAllClearsTheBadgeAndEveryNotice() {
        TabMainActivity tabs = signIn();
        tab(tabs, 3);
        assertTrue(toast(), waitUntil(() -> texts(tabs).contains("五一假期服务安排"), 10000));
        click(tabs, R.id.tv_message_read_all);
        assertTrue(waitUntil(() -> tabs.findViewById(R.id.tv_message_unread).getVisibility() == View.GONE, 3000));
        // After read-all the row's dot is INVISIBLE, not GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, unreadOf(tabs, 0).getVisibility());
        // Every notice of advisor 1001 must be read in the store, not only the rows on screen.
        for (JsonObject n : server.store().where("notices", n -> "1001".equals(Store.str(n, "advisor_id")))) {
            assertTrue(Store.bool(n, "is_read"));
        }
    }

    @Test
    public void advisorWithoutNoticesSeesTheEmptyText() {
        TabMainActivity tabs = signInAs("13800000002", "itrade456");
        tab(tabs, 3);
        assertTrue(waitUntil(() -> texts(tabs).contains("暂无消息"), 5000));
        // 一键已读 followed by a count would mean an unread badge; an advisor with no notices must
        // show none.
        assertFalse(texts(tabs).contains("一键已读\n1"));
    }
}
