/*
 * Covers the brand settings screen opened by JumpRouter type "114": editing the institution's name
 * and service phone through the one-field FillInInfo editor, and choosing watermark options in
 * SetWatermarkActivity. Results are checked in the store's first institutes row. edit starts the
 * editor by hand and passes its result intent back to InstitutionsInfoActivity with receiveResult,
 * because under Robolectric a finished activity's result does not reach its caller on its own.
 */
package com.valvivo.itradeent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.my.FillInInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** The institution's brand info (name, service phone) and its document watermark. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionJobsTest extends AppTest {

    /** The My tab's icon "品牌设置" (type 114). */
    private InstitutionsInfoActivity openBrand() {
        Activity tabs = signIn();
        JumpRouter.route(tabs, null, "114");
        InstitutionsInfoActivity info = follow(tabs, 5000);
        // The name field fills from the server, so a non-empty name shows the screen has loaded.
        assertTrue(waitUntil(() -> info.edit_name.getText().length() > 0, 5000));
        return info;
    }

    private JsonObject institute() {
        return server.store().table("institutes").get(0);
    }

    /** Taps the row, types into the one-field editor and hands its result back. */
    private void edit(InstitutionsInfoActivity info, int row, String value) {
        click(info, row);
        Intent started = nextStarted(info, 3000);
        // The intent the row started is launched by hand to get a live editor activity.
        FillInInfo fill = launch(started);
        ((EditText) fill.findViewById(R.id.fillininfo_edittext)).setText(value);
        click(fill, R.id.fillininfo_id_but);
        // The original intent and the editor's result are handed back as if the editor had
        // returned RESULT_OK.
        shadowOf(info).receiveResult(started, Activity.RESULT_OK, shadowOf(fill).getResultIntent());
    }

    @Test
    public void brandNameAndPhoneAreSaved() {
        InstitutionsInfoActivity info = openBrand();
        // The watermark starts off ("已关闭").
        assertEquals("已关闭", info.edit_water.getText().toString());
        edit(info, R.id.rl_name, "示例财富管理");
        assertTrue(waitUntil(() -> "设置成功！".equals(toast()), 5000));
        assertEquals("示例财富管理", Store.str(institute(), "name"));
        edit(info, R.id.rl_phone, "400-800-1234");
        // The phone is checked in the store, polled until saved, rather than through a toast.
        assertTrue(waitUntil(() -> "400-800-1234".equals(Store.str(institute(), "service_phone")), 5000));
    }

    private SetWatermarkActivity openWatermark(InstitutionsInfoActivity info) {
        click(info, R.id.rl_water);
        return follow(info, 3000);
    }

    @Test
    public void customWatermarkIsSaved() {
        InstitutionsInfoActivity info = openBrand();
        SetWatermarkActivity water = openWatermark(info);
        water.switch_btn.setChecked(true);
        click(water, R.id.rl_2); // custom: every item picked
        // Every item starts selected in custom mode, so tapping all three deselects them and save
        // is refused.
        for (String item : new String[]{"机构Logo", "机构名称", "机构客服电话"}) clickText(water.ll_content, item);
        click(water, R.id.btn_save);
        assertEquals("请选择自定义项", toast());
        clickText(water.ll_content, "机构名称");
        // Reselecting name and phone leaves the logo off, matching the flags checked below.
        clickText(water.ll_content, "机构客服电话");
        click(water, R.id.btn_save);
        // A successful save finishes the watermark screen.
        assertTrue(waitUntil(water::isFinishing, 5000));
        assertEquals("设置成功！", toast());
        JsonObject inst = institute();
        assertTrue(Store.bool(inst, "is_open_water"));
        assertFalse(Store.bool(inst, "is_water_default"));
        assertFalse(Store.bool(inst, "is_water_logo"));
        assertTrue(Store.bool(inst, "is_water_institution_name") && Store.bool(inst, "is_water_service_phone"));
        // onActivityResult is called directly with request code 11001 so the info screen reloads
        // the label, now "自定义水印".
        info.onActivityResult(11001, Activity.RESULT_OK, null);
        assertTrue(waitUntil(() -> "自定义水印".equals(info.edit_water.getText().toString()), 5000));
    }
}
