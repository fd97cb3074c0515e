package com.valvivo.itradeent.self_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;


/** Self-service home and a customised-product request, ending on the success screen. */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceJobsTest extends AppTest {

    /** The My tab's icon "更多服务" (type 203) opens the self-service home for a legalized advisor. */
    private ServiceHomeActivity openHome() {
        ServiceHomeActivity home = SelfServiceFormsTest.openHome();
        assertTrue(waitUntil(() -> server.store().requests().stream().anyMatch(r -> r.startsWith("GET /big_bend/wo/index")), 5000));
        return home;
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
    public void customProductRequestChecksItsFields() {
        ServiceHomeActivity home = openHome();
        tapRow(home, "需求诊断");
        DemandActivity demand = follow(home, 5000);
        click(demand, R.id.btn_bottom);
        assertEquals("请填写投资金额", toast());
        demand.ed_input1.setText("50");
        click(demand, R.id.btn_bottom);
        assertEquals("请选择产品类型", toast());
        // what the stand-in picker hands back for its second row
        demand.tv_prd_type.setText("保险");
        click(demand, R.id.btn_bottom);
        assertEquals("请选择可接受风险程度", toast());
        assertEquals(0, server.store().table("work_orders").size());
        // Submitted: the request is stored and the success screen follows
        SelfServiceFormsTest.choose(demand, R.id.tv_degree, 2);
        demand.editPeople.setText("陈经理");
        demand.editPhone.setText("13911112222");
        click(demand, R.id.btn_bottom);
        assertEquals(SelfServiceSucceed.class.getName(), nextStarted(demand, 5000).getComponent().getClassName());
        assertEquals("中风险", stub.server.Store.str(server.store().table("work_orders").get(0), "risk_level"));
    }
}
