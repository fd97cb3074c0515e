/*
 * Opens a client's orders and a channel's orders through their routes, switches between their tabs
 * and checks the totals and rows. It also taps rows to reach the detail screen for each order
 * type. Some tests change stub store records before a screen fetches them, which changes what that
 * screen shows. The helpers `opened` and `tapLaidOutRow` are shared with the order documents
 * tests. `opened` covers detail screens started from the application context. `tapLaidOutRow`
 * forces a layout so the list's rows exist as child views before one is tapped.
 */
package com.dalmevan.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.app.order.activity.OrderSimpleActivity;
import com.dalmevan.app.order.activity.OrderSimpleActivity2;
import com.google.gson.JsonObject;
import com.valvivo.itradeent.order.AmericaOrderActivity;
import com.valvivo.itradeent.order.FundOrderActivity;
import com.valvivo.itradeent.order.InsuranceOrderActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import testsupport.AppTest;

/**
 * A client's orders (from the client page's order row) and a channel's orders (from the
 * channel page), and the order details the client list opens by order type.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListsAndDetailsTest extends AppTest {

    /**
     * Passes the client's user id as "intent_data", the same way the client page's order row does,
     * and launches the list that the route starts.
     */
    private OrderSimpleActivity2 clientOrders(String userId) {
        TabMainActivity tabs = signIn();
        Bundle b = new Bundle();
        b.putString("intent_data", userId);
        Navigator.navigateWithBundle(tabs, "/order/OrderSimpleActivity2", b);
        return follow(tabs, 5000);
    }

    /** The screen the app opened next from its application context (ARouter without an activity). */
    static <T extends Activity> T opened(long timeoutMs) {
        // The array lets the polling lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        // The last toast is added to the failure message because a toast often explains why
        // nothing opened.
        if (next[0] == null) throw new AssertionError("no screen opened; last toast: " + toast());
        return launch(next[0]);
    }

    /** Lays the list out and taps the row showing text. */
    static void tapLaidOutRow(Activity a, String text) {
        // Uses the first RecyclerView in a depth-first search of the window.
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        // Measures exactly 360 pixels wide and up to 20000 tall, so the list creates a child view
        // for each row that fits; without a layout pass it has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, 20000);
        // Only rows laid out within the 20000-pixel height are searched, and the first match is
        // tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textsOf(row).contains(text)) {
                tap(row);
                // The pause lets the row's click handling run before the caller checks for a
                // started screen.
                settle(300);
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static String textsOf(View v) {
        // Returns a TextView's own text plus a newline; other views contribute their descendants'
        // texts in order, and a view with no text returns an empty string.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(textsOf(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> type) {
        // The `isInstance` check guards the unchecked cast; the search is preorder, so the
        // outermost match wins, and it returns null if nothing matches.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void clientOrdersOpenTheHongKongInsuranceDetail() throws Exception {
        OrderSimpleActivity2 list = clientOrders("2002");
        // The "completed" tab's summary gives the order count and total, and it loads before any
        // rows are tapped.
        assertTrue(waitUntil(() -> texts(list).contains("已成交1单,总额$50000.00"), 10000));
        tapLaidOutRow(list, "友邦充裕未来储蓄计划");
        // The list starts the detail from the application context, so `opened` polls the
        // application's starts.
        InsuranceOrderActivity detail = opened(5000);
        assertTrue(waitUntil(() -> texts(detail).contains("HK202405200001"), 10000));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("订单详情"));
        assertTrue(shown, shown.contains("陈美玲(陈小宝)"));
        // its open pending item
        assertTrue(shown, shown.contains("Pending(PD0001)"));
        // 保单预约: the booking form on this order
        click(detail, R.id.order_details_info);
        // The booking form's address arrives as "intent_data" and is fetched to check the page.
        String form = webPage(nextStarted(detail, 5000).getStringExtra("intent_data"));
        assertTrue(form, form.contains("<h1>保单预约</h1><h2>友邦充裕未来储蓄计划</h2>") && form.contains("HK202405200001"));
    }

    @Test
    public void inProgressTabOpensTheFundDetail() {
        OrderSimpleActivity2 list = clientOrders("2002");
        assertTrue(waitUntil(() -> texts(list).contains("已成交1单"), 10000));
        // `tv_tab2` switches to the in-progress tab; the next check confirms that the completed
        // tab's row is gone.
        click(list, R.id.tv_tab2);
        assertTrue(waitUntil(() -> texts(list).contains("进行中1单,总额$200000.00"), 10000));
        assertFalse(texts(list).contains("友邦充裕未来储蓄计划"));
        tapLaidOutRow(list, "稳健增长债券基金");
        FundOrderActivity detail = opened(5000);
        assertTrue(waitUntil(() -> texts(detail).contains("FD202405150003"), 10000));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("待签约"));
        assertTrue(shown, shown.contains("200000.00"));
    }

    @Test
    public void usInsuranceOrderOpensItsDetail() throws Exception {
        OrderSimpleActivity2 list = clientOrders("u3002");
        // A summary of "已成交0单" shows the completed tab has loaded even though it has no rows.
        assertTrue(waitUntil(() -> texts(list).contains("已成交0单"), 10000));
        click(list, R.id.tv_tab2);
        assertTrue(waitUntil(() -> texts(list).contains("美国万通指数型万能险"), 10000));
        tapLaidOutRow(list, "美国万通指数型万能险");
        AmericaOrderActivity detail = opened(5000);
        assertTrue(waitUntil(() -> texts(detail).contains("US202405180002"), 10000));
        assertTrue(texts(detail).contains("预约成功"));
        click(detail, R.id.order_info_top);
        String form = webPage(nextStarted(detail, 5000).getStringExtra("intent_data"));
        assertTrue(form, form.contains("<h1>保险详情</h1><h2>美国万通指数型万能险</h2>") && form.contains("US202405180002"));
    }

    /** A US order in review: its signed-file row (签字文件) opens the file from its address. */
    @Test
    public void aUsOrderInReviewOpensItsSignedFile() {
        OrderSimpleActivity2 list = clientOrders("u3002");
        assertTrue(waitUntil(() -> texts(list).contains("已成交0单"), 10000));
        String url = server.baseUrl() + "static/sign_9002.pdf";
        // Edits the order's stored detail after the list has loaded and before the row is tapped,
        // so the detail screen fetches the review state with the signed file.
        JsonObject detail = BackendStub.store().find("orders", "id", "9002").getAsJsonObject("detail");
        detail.addProperty("realStatus", "REVIEW");
        detail.addProperty("signFileName", "签字文件.pdf");
        detail.addProperty("signFileUrl", url);
        click(list, R.id.tv_tab2);
        assertTrue(waitUntil(() -> texts(list).contains("美国万通指数型万能险"), 10000));
        tapLaidOutRow(list, "美国万通指数型万能险");
        AmericaOrderActivity order = opened(5000);
        assertTrue(waitUntil(() -> texts(order).contains("签字文件：签字文件.pdf"), 10000));
        // `pending_applyClass` is the view that shows the signed-file row, and it starts a viewer
        // carrying the stored address.
        click(order, R.id.pending_applyClass);
        assertEquals(url, nextStarted(order, 5000).getStringExtra("intent_url"));
    }

    @Test
    public void aClientWithoutOrdersShowsAnEmptyList() {
        OrderSimpleActivity2 list = clientOrders("u9999");
        assertTrue(waitUntil(() -> texts(list).contains("已成交0单"), 10000));
    }

    @Test
    public void channelOrdersSplitOwnAndSubChannelOrders() {
        TabMainActivity tabs = signIn();
        Bundle b = new Bundle();
        // The channel id, the "sub_channel" marker and "1,1" are passed as the channel page passes
        // them.
        b.putString("intent_data", "6001"); // 赵磊
        b.putString("intent_extra", "sub_channel");
        b.putString("intent_extra1", "1,1");
        Navigator.navigateWithBundle(tabs, "/order/OrderSimpleActivity", b);
        OrderSimpleActivity list = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(list).contains("睿远固收2号"), 10000));
        String shown = texts(list);
        assertTrue(shown, shown.contains("渠道订单"));
        assertTrue(shown, shown.contains("500000"));
        // On the first tab, the sub-channel's order is absent.
        assertFalse(shown, shown.contains("曼谷公寓"));
        click(list, R.id.tv_tab2);
        // After the tab switch, the lists swap: only the sub-channel order remains.
        assertTrue(waitUntil(() -> texts(list).contains("曼谷公寓") && !texts(list).contains("睿远固收2号"), 10000));
    }
}
