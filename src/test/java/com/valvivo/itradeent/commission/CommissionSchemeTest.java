package com.valvivo.itradeent.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.channel.ChannelsActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.common.ActivityNavigator;
import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import testsupport.AppTest;

/**
 * Invite an advisor with a fee scheme from the channel list's footer, the invitation then
 * goes to WeChat (WeChat is not installed under Robolectric, so the share says so);
 * edit a channel's scheme as the channel page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionSchemeTest extends AppTest {

    private CommissionActivity invite() {
        signIn();
        ChannelsActivity channels = launch(new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class));
        click(channels, R.id.but2);
        CommissionActivity invite = follow(channels, 5000);
        assertTrue(texts(invite).contains("邀请注册理财师"));
        return invite;
    }

    private static CommRatioFragment ratio(CommissionActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommCustomFragment) return ((CommCustomFragment) f).ratioFragment;
        }
        throw new AssertionError("no fee form");
    }

    @Test
    public void invitationIsSavedAndSharedToWechat() {
        CommissionActivity invite = invite();
        ratio(invite).editTemp.setText("60");
        click(invite, R.id.tv_invest);
        assertTrue(waitUntil(() -> "您还未安装微信客户端".equals(toast()), 10000));
        JsonObject saved = BackendStub.store().table("cmn_invitations").get(0);
        assertEquals("60", saved.get("config_percent").getAsString());
        assertEquals("1", saved.get("attribute").getAsString());
        assertEquals("1", saved.get("settlement_way").getAsString());
        // the share went nowhere: no WeChat screen was opened
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null || !"com.tencent.mm".equals(next.getComponent().getPackageName()));
    }

    /** The chosen settlement (its fill turns blue) shows its words white; the other stays dark on its frame. */
    @Test
    public void theChosenSettlementReadsWhiteOnBlue() {
        CommissionActivity invite = invite();
        clickText(invite.getWindow().getDecorView(), "自行结算");
        android.widget.TextView self = (android.widget.TextView) withText(invite.getWindow().getDecorView(), "自行结算");
        android.widget.TextView platform = (android.widget.TextView) withText(invite.getWindow().getDecorView(), "平台结算");
        assertEquals(0xFFFFFFFF, self.getCurrentTextColor());
        assertEquals(0xFF333333, platform.getCurrentTextColor());
    }

    /** An advisor who is not a BD invites with a share (分成比例) only: the fee-mode tab is not offered. */
    @Test
    public void invitationOffersNoFeeModeTabWithoutBD() {
        CommissionActivity invite = invite();
        settle(500);
        assertTrue(ratio(invite).isVisible());
        View mode = invite.findViewById(R.id.tv_mode);
        assertFalse("推广费模式 shown with no fee-mode form behind it", mode.isShown());
    }

    @Test
    public void anInvitationWithoutAFeeIsRefused() {
        CommissionActivity invite = invite();
        click(invite, R.id.tv_gov);
        click(invite, R.id.tv_invest);
        assertTrue(waitUntil(() -> "请填写推广费".equals(toast()), 10000));
        assertTrue(BackendStub.store().table("cmn_invitations").isEmpty());
    }

    /** A fee typed from its decimal point (".5") is kept; the form does not crash on the lone ".". */
    @Test
    public void aFeeTypedFromItsDecimalPointIsKept() {
        EditText fee = ratio(invite()).editTemp;
        fee.setText(".");
        fee.append("5");
        assertEquals(".5", fee.getText().toString());
    }

    /** The channel page's "commission config" row: set type 3 (percentages). */
    private CommissionActivity edit(String channelId, int setType) {
        TabMainActivity tabs = signIn();
        Bundle b = new Bundle();
        b.putBoolean("intent_type", true);
        b.putString("intent_data", channelId);
        b.putInt("intent_extra", setType);
        ActivityNavigator.startActivityWithRequest(tabs, CommissionActivity.class, b, 11000);
        return follow(tabs, 5000);
    }

    @Test
    public void channelSchemeChangeIsSavedAfterTheNotice() {
        CommissionActivity edit = edit("6004", 3);
        assertTrue(waitUntil(() -> texts(edit).contains("推广费设置") && ratio(edit) != null && ratio(edit).adapter.getData().size() == 5, 10000));
        assertEquals("80", ratio(edit).adapter.getData().get(0).value);
        ratio(edit).adapter.getData().get(0).value = "65";
        click(edit, R.id.tv_invest);
        assertTrue(texts(dialog()).contains("非保险推广费修改实时更新"));
        clickText(dialog().getWindow().getDecorView(), "我知道了");
        assertTrue(waitUntil(() -> "修改成功".equals(toast()), 10000));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        JsonObject stored = BackendStub.store().find("channel_commissions", "channel_id", "6004");
        assertTrue(stored.toString(), stored.toString().contains("\"config_percent\":\"65\""));
    }

    @Test
    public void aBaseSchemeCannotBeChanged() {
        CommissionActivity edit = edit("2003", 3);
        settle(1500);
        assertEquals(View.GONE, edit.ll_bottom.getVisibility());
        assertFalse(texts(edit).contains("保存修改"));
    }
}
