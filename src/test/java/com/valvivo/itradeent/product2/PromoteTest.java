/*
 * Promotes product B2001 from its detail. The tests pick a poster from the grid screen and feed
 * the grid's result back to the detail, then check the poster dialog's card and the copied link.
 * They open headline articles and share product news from their lists. They also save a poster,
 * send it to a friend and check the words on each share sheet. poster() picks the
 * ProductPosterDialog out of all shown dialogs, because other dialogs can be open at the same
 * time.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valvivo.itradeent.product.ProductLibraryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ProductPosterDialog;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/**
 * Promote a product from its detail: poster grid, poster dialog with my card, copy the
 * product link; headline articles and product news shared from their lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest extends AppTest {

    private Activity detail() {
        return openProductDetail("B2001", "2001", "1");
    }

    /**
     * Returns the first shown dialog that is a ProductPosterDialog, or null when none is shown, so
     * a toast dialog or share sheet is never mistaken for it.
     */
    static Dialog poster() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProductPosterDialog) return d;
        return null;
    }

    @Test
    public void aPosterPickedFromTheGridOpensThePosterDialogAndCopiesTheProductLink() {
        Activity detail = detail();
        click(detail, R.id.tv_poster_more);
        Activity grid = follow(detail, 3000);
        settle(1500);
        ProductLibraryTest.firstList(grid);
        String shown = texts(grid);
        // The grid must list both posters with their promotion counts, 8 and 2.
        assertTrue(shown, shown.contains("8人已推广") && shown.contains("2人已推广"));
        clickText(grid.getWindow().getDecorView(), "2人已推广");
        // Picking a poster must finish the grid with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        // Robolectric does not route results between activities, so the detail's pending
        // startActivityForResult intent and the grid's result intent are handed back by hand.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        settle(2000);

        Dialog poster = poster();
        // When no poster dialog appears, the message carries the last toast, which tells why.
        assertTrue("no poster dialog; toast " + toast(), poster != null);
        ViewPager pager = poster.findViewById(R.id.vp_poster);
        // The pager must open at index 1, the poster picked from the grid, and not at index 0.
        assertEquals(1, pager.getCurrentItem());
        String card = texts(poster);
        // The poster's card must carry the advisor's phone number 13800000001.
        assertTrue(card, card.contains("13800000001"));

        tap(poster.findViewById(R.id.tv_share_copy));
        assertEquals("复制成功", toast());
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is read from the clipboard's first item and must contain product id 2001
        // and end with the source tag.
        String link = cb.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("2001") && link.endsWith("source=itrade_android"));
    }

    @Test
    public void headlineArticlesOpenAndProductNewsIsSharedFromTheirLists() {
        Activity detail = detail();
        settle(1100);
        click(detail, R.id.tv_hot_more);
        Activity headlines = follow(detail, 3000);
        assertTrue("一文读懂稳盈固收", waitUntil(() -> {
            ProductLibraryTest.firstList(headlines);
            return texts(headlines).contains("一文读懂稳盈固收");
        }, 8000));
        // Each headline row must show its share count, 6人转发获客, and 15人.
        assertTrue(texts(headlines), texts(headlines).contains("6人转发获客") && texts(headlines).contains("15人"));
        clickText(headlines.getWindow().getDecorView(), "一文读懂稳盈固收");
        android.content.Intent article = ProductLibraryTest.nextAnywhere(headlines);
        // The article intent's intent_url must end with h5/article?id=601, the article of product
        // 2001.
        assertTrue(String.valueOf(article), article != null && article.getStringExtra("intent_url").endsWith("h5/article?id=601"));

        settle(1100);
        click(detail, R.id.tv_dynameic_more);
        Activity news = follow(detail, 3000);
        settle(1500);
        androidx.recyclerview.widget.RecyclerView list = ProductLibraryTest.firstList(news);
        String shown = texts(news);
        assertTrue(shown, shown.contains("第三期付息完成") && shown.contains("第四期额度开放。"));
        // Taps the share area of the first news row, which must bring up a sheet with a
        // tv_share_wx entry.
        tap(list.getChildAt(0).findViewById(R.id.ll_pro_extension));
        settle(500);
        Dialog sheet = dialog();
        assertTrue("no share sheet", sheet != null && sheet.isShowing() && sheet.findViewById(R.id.tv_share_wx) != null);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the album decodes the saved poster
    public void thePosterIsSavedToTheAlbumAndSentToAFriend() {
        Activity detail = detail();
        // Storage permission is granted before the tap, so saving the poster does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.ll_extension);
        settle(2000);
        Dialog poster = poster();
        assertTrue("no poster dialog; toast " + toast(), poster != null && poster.isShowing());
        tap(poster.findViewById(R.id.tv_share_save));
        // Saving may finish after the tap returns, so the test polls until the toast reads 保存成功.
        assertTrue(String.valueOf(toast()), waitUntil(() -> "保存成功".equals(toast()), 5000));

        tap(poster.findViewById(R.id.tv_share_wx_friend));
        // Sending to a friend must close the poster first and then show a choice dialog with a
        // tv_but1 entry.
        assertTrue("the poster stayed open; toast " + toast(), waitUntil(() -> !poster.isShowing(), 5000));
        Dialog choice = dialog();
        assertTrue("no mini-program card / poster choice", choice != null && choice.isShowing() && choice.findViewById(R.id.tv_but1) != null);
    }

    /** A mini-program product's poster: 发给好友's sheet names what it sends (the card, the poster); 朋友圈's product-link sheet keeps its words. */
    @Test
    public void thePosterShareSheetsSayWhatTheyShare() {
        Activity detail = detail();
        click(detail, R.id.ll_extension);
        settle(2000);
        Dialog poster = poster();
        assertTrue("no poster dialog; toast " + toast(), poster != null && poster.isShowing());
        tap(poster.findViewById(R.id.tv_share_wx_circle));
        // Waits until the top dialog is a new one, not the poster, that is showing.
        assertTrue("no product-link sheet", waitUntil(() -> dialog() != poster && dialog().isShowing(), 5000));
        Dialog link = dialog();
        assertEquals("产品链接", ((TextView) link.findViewById(R.id.tv_but1)).getText().toString());
        assertEquals("朋友圈", ((TextView) link.findViewById(R.id.tv_but2)).getText().toString());
        // The poster must still be open after the link sheet, because the friend share below waits
        // for it to close.
        tap(link.findViewById(R.id.tv_but3));

        tap(poster.findViewById(R.id.tv_share_wx_friend));
        assertTrue("the poster stayed open; toast " + toast(), waitUntil(() -> !poster.isShowing(), 5000));
        Dialog friend = dialog();
        assertEquals("小程序卡片", ((TextView) friend.findViewById(R.id.tv_but1)).getText().toString());
        // The friend sheet must offer the mini-program card and the product poster, in that order.
        assertEquals("产品海报", ((TextView) friend.findViewById(R.id.tv_but2)).getText().toString());
    }
}
