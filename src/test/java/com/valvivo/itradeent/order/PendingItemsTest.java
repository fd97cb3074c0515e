/*
 * Walks from a client's order list to an insurance order's detail and its pending item P1. The
 * tests view its follow-up history, add a follow-up, check the refusals for an empty follow-up and
 * a closed item, open the pending records list, and reload the detail. openOrder and openPending
 * build the path each test starts from. stored() reads the P1 row from the backend store to check
 * what a submit saved.
 */
package com.valvivo.itradeent.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

/** An insurance order's pending item (from the order detail's pending card), its follow-ups, adding one. */
@RunWith(RobolectricTestRunner.class)
public class PendingItemsTest extends AppTest {

    /** The client's order list, its Hong Kong order's detail, then the pending card's follow-up button. */
    private InsuranceOrderActivity openOrder() {
        TabMainActivity tabs = signIn();
        Bundle b = new Bundle();
        b.putString("intent_data", "2002"); // 周建国
        // Navigates by route path with intent_data 2002, which opens that client's order list.
        Navigator.navigateWithBundle(tabs, "/order/OrderSimpleActivity2", b);
        Activity list = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(list).contains("友邦充裕未来储蓄计划"), 10000));
        clickText(list.getWindow().getDecorView(), "友邦充裕未来储蓄计划");
        // A one-slot array lets the lambda keep the started intent; the detail is then launched
        // from that intent by hand.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        InsuranceOrderActivity detail = launch(next[0]);
        // Waits for the pending card's text so that pending_follow_up is showing before callers
        // click it.
        assertTrue(waitUntil(() -> texts(detail).contains("Pending(PD0001)"), 10000));
        return detail;
    }

    private PendingDetailsActivity openPending() {
        InsuranceOrderActivity detail = openOrder();
        click(detail, R.id.pending_follow_up);
        PendingDetailsActivity pending = follow(detail, 5000);
        // The expected history row joins author, time and note with a newline, and it only appears
        // after shown() lays the list out.
        assertTrue(waitUntil(() -> shown(pending).contains("张晓明 2024-05-21 09:00\n已通知客户准备资料"), 10000));
        return pending;
    }

    /** The screen's texts with its list laid out as on a phone (the refresh layout keeps its first height here). */
    private static String shown(PendingDetailsActivity a) {
        // Measures the list at 360 px wide with up to 20000 px of height so every history row is
        // bound, then lays it out at the measured height so texts sees rows the refresh layout
        // would otherwise clip.
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        a.recyclerView.layout(0, 0, 360, a.recyclerView.getMeasuredHeight());
        return texts(a);
    }

    private static JsonObject stored() {
        return BackendStub.store().find("order_pending", "pendingId", "P1");
    }

    @Test
    public void followUpIsAddedAndShownInTheHistory() {
        PendingDetailsActivity pending = openPending();
        String shown = texts(pending);
        assertTrue(shown, shown.contains("Pending详情"));
        assertTrue(shown, shown.contains("请补充投保人住址证明"));
        assertTrue(shown, shown.contains("待处理"));
        click(pending, R.id.promptly_up);
        Intent request = nextStarted(pending, 5000);
        PendingUpLoadActivity upload = launch(request);
        assertTrue(texts(upload).contains("Pending跟进"));
        ((TextView) upload.findViewById(R.id.pending_up_context)).setText("住址证明已上传");
        click(upload, R.id.pending_sub);
        assertTrue(waitUntil(upload::isFinishing, 10000));
        // One follow-up was stored before the submit, so two means exactly one was added.
        assertEquals(2, stored().getAsJsonArray("follows").size());
        // After a successful submit the upload screen starts OrderSubmit.
        assertEquals(OrderSubmit.class.getName(), nextStarted(upload, 5000).getComponent().getClassName());
        // back on the detail: the new follow-up and status are shown
        Shadows.shadowOf(pending).receiveResult(request, Activity.RESULT_OK, null);
        // shown() is used again so the newly bound row is laid out before its text is read.
        assertTrue(waitUntil(() -> shown(pending).contains("住址证明已上传") && shown(pending).contains("已跟进"), 10000));
    }

    @Test
    public void aReloadedOrderShowsItsPendingItemOnce() {
        InsuranceOrderActivity detail = openOrder();
        // Request code 11000 with RESULT_OK makes the detail load again; after settling, the pager
        // and its page cache must each still hold one page, so the pending item is not added
        // twice.
        detail.onActivityResult(11000, Activity.RESULT_OK, null); // the booking page came back saved
        settle(2000);
        assertEquals(1, detail.viewpager.getAdapter().getCount());
        assertEquals(1, detail.mPageCache.size());
    }

    @Test
    public void pendingRecordsListTheOrdersItemsAndOpenOne() {
        InsuranceOrderActivity detail = openOrder();
        click(detail, R.id.order_pending);
        PendingActivity records = follow(detail, 5000);
        assertTrue(waitUntil(() -> texts(records).contains("PD0001"), 10000));
        String shown = texts(records);
        assertTrue(shown, shown.contains("Pending记录") && shown.contains("补充资料") && shown.contains("待处理"));
        clickText(records.getWindow().getDecorView(), "PD0001");
        PendingDetailsActivity pending = follow(records, 5000);
        // Tapping PD0001 in the records opens the same detail screen with its history.
        assertTrue(waitUntil(() -> shown(pending).contains("已通知客户准备资料"), 10000));
    }

    @Test
    public void anEmptyFollowUpIsRefused() {
        PendingDetailsActivity pending = openPending();
        click(pending, R.id.promptly_up);
        PendingUpLoadActivity upload = launch(nextStarted(pending, 5000));
        click(upload, R.id.pending_sub);
        // The toast is read at once, with no wait; after a short settle the stored follows still
        // number one.
        assertEquals("请填写跟进内容或上传附件", toast());
        settle(300);
        assertEquals(1, stored().getAsJsonArray("follows").size());
    }

    @Test
    public void aFollowUpOnAClosedItemIsRefusedByTheServer() {
        PendingDetailsActivity pending = openPending();
        click(pending, R.id.promptly_up);
        PendingUpLoadActivity upload = launch(nextStarted(pending, 5000));
        // P1 is closed in the store only after the upload screen opened, so the submit is refused
        // by the server and the screen stays open.
        stored().addProperty("status", "CLOSED");
        ((TextView) upload.findViewById(R.id.pending_up_context)).setText("补充说明");
        click(upload, R.id.pending_sub);
        assertTrue(waitUntil(() -> "该pending已关闭".equals(toast()), 10000));
        assertTrue(!upload.isFinishing());
    }
}
