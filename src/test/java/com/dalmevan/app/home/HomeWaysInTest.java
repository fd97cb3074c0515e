/*
 * Drives the home tab's buttons and tabs, then checks what each one does: the class of the screen
 * it starts, the intent extras it passes, the dialog it shows or the text it loads. Each test
 * signs in through `home`, which waits for the legalized state and for the home's buttons before
 * returning. `started`, `opened` and `shadowOfStarted` find the next started intent by polling the
 * activity's shadow and then the application's shadow. Reading a started intent consumes it, so
 * each check sees only the start that follows its own tap.
 */
package com.dalmevan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.sobot.chat.SobotApi;
import com.valvivo.itradeent.home.AcquisitionActivtiy;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** The home tab's ways in: the moments tab (朋友圈), the buttons of the learning, proposal, self-service,
 *  brand, chat-group and service jobs, and the invitation hub's set-up check. */
@RunWith(RobolectricTestRunner.class)
public class HomeWaysInTest extends AppTest {

    static TabMainActivity home() {
        // Signs in with the default advisor credentials that AppTest provides.
        return home(PHONE, PASSWORD);
    }

    /** The advisor signs in; waits for the legalized state and the home's buttons. */
    public static TabMainActivity home(String phone, String password) {
        TabMainActivity tabs = signInAs(phone, password);
        // Up to 5 seconds for the legalized state; the button checks below rely on it being
        // reached first.
        assertTrue(waitUntil(app.links.AppUtils::isLegalized, 5000));
        // "专属客服" serves as the sign that the home's button rows have been rendered; it waits up to
        // 8 seconds.
        assertTrue(waitUntil(() -> texts(tabs).contains("专属客服"), 8000));
        return tabs;
    }

    @Test
    public void momentsTabShowsTheMoments() {
        TabMainActivity tabs = home();
        TabLayout tags = tabs.findViewById(R.id.tabLayout2);
        // The tabs can be added after the screen appears, so this waits for all three; index 2 is
        // the third tab.
        assertTrue(waitUntil(() -> tags.getTabCount() == 3, 5000));
        tap(tags.getTabAt(2).view);
        assertTrue(texts(tabs), waitUntil(() -> texts(tabs).contains("今日早报：三大指数集体收涨，转发给客户吧"), 5000));
    }

    @Test
    public void eachNewHomeButtonOpensItsJob() {
        TabMainActivity tabs = home();
        // Pairs of a button label and the class name it should start; the label also serves as the
        // assertion message.
        String[][] buttons = {
                {"学习课程", "com.valvivo.itradeent.study.StudyCourseHomeActivity"},
                {"计划书", "com.valvivo.itradeent.plan.MyPlanActivity"},
                {"自助服务", "com.valvivo.itradeent.self_service.ServiceHomeActivity"},
                {"品牌设置", "com.valvivo.itradeent.activity.InstitutionsInfoActivity"},
                {"投顾群聊", "com.dalmevan.chat.ChitChatListActivity"},
        };
        for (String[] b : buttons) {
            // Each tap's intent is consumed by `opened`, so the next button's check is not
            // confused by an earlier start.
            tapRow(tabs, b[0]);
            assertEquals(b[0], b[1], opened(tabs));
        }
        // Clearing the recorded chats makes the count below reflect only this tap.
        SobotApi.startedChats.clear();
        tapRow(tabs, "专属客服");
        assertEquals(1, SobotApi.startedChats.size());
    }

    /** The buttons of the screens no other tap reaches: training home, client account opening, more apps, promotion, VIP page. */
    @Test
    public void eachWayInOpensItsScreen() {
        TabMainActivity tabs = home();
        tapRow(tabs, "培训");
        // `nextScreen` launches the screen the tap started, typed by the variable it is assigned
        // to.
        com.valvivo.itradeent.product.FragmentContentActivity training = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(training).contains("活动日历") && texts(training).contains("财富沙龙"), 8000));
        tapRow(tabs, "客户开户");
        assertEquals("com.valvivo.itradeent.clientmy.ClientOpenActivity", opened(tabs));
        tapRow(tabs, "更多应用");
        com.dalmevan.app.AppActionActivity more = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(more).contains("专属客服"), 5000));
        tapRow(tabs, "活动优惠");
        Intent promotion = started(tabs);
        // The promotion carries its address under "intent_data", while the VIP page below uses
        // "intent_url".
        assertEquals(server.baseUrl() + "h5/discount-week", promotion.getStringExtra("intent_data"));
        tapRow(tabs, "投顾通");
        assertEquals(server.baseUrl() + "h5/vip", started(tabs).getStringExtra("intent_url"));
    }

    /** A non-VIP advisor's 营销建议 offers the trial; taking it opens the suggestions. */
    @Test
    public void marketingSuggestionsOfferTheTrialToANonVip() {
        TabMainActivity tabs = home("13800000003", "itrade789");
        tapRow(tabs, "营销建议");
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog()).contains("会员免费体验的资格"), 5000));
        clickText(dialog().getWindow().getDecorView(), "立即体验");
        assertEquals("com.valvivo.itradeent.clues.MarkeTingActivity", opened(tabs));
    }

    static Intent started(TabMainActivity tabs) {
        // A one-element array lets the lambda store the intent it polled; the result is null if
        // nothing started within 5 seconds.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOfStarted(tabs)) != null, 5000);
        return next[0];
    }

    /** The class of the screen the app started last, from the tab shell or (ARouter) the application. */
    static String opened(TabMainActivity tabs) {
        Intent next = started(tabs);
        // A readable placeholder makes a failed `assertEquals` show "nothing opened" instead of
        // throwing a NullPointerException.
        return next == null ? "nothing opened" : next.getComponent().getClassName();
    }

    static Intent shadowOfStarted(TabMainActivity tabs) {
        // The activity's own starts are checked before the application's; each
        // `getNextStartedActivity` call removes the intent it returns.
        Intent i = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity();
        return i != null ? i : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void invitationHubAsksForSellableProductsFirst() {
        // an institution that sells nothing yet
        server.store().find("advisors", "id", "1001").addProperty("company_name", "新开财富管理有限公司");
        // Signs in after the store edit, so the advisor record the app loads already has the
        // changed company name.
        TabMainActivity tabs = home();
        tapRow(tabs, "展业邀请");
        AcquisitionActivtiy hub = nextScreen(tabs);
        click(hub, R.id.invite_interior_account);
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog()).contains("请先配置可售产品"), 5000));
        clickText(dialog().getWindow().getDecorView(), "请先配置可售产品");
        // Waits on starts made by the hub itself, because the dialog's tap starts the set-up
        // screen from the hub.
        assertEquals("com.valvivo.itradeent.proset.ProjectConfigActivity", nextStarted(hub, 3000).getComponent().getClassName());
    }
}
