/*
 * Runs the whole new-proposal flow under Robolectric. openCreate signs in, routes to the proposal
 * list and taps its bottom button to reach the first form. tapRow, choose and typeRow drive the
 * form rows through the adapter's own click listener and the row's EditText, not through touch
 * events, and they settle between steps so queued work can finish. The one test checks the
 * validation toasts, the template request made after a product is chosen, and the premium dialog
 * on the second step. It then checks what the server store holds after the submit.
 */
package com.valvivo.itradeent.plan;

import static com.valvivo.itradeent.self_service.SelfServiceFormsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** A new insurance proposal, product (step 1) then the insured (step 2), premium estimate, submit. */
@RunWith(RobolectricTestRunner.class)
public class PlanCreateTest extends AppTest {

    private CreatePlanActivity openCreate() {
        com.valvivo.itradeent.start.TabMainActivity tabs = signIn();
        JumpRouter.route(tabs, null, "101");
        // follow waits up to 5000 ms for the activity the tabs started and returns it.
        MyPlanActivity plans = follow(tabs, 5000);
        // Lets the list finish loading before its bottom button opens the create form.
        settle(500);
        click(plans, R.id.btn_bottom);
        return follow(plans, 5000);
    }

    /** Taps the form's row at position through the list's own row listener. */
    private static void tapRow(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the list is scrolled
        // and settled first. The listener is then called with that row view, as a real tap would
        // call it.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        list.scrollToPosition(position);
        settle(100);
        View row = list.getLayoutManager().findViewByPosition(position);
        adapter.getOnItemClickListener().onItemClick(adapter, row, position);
        // Gives the picker or toast that the row opens time to appear.
        settle(300);
    }

    private static void choose(RecyclerView list, int position, int index) {
        // Taps the row, then picks the option at index from the picker it opened, using the shared
        // pick helper.
        tapRow(list, position);
        pick(index);
    }

    private static void typeRow(RecyclerView list, int position, String text) {
        // The row must be on screen before its edit_content field can be found, so the list is
        // scrolled and settled first.
        list.scrollToPosition(position);
        settle(100);
        ((EditText) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.edit_content)).setText(text);
    }

    @Test
    public void proposalRequestWithPremiumEstimate() {
        CreatePlanActivity create = openCreate();
        RecyclerView form = create.recyclerView;
        // Submitting an untouched form is refused with a toast.
        click(create, R.id.btn_bottom);
        assertEquals("请填写信息", toast());
        // Row 2 depends on row 1, so tapping it before a company is chosen only shows a toast.
        tapRow(form, 2);
        assertEquals("请先选择公司", toast());
        choose(form, 1, 0); // 友邦保险
        settle(500);
        choose(form, 2, 0); // 充裕未来
        // Choosing the product must send the plan template request. The rows after it come from
        // that template, so the test waits for the request before going on.
        assertTrue(waitUntil(() -> server.store().requests().stream().anyMatch(r -> r.startsWith("GET /app/product/plan/template")), 5000));
        settle(300);
        choose(form, 3, 1); // 10年
        choose(form, 4, 0); // 年缴
        choose(form, 5, 1); // 保额 (IC): the premium is estimated before submitting
        choose(form, 6, 0); // 美元
        // Puts more than a second between the two bottom-button clicks.
        settle(1100);
        click(create, R.id.btn_bottom);
        // The amount row is still empty, so the form is refused again.
        assertEquals("请完善信息！", toast());
        typeRow(form, 7, "200000");
        settle(1100);
        click(create, R.id.btn_bottom);
        Intent next = nextStarted(create, 3000);
        CreatePlan2Activity insured = launch(next);
        RecyclerView rows = insured.recyclerView;
        typeRow(rows, 2, "赵一鸣");
        choose(rows, 3, 0); // 男
        choose(rows, 4, 0); // born today at the latest
        choose(rows, 5, 0); // 中国
        choose(rows, 6, 0);
        choose(rows, 7, 1); // 不吸烟
        choose(rows, 8, 1); // no back-dating
        click(insured, R.id.btn_bottom);
        // The insured step's submit first shows a premium dialog. The test waits until it reads
        // 2500.00 USD and then confirms with 继续提交.
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("保费：2500.00 USD"), 5000));
        clickText(dialog().getWindow().getDecorView(), "继续提交");
        Intent done = nextStarted(insured, 5000);
        assertEquals(PlanCreateSuccessActivity.class.getName(), done.getComponent().getClassName());
        // Exactly one stored plan must carry this insured name, with the chosen term and the typed
        // amount.
        List<JsonObject> mine = server.store().where("plans", p -> "赵一鸣".equals(Store.str(p.getAsJsonObject("plan"), "insurant_name")));
        assertEquals(1, mine.size());
        JsonObject plan = mine.get(0).getAsJsonObject("plan");
        assertEquals("10年", Store.str(plan, "subline_name"));
        assertEquals("200000", Store.str(plan, "amount"));
        // After the submit, the advisor's plan_quote value in plan_quotas must be 4.
        assertEquals(4, Store.num(server.store().find("plan_quotas", "advisor_id", "1001"), "plan_quote", 0));
        // no library file fits a newborn's 10-year plan: the request waits for its own file
        PlanCreateSuccessActivity success = launch(done);
        // The success screen's text is the failure message, so a failing run shows what the screen
        // said.
        assertTrue(texts(success), texts(success).contains("计划书申请已提交成功"));
        click(success, R.id.btn1);
        assertEquals(MyPlanActivity.class.getName(), nextStarted(success, 3000).getComponent().getClassName());
    }
}
