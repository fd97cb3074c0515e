/*
 * Runs the poster flow under Robolectric. The test signs in, switches to tab index 2 and taps
 * position 2 of the shop fragment's top list. It waits for the poster list to hold two entries,
 * taps the second, and then checks that the share screen shows the advisor's name, the phone
 * number and the QR-code edit option, with its pager on the poster that was tapped.
 */
package com.valvivo.itradeent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivo.itradeent.shoppro.ShopHomeFragment;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** Marketing posters with my name, phone and WeChat QR code, from the shop tab's "营销海报" tile. */
@RunWith(RobolectricTestRunner.class)
public class PostersTest extends AppTest {

    @Test
    public void postersListAndShareShowMyNameAndPhone() {
        TabMainActivity tabs = signIn();
        tab(tabs, 2);
        ShopHomeFragment shop = (ShopHomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("ShopHomeFragment");
        BanksTest.tapItem(shop.recycle_top, 2);
        PosterList list = follow(tabs, 3000);
        RecyclerView.Adapter<?> posters = list.recyclerView.getAdapter();
        // The list fills after the screen opens, so the test polls the adapter it captured for up
        // to 5 s rather than reading the count once.
        assertTrue(waitUntil(() -> posters.getItemCount() == 2, 5000));
        BanksTest.tapItem(list.recyclerView, 1);
        PosterShare share = follow(list, 3000);
        assertTrue(waitUntil(() -> texts(share).contains("姓名：张晓明"), 5000));
        String seen = texts(share);
        assertTrue(seen, seen.contains("联系方式：+86 13800000001") && seen.contains("修改微信二维码"));
        // The pager's current item must equal the tapped list position 1, so the share screen
        // opens on the chosen poster and not on the first one.
        assertEquals(1, share.post_share_viewpager.getCurrentItem());
    }
}
