package com.prinotor.itrade.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** The Me tab shows my name, invite code, ranking and the service icons from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTest {

    @Test
    public void meTabShowsProfileRankingAndServiceIcons() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        MyFragment me = (MyFragment) tabs.getSupportFragmentManager().findFragmentByTag("MyFragment");
        assertTrue(waitUntil(() -> me.iconAdapter.getData().size() == 16, 5000));
        assertEquals("我的银行", me.iconAdapter.getData().get(2).getIcon_name());
        // the organisation icons are for advisors who manage a team, as the seeded VIP does
        assertEquals("我的员工", me.orgIconAdapter.getData().get(0).getIcon_name());
        // the advisor's CRM clients, as 我的客户 lists them
        assertEquals("3", me.clientAdapter.getData().get(0).number);
        String seen = texts(tabs);
        assertTrue(seen, seen.contains("张晓明") && seen.contains("我的邀请码：IT1001"));
        assertTrue(seen, seen.contains("击败本平台理财师86%，综合分92"));
    }

    /** The service tiles sit on white (shape_white_radius_right_4 / _left_4 at a row's ends), as their pictures say. */
    @Test
    public void serviceTilesAreWhite() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        MyFragment me = (MyFragment) tabs.getSupportFragmentManager().findFragmentByTag("MyFragment");
        assertTrue(waitUntil(() -> me.mRecyclerView.getChildCount() >= 4, 5000));
        for (int i : new int[] {0, 3}) {
            android.view.View tile = me.mRecyclerView.getChildAt(i);
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            tile.getBackground().setBounds(0, 0, tile.getWidth(), tile.getHeight());
            tile.getBackground().draw(new android.graphics.Canvas(b));
            assertEquals("tile " + i, "ffffffff", Integer.toHexString(b.getPixel(tile.getWidth() / 2, tile.getHeight() / 2)));
        }
    }

    /** The score's 综合分说明 shows its explanation whole, and its one close (关闭) closes it. */
    @Test
    public void compositeScoreExplanationShowsWholeAndCloses() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        click(tabs, prinotor.com.admini.ittade.R.id.img_composite);
        android.app.Dialog info = dialog();
        assertTrue(texts(info), texts(info).startsWith("综合分说明\n综合分是本平台"));
        android.widget.TextView content = info.findViewById(prinotor.com.admini.ittade.R.id.tv_content);
        android.graphics.Rect shown = new android.graphics.Rect();
        content.getGlobalVisibleRect(shown);
        assertEquals("lines of the explanation cut off", content.getLayout().getHeight(), shown.height());
        tap(info.findViewById(prinotor.com.admini.ittade.R.id.home_but_cancel));
        assertFalse(info.isShowing());
    }

    /** The open-account screen (reached by no tap, see the README) shows the QR code of the advisor's sign-in link. */
    @Test
    public void openAccountScreenShowsItsQrCode() {
        TabMainActivity tabs = signInLegalized();
        MyOpenAccounts open = launch(new android.content.Intent(tabs, MyOpenAccounts.class));
        assertTrue(waitUntil(() -> open.myopenaimg.getDrawable() != null, 10000));
        assertTrue(server.store().requests().stream().anyMatch(r -> r.contains("/app/qrcode/create") && r.contains("channel_id")));
    }

    /** The open-account screen of the advisor 1002 whose account was opened: 短信通知 sends that advisor the notice. */
    @Test
    public void openAccountScreenSendsTheSmsNotice() {
        TabMainActivity tabs = signInLegalized();
        MyOpenAccounts open = launch(new android.content.Intent(tabs, MyOpenAccounts.class).putExtra("id", "1002"));
        click(open, prinotor.com.admini.ittade.R.id.radio_rl2);
        click(open, prinotor.com.admini.ittade.R.id.myopena_but);
        assertTrue(waitUntil(() -> "通知完成".equals(toast()), 5000));
        com.google.gson.JsonObject notice = server.store().table("advisor_notices").get(0);
        assertEquals("1002", notice.get("advisor_id").getAsString());
        assertTrue(notice.get("msg").getAsBoolean());
    }

    static MyManager openServiceManager(TabMainActivity tabs) {
        tab(tabs, 4);
        MyFragment me = (MyFragment) tabs.getSupportFragmentManager().findFragmentByTag("MyFragment");
        assertTrue(waitUntil(() -> me.iconAdapter.getData().size() == 16, 5000));
        com.valvivo.itradeent.my.BanksTest.tapItem(me.mRecyclerView, 3);
        return follow(tabs, 3000);
    }

    @Test
    public void myServiceManagerCard() {
        MyManager bd = openServiceManager(signIn());
        assertTrue(waitUntil(() -> texts(bd).contains("服务经理：陈经理"), 5000));
        String seen = texts(bd);
        assertTrue(seen, seen.contains("手机：13900000009") && seen.contains("微信：chen_bd"));
    }

    @Test
    public void advisorWithoutServiceManagerIsTold() {
        MyManager bd = openServiceManager(signInAs("13800000002", "itrade456"));
        assertTrue(waitUntil(() -> "暂无服务经理".equals(toast()), 5000));
        assertTrue(!texts(bd).contains("陈经理"));
    }
}
