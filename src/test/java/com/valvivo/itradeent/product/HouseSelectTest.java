/*
 * Tests reserving a unit of the estate product 2005. selectHouse signs in with signInLegalized and
 * opens the estate detail. It hands the stored estate_houses rows to the caller to change, then
 * taps the booking button and expects TrdSelectHouse. The rows are changed after the detail has
 * loaded but before the unit choice opens, so each test sets the stock that the choice screen
 * meets. The tests cover picking on the grid, carrying a pick to the list view, typing a unit in
 * when none are listed, and a floor with no free unit.
 */
package com.valvivo.itradeent.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinotor.itrade.api.bean.jsonbean.Houses;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** Choose a unit of a real-estate product (from its detail's booking button) and reserve it for a client. */
@RunWith(RobolectricTestRunner.class)
public class HouseSelectTest extends AppTest {

    /** Opens the unit choice from the estate detail's booking button; units changes the stored units first. */
    private Activity selectHouse(java.util.function.Consumer<java.util.List<JsonObject>> units) {
        TabMainActivity tabs = signInLegalized();
        Navigator.openProductDetail(tabs, "B2005", 1, "2005", "2");
        Activity house = follow(tabs, 5000);
        settle(2000);
        // Lets each test edit the stored units before the booking button is tapped.
        units.accept(BackendStub.store().table("estate_houses"));
        click(house, R.id.tv_make);
        Activity select = follow(house, 3000);
        settle(1500);
        assertEquals(TrdSelectHouse.class, select.getClass());
        return select;
    }

    @Test
    public void anOnSaleUnitOfTheFirstFloorIsPickedAndBookedForAClient() {
        Activity select = selectHouse(units -> { });
        String shown = texts(select);
        assertTrue(shown, shown.contains("悉尼海港公寓") && shown.contains("1-101") && shown.contains("1-103"));
        // Only the first floor's units are shown.
        assertFalse("a unit of another floor is listed", shown.contains("1-201"));
        // The first unit on sale, 1-102, is picked in advance.
        assertTrue("the first unit on sale is not picked: " + shown, shown.contains("房产编号:1-102"));

        clickText(select.getWindow().getDecorView(), "1-101");
        // 1-101 is sold, so tapping it only shows a toast.
        assertEquals("房产已售出", toast());

        click(select, R.id.trdselecthouse_but);
        Activity confirm = follow(select, 3000);
        settle(1000);
        assertEquals(TrdSelectHouses.class, confirm.getClass());
        String picked = texts(confirm);
        assertTrue(picked, picked.contains("房间号:1-102") && picked.contains("订金:￥50000"));
        click(confirm, R.id.tv_confirm);
        Activity booking = follow(confirm, 3000);
        assertEquals(PrdClientAppointmentActivity.class, booking.getClass());
        // The booking receives the chosen unit's id, H102, under house_ids.
        assertEquals("H102", booking.getIntent().getStringExtra("house_ids"));
    }

    @Test
    public void aUnitPickedOnTheGridIsBookedFromTheListView() {
        // Setting H103's status to "1" lets it be picked.
        Activity select = selectHouse(units -> BackendStub.store().find("estate_houses", "id", "H103").addProperty("status", "1"));
        clickText(select.getWindow().getDecorView(), "1-103");
        // Switches to the list view. The pick made on the grid must carry over.
        click(select, R.id.trd_tab_ico); // the list view
        click(select, R.id.trdselecthouse_but);
        Activity confirm = follow(select, 3000);
        assertEquals("H103", confirm.getIntent().getStringExtra("house_ids"));
        // The whole unit is also passed, under the extra named "date".
        assertEquals("H103", ((Houses) confirm.getIntent().getSerializableExtra("date")).getId());
    }

    @Test
    public void withoutListedUnitsTheUnitIsTypedInAndReserved() {
        // With every unit removed, the screen asks for the unit to be typed in.
        Activity select = selectHouse(java.util.List::clear);
        click(select, R.id.trdselecthouse_but);
        // The fields are checked in order: the building first, then the room number.
        assertEquals("请输入楼栋", toast());
        ((EditText) select.findViewById(R.id.ed_input1)).setText("3");
        ((EditText) select.findViewById(R.id.ed_input2)).setText("12");
        // Spaces the clicks more than a second apart.
        settle(1100);
        click(select, R.id.trdselecthouse_but);
        assertEquals("请输入房间号", toast());
        ((EditText) select.findViewById(R.id.ed_input3)).setText("1203");
        settle(1100);
        click(select, R.id.trdselecthouse_but);
        Activity confirm = follow(select, 3000);
        settle(1000);
        String typed = texts(confirm);
        // The room number shown joins the three typed fields, as 3-12-1203.
        assertTrue(typed, typed.contains("楼栋:3") && typed.contains("房间号:3-12-1203") && typed.contains("订金:￥50000"));
        // A row numbered 1203 must now exist with status "3", and its id must go to the booking
        // screen.
        JsonObject unit = BackendStub.store().find("estate_houses", "number", "1203");
        assertEquals("3", Store.str(unit, "status"));
        assertEquals(Store.str(unit, "id"), confirm.getIntent().getStringExtra("house_ids"));
    }

    @Test
    public void aFloorWithEveryUnitSoldOrReservedCannotBeBooked() {
        Activity select = selectHouse(units -> units.forEach(u -> {
            // Every unit with status "1" is set to "2", leaving none on sale.
            if ("1".equals(Store.str(u, "status"))) u.addProperty("status", "2");
        }));
        click(select, R.id.trdselecthouse_but);
        assertEquals("当前房源已售罄，请重新选择", toast());
    }
}
