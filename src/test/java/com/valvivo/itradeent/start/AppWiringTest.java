/*
 * Tests of how the app's screens are wired to data and to each other. The first test sends a
 * search on the commission fee table and checks both the list and the request log. Two tests check
 * that pickers and drop-downs show option names and reflect the pick: the proposal form's
 * pay-method wheel and the channel list's commission-type filter. A last test opens the business
 * card. tapFormRow and wheel are helpers for the proposal form's rows and its picker dialog.
 */
package com.valvivo.itradeent.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valvivo.itradeent.business_card.MyBusinessCard;
import com.valvivo.itradeent.channel.ChannelsActivity;
import com.valvivo.itradeent.commission.CommissionTabActivity;
import com.valvivo.itradeent.commission.CommissionTabFragment;
import com.valvivo.itradeent.plan.CreatePlanActivity;
import com.valvivo.itradeent.plan.MyPlanActivity;
import com.valvivo.itradeent.self_service.SelfServiceFormsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/**
 * The app's own wiring: the refresh header from the application (searches that reload through
 * autoRefresh), beans that show their names in pickers and drop-downs, the business card's adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWiringTest extends AppTest {

    /** The fee table's search field reloads the list through autoRefresh with the word typed. */
    @Test
    public void feeTableSearchSendsTheWordAndListsTheAnswer() {
        TabMainActivity tabs = signIn();
        // Route code 109 leads to the commission table, which follow returns as
        // CommissionTabActivity.
        JumpRouter.route(tabs, null, "109");
        CommissionTabActivity table = follow(tabs, 5000);
        assertTrue(waitUntil(() -> texts(table).contains("睿远固收1号"), 10000));
        // instantiateItem for page 0 hands back the first page's fragment, whose list is the one
        // searched.
        View all = ((CommissionTabFragment) ((FragmentPagerAdapter) table.mmViewPager.getAdapter())
                .instantiateItem(table.mmViewPager, 0)).recyclerView;
        SearchView search = table.findViewById(R.id.searchView);
        ((TextView) search.findViewById(R.id.search_src_text)).setText("曼谷");
        assertTrue(texts(table), waitUntil(() -> withText(all, "曼谷公寓") != null, 5000));
        // The search replaces the list rather than adding to it, so the earlier product must be
        // gone.
        assertNull(withText(all, "睿远固收1号"));
        // The typed word must reach the server inside a commission GET request.
        assertTrue(server.store().requests().stream()
                .anyMatch(r -> r.startsWith("GET /app/product/finance/commission") && r.contains("曼谷")));
    }

    /** The proposal form's pay-method picker lists the options by name, and the row shows the one picked. */
    @Test
    public void proposalPickerShowsOptionNames() {
        TabMainActivity tabs = signIn();
        // Route code 101 opens the plan list; its bottom button opens the create form.
        JumpRouter.route(tabs, null, "101");
        MyPlanActivity plans = follow(tabs, 5000);
        settle(500);
        click(plans, R.id.btn_bottom);
        CreatePlanActivity create = follow(plans, 5000);
        RecyclerView form = create.recyclerView;
        // Rows 1 and 2 pick the first company and then the first product; the product pick fetches
        // a template, which is awaited before row 4 is tapped.
        tapFormRow(form, 1);
        SelfServiceFormsTest.pick(0); // 友邦保险
        settle(500);
        tapFormRow(form, 2);
        SelfServiceFormsTest.pick(0); // 充裕未来
        assertTrue(waitUntil(() -> server.store().requests().stream().anyMatch(r -> r.startsWith("GET /app/product/plan/template")), 5000));
        settle(300);
        tapFormRow(form, 4);
        NumberPicker wheel = wheel(dialog().getWindow().getDecorView());
        assertNotNull(wheel);
        assertArrayEquals(new String[]{"年缴", "月缴"}, wheel.getDisplayedValues());
        // Index 1 of the wheel is 月缴, which the form row must then show.
        SelfServiceFormsTest.pick(1);
        settle(300);
        assertTrue(texts(create), texts(create).contains("月缴"));
    }

    /** The channel list's commission-type filter offers the types by their desc and shows the one picked. */
    @Test
    public void channelFilterShowsCommissionTypeNames() {
        signIn();
        // The channel list is launched directly after sign-in instead of through the tabs.
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        assertTrue(waitUntil(() -> texts(channels).contains("华信财富"), 5000));
        click(channels, R.id.fl_state1);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no drop-down shown", popup);
        View content = popup.getContentView();
        // The popup content is measured at exactly 360 px wide and at most 2000 px tall, then laid
        // out by hand, so its rows have sizes before they are searched and tapped.
        content.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        for (String name : new String[]{"全部", "基本法", "自定义"}) {
            assertNotNull(name, withText(content, name));
        }
        clickText(content, "基本法");
        settle(500);
        assertEquals("基本法", ((TextView) channels.findViewById(R.id.tv_state1)).getText().toString());
        // Picking 基本法 must send a request that mentions basic_rule.
        assertTrue(waitUntil(() -> server.store().requests().stream().anyMatch(r -> r.contains("basic_rule")), 5000));
    }

    /** The business card opens with its optional-product rows. */
    @Test
    public void myBusinessCardOpens() {
        // Launched without signing in.
        MyBusinessCard card = launch(new Intent(RuntimeEnvironment.getApplication(), MyBusinessCard.class));
        String shown = texts(card);
        assertTrue(shown, shown.contains("我的名片"));
        assertTrue(shown, shown.contains("哈喽"));
    }

    /**
     * Scrolls first and settles so findViewByPosition has a laid-out view to return, then settles
     * again so the row's picker dialog is showing before the caller uses it.
     */
    private static void tapFormRow(RecyclerView form, int position) {
        form.scrollToPosition(position);
        settle(100);
        tap(form.getLayoutManager().findViewByPosition(position));
        settle(300);
    }

    /**
     * Depth-first search that returns the first NumberPicker in the tree, or null when there is
     * none.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
