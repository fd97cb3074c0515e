/*
 * Checks the offline activity home on tag 21: the tag's rows, a city filter, opening a detail, and
 * sharing a row. Pages are read with LiveHomeJobsTest's page helpers, and CourseJobsTest.pick
 * chooses from the city drop-down. share() finds a row by its visible text and taps its share
 * icon. The tests then read the sheet and the poster through dialog(), and read the stub server's
 * request log.
 */
package com.valvivo.itradeent.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valvivo.itradeent.study.LiveHomeJobsTest.page;
import static com.valvivo.itradeent.study.LiveHomeJobsTest.pageView;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.valvivo.itradeent.course.CourseJobsTest;
import com.valvivo.itradeent.live.LiveDetailsActivity;
import com.valvivo.itradeent.start.TabMainActivity;
import com.valvivo.itradeent.widget.WxInvestCourseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Offline activity home by tag and sharing an activity from its row. */
@RunWith(RobolectricTestRunner.class)
public class OfflineActivityJobsTest extends AppTest {

    /** The home action of type 116 opens the offline activity home on its first tag. */
    static StudyActivityHomeActivity open() {
        BaseActionBean action = new BaseActionBean();
        action.setAction_type(116);
        // Each call signs in afresh, so every test starts from its own tab shell.
        TabMainActivity tabs = signIn();
        ActivityNavigator.handleAction(tabs, action);
        StudyActivityHomeActivity home = follow(tabs, 5000);
        // Waiting for the Shanghai salon on the tag 21 page means callers start from loaded rows.
        waitUntil(() -> page(home, 21).contains("2030年财富管理沙龙（上海）"), 8000);
        return home;
    }

    /** Taps the share icon of the list row that shows that title. */
    static void share(View page, String title) {
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Only rows currently laid out in the RecyclerView are searched, so a row scrolled out of
        // view ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder shown = new StringBuilder();
            LiveHomeJobsTest.collect(row, shown);
            if (shown.toString().contains(title)) {
                tap(row.findViewById(R.id.iv_share));
                // The pause lets the share sheet show before the caller reads dialog().
                settle(300);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void tagPageFiltersByCityAndOpensTheDetail() {
        StudyActivityHomeActivity home = open();
        String salons = page(home, 21);
        // Before any filter, the tag 21 page lists the 2024 review but not the Shenzhen seminar.
        assertTrue(salons, salons.contains("2024年度策略会（回顾）"));
        assertFalse(salons, salons.contains("养老规划研讨会（深圳）"));
        tap(pageView(home, 21).findViewById(R.id.fl_state2));
        CourseJobsTest.pick(2); // 北京
        // The Shanghai salon disappearing marks the reload for 北京; the Beijing row and the label
        // are checked after it.
        waitUntil(() -> !page(home, 21).contains("2030年财富管理沙龙（上海）"), 5000);
        assertTrue(page(home, 21), page(home, 21).contains("高净值客户服务路演（北京）"));
        assertEquals("北京", ((TextView) pageView(home, 21).findViewById(R.id.tv_state2)).getText().toString());
        clickText(pageView(home, 21), "高净值客户服务路演（北京）");
        LiveDetailsActivity detail = follow(home, 5000);
        waitUntil(() -> texts(detail).contains("北京市中心会议厅"), 8000);
    }

    /** The row's share sheet makes a poster with the activity's mini-program QR code. */
    @Test
    public void shareSheetMakesThePosterWithItsQrCode() {
        StudyActivityHomeActivity home = open();
        share(pageView(home, 21), "2030年财富管理沙龙（上海）");
        Dialog sheet = dialog();
        assertTrue(texts(sheet), texts(sheet).contains("小程序"));
        tap(sheet.findViewById(R.id.tv_share_img));
        assertFalse(sheet.isShowing());
        Dialog poster = dialog();
        assertTrue(poster instanceof WxInvestCourseDialog && poster.isShowing());
        // The poster asks the server for a QR code; the log is polled until /h5/mini/qrcode
        // appears, and it must name activity_details_page/main with id=601.
        waitUntil(() -> server.store().requests().toString().contains("/h5/mini/qrcode"), 5000);
        String asked = server.store().requests().toString();
        assertTrue(asked, asked.contains("activity_details_page/main?id=601"));
    }

    /** An activity without a poster: the sheet says so and stays open. */
    @Test
    public void shareWithoutPosterSaysItIsMissing() {
        StudyActivityHomeActivity home = open();
        // The poster is removed in the store after the page loaded, so the city filter is used to
        // fetch the rows again with the change.
        server.store().find("learn_activities", "id", "602").remove("share_poster");
        tap(pageView(home, 21).findViewById(R.id.fl_state2));
        CourseJobsTest.pick(2); // 北京: reloads the rows
        waitUntil(() -> !page(home, 21).contains("2030年财富管理沙龙（上海）"), 5000);
        share(pageView(home, 21), "高净值客户服务路演（北京）");
        Dialog sheet = dialog();
        tap(sheet.findViewById(R.id.tv_share_img));
        // The toast is read without waiting, and the sheet must stay open.
        assertEquals("缺少海报！", toast());
        assertTrue(sheet.isShowing());
    }
}
