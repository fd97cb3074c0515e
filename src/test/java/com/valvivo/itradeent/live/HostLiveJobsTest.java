/*
 * Tests of a host's live session 613: editing it, creating a new one, and running the broadcast
 * through chat, rotation, restart and close. LiveDetailsJobsTest.open reaches the details screen,
 * and openEditor and startLive go on from there. closeWithoutReplay ends a live without making a
 * replay, which leaves the stored status "living". The broadcast tests grant camera, storage and
 * audio permissions first. They then drive TXLivePusher and TIMManager: they read
 * TXLivePusher.calls and hand in chat messages for group "live_613". live613() reads the session's
 * stored row.
 */
package com.valvivo.itradeent.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.live.ActLiveAddActivity;
import com.tencent.live.LiveActivity;
import com.tencent.live.TcBaseLiveActivity;
import com.tencent.rtmp.TXLivePusher;
import com.valvivo.itradeent.start.TabMainActivity;
import com.valvivo.itradeent.study.LiveHomeJobsTest;
import com.valvivo.itradeent.study.StudyCourseHomeActivity;
import com.valvivo.itradeent.study.StudyLiveHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** The host edits a live session and broadcasts it, ending with the summary. */
@RunWith(RobolectricTestRunner.class)
public class HostLiveJobsTest extends AppTest {

    /** The host's live 613, its menu's "编辑". */
    static ActLiveAddActivity openEditor(TabMainActivity tabs) {
        // Opens the details of live 613, then the title menu's dialog and its edit entry.
        LiveDetailsActivity detail = LiveDetailsJobsTest.open(tabs, "613", "发起直播");
        shadowOf(detail).clickMenuItem(R.id.menu_activity_title);
        settle(300);
        clickText(dialog().getWindow().getDecorView(), "编辑");
        ActLiveAddActivity editor = follow(detail, 5000);
        // The waitUntil result is not asserted here, so callers check the editor's fields
        // themselves.
        waitUntil(() -> "张晓明的客户答疑直播".equals(editor.edit_title.getText().toString()), 8000);
        return editor;
    }

    JsonObject live613() {
        // Looks the row up on every call, so it reflects what the app has sent since the last
        // read.
        return server.store().find("learn_activities", "id", "613");
    }

    @Test
    public void hostEditsTheLiveTitle() {
        ActLiveAddActivity editor = openEditor(signIn());
        // The button text shows the editor is in edit mode, and the time field shows the stored
        // start time.
        assertEquals("保存修改", editor.btn_create.getText().toString());
        assertEquals("2030-08-01 20:00", editor.tv_select_time.getText().toString());
        editor.edit_title.setText("张晓明的客户答疑直播（第二期）");
        click(editor, R.id.btn_create);
        LiveDetailsActivity detail = follow(editor, 5000);
        waitUntil(() -> texts(detail).contains("张晓明的客户答疑直播（第二期）"), 8000);
        // Saving a title edit must leave the stored compere unchanged.
        assertEquals("张晓明", live613().get("compere").getAsString());
    }

    /** The live home's "start a live" (real-name verified) opens an empty editor; no cover, no live. */
    @Test
    public void newLiveNeedsItsCover() {
        TabMainActivity tabs = signInLegalized();
        StudyLiveHomeActivity home = LiveHomeJobsTest.open(tabs);
        click(home, R.id.iv_open_live);
        ActLiveAddActivity editor = follow(home, 5000);
        assertTrue(texts(editor), texts(editor).contains("发起直播"));
        editor.edit_title.setText("新的直播");
        // Counted before the create tap, so the check below proves no session was added.
        int lives = server.store().table("learn_activities").size();
        click(editor, R.id.btn_create);
        assertEquals("请添加直播海报", toast());
        assertEquals(lives, server.store().table("learn_activities").size());
    }

