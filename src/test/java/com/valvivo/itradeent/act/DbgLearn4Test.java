package com.valvivo.itradeent.act;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import prinotor.com.admini.ittade.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DbgLearn4Test extends testsupport.AppTest {
    @Test
    public void dbg() {
        ActivityItemActivity list = ActivityJobsTest.openTag("财富沙龙");
        click(list, R.id.fl_state2);
        com.valvivo.itradeent.course.CourseJobsTest.pick(2);
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        find(list.getWindow().getDecorView(), found);
        for (android.view.View v : found) {
            SmartRefreshLayout s = (SmartRefreshLayout) v;
            System.out.println("DBG state=" + s.getState() + " h=" + s.getHeight() + " shown=" + s.isShown() + " attached=" + s.isAttachedToWindow());
        }
        settle(2000);
        for (android.view.View v : found) System.out.println("DBG2 state=" + ((SmartRefreshLayout) v).getState());
    }
    static void find(android.view.View v, java.util.List<android.view.View> out) {
        if (v instanceof SmartRefreshLayout) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
