/*
 * Opens product details by id and taps the booking button, checking the dialog for each sale
 * status. Product 2002 asks first and opens the booking screen on 确定; 2003 shows only a notice,
 * which closes on 确定.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valvivo.itradeent.product.PrdClientAppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Booking from a product's detail when the product is not plainly on sale: the status dialogs. */
@RunWith(RobolectricTestRunner.class)
public class BookingStatusTest extends AppTest {

    /**
     * Prefixes B to make the base id: detail("2002") opens base B2002 with id 2002, and the third
     * argument is always "1".
     */
    private Activity detail(String id) {
        return openProductDetail("B" + id, id, "1");
    }

    @Test
    public void anAppointmentProductAsksFirstThenOpensTheBooking() {
        Activity detail = detail("2002");
        click(detail, R.id.tv_make);
        String shown = texts(dialog());
        // The question must come with a 取消 choice, so the user can back out of booking.
        assertTrue(shown, shown.contains("当前产品处于预约状态，是否进行预约？") && shown.contains("取消"));
        clickText(dialog().getWindow().getDecorView(), "确定");
        // The booking screen is started only after 确定; the test reads the started intent and does
        // not launch it.
        Intent booking = nextStarted(detail, 3000);
        assertEquals(PrdClientAppointmentActivity.class.getName(), booking.getComponent().getClassName());
    }

    @Test
    public void aSoldOutProductOnlyShowsItsNotice() {
        Activity detail = detail("2003");
        click(detail, R.id.tv_make);
        assertTrue(dialog().isShowing());
        clickText(dialog().getWindow().getDecorView(), "确定");
        // After 确定 on the sold-out notice, the test only requires the dialog to close.
        assertTrue(!dialog().isShowing());
    }
}
