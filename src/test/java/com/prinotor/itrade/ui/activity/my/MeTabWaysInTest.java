/*
 * Signs in as an advisor, opens the main screen's fifth tab and drives the Me fragment's two icon
 * grids. meTab waits until both adapters hold their seeded entries before returning, so later taps
 * never land on a half-filled grid. tapIcon then scrolls to a named icon and clicks its text. One
 * test taps thirteen icons in turn and compares each started screen's class name. The other blanks
 * the advisor's company name in the fake server's store, so the staff screen asks for brand
 * settings first.
 */
package com.prinotor.itrade.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvivo.itradeent.remember.RemembersActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** The Me tab's icons: one for each screen the icon router opens, and 我的员工 for the advisor who manages a team. */
@RunWith(RobolectricTestRunner.class)
public class MeTabWaysInTest extends AppTest {

    static MyFragment meTab(TabMainActivity tabs) {
        tab(tabs, 4);
        MyFragment me = (MyFragment) tabs.getSupportFragmentManager().findFragmentByTag("MyFragment");
        // Both counts come from the seeded server: 16 ordinary icons and 1 team icon. If the seed
        // changes, this wait runs its full 5 seconds and the assert fails, rather than the test
        // tapping a grid that is still loading.
        assertTrue(waitUntil(() -> me.iconAdapter.getData().size() == 16 && me.orgIconAdapter.getData().size() == 1, 5000));
        settle(300);
        return me;
    }

    /** Taps the icon that shows this name, scrolling its grid to it first as a user would. */
    static void tapIcon(MyFragment me, String name) {
        // The grid only creates views for rows near its visible area, so scrolling first makes
        // sure the icon's view exists before clickText searches the fragment's view. If several
        // icons share the name, the last match is the one scrolled to. A name that is not in
        // iconAdapter, such as the team icon, causes no scroll, and the click then depends on that
        // text already being on screen.
        for (int i = 0; i < me.iconAdapter.getData().size(); i++) {
            if (name.equals(me.iconAdapter.getData().get(i).getIcon_name())) me.mRecyclerView.scrollToPosition(i);
        }
        settle(100);
        clickText(me.getView(), name);
    }

    @Test
    public void eachIconOpensItsScreen() {
        TabMainActivity tabs = signInLegalized();
        MyFragment me = meTab(tabs);
        String[][] icons = {
                {"我的客户", "com.valvivo.itradeent.clientmy.MyClientMember"},
                {"我的计划书", "com.valvivo.itradeent.plan.MyPlanActivity"},
                {"活动报名", "com.valvivo.itradeent.act.JoinActPageActivity"},
                {"产品收藏", "com.prinotor.itrade.ui.activity.homepager.HomeProductList"},
                {"我的收藏", "com.valvivo.itradeent.course.FavoriteContentActivity"},
                {"投资报告", "com.valvivo.itradeent.report.ReportActivity"},
                {"会客支援", "com.valvivo.itradeent.product2.SupportActivity"},
                {"推广费", "com.valvivo.itradeent.commission.CommissionTabActivity"},
                {"我的渠道", "com.valvivo.itradeent.channel.ChannelsActivity"},
                {"品牌设置", "com.valvivo.itradeent.activity.InstitutionsInfoActivity"},
                {"产品配置", "com.valvivo.itradeent.proset.ProjectConfigActivity"},
                {"更多服务", "com.valvivo.itradeent.self_service.ServiceHomeActivity"},
                {"我的员工", "com.valvivo.itradeent.remember.RemembersActivity"},
        };
        for (String[] icon : icons) {
            tapIcon(me, icon[0]);
            android.content.Intent next = nextStarted(tabs, 3000);
            // The icon's name is the assert message, so a failure names the icon that broke. A
            // null intent becomes "nothing opened" instead of a NullPointerException on
            // getComponent.
            assertEquals(icon[0], icon[1], next == null ? "nothing opened" : next.getComponent().getClassName());
        }
    }

    @Test
    public void staffListAsksForTheBrandFirst() {
        // an advisor whose institution has no name yet
        server.store().find("advisors", "id", "1001").addProperty("company_name", "");
        // The store is edited before sign-in, so every later answer about this advisor carries the
        // empty company name.
        TabMainActivity tabs = signInLegalized();
        tapIcon(meTab(tabs), "我的员工");
        RemembersActivity staff = follow(tabs, 3000);
        // The dialog appears on the staff screen after it loads, so the test polls for up to 5
        // seconds. It needs a dialog that is showing and whose texts include the brand prompt.
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog()).contains("请先配置品牌信息"), 5000));
        clickText(dialog().getWindow().getDecorView(), "请先配置品牌信息");
        // The brand screen is started from the staff screen, not from the tabs, so the wait is on
        // staff.
        assertEquals("com.valvivo.itradeent.activity.InstitutionsInfoActivity", nextStarted(staff, 3000).getComponent().getClassName());
    }
}
