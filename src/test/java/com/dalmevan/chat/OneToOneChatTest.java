package com.dalmevan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.Collections;

import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** GC5: the one-to-one Q&A chat with a visitor (Chat_bcActivity over HTTP); GC6: its images and video opened. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class OneToOneChatTest extends AppTest {

    private Chat_bcActivity openChat() {
        return openChat("wx_visitor_01", "访客小周");
    }

    private Chat_bcActivity openChat(String wxId, String name) {
        TabMainActivity tabs = signIn();
        // the advisor profile (Collect prefs id / name / head_img) as the app's other paths fetch it
        EventBus.getDefault().post(new ValueHolder(16));
        assertTrue(waitUntil(() -> "1001".equals(AppUtils.getCollectPrefs().getString("id", "")), 5000));
        ActivityNavigator.openChat(tabs, wxId, name);
        return follow(tabs, 3000);
    }

    private int stored() {
        return server.store().table("chat_bc_messages").size();
    }

    @Test
    public void showsTheConversationAndSendsAText() {
        Chat_bcActivity chat = openChat();
        assertTrue(waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
        assertTrue(texts(chat).contains("访客小周"));

        ((TextView) chat.findViewById(R.id.ed_input)).setText("周五下午可以面谈");
        click(chat, R.id.btn_send);
        assertTrue(waitUntil(() -> texts(chat).contains("周五下午可以面谈"), 5000));
        JsonObject sent = server.store().table("chat_bc_messages").get(stored() - 1);
        assertEquals("1001", Store.str(sent, "from"));
        assertEquals("wx_visitor_01", Store.str(sent, "to"));
        assertEquals("周五下午可以面谈", Store.str(sent.getAsJsonObject("content"), "text_content"));
    }

    @Test
    public void emptyInputSendsNothing() {
        Chat_bcActivity chat = openChat();
        assertTrue(waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
        int before = stored();
        ((TextView) chat.findViewById(R.id.ed_input)).setText("");
        click(chat, R.id.btn_send);
        settle(1000);
        assertEquals(before, stored());
    }

    @Test
    public void aVisitorWithoutMessagesShowsAnEmptyConversation() {
        Chat_bcActivity chat = openChat("wx_visitor_09", "访客小林");
        settle(1500);
        assertEquals(0, chat.mAdapter.getItemCount());
        assertTrue(texts(chat).contains("访客小林"));
    }

    /** Taps the shown message of that type (its row's own click). */
    private static void tapMessage(Chat_bcActivity chat, IMessage.MessageType type) {
        for (int i = 0; i < chat.mMsgList.getChildCount(); i++) {
            View row = chat.mMsgList.getChildAt(i);
            int position = chat.mMsgList.getChildAdapterPosition(row);
            if (position >= 0 && chat.mAdapter.getMessageList().get(position).getType() == type.ordinal()) {
                row.performClick();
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
        assertEquals(Collections.singletonList(url), next.getStringArrayListExtra("pathList"));
        BrowserImageActivity browser = launch(next);
        ViewPager pager = browser.findViewById(R.id.img_browser_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.getChildAt(0) instanceof uk.co.senab.photoview.PhotoView);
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
        assertEquals(server.baseUrl() + "static/chat_video_8303.mp4", shadowOf(view).getVideoPath());
    }
}
