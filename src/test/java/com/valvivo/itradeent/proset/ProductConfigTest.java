/*
 * Checks the product-configuration screen reached by route "115". It lists product types, marking
 * those in which the institution already sells something; tapping a type opens ProSelectActivity
 * to pick that type's products. Saving writes the picked ids into the stub's institute_products
 * row. The result is then handed back to the config screen with receiveResult, because Robolectric
 * does not deliver it between activities on its own.
 */
package com.valvivo.itradeent.proset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import testsupport.AppTest;

/** Choose which products of a type my institution sells (My tab "产品配置"). */
@RunWith(RobolectricTestRunner.class)
public class ProductConfigTest extends AppTest {

    /**
     * Finds the TextView whose whole text equals the title; the selected state of that view is
     * what marks a type as sold. When no row matches it throws with all screen texts, so the
     * failure shows what was on screen.
     */
    private static TextView typeRow(Activity a, String title) {
        for (TextView t : ProductLibraryTest.find(a.getWindow().getDecorView(), TextView.class)) {
            if (title.equals(t.getText().toString())) return t;
        }
        throw new AssertionError("no row " + title + " in " + texts(a));
    }

    private static JsonArray instituteIds() {
        // Reads only the first institute_products row, which is the one the save is expected to
        // change.
        return BackendStub.store().table("institute_products").get(0).getAsJsonArray("product_ids");
    }

    @Test
    public void allFixedIncomeProductsAreSelectedAndSaved() {
        TabMainActivity tabs = signIn();
        JumpRouter.route(tabs, "", "115");
        Activity config = follow(tabs, 3000);
        // The list is looked up again on every poll until the heading text appears, or 8 s pass.
        assertTrue("请选择您的机构销售的产品", waitUntil(() -> {
            ProductLibraryTest.firstList(config);
            return texts(config).contains("请选择您的机构销售的产品");
        }, 8000));
        assertTrue("the seeded institution sells a fixed-income product", typeRow(config, "固收理财").isSelected());
        assertFalse(typeRow(config, "移民").isSelected());

        clickText(config.getWindow().getDecorView(), "固收理财");
        Intent open = nextStarted(config, 3000);
        Activity select = launch(open);
        settle(1500);
        assertEquals(ProSelectActivity.class, select.getClass());
        ProductLibraryTest.firstList(select);
        String shown = texts(select);
        assertTrue(shown, shown.contains("稳盈固收1号") && shown.contains("海外教育金计划"));
        // The select screen lists only this type's products, so a product of another type must be
        // absent.
        assertFalse(shown, shown.contains("安享终身寿险"));
        assertFalse(select.findViewById(R.id.tv_head_select).isSelected());

        // Select-all in the header, then the bottom button, saves every listed product; afterwards
        // the stub holds 4 ids for the institution.
        click(select, R.id.tv_head_select);
        click(select, R.id.btn_bottom);
        settle(1000);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        assertEquals(4, instituteIds().size());
        // The config screen is given RESULT_OK for the intent it started, and the fixed-income
        // type must still be marked after that.
        Shadows.shadowOf(config).receiveResult(open, Activity.RESULT_OK, null);
        settle(1000);
        assertTrue(typeRow(config, "固收理财").isSelected());
    }
}
