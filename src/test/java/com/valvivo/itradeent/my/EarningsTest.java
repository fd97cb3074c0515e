/*
 * Checks the earnings screen's two pages, this month and accumulated, against the amounts the
 * server serves for the signed-in advisor. The screen is opened through
 * MyFragment.openEarningsFor, and each page's fragment is taken from the pager adapter so its
 * views can be read directly.
 */
package com.valvivo.itradeent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinotor.itrade.ui.activity.my.MyFragment;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** My earnings of this month and accumulated, opened from the Me tab's "查看详情". */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends AppTest {

    @Test
    public void thisMonthAndAccumulatedEarnings() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        MyFragment me = (MyFragment) tabs.getSupportFragmentManager().findFragmentByTag("MyFragment");
        MyFragment.openEarningsFor(me, 0);
        MyEarningsActivity earnings = follow(tabs, 3000);
        // Asking the adapter for position 0 gives the month page's fragment and its views.
        MyMonthFragment month = (MyMonthFragment) earnings.mmViewPager.getAdapter().instantiateItem(earnings.mmViewPager, 0);
        assertTrue(waitUntil(() -> "$2000".equals(month.my_id_accumulated.getText().toString()), 5000));
        Calendar now = Calendar.getInstance();
        // The heading is built from the device clock, e.g. 2024年6月收益 in June 2024; Calendar.MONTH
        // counts from zero, hence the +1.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月收益", month.mymonth_earnings.getText().toString());
        // this month's rows: the paid fixed-income one and the unpaid insurance one
        assertTrue(waitUntil(() -> month.recyView.getAdapter().getItemCount() == 2, 5000));

        // Switching to page 1 lets the accumulated page load its data before it is read.
        earnings.mmViewPager.setCurrentItem(1);
        settle(300);
        MyAccumulated all = (MyAccumulated) earnings.mmViewPager.getAdapter().instantiateItem(earnings.mmViewPager, 1);
        assertTrue(waitUntil(() -> "$2500".equals(all.mytv_id.getText().toString()), 5000));
        // The two sub-amounts show in brackets with two decimals, ($1700.00) and ($800.00).
        assertEquals("($1700.00)", all.my_tv_vicetitle.getText().toString());
        assertEquals("($800.00)", all.my_tv_stayvicetitle.getText().toString());
    }
}
