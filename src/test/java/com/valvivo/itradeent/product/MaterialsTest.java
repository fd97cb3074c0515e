/*
 * Tests the materials and training screens opened from product B2001's detail. hint looks through
 * all shown dialogs for the share hint, because a loading dialog may have been shown after it.
 * materialsPastTheHint opens the materials and closes that hint with 我知道了. Each share test
 * installs WeChat, taps a share control, and polls the application for the started intent that
 * goes to WeChat. It then checks the page URL in that intent's extras.
 */
package com.valvivo.itradeent.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.links.AppUtils;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** A product's marketing materials and its training, both opened from the product detail. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest extends AppTest {

    private Activity detail() {
        return openProductDetail("B2001", "2001", "1");
    }

    /** The share hint (the screen's loading dialog may be the latest one). */
    private static Dialog hint() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The share hint is the dialog that holds the tv_absent view.
            if (d.findViewById(R.id.tv_absent) != null) return d;
        }
        return null;
    }

    /** The materials opened from the product detail, their first-visit hint closed with 我知道了. */
    private Activity materialsPastTheHint() {
        Activity detail = detail();
        click(detail, R.id.rl_news_info);
        Activity materials = follow(detail, 3000);
        settle(1500);
        // tv_know closes the hint for this visit only.
        tap(hint().findViewById(R.id.tv_know));
        return materials;
    }

    @Test
    public void materialsListArticlesDocumentsAndReportsAndTheShareHintCanBeTurnedOff() {
        Activity detail = detail();
        click(detail, R.id.rl_news_info);
        Intent open = nextStarted(detail, 3000);
        Activity materials = launch(open);
        settle(1500);
        assertEquals(ProMaterialActivity.class, materials.getClass());
        ProductLibraryTest.firstList(materials);
        String shown = texts(materials);
        assertTrue(shown, shown.contains("一文读懂稳盈固收") && shown.contains("产品说明书") && shown.contains("2023年度报告"));
        assertTrue(shown, shown.contains("分享产品"));
        // The forward and reach counts must be shown.
        assertTrue(shown, shown.contains("6人转发获客") && shown.contains("120人"));

        assertNotNull("no share hint on the first visit", hint());
        assertTrue(texts(hint()), texts(hint()).startsWith("分享素材\n点素材右侧的「分享」或「推广」"));
        // 不再提示 stores true under pro_material_hint_share_ plus the id from the collect prefs, in
        // the domain prefs.
        tap(hint().findViewById(R.id.tv_absent));
        String id = AppUtils.getCollectPrefs().getString("id", "");
        assertTrue(AppUtils.getDomainPrefs().getBoolean("pro_material_hint_share_" + id, false));

        // Clearing the shown dialogs and launching the same intent again proves the hint does not
        // return.
        ShadowDialog.reset();
        launch(open);
        settle(1000);
        assertNull("the hint came back after 不再提示", hint());
    }

    /** A watermarked file's share sends its page, with the copy marked with my code, to WeChat. */
    @Test
    public void sharingAFileSendsItsPageToWechat() throws Exception {
        app.wechat.MiniProgramTest.installWeChat(true);
        Activity materials = materialsPastTheHint();
        tap(rowWithText(materials, "产品说明书").findViewById(R.id.item_share));
        Intent[] sent = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled for, waiting up to 8000 ms.
        assertTrue("nothing reached WeChat", waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
        // The expected link is the doc page for id 801, with the watermarked file URL URL-encoded
        // as its file parameter.
        String file = java.net.URLEncoder.encode(server.baseUrl() + "files/doc/2001.pdf?watermark=IT1001", "utf-8");
        assertEquals(server.baseUrl() + "h5/doc?id=801&file=" + file, sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    /** An article's 推广, then 微信好友 on the share sheet: the article's page goes to WeChat. */
    @Test
    public void sharingAnArticleSendsItsPageToWechat() throws Exception {
        app.wechat.MiniProgramTest.installWeChat(true);
        Activity materials = materialsPastTheHint();
        tap(rowWithText(materials, "一文读懂稳盈固收").findViewById(R.id.tv_item_wx));
        // 推广 opens a share sheet, and its 微信好友 sends the article.
        tap(dialog().findViewById(R.id.tv_share_wx));
        Intent[] sent = new Intent[1];
        assertTrue("nothing reached WeChat", waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
        assertEquals(server.baseUrl() + "h5/article?id=601", sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    /** 分享产品: the product's page that WeChat opens shows the product. */
    @Test
    public void sharingTheProductSendsItsPageToWechat() throws Exception {
        app.wechat.MiniProgramTest.installWeChat(true);
        Activity materials = materialsPastTheHint();
        click(materials, R.id.btn_bottom);
        Intent[] sent = new Intent[1];
        assertTrue("nothing reached WeChat", waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
        // The mini-program intent carries a page URL, and webPage fetches that page for checking.
        String page = webPage(sent[0].getStringExtra("_wxminiprogram_webpageurl"));
        assertTrue(page, page.contains("<h1>稳盈固收1号</h1>") && page.contains("示例资本"));
    }

    @Test
    public void trainingListsTheProductsCoursesAndEvents() {
        Activity detail = detail();
        click(detail, R.id.iv_management);
        Activity training = follow(detail, 3000);
        settle(1500);
        assertEquals(ProTrainActivity.class, training.getClass());
        ProductLibraryTest.firstList(training);
        String shown = texts(training);
        assertTrue(shown, shown.contains("稳盈固收产品精讲") && shown.contains("稳盈固收线上路演"));
        // Only this product's courses and events are listed, not another product's.
        assertFalse(shown, shown.contains("稳健收益2号"));
    }
}
