package com.valvivo.itradeent.remember;

import static com.valvivo.itradeent.clues.CluesTabTest.rows;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** My staff (R1) and a staff member's detail (R3). */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends AppTest {

    @Test
    public void staffListShowsTheBossFirstAndOpensAMember() {
        TabMainActivity tabs = signIn();
        ARouter.getInstance().build("/app/RemembersActivity").navigation();
        RemembersActivity staff = follow(tabs, 3000);
        assertTrue(waitUntil(() -> rows(staff.recyclerView).contains("李娜"), 5000));
        String shown = rows(staff.recyclerView);
        assertTrue(shown, shown.contains("老板") && shown.indexOf("张伟") < shown.indexOf("李娜"));
        int row = 0;
        for (int i = 0; i < staff.recyclerView.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            com.valvivo.itradeent.clues.CluesTabTest.collect(staff.recyclerView.getChildAt(i), t);
            if (t.toString().contains("李娜")) row = i;
        }
        staff.recyclerView.getChildAt(row).performClick();
        RememberActivity member = follow(staff, 3000);
        assertTrue(waitUntil(() -> texts(member).contains("联系电话  13800000101"), 5000));
        assertTrue(texts(member).contains("2单"));
    }
}
