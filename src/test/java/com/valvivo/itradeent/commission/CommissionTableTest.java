/*
 * Checks the promotion-fee table screen, reached through the jump router with type 109 after
 * sign-in. It waits for a product row and then matches the label, product name and fee as
 * consecutive lines of the screen text.
 */
package com.valvivo.itradeent.commission;

import static org.junit.Assert.assertTrue;

import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.JumpRouter;
import testsupport.AppTest;

/** The promotion-fee table from the My tab's "推广费" icon (jump type 109). */
@RunWith(RobolectricTestRunner.class)
public class CommissionTableTest extends AppTest {

    private CommissionTabActivity open() {
        TabMainActivity tabs = signIn();
        JumpRouter.route(tabs, null, "109");
        CommissionTabActivity table = follow(tabs, 5000);
        // The product name marks the end of the table load; the test asserts on the texts only
        // after it appears.
        assertTrue(waitUntil(() -> texts(table).contains("睿远固收1号"), 10000));
        return table;
    }

    @Test
    public void tableListsEveryProductsFee() {
        CommissionTabActivity table = open();
        String shown = texts(table);
        assertTrue(shown, shown.contains("推广费表"));
        // The newlines require the label, the product and its fee to appear in this order,
        // adjacent to one another.
        assertTrue(shown, shown.contains("金融产品\n睿远固收1号\n1.2%"));
        assertTrue(shown, shown.contains("全部\n金融\n房产\n香港保单\n美国保单\n移民护照"));
    }
}
