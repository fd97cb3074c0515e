/*
 * Covers the order screens: searching my orders, the look of the status tags in the order list,
 * and an insurance order's detail, files and fee list. There are two ways in. routed() signs in
 * and routes code "102" to the order list. openOrder() opens a client's order list by route path
 * and taps the policy row to reach its detail. openOrder runs a hook between loading the list and
 * opening the detail, so a test can change the fake server's order first. Several tests call
 * shown() or draw a tag's background into a bitmap, because the texts and pixels checked only
 * exist after layout or drawing.
 */
package com.prinotor.itrade.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalmevan.app.order.activity.OrderPreviewImgActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvivo.itradeent.order.InsuranceOrderActivity;
import com.valvivo.itradeent.order.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.Navigator;
import app.media.JumpRouter;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;


/** Search my orders (My orders' search icon); an insurance order's investment files and its policy fees (the order's detail). */
@RunWith(RobolectricTestRunner.class)
public class MyOrderScreensTest extends AppTest {

    /**
     * search() waits for an order number to appear before tapping, so the list is loaded and the
     * title bar is in place. The key gets a space on each side, so the search tests only pass if
     * the padding does not stop the match. Calling onEditorAction with IME_ACTION_SEARCH sends the
     * same event as the keyboard's search key.
     */
    private MyOrderSeek search(String key) {
        MyOrderActivity orders = follow(routed(), 5000);
        assertTrue(waitUntil(() -> texts(orders).contains("订单号:"), 10000));
        // The icon is found by position as the title bar's fourth child. Adding or reordering
        // children there points this tap at something else.
        tap(((ViewGroup) orders.titleBar).getChildAt(3)); // the search icon
        MyOrderSeek seek = follow(orders, 5000);
        assertTrue(texts(seek).contains("搜索"));
        EditText box = seek.findViewById(R.id.id_td_search_ed);
        box.setText(" " + key + " ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return seek;
    }

    private static android.app.Activity routed() {
        android.app.Activity tabs = signIn();
        JumpRouter.route(tabs, null, "102"); // the Me tab's "我的订单" icon
        return tabs;
    }

    /** The screen's texts with its result list laid out as on a phone. */
    private static String shown(MyOrderSeek a) {
        View list = a.findViewById(R.id.id_recyView);
        // The list is measured exactly 360 px wide and at most 20000 px tall, then laid out at its
        // measured height. This makes the RecyclerView bind as many rows as fit, which for the
        // seeded results is all of them, so texts() can read every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        return texts(a);
    }

    @Test
    public void searchFindsMyOrdersOfAClient() {
        MyOrderSeek seek = search("陈美玲");
        // The results arrive asynchronously, and shown() lays the list out again on each poll. The
        // first poll can therefore see an empty list and a later one the rows.
        assertTrue(waitUntil(() -> shown(seek).contains("订单号:FD202405150003"), 10000));
        String shown = shown(seek);
        assertTrue(shown, shown.contains("订单号:HK202405200001"));
        // The check covers both sides: the client's two orders are listed, an order that is not
        // theirs is not, and the empty view's text is absent.
        assertFalse(shown, shown.contains("FI202404100004"));
        assertFalse(shown, shown.contains("暂无数据"));
        clickText(seek.getWindow().getDecorView(), "订单号:FD202405150003");
        android.content.Intent detail = nextStarted(seek, 5000);
        assertEquals(com.valvivo.itradeent.order.FundOrderActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order number under "intent_id", without the "订单号:" label
        // shown in the row.
        assertEquals("FD202405150003", detail.getStringExtra("intent_id"));
    }

    @Test
    public void searchWithoutAMatchShowsTheEmptyView() {
        MyOrderSeek seek = search("不存在的客户");
        // When nothing matches, the list is hidden with GONE rather than left empty, and the empty
        // view's text shows in its place.
        assertTrue(waitUntil(() -> seek.findViewById(R.id.id_recyView).getVisibility() == View.GONE, 10000));
        assertTrue(texts(seek).contains("暂无数据"));
    }

    /** A client's orders (as the client's page opens them), then the Hong Kong policy's detail. */
    @Test
    public void cancellingAnOrderAsksForAReason() {
        // The empty hook leaves the order as seeded. Confirming the cancel dialog without typing a
        // reason must give only the toast.
        InsuranceOrderActivity detail = openOrder(() -> { });
        click(detail, R.id.order_cancel);
        clickText(dialog().getWindow().getDecorView(), "确认取消");
        assertEquals("请输入取消原因", toast());
    }

    /**
     * "intent_data" carries the client's id "2002". The hook runs after the list has shown the
     * policy but before the row is tapped, so store edits reach the detail's request and not the
     * list. The wait for a seeded detail text ensures the detail's data has loaded before any test
     * taps.
     */
    private InsuranceOrderActivity openOrder(Runnable meanwhile) {
        android.app.Activity tabs = signIn();
        Bundle b = new Bundle();
        b.putString("intent_data", "2002"); // 周建国
        Navigator.navigateWithBundle(tabs, "/order/OrderSimpleActivity2", b);
        android.app.Activity list = nextScreen(tabs);
        assertTrue(waitUntil(() -> texts(list).contains("友邦充裕未来储蓄计划"), 10000));
        meanwhile.run();
        clickText(list.getWindow().getDecorView(), "友邦充裕未来储蓄计划");
        InsuranceOrderActivity detail = nextScreen(list);
        assertTrue(waitUntil(() -> texts(detail).contains("陈小宝"), 10000));
        return detail;
    }

    @Test
    public void orderFilesListAndPreviewAFile() {
        InsuranceOrderActivity detail = openOrder(() -> { });
        click(detail, R.id.myorder_identity);
        MyOrderFile files = follow(detail, 5000);
        // Both the section title and the file name must be present, so the files list has loaded
        // and not just the screen's frame.
        assertTrue(waitUntil(() -> texts(files).contains("投资文件") && texts(files).contains("投保书.png"), 5000));
        clickText(files.getWindow().getDecorView(), "投保书.png");
        OrderPreviewImgActivity preview = nextScreen(files);
        assertTrue(texts(preview).contains("投保书.png"));
        // The picture loads after the screen opens. A null drawable after 8 seconds means no
        // picture was shown.
        assertTrue("no picture shown", waitUntil(() -> preview.getContentView().getDrawable() != null, 8000));
    }

    @Test
    public void effectivePolicyShowsItsFeesByPeriod() {
        InsuranceOrderActivity detail = openOrder(() -> {
            JsonObject d = server.store().find("orders", "order_number", "HK202405200001").getAsJsonObject("detail");
            d.addProperty("status", "POLICY_EFFECTIVE"); // meanwhile the policy took effect
            // Two periods are added. periodAmountSum holds one total per period, and periodSums
            // holds each period's items with rate and amount. The detail shows the first total
            // followed by " >", which is what the wait below looks for.
            d.add("orderCommissions", JsonParser.parseString("{\"periodAmountSum\": [\"USD 3,500\", \"USD 1,200\"], \"periodSums\": ["
                    + "{\"num\": \"1\", \"itemSums\": [{\"itemId\": \"P3001\", \"itemName\": \"充裕未来\", \"rate\": \"35%\", \"amount\": \"USD 3,500\"}]},"
                    + "{\"num\": \"2\", \"itemSums\": [{\"itemId\": \"P3001\", \"itemName\": \"充裕未来\", \"rate\": \"12%\", \"amount\": \"USD 1,200\"}]}]}"));
        });
        assertTrue(waitUntil(() -> texts(detail).contains("USD 3,500 >"), 10000));
        click(detail, R.id.myinsurance_commission);
        MyWarrantyComm fees = follow(detail, 5000);
        String shown = texts(fees);
        assertTrue(shown, shown.contains("保单推广费明细"));
        // texts() joins the screen's texts with newlines. Each period must read in order: its
        // label, the item name, the rate and the amount twice. In this seed the item amount and
        // the period total are equal, so both lines match the same value.
        assertTrue(shown, shown.contains("第1期\n充裕未来\n35%\nUSD 3,500\nUSD 3,500"));
        assertTrue(shown, shown.contains("第2期\n充裕未来\n12%\nUSD 1,200\nUSD 1,200"));
    }

    @Test
    public void orderWithoutFeesOpensNoFeeList() {
        InsuranceOrderActivity detail = openOrder(() -> { });
        click(detail, R.id.myinsurance_commission);
        settle(500);
        // After settling, no screen may start within a second. Without orderCommissions the fee
        // row opens nothing.
        assertEquals(null, nextStarted(detail, 1000));
    }

    /** An order's status (审核中) reads in orange inside an orange border on white, as its picture's name says. */
    @Test
    public void orderStatusIsFramedInItsColour() {
        MyOrderActivity orders = follow(routed(), 5000);
        assertTrue(waitUntil(() -> withText(orders.getWindow().getDecorView(), "审核中") != null, 10000));
        View tag = withText(orders.getWindow().getDecorView(), "审核中");
        // The tag's background is drawn alone, at the tag's own size, into an ARGB bitmap. This
        // tests the drawable's colours apart from the text drawn over it.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        tag.getBackground().setBounds(0, 0, tag.getWidth(), tag.getHeight());
        tag.getBackground().draw(new android.graphics.Canvas(b));
        // The centre pixel must be exactly white. The top edge at mid-width must be strongly red
        // and weakly blue, and its hex value is the failure message.
        assertEquals(android.graphics.Color.WHITE, b.getPixel(tag.getWidth() / 2, tag.getHeight() / 2));
        int edge = b.getPixel(tag.getWidth() / 2, 0);
        assertTrue(Integer.toHexString(edge), android.graphics.Color.red(edge) > 200 && android.graphics.Color.blue(edge) < 100);
    }

    /** On the 360dp screen each status tag hugs its word (待签约 reads whole): as wide as its text and padding, its thin frame short of the word. */
    @Test
    public void orderStatusTagsWrapTheirWords() {
        MyOrderActivity orders = follow(routed(), 5000);
        assertTrue(waitUntil(() -> withText(orders.getWindow().getDecorView(), "待签约") != null, 10000));
        // Only children the list has laid out are checked, so the rows tested are the ones bound
        // on the 360dp screen.
        for (int i = 0; i < orders.id_recyView.getChildCount(); i++) {
            android.widget.TextView tag = orders.id_recyView.getChildAt(i).findViewById(R.id.item_orden_number_state);
            String status = tag.getText().toString();
            int text = (int) Math.ceil(tag.getPaint().measureText(status));
            // The tag's width must equal its text's width, rounded up, plus its left and right
            // padding, with 2 px of slack. A tag stretched wider or cut short fails, and the
            // status names the tag.
            assertEquals(status, text + tag.getPaddingLeft() + tag.getPaddingRight(), tag.getWidth(), 2);
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            tag.getBackground().setBounds(0, 0, tag.getWidth(), tag.getHeight());
            tag.getBackground().draw(new android.graphics.Canvas(b));
            // The pixel one left of where the text starts must match the fill at the centre. This
            // means the frame's stroke lies within the left padding and does not reach the word. A
            // tag with zero left padding would make getPixel throw for x = -1.
            int beforeWord = b.getPixel(tag.getPaddingLeft() - 1, tag.getHeight() / 2);
            assertEquals(status + " " + Integer.toHexString(beforeWord), b.getPixel(tag.getWidth() / 2, tag.getHeight() / 2), beforeWord);
        }
    }
}
