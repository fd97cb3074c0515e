/*
 * Tests the one-to-one chat screen from a signed-in main screen: each test opens the chat through
 * ActivityNavigator.openChat, waits for the message list, then sends a text, taps an image or
 * video message into its viewer, or long-presses an image to save it. What was sent is checked in
 * the server store's "chat_bc_messages" table, where stored() counts the rows and the newest row
 * is the last. Before opening, openChat posts ValueHolder(16) and waits for the advisor id in
 * Collect prefs, because the sent message's "from" is checked against that id. The two save tests
 * set WRITE_EXTERNAL_STORAGE on the application shadow before the long press, which opens a
 * confirm dialog.
 */
package com.dalmevan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import cn.jiguang.imui.commons.models.IMessage;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import app.common.ActivityNavigator;
import com.dalmevan.FinaleValue;
import app.links.AppUtils;
import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** The one-to-one Q&A chat with a visitor (Chat_bcActivity over HTTP); its images and video opened. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class OneToOneChatTest extends AppTest {

    /**
     * Defaults to the visitor whose conversation the other tests expect to hold a text, an image
     * and a video message.
     */
    private Chat_bcActivity openChat() {
        return openChat("wx_visitor_01", "访客小周");
    }

    private Chat_bcActivity openChat(String wxId, String name) {
        TabMainActivity tabs = signIn();
        // the advisor profile (Collect prefs id / name / head_img) as the app's other paths fetch it
        EventBus.getDefault().post(new ValueHolder(16));
        // Waits up to 5000 ms for the posted event to store id "1001", the value a sent message's
        // "from" field must later equal.
        assertTrue(waitUntil(() -> "1001".equals(AppUtils.getCollectPrefs().getString("id", "")), 5000));
        ActivityNavigator.openChat(tabs, wxId, name);
        // follow returns the activity that tabs starts within 3000 ms, typed by this method's
        // return.
        return follow(tabs, 3000);
    }

    /**
     * Row count of the chat table, taken before and after a send to show whether a message went
     * out.
     */
    private int stored() {
        return server.store().table("chat_bc_messages").size();
    }

    @Test
    public void showsTheConversationAndSendsAText() {
        Chat_bcActivity chat = openChat();
        // Waiting for the first message makes sure the history has loaded before anything is typed
        // or counted.
        assertTrue(waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
        assertTrue(texts(chat).contains("访客小周"));

        ((TextView) chat.findViewById(R.id.ed_input)).setText("周五下午可以面谈");
        click(chat, R.id.btn_send);
        assertTrue(waitUntil(() -> texts(chat).contains("周五下午可以面谈"), 5000));
        // The newest row is taken as the one just sent: with 4 rows, index 3.
        JsonObject sent = server.store().table("chat_bc_messages").get(stored() - 1);
        assertEquals("1001", Store.str(sent, "from"));
        assertEquals("wx_visitor_01", Store.str(sent, "to"));
        // The text is nested under "content" as "text_content", not kept at the row's top level.
        assertEquals("周五下午可以面谈", Store.str(sent.getAsJsonObject("content"), "text_content"));
    }

    @Test
    public void emptyInputSendsNothing() {
        Chat_bcActivity chat = openChat();
        assertTrue(waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
        int before = stored();
        ((TextView) chat.findViewById(R.id.ed_input)).setText("");
        click(chat, R.id.btn_send);
        // Nothing should appear, so there is no condition to wait for; a fixed second gives any
        // request time to reach the store.
        settle(1000);
        assertEquals(before, stored());
    }

    @Test
    public void aVisitorWithoutMessagesShowsAnEmptyConversation() {
        Chat_bcActivity chat = openChat("wx_visitor_09", "访客小林");
        settle(1500);
        // No history comes back for this visitor, so the adapter holds no items while the header
        // still shows the name.
        assertEquals(0, chat.mAdapter.getItemCount());
        assertTrue(texts(chat).contains("访客小林"));
    }

    /** Taps the shown message of that type (its row's own click). */
    private static void tapMessage(Chat_bcActivity chat, IMessage.MessageType type) {
        // Only rows laid out as children are visited, so a message outside the visible list is not
        // found and the method throws.
        for (int i = 0; i < chat.mMsgList.getChildCount(); i++) {
            View row = chat.mMsgList.getChildAt(i);
            // A row with no adapter position reports -1 and is skipped by the check below.
            int position = chat.mMsgList.getChildAdapterPosition(row);
            // getType returns an int, so it is compared with the enum's ordinal.
            if (position >= 0 && chat.mAdapter.getMessageList().get(position).getType() == type.ordinal()) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no " + type + " message shown");
    }

    @Test
    public void tappingAnImageOpensItFullScreen() {
        Chat_bcActivity chat = openChat();
        assertTrue(waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
        tapMessage(chat, IMessage.MessageType.RECEIVE_IMAGE);
        Intent next = nextStarted(chat, 3000);
        assertEquals(BrowserImageActivity.class.getName(), next.getComponent().getClassName());
        String url = server.baseUrl() + "static/chat_img_8302.png";
        // The viewer gets a one-item path list: the server's base URL plus the image's static
        // path.
        assertEquals(Collections.singletonList(url), next.getStringArrayListExtra("pathList"));
        BrowserImageActivity browser = launch(next);
        ViewPager pager = browser.findViewById(R.id.img_browser_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The single page is a PhotoView, the zoomable view the long press below acts on.
        assertTrue(pager.getChildAt(0) instanceof uk.co.senab.photoview.PhotoView);
    }

    /** The image of the visitor's chat, full screen, drawn and long-pressed: the save question. */
    private BrowserImageActivity longPressImage() {
        Chat_bcActivity chat = openChat();
        assertTrue(waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
        tapMessage(chat, IMessage.MessageType.RECEIVE_IMAGE);
        BrowserImageActivity browser = launch(nextStarted(chat, 3000));
        ImageView photo = (ImageView) ((ViewPager) browser.findViewById(R.id.img_browser_viewpager)).getChildAt(0);
        // The picture loads asynchronously, so the press waits up to 8000 ms for a drawable to
        // exist.
        assertTrue(waitUntil(() -> photo.getDrawable() != null, 8000));
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent and no UP follows, so holding through settle(1000) outlasts the
        // long-press timeout and opens the save dialog.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        settle(1000);
        assertTrue(texts(dialog()).contains("保存图片到本地"));
        // Confirming starts the save; the caller checks what the save did.
        clickText(dialog().getWindow().getDecorView(), "确认");
        return browser;
    }

    @Test
    public void longPressSavesTheImageToTheGallery() {
        // With permission granted up front, the save runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        longPressImage();
        assertTrue(waitUntil(() -> "已保存至本地相册".equals(toast()), 8000));
        File[] saved = FinaleValue.FileDirs.getAppDir("images").listFiles();
        // Exactly one non-empty file is expected in the app's "images" directory.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The newest broadcast must be a media-scanner request for the saved file's URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void savingWithoutStoragePermissionSavesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BrowserImageActivity browser = longPressImage();
        // The test gives the denial itself, with request code 1 and PERMISSION_DENIED, as the
        // system's answer to the request.
        browser.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝了存储权限，无法存储", toast());
        assertEquals(0, FinaleValue.FileDirs.getAppDir("images").listFiles().length);
    }

    @Test
    public void tappingAVideoPlaysIt() {
        Chat_bcActivity chat = openChat();
        assertTrue(waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
        tapMessage(chat, IMessage.MessageType.RECEIVE_VIDEO);
        Intent next = nextStarted(chat, 3000);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        VideoActivity video = launch(next);
        VideoView view = video.findViewById(R.id.chat_video);
        // The video shadow records the path set on the VideoView, which is the server's base URL
        // plus the video's static path.
        assertEquals(server.baseUrl() + "static/chat_video_8303.mp4", shadowOf(view).getVideoPath());
    }
}
