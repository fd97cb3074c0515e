/*
 * Drives the customer-meeting support flow under Robolectric: a product detail opens the request
 * form, a submitted request lands in the backend stub's product_supports table, and its detail
 * page cancels it. Assertions read both the screen texts and the stub's store, so what is shown
 * and what is stored are checked against each other. The pending helper is the common measure: 1
 * row after a submit, and 0 after a cancel or a refused form.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** Customer-meeting support asked from a product detail, my support requests (list, detail, cancel). */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest extends AppTest {

    /**
     * Opens product 2001's detail, taps its support entry and launches the intent that tap
     * started. The class-name check fails early if the tap leads anywhere else, and the 500 ms
     * settle lets the form load its product before callers read its texts.
     */
    private Activity openForm() {
        Activity detail = openProductDetail("B2001", "2001", "1");
        click(detail, R.id.tv_support);
        Intent next = nextStarted(detail, 3000);
        assertNotNull("会客支援 opened nothing", next);
        assertEquals(ClientSupportActivity.class.getName(), next.getComponent().getClassName());
        Activity form = launch(next);
        settle(500);
        return form;
    }

    /**
     * Open requests are rows with status "0" for advisor 1001, so a request that was never sent or
     * was cancelled drops out of this count.
     */
    private static List<JsonObject> pending(Store store) {
        return store.where("product_supports", r -> "0".equals(Store.str(r, "status")) && "1001".equals(Store.str(r, "advisor_id")));
    }

    @Test
    public void aRequestIsSentFromTheDetailAndCancelledFromItsDetailPage() {
        Activity form = openForm();
        assertTrue(texts(form), texts(form).contains("稳盈固收1号"));
        ((EditText) form.findViewById(R.id.ed_input1)).setText("李先生");
        ((EditText) form.findViewById(R.id.ed_input2_phone)).setText("13922223333");
        // Submit must start the success page within 5 s; the failure message carries the toast,
        // which shows why a refused submit stopped.
        click(form, R.id.iv_submit);
        Intent next = nextStarted(form, 5000);
        assertNotNull("no success page; toast " + toast(), next);
        assertEquals(SupportSucceedActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> sent = pending(BackendStub.store());
        assertEquals(1, sent.size());
        // The form stores the phone with a country prefix: 13922223333 as typed is saved as "+86
        // 13922223333".
        assertEquals("+86 13922223333", Store.str(sent.get(0), "phone"));
        assertEquals("稳盈固收1号", Store.str(sent.get(0), "product_name"));

        Activity done = launch(next);
        click(done, R.id.iv_details);
        Activity details = follow(done, 3000);
        assertTrue("待处理", waitUntil(() -> texts(details).contains("待处理"), 8000));
        click(details, R.id.iv_but_cancle);
        Button confirm = dialog().findViewById(R.id.btn_2);
        // The confirm button is drawn into a bitmap and the pixel at (2,2), near its corner, is
        // compared with its text colour. A button whose background matches its text colour fails
        // here.
        Bitmap drawn = Bitmap.createBitmap(confirm.getWidth(), confirm.getHeight(), Bitmap.Config.ARGB_8888);
        confirm.draw(new Canvas(drawn));
        assertNotEquals("确定's word lies on its own colour", confirm.getCurrentTextColor(), drawn.getPixel(2, 2));
        clickText(dialog().getWindow().getDecorView(), "确定");
        settle(1000);
        assertEquals("取消成功", toast());
        // After confirming, the stub holds no pending row and the detail page shows the cancelled
        // state.
        assertEquals(0, pending(BackendStub.store()).size());
        assertTrue(texts(details), texts(details).contains("已取消"));
    }

    @Test
    public void theFormAsksForAContactAndAPhone() {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.ed_input1)).setText("");
        // The contact is checked before the phone, so the first toast asks for the contact. A
        // phone of a single space is then refused as well, so blank-only input counts as empty.
        click(form, R.id.iv_submit);
        assertEquals("请输入联系人", toast());
        ((EditText) form.findViewById(R.id.ed_input1)).setText("李先生");
        ((EditText) form.findViewById(R.id.ed_input2_phone)).setText(" ");
        click(form, R.id.iv_submit);
        assertEquals("请输入联系电话", toast());
        // The pause lets any request that slipped through reach the stub before the store is
        // checked for zero rows.
        settle(500);
        assertEquals(0, pending(BackendStub.store()).size());
    }

    @Test
    public void myRequestsListShowsTheSeededRequestWithItsState() {
        TabMainActivity tabs = signIn();
        // Route code "108" opens my support-request list; its first list is then read for the
        // seeded completed request.
        JumpRouter.route(tabs, "", "108");
        Activity list = follow(tabs, 3000);
        settle(1500);
        ProductLibraryTest.firstList(list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("稳健收益2号") && shown.contains("已完成") && shown.contains("联系人：王女士"));
    }
}
