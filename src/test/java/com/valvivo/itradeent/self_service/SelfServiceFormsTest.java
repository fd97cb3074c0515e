/*
 * Drives the self-service request forms from the self-service home and checks what each one stores
 * in the backend's work_orders table. Forms are filled with pick, choose and type, validation is
 * read from toasts, and submit adds the contact footer before submitted waits for the success
 * screen and asserts exactly one work order of the given kind with a +86 phone. The succeeded
 * field carries that screen's intent so a test can launch it afterwards; other tests cover the
 * area picker, video guides, the ID photo upload and a saved country code.
 */
package com.valvivo.itradeent.self_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;


/** The self-service request forms, each ending on the success screen, and the video guides. */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceFormsTest extends AppTest {

    /** The self-service home from the My tab's "更多服务" (type 203), as a legalized advisor. */
    static ServiceHomeActivity openHome() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        // The legalized flag is committed before routing type 203, so it is in place when the
        // route is handled.
        app.links.AppUtils.getCollectPrefs().edit().putBoolean("is_legalize", true).commit();
        JumpRouter.route(tabs, null, "203");
        return follow(tabs, 5000);
    }

    static <T extends Activity> T gridItem(ServiceHomeActivity home, int position, String title) {
        // Scrolling first binds the grid row at that position, so tapRow can find it by title; the
        // caller's variable type fixes which activity follow returns.
        home.recyclerView.scrollToPosition(position);
        settle(200);
        tapRow(home, title);
        return follow(home, 5000);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in that order, or null when none exists.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The open picker: its first wheel turned to index, confirmed. */
    public static void pick(int index) {
        Dialog d = dialog();
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class);
        // Index 0 leaves the wheel where it is, and a dialog without a NumberPicker is only
        // confirmed.
        if (wheel != null && index > 0) {
            wheel.setValue(index);
            // NumberPicker.setValue does not call the change listener, so it is called by hand,
            // with 0 as the old value.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        }
        // The confirm control is found by its submit tag; idling the main looper afterwards lets
        // the picker's result reach the form before the caller goes on.
        tap(d.getWindow().getDecorView().findViewWithTag("submit"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the field that opens a picker and picks index. */
    static void choose(Activity a, int id, int index) {
        click(a, id);
        pick(index);
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The contact footer every form shares, then submit; returns the work order stored. */
    JsonObject submit(Activity form, String kind) {
        type(form, R.id.include_relation_ed_input2, "陈经理");
        type(form, R.id.ed_input2_phone, "13911112222");
        click(form, R.id.btn_bottom);
        return submitted(form, kind);
    }

    /**
     * Intent of the success screen captured by the last submitted call.
     */
    private Intent succeeded;

    JsonObject submitted(Activity form, String kind) {
        // The assignment inside the condition keeps the started intent; on timeout the failure
        // message carries the latest toast.
        assertTrue("toast: " + toast(), waitUntil(() -> (succeeded = shadowOf(form).getNextStartedActivity()) != null, 5000));
        assertEquals(SelfServiceSucceed.class.getName(), succeeded.getComponent().getClassName());
        List<JsonObject> orders = server.store().where("work_orders", o -> kind.equals(Store.str(o, "kind")));
        assertEquals(1, orders.size());
        // The footer's 13911112222 is stored with the +86 prefix.
        assertEquals("+86 13911112222", Store.str(orders.get(0), "phone"));
        return orders.get(0);
    }

    @Test
    public void resellRequestThenSaveTheServiceQrPoster() {
        // Write permission is granted up front for the poster save at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceHomeActivity home = openHome();
        click(home, R.id.tv_hot2);
        PropertyActivity form = follow(home, 5000);
        click(form, R.id.btn_bottom);
        assertEquals("请选择产品类型", toast());
        // Picking wheel index 1 is stored as product_type 2.
        choose(form, R.id.relative1, 1);
        settle(1100);
        click(form, R.id.btn_bottom);
        assertEquals("请填写产品名称", toast());
        type(form, R.id.prd_name, "湾区公寓");
        assertEquals("2", Store.str(submit(form, "resell"), "product_type"));
        // The success screen's service QR poster is saved
        SelfServiceSucceed done = launch(succeeded);
        Spanned text = (Spanned) done.self_servicce_tvtext.getText();
        // The first clickable span of the success text opens the QR poster dialog.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(done.self_servicce_tvtext);
        assertTrue(waitUntil(() -> done.dialog != null && done.dialog.isShowing(), 5000));
        clickText(done.dialog.getWindow().getDecorView(), "保存图片");
        java.io.File posters = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "imgPoster");
        try {
            clickText(dialog().getWindow().getDecorView(), "确认");
        } catch (NullPointerException e) { // the gallery copy needs an image decoder Robolectric lacks
        }
        assertEquals("保存成功", toast());
        // Exactly one non-empty poster file must exist in imgPoster.
        assertTrue(posters.listFiles().length == 1 && posters.listFiles()[0].length() > 0);
        click(done, R.id.self_return); // leaving goes back to the self-service home
        assertEquals(ServiceHomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** The self-service home's 关单服务 form. */
    private static ReleOrderServiceActivity openCloseOrderForm() {
        ServiceHomeActivity home = openHome();
        click(home, R.id.tv_hot3);
        return follow(home, 5000);
    }

    /** Taps the form's city row; the area picker's list. */
    private static ListView openAreaPicker(ReleOrderServiceActivity form) {
        click(form, R.id.releorder_city);
        // The area picker is itself a dialog, so it is awaited as the current dialog.
        assertTrue(waitUntil(() -> dialog() instanceof area.AreaPickerView, 5000));
        return find(dialog().getWindow().getDecorView(), ListView.class);
    }

    @Test
    public void relatedOrderRequestIsSubmitted() {
        ReleOrderServiceActivity form = openCloseOrderForm();
        // Tapping the product row before any product type only shows 请选择产品类型.
        click(form, R.id.layout_item_type4);
        assertEquals("请选择产品类型", toast());
        choose(form, R.id.layout_item_type1, 0);
        ListView places = openAreaPicker(form);
        // Items are clicked by position with a null view; the list then reloads with the next
        // level, so the first item becoming 上海 shows the country was taken.
        places.performItemClick(null, 0, 0); // 中国
        assertTrue(waitUntil(() -> "上海".equals(places.getAdapter().getItem(0)), 5000));
        // Picking it ends the choice with two levels, giving 中国 上海.
        places.performItemClick(null, 0, 0); // 上海, no cities
        assertTrue(waitUntil(() -> "中国 上海".equals(form.city.getText().toString()), 5000));
        choose(form, R.id.layout_item_type2, 0); // 金融产品
        settle(500);
        choose(form, R.id.layout_item_type4, 0);
        type(form, R.id.edit_releorder_server, "客户已签约，待打款");
        JsonObject order = submit(form, "closeorder");
        // Product index 0 of 金融产品 is stored as product_id 701.
        assertEquals("701", Store.str(order, "product_id"));
    }

    @Test
    public void changingTheProductTypeAsksForTheProductAgain() {
        ReleOrderServiceActivity form = openCloseOrderForm();
        choose(form, R.id.layout_item_type1, 0);
        ListView places = openAreaPicker(form);
        places.performItemClick(null, 0, 0); // 中国
        assertTrue(waitUntil(() -> "上海".equals(places.getAdapter().getItem(0)), 5000));
        places.performItemClick(null, 0, 0); // 上海
        assertTrue(waitUntil(() -> "中国 上海".equals(form.city.getText().toString()), 5000));
        choose(form, R.id.layout_item_type2, 0); // 金融产品
        settle(500);
        choose(form, R.id.layout_item_type4, 0);
        // Switching the type after a product was picked clears that product, so the submit stops
        // at 请选择产品 and no success screen is awaited.
        choose(form, R.id.layout_item_type2, 1); // 海外房产
        settle(500);
        type(form, R.id.edit_releorder_server, "客户已签约，待打款");
        click(form, R.id.btn_bottom);
        assertEquals("请选择产品", toast());
    }

    @Test
    public void hongKongIsPickedByOneOfItsRegions() {
        ReleOrderServiceActivity form = openCloseOrderForm();
        ListView places = openAreaPicker(form);
        // Position 1 opens region names instead of provinces; choosing the first gives a two-part
        // place, 中国香港 香港岛.
        places.performItemClick(null, 1, 1); // 中国香港
        assertTrue(waitUntil(() -> "香港岛".equals(places.getAdapter().getItem(0)), 5000));
        places.performItemClick(null, 0, 0);
        assertTrue(waitUntil(() -> "中国香港 香港岛".equals(form.city.getText().toString()), 5000));
    }

    @Test
    public void trainingRequestIsSubmitted() {
        TrainingService form = gridItem(openHome(), 1, "培训服务");
        type(form, R.id.ed_input1, "保险销售技巧");
        // Only the topic is filled, so the submit stops at the training time.
        click(form, R.id.btn_bottom);
        assertEquals("请选择培训时间", toast());
        choose(form, R.id.relative1, 0);
        choose(form, R.id.relative2, 1); // 内部
        type(form, R.id.ed_input2, "上海分部");
        type(form, R.id.ed_input3, "30");
        choose(form, R.id.layout_item_type2, 0);
        JsonObject order = submit(form, "train");
        // Wheel index 1 on relative2 is stored as target 内部.
        assertEquals("内部", Store.str(order, "target"));
    }

    @Test
    public void cooperationRequestIsSubmitted() {
        MyCooperationActivity form = gridItem(openHome(), 9, "我要合作");
        type(form, R.id.ed_input1, "示例财富");
        type(form, R.id.ed_input2, "资产配置");
        type(form, R.id.ed_input3, "深圳");
        click(form, R.id.btn_bottom);
        assertEquals("请选择合作形式", toast());
        // Index 1 of the cooperation form picker is stored as 加盟申请.
        choose(form, R.id.tv_releorder_form, 1);
        JsonObject order = submit(form, "cooperate");
        assertEquals("加盟申请", Store.str(order, "cooperation_mode"));
    }

    @Test
    public void videoGuidesOpenTheirPage() throws Exception {
        SystemActivity guides = gridItem(openHome(), 3, "系统操作指导");
        assertTrue(waitUntil(() -> texts(guides).contains("如何提交自助服务"), 5000));
        tapRow(guides, "如何申请计划书");
        // The guide row starts the browser activity with the page title and URL as extras; the
        // page itself is then fetched from the server and must carry that title and a video tag
        // for the guide's mp4.
        Intent web = shadowOf(guides).getNextStartedActivity();
        assertEquals(com.tencent.x5.BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("视频指南", web.getStringExtra("intent_extra"));
        assertEquals(server.baseUrl() + "h5/guide/plan", web.getStringExtra("intent_data"));
        String page = webPage(web.getStringExtra("intent_data"));
        assertTrue(page, page.contains("<title>如何申请计划书</title>") && page.contains("<video controls src=\"" + server.baseUrl() + "static/guide_plan.mp4\">"));
    }

    @Test
    public void bankAccountRequestCarriesTheUploadedId() throws Exception {
        // Camera and storage permissions are granted before the camera is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OpenBankInfoActivity info = openBankForm(openHome());
        // the "身份证" row opens the ID upload; a camera photo of the front side is uploaded
        info.adapter.getOnItemClickListener().onItemClick(info.adapter, null, 15);
        Intent open = nextStarted(info, 3000);
        UpdateIdentityActivity id = launch(open);
        click(id, R.id.updateidentity_img_y);
        clickText(dialog().getWindow().getDecorView(), "拍照");
        Intent capture = nextStarted(id, 2000);
        // The camera intent carries the URI to write into; a 640x400 JPEG is written there as a
        // camera would.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ParcelFileDescriptor fd = id.getContentResolver().openFileDescriptor(out, "w");
        try (OutputStream o = new FileOutputStream(fd.getFileDescriptor())) {
            Bitmap.createBitmap(640, 400, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // RESULT_OK is delivered with null data, so the screen has to read the photo from the URI
        // it passed.
        shadowOf(id).receiveResult(capture, Activity.RESULT_OK, null);
        // the returned map is the screen's own: it gets the address when the upload answers
        id.finish();
        java.util.Map<?, ?> sides = (java.util.Map<?, ?>) shadowOf(id).getResultIntent().getSerializableExtra("data");
        // The upload may take up to 15000 ms; only then is the result passed back to the bank
        // form.
        assertTrue(waitUntil(() -> sides.containsKey("id_card_up_url"), 15000));
        shadowOf(info).receiveResult(open, Activity.RESULT_OK, shadowOf(id).getResultIntent());
        info.inputName.setText("陈经理");
        info.inputPhone.setText("13911112222");
        click(info, R.id.btn_bottom);
        JsonObject order = submitted(info, "bank_open");
        // Wheel index 0 in openBankForm is stored as 个人账户.
        assertEquals("个人账户", Store.str(order, "open_account_type"));
        assertTrue(Store.str(order, "id_card_up_url").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void bankAccountRequestCarriesTheSavedCountryCode() {
        ServiceHomeActivity home = openHome();
        // The country code is saved after the home opens but before the bank form, and the phone
        // is then stored as +852 91112222 instead of with +86.
        app.links.AppUtils.getCollectPrefs().edit().putString("country_code", "+852").commit();
        OpenBankInfoActivity info = openBankForm(home);
        info.inputName.setText("陈经理");
        info.inputPhone.setText("91112222");
        click(info, R.id.btn_bottom);
        // find returns null until the work order is stored, so the lookup doubles as the wait.
        assertTrue(waitUntil(() -> server.store().find("work_orders", "kind", "bank_open") != null, 5000));
        assertEquals("+852 91112222", Store.str(server.store().find("work_orders", "kind", "bank_open"), "phone"));
    }

    /** From the service home, the bank account entry with a personal account chosen opens its form. */
    private static OpenBankInfoActivity openBankForm(ServiceHomeActivity home) {
        click(home, R.id.tv_hot1);
        ClientOpenAccount intro = follow(home, 5000);
        click(intro, R.id.btn_bottom);
        OpenBankActivity bank = follow(intro, 5000);
        // The account-type picker is only used once selectItem is set.
        assertTrue(waitUntil(() -> bank.selectItem != null, 5000));
        choose(bank, R.id.relative1, 0);
        click(bank, R.id.btn_bottom);
        return follow(bank, 5000);
    }
}
