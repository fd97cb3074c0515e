/*
 * Opens the live home from the signed-in tab shell and checks its tab pages by the texts they
 * show. Pages are found through the fragment manager by the ActTag in each fragment's
 * "intent_data" argument. So 1 and -1 are tag ids, not tab positions. page() flattens the visible
 * texts of a page, one per line. The helpers are public static so other test classes reuse them.
 */
package com.valvivo.itradeent.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Live home: the live tabs from the server, all lives and the advisor's own lives. */
@RunWith(RobolectricTestRunner.class)
public class LiveHomeJobsTest extends AppTest {

    /** Texts of the page made for the tag with that id (the pager keeps its neighbours too). */
    public static String page(androidx.fragment.app.FragmentActivity home, int tagId) {
        // An empty string when no page for the tag has a view yet lets a waitUntil on contains
        // keep polling instead of throwing.
        View v = pageView(home, tagId);
        if (v == null) return "";
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    /** The view of the tab page (LiveFragment, StudyActivityItemFragment) made for that tag. */
    public static View pageView(androidx.fragment.app.FragmentActivity home, int tagId) {
        // The pager keeps neighbour pages alive, so several fragments may have views; only the tag
        // id in the arguments picks one, and the first match is returned.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null && f.getArguments().getSerializable("intent_data") instanceof ActTag
                    && ((ActTag) f.getArguments().getSerializable("intent_data")).getId() == tagId) {
                return f.getView();
            }
        }
        return null;
    }

    static void collect(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden sections add no
        // text.
        if (v.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as buttons and edit fields add their text too; each text is
        // followed by a newline.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void liveTabsListAllLivesAndMine() {
        StudyLiveHomeActivity home = open(signIn());
        String all = page(home, 1);
        assertTrue(all, all.contains("基金经理面对面"));
        assertTrue(texts(home), texts(home).contains("我的直播"));
        // Tab position 1 is the advisor's own lives, whose page carries tag id -1.
        tap(((TabLayout) home.findViewById(R.id.tabLayout_tag)).getTabAt(1).view);
        // The wait's result is not checked here; the next assertion fails with the page text as
        // its message.
        waitUntil(() -> page(home, -1).contains("张晓明的客户答疑直播"), 8000);
        String mine = page(home, -1);
        assertTrue(mine, mine.contains("张晓明的客户答疑直播"));
        assertFalse(mine, mine.contains("养老金融直播课"));
    }

    public static StudyLiveHomeActivity open(TabMainActivity tabs) {
        BaseActionBean action = new BaseActionBean();
        // handleAction with type 115 starts the live home, which follow picks up. open then waits
        // for the tag 1 page to list a known live, so callers start from a loaded page.
        action.setAction_type(115);
        ActivityNavigator.handleAction(tabs, action);
        StudyLiveHomeActivity home = follow(tabs, 5000);
        waitUntil(() -> page(home, 1).contains("养老金融直播课"), 8000);
        return home;
    }

    /** 关闭 over the live entry hides 开启直播 and 直播数据. */
    @Test
    public void closeHidesTheLiveEntry() {
        StudyLiveHomeActivity home = open(signIn());
        assertTrue(texts(home), texts(home).contains("直播数据"));
        // isShown is false when the view or any parent is hidden, so the check holds however the
        // live entry is hidden.
        tap(home.findViewById(R.id.iv_close));
        assertFalse(home.findViewById(R.id.iv_open_live).isShown());
        assertFalse(texts(home), texts(home).contains("直播数据"));
    }

    /** The time drop-down of a live tab reloads its list (lives over / coming). */
    @Test
    public void timeFilterReloadsTheLives() {
        StudyLiveHomeActivity home = open(signIn());
        // fl_state2 opens the drop-down; CourseJobsTest.pick chooses by position, as the labels
        // beside each call name.
        tap(pageView(home, 1).findViewById(R.id.fl_state2));
        com.valvivo.itradeent.course.CourseJobsTest.pick(2); // 已结束
        waitUntil(() -> !page(home, 1).contains("养老金融直播课"), 5000);
        String shown = page(home, 1);
        assertTrue(shown, shown.contains("基金经理面对面"));
        tap(pageView(home, 1).findViewById(R.id.fl_state2));
        com.valvivo.itradeent.course.CourseJobsTest.pick(1); // 即将开始
        waitUntil(() -> page(home, 1).contains("养老金融直播课"), 5000);
        shown = page(home, 1);
        // The server's request log is added to the failure message to show which filter was sent.
        assertTrue(shown + server.store().requests(), shown.contains("张晓明的客户答疑直播"));
        assertFalse(shown, shown.contains("基金经理面对面"));
    }

    /** Back from a live's details, a tab whose first page was full shows that first page again, once. */
    @Test
    public void backFromDetailsReloadsTheFirstPage() throws Exception {
        TabMainActivity tabs = signIn();
        webPage(server.baseUrl() + "activity/get/liveActivityList?tag_id=1");
        // Twenty copies of activity 611 are added, with the id removed and a 2031 start, so that
        // tag 1 fills a whole first page.
        com.google.gson.JsonObject seeded = server.store().find("learn_activities", "id", "611");
        for (int i = 0; i < 20; i++) {
            com.google.gson.JsonObject more = seeded.deepCopy();
            more.remove("id");
            more.addProperty("name", "理财直播第" + i + "讲");
            more.addProperty("star_time", "2031-01-01 20:00:00");
            server.store().insert("learn_activities", more);
        }
        StudyLiveHomeActivity home = open(tabs);
        LiveFragment lives = null;
        // Picks the LiveFragment whose view is the tag 1 page; if none matches, tab stays null and
        // the size check throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment && pageView(home, 1) == f.getView()) lives = (LiveFragment) f;
        }
        LiveFragment tab = lives;
        // Exactly 20 rows on the first page, the seeded copies filling it.
        assertEquals(20, tab.liveAdapter.getData().size());
        tap(tab.recyclerView.getChildAt(0).findViewById(R.id.rl_main));
        android.content.Intent details = nextStarted(home, 3000);
        // Handing RESULT_OK back from the details screen triggers the reload; a count still of 20
        // shows the first page was replaced, not appended.
        org.robolectric.Shadows.shadowOf(home).receiveResult(details, android.app.Activity.RESULT_OK, null);
        settle(1500);
        assertEquals(20, tab.liveAdapter.getData().size());
    }
}
