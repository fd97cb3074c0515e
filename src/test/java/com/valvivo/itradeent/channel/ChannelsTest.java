/*
 * Covers the channels screen: the all-channels page with the unclaimed count shown beside it, the
 * toolbar's back action, and claiming from the unclaimed page. Before each test the domain
 * preference is pointed at the stub server so the app's requests reach it. page() finds a pager
 * fragment by its intent_data argument and is shared with the other channel tests.
 */
package com.valvivo.itradeent.channel;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;
import testsupport.AppTest;

/** My channels: the list with the unclaimed count, and claiming an unclaimed channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest extends AppTest {

    @Before
    public void domainFromSplash() {
        // commit() writes synchronously, unlike apply(), so the domain is stored before any screen
        // is launched.
        app.links.AppUtils.getDomainPrefs().edit().putString("domain", server.baseUrl()).commit();
    }

    /**
     * Returns the ChannelFragment whose intent_data argument equals type (0 for all, 1 for
     * unclaimed, as these tests use it). When none matches, it falls back to the first
     * ChannelFragment, so a type with no matching argument still returns a page. It fails only
     * when the activity holds no ChannelFragment at all.
     */
    static ChannelFragment page(ChannelsActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChannelFragment && f.getArguments() != null
                    && f.getArguments().getInt("intent_data", -1) == type) return (ChannelFragment) f;
        }
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChannelFragment) return (ChannelFragment) f;
        }
        throw new AssertionError("no channel page");
    }

    @Test
    public void channelsListShowsEveryChannelAndTheUnclaimedCount() {
        signIn();
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        ChannelFragment all = page(channels, 0);
        assertTrue(waitUntil(() -> rows(all.recyclerView).contains("华信财富"), 5000));
        String shown = rows(all.recyclerView);
        assertTrue(shown, shown.contains("赵磊") && shown.contains("吴敏"));
        // The count is waited for separately because it may arrive after the list rows do.
        assertTrue(texts(channels), waitUntil(() -> texts(channels).contains("待认领(1)"), 3000));
    }

    /** A top-tab screen's title bar holds 返回 beside its tabs, and it closes the screen. */
    @Test
    public void topTabTitleBarBackClosesMyChannels() {
        signIn();
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        tap(withText(channels.toolbar, "返回"));
        assertTrue(channels.isFinishing());
    }

    @Test
    public void tappingAnUnclaimedChannelClaimsIt() {
        signIn();
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        // The unclaimed page is made current and given time to attach and load before page() looks
        // it up.
        channels.mmViewPager.setCurrentItem(1);
        settle(500);
        ChannelFragment unclaimed = page(channels, 1);
        assertTrue(waitUntil(() -> rows(unclaimed.recyclerView).contains("华信财富"), 5000));
        // The unclaimed page must not list an already-claimed channel.
        assertTrue(!rows(unclaimed.recyclerView).contains("赵磊"));
        tap(unclaimed.recyclerView.getChildAt(0));
        // Tapping the row claims the channel directly; the check is on the store, where record
        // 6002 must now have is_claimed true.
        assertTrue(waitUntil(() -> Store.bool(server.store().find("channels", "channel_id", "6002"), "is_claimed"), 5000));
    }
}
