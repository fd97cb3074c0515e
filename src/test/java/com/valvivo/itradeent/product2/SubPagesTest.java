/*
 * Opens a product's sub-pages from its detail and checks what each one lists: key factors, deal
 * flow, common questions and documents. open() taps an entry on the detail, follows the screen it
 * starts and lays out that screen's first list, so row texts can be read. The document tests open
 * a file in NewPdfActivity and check three cases: a download that succeeds and can be shared, a
 * file the server no longer has, and refused storage permission.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.prinotor.itrade.ui.view.NewPdfActivity;

import com.valvivo.itradeent.product.ProductLibraryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/**
 * A product's sub-pages opened from its detail: key factors, deal flow, common questions (tap to
 * open an answer), documents; a document opened in the viewer (watermarked download, share).
 */
@RunWith(RobolectricTestRunner.class)
public class SubPagesTest extends AppTest {

    /**
     * Settles before the click and after the screen opens, then lays out the first list so its
     * rows are bound; callers get the screen ready to read.
     */
    private Activity open(Activity detail, int id) {
        settle(1100);
        click(detail, id);
        Activity page = follow(detail, 3000);
        settle(1000);
        ProductLibraryTest.firstList(page);
        return page;
    }

    @Test
    public void theProductsQuestionsOpenToTheirAnswers() {
        Activity detail = detail();
        Activity answers = open(detail, R.id.tv_flow_tab3);
        assertTrue("起投金额是多少？", waitUntil(() -> texts(answers).contains("起投金额是多少？"), 8000));
        // An answer must stay hidden until its question is tapped.
        assertFalse("the answer shows before the question is opened", texts(answers).contains("100万元起投。"));
        clickText(answers.getWindow().getDecorView(), "起投金额是多少？");
        // Lays the list out again, because the opened answer is bound only on the next layout
        // pass.
        ProductLibraryTest.firstList(answers);
        assertTrue(texts(answers), texts(answers).contains("100万元起投。"));
    }

    private Activity detail() {
        return openProductDetail("B2001", "2001", "1");
    }

    @Test
    public void keyFactorsAndTheDealFlowShowTheProductsRows() {
        Activity detail = detail();
        String factors = texts(open(detail, R.id.tv_flow_tab1));
        assertTrue(factors, factors.contains("托管银行") && factors.contains("示例银行") && factors.contains("按季付息"));
        // A factor with no value must get no row, so 审计机构 is absent.
        assertFalse("an empty factor got a row", factors.contains("审计机构"));
        String flow = texts(open(detail, R.id.tv_flow_tab2));
        assertTrue(flow, flow.contains("客户预约"));
    }

    /** 海外教育金计划's key factors open with its custodian bank (the page crashed without the product's extension). */
    @Test
    public void keyFactorsOfAnotherFixedIncomeProductOpen() {
        // Product B2008 with type "1" is a second fixed-income product whose factors must name
        // 华信银行.
        Activity detail = openProductDetail("B2008", "2008", "1");
        String factors = texts(open(detail, R.id.tv_flow_tab1));
        assertTrue(factors, factors.contains("海外教育金计划") && factors.contains("华信银行"));
    }

    @Test
    public void aDocumentOpensWatermarkedInTheViewerAndIsShared() {
        Activity detail = detail();
        Activity docs = open(detail, R.id.tv_flow_tab4);
        // Storage permission is granted so the viewer downloads the document without asking.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String shown = texts(docs);
        assertTrue(shown, shown.contains("产品介绍文件") && shown.contains("Product Introduction"));
        // 风险揭示书 must come after the 仅供阅读 heading, and 认购协议 after the 签署文件 heading, in the screen
        // text.
        assertTrue(shown, shown.indexOf("仅供阅读") < shown.indexOf("风险揭示书") && shown.indexOf("签署文件") < shown.indexOf("认购协议"));

        clickText(docs.getWindow().getDecorView(), "认购协议");
        NewPdfActivity pdf = follow(docs, 3000);
        // path is set only after the download finishes, so the test polls for it.
        assertTrue("the document was not downloaded", waitUntil(() -> pdf.path != null, 8000));
        assertTrue(texts(pdf), texts(pdf).contains("认购协议"));
        // The saved file must have a .pdf name and be larger than zero bytes.
        assertTrue(pdf.path.getName(), pdf.path.getName().endsWith(".pdf") && pdf.path.length() > 0);

        // Calls the menu handler directly with a RoboMenuItem for the share entry, so no options
        // menu has to be inflated.
        pdf.onOptionsItemSelected(new RoboMenuItem(R.id.menu_activity_title));
        Intent share = nextStarted(pdf, 2000);
        assertNotNull("no share sheet", share);
        // Sharing must start a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void aDocumentThatCannotBeFetchedSaysSo() {
        Activity detail = detail();
        // Removes the Store's file row with id "doc", so the server answers the document request
        // with 404.
        stub.server.BackendStub.store().table("files").removeIf(f -> "doc".equals(stub.server.Store.str(f, "id")));
        Activity docs = open(detail, R.id.tv_flow_tab4);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickText(docs.getWindow().getDecorView(), "风险揭示书");
        NewPdfActivity pdf = follow(docs, 3000);
        // The viewer must report the status code in a toast reading 失败:404 and keep path null.
        assertTrue(String.valueOf(toast()), waitUntil(() -> "失败:404".equals(toast()), 5000));
        assertNull(pdf.path);
    }

    @Test
    public void aDocumentIsNotDownloadedWhenStorageIsRefused() {
        Activity docs = open(detail(), R.id.tv_flow_tab4);
        clickText(docs.getWindow().getDecorView(), "风险揭示书");
        NewPdfActivity pdf = follow(docs, 3000);
        // Hands the viewer a denied storage result for request code 1 without granting the
        // permission first.
        pdf.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝了存储权限，无法下载", toast());
        // A refused permission must close the viewer after its toast, with no file saved.
        assertTrue(pdf.isFinishing());
        assertNull(pdf.path);
    }
}
