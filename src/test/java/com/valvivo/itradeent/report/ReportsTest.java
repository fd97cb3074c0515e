/*
 * Signs in, opens the report screen by its route and checks the visible report page: the April
 * order report is listed, the quarterly operation report is not, and tapping the first row starts
 * another activity and flips notice 7201 to read in the server store.
 */
package com.valvivo.itradeent.report;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** Investment reports: order reports and product reports; opening one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppTest {

    /**
     * Scans the activity's fragments for the first visible ReportFragment, so a hidden page is
     * never picked; no match fails the test with an AssertionError instead of returning null.
     */
    static ReportFragment page(ReportActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFragment && f.isVisible()) return (ReportFragment) f;
        }
        throw new AssertionError("no report page");
    }

    @Test
    public void orderReportOpensItsPdfAndBecomesRead() {
        TabMainActivity tabs = signIn();
        ARouter.getInstance().build("/app/ReportActivity").navigation();
        ReportActivity reports = follow(tabs, 3000);
        settle(500);
        ReportFragment orders = page(reports);
        assertTrue(waitUntil(() -> rows(orders.recyclerView).contains("稳健增长一号--2024年4月投资报告"), 5000));
        assertTrue(!rows(orders.recyclerView).contains("一季度运作报告"));
        tap(orders.recyclerView.getChildAt(0));
        Intent pdf = nextStarted(reports, 3000);
        assertNotNull(pdf);
        assertTrue(waitUntil(() -> server.store().find("notices", "id", "7201").get("is_read").getAsBoolean(), 5000));
    }
}
