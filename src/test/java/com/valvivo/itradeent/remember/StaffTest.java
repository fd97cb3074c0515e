/*
 * Covers my staff list and a member's detail screen against the backend stub. openStaff and member
 * reach the list through its ARouter route and wait for a given name before returning. member also
 * posts ValueHolder(16) on EventBus and waits until inner_role is "3" in the prefs before opening
 * a member. Switch tests confirm what was saved by reading staff row 1101 in the stub's store. A
 * tap made before the previous change is answered is refused, so tests pause 1100 ms before a
 * second change they want sent.
 */
package com.valvivo.itradeent.remember;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** My staff, a staff member's detail, admin and login switches, and their visit records. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends AppTest {

    @Test
    public void staffListShowsTheBossFirstAndOpensAMember() {
        RemembersActivity staff = openStaff("李娜");
        String shown = rows(staff.recyclerView);
        // One row is marked as the boss, and that row is listed above the member's.
        assertTrue(shown, shown.contains("老板") && shown.indexOf("张伟") < shown.indexOf("李娜"));
        tap(row(staff.recyclerView, "李娜"));
        RememberActivity member = follow(staff, 3000);
        assertTrue(waitUntil(() -> texts(member).contains("联系电话  13800000101"), 5000));
        // The member's detail shows an order count of 2.
        assertTrue(texts(member).contains("2单"));
    }

    /** 多单 keeps those with more than one order; 最近出单 puts the latest order first. */
    @Test
    public void staffFilteredByOrdersAndSortedByLatestOrder() {
        RemembersActivity staff = openStaff("王磊");
        tap(staff.tv_sort1);
        clickText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "多单");
        // The multiple-orders filter must drop the member who has no more than one order.
        assertTrue(waitUntil(() -> !rows(staff.recyclerView).contains("王磊"), 5000));
        tap(staff.tv_sort2);
        clickText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "最近出单");
        // After sorting by latest order, the member's row must come before the boss's.
        assertTrue(rows(staff.recyclerView), waitUntil(() -> rows(staff.recyclerView).indexOf("李娜") < rows(staff.recyclerView).indexOf("张伟"), 5000));
    }

    /** 多单 chosen while the next page of all staff is loading lists only those with more orders. */
    @Test
    public void aFilterChosenWhileMoreStaffLoadShowsOnlyItsStaff() {
        // Adds 40 copies of staff 1101 with new ids and zero orders. The unfiltered list then
        // needs a load-more, and the filter must remove every copy.
        for (int i = 0; i < 40; i++) {
            JsonObject st = server.store().find("staff", "id", "1101").deepCopy();
            st.addProperty("id", "95" + i);
            st.addProperty("name", "新员工" + i);
            st.addProperty("order_count", 0);
            server.store().insert("staff", st);
        }
        RemembersActivity staff = openStaff("李娜");
        // Holding the store's lock keeps the stub from answering until both the load-more and the
        // filter request have been made. The test then checks that the late page of unfiltered
        // staff is not added to the filtered list.
        synchronized (server.store()) { // the stand-in answers neither page until both are asked for
            staff.mSmartRefreshLayout.autoLoadMore();
            // Load-more must be in progress before the filter is chosen, or the overlap under test
            // does not happen.
            assertTrue(waitUntil(() -> staff.mSmartRefreshLayout.getState() == RefreshState.Loading, 3000));
            tap(staff.tv_sort1);
            clickText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "多单");
        }
        settle(1500);
        String shown = rows(staff.recyclerView);
        assertTrue(shown, shown.contains("李娜") && !shown.contains("新员工"));
    }

    /** Signs in and opens my staff (its route, as the Me tab does) until its list shows the name. */
    static RemembersActivity openStaff(String name) {
        TabMainActivity tabs = signIn();
        ARouter.getInstance().build("/app/RemembersActivity").navigation();
        RemembersActivity staff = follow(tabs, 3000);
        assertTrue(waitUntil(() -> rows(staff.recyclerView).contains(name), 5000));
        return staff;
    }

    /** The row of the list showing the name. */
    public static View row(RecyclerView list, String name) {
        rows(list);
        // Only attached child views are searched, so the named row must be on screen. Each row's
        // texts are gathered with collect and matched by substring.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            com.valvivo.itradeent.clues.CluesTabTest.collect(list.getChildAt(i), t);
            if (t.toString().contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + rows(list));
    }

    /** The boss signs in; the advisor profile (inner_role) is fetched as the app does; a member is opened from the list. */
    RememberActivity member(String name) {
        TabMainActivity tabs = signIn();
        EventBus.getDefault().post(new ValueHolder(16));
        // Waiting for role "3" makes sure the profile fetch has stored the boss role before the
        // member's screen opens.
        assertTrue(waitUntil(() -> "3".equals(app.links.AppUtils.getCollectPrefs().getString("inner_role", "")), 5000));
        ARouter.getInstance().build("/app/RemembersActivity").navigation();
        RemembersActivity staff = follow(tabs, 3000);
        assertTrue(waitUntil(() -> rows(staff.recyclerView).contains(name), 5000));
        tap(row(staff.recyclerView, name));
        RememberActivity member = follow(staff, 3000);
        // The detail's name must equal the member's, so its data has loaded before the switches
        // are read.
        assertTrue(waitUntil(() -> member.tv_name.getText().toString().equals(name), 5000));
        return member;
    }

    @Test
    public void bossMakesAStaffMemberAdminAndStopsTheirLogin() {
        RememberActivity member = member("李娜");
        // isShown needs the view and all its parents to be visible, so both switches are really on
        // screen for a regular member.
        assertTrue(member.switch_admin.isShown() && member.switch_login.isShown());
        assertFalse(member.switch_admin.isChecked());
        tap(member.switch_admin);
        assertTrue(waitUntil(() -> "管理员".equals(member.tv_people_type.getText().toString()), 5000));
        assertEquals("设置成功！", toast());
        // Making a member admin stores user_type 2 on row 1101.
        assertEquals(2, Store.num(server.store().find("staff", "id", "1101"), "user_type", 0));

        // The pause outlasts the window in which a second change is refused, so the login tap is
        // sent.
        settle(1100);
        tap(member.switch_login);
        assertTrue(waitUntil(() -> !Store.bool(server.store().find("staff", "id", "1101"), "is_active"), 5000));
        settle(500);
        assertFalse(member.switch_login.isChecked());
        click(member, R.id.rl_order); // their orders
        Intent orders = nextStarted(member, 3000);
        // The orders screen receives the member id in intent_data and "staff" in intent_extra.
        assertEquals("com.dalmevan.app.order.activity.OrderSimpleActivity", orders.getComponent().getClassName());
        assertEquals("1101", orders.getStringExtra("intent_data"));
        assertEquals("staff", orders.getStringExtra("intent_extra"));
        // Finishing the detail after these changes leaves RESULT_OK as its result.
        member.finish();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(member).getResultCode());
    }

    @Test
    public void aSecondChangeWhileOneIsSavedIsRefused() {
        RememberActivity member = member("李娜");
        requireUsable(member.switch_admin);
        requireUsable(member.switch_login);
        member.switch_admin.performClick();
        // The login tap comes before the admin change is answered, so it is refused with the busy
        // toast and no login change is sent.
        member.switch_login.performClick(); // before the first answer
        assertEquals("正在处理数据...", toast());
        assertTrue(waitUntil(() -> "管理员".equals(member.tv_people_type.getText().toString()), 5000));
        settle(500);
        // the reload puts the login switch back to what is stored
        assertTrue(member.switch_login.isChecked());
        // The store confirms that the login flag was never changed.
        assertTrue(Store.bool(server.store().find("staff", "id", "1101"), "is_active"));
    }

    @Test
    public void aRefusedChangeTurnsTheSwitchBackAndTheNextTapIsSent() {
        RememberActivity member = member("李娜");
        // Giving the stored row user_type 3 makes the stub refuse the admin change, and the switch
        // is turned back off.
        server.store().find("staff", "id", "1101").addProperty("user_type", 3);
        tap(member.switch_admin);
        assertTrue(waitUntil(() -> "老板不可更改".equals(toast()), 5000));
        settle(500);
        assertFalse(member.switch_admin.isChecked());
        // With user_type back at 1 and a pause past the busy window, the next tap is sent and
        // saved as 2.
        server.store().find("staff", "id", "1101").addProperty("user_type", 1);
        settle(1100);
        tap(member.switch_admin);
        assertTrue(waitUntil(() -> Store.num(server.store().find("staff", "id", "1101"), "user_type", 0) == 2, 5000));
    }

    @Test
    public void aStaffMembersVisitRecordsOpenOneVisit() {
        RememberActivity member = member("李娜");
        // Once loaded, the member's visit count reads "1次".
        assertTrue(waitUntil(() -> "1次".equals(member.remember_record.getText().toString()), 5000));
        click(member, R.id.rl_record);
        DropRecordAcitivty records = follow(member, 3000);
        assertTrue(waitUntil(() -> rows(records.recyclerView).contains("李娜拜访郑总，讲解渠道合作政策"), 5000));
        assertTrue(rows(records.recyclerView).contains("渠道：郑凯"));
        // The first child is tapped, which relies on the member having one record.
        tap(records.recyclerView.getChildAt(0));
        DropRecordDetailsActivity visit = follow(records, 3000);
        assertTrue(waitUntil(() -> "郑凯".equals(visit.ed_input1.getText().toString()), 5000));
        // The visit detail shows the seeded amount 100000 in its fourth field.
        assertEquals("100000", visit.ed_input4.getText().toString());
    }

    @Test
    public void theBossOwnRecordHasNoSwitches() {
        RememberActivity boss = member("张伟");
        assertEquals("老板", boss.tv_people_type.getText().toString());
        // For the boss, neither the admin row nor the login row is shown.
        assertFalse(boss.rl_admin.isShown() || boss.rl_account.isShown());
    }

    @Test
    public void memberScreenWithoutAStaffMemberCloses() {
        signIn();
        // Started without a staff member in its intent, the screen shows an init-failure toast and
        // finishes.
        RememberActivity none = launch(new Intent(RuntimeEnvironment.getApplication(), RememberActivity.class));
        assertEquals("初始化数据失败", toast());
        assertTrue(none.isFinishing());
    }

    /** A member's 订单 lists as many orders as the member's page counts (李娜: 2, the boss: 4). */
    @Test
    public void aMembersOrdersAreAsManyAsItsCount() {
        // For each of the two members, the count text such as "2单" must equal the list size
        // followed by "单", and the list must not be empty. A "0单" count with an empty list
        // therefore cannot pass.
        for (String name : new String[]{"李娜", "张伟"}) {
            RememberActivity member = member(name);
            String count = member.tv_order_num.getText().toString();
            click(member, R.id.rl_order);
            com.dalmevan.app.order.activity.OrderSimpleActivity orders = follow(member, 3000);
            assertTrue(count, waitUntil(() -> (orders.baseAdapter.getData().size() + "单").equals(count)
                    && !orders.baseAdapter.getData().isEmpty(), 5000));
        }
    }
}
