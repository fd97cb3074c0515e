/*
 * Tests of the securities-account invitation screen, reached from the home tile 港美股开户. open()
 * signs in and posts the profile message. It then waits for the tile and for the screen's reward
 * and invitation totals, so each test starts from loaded figures. The rewards activity holds
 * SecurityRewardFragments told apart by their type field. page() looks one up by type: the tests
 * use 0 for rewards and 1 for invitations.
 */
package com.valvivo.itradeent.home.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;


/** Invite clients to open a securities account and track the rewards, from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest extends AppTest {

    private SecurityHomeActivity open() {
        TabMainActivity tabs = signIn();
        EventBus.getDefault().post(new ValueHolder(16)); // the advisor profile (is_legalize)
        assertTrue(waitUntil(() -> texts(tabs).contains("港美股开户"), 8000));
        settle(500);
        tapRow(tabs, "港美股开户");
        SecurityHomeActivity home = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(home).contains("我的奖励(元)：200.50"), 5000));
        assertTrue(texts(home).contains("我的邀请(人)：2"));
        return home;
    }

    /**
     * Returns null until a fragment of that type is attached, so each wait condition checks for
     * null before reading the adapter.
     */
    private static SecurityRewardFragment page(SecurityRewardActivity rewards, int type) {
        for (androidx.fragment.app.Fragment f : rewards.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecurityRewardFragment && ((SecurityRewardFragment) f).type == type) return (SecurityRewardFragment) f;
        }
        return null;
    }

    @Test
    public void rewardsAndInvitationsAreListed() {
        SecurityHomeActivity home = open();
        click(home, R.id.btn_info);
        SecurityRewardActivity rewards = nextScreen(home);
        // The rewards page must hold two rows. The first row's time and status are then read from
        // the adapter data.
        assertTrue(waitUntil(() -> page(rewards, 0) != null && page(rewards, 0).adapter.getData().size() == 2, 5000));
        String shown = texts(rewards);
        assertTrue(shown, shown.contains("推广费") && shown.contains("200.50"));
        assertEquals("2024-05", page(rewards, 0).adapter.getData().get(0).getTime());
        assertEquals("待发放", page(rewards, 0).adapter.getData().get(0).getStatus_desc());
        // Switching by the tab's label brings up the invitation page, which is awaited the same
        // way.
        clickText(rewards.getWindow().getDecorView(), "我的邀请");
        assertTrue(waitUntil(() -> page(rewards, 1) != null && page(rewards, 1).adapter.getData().size() == 2, 5000));
        assertEquals("赵女士", page(rewards, 1).adapter.getData().get(0).getName());
    }

    @Test
    public void rulesTellHowInvitingIsRewarded() {
        SecurityHomeActivity home = open();
        click(home, R.id.btn_rule);
        assertTrue(texts(dialog()), texts(dialog()).contains("推广费按月统计"));
        clickText(dialog().getWindow().getDecorView(), "关闭");
        // After 关闭, the rules dialog must no longer be showing.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void inviteOpensTheShareSheet() {
        SecurityHomeActivity home = open();
        click(home, R.id.btn_invest);
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing(), 5000));
    }

    @Test
    public void inviteRefusedShowsTheServersReason() {
        SecurityHomeActivity home = open();
        // The flag is cleared only after open(), so the screen loads normally but the invite
        // request is refused. The dialog must then show the server's reason.
        server.store().find("advisors", "id", "1001").addProperty("is_legalize", false);
        click(home, R.id.btn_invest);
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("完成实名认证后才能邀请客户开户"), 5000));
        assertNotNull(dialog());
    }
}
