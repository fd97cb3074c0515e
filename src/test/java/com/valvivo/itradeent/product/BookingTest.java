/*
 * Tests subscribing product 2001 from its detail screen. openDetailAndMake opens the detail, taps
 * tv_make and expects the float hint dialog. openBooking dismisses that hint with btn_cancel, and
 * opened checks that the next activity is PrdClientAppointmentActivity before launching it.
 * cmnFloat and orders read the server store, so each test compares stored state before and after
 * its actions. The tests cover the float range check, a lone decimal point in the float field, a
 * new-client subscription that opens the invest page, and the client-required toasts.
 */
package com.valvivo.itradeent.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/**
 * Subscribe a product for a new client from the product detail ("产品认购"); the promotion-fee
 * float asked for first (the product supports a float and none is set yet).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTest {

    private Activity openDetailAndMake() {
        Activity detail = openProductDetail("B2001", "2001", "1");
        click(detail, R.id.tv_make);
        // The hint must appear, because this product takes a float that is not set yet.
        assertNotNull("no float hint", dialog().findViewById(R.id.btn_sure));
        return detail;
    }

    private Activity opened(Activity detail) {
        Intent next = nextStarted(detail, 3000);
        // The failure message includes the current dialog's text, to show what appeared instead.
        assertNotNull("录单 opened nothing; dialog " + (dialog() == null ? null : texts(dialog())), next);
        assertEquals(PrdClientAppointmentActivity.class.getName(), next.getComponent().getClassName());
        Activity booking = launch(next);
        // Waits for the booking screen to finish loading before callers read it.
        settle(1500);
        return booking;
    }

    private Activity openBooking() {
        Activity detail = openDetailAndMake();
        tap(dialog().findViewById(R.id.btn_cancel));
        return opened(detail);
    }

    private static String cmnFloat() {
        // Reads cmn_float from the first shop product whose base_id is B2001.
        return Store.str(BackendStub.store().where("shop_products", r -> "B2001".equals(Store.str(r, "base_id"))).get(0), "cmn_float");
    }

    @Test
    public void theFloatIsSetInItsRangeBeforeBooking() {
        Activity detail = openDetailAndMake();
        // btn_sure on the hint leads to the dialog with the edit_num input.
        tap(dialog().findViewById(R.id.btn_sure));
        ((EditText) dialog().findViewById(R.id.edit_num)).setText("0.8");
        tap(dialog().findViewById(R.id.btn_sure));
        settle(1000);
        // A float of 0.8 is refused with a toast naming the allowed range, and nothing is stored,
        // so cmn_float stays empty.
        assertTrue(String.valueOf(toast()), String.valueOf(toast()).contains("浮动比例须在"));
        assertEquals("", cmnFloat());

        // Waits out the spacing between clicks before tv_make is clicked again.
        settle(1100);
        click(detail, R.id.tv_make);
        tap(dialog().findViewById(R.id.btn_sure));
        ((EditText) dialog().findViewById(R.id.edit_num)).setText("0.3");
        tap(dialog().findViewById(R.id.btn_sure));
        settle(1000);
        // A float of 0.3 is accepted and stored, and the booking screen opens afterwards.
        assertEquals("0.3", cmnFloat());
        opened(detail);
    }

    @Test
    public void aFloatStartedWithAPointShowsZeroMeanwhile() {
        openDetailAndMake();
        tap(dialog().findViewById(R.id.btn_sure));
        ((EditText) dialog().findViewById(R.id.edit_num)).setText(".");
        // Typing only "." must already show 奖金比例 0%.
        assertTrue(texts(dialog()), texts(dialog()).contains("奖金比例 0%"));
    }

    private static List<JsonObject> orders() {
        // Lists advisor 1001's orders whose number starts with PO. Comparing the counts before and
        // after shows whether a booking made one.
        return BackendStub.store().where("orders", r -> "1001".equals(Store.str(r, "advisor_id")) && Store.str(r, "order_number").startsWith("PO"));
    }

    @Test
    public void aNewClientIsSubscribedAndTheInvestPageOpens() throws Exception {
        Activity booking = openBooking();
        assertTrue(texts(booking), texts(booking).contains("产品认购") && texts(booking).contains("开始生成合同"));
        int before = orders().size();
        ((EditText) booking.findViewById(R.id.id_fg_trdalready_use_name)).setText("赵客户");
        click(booking, R.id.id_trdorder_buts);
        settle(1500);
        List<JsonObject> after = orders();
        assertEquals(before + 1, after.size());
        // The newest order is taken as the last match.
        JsonObject order = after.get(after.size() - 1);
        assertEquals("赵客户", Store.str(order, "user_name_cn"));
        assertEquals("2001", Store.str(order, "product_id"));
        Intent web = nextStarted(booking, 3000);
        assertNotNull("the invest page did not open; toast " + toast(), web);
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("投资"));
        // the contract's page (继续申请合同) is on the order just made
        String page = webPage(web.getStringExtra("intent_data"));
        // The page must show the product name and the new order's number.
        assertTrue(page, page.contains("<h1>投资</h1><h2>稳盈固收1号</h2>") && page.contains(Store.str(order, "order_number")));
    }

    @Test
    public void theFormsAskForAClient() {
        Activity booking = openBooking();
        int before = orders().size();
        click(booking, R.id.id_trdorder_buts);
        // Without a client name, the new-client page refuses with a toast.
        assertEquals("请输入客户名称", toast());
        clickText(booking.getWindow().getDecorView(), "已有客户认购");
        settle(500);
        // 已有客户认购 is pager item 0, and there the same button asks for an existing client instead.
        assertEquals(0, ((ViewPager) booking.findViewById(R.id.view_pager)).getCurrentItem());
        click(booking, R.id.id_trdorder_buts);
        assertEquals("请选择客户", toast());
        settle(500);
        // Neither refusal may create an order.
        assertEquals(before, orders().size());
    }
}
