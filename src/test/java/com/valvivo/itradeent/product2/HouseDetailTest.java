package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.Navigator;
import testsupport.AppTest;

/** P10 a real-estate product's detail with its apartment types. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest extends AppTest {

    @Test
    public void theEstateDetailShowsTheProductAndItsApartmentTypes() {
        TabMainActivity tabs = ProductLibraryTest.signInLegalized();
        Navigator.openProductDetail(tabs, "B2005", 1, "2005", "2");
        Activity house = follow(tabs, 5000);
        settle(2000);
        assertEquals(ProHouseInfoActivity.class, house.getClass());
        ProductLibraryTest.firstList(house);
        String shown = texts(house);
        assertTrue(shown, shown.contains("悉尼海港公寓"));
        assertTrue(shown, shown.contains("A户型 两室一厅"));
    }
}
