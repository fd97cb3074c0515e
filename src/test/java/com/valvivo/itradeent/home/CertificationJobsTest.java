/*
 * Tests of the real-name certification screen, opened from the My tab's status view. Most tests
 * sign in as advisor 1002, whose stored record was refused. Each test first waits for the status
 * text that matches the loaded record. It then submits or edits the form and compares the stub
 * server's "legalizes" and "advisors" rows with what the screen showed. Clearing the legalizes
 * table beforehand gives the blank-form state.
 */
package com.valvivo.itradeent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.homepager.MyAuthentication;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Real-name certification, opened from the My tab's "待实名认证" badge of the non-certified advisor. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest extends AppTest {

    /**
     * Tab 4 is the My tab. Clicking its status view starts the screen that follow returns.
     */
    private MyAuthentication open() {
        TabMainActivity tabs = signInAs("13800000002", "itrade456");
        tab(tabs, 4);
        click(tabs, R.id.tv_legalize_status);
        return follow(tabs, 3000);
    }

    @Test
    public void refusedSubmissionIsSentForReviewAgain() {
        MyAuthentication screen = open();
        // The refused-status text appears once the stored record loads, so the field checks below
        // run on filled-in data.
        assertTrue(waitUntil(() -> texts(screen).contains("（*认证失败）"), 5000));
        String shown = texts(screen);
        for (String s : new String[]{"李新", "广东深圳", "银行", "3-5年", "440301199001011234"}) {
            assertTrue(s + " missing:\n" + shown, shown.contains(s));
        }
        click(screen, R.id.myauthen_id_submit);
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("提交成功"), 5000));
        JsonObject saved = server.store().find("legalizes", "advisor_id", "1002");
        // After resubmitting, the record's status is "1". favor_asset_type is compared as a JSON
        // array string, so both the order and the quoting of the codes matter.
        assertEquals("1", saved.get("status").getAsString());
        assertEquals("[\"02\",\"05\"]", saved.get("favor_asset_type").toString());
        assertEquals("1", server.store().find("advisors", "id", "1002").get("legalize_status").getAsString());
        clickText(dialog().getWindow().getDecorView(), "确定");
        // Confirming the success dialog must finish the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearedIdNumberIsAskedForAndNotSent() {
        MyAuthentication screen = open();
        assertTrue(waitUntil(() -> texts(screen).contains("（*认证失败）"), 5000));
        ((android.widget.TextView) screen.findViewById(R.id.myauth_id_editcard)).setText("");
        click(screen, R.id.myauthen_id_submit);
        assertEquals("请输入身份证号码", toast());
        // The stored record keeps status "3", which shows nothing was sent.
        assertEquals("3", server.store().find("legalizes", "advisor_id", "1002").get("status").getAsString());
    }

    @Test
    public void certifiedAdvisorSeesItsPassedRecord() {
        // Uses the certified advisor instead, whose badge must read as certified before the screen
        // opens.
        TabMainActivity tabs = signInLegalized();
        tab(tabs, 4);
        assertTrue(waitUntil(() -> texts(tabs).contains("已实名认证"), 5000));
        click(tabs, R.id.tv_legalize_status);
        MyAuthentication screen = follow(tabs, 3000);
        assertTrue(waitUntil(() -> texts(screen).contains("（*认证成功）"), 5000));
        String shown = texts(screen);
        for (String s : new String[]{"张晓明", "上海上海", "证券", "5年以上", "310101198505201213"}) {
            assertTrue(s + " missing:\n" + shown, shown.contains(s));
        }
        // A passed record must not also show the incomplete status.
        assertTrue(!shown.contains("（*待完善）"));
    }

    @Test
    public void blankFormAsksForTheRegionFirst() {
        // With no record the form opens empty, and the region is the first field it checks.
        server.store().table("legalizes").clear();
        MyAuthentication screen = open();
        assertTrue(waitUntil(() -> texts(screen).contains("（*待完善）"), 5000));
        click(screen, R.id.myauthen_id_submit);
        assertEquals("请选择所在地区", toast());
        // The submit stops at validation, so no row is created.
        assertTrue(server.store().table("legalizes").isEmpty());
    }

    @Test
    public void industryIsPickedFromTheList() {
        server.store().table("legalizes").clear();
        MyAuthentication screen = open();
        assertTrue(waitUntil(() -> texts(screen).contains("（*待完善）"), 5000));
        click(screen, R.id.myauthe_id_belongindustry);
        assertTrue("toast: " + toast(), waitUntil(() -> dialog() != null && dialog().isShowing(), 5000));
        // pick(2) chooses an entry in the open list dialog, and the industry text must then read
        // 保险.
        com.valvivo.itradeent.self_service.SelfServiceFormsTest.pick(2);
        assertEquals("保险", ((android.widget.TextView) screen.findViewById(R.id.myauthe_id_belongindustry_tv)).getText().toString());
    }
}
