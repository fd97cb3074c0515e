package com.dalmevan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivo.itradeent.home.HomeHotProduct;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** GH1 home index, GH2 article feed and H1 hot products, from the home tab after signing in. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexJobsTest extends AppTest {

    /** The first visible view showing exactly this text, or null. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text (the row view the list's item click listens on). */
    public static void tapRow(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The screen the app opens next, from the activity or (ARouter without a context) the application. */
    public static <T extends Activity> T nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull("no screen opened; toast: " + toast(), next[0]);
        return launch(next[0]);
    }

    @Test
    public void homeTabShowsDashboardAndFeed() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("家庭资产配置的四个账户"), 8000));
        String shown = texts(tabs);
        for (String s : new String[]{"热门产品", "展业邀请", "热销推荐", "公司专栏", "示例资本", "精选", "市场观察"}) {
            assertTrue(s + " missing:\n" + shown, shown.contains(s));
        }
        // The clues button's badge is the count of unseen visitors (one seeded).
        assertTrue(shown.contains("营销线索"));
    }

    @Test
    public void hotProductsTileOpensTheHotList() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("热门产品"), 8000));
        tapRow(tabs, "热门产品");
        HomeHotProduct hot = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(hot).contains("稳盈固收1号"), 5000));
    }

    @Test
    public void likingAnArticleCountsTheLike() {
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> texts(tabs).contains("家庭资产配置的四个账户"), 8000));
        View like = tabs.findViewById(prinotor.com.admini.ittade.R.id.tv_item_zan);
        assertEquals("赞", ((TextView) like).getText().toString());
        like.performClick();
        assertTrue(waitUntil(() -> "1人".equals(((TextView) like).getText().toString()), 5000));
        assertTrue(like.isSelected());
        assertEquals("[\"1001\"]", server.store().find("feed_articles", "id", "6001").get("liked_by").toString());
    }

    @Test
    public void feedOfAnEmptyTabShowsNoRows() {
        server.store().table("feed_articles").clear();
        TabMainActivity tabs = signIn();
        assertTrue(waitUntil(() -> server.store().requests().toString().contains("/product/get/article/list/v3"), 8000));
        assertTrue(waitUntil(() -> texts(tabs).contains("精选"), 5000));
        assertTrue(!texts(tabs).contains("获客人数"));
    }
}
