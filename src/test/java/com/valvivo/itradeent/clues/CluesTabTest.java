/*
 * Tests for the Clues tab's dashboard numbers, its recent-visitors list and the tag colour, plus
 * two static helpers other tests reuse. rows lays a RecyclerView out at a fixed phone size and
 * then calls collect, which walks the view tree depth-first. collect appends each visible
 * TextView's text followed by a newline, so callers can match plain substrings or several lines in
 * order.
 */
package com.valvivo.itradeent.clues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivo.itradeent.clientmy.ClientDetailsActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** The Clues tab (tab 1): the dashboard and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class CluesTabTest extends AppTest {

    @Before
    public void domainFromSplash() {
        app.links.AppUtils.getDomainPrefs().edit().putString("domain", server.baseUrl())
                .putBoolean("isNoob4", false).commit();
    }

    /** The texts of a list's rows, after laying it out on a phone-sized area. */
    public static String rows(RecyclerView list) {
        // A RecyclerView only attaches child rows after measure and layout. The exact 360 × 4000
        // px size lets many rows be bound without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        StringBuilder out = new StringBuilder();
        collect(list, out);
        return out.toString();
    }

    public static void collect(View v, StringBuilder out) {
        // A hidden view is skipped along with all of its children, so texts in GONE or INVISIBLE
        // parts never match.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextView subclasses, so their texts are collected too.
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void dashboardShowsTodaysNumbersAndRecentVisitors() {
        TabMainActivity tabs = signIn();
        tab(tabs, 1);
        RecyclerView visitors = tabs.findViewById(R.id.recyclerView);
        assertTrue(waitUntil(() -> rows(visitors).contains("陈女士"), 5000));
        String shown = rows(visitors);
        // seeded: 3 shares today, 1 visitor today; newest visitor first
        assertEquals("3", ((android.widget.TextView) tabs.findViewById(R.id.tv_today_share)).getText().toString());
        assertEquals("1", ((android.widget.TextView) tabs.findViewById(R.id.tv_today_visitors)).getText().toString());
        // Newest first: 陈女士's text must appear before 周建国's in the collected order.
        assertTrue(shown.indexOf("陈女士") < shown.indexOf("周建国"));

        tap(visitors.getChildAt(0));
        Intent next = nextStarted(tabs, 3000);
        assertEquals(ClientDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the tapped visitor's key, 2001 in the seed data.
        assertEquals("2001", next.getStringExtra("intent_data"));
    }

    /** A visitor's tags (高意向, 宝妈) sit on a grey tag (shape_gray_radius), as its name says. */
    @Test
    public void visitorTagsAreGrey() {
        TabMainActivity tabs = signIn();
        tab(tabs, 1);
        RecyclerView visitors = tabs.findViewById(R.id.recyclerView);
        assertTrue(waitUntil(() -> rows(visitors).contains("高意向"), 5000));
        View tag = withText(visitors, "高意向");
        // The tag's background is drawn into a bitmap of the view's size to read its real colour.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        tag.getBackground().setBounds(0, 0, tag.getWidth(), tag.getHeight());
        tag.getBackground().draw(new android.graphics.Canvas(b));
        int c = b.getPixel(tag.getWidth() / 2, tag.getHeight() / 2);
        int r = android.graphics.Color.red(c), g = android.graphics.Color.green(c), bl = android.graphics.Color.blue(c);
        // A grey has nearly equal channels. The test passes when the largest minus the smallest of
        // red, green and blue at the centre pixel is under 16, for example 0xFFF5F5F5, whose
        // spread is 0.
        assertTrue(Integer.toHexString(c), Math.max(r, Math.max(g, bl)) - Math.min(r, Math.min(g, bl)) < 16);
    }
}
