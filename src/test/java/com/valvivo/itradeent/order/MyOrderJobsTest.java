/*
 * Exercises the signed-in advisor's order list opened through JumpRouter with jump type 102. It
 * covers the list's contents, the product-type and status filters, a status preset through intent
 * extras, a detail's document rows, a detail that fails to load, and cancelling an order. Tests
 * reach rows as a user does: cancelButton scrolls a row into view before reading its button, and
 * pick opens a filter's popup and taps the matching row. Several tests edit order FI202404100004
 * in the backend store after the list has loaded, so the app's next request sees the new state.
 */
package com.valvivo.itradeent.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.links.Navigator;
import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import testsupport.AppTest;

/** My orders from the My tab's "我的订单" icon (jump type 102), filters and cancel. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest extends AppTest {

    /**
     * Waits up to 10 s for an order-number label, so the list has loaded before any test reads or
     * taps it.
     */
    private MyOrderActivity openMyOrders() {
        TabMainActivity tabs = signIn();
        JumpRouter.route(tabs, null, "102");
        MyOrderActivity orders = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(orders).contains("订单号:"), 10000));
        return orders;
    }

    private static int rows(MyOrderActivity a) {
        // Counts adapter items, not laid-out views, so rows scrolled off screen still count.
        return a.id_recyView.getAdapter().getItemCount();
    }

    /** The cancel button of a row, scrolled into the list's view as a user would. */
    private static View cancelButton(MyOrderActivity a, int position) {
        RecyclerView list = a.id_recyView;
        // RecyclerView keeps view holders only for laid-out positions, so scrolling and settling
        // first keeps findViewHolderForAdapterPosition from returning null for a far row such as
        // 3.
        list.scrollToPosition(position);
        settle(200);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_orden_tv_clear);
    }

    @Test
    public void myOrdersListTheSignedInAdvisorsOrders() {
        MyOrderActivity orders = openMyOrders();
        String shown = texts(orders);
        assertTrue(shown, shown.contains("我的订单"));
        assertTrue(shown, shown.contains("订单号:HK202405200001"));
        assertTrue(shown, shown.contains("友邦充裕未来储蓄计划"));
        assertTrue(shown, shown.contains("处理pending"));
        // the channel's orders are not mine
        assertFalse(shown, shown.contains("CH202405010005"));
        // Four rows, none of them from the channel.
        assertEquals(4, rows(orders));
    }

    @Test
    public void productTypeAndStatusFiltersNarrowTheList() {
        MyOrderActivity orders = openMyOrders();
        pick(orders.iosspinner1, "基金");
        // The fund type leaves exactly one row, FD202405150003.
        assertTrue(waitUntil(() -> rows(orders) == 1 && texts(orders).contains("订单号:FD202405150003"), 10000));
        // the fund type's statuses came from the server
        pick(orders.iosspinner2, "已作废");
        // No order matches the 已作废 status, so the list shows its empty text.
        assertTrue(waitUntil(() -> texts(orders).contains("暂无"), 10000));
    }

    @Test
    public void aPresetStatusFiltersOnceTheStatusesHaveCome() {
        signIn();
        // Launched directly with intent_extra1 true and intent_type 1. The preset index is
        // resolved against the status list the server returns, so the wait covers both the
        // filtered row and the spinner text.
        MyOrderActivity orders = launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra("intent_extra1", true).putExtra("intent_type", 1));
        // status 1 of the server's list is 待签约
        assertTrue(waitUntil(() -> rows(orders) == 1 && texts(orders).contains("订单号:FD202405150003"), 10000));
        assertEquals("待签约", orders.iosspinner2.getText().toString());
    }

    @Test
    public void documentRowsOfTheDetailListTheOrdersDocuments() {
        MyOrderActivity orders = openMyOrders();
        // meanwhile the fixed-income order opens its detail in the app, and has a document on file
        JsonObject order = BackendStub.store().find("orders", "order_number", "FI202404100004");
        // The store row is edited in place after the list loaded, so the detail request made on
        // tap returns jump_type 1, an empty payment method and file list, and one document.
        order.addProperty("jump_type", 1);
        order.addProperty("payment_method", "");
        order.add("file_list", new JsonArray());
        JsonObject doc = new JsonObject();
        doc.addProperty("document_name", "认购完成报告书");
        order.add("document_list", new JsonArray());
        order.getAsJsonArray("document_list").add(doc);
        // Sets the third filter to 当前全部, then scrolls row 3 into view so its order-number label is
        // laid out for clickText.
        pick(orders.iosspinner3, "当前全部");
        orders.id_recyView.scrollToPosition(3);
        settle(200);
        clickText(orders.getWindow().getDecorView(), "订单号:FI202404100004");
        Activity detail = nextScreen(orders);
        assertTrue(waitUntil(() -> texts(detail).contains("合同申请"), 10000));
        // Each of the three rows must open a screen titled with the row text that lists the single
        // document added above, so all three read the same document_list.
        for (String row : new String[]{"合同管理", "投资管理", "认购完成报告"}) {
            clickText(detail.getWindow().getDecorView(), row);
            Activity files = nextScreen(detail);
            assertEquals(row, files.getTitle().toString());
            assertTrue(texts(files).contains("认购完成报告书"));
        }
    }

    @Test
    public void contractRowOfADetailThatFailedToLoadOpensNothing() {
        TabMainActivity tabs = signIn();
        // Opens a detail for an order number absent from the store, so the load fails with the
        // 订单不存在 toast.
        Navigator.openOrderDetail("1", "FI209901010009");
        Activity detail = nextScreen(tabs);
        assertTrue(waitUntil(() -> "订单不存在".equals(toast()), 5000));
        clickText(detail.getWindow().getDecorView(), "合同管理");
        // A null within 500 ms shows that tapping 合同管理 on the failed detail starts no activity.
        assertNull(nextStarted(detail, 500));
    }

    @Test
    public void cancelIsConfirmedThenTheOrderShowsCancelled() {
        MyOrderActivity orders = openMyOrders();
        // newest first: the fixed-income order ("not_commit") is the fourth row and can be cancelled
        tap(cancelButton(orders, 3));
        assertTrue(texts(dialog()).contains("确定取消该订单？"));
        clickText(dialog().getWindow().getDecorView(), "确定");
        // First waits for the store's order_status to become CANCELLED, then for the row to
        // update: the cancel button hidden and 已取消 shown.
        assertTrue(waitUntil(() -> "CANCELLED".equals(BackendStub.store()
                .find("orders", "order_number", "FI202404100004").get("order_status").getAsString()), 5000));
        assertTrue(waitUntil(() -> !cancelButton(orders, 3).isShown() && texts(orders).contains("已取消"), 5000));
    }

    @Test
    public void cancelOfAnOrderPastSigningIsRefused() {
        MyOrderActivity orders = openMyOrders();
        // meanwhile the order was submitted on the server
        BackendStub.store().find("orders", "order_number", "FI202404100004").addProperty("order_status", "completed");
        tap(cancelButton(orders, 3));
        clickText(dialog().getWindow().getDecorView(), "确定");
        // The list still offers cancel, so the refusal comes from the server, which now holds the
        // completed status.
        assertTrue(waitUntil(() -> "该订单当前状态不可取消".equals(toast()), 5000));
    }

    /** Opens a filter's drop-down and taps the option as a user does. */
    static void pick(View spinner, String option) {
        tap(spinner);
        settle(300);
        // Reads the application shadow's latest popup window, so this must come right after the
        // tap that opened the drop-down.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = find(popup.getContentView(), option);
        // Fails naming the option when no text in the popup matches exactly.
        if (item == null) throw new AssertionError("no option " + option);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        tap(item);
        settle(300);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text. It returns the
     * first match in child order, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
