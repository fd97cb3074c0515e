/*
 * Covers the profile screen reached from tab index 4's settings icon and the screens behind it:
 * editing and saving the e-mail, refusing a malformed e-mail, logging out, changing the password
 * with its field checks, the version check and the privacy policy page. Every test starts through
 * openProfile, and openChangePassword builds on it. Results are checked both on screen and in the
 * backend store through advisor(), which reads the advisors row with id 1001.
 */
package com.valvivo.itradeent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.my.MyAlterPassword;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** Profile and log out, settings, change password: from the Me tab's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends AppTest {

    /**
     * Reads the advisor's record back from the backend store, so tests can assert what a save
     * actually persisted and not only what the screen shows.
     */
    static JsonObject advisor() {
        return BackendStub.store().find("advisors", "id", "1001");
    }

    /**
     * Waits for the advisor's name before tapping the settings icon, then waits for PHONE on the
     * profile, so later assertions run against loaded data.
     */
    static MySettings openProfile() {
        TabMainActivity tabs = signIn();
        tab(tabs, 4);
        assertTrue(waitUntil(() -> texts(tabs).contains("张晓明"), 5000));
        click(tabs, R.id.iv_setting);
        MySettings profile = follow(tabs, 3000);
        assertTrue(waitUntil(() -> texts(profile).contains(PHONE), 3000));
        return profile;
    }

    @Test
    public void editEmailAndSaveProfile() {
        MySettings profile = openProfile();
        assertTrue(texts(profile).contains("张晓明"));
        // The e-mail row opens the one-field editor, whose result the profile shows
        click(profile, R.id.mysetting_emlis);
        Intent started = nextStarted(profile, 3000);
        // The started intent is launched by hand, so the editor runs as its own activity and its
        // result has to be delivered back below.
        com.prinotor.itrade.ui.activity.my.FillInInfo fill = launch(started);
        assertTrue(texts(fill).contains("邮箱"));
        ((EditText) fill.findViewById(R.id.fillininfo_edittext)).setText("  new.mail@example.com ");
        click(fill, R.id.fillininfo_id_but);
        assertTrue(fill.isFinishing());
        // receiveResult gives the editor's result intent to the profile as if the editor had
        // returned, matched to the intent that started it.
        shadowOf(profile).receiveResult(started, Activity.RESULT_OK, shadowOf(fill).getResultIntent());
        assertTrue(texts(profile).contains("new.mail@example.com"));
        // The menu_plan action item saves, and the test waits on the toast because the save goes
        // through the backend.
        shadowOf(profile).clickMenuItem(R.id.menu_plan);
        assertTrue(waitUntil(() -> "保存成功".equals(toast()), 5000));
        // The stored value equals the typed text without its leading and trailing spaces, so those
        // spaces are stripped somewhere between the editor and the save request.
        assertEquals("new.mail@example.com", Store.str(advisor(), "email"));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void wrongEmailIsRefusedAndScreenStays() {
        MySettings profile = openProfile();
        // Calls onActivityResult directly with request code 11000 and the extras intent_type 2 and
        // a malformed intent_data, skipping the editor screen; the save must then fail and leave
        // the profile open.
        profile.onActivityResult(11000, Activity.RESULT_OK,
                new Intent().putExtra("intent_type", 2).putExtra("intent_data", "not-a-mail"));
        shadowOf(profile).clickMenuItem(R.id.menu_plan);
        assertTrue(waitUntil(() -> "邮箱格式不正确".equals(toast()), 5000));
        assertTrue(!profile.isFinishing());
    }

    @Test
    public void logOutReturnsToLogin() {
        MySettings profile = openProfile();
        click(profile, R.id.my_id_quitregister);
        assertTrue(texts(dialog()), texts(dialog()).contains("确定退出登录吗?"));
        // Confirming the dialog must both start the login screen and send the logout request, and
        // both are checked below.
        clickText(dialog().getWindow().getDecorView(), "确定");
        Intent next = nextStarted(profile, 5000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Matches the recorded request string by its method-and-path prefix, so anything that
        // follows the path in the record does not matter.
        assertTrue(BackendStub.store().requests().stream().anyMatch(r -> r.startsWith("POST /passport/advisor/logout")));
    }

    static MyAlterPassword openChangePassword() {
        MySettings profile = openProfile();
        click(profile, R.id.mysetting_settings);
        Settings settings = follow(profile, 3000);
        click(settings, R.id.tv_psw_set);
        return follow(settings, 3000);
    }

    /**
     * Sets all three fields on every call and then taps submit, so each step of
     * changePasswordChecksItsFields starts from a fully replaced set of inputs.
     */
    static void type(MyAlterPassword a, String old, String pw, String confirm) {
        ((EditText) a.findViewById(R.id.myalterpassword_former)).setText(old);
        ((EditText) a.findViewById(R.id.myalterpassword)).setText(pw);
        ((EditText) a.findViewById(R.id.myalterpassword_affirm)).setText(confirm);
        click(a, R.id.myalter_id_but);
    }

    @Test
    public void changePassword() {
        MyAlterPassword a = openChangePassword();
        type(a, PASSWORD, "newpass88", "newpass88");
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("修改成功"), 5000));
        // The new password is read from the store, which proves the change reached the backend and
        // not only the success dialog.
        assertEquals("newpass88", Store.str(advisor(), "password"));
    }

    @Test
    public void changePasswordChecksItsFields() {
        MyAlterPassword a = openChangePassword();
        // An empty old password and an empty confirmation are checked right after the tap without
        // waiting, while the wrong-old-password and mismatch toasts below are awaited.
        type(a, "", "newpass88", "newpass88");
        assertEquals("请输入旧密码", toast());
        type(a, PASSWORD, "newpass88", "");
        assertEquals("请输入确认密码", toast());
        type(a, "wrong1", "newpass88", "newpass88");
        assertTrue(waitUntil(() -> "旧密码错误".equals(toast()), 5000));
        type(a, PASSWORD, "newpass88", "other999");
        assertTrue(waitUntil(() -> "两次输入的密码不一致".equals(toast()), 5000));
        // After all four refusals the stored password is still the one used to sign in.
        assertEquals(PASSWORD, Store.str(advisor(), "password"));
    }

    @Test
    public void settingsChecksTheVersion() {
        MySettings profile = openProfile();
        click(profile, R.id.mysetting_settings);
        Settings settings = follow(profile, 3000);
        click(settings, R.id.tv_versions);
        assertTrue(waitUntil(() -> "您已安装了最新版的iTrade工作平台".equals(toast()), 5000));
    }

    /** 设置's 保密协议: the maker's page, titled and worded from the stand-in's config "pages". */
    @Test
    public void privacyPolicyOpensItsPage() throws Exception {
        MySettings profile = openProfile();
        click(profile, R.id.mysetting_settings);
        Settings settings = follow(profile, 3000);
        click(settings, R.id.tv_secret_rule);
        com.tencent.x5.BrowserNewActivity web = nextScreen(settings);
        String url = shadowOf((android.webkit.WebView) web.mWebView.getView()).getLastLoadedUrl();
        // The loaded URL must equal the test server's base URL followed by h5/privacyPolicy;
        // webPage then fetches that same URL so the page's title and wording can be checked.
        assertEquals(server.baseUrl() + "h5/privacyPolicy", url);
        String page = webPage(url);
        assertTrue(page, page.contains("<title>保密协议</title>") && page.contains("个人信息"));
    }
}
