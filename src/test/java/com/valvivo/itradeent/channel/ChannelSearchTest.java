/*
 * Exercises the channel search screen: the unfiltered list, narrowing by one typed character,
 * opening the first remaining match and a search with no match. The search is driven by setting
 * text on the search view's edit field, and results are read back as the rows' joined text.
 */
package com.valvivo.itradeent.channel;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** Searching channels and a channel's detail. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSearchTest extends AppTest {

    @Test
    public void searchFindsAChannelAndOpensItsDetail() {
        signIn();
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        clickText(channels.getWindow().getDecorView(), "搜索");
        ChannelSeekActivity seek = follow(channels, 3000);
        assertTrue(waitUntil(() -> rows(seek.mRecyclerView).contains("华信财富"), 5000));
        seek.searchView.getEditText().setText("赵");
        // A row vanishing proves the filter has run, and only then is the expected match asserted
        // and the first child tapped.
        assertTrue(waitUntil(() -> !rows(seek.mRecyclerView).contains("华信财富"), 5000));
        assertTrue(rows(seek.mRecyclerView).contains("赵磊"));
        tap(seek.mRecyclerView.getChildAt(0));
        ChannelActivity detail = follow(seek, 3000);
        assertTrue(waitUntil(() -> texts(detail).contains("联系电话：+86 13700000001"), 5000));
        String shown = texts(detail);
        // The detail's amount and order count are read from all of its text at once, and that text
        // is the failure message.
        assertTrue(shown, shown.contains("$1200000.00") && shown.contains("2单"));
    }

    @Test
    public void searchWithNoMatchShowsNoChannels() {
        signIn();
        ChannelSeekActivity seek = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelSeekActivity.class));
        assertTrue(waitUntil(() -> rows(seek.mRecyclerView).contains("华信财富"), 5000));
        seek.searchView.getEditText().setText("不存在的渠道");
        // With no match there is no row to wait for, so a fixed settle gives the filter time to
        // apply before both absences are checked.
        settle(1500);
        assertTrue(!rows(seek.mRecyclerView).contains("赵磊") && !rows(seek.mRecyclerView).contains("华信财富"));
    }
}
