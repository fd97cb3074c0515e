/*
 * Tests the per-type notice list, opened with a title and a type id in its extras. open signs in,
 * launches the screen through the app's navigator and returns the started activity; row lays the
 * recycler out so row views exist; read looks up one notice's is_read flag in the server store.
 * The tests check that only the chosen type is listed, that opening one or marking all read
 * updates both the unread dot and the store, and that a channel notice opens the channel list.
 */
package com.valvivo.itradeent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.adapter.InfoParticularsAdapter;
import com.prinotor.itrade.ui.activity.homepager.InformationParticulars;
import com.prinotor.itrade.ui.activity.homepager.SystemInfo;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** The notice list of one type (InformationParticulars; extras title and id = type) with "一键已读". */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest extends AppTest {

    /**
     * The type goes in the extra named id; e.g. type 2 lists system notices and 13 market news.
     */
    private InformationParticulars open(String title, String type) {
        TabMainActivity tabs = signIn();
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("id", type);
        // nothing in the app starts this screen; it is opened through the app's navigator as its extras ask
        ActivityNavigator.launchActivity(tabs, InformationParticulars.class, extras);
        return follow(tabs, 3000);
    }

    /**
     * Layout is forced at 360 by 4000 so getChildAt(i) returns a view; i is a child index, equal
     * to the adapter position while the list is unscrolled.
     */
    private static View row(InformationParticulars list, int i) {
        RecyclerView rv = list.recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 360, 4000);
        return rv.getChildAt(i);
    }

    private boolean read(String id) {
        // Finds the notices row whose id matches and reads its is_read field.
        return Store.bool(server.store().find("notices", "id", id), "is_read");
    }

    @Test
    public void listsNoticesOfTheTypeAndOpeningOneMarksItRead() {
        InformationParticulars list = open("系统公告", "2");
        assertTrue(waitUntil(() -> texts(list).contains("系统公告：五一假期服务安排"), 5000));
        String shown = texts(list);
        assertTrue(shown, shown.contains("系统公告：新版本功能介绍"));
        assertFalse(shown, shown.contains("市场资讯"));
        // The unread first row shows its dot; the already read second row hides it with GONE.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_infomessage_num).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_infomessage_num).getVisibility());

        tap(row(list, 0).findViewById(R.id.item_infoparticulars_lin));
        Intent next = nextStarted(list, 3000);
        assertEquals(SystemInfo.class.getName(), next.getComponent().getClassName());
        // The intent carries the notice id 7101 in its id extra.
        assertEquals("7101", next.getStringExtra("id"));
        // The store is polled because marking read happens through a request sent on the tap.
        assertTrue(waitUntil(() -> read("7101"), 3000));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_infomessage_num).getVisibility());
    }

    @Test
    public void markAllReadMarksOnlyThatType() {
        InformationParticulars list = open("资讯", "13");
        assertTrue(waitUntil(() -> texts(list).contains("市场资讯：本周理财观察"), 5000));
        // menu_plan is the list's mark-all action here.
        shadowOf(list).clickMenuItem(R.id.menu_plan);
        assertTrue(waitUntil(() -> read("7102"), 3000));
        assertTrue(waitUntil(() -> row(list, 0).findViewById(R.id.item_infomessage_num).getVisibility() == View.GONE, 3000));
        // 7101 is a type-2 system notice, so marking type 13 read must leave it unread.
        assertFalse(read("7101"));
    }

    @Test
    public void typeWithoutNoticesShowsAnEmptyList() {
        InformationParticulars list = open("活动", "3");
        // No text marks an empty list, so a fixed second lets the load finish before counting.
        settle(1000);
        // The adapter's data list, not the screen text, proves there are zero rows.
        assertEquals(0, ((InfoParticularsAdapter) list.recyclerView.getAdapter()).getData().size());
        assertFalse(texts(list).contains("系统公告"));
    }

    @Test
    public void channelNoticeWithoutClaimedFlagOpensTheChannelList() {
        // A type-11 notice with an empty sub_type and jump_type 1 is inserted before the list
        // loads, setting up the channel case.
        server.store().insert("notices", com.google.gson.JsonParser.parseString("{\"id\":\"4002\",\"advisor_id\":\"1001\","
                + "\"type\":\"11\",\"sub_type\":\"\",\"title\":\"渠道：新渠道待领取\",\"is_read\":false,\"jump_type\":1,"
                + "\"create_time\":\"2024-05-23 09:00:00\"}").getAsJsonObject());
        InformationParticulars list = open("渠道", "11");
        assertTrue(waitUntil(() -> texts(list).contains("渠道：新渠道待领取"), 5000));
        tap(row(list, 0).findViewById(R.id.item_infoparticulars_lin));
        Intent next = nextStarted(list, 3000);
        assertEquals("com.valvivo.itradeent.channel.ChannelsActivity", next.getComponent().getClassName());
        // The notice id travels to the channel list as intent_data.
        assertEquals("4002", next.getStringExtra("intent_data"));
    }
}
