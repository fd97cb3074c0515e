package com.valvivo.itradeent.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.prinotor.itrade.adapter.PlanCreateAdapter;
import com.prinotor.itrade.api.bean.jsonbean.PlanDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ApiService;
import app.net.RetrofitClient;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** A proposal sent back for review is changed (its amount) and sent again. */
@RunWith(RobolectricTestRunner.class)
public class PlanEditJobsTest extends AppTest {

    /** The position of the form row with this key. */
    private static int row(RecyclerView form, String key) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) form.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (key.equals(((PlanCreateAdapter.PlanItem2<?>) adapter.getData().get(i)).key)) return i;
        }
        throw new AssertionError("no row " + key);
    }

    /**
     * The proposal detail's 修改 opens the form with the detail it loaded. The detail screen itself
     * can't be shown yet (its row layouts are empty), so the form is opened as its 修改
     * opens it, with the detail the app's own call loads.
     */
    @Test
    public void aReviewedProposalsAmountIsChangedAndSentAgain() throws Exception {
        signIn();
        PlanDetails details = RetrofitClient.getService(ApiService.class).getPlanDetail(3003).execute().body().getBody();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreatePlanActivity.class);
        open.putExtra("intent_type", 1);
        open.putExtra("intent_data", details);
        CreatePlanActivity edit = launch(open);
        settle(1000);
        RecyclerView form = edit.recyclerView;
        int money = row(form, "key_money");
        form.scrollToPosition(money);
        settle(100);
        ((EditText) form.getLayoutManager().findViewByPosition(money).findViewById(R.id.edit_content)).setText("8000");
        click(edit, R.id.btn_bottom);
        CreatePlan2Activity insured = follow(edit, 3000);
        click(insured, R.id.btn_bottom);
        Intent done = nextStarted(insured, 5000);
        assertEquals("toast " + toast(), PlanCreateSuccessActivity.class.getName(), done == null ? null : done.getComponent().getClassName());
        JsonObject plan = server.store().find("plans", "id", "3003").getAsJsonObject("plan");
        assertEquals("8000", Store.str(plan, "amount"));
        assertEquals("PROCESSING", Store.str(plan, "plan_status"));
        // the library holds a file for a child's 5-year 8000 USD plan
        PlanCreateSuccessActivity success = launch(done);
        assertTrue(texts(success), texts(success).contains("已成功匹配计划书库文件"));
        assertEquals("查看文件", success.btn1.getText().toString());
    }
}