    /** The details' "发起直播", then the camera live; waits until the room's chat has joined. */
    static LiveActivity startLive(LiveDetailsActivity detail) {
        // The state button opens a dialog whose 发起直播 entry starts LiveActivity.
        click(detail, R.id.act_details_state);
        clickText(dialog().getWindow().getDecorView(), "发起直播");
        LiveActivity live = follow(detail, 5000);
        // The chat-joined text is awaited, and the screen's text becomes the failure message so it
        // is visible if the join never shows.
        assertTrue(texts(live), waitUntil(() -> texts(live).contains("加入聊天成功！"), 8000));
        return live;
    }

    @Test
    public void broadcastPushesChatsAndEndsWithAReplay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        TabMainActivity tabs = signIn();
        LiveActivity live = startLive(LiveDetailsJobsTest.open(tabs, "613", "发起直播"));
        // The start toast is awaited but not asserted, so the checks after it run either way.
        waitUntil(() -> "直播开始了".equals(toast()), 8000);
        assertEquals("隐私模式", live.btn_start.getText().toString());
        // The pusher's recorded calls must include an rtmp address, and the stored status must
        // become "living".
        assertTrue(TXLivePusher.calls.toString(), TXLivePusher.calls.toString().contains("rtmp://"));
        assertEquals("living", live613().get("live_status").getAsString());
        // the chat: signed in with the backend's user id and signature, joined; the count from the group
        assertTrue(texts(live).contains("加载im插件成功，可以接受消息了\n加入聊天成功！"));
        // Before any viewer message the count is 1.
        assertTrue(texts(live), waitUntil(() -> texts(live).contains("直播人数1"), 3000));
        click(live, R.id.btn_send); // the host's notice, then a viewer's line as the IM service hands it in
        assertTrue(texts(live), waitUntil(() -> texts(live).contains("advisor_1001：Acme提醒您，文明用语"), 3000));
        TIMTextElem hello = new TIMTextElem();
        hello.setText("老师好");
        // deliver hands the message in for group live_613 from viewer_7, so the sender's name and
        // text appear in the room.
        TIMManager.getInstance().deliver("live_613", "viewer_7", "李四", hello);
        assertTrue(texts(live), waitUntil(() -> texts(live).contains("李四：老师好"), 3000));
        // close: confirm, the summary, then make the replay
        click(live, R.id.iv_btn_close);
        // Confirming the close brings up the summary dialog. Its end button then leads to the
        // replay choice.
        clickText(dialog().getWindow().getDecorView(), "确定");
        settle(300);
        Dialog summary = dialog();
        assertTrue(texts(summary), texts(summary).contains("张晓明发起的直播\n直播已结束"));
        requireUsable(withText(summary.getWindow().getDecorView(), "直播时长")); // each figure over its caption
        // The figures are matched by pattern rather than value: two digit pairs above the duration
        // caption, and a number above the viewer caption.
        assertTrue(texts(summary), texts(summary).matches("(?s).*直播已结束\n\\d\\d:\\d\\d\n直播时长\n\\d+\n观看人数\n.*"));
        tap(summary.findViewById(R.id.btn_end));
        settle(300);
        clickText(dialog().getWindow().getDecorView(), "立即生成");
        // Choosing to make the replay must finish the room, set the stored status to "playback",
        // and leave stopPusher recorded.
        assertTrue(waitUntil(live::isFinishing, 5000));
        assertEquals("playback", live613().get("live_status").getAsString());
        assertTrue(!TcBaseLiveActivity.isHasPush && TXLivePusher.calls.contains("stopPusher"));
    }

    /** 旋转 turns the room to landscape and back: the same room goes on (not rebuilt), its chat kept. */
    @Test
    public void rotateTurnsTheRoomWithoutRebuildingIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        LiveDetailsActivity detail = LiveDetailsJobsTest.open(signIn(), "613", "发起直播");
        click(detail, R.id.act_details_state);
        clickText(dialog().getWindow().getDecorView(), "发起直播");
        // The start intent is taken instead of a launched activity, so the room can be built
        // through its own controller and later given configuration changes.
        Intent intent = nextStarted(detail, 5000);
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, intent);
        // the system starts an activity at its manifest's orientation; Robolectric leaves the request unset
        room.get().setRequestedOrientation(detail.getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation);
        // setup runs the lifecycle only after the requested orientation has been set.
        LiveActivity live = room.setup().get();
        assertTrue(texts(live), waitUntil(() -> texts(live).contains("加入聊天成功！"), 8000));
        TIMTextElem hello = new TIMTextElem();
        hello.setText("老师好");
        TIMManager.getInstance().deliver("live_613", "viewer_7", "李四", hello);
        assertTrue(texts(live), waitUntil(() -> texts(live).contains("李四：老师好"), 3000));
        click(live, R.id.iv_btn_screen);
        // Each tap of the screen button flips the requested orientation. setQualifiers then
        // changes the device, and configurationChange delivers the change.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land"); // the phone turns as asked
        room.configurationChange();
        // assertSame shows the controller still holds the same instance, so the activity handled
        // the change itself instead of being recreated.
        assertSame(live, room.get());
        click(live, R.id.iv_btn_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        room.configurationChange();
        assertSame(live, room.get());
        // The message received before rotating must still be shown after both turns.
        assertTrue(texts(live), texts(live).contains("李四：老师好"));
        closeWithoutReplay(live);
    }

    /** A live closed and started again joins its room's chat again: the IM's "already a member" counts as joined. */
    @Test
    public void restartedLiveJoinsItsChatAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        LiveDetailsActivity detail = LiveDetailsJobsTest.open(signIn(), "613", "发起直播");
        // The first live is closed without a replay, so the second start joins the same group a
        // second time.
        closeWithoutReplay(startLive(detail));
        LiveActivity again = startLive(detail);
        // A count of 1 after rejoining shows the host is not counted twice.
        assertTrue(texts(again), waitUntil(() -> texts(again).contains("直播人数1"), 3000)); // the host, once
        closeWithoutReplay(again);
    }

    /** A live ended with 结束 stays on air: 学习课程 → 直播 lists it with its running live mark. */
    @Test
    public void liveLeftOnAirShowsInTheLiveList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        TabMainActivity tabs = signIn();
        closeWithoutReplay(startLive(LiveDetailsJobsTest.open(tabs, "613", "发起直播")));
        // The stored status stays "living" after closing without a replay.
        assertEquals("living", live613().get("live_status").getAsString());
        tapRow(tabs, "学习课程");
        StudyCourseHomeActivity study = nextScreen(tabs);
        assertTrue(waitUntil(() -> withText(study.getWindow().getDecorView(), "直播") != null, 8000));
        tapRow(study, "直播");
        StudyLiveHomeActivity home = nextScreen(study);
        // The tag tabs arrive with loading, so the wait needs more than one tab before tab 1 can
        // be tapped.
        assertTrue(waitUntil(() -> home.findViewById(R.id.tabLayout_tag) != null
                && ((TabLayout) home.findViewById(R.id.tabLayout_tag)).getTabCount() > 1, 8000));
        tap(((TabLayout) home.findViewById(R.id.tabLayout_tag)).getTabAt(1).view); // 我的直播
        assertTrue(waitUntil(() -> LiveHomeJobsTest.page(home, -1).contains("张晓明的客户答疑直播"), 8000));
        View row = withText(LiveHomeJobsTest.pageView(home, -1), "张晓明的客户答疑直播");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ImageView mark = row.findViewById(R.id.tv_ic_live);
        // The row must show both its live mark and the live text, and the mark's animation must be
        // running.
        assertTrue(mark.isShown() && withText(row, "直播中") != null);
        assertTrue(((AnimationDrawable) mark.getDrawable()).isRunning());
    }

    /**
     * Closes with confirmation, then taps btn_over instead of btn_end, which skips the replay. It
     * returns only after the room is finishing.
     */
    static void closeWithoutReplay(LiveActivity live) {
        click(live, R.id.iv_btn_close);
        clickText(dialog().getWindow().getDecorView(), "确定");
        settle(300);
        tap(dialog().findViewById(R.id.btn_over));
        assertTrue(waitUntil(live::isFinishing, 5000));
    }
}
