/*
 * Tests two invitation screens reached from the home tab. The first is the account-opening invite,
 * reached through the 展业邀请 hub. The second is the WeChat poster, reached through 房屋托管 hosting,
 * then a policy screen and its send-to-client button. home() posts the advisor-profile event and
 * waits for the hub row before any tap. Server effects are checked in the requests the store
 * records, and the poster's save and denial paths are checked through the confirm dialog, the
 * toast and the permission result.
 */
package com.prinotor.itrade.ui.activity.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.prinotor.itrade.ui.activity.homepager.InsuranceActivity;
import com.valvivo.itradeent.home.AcquisitionActivtiy;
import com.valvivo.itradeent.home.ColloActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.util.ValueHolder;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;


/** Invite customers to open an account (the home's invitation hub), the WeChat invite poster (policy hosting). */
@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest extends AppTest {

    private static TabMainActivity home() {
        TabMainActivity tabs = signIn();
        EventBus.getDefault().post(new ValueHolder(16)); // the advisor profile, as the home's other paths
        // Waits up to 8000 ms for the hub row, then settles so the home's other loads finish
        // before rows are tapped.
        assertTrue(waitUntil(() -> texts(tabs).contains("展业邀请"), 8000));
        settle(500);
        return tabs;
    }

    @Test
    public void openAccountInviteShowsItsPictureAndSharesMyCode() {
        TabMainActivity tabs = home();
        tapRow(tabs, "展业邀请");
        AcquisitionActivtiy hub = nextScreen(tabs);
        click(hub, R.id.invite_invest_account);
        MyItradeOpen invite = nextScreen(hub);
        assertTrue(texts(invite).contains("iTrade开户邀请"));
        // The invite picture loads asynchronously, so the test waits up to 10 s for a drawable.
        assertTrue(waitUntil(() -> invite.myitradeopen_img.getDrawable() != null, 10000));
        // The picture must come from a carousel-list request with type 9.
        assertTrue(server.store().requests().stream().anyMatch(r -> r.startsWith("POST /app/common/carousel_list") && r.contains("\"type\":9")));
        clickText(invite.getWindow().getDecorView(), "立即邀请");
        // Tapping share must report a click event that carries the advisor's invite code IT1001.
        assertTrue(waitUntil(() -> server.store().requests().stream().anyMatch(r ->
                r.contains("invite_consumer:invite_button:click") && r.contains("IT1001")), 5000));
    }

    private static WxInvite poster() {
        TabMainActivity tabs = home();
        tapRow(tabs, "房屋托管");
        ColloActivity hosting = nextScreen(tabs);
        click(hosting, R.id.collo_but2);
        InsuranceActivity policy = nextScreen(hosting);
        click(policy, R.id.insu_send_client);
        WxInvite invite = nextScreen(policy);
        // poster returns only after the QR image has a drawable, which the long-press save needs.
        assertTrue(waitUntil(() -> invite.wxin_erweima.getDrawable() != null, 10000));
        return invite;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the album decodes the saved picture
    public void posterIsSavedToTheAlbumOnLongPress() {
        // Storage is granted, so confirming goes straight to saving.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WxInvite invite = poster();
        // A long press on the QR image opens the save confirm dialog.
        invite.wxin_erweima.performLongClick();
        assertNotNull(dialog());
        assertTrue(texts(dialog()).contains("保存图片到本地"));
        clickText(dialog().getWindow().getDecorView(), "确认");
        assertTrue(waitUntil(() -> "保存成功".equals(toast()), 5000));
    }

    @Test
    public void refusedStorageClosesThePoster() {
        // Unlike the test above, nothing grants storage here.
        WxInvite invite = poster();
        invite.wxin_erweima.performLongClick();
        clickText(dialog().getWindow().getDecorView(), "确认");
        // The denial is delivered directly with request code 1, as the system's answer.
        invite.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue("拒绝了存储权限，无法存储".equals(toast()));
        // After refusal the poster screen finishes.
        assertTrue(invite.isFinishing());
    }
}
