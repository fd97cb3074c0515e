/*
 * Tests an insurance product's promotion-fee detail table: it is reached through JumpRouter route
 * "109" and then a tap on the product's row, and narrowed with the drop-down menu's three filters.
 * The helpers walk the view tree themselves. layOut gives each RecyclerView a phone-sized measure
 * so its rows bind. find locates either the fee list or the shown grid that offers a given option,
 * has returns that option's index, and pick opens a filter tab and clicks the option. rows returns
 * -1 while no fee list exists, so a wait for 0 rows can't pass before the list has appeared.
 */
package com.prinotor.itrade.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.adapter.CommParticularAdapter;
import com.valvivo.itradeent.commission.CommissionTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.JumpRouter;
import testsupport.AppTest;

/** An insurance product's promotion-fee table, from the promotion-fee table's insurance row; its filters. */
@RunWith(RobolectricTestRunner.class)
public class CommissionParticularTest extends AppTest {

    /**
     * Opening ends only when all three of the product's fee rows are shown, so each test starts
     * from the unfiltered table.
     */
    private CommissionParticular open() {
        android.app.Activity tabs = signIn();
        JumpRouter.route(tabs, null, "109"); // the Me tab's "推广费" icon
        CommissionTabActivity table = follow(tabs, 5000);
        // tall lays the screen out again on each poll, so product rows that arrive later are bound
        // and their texts become visible.
        assertTrue(waitUntil(() -> tall(table).contains("友邦充裕未来储蓄计划"), 10000));
        clickText(table.getWindow().getDecorView(), "友邦充裕未来储蓄计划");
        CommissionParticular fees = follow(table, 5000);
        assertTrue(waitUntil(() -> rows(fees) == 3, 10000));
        return fees;
    }

    /** The screen's texts with its lists laid out as on a phone (a refresh layout keeps its first height here). */
    private static String tall(android.app.Activity a) {
        layOut(a.getWindow().getDecorView());
        return texts(a);
    }

    private static void layOut(View v) {
        if (v instanceof RecyclerView) {
            // The width is exactly 360 px and the height at most 20000, so the list measures tall
            // enough to bind every row instead of keeping a short first height.
            v.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 360, v.getMeasuredHeight());
        } else if (v instanceof ViewGroup) {
            // Recursion stops at a RecyclerView, so lists nested inside one are not laid out
            // separately.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The fee rows shown (the list under the drop-down menu). */
    private static int rows(CommissionParticular a) {
        RecyclerView list = find(a.mDropDownMenu, RecyclerView.class, null);
        // The -1 keeps "no list yet" apart from an empty list's 0.
        return list == null || !(list.getAdapter() instanceof CommParticularAdapter) ? -1 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String option) {
        // A RecyclerView matches only with a CommParticularAdapter; any other view is cast to
        // GridView and must be shown, have an adapter and offer the option, so callers pass null
        // only when searching for a RecyclerView.
        if (type.isInstance(v) && (v instanceof RecyclerView ? ((RecyclerView) v).getAdapter() instanceof CommParticularAdapter
                : v.isShown() && ((GridView) v).getAdapter() != null && has((GridView) v, option) >= 0)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first, so the first match in child order is returned.
                T f = find(((ViewGroup) v).getChildAt(i), type, option);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static int has(GridView g, String option) {
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // A fresh item view is built for each index and its R.id.text label is compared with
            // the option.
            View item = g.getAdapter().getView(i, null, g);
            if (option.equals(((android.widget.TextView) item.findViewById(prinotor.com.admini.ittade.R.id.text)).getText().toString())) return i;
        }
        return -1;
    }

    /** Opens the menu tab showing `tab` and taps its option. */
    private static void pick(CommissionParticular a, String tab, String option) {
        // A tab is found by its current label, which is the selected option, so after choosing 港币
        // the tab is tapped as "港币".
        clickText(a.mDropDownMenu, tab);
        GridView grid = find(a.mDropDownMenu, GridView.class, option);
        int at = has(grid, option);
        // The found index serves as both position and id.
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        settle(300);
    }

    @Test
    public void feeTableListsTheProductsRates() {
        CommissionParticular fees = open();
        String shown = texts(fees);
        assertTrue(shown, shown.contains("推广费明细表"));
        // Before any pick, the three tabs show their "all" labels in this order.
        assertTrue(shown, shown.contains("全部供款期\n全部币种\n全部缴费方式"));
        // The header cells, then the first row: period, currency, payment mode, age range and the
        // rates for years one to three.
        assertTrue(shown, shown.contains("供款期\n币种\n缴费方式\n投保年龄\n第一年\n第二年\n第三年\n5年\n美元\n年缴\n0-65岁\n35%\n12%\n5%"));
    }

    @Test
    public void filtersNarrowTheTableAndAnEmptyAnswerClearsIt() {
        CommissionParticular fees = open();
        pick(fees, "全部供款期", "10年"); // the periods came from the server
        // The 10年 period leaves two of the three rows.
        assertTrue(waitUntil(() -> rows(fees) == 2, 5000));
        pick(fees, "全部币种", "港币");
        assertTrue(waitUntil(() -> rows(fees) == 1 && texts(fees).contains("10年\n港币\n月缴"), 5000));
        pick(fees, "全部缴费方式", "年缴");
        // With all three filters set, no row matches; the list still exists, so rows gives 0, not
        // -1.
        assertTrue(waitUntil(() -> rows(fees) == 0, 5000));
        // Choosing 全部币种 from the tab now labelled 港币 clears only the currency filter and leaves
        // the one 10年 年缴 row.
        pick(fees, "港币", "全部币种");
        assertTrue(waitUntil(() -> rows(fees) == 1 && texts(fees).contains("10年\n美元\n年缴\n0-60岁\n48%"), 5000));
        // The tab labels show the remaining filter state.
        assertTrue(texts(fees).contains("10年\n全部币种\n年缴"));
    }

    @Test
    public void aRowWithoutAThirdYearRateShowsNone() {
        // Before opening, the first 港币 commission row in the store gets an empty third-year rate.
        server.store().where("insurance_commissions", c -> "港币".equals(c.get("currency").getAsString()))
                .get(0).addProperty("theThirdYear", "");
        CommissionParticular fees = open();
        pick(fees, "全部供款期", "10年");
        assertTrue(waitUntil(() -> rows(fees) == 2, 5000));
        pick(fees, "全部币种", "港币");
        assertTrue(waitUntil(() -> rows(fees) == 1 && texts(fees).contains("10年\n港币\n月缴"), 5000));
        RecyclerView list = find(fees.mDropDownMenu, RecyclerView.class, null);
        // The list is laid out again so its first child row exists to be read.
        layOut(list);
        // The third-year cell shows empty text for the emptied rate.
        assertEquals("", ((android.widget.TextView) list.getChildAt(0).findViewById(prinotor.com.admini.ittade.R.id.commparticular_tv7)).getText().toString());
    }
}
