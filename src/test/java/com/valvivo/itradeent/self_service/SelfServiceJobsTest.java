package com.valvivo.itradeent.self_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

import static com.dalmevan.app.home.HomeIndexJobsTest.tapRow;

/** SS1 self-service home and SS2 a customised-product request, ending on SS9's success screen. */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceJobsTest extends AppTest {

    /** The My tab's icon "更多服务" (type 203) opens the self-service home for a legalized advisor. */
    private ServiceHomeActivity openHome() {
        TabMainActivity tabs = signIn();
        // the legalized flag arrives with the advisor's info after sign-in
        assertTrue(server.store().requests() + "", waitUntil(app.links.AppUtils::isLegalized, 10000));
        JumpRouter.route(tabs, null, "203");
        ServiceHomeActivity home = follow(tabs, 5000);
        assertTrue(waitUntil(() -> server.store().requests().stream().anyMatch(r -> r.startsWith("GET /big_bend/wo/index")), 5000));
        return home;
    }

    /** Picks the row of the picker dialog the view opens and confirms it. */
    private static void pick(DemandActivity screen, int id, int row) {
        click(screen, id);
        Dialog picker = dialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView());
        wheel.setValue(row);
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServiceGrid() {
        ServiceHomeActivity home = openHome();
        String shown = texts(home);
        assertTrue(shown, shown.contains("需求诊断") && shown.contains("资产配置专家在这里") && shown.contains("培训服务"));
        tapRow(home, "需求诊断");
        assertTrue(follow(home, 5000) instanceof DemandActivity);
    }

    @Test
    public void customProductRequestIsStored() {
        ServiceHomeActivity home = openHome();
        tapRow(home, "需求诊断");
        DemandActivity demand = follow(home, 5000);
        click(demand, R.id.btn_bottom);
        assertEquals("请填写投资金额", toast());
        demand.ed_input1.setText("50");
        click(demand, R.id.btn_bottom);
        assertEquals("请选择产品类型", toast());
        pick(demand, R.id.tv_prd_type, 1);
        pick(demand, R.id.tv_degree, 2);
        click(demand, R.id.btn_bottom);
        assertEquals("请输入联系人", toast());
        demand.editPeople.setText("赵敏");
        click(demand, R.id.btn_bottom);
        assertEquals("请输入联系电话", toast());
        demand.editPhone.setText("13900000000");
        click(demand, R.id.btn_bottom);
        SelfServiceSucceed done = follow(demand, 5000);
        assertTrue(done != null);
        List<JsonObject> orders = server.store().table("work_orders");
        assertEquals(1, orders.size());
        assertEquals("保险", orders.get(0).get("product_type").getAsString());
        assertEquals("中风险", orders.get(0).get("risk_level").getAsString());
        assertEquals("custom", orders.get(0).get("kind").getAsString());
    }
}
