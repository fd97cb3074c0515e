/*
 * Opens global search by route after sign-in and checks it against the backend store. Tapping a
 * hot word runs a search whose results, request log and stored history are checked, the back
 * control beside the result tabs finishes the screen, and deleting history goes through a confirm
 * dialog before the stored rows are gone. Each test starts from openSearch, which waits for the
 * hot-word section to render.
 */
package com.valvivo.itradeent.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;


/** Global search, opened by its route as the app does. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends AppTest {

    private SearchAllActivity openSearch() {
        TabMainActivity tabs = signIn();
        Navigator.navigate("/app/SearchAllActivity");
        // The routed start may be recorded on the application or on the tab activity, so both
        // queues are checked before launching it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(tabs).getNextStartedActivity();
        assertNotNull(next);
        SearchAllActivity search = launch(next);
        // Seeing 资产配置 is taken as the sign that the hot words are loaded and can be tapped.
        assertTrue(waitUntil(() -> texts(search).contains("资产配置"), 5000));
        return search;
    }

    @Test
    public void hotWordSearchShowsProductsAndArticles() {
        SearchAllActivity search = openSearch();
        tap(withText(search.getWindow().getDecorView(), "固收"));
        assertTrue(waitUntil(() -> texts(search).contains("稳盈固收1号"), 5000));
        assertTrue(server.store().requests().toString().contains("/search/searchList"));
        // The search writes history: row 0 of search_history holds the tapped term.
        assertEquals("固收", server.store().table("search_history").get(0).get("search_term").getAsString());
    }

    /** The search bar shows no 返回: once a search runs, the one beside the result tabs is the only one, and it closes the screen. */
    @Test
    public void backBesideTheResultTabsClosesSearch() {
        SearchAllActivity search = openSearch();
        tap(withText(search.getWindow().getDecorView(), "固收"));
        assertTrue(waitUntil(() -> texts(search).contains("稳盈固收1号"), 5000));
        String shown = texts(search);
        // Equal first and last positions mean 返回 appears at most once in the shown text; the whole
        // text is the failure message.
        assertEquals(shown, shown.indexOf("返回"), shown.lastIndexOf("返回"));
        tap(withText(search.getWindow().getDecorView(), "返回"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void deletingHistoryAsksThenClearsIt() {
        // A history row is seeded for advisor 1001 before the screen opens, so the list has
        // something to delete.
        JsonObject h = new JsonObject();
        h.addProperty("advisor_id", "1001");
        h.addProperty("search_term", "旧的搜索");
        server.store().insert("search_history", h);
        SearchAllActivity search = openSearch();
        assertTrue(texts(search).contains("旧的搜索"));
        tap(search.findViewById(R.id.btn_delete));
        settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(withText(dialog.getWindow().getDecorView(), "确定删除全部历史记录？"));
        View ok = withText(dialog.getWindow().getDecorView(), "确认");
        tap(ok);
        assertTrue(waitUntil(() -> "删除成功".equals(toast()), 5000));
        assertTrue(server.store().table("search_history").isEmpty());
    }
}
