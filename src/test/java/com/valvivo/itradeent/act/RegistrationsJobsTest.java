/*
 * Checks the registrations screen opened by a category 104 action: page 0 lists the advisor's own
 * pending registrations, page 1 their customers', and each page's tv_over toggle switches it to
 * finished ones. page finds a page's JoinActFragment by its intent_data argument, and text gathers
 * only visible text, so rows hidden by the other mode do not count. A customers' row opens
 * JoinActDetailActivity with the customers registered.
 */
package com.valvivo.itradeent.act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalmevan.itrade_bean.base.BeanAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.links.Navigator;
import testsupport.AppTest;

/** My and my customers' registrations, pending and finished. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationsJobsTest extends AppTest {

    /** The texts of the registrations page of that tab position (0 mine, 1 my customers'). */
    static View page(JoinActPageActivity screen, int listType) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Matches on the intent_data argument, not on position in the fragment list; the first
            // match wins.
            if (f instanceof JoinActFragment && f.getArguments().getInt("intent_data") == listType) return f.getView();
        }
        // A missing page fails the test with its number instead of a NullPointerException later.
        throw new AssertionError("no page " + listType);
    }

    static String text(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A view not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each text ends with a newline, so texts from adjacent views don't run together.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The home tile "活动报名" (category 104). */
    static JoinActPageActivity open() {
        BeanAction apply = new BeanAction();
        apply.setCategory(104);
        com.valvivo.itradeent.start.TabMainActivity tabs = signIn();
        Navigator.handleAction(tabs, apply);
        return follow(tabs, 5000);
    }

    @Test
    public void myAndMyCustomersRegistrations() {
        JoinActPageActivity screen = open();
        // Page 1 is awaited; page 0 is then read once, with no wait of its own.
        waitUntil(() -> text(page(screen, 1)).contains("2030年财富管理沙龙（上海）"), 8000);
        String mine = text(page(screen, 0));
        assertTrue(mine, mine.contains("高净值客户服务路演（北京）"));
        assertFalse(mine, mine.contains("2024年度策略会（回顾）"));
        // The salon is a customers' registration, so it is absent from my page.
        assertFalse(mine, mine.contains("2030年财富管理沙龙（上海）"));
        clickText(page(screen, 1), "2030年财富管理沙龙（上海）");
        JoinActDetailActivity customers = follow(screen, 5000);
        waitUntil(() -> texts(customers).contains("吴先生"), 8000);
        assertTrue(texts(customers), texts(customers).contains("周女士"));
        // The customer list shows each customer and their phone in its "+86 " form.
        assertTrue(texts(customers), texts(customers).contains("手机号：+86 13900000011"));
    }

    @Test
    public void finishedToggleListsEndedRegistrations() {
        JoinActPageActivity screen = open();
        waitUntil(() -> text(page(screen, 0)).contains("高净值客户服务路演（北京）"), 8000);
        // tv_over lives in each page's own view, so it is found in page 0 and not in the activity.
        tap(page(screen, 0).findViewById(prinotor.com.admini.ittade.R.id.tv_over));
        waitUntil(() -> text(page(screen, 0)).contains("2024年度策略会（回顾）"), 5000);
        String over = text(page(screen, 0));
        assertFalse(over, over.contains("高净值客户服务路演（北京）"));
        // my customers have no finished registrations: the page empties
        tap(page(screen, 1).findViewById(prinotor.com.admini.ittade.R.id.tv_over));
        // With no finished customer registrations, the salon disappears and nothing replaces it.
        waitUntil(() -> !text(page(screen, 1)).contains("2030年财富管理沙龙（上海）"), 5000);
        assertFalse(text(page(screen, 1)).contains("2030年财富管理沙龙（上海）"));
    }
}
