package com.dalmevan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** GC5: the one-to-one Q&A chat with a visitor (Chat_bcActivity over HTTP). */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatTest extends AppTest {

    private Chat_bcActivity openChat() {
        TabMainActivity tabs = signIn();
        // the advisor profile (Collect prefs id / name / head_img) as the app's other paths fetch it
        EventBus.getDefault().post(new ValueHolder(16));
        assertTrue(waitUntil(() -> "1001".equals(AppUtils.getCollectPrefs().getString("id", "")), 5000));
        ActivityNavigator.openChat(tabs, "wx_visitor_01", "访客小周");
        return follow(tabs, 3000);
    }

    private int stored() {
        return server.store().table("chat_bc_messages").size();
    }

    @Test
    public void showsTheConversationAndSendsAText() {
        Chat_bcActivity chat = openChat();
        assertTrue(texts(chat) + "|" + toast() + "|" + chat.mAdapter.getItemCount(), waitUntil(() -> texts(chat).contains("您好，想咨询一下产品"), 5000));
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
}
