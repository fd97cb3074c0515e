package com.valvivo.itradeent.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.valvivo.itradeent.course.CourseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.ActivityNavigator;
import testsupport.AppTest;

/** Cloud-school jobs: course home, a home button's course list, course search. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest extends AppTest {

    /** A plain screen to start from while the tab shell cannot run (see the report). */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The home tile's action (type 100) opens the cloud school as the app does. */
    static StudyCourseHomeActivity openCourseHome(Activity from) {
        BaseActionBean action = new BaseActionBean();
        action.setAction_type(100);
        ActivityNavigator.handleAction(from, action);
        StudyCourseHomeActivity home = follow(from, 5000);
        waitUntil(() -> texts(home).contains("保险配置的五个误区"), 8000);
        return home;
    }

    @Test
    public void courseHomeShowsButtonsTagsAndCourses() {
        StudyCourseHomeActivity home = openCourseHome(host());
        String shown = texts(home);
        assertTrue(shown, shown.contains("免费好课"));
        assertTrue(shown, shown.contains("热门推荐"));
        assertTrue(shown, shown.contains("养老金融直播课"));
        // tab "热门推荐" lists courses 501-503, newest first
        assertTrue(shown, shown.indexOf("家庭资产配置实务") < shown.indexOf("基金定投入门"));
        assertTrue(shown, shown.contains("付费"));
    }

    @Test
    public void homeButtonOpensItsCourseList() {
        StudyCourseHomeActivity home = openCourseHome(host());
        tap(home.headRecycleView.findViewHolderForAdapterPosition(0).itemView);
        StudyCourseListActivity list = follow(home, 5000);
        waitUntil(() -> texts(list).contains("新人展业第一课"), 8000);
        String shown = texts(list);
        assertTrue(shown, shown.contains("免费好课"));
        assertTrue(shown, shown.contains("基金定投入门"));
        assertTrue(shown, !shown.contains("保险配置的五个误区"));
    }
}
