/*
 * Checks the teaching-video path under Robolectric. It signs in, switches to the second tab and
 * taps the home fragment's teach button. Once the teaching list has loaded, it opens the first
 * entry. The video screen must then show the expected title, give its video view the stub server's
 * clip path, and leave that view in the started state.
 */
package com.valvivo.itradeent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valvivo.itradeent.clues.ClientHomeFragment;
import com.valvivo.itradeent.clues.CluesTeachActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import testsupport.AppTest;

/** A teaching video plays. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends AppTest {

    @Test
    public void teachingVideoPlays() {
        TabMainActivity tabs = signIn();
        tab(tabs, 1);
        tap(((ClientHomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("ClientHomeFragment")).btn_teach);
        CluesTeachActivity teach = follow(tabs, 3000);
        // The teaching list fills asynchronously, so the test waits for at least one laid-out row
        // before tapping child 0.
        assertTrue(waitUntil(() -> teach.recyclerView.getChildCount() > 0, 5000));
        tap(teach.recyclerView.getChildAt(0));
        VideoActivity video = follow(teach, 3000);
        assertEquals("三分钟学会分享获客", video.tv_title.getText().toString());
        ShadowVideoView player = shadowOf(video.videoView);
        assertEquals(server.baseUrl() + "static/teach_1.mp4", player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }
}
