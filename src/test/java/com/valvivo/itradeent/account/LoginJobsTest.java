/*
 * Drives the login screens under Robolectric against an in-process server and checks both what the
 * user sees and what the server's store recorded. Each test builds LoginActivity or FindPassWord
 * directly, types into fields, taps buttons, then follows the activity that screen starts to reach
 * the next one. askCode and enterCode chain the SMS path: askCode submits a number and returns the
 * code screen, and enterCode feeds it the digits. Server state is read back through server.store()
 * to confirm sessions, created accounts, sent SMS and changed passwords.
 */
package com.valvivo.itradeent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevan.wieght.view.PhoneCodeView;
import com.google.gson.JsonObject;
import com.prinotor.itrade.ui.activity.my.FindPassWord;
import com.valvivo.itradeent.start.NewLocationCityActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.links.AppUtils;
import prinotor.com.admini.ittade.R;
import stub.server.Store;
import testsupport.AppTest;

/** Password login, SMS-code login, registration; the request headers/envelope and the login token. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTest {

    /**
     * Casting to TextView lets this serve any text field, EditText included; an id missing from
     * the screen makes findViewById return null, and setText then throws instead of silently doing
     * nothing.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The login screen in SMS mode with the number typed and btn_next tapped: the code screen. */
    private static InputSmsCodeActivity askCode(String number) {
        // No tv_change_way tap here, so the screen stays in the mode it starts in;
        // wrongPasswordIsToastedAndStaysOnLogin taps it to reach the password field.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_phone, number);
        click(login, R.id.btn_next);
        // follow's result is assigned without a cast, so a screen other than InputSmsCodeActivity
        // fails here with a ClassCastException.
        return follow(login, 5000);
    }

    private static void enterCode(InputSmsCodeActivity screen, String code) {
        PhoneCodeView boxes = screen.findViewById(R.id.cod_edit_edit);
        // One setText per character, as if the code were typed key by key; an empty code types
        // nothing.
        for (char c : code.toCharArray()) {
            PhoneCodeView.getEditText(boxes).setText(String.valueOf(c));
        }
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheTabs() {
        TabMainActivity tabs = signIn();
        assertTrue(AppUtils.isLoggedIn());
        // The preference key is read as "mx_toke", spelled as the app stores it; any other
        // spelling returns the "" default and the lookup below finds no advisor.
        String token = AppUtils.getCollectPrefs().getString("mx_toke", "");
        // The token comes back as header mx_token / mx_secret and names the advisor.
        JsonObject me = server.store().advisorBySession(token, AppUtils.getCollectPrefs().getString("mx_secret", ""));
        // 1001 is the advisor the suite signs in as; other tests use the same id to find its rows
        // in advisors and learn_study_favors.
        assertEquals("1001", Store.str(me, "id"));
        // has_join is polled for up to 3000 ms rather than read once, since it may only be set
        // after the tabs have opened.
        assertTrue(waitUntil(() -> Store.bool(me, "has_join"), 3000));
        assertTrue(tabs.findViewById(R.id.tv_tab_home).isSelected());
    }

    @Test
    public void wrongPasswordIsToastedAndStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_change_way switches the screen to password login so edit_password is the field that
        // gets used.
        click(login, R.id.tv_change_way);
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_password, "wrong-one");
        click(login, R.id.btn_next);
        // A failure envelope (code "0") reaches the user as its msg.
        assertTrue(waitUntil(() -> "账号或密码错误".equals(toast()), 5000));
        // A 200 ms wait for a started activity returns null: the failed login opened no screen.
        assertNull(nextStarted(login, 200));
        assertTrue(!AppUtils.isLoggedIn());
    }

    @Test
    public void emptyPhoneAsksForTheAccountWithoutARequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The request count is taken before the tap so the check below proves that no request went
        // out at all, not merely no login request.
        int before = server.store().requests().size();
        click(login, R.id.btn_next);
        // The toast is read at once, with no wait, because the empty-account check happens before
        // any network call.
        assertEquals("请输入账号", toast());
        // settle gives any stray request time to reach the server before the counts are compared.
        settle(300);
        assertEquals(before, server.store().requests().size());
    }

    @Test
    public void smsCodeLoginOfAnExistingAccount() {
        InputSmsCodeActivity code = askCode("13800000002");
        assertTrue(texts(code).contains("13800000002"));
        // The code is the number's last six digits: 13800000002 gives 000002.
        enterCode(code, "000002");
        assertTrue(follow(code, 5000) instanceof TabMainActivity);
        assertTrue(AppUtils.isLoggedIn());
        // Exactly one SMS was recorded for this number, stored with the "+86 " prefix; a second
        // send would fail the count.
        assertEquals(1, server.store().where("sms_sent", r -> "+86 13800000002".equals(Store.str(r, "phone"))).size());
    }

    @Test
    public void wrongSmsCodeAsksToTypeItAgain() {
        InputSmsCodeActivity code = askCode(PHONE);
        enterCode(code, "123456");
        // the code is checked in the background: wait for its dialog, not the one shown before it
        assertTrue(waitUntil(() -> dialog() != null && dialog().isShowing() && texts(dialog()).contains("验证码错误，请重新输入"), 5000));
        // Tapping the dialog's retype button must clear every box, which getTextContent returning
        // "" confirms.
        clickText(dialog().getWindow().getDecorView(), "重新输入");
        assertEquals("", ((PhoneCodeView) code.findViewById(R.id.cod_edit_edit)).getTextContent());
        assertTrue(!AppUtils.isLoggedIn());
    }

    @Test
    public void newPhoneRegistersWithPasswordThenNameAndEmail() {
        InputSmsCodeActivity code = askCode("13900000009");
        enterCode(code, "000009");
        // An unknown number does not log in; after the code it continues to SetPasswordActivity.
        SetPasswordActivity password = follow(code, 5000);
        click(password, R.id.btn_next);
        // An empty password is refused with a toast before any request or screen change.
        assertEquals("请输入密码", toast());
        type(password, R.id.edit_password, "secret99");
        click(password, R.id.btn_next);
        SetNickEmailActivity nick = follow(password, 5000);
        click(nick, R.id.btn_next);
        // The name is checked before the email: with both empty, only the name prompt appears.
        assertEquals("请输入姓名", toast());
        type(nick, R.id.edit_nick, "王芳");
        click(nick, R.id.btn_next);
        assertEquals("请输入邮箱", toast());
        type(nick, R.id.edit_email, "wang.fang@example.com");
        click(nick, R.id.btn_next);
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("欢迎首次登录"), 5000));
        clickText(dialog().getWindow().getDecorView(), "知道了");
        // Dismissing the welcome dialog leads to city selection rather than straight to the tabs.
        assertTrue(follow(nick, 5000) instanceof NewLocationCityActivity);
        // The new advisor row is looked up by phone in its stored "+86 " form.
        JsonObject created = server.store().find("advisors", "phone", "+86 13900000009");
        assertEquals("王芳", Store.str(created, "name"));
        assertEquals("secret99", Store.str(created, "password"));
        assertTrue(AppUtils.isLoggedIn());
    }

    /** Forgot password (FindPassWord, reached by no tap, see the README): picture code, SMS code, new password. */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        FindPassWord find = Robolectric.buildActivity(FindPassWord.class).setup().get();
        // The captcha image is waited for first, so the captchas table holds the code drawn before
        // its first row is read.
        assertTrue(waitUntil(() -> ((ImageView) find.findViewById(R.id.id_signin_img__authentication)).getDrawable() != null, 5000));
        type(find, R.id.id_signin_ed_phone, PHONE);
        // The code is taken from the store's first captchas row instead of being read off the
        // picture.
        type(find, R.id.id_signin_ed_authentication, Store.str(server.store().table("captchas").get(0), "code"));
        click(find, R.id.id_signin_but_authcode);
        assertTrue(waitUntil(() -> !server.store().table("sms_sent").isEmpty(), 5000));
        // 000001 is the SMS code for the signed-in advisor's number, whose account (id 1001) is
        // checked at the end.
        type(find, R.id.id_signin_phone_code, "000001");
        click(find, R.id.id_find_but);
        Activity set = follow(find, 5000);
        type(set, R.id.id_setpsword_ed1, "newpass77");
        type(set, R.id.id_setpsword_ed2, "newpass77");
        click(set, R.id.id_setpsword_but);
        assertTrue(waitUntil(() -> "设置成功".equals(toast()), 5000));
        assertEquals("newpass77", Store.str(server.store().find("advisors", "id", "1001"), "password"));
    }

    @Test
    public void passwordSwitchShowsThenHidesTheTypedPassword() {
        // A number with no account leads to SetPasswordActivity; a different number from the
        // registration test is used.
        InputSmsCodeActivity code = askCode("13900000008");
        enterCode(code, "000008");
        SetPasswordActivity password = follow(code, 5000);
        TextView field = password.findViewById(R.id.edit_password);
        field.setText("secret99");
        click(password, R.id.iv_switch_psw);
        // The first switch tap shows the password in clear: the transformation returns the typed
        // text unchanged.
        assertEquals("secret99", field.getTransformationMethod().getTransformation(field.getText(), field).toString());
        click(password, R.id.iv_switch_psw);
        // The second tap masks it again, one bullet per character: eight for "secret99".
        assertEquals("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", field.getTransformationMethod().getTransformation(field.getText(), field).toString());
    }
}
