/*
 * Robolectric tests that open the favourites screen and read what each of its tab pages shows.
 * open() signs in and hands a category-106 action to Navigator, and tab() switches pages. page()
 * flattens one tab's visible text so a test can check that tab alone, even though the pager keeps
 * neighbouring pages alive. Two tests add a row to the stub server's "article_favors" table before
 * calling open(), so the list request already sees the extra favourite. The last test also makes
 * the moment's final picture unreachable, so its share fails.
 */
package com.valvivo.itradeent.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** My favourites: the course and encyclopedia tabs list what the advisor favoured. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobsTest extends AppTest {

    /** The texts of the tab page with that title (the pager keeps its neighbours too). */
    static String page(FavoriteContentActivity favs, String title) {
        // Several CourseFragments can be attached at once, so the page is matched by the title in
        // its serialized "intent_data" argument rather than by position. Fragments that have no
        // view yet are skipped.
        for (Fragment f : favs.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment && f.getView() != null
                    && title.equals(((CourseFragment.Type) f.getArguments().getSerializable("intent_data")).title)) {
                StringBuilder out = new StringBuilder();
                collect(f.getView(), out);
                return out.toString();
            }
        }
        // An empty result means no page with that title has a view yet. The contains conditions
        // given to waitUntil then stay false until the page loads.
        return "";
    }

    /** A tap on the tab bar's tab (TabLayout tabs take the tap in their own performClick). */
    static void tab(FavoriteContentActivity favs, int index) {
        // The tap goes to the tab's own view, so selection passes through TabLayout's click
        // handling. settle(300) then lets the page switch.
        tap(((TabLayout) favs.findViewById(R.id.tabLayout_top)).getTabAt(index).view);
        settle(300);
    }

    /**
     * Depth-first walk that appends the text of each visible TextView, one per line. A view that
     * is not VISIBLE ends the walk for its whole subtree, so text inside a hidden container never
     * counts.
     */
    private static void collect(android.view.View v, StringBuilder out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Returns the activity that follow picks up from the tab screen after the action is handled.
     */
    static FavoriteContentActivity open() {
        TabMainActivity tabs = signIn();
        BeanAction favor = new BeanAction();
        favor.setCategory(106);
        Navigator.handleAction(tabs, favor);
        return follow(tabs, 5000);
    }

    @Test
    public void courseAndEncyclopediaTabsListTheFavourites() {
        FavoriteContentActivity favs = open();
        tab(favs, 2);
        // Tab 2 is the 课程 page. The wait lets the favourite arrive before the page is read again
        // for the assertions, which include checking that the encyclopedia favourite is absent.
        waitUntil(() -> page(favs, "课程").contains("保险配置的五个误区"), 8000);
        String courses = page(favs, "课程");
        assertTrue(courses, courses.contains("保险配置的五个误区"));
        assertFalse(courses, courses.contains("什么是私募基金"));
        // Tab 3, the 百科 page, repeats the course check the other way round: its own favourite
        // present, the course favourite absent.
        tab(favs, 3);
        waitUntil(() -> page(favs, "百科").contains("什么是私募基金"), 8000);
        String wiki = page(favs, "百科");
        assertTrue(wiki, wiki.contains("什么是私募基金"));
        assertFalse(wiki, wiki.contains("保险配置的五个误区"));
    }

    /** The 文章 tab shows each favourite's reads, a moment's too. */
    @Test
    public void articleTabShowsTheReadsOfEachFavourite() {
        com.google.gson.JsonObject moment = new com.google.gson.JsonObject(); // the advisor also favoured the morning-report moment
        moment.addProperty("advisor_id", "1001");
        moment.addProperty("article_id", "6004");
        moment.addProperty("created_at", "2024-05-23 09:00:00");
        server.store().insert("article_favors", moment);
        FavoriteContentActivity favs = open();
        tab(favs, 4);
        assertTrue(waitUntil(() -> page(favs, "文章").contains("今日早报：三大指数集体收涨"), 8000));
        String articles = page(favs, "文章");
        // Both read counts must appear, and the page must not contain "null", which would mean a
        // missing count was rendered as text.
        assertTrue(articles, articles.contains("阅读量:560") && articles.contains("阅读量:1320") && !articles.contains("null"));
    }

    /** Sharing a picture moment whose last picture cannot be fetched still ends the loading. */
    @Test
    public void sharingAMomentWhosePictureFailsEndsTheLoading() {
        com.google.gson.JsonObject moment = new com.google.gson.JsonObject();
        moment.addProperty("advisor_id", "1001");
        moment.addProperty("article_id", "6004");
        moment.addProperty("created_at", "2024-05-23 09:00:00");
        server.store().insert("article_favors", moment);
        // Appends a picture URL under "gone/" to the stored moment's img_list, so the share's last
        // picture cannot be fetched.
        server.store().find("feed_articles", "id", "6004").getAsJsonArray("img_list").add(server.store().baseUrl() + "gone/moment_6004_2.png");
        // Granted so the share reaches the picture-saving step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FavoriteContentActivity favs = open();
        tab(favs, 4);
        assertTrue(waitUntil(() -> page(favs, "文章").contains("今日早报：三大指数集体收涨"), 8000));
        // Climbs from the title text to the RecyclerView's direct child, so the share button found
        // below belongs to this row and not to another.
        View row = withText(favs.getWindow().getDecorView(), "今日早报：三大指数集体收涨，转发给客户吧");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.item_one_key)); // 一键分享
        // Read right after the tap: the share must have put a loading dialog into this field.
        Dialog loading = favs.gloablDialog;
        assertTrue("the share showed no loading view", loading != null);
        // The loading dialog must close once the failed fetch is handled, and a toast then reports
        // the failed save.
        assertTrue(waitUntil(() -> !loading.isShowing(), 8000));
        assertEquals("保存失败", toast());
    }
}
