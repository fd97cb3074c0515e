package com.prinotor.itrade.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvivo.itradeent.my.StatementActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** A document opens in the viewer with the file's pages: a statement (a two-page PDF) from my statements. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest extends AppTest {

    @Test
    public void aStatementOpensWithTheFilesPages() {
        TabMainActivity tabs = signIn();
        ARouter.getInstance().build("/app/StatementActivity").navigation(tabs);
        StatementActivity statements = follow(tabs, 3000);
        assertTrue(waitUntil(() -> withText(statements.getWindow().getDecorView(), "2024年4月") != null, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapRow(statements, "2024年4月");
        NewPdfActivity pdf = follow(statements, 3000);
        assertTrue("the statement shows no pages; toast: " + toast(), waitUntil(() -> pdf.pdfView.getPageCount() == 2, 8000));
        assertTrue(pdf.pdfView.isShown());
        // the file's pages are A4 (a MediaBox the page tree hands down to both pages)
        assertEquals(842f / 595f, pdf.pdfView.getPageSize(1).getHeight() / pdf.pdfView.getPageSize(1).getWidth(), 0.01f);
    }
}
