/*
 * Robolectric tests for the course screens on a fixed 360 × 740 dp screen: the list and its charge
 * filter, course details with play, lesson favourite, tag drawing, sharing, payment for non-VIPs,
 * an unknown course and keyword search. openCourses and openDetail chain from the activity home to
 * the list and then to a course, so most tests start from a loaded detail screen. pick taps an
 * option in the most recent popup, by position. Server effects are checked through the stub
 * store's tables and request log.
 */
package com.valvivo.itradeent.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivo.itradeent.paymoney.PaySelectActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;
import com.valvivo.itradeent.study.CourseSeekActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Cloud-school courses: browse and filter, detail with play, lesson favourite and buy, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CourseJobsTest extends AppTest {

    /** The home tile "培训" opens the activity home; its "课程" button opens the course list. */
    static CourseActivity openCourses(TabMainActivity tabs) {
        // Reuses the activity-home helper from another test, then opens the course list from
        // there.
        FragmentContentActivity home = com.valvivo.itradeent.act.ActivityJobsTest.openActivityHome(tabs);
        click(home, R.id.act_relative_course);
        CourseActivity list = follow(home, 5000);
        // The wait's result is ignored here; callers assert on the texts themselves.
        waitUntil(() -> texts(list).contains("基金定投入门"), 8000);
        return list;
    }

    /**
     * Taps row `index` of the drop-down shown last (its list laid out at the popup's size first).
     * NB BasicNameValue rows show the bean's toString (it has none), so options are tapped by
     * position; the header then shows the option's name.
     */
    public static void pick(int index) {
        // Robolectric records the latest popup shown anywhere in the app, so this must run right
        // after the drop-down opens.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no drop-down shown", popup);
        View content = popup.getContentView();
        // The popup is never laid out in a real window. Measuring at 360 px wide and up to 2000 px
        // tall makes its list bind rows, otherwise findViewHolderForAdapterPosition would return
        // null.
        content.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.mRecyclerView);
        tap(list.findViewHolderForAdapterPosition(index).itemView);
        settle(1000);
    }

    @Test
    public void courseListFiltersByChargeType() {
        CourseActivity list = openCourses(signIn());
        String shown = texts(list);
        assertTrue(shown, shown.contains("保险配置的五个误区"));
        assertTrue(shown, shown.contains("家庭资产配置实务"));
        // fl_state3 opens the charge-type drop-down. Option 1 is the free one, as the header check
        // below shows.
        click(list, R.id.fl_state3);
        pick(1);
        // Waits for the paid courses to drop out, then asserts the free one remains.
        waitUntil(() -> !texts(list).contains("保险配置的五个误区"), 5000);
        shown = texts(list);
        assertTrue(shown, shown.contains("基金定投入门"));
        assertFalse(shown, shown.contains("保险配置的五个误区"));
        assertFalse(shown, shown.contains("家庭资产配置实务"));
        assertEquals("免费", ((android.widget.TextView) list.findViewById(R.id.tv_state3)).getText().toString());
    }

    static CourseDetailsActivity openDetail(CourseActivity list, String title) {
        clickText(list.getWindow().getDecorView(), title);
        CourseDetailsActivity detail = follow(list, 5000);
        // 播放量 appears once the course detail has loaded.
        waitUntil(() -> texts(detail).contains("播放量"), 8000);
        settle(500);
        return detail;
    }

    @Test
    public void freeCoursePlaysAndFavoursItsLesson() {
        CourseDetailsActivity detail = openDetail(openCourses(signIn()), "基金定投入门");
        assertTrue(texts(detail), texts(detail).contains("播放课程"));
        click(detail, R.id.rl_money);
        // The dialog is optional, since whether it appears depends on the network type the app
        // sees.
        if (dialog() != null && dialog().isShowing()) {
            // on a mobile network the app asks first
            assertTrue(texts(dialog()), texts(dialog()).contains("您正在使用非WIFI网络"));
            clickText(dialog().getWindow().getDecorView(), "继续播放");
        }
        settle(800);
        // The favourite icon shows only after a lesson is played.
        assertEquals(View.VISIBLE, detail.iv_fav.getVisibility());
        tap(detail.iv_fav);
        waitUntil(() -> detail.iv_fav.isSelected(), 5000);
        assertTrue(detail.iv_fav.isSelected());
        // One favour row and one play record: a single tap and a single play each store exactly
        // once.
        assertEquals(1, server.store().table("learn_lesson_favors").size());
        assertEquals(1, server.store().table("learn_lesson_records").size());
    }

    /** A web course's 播放课程 opens its lesson's page, which holds the lesson's words. */
    @Test
    public void webLessonOpensItsPage() throws Exception {
        CourseDetailsActivity detail = openDetail(openCourses(signIn()), "新人展业第一课");
        click(detail, R.id.rl_money);
        if (dialog() != null && dialog().isShowing()) clickText(dialog().getWindow().getDecorView(), "继续播放");
        // The started page receives its URL in intent_data, and webPage fetches that URL's HTML.
        String url = shadowOf(detail).getNextStartedActivity().getStringExtra("intent_data");
        String page = webPage(url);
        assertTrue(page, page.contains("<h1>展业工具介绍</h1><p>名片、网店与海报"));
    }

    /** A free course's 播放课程 shows its white words on the blue of shape_gradient_blue (it drew light green). */
    @Test
    public void freeCoursePlayButtonIsBlue() {
        CourseDetailsActivity detail = openDetail(openCourses(signIn()), "基金定投入门");
        requireUsable(detail.rl_money);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(detail.rl_money.getWidth(),
                detail.rl_money.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        detail.rl_money.draw(new android.graphics.Canvas(drawn));
        // Samples 3 px from the left edge at mid-height, inside the button's background.
        // toHexString gives all eight ARGB digits for an opaque colour.
        assertEquals("ff306ff4", Integer.toHexString(drawn.getPixel(3, drawn.getHeight() / 2)));
    }

    /** A lesson's 注册理财师 tag reads: its words in the tag's colour over a light tint of it (not one solid bar). */
    @Test
    public void lessonAdvisorTagShowsItsWords() {
        CourseDetailsActivity detail = openDetail(openCourses(signIn()), "基金定投入门");
        android.widget.TextView tag = (android.widget.TextView) withText(detail.getWindow().getDecorView(), "注册理财师");
        assertNotNull(texts(detail), tag);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(tag.getWidth(), tag.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        tag.draw(new android.graphics.Canvas(drawn));
        // Pixels exactly equal to the tag colour count as words. Semi-transparent pixels, with
        // alpha from 1 to 127, count as tint.
        int red = detail.getResources().getColor(R.color.color_ff675b);
        int words = 0, tint = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int p = drawn.getPixel(x, y);
                if (p == red) words++;
                else if (android.graphics.Color.alpha(p) > 0 && android.graphics.Color.alpha(p) < 0x80) tint++;
            }
        }
        // A solid bar would yield many exact-colour pixels and little tint, so the test requires
        // tint to outnumber word pixels, and the words to be present at all.
        assertTrue("words " + words + " tint " + tint, words > 0 && tint > words);
    }

    /** 分享 → 小程序: the course's page that WeChat opens (videoPlayer/501) shows the course. */
    @Test
    public void sharingACourseSendsItsPageToWechat() throws Exception {
        app.wechat.MiniProgramTest.installWeChat(true);
        CourseDetailsActivity detail = openDetail(openCourses(signIn()), "基金定投入门");
        click(detail, R.id.act_details_sign);
        tap(dialog().findViewById(R.id.tv_share_wx));
        // A one-element array lets the lambda hand the started intent back out.
        Intent[] sent = new Intent[1];
        assertTrue("nothing reached WeChat", waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
        // The shared page URL travels in this extra; its HTML must name the course and carry its
        // summary.
        String page = webPage(sent[0].getStringExtra("_wxminiprogram_webpageurl"));
        assertTrue(page, page.contains("<h1>基金定投入门</h1>") && page.contains("<p>基金定投入门：课程简介。</p>"));
    }

    @Test
    public void vipCourseSendsNonVipToPayment() {
        // A non-VIP account opening a VIP course, whose play button must lead to payment.
        CourseDetailsActivity detail = openDetail(openCourses(signInAs("13800000002", "itrade456")), "保险配置的五个误区");
        click(detail, R.id.rl_money);
        Intent next = nextStarted(detail, 3000);
        assertNotNull("no payment screen", next);
        assertEquals(PaySelectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownCourseShowsTheServerMessage() {
        // An id the stub server does not know, so the detail request fails and its message is
        // toasted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("id", "999");
        CourseDetailsActivity detail = launch(intent);
        waitUntil(() -> ShadowToast.showedToast("课程不存在"), 5000);
        assertTrue(ShadowToast.showedToast("课程不存在"));
        assertFalse(texts(detail).contains("播放课程"));
    }

    /** The course list's menu "搜索" opens the course search; a keyword lists matching courses. */
    @Test
    public void courseSearchFindsByKeyword() {
        CourseActivity list = openCourses(signIn());
        // The menu's first item is the search entry.
        shadowOf(list).clickMenuItem(R.id.menu_item_first);
        CourseSeekActivity seek = follow(list, 5000);
        EditText box = seek.searchView.getEditText();
        box.setText("基金");
        // Firing the search editor action runs the search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(seek).contains("基金定投入门"), 5000);
        String shown = texts(seek);
        assertTrue(shown, shown.contains("什么是私募基金"));
        assertFalse(shown, shown.contains("保险配置的五个误区"));
        // A keyword with no matches must clear the earlier results rather than leave them shown.
        box.setText("不存在的课程");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !texts(seek).contains("基金定投入门"), 5000);
        assertFalse(texts(seek).contains("基金定投入门"));
    }
}
