/*
 * Tests the Clues tab's CRM page and the client detail it opens: list order and content, the
 * detail's counts and help dialog, an unknown client id and a client's orders. crmPage() finds the
 * page inside the Clues tab's child fragment manager, and shownRow() finds a visible row by its
 * text. detailFromCrm() chains them into the path a user takes and is reused by CrmJobsTest.
 * Before each test the domain preference is pointed at the stub server.
 */
package com.valvivo.itradeent.clientmy;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** My clients (the Clues tab's "我的CRM" page) and a client's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyClientsTest extends AppTest {

    @Before
    public void domainFromSplash() {
        app.links.AppUtils.getDomainPrefs().edit().putString("domain", server.baseUrl())
                .putBoolean("isNoob4", false).commit();
    }

    /** The CRM page is a page of the Clues tab's pager, so that tab's child manager holds it. */
    static ClientMemberFragment crmPage(TabMainActivity tabs) {
        // The tab fragment is found by tag, and its child manager, not the activity's, holds the
        // pager's pages.
        Fragment home = tabs.getSupportFragmentManager().findFragmentByTag("ClientHomeFragment");
        if (home == null) throw new AssertionError("no Clues tab");
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof ClientMemberFragment) return (ClientMemberFragment) f;
        }
        throw new AssertionError("no CRM page");
    }

    @Test
    public void crmPageListsMyClientsNewestFirstAndOpensOne() {
        TabMainActivity tabs = signIn();
        tab(tabs, 1);
        ClientMemberFragment crm = crmPage(tabs);
        assertTrue(waitUntil(() -> rows(crm.recyclerView).contains("周建国"), 5000));
        String shown = rows(crm.recyclerView);
        // CRM clients only (the leads 陈女士 / 海阔天空 are not in the CRM), newest record first
        assertTrue(shown.indexOf("王芳") < shown.indexOf("刘强"));
        assertTrue(shown.indexOf("刘强") < shown.indexOf("周建国"));
        assertTrue(!shown.contains("陈女士"));

        tap(crm.recyclerView.getChildAt(0));
        // Only the started Intent is checked: it must name ClientDetailsActivity and carry the top
        // row's id 2003 as intent_data.
        Intent next = nextStarted(tabs, 3000);
        assertEquals(ClientDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("intent_data"));
    }

    /** The list row showing name as laid out on the screen, or null. */
    static android.view.View shownRow(androidx.recyclerview.widget.RecyclerView list, String name) {
        // Children are the rows currently laid out. A row is returned only if its text contains
        // name and it is shown, so a bound but hidden row is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            com.valvivo.itradeent.clues.CluesTabTest.collect(list.getChildAt(i), t);
            if (t.toString().contains(name) && list.getChildAt(i).isShown()) return list.getChildAt(i);
        }
        return null;
    }

    /** Signs in and opens a client's detail from the Clues tab's CRM page, as the user does. */
    static ClientDetailsActivity detailFromCrm(String name) {
        TabMainActivity tabs = signIn();
        tab(tabs, 1);
        com.valvivo.itradeent.clues.ClientHomeFragment home = (com.valvivo.itradeent.clues.ClientHomeFragment)
                tabs.getSupportFragmentManager().findFragmentByTag("ClientHomeFragment");
        // The CRM page is the second tab and is selected by tapping its tab view, as a user would.
        tap(home.tabLayout.getTabAt(1).view); // "我的CRM"
        ClientMemberFragment crm = crmPage(tabs);
        assertTrue(waitUntil(() -> rows(crm.recyclerView).contains(name), 5000));
        // A one-element array lets the lambda keep the row it finds, since a lambda cannot assign
        // a local variable.
        android.view.View[] row = new android.view.View[1];
        assertTrue(waitUntil(() -> (row[0] = shownRow(crm.recyclerView, name)) != null, 5000));
        tap(row[0]);
        ClientDetailsActivity detail = follow(tabs, 3000);
        // The name showing, followed by a short settle, gives the detail's fragments time to load
        // before callers look them up.
        assertTrue(waitUntil(() -> texts(detail).contains(name), 5000));
        settle(500);
        return detail;
    }

    @Test
    public void clientDetailShowsNameVisitsAndOrders() {
        ClientDetailsActivity detail = detailFromCrm("周建国");
        assertTrue(waitUntil(() -> texts(detail).contains("周建国(周先生)"), 5000));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("累计访问次数：3次"));
        click(detail, R.id.iv_ask); // 说明
        assertTrue(texts(dialog()), texts(dialog()).contains("热度：客户对您分享内容的关注程度"));
    }

    @Test
    public void unknownClientAnswersNotFound() {
        signIn();
        // The id 9999 matches no client and both extras are empty, so the screen must answer with
        // the not-found toast.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClientDetailsActivity.class)
                .putExtra("intent_data", "9999").putExtra("intent_extra", "").putExtra("intent_extra3", "");
        launch(open);
        assertTrue(waitUntil(() -> "用户不存在".equals(toast()), 5000));
    }

    /** A client's 订单 (周建国: 2) opens that client's two orders. */
    @Test
    public void aClientsOrdersAreTheOnesItsDetailCounts() {
        ClientDetailsActivity detail = detailFromCrm("周建国");
        // The order count is awaited first so the orders screen opens on loaded data.
        assertTrue(waitUntil(() -> detail.tv_order_num.getText().toString().contains("2"), 5000));
        click(detail, R.id.rl_order);
        com.dalmevan.app.order.activity.OrderSimpleActivity2 orders = follow(detail, 3000);
        // one built (已成交), one in progress (进行中)
        assertTrue(toast(), waitUntil(() -> texts(orders).contains("已成交1单") && orders.baseAdapter.getData().size() == 1, 5000));
        click(orders, R.id.tv_tab2);
        assertTrue(waitUntil(() -> texts(orders).contains("进行中1单") && orders.baseAdapter.getData().size() == 1, 5000));
    }
}
