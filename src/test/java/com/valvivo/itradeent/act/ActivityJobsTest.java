/*
 * Exercises the training activities end to end: the activity home reached from the 培训 tile, tag
 * lists with their sort, city and time drop-downs, keyword search, and the registration form with
 * its picture and SMS codes. Tests sign in, move from screen to screen by following started
 * activities, and wait on displayed text because lists fill in the background. Ordering is checked
 * by comparing indexOf positions in the screen's collected text. openActivityHome, openTag,
 * openForm, edits and fill are static so other classes such as CalendarJobsTest can reuse them;
 * activity 601 is the salon every registration test opens.
 */
package com.valvivo.itradeent.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.course.CourseJobsTest;
import com.valvivo.itradeent.live.LiveDetailsActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Activity home, activities by tag, search, registration with the SMS check. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest extends AppTest {

    /** The home tile "培训" (category 30) opens the activity home in FragmentContentActivity. */
    public static FragmentContentActivity openActivityHome(TabMainActivity tabs) {
        // The tiles arrive after sign-in, so the tile text is awaited before tapping; this is the
        // one asserted wait in the helper.
        assertTrue(waitUntil(() -> texts(tabs).contains("培训"), 8000));
        tapRow(tabs, "培训");
        FragmentContentActivity home = nextScreen(tabs);
        // The result of this wait is ignored; callers' own assertions fail if the home never
        // fills.
        waitUntil(() -> texts(home).contains("财富沙龙"), 8000);
        return home;
    }

    @Test
    public void activityHomeShowsTagsActivitiesAndHotCourses() {
        FragmentContentActivity home = openActivityHome(signIn());
        // The collected screen text is also passed as each assertion's message, so a failure
        // prints what was on screen.
        String shown = texts(home);
        assertTrue(shown, shown.contains("活动日历"));
        assertTrue(shown, shown.contains("精选活动"));
        assertTrue(shown, shown.contains("养老规划"));
        assertTrue(shown, shown.contains("2030年财富管理沙龙（上海）"));
        // hot courses: most played first
        assertTrue(shown, shown.indexOf("保险配置的五个误区") < shown.indexOf("基金定投入门"));
    }

    /** The 活动日历 strip shows each name whole, and the 认证理财师 badge on an activity for verified advisors; a tap opens it. */
    @Test
    public void calendarStripShowsNamesAndTheVerifiedBadge() {
        // Seeds an activity flagged is_need_legalized and starting in 2000, before the home opens,
        // so the first load already includes it.
        server.store().insert("learn_activities", com.google.gson.JsonParser.parseString("{'name':'理财师专场闭门会（杭州）','city':'杭州',"
                + "'star_time':'2000-01-01 10:00:00','create_date_str':'2000-01-01','is_need_legalized':true}").getAsJsonObject());
        FragmentContentActivity home = openActivityHome(signIn());
        // The activity home is a fragment hosted in ll_content, so its list is reached through the
        // fragment manager.
        ActivityHomeFragment fragment = (ActivityHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.ll_content);
        TextView title = (TextView) withText(fragment.mRecyview, "理财师专场闭门会（杭州）");
        // The long title must fit in at most two lines, with no characters ellipsized on its last
        // line.
        assertTrue(title.getLayout().getLineCount() <= 2 && title.getLayout().getEllipsisCount(title.getLineCount() - 1) == 0);
        // The title's parent is taken as the row, so the badge is looked up within that activity
        // only.
        View row = (View) title.getParent();
        assertTrue(row.findViewById(R.id.act_tv_identification).isShown());
        assertEquals("认证理财师", ((TextView) row.findViewById(R.id.act_tv_identification)).getText().toString());
        // The 2030 salon is not flagged, so the same badge view in its row stays hidden.
        assertFalse(((View) withText(fragment.mRecyview, "2030年财富管理沙龙（上海）").getParent()).findViewById(R.id.act_tv_identification).isShown());
        clickText(fragment.mRecyview, "2030年财富管理沙龙（上海）");
        // The detail is started by the host activity, so it is followed from home and not from the
        // fragment.
        LiveDetailsActivity detail = follow(home, 5000);
        assertTrue(texts(detail), waitUntil(() -> texts(detail).contains("2030年财富管理沙龙（上海）"), 8000));
    }

    static ActivityItemActivity openTag(String tag) {
        FragmentContentActivity home = openActivityHome(signIn());
        // The tag is tapped by its visible text anywhere in the window.
        clickText(home.getWindow().getDecorView(), tag);
        ActivityItemActivity list = follow(home, 5000);
        // As in openActivityHome, the wait's result is not asserted here.
        waitUntil(() -> texts(list).contains("2030年财富管理沙龙（上海）"), 8000);
        return list;
    }

    /** A tag's tab lists that tag's activities by start time; a row opens the detail. */
    @Test
    public void tagListOpensActivityDetail() {
        ActivityItemActivity list = openTag("财富沙龙");
        String shown = texts(list);
        // Ascending start time puts the 2024 review first, then the 2030 salon, then the Beijing
        // roadshow.
        assertTrue(shown, shown.indexOf("2024年度策略会（回顾）") < shown.indexOf("2030年财富管理沙龙（上海）"));
        assertTrue(shown, shown.indexOf("2030年财富管理沙龙（上海）") < shown.indexOf("高净值客户服务路演（北京）"));
        clickText(list.getWindow().getDecorView(), "高净值客户服务路演（北京）");
        LiveDetailsActivity detail = follow(list, 5000);
        // The venue text arrives after the title, so it is awaited before checking the title.
        waitUntil(() -> texts(detail).contains("北京市中心会议厅"), 8000);
        assertTrue(texts(detail), texts(detail).contains("高净值客户服务路演（北京）"));
    }

    /** The sort, city and time drop-downs reload the tag's list (pull-to-refresh through autoRefresh). */
    @Test
    public void sortCityAndTimeFiltersReloadTheList() {
        ActivityItemActivity list = openTag("财富沙龙");
        click(list, R.id.fl_state1);
        CourseJobsTest.pick(1); // 最新发布
        // Newest-first reverses the default order: the roadshow now comes before the salon.
        waitUntil(() -> texts(list).indexOf("高净值客户服务路演（北京）") < texts(list).indexOf("2030年财富管理沙龙（上海）"), 5000);
        String shown = texts(list);
        assertTrue(shown, shown.indexOf("高净值客户服务路演（北京）") < shown.indexOf("2030年财富管理沙龙（上海）"));
        // The drop-down's header label takes the option picked.
        assertEquals("最新发布", ((TextView) list.findViewById(R.id.tv_state1)).getText().toString());
        click(list, R.id.fl_state2);
        CourseJobsTest.pick(1); // 上海
        // The city filter drops the Beijing roadshow from the list.
        waitUntil(() -> !texts(list).contains("高净值客户服务路演（北京）"), 5000);
        assertTrue(texts(list), texts(list).contains("2030年财富管理沙龙（上海）"));
        assertEquals("上海", ((TextView) list.findViewById(R.id.tv_state2)).getText().toString());
        click(list, R.id.fl_state3);
        CourseJobsTest.pick(2); // 已结束
        waitUntil(() -> !texts(list).contains("2030年财富管理沙龙（上海）"), 5000);
        shown = texts(list);
        assertTrue(shown, shown.contains("2024年度策略会（回顾）"));
        // The time filter 已结束 keeps the ended 2024 review and drops the roadshow.
        assertFalse(shown, shown.contains("高净值客户服务路演（北京）"));
        assertEquals("已结束", ((TextView) list.findViewById(R.id.tv_state3)).getText().toString());
    }

    /** The home's search menu, a hot keyword chip, the activities / lives / courses found. */
    @Test
    public void hotKeywordSearchesActivitiesLivesAndCourses() {
        FragmentContentActivity home = openActivityHome(signIn());
        // Search is opened through the home's options menu item, not a button on the screen.
        org.robolectric.Shadows.shadowOf(home).clickMenuItem(R.id.menu_activity_title);
        ActivitySeekActivity seek = follow(home, 5000);
        waitUntil(() -> texts(seek).contains("养老"), 5000);
        // A hot keyword chip, once loaded, opens results directly.
        clickText(seek.getWindow().getDecorView(), "养老");
        SeekResultActivity found = follow(seek, 5000);
        waitUntil(() -> texts(found).contains("养老规划研讨会（深圳）"), 5000);
        String shown = texts(found);
        // The results title quotes the keyword, and lives such as the pension live class are
        // listed beside activities.
        assertTrue(shown, shown.contains("搜索“养老”结果"));
        assertTrue(shown, shown.contains("养老金融直播课"));
        // An activity whose title lacks the keyword is not among the results.
        assertFalse(shown, shown.contains("高净值客户服务路演（北京）"));
        tapRow(found, "养老规划研讨会（深圳）");
        LiveDetailsActivity detail = follow(found, 5000);
        assertTrue(waitUntil(() -> texts(detail).contains("养老规划研讨会（深圳）"), 8000));
    }

    /** A keyword typed letter by letter opens the results once, when it is searched. */
    @Test
    public void typedKeywordOpensResultsOnSearch() {
        FragmentContentActivity home = openActivityHome(signIn());
        org.robolectric.Shadows.shadowOf(home).clickMenuItem(R.id.menu_activity_title);
        ActivitySeekActivity seek = follow(home, 5000);
        EditText box = seek.searchView.getEditText();
        box.setText("养");
        box.append("老");
        // The 300 ms settle lets any text-change listener run before checking that typing alone
        // started nothing.
        settle(300);
        assertNull(org.robolectric.Shadows.shadowOf(seek).peekNextStartedActivity());
        // Only the IME search action sends the keyword and opens the results.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SeekResultActivity found = follow(seek, 5000);
        assertTrue(waitUntil(() -> texts(found).contains("养老规划研讨会（深圳）"), 5000));
        assertTrue(texts(found), texts(found).contains("搜索“养老”结果"));
    }

    /** The hot keyword 基金 finds courses; a course row shows its date, city and tag. */
    @Test
    public void hotKeywordFindsCoursesWithTheirCityAndTag() {
        FragmentContentActivity home = openActivityHome(signIn());
        org.robolectric.Shadows.shadowOf(home).clickMenuItem(R.id.menu_activity_title);
        ActivitySeekActivity seek = follow(home, 5000);
        waitUntil(() -> texts(seek).contains("基金"), 5000);
        clickText(seek.getWindow().getDecorView(), "基金");
        SeekResultActivity found = follow(seek, 5000);
        assertTrue(waitUntil(() -> texts(found).contains("基金定投入门"), 5000));
        View row = rowWithText(found, "基金定投入门");
        // The time line joins date and city with one space: "2025-05-20 上海".
        assertEquals("2025-05-20 上海", ((TextView) row.findViewById(R.id.tv_item_time)).getText().toString());
        // The tag chips sit in ll_item_tags; the first child carries the course's tag.
        assertEquals("基金", ((TextView) ((ViewGroup) row.findViewById(R.id.ll_item_tags)).getChildAt(0)).getText().toString());
    }

    /** The seeded salon 601 (button "立即报名") opened as the lists open it, then its form. */
    static JoinActActivity openForm(TabMainActivity tabs) {
        // The detail is opened by activity id "601", the same way the lists open it.
        ActivityNavigator.openLiveDetails(tabs, "601");
        LiveDetailsActivity detail = follow(tabs, 5000);
        waitUntil(() -> texts(detail).contains("立即报名"), 8000);
        // On this detail act_details_state is the button showing "立即报名"; it opens the form.
        click(detail, R.id.act_details_state);
        JoinActActivity form = follow(detail, 5000);
        // The form is ready once five edit_content fields exist; the helpers index them 0 name, 1
        // company, 2 phone, 3 picture code, 4 SMS code.
        waitUntil(() -> edits(form).size() == 5, 8000);
        return form;
    }

    static List<EditText> edits(JoinActActivity form) {
        List<EditText> out = new ArrayList<>();
        collect(form.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<EditText> out) {
        // Only EditTexts with id edit_content are kept; other inputs on the form are skipped.
        if (v instanceof EditText && v.getId() == R.id.edit_content) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so list positions follow the layout order the indices
            // above rely on.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Fills name, company, the picture code and the SMS code (the stand-in's rule: last six digits). */
    static void fill(JoinActActivity form, String smsCode) {
        List<EditText> e = edits(form);
        e.get(0).setText("张晓明");
        e.get(1).setText("财富管理公司");
        // The phone field is filled with the signed-in advisor's number, so it is checked rather
        // than typed.
        assertEquals("13800000001", e.get(2).getText().toString());
        // "1234" stands in the picture-code field until sendCode overwrites it with the drawn
        // code.
        e.get(3).setText("1234");
        e.get(4).setText(smsCode);
        ((CheckBox) form.findViewById(R.id.cb_rule)).setChecked(true);
    }

    /** Types the code drawn on the picture shown and taps "获取验证码": the SMS goes out. */
    void sendCode(JoinActActivity form) {
        List<JsonObject> pictures = server.store().table("captchas");
        // The newest captchas row is taken as the picture currently shown.
        edits(form).get(3).setText(pictures.get(pictures.size() - 1).get("code").getAsString());
        clickText(form.getWindow().getDecorView(), "获取验证码");
        // The resend countdown label only appears once the SMS request was accepted.
        assertTrue(waitUntil(() -> texts(form).contains("重新发送("), 5000));
    }

    @Test
    public void registrationWithTheSmsCodeSucceeds() {
        JoinActActivity form = openForm(signIn());
        // fill runs before sendCode because sendCode then overwrites field 3 with the real picture
        // code.
        fill(form, "000001");
        sendCode(form);
        click(form, R.id.btn_bottom);
        JoinActSuccessActivity done = follow(form, 5000);
        assertTrue(texts(done), texts(done).contains("报名成功"));
        JsonObject row = server.store().where("learn_applies",
                r -> "601".equals(r.get("activity_id").getAsString()) && r.has("company")).get(0);
        // The phone is stored with the "+86 " prefix.
        assertEquals("+86 13800000001", row.get("phone").getAsString());
        assertEquals("财富管理公司", row.get("company").getAsString());
    }

    /** "获取验证码" sends the SMS only with the code drawn on the picture shown. */
    @Test
    public void smsIsSentOnlyWithThePictureCode() {
        JoinActActivity form = openForm(signIn());
        List<JsonObject> pictures = server.store().table("captchas");
        String drawn = pictures.get(pictures.size() - 1).get("code").getAsString();
        // Chooses a code certain to differ from the drawn one: "0000", or "1111" when the drawn
        // code is itself "0000".
        edits(form).get(3).setText("0000".equals(drawn) ? "1111" : "0000");
        clickText(form.getWindow().getDecorView(), "获取验证码");
        assertTrue(waitUntil(() -> "图片验证码错误".equals(toast()), 5000));
        // A wrong picture code sends no SMS at all.
        assertTrue(server.store().table("sms_sent").isEmpty());
        sendCode(form);
        // After the correct code exactly one SMS was recorded.
        assertEquals(1, server.store().table("sms_sent").size());
    }

    @Test
    public void registrationChecksTermsAndSmsCode() {
        JoinActActivity form = openForm(signIn());
        // the phone's code, but 获取验证码 was never tapped: no SMS carried it
        fill(form, "000001");
        ((CheckBox) form.findViewById(R.id.cb_rule)).setChecked(false);
        click(form, R.id.btn_bottom);
        // With the terms unchecked the toast appears at once, before any request.
        assertEquals("请同意服务条款！", toast());
        ((CheckBox) form.findViewById(R.id.cb_rule)).setChecked(true);
        click(form, R.id.btn_bottom);
        waitUntil(() -> "验证码无效".equals(toast()), 5000);
        assertEquals("验证码无效", toast());
        // The code is rejected on submit and the form stays open for another try.
        assertFalse(form.isFinishing());
        edits(form).get(1).setText("");
        click(form, R.id.btn_bottom);
        // An emptied company is caught before submitting, so its toast needs no wait.
        assertEquals("请输入公司", toast());
    }
}
