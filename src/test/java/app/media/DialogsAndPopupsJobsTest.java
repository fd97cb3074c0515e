/*
 * Drives the popups and dialogs of the signed-in app through real taps and checks what they show,
 * start, store or save. Popups are fetched with popup(), dialogs with dialog(), ShadowDialog or
 * shownWith, and server effects are read from the store that SharedLayerTest runs. The last group
 * calls HomeDialogHelper directly: plan params from a plan item list, notice intents from a deep
 * link or push JSON, and the client account-opening dialog.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.dalmevan.app.order.activity.OtherOrderActivity;
import com.google.gson.JsonParser;
import com.prinotor.itrade.api.bean.jsonbean.NotificationBean;
import com.prinotor.itrade.adapter.PlanCreateAdapter;
import com.valvivo.itradeent.act.SeekResultActivity;
import com.valvivo.itradeent.channel.ChannelsActivity;
import com.valvivo.itradeent.shoppro.CardEditActivity;
import com.valvivo.itradeent.shoppro.ShopUserHomeFragment;
import com.valvivo.itradeent.shoppro.ShopUserTabActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

import app.SharedLayerTest;
import app.dialog.HintDialogs;
import app.dialog2.NoobGuideDialog;
import app.dialog2.PhotoPreviewDialog;
import app.links.AppUtils;
import prinotor.com.admini.ittade.R;

/** My card popup and the product share popup; sharing a live; the clues tab guide; photo preview; the call dialog; a US plan's params; notice links and pushes; the client account-opening dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsAndPopupsJobsTest extends SharedLayerTest {

    private static boolean shows(View root, String text) {
        // True when any TextView under root has exactly this text.
        return first(root, TextView.class, t -> text.equals(t.getText().toString())) != null;
    }

    @Test
    public void studioSettingsShowMyCardAndItsMiniProgramCode() {
        ShopUserTabActivity studio = openStudio();
        shadowOf(studio).clickMenuItem(R.id.menu_item_first);
        PopupWindow card = popup();
        View content = card.getContentView();
        assertTrue(card.isShowing() && shows(content, "张晓明"));
        tap(content.findViewById(R.id.ll_but3));
        // ll_but3 swaps the card's item list for the mini-program code view and requests the code
        // from /h5/mini/qrcode.
        assertEquals(View.VISIBLE, content.findViewById(R.id.ll_applet).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.ll_item).getVisibility());
        assertTrue(waitUntil(() -> server.store().requests().stream().anyMatch(r -> r.contains("/h5/mini/qrcode")), 3000));
        // the code shows only the code then: the card's buttons are reached by opening the card again
        card.dismiss();
        shadowOf(studio).clickMenuItem(R.id.menu_item_first);
        PopupWindow again = popup();
        tap(again.getContentView().findViewById(R.id.ll_but1));
        // ll_but1 opens the card editor for a result and closes the popup.
        assertEquals(CardEditActivity.class.getName(), shadowOf(studio).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(again.isShowing());
    }

    @Test
    public void productSharePopupAddsTheProductToFavourites() {
        Activity house = openProductDetail("B2005", "2005", "2");
        // The row count is taken before the tap, so the check below proves that exactly one
        // favourite was added.
        int before = server.store().table("product_favors").size();
        tap(house.findViewById(R.id.iv_setting));
        PopupWindow menu = popup();
        assertTrue(shows(menu.getContentView(), "加入收藏"));
        tap(menu.getContentView().findViewById(R.id.ll_add_collect));
        assertFalse(menu.isShowing());
        // The menu closes at once; the success toast arrives only after the server's reply.
        assertTrue(waitUntil(() -> "收藏成功".equals(toast()), 5000));
        assertEquals(before + 1, server.store().table("product_favors").size());
    }

    @Test
    public void shareButtonOfALiveOpensTheShareSheet() {
        signIn();
        // Searches "养老" with intent_type 1633, the results in which the live appears, then waits
        // for the live's title to show in the list.
        SeekResultActivity found = launch(new Intent(RuntimeEnvironment.getApplication(), SeekResultActivity.class)
                .putExtra("context", "养老").putExtra("intent_type", 1633));
        assertTrue(waitUntil(() -> texts(found).contains("养老金融直播课"), 5000));
        tap(laidOut(found.recyclerView).getChildAt(0).findViewById(R.id.iv_share));
        Dialog sheet = dialog();
        // The share sheet is a dialog, recognised by its tv_share_wx button; btn_close dismisses
        // it.
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.tv_share_wx) != null);
        tap(sheet.findViewById(R.id.btn_close));
        assertFalse(sheet.isShowing());
    }

    /**
     * Scans every dialog shown so far and keeps the last one that holds the view, or returns null;
     * an already dismissed dialog still counts, which the guide test relies on.
     */
    private static Dialog shownWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(id) != null) found = d;
        return found;
    }

    @Test
    public void cluesGuidePagesThroughOnceAndIsNotShownAgain() {
        // Tab 1 of a new session shows the guide, a single picture view that advances one page per
        // tap.
        tab(signIn(), 1);
        Dialog guide = shownWith(R.id.photo_view);
        assertTrue(guide instanceof NoobGuideDialog && guide.isShowing());
        tap(guide.findViewById(R.id.photo_view));
        assertTrue("two pages", guide.isShowing());
        tap(guide.findViewById(R.id.photo_view));
        assertFalse(guide.isShowing());
        // Closing the last page clears the "isNoob4" domain pref, whose default of true means the
        // guide is still due.
        assertFalse(AppUtils.getDomainPrefs().getBoolean("isNoob4", true));
        tab(signIn(), 1); // a later session: no guide
        // The second sign-in shows no new guide, so the latest dialog holding photo_view is still
        // the first one.
        assertSame(guide, shownWith(R.id.photo_view));
    }

    @Test
    public void tappingAMomentPictureOpensThePreviewAtThatPicture() {
        String pics = "[\"static/a.png\",\"static/b.png\",\"static/c.png\"]";
        // A moment with three pictures in both list fields, so its grid has three cells.
        server.store().insert("shop_moments", JsonParser.parseString("{\"id\":\"6499\",\"advisor_id\":\"1001\",\"type\":2,"
                + "\"describes\":\"三张图片\",\"img_list\":" + pics + ",\"small_pic_urls\":" + pics + "}").getAsJsonObject());

        ShopUserHomeFragment home = (ShopUserHomeFragment) openStudio().curFragment;
        // Waits for the moments list to reach two entries before it is laid out.
        assertTrue(waitUntil(() -> home.circleAdapter.getData().size() == 2, 5000));
        // The three-child grid holds the inserted moment's pictures; index 1 is its second
        // picture.
        GridLayout pictures = first(laidOut(home.recycle_article), GridLayout.class, g -> g.getChildCount() == 3);
        tap(pictures.getChildAt(1));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof PhotoPreviewDialog && preview.isShowing());
        ViewPager pager = preview.findViewById(R.id.view_Pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Three pages, ll_doc holds one child per picture, and the pager starts on the tapped
        // picture.
        assertEquals(3, ((android.view.ViewGroup) preview.findViewById(R.id.ll_doc)).getChildCount());
    }

    @Test
    public void callPhoneDialogStaysUpUntilItsButtonDials() {
        TabMainActivity tabs = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        new HintDialogs().showCallPhoneDialog(tabs, "13900000011 ");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The dialog shows the number exactly as passed, trailing space included, while the
        // dialled tel: URI has it trimmed.
        assertEquals("13900000011 ", ((TextView) ask.findViewById(R.id.tv_tishi)).getText().toString());
        tap(ask.findViewById(R.id.btn_ok));
        Intent call = nextStarted(tabs, 2000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
        assertFalse(ask.isShowing());
    }

    @Test
    public void usPlanWithoutHealthProblemsStillBuildsItsParams() {
        ArrayList<PlanCreateAdapter.PlanItem2> items = new ArrayList<>();
        items.add(new PlanCreateAdapter.PlanItem2("金额", HomeDialogHelper.KEY_MONEY_KEY, "200000"));
        // Built with the two-argument constructor, this item has no value, like an unanswered
        // health question.
        items.add(new PlanCreateAdapter.PlanItem2("任何健康问题?", HomeDialogHelper.KEY_HEALTH_PROBLEMS_KEY));
        HashMap<String, Object> params = HomeDialogHelper.buildPlanParams(items, HomeDialogHelper.USA_REGION);
        assertEquals("200000", params.get("amount"));
        // For USA_REGION the money item becomes "amount", and the valueless health item leaves no
        // health_problem value.
        assertNull(params.get("health_problem"));
    }

    private static Intent noticeIntent(String link) {
        // Parses the notice out of a VIEW intent's URI and builds the intent that notice would
        // open.
        return HomeDialogHelper.buildNoticeIntent(RuntimeEnvironment.getApplication(),
                HomeDialogHelper.parseNoticeFromUri(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    @Test
    public void orderNoticeLinkWithoutSubTypeOpensTheOtherOrders() {
        Intent open = noticeIntent("meixinitrade://notice?noticeType=4&noticeId=5001");
        // noticeType 4 with no sub type falls to the other-orders screen.
        assertEquals(OtherOrderActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void channelNoticeLinkWithoutClaimedOpensTheChannelList() {
        Intent open = noticeIntent("meixinitrade://notice?noticeType=11&noticeId=801");
        assertEquals(ChannelsActivity.class.getName(), open.getComponent().getClassName());
        // noticeType 11 with no claimed flag opens the channel list and hands it the noticeId as
        // intent_data.
        assertEquals("801", open.getStringExtra("intent_data"));
    }

    @Test
    public void pushJsonWithoutJumpWebUrlStillParses() {
        // Only noticeType and noticeId are present; parsing must not fail on the missing jump web
        // URL.
        NotificationBean bean = HomeDialogHelper.parseNoticeJson("{\"noticeType\":\"14\",\"noticeId\":\"3002\"}");
        assertEquals("3002", bean.getNoticeId());
    }

    @Test
    public void professionalInvestorOptionAsksToContactCustomerService() {
        HomeDialogHelper.showClientOpenDialog(signIn(), true);
        tap(dialog().findViewById(R.id.client_dialog_tv4));
        // With true passed in, the fourth option leads to a dialog asking the user to contact
        // customer service.
        assertTrue(dialog().isShowing() && texts(dialog()).contains("请联系客服开通"));
    }
}
