/*
 * Checks the chat-group list, the group chat, the group details and the floating chat bubble
 * against the stub server and a local MQTT broker. The broker runs for the whole class. Each test
 * starts from a signed-in advisor whose one-time chat hint is marked as seen. Chat tests first
 * bind a Robolectric-built MqttService, so the app's client can connect when the chat screen
 * opens. Two @After steps run after every test. One waits for a pending MQTT connect to finish, so
 * it does not land in the next test. The other closes any floating bubble. Many steps pass a
 * screen's result back by hand with `receiveResult` and poll shared prefs or the stub store,
 * because the app answers asynchronously.
 */
package com.dalmevan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.links.AppUtils;
import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** My chat groups (tabs by type, search, unread badges) and the group chat over MQTT (mosquitto on 1883). */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupsTest extends AppTest {

    @BeforeClass
    public static void broker() throws Exception {
        // Started once for the class, before any test; `stopBroker` stops it after the last test.
        Mosquitto.start();
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        Mosquitto.stop();
    }

    @After
    public void connectAnswered() {
        // a connect still under way would answer in the next test, after AppTest has let go of its client
        org.eclipse.paho.android.service.MqttAndroidClient mqtt = app.chat.message.MqttClientManager.getInstance().client;
        // Only an existing client that connects within 5 seconds gets the extra 300 ms pause;
        // otherwise the step returns at once.
        if (mqtt != null && waitUntil(mqtt::isConnected, 5000)) settle(300);
    }

    @Before
    public void chatHintSeen() {
        // the one-time chat hint already dismissed
        AppUtils.getDomainPrefs().edit().putBoolean("hint_chat_show", true).commit();
    }

    private ChitChatListActivity openGroupList() {
        signIn();
        Navigator.openChitChatList();
        // `openChitChatList` starts the list from the application context, so the application's
        // shadow is polled for up to 3 seconds.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000);
        assertNotNull("no chat list opened", next[0]);
        return launch(next[0]);
    }

    private static ChitChatListFragment productGroups(ChitChatListActivity list) {
        // Picks the fragment whose `groupType` is 1; a missing one fails the test instead of
        // returning null.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChitChatListFragment && ((ChitChatListFragment) f).groupType == 1) return (ChitChatListFragment) f;
        }
        throw new AssertionError("no product group tab");
    }

    private static RecyclerView rows(ChitChatListFragment f) {
        RecyclerView rv = f.recyclerView;
        // Zero specs are UNSPECIFIED for both axes; the 360 by 4000 layout then creates the row
        // views that can be read.
        rv.measure(0, 0);
        rv.layout(0, 0, 360, 4000);
        return rv;
    }

    private static String rowTexts(ChitChatListFragment f) {
        StringBuilder out = new StringBuilder();
        RecyclerView rv = rows(f);
        // The list is laid out again on every call, so rows that arrive after a search or a reload
        // are included.
        for (int i = 0; i < rv.getChildCount(); i++) collect(rv.getChildAt(i), out);
        return out.toString();
    }

    private static void collect(android.view.View v, StringBuilder out) {
        // Text from each TextView, followed by a newline, is appended in depth-first order.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void myProductGroupsShowLastMessageAndUnreadAndSearchFilters() {
        ChitChatListActivity list = openGroupList();
        ChitChatListFragment f = productGroups(list);
        // Waits until the first group has loaded with its count before the rows are read.
        assertTrue(waitUntil(() -> texts(list).contains("稳健理财产品交流群(3)"), 8000));
        String shown = rowTexts(f);
        assertTrue(shown, shown.contains("期限多长？"));
        assertTrue(shown, shown.contains("海外保险咨询群(1)"));
        assertTrue(shown, !shown.contains("五月财富沙龙活动群"));
        // The first row's red badge shows its unread count.
        assertEquals("3", ((TextView) rows(f).getChildAt(0).findViewById(R.id.tv_item_clues_red)).getText().toString());

        f.search("海外");
        // Filtering is asynchronous, so this waits for the other group to disappear.
        assertTrue(waitUntil(() -> !rowTexts(f).contains("稳健理财产品交流群"), 5000));
        assertTrue(rowTexts(f).contains("海外保险咨询群(1)"));
    }

    private MessageListActivity openProductGroupChat() {
        Application app = RuntimeEnvironment.getApplication();
        // A real service binder is registered for bindService; it must be in place before the chat
        // opens, or the chat's MQTT client has nothing to bind to.
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(new Intent()));

        ChitChatListActivity list = openGroupList();
        ChitChatListFragment f = productGroups(list);
        assertTrue(waitUntil(() -> texts(list).contains("稳健理财产品交流群(3)"), 8000));
        // The first row is the product group checked above.
        tap(rows(f).getChildAt(0));
        MessageListActivity chat = follow(list, 5000);
        assertTrue(waitUntil(() -> texts(chat).contains("期限多长？"), 5000));
        return chat;
    }

    /** The first visit's hint says what the group chat offers, and 我知道了 closes it. */
    @Test
    public void theFirstChatHintShowsItsWords() {
        // Resets the flag that the @Before step set, so the hint shows on this visit.
        AppUtils.getDomainPrefs().edit().putBoolean("hint_chat_show", false).commit();
        openProductGroupChat();
        android.app.Dialog hint = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // A dialog counts as the hint if it has the confirm button; the last matching dialog
            // is kept.
            if (d.findViewById(R.id.home_but_confirm) != null) hint = d;
        }
        assertTrue(texts(hint), texts(hint).startsWith("投顾群聊\n在群里与群成员交流"));
        clickText(hint.getWindow().getDecorView(), "我知道了");
        assertTrue(!hint.isShowing());
    }

    @Test
    public void groupDetailsShowMembersAndChangeMyNickname() {
        ChatGroupDetailsActivity details = openGroupDetails();
        String shown = texts(details);
        assertTrue(shown, shown.contains("稳健系列产品答疑"));
        assertTrue(shown, shown.contains("客户王先生"));

        click(details, R.id.group_details_nickname_rel);
        // The nickname screen receives the current nickname as "intent_data".
        Intent toNick = nextStarted(details, 3000);
        assertEquals("张晓明", toNick.getStringExtra("intent_data"));
        ChatSetNickActivity nick = launch(toNick);
        nick.searchView.setText("张顾问");
        shadowOf(nick).clickMenuItem(R.id.menu_item_first);
        // Robolectric does not return results between activities, so the nickname screen's result
        // intent is handed to the details screen by hand.
        shadowOf(details).receiveResult(toNick, android.app.Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        // The change must reach the stub store's member record first, before the screen shows it.
        assertTrue(waitUntil(() -> "张顾问".equals(Store.str(server.store().find("chat_members", "id", "8101"), "nick_name")), 5000));
        // the screen shows it once the answer is back, a moment after the server stored it
        assertTrue(waitUntil(() -> "张顾问".equals(details.groupdetails_nickname.getText().toString()), 5000));

        click(details, R.id.group_details_member);
        android.app.Activity members = follow(details, 3000);
        assertTrue(waitUntil(() -> texts(members).contains("群聊成员 3人"), 5000));
        assertTrue(texts(members).contains("张顾问"));
    }

    @org.junit.After
    public void closeBubble() {
        floatwindow.FloatWindowManager.getInstance().dismiss();
    }

    private ChatGroupDetailsActivity openGroupDetails() {
        MessageListActivity chat = openProductGroupChat();
        click(chat, R.id.iv_group);
        ChatGroupDetailsActivity details = follow(chat, 3000);
        assertTrue(waitUntil(() -> texts(details).contains("共3人"), 5000));
        return details;
    }

    @Test
    public void unreadablePickedImageIsRefused() {
        // The granted permissions keep a permission request from coming before the chooser.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatGroupDetailsActivity details = openGroupDetails();
        // The avatar view opens a chooser dialog that offers camera and album.
        click(details, R.id.group_details_head);
        clickText(dialog().getWindow().getDecorView(), "相册");
        Intent pick = nextStarted(details, 2000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A media URI with no data behind it must lead to the failure toast.
        shadowOf(details).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/404")));
        assertEquals("图片获取失败", toast());
    }

    /** A new group avatar from the camera, which writes through the app's FileProvider. */
    @Test
    public void aCameraPhotoBecomesMyGroupAvatar() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatGroupDetailsActivity details = openGroupDetails();
        click(details, R.id.group_details_head);
        clickText(dialog().getWindow().getDecorView(), "拍照");
        Intent capture = nextStarted(details, 2000);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri out = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The capture URI must come from the app's FileProvider authority.
        assertEquals("com.prinotor.itrade.provider", out.getAuthority());
        // the camera writes its picture to the uri it was handed (the descriptor's own close needs
        // JDK internals opened, so only the stream is closed)
        android.os.ParcelFileDescriptor fd = details.getContentResolver().openFileDescriptor(out, "w");
        // The try-with-resources closes only the stream.
        try (java.io.OutputStream o = new java.io.FileOutputStream(fd.getFileDescriptor())) {
            android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.RGB_565).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        // No result data is passed because the picture is already at the output URI, as a real
        // camera would leave it.
        shadowOf(details).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        // Succeeds once the uploaded avatar's address is stored under the server's files path.
        assertTrue(waitUntil(() -> Store.str(server.store().find("chat_members", "id", "8101"), "head_image").startsWith(server.baseUrl() + "files/"), 8000));
    }

    @Test
    public void floatingBubbleReopensTheGroupChat() {
        ChatGroupDetailsActivity details = openGroupDetails();
        // With overlay permission granted, the menu item starts the bubble service.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(details).clickMenuItem(R.id.menu_item_first);
        Intent start;
        do {
            // the chat's MqttService start comes first in the list
            start = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !com.dalmevan.window.WindowShowService.class.getName().equals(start.getComponent().getClassName()));
        assertNotNull("no bubble service started", start);
        // Robolectric does not run started services on its own, so the service is built from its
        // intent and given one start command.
        Robolectric.buildService(com.dalmevan.window.WindowShowService.class, start).create().startCommand(0, 1);
        assertTrue(floatwindow.FloatWindowManager.getInstance().isShowing());

        android.view.WindowManager wm = (android.view.WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        TextView bubble = null;
        // The last TextView among the window manager's added views is taken as the bubble.
        for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) if (v instanceof TextView) bubble = (TextView) v;
        assertEquals("稳健理财产品交流群", bubble.getText().toString());
        tap(bubble);
        // The bubble starts the chat from the application context.
        Intent reopen = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), reopen.getComponent().getClassName());
        // The reopened chat carries the same group, id 8001, under `KEY_TOPIC`.
        assertEquals("8001", ((com.dalmevan.chat.bean.ChatGroupListBean) reopen.getSerializableExtra(MessageListActivity.KEY_TOPIC)).getId());
    }

    @Test
    public void bubbleWithoutOverlayPermissionAsksForIt() {
        ChatGroupDetailsActivity details = openGroupDetails();
        // Overlay permission is refused, so the same menu item must ask for it and not show the
        // bubble.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        shadowOf(details).clickMenuItem(R.id.menu_item_first);
        assertTrue(texts(dialog()).contains("开启悬浮窗口，需要以下权限"));
        assertEquals(false, floatwindow.FloatWindowManager.getInstance().isShowing());
    }

    @Test
    public void activityDetailsOpenTheActivitysGroupChat() {
        Application application = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, MqttService.class), service.onBind(new Intent()));
        com.valvivo.itradeent.start.TabMainActivity tabs = signIn();
        // the advisor profile (id, legalize) as the app's other paths fetch it
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.util.ValueHolder(16));
        // Waits until the profile fetch has saved the advisor id 1001 in the collect prefs.
        assertTrue(waitUntil(() -> "1001".equals(AppUtils.getCollectPrefs().getString("id", "")), 5000));
        app.common.ActivityNavigator.openLiveDetails(tabs, "601");
        android.app.Activity details = follow(tabs, 3000);
        // The activity's group line shows that the details have loaded with a group to open.
        assertTrue(waitUntil(() -> texts(details).contains("1人正在热聊："), 5000));

        click(details, R.id.rlt_chitchat);
        MessageListActivity chat = follow(details, 5000);
        assertTrue(waitUntil(() -> texts(chat).contains("沙龙几点开始？"), 5000));
        assertTrue(texts(chat).contains("五月财富沙龙活动群"));
    }

    @Test
    public void activityWithoutAGroupOpensNoChat() {
        com.valvivo.itradeent.start.TabMainActivity tabs = signIn();
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.util.ValueHolder(16));
        assertTrue(waitUntil(() -> "1001".equals(AppUtils.getCollectPrefs().getString("id", "")), 5000));
        app.common.ActivityNavigator.openLiveDetails(tabs, "602");
        android.app.Activity details = follow(tabs, 3000);
        // This activity has no group text to wait for, so a fixed pause lets the details load
        // before the tap.
        settle(1500);
        click(details, R.id.rlt_chitchat);
        // Nothing is started within 1.5 seconds.
        assertEquals(null, nextStarted(details, 1500));
    }

    @Test
    public void groupChatShowsHistoryAndSendsAndReceivesOverMqtt() throws Exception {
        MessageListActivity chat = openProductGroupChat();
        assertTrue(texts(chat).contains("稳健理财产品交流群"));
        // Opening the chat resets the advisor's stored unread count to 0; the -1 default makes a
        // missing field fail.
        assertEquals(0, Store.num(server.store().find("chat_members", "id", "8101"), "unread_num", -1));

        // a client in the same group, on the same broker
        List<String> seen = new CopyOnWriteArrayList<>();
        // A second broker client, on the same group topic, plays the client's side.
        MqttClient client = new MqttClient("tcp://127.0.0.1:" + Mosquitto.PORT, "client_2001", null);
        client.connect();
        client.subscribe("itrade/chat/group/8001", (t, m) -> seen.add(new String(m.getPayload(), StandardCharsets.UTF_8)));
        try {
            TextView title = chat.findViewById(R.id.tv_title);
            // The title becomes selected once the app's client is connected; sending before that
            // could be lost.
            assertTrue("not connected to the broker", waitUntil(title::isSelected, 10000));

            cn.jiguang.imui.chatinput.ChatInputView input = chat.findViewById(R.id.chat_view) == null ? null
                    : ((com.dalmevan.chat.widget.ChatView) chat.findViewById(R.id.chat_view)).getChatInputView();
            input.getInputView().setText("明天下午三点开会");
            // The send button is the second child of the input field's parent.
            tap(((ViewGroup) input.getInputView().getParent()).getChildAt(1));
            assertTrue(waitUntil(() -> !seen.isEmpty(), 5000));
            assertTrue(seen.get(0), seen.get(0).contains("明天下午三点开会"));
            // The published message must carry the sender's advisor id, 1001.
            assertTrue(seen.get(0), seen.get(0).contains("1001"));

            JsonObject from = new JsonObject();
            from.addProperty("advisor_id", "2001");
            from.addProperty("nick_name", "客户李女士");
            from.addProperty("head_image", server.baseUrl() + "static/avatar_2001.png");
            JsonObject content = new JsonObject();
            content.addProperty("text_content", "好的，准时参加");
            JsonObject msg = new JsonObject();
            msg.addProperty("id", 9001);
            msg.addProperty("msg_id", 9001);
            msg.addProperty("type", 1);
            // The timestamp is in seconds, hence the division by 1000.
            msg.addProperty("timestamp", System.currentTimeMillis() / 1000);
            msg.add("from", from);
            msg.add("content", content);
            // A message published by the other client must appear in the chat, which shows that
            // the app's subscription delivers to the screen.
            client.publish("itrade/chat/group/8001", new MqttMessage(msg.toString().getBytes(StandardCharsets.UTF_8)));
            assertTrue(waitUntil(() -> texts(chat).contains("好的，准时参加"), 5000));
        } finally {
            // Disconnecting and closing in `finally` frees the client id and the connection even
            // when an assertion fails.
            client.disconnect();
            client.close();
        }
    }
}
