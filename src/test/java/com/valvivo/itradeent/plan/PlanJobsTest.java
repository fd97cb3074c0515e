/*
 * Tests the proposal list (tabs, badge, quota, search) and a proposal's detail and cancel against
 * the test server. openMyPlans routes from the main tabs to the list and waits for a known row.
 * rows reads a tab fragment's adapter data straight into "item/insured/status" lines. textsOf
 * walks a view tree and collects its TextView texts. Most tests sign in as the default user. The
 * quota test signs in as another account and expects the quota dialog instead of the form.
 */
package com.valvivo.itradeent.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** My proposals (tabs, badges, quota, search) and a proposal's detail and cancel. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest extends AppTest {

    /** The My tab's icon "我的计划书" (type 101) opens the list. */
    private MyPlanActivity openMyPlans(TabMainActivity tabs) {
        JumpRouter.route(tabs, null, "101");
        MyPlanActivity plans = follow(tabs, 5000);
        // Waiting for 王小明 in tab 0 means the first load is done. On failure, the message is the
        // server's request log.
        assertTrue(server.store().requests() + "", waitUntil(() -> rows(plans, 0).contains("王小明"), 5000));
        return plans;
    }

    /** Texts of the rows the tab's list shows. */
    private static String rows(MyPlanActivity plans, int tab) {
        for (Fragment f : plans.getSupportFragmentManager().getFragments()) {
            // Each tab is its own PlanListFragment, told apart by the int stored under intent_data
            // in its arguments.
            if (f instanceof PlanListFragment && f.getArguments().getInt("intent_data") == tab) {
                StringBuilder out = new StringBuilder();
                for (Object o : ((com.prinotor.itrade.adapter.ProAdapter) ((PlanListFragment) f).recyclerView.getAdapter()).getData()) {
                    com.prinotor.itrade.api.bean.jsonbean.PlanList row = (com.prinotor.itrade.api.bean.jsonbean.PlanList) o;
                    // Writes one line per row, for example 隽升储蓄/李华/已完成.
                    out.append(row.getItem_name()).append('/').append(row.getInsurant_name()).append('/').append(row.getStatus()).append('\n');
                }
                return out.toString();
            }
        }
        // Returns an empty string when no fragment for that tab exists yet. This is why tab 2 is
        // polled before it is checked.
        return "";
    }

    private static String textsOf(View v) {
        StringBuilder out = new StringBuilder();
        // Adds a view's own text first, then its children's texts in child order.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void myProposalsByStatusWithBadges() {
        MyPlanActivity plans = openMyPlans(signIn());
        String all = rows(plans, 0);
        assertTrue(texts(plans), all.contains("李华") && all.contains("张乐乐") && texts(plans).contains("充裕未来/年期：5年"));
        // Tab 2's rows are polled for, then they must include 张乐乐 and leave out 王小明.
        assertTrue(waitUntil(() -> rows(plans, 2).contains("张乐乐"), 3000));
        assertTrue(!rows(plans, 2).contains("王小明"));
        assertTrue(rows(plans, 3).contains("隽升储蓄/李华/已完成"));
        // The first badge, tv_red_num1, must read 1.
        assertEquals("1", ((TextView) plans.findViewById(R.id.tv_red_num1)).getText().toString());
    }

    @Test
    public void newProposalNeedsQuota() {
        MyPlanActivity plans = openMyPlans(signIn());
        // With quota left, the bottom button opens the create form.
        click(plans, R.id.btn_bottom);
        CreatePlanActivity create = follow(plans, 5000);
        assertNotNull(create);
    }

    @Test
    public void noQuotaShowsTheQuotaDialog() {
        TabMainActivity tabs = signInAs("13800000002", "itrade456");
        JumpRouter.route(tabs, null, "101");
        MyPlanActivity plans = follow(tabs, 5000);
        click(plans, R.id.btn_bottom);
        // This account has too little quota, so the bottom button shows a dialog that also says
        // how quota is earned.
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("您的计划书额度不够"), 5000));
        assertTrue(texts(dialog()).contains("1张签单=3份计划书"));
    }

    @Test
    public void searchFindsByInsuredName() {
        MyPlanActivity plans = openMyPlans(signIn());
        // Fires the title menu item directly through a RoboMenuItem with its id, which opens
        // search.
        plans.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_activity_title));
        PlanSearchActivity search = follow(plans, 5000);
        search.searchView.getEditText().setText("李华");
        // The search runs on the keyboard's search action, not while text is being set.
        search.searchView.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitUntil(() -> textsOf(search.mRecyclerView).contains("隽升储蓄"), 5000));
        assertTrue(!textsOf(search.mRecyclerView).contains("王小明"));
    }

    /** A term typed letter by letter is searched once, on submit, and its rows are listed once. */
    @Test
    public void searchTypedLetterByLetterListsItsRowsOnce() {
        MyPlanActivity plans = openMyPlans(signIn());
        com.google.gson.JsonObject lihua = server.store().where("plans",
                p -> "李华".equals(p.getAsJsonObject("plan").get("insurant_name").getAsString())).get(0);
        for (int i = 0; i < 20; i++) {
            com.google.gson.JsonObject more = lihua.deepCopy();
            more.remove("id");
            server.store().insert("plans", more);
        }
        plans.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_activity_title));
        PlanSearchActivity search = follow(plans, 5000);
        search.searchView.getEditText().setText("李");
        search.searchView.getEditText().setText("李华");
        search.searchView.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(1500);
        // After one submit the adapter must hold exactly 20 rows. So neither the prefix 李 nor a
        // repeated search added a second batch.
        assertEquals(20, search.planSearchAdapter.getData().size());
    }

    @Test
    public void detailThenCancel() {
        MyPlanActivity plans = openMyPlans(signIn());
        tapRow(plans, "王小明");
        PlanDetailsActivity detail = follow(plans, 5000);
        // The detail loads asynchronously, so its plan-number view is polled until it shows
        // PL20240001.
        assertTrue(waitUntil(() -> detail.tv_plan_number != null && "PL20240001".equals(detail.tv_plan_number.getText().toString()), 5000));
        assertTrue(texts(detail), texts(detail).contains("计划书申请提交成功") && texts(detail).contains("处理中"));
        // btn1 asks for confirmation. After 确定, the bottom bar must be hidden and a cancel POST
        // must be in the request log.
        click(detail, R.id.btn1);
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertTrue(waitUntil(() -> detail.findViewById(R.id.ll_bottom).getVisibility() != View.VISIBLE, 5000));
        assertTrue(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /app/product/plan/cancel")));
    }
}
