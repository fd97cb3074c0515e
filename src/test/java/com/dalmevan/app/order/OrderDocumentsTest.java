/*
 * Builds a bundle like the one the order detail's document rows build, navigates to the documents
 * route and then taps documents in the list that opens. The list comes from the stub server's
 * detail for one order. A document with a file starts a PDF viewer with its address, and a
 * document without one starts nothing.
 */
package com.dalmevan.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dalmevan.app.order.activity.OrderFileListActivity;
import com.prinotor.itrade.api.bean.jsonbean.OrderParticulas;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

import app.api.ApiService;
import app.links.Navigator;
import app.net.RetrofitClient;
import testsupport.AppTest;

/**
 * An order's documents (OrderFileListActivity), opened as the order detail's document rows open
 * its route "/order/OrderFileListActivity", with the documents of the order's own detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDocumentsTest extends AppTest {

    private OrderFileListActivity documents() throws Exception {
        TabMainActivity tabs = signIn();
        // Fetches the detail synchronously with Retrofit's `execute()`, so the bundle holds the
        // same document list the detail screen would receive.
        OrderParticulas detail = RetrofitClient.getService(ApiService.class).getOrderDetailOfAdvisor("FD202405150003").execute().body().getBody();
        Bundle b = new Bundle();
        b.putString("intent_title", "合同管理");
        // `putSerializable` needs the cast, so the list's runtime type must be serializable.
        b.putSerializable("intent_data", (Serializable) detail.getDocument_list());
        Navigator.navigateWithBundle(tabs, "/order/OrderFileListActivity", b);
        // `follow` waits up to 5 seconds for the screen that the navigation starts and launches
        // it.
        return follow(tabs, 5000);
    }

    @Test
    public void theOrdersDocumentsAreListedAndOneOpensAsPdf() throws Exception {
        OrderFileListActivity list = documents();
        assertEquals("合同管理", list.getTitle().toString());
        String shown = texts(list);
        assertTrue(shown, shown.contains("基金合同") && shown.contains("认购确认书"));

        // Rows exist only after a layout pass, so the shared helper measures the list before
        // tapping.
        OrderListsAndDetailsTest.tapLaidOutRow(list, "基金合同");
        Intent pdf = nextStarted(list, 3000);
        assertEquals(server.baseUrl() + "static/fund_contract_9003.pdf", pdf.getStringExtra("intent_url"));
        assertEquals("pdf", pdf.getStringExtra("intent_type"));
    }

    @Test
    public void aDocumentWithoutAFileOpensNothing() throws Exception {
        OrderFileListActivity list = documents();
        OrderListsAndDetailsTest.tapLaidOutRow(list, "认购确认书");
        // A short 1-second wait is enough to show that no start happened.
        assertNull(nextStarted(list, 1000));
    }
}
