/*
 * Exercises the two AppUtils gates against the "login" and "is_legalize" flags in the collect
 * prefs. ensureLoggedIn opens the login screen when the flag is off. checkLegalize runs the login
 * gate first; for an activity context it then shows a dialog whose confirm button opens the
 * authentication screen, and for a plain context it opens that screen directly. Each test writes
 * the flags, calls a gate and reads the next started activity, so the router is pointed at the
 * current Application before every test.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.ui.activity.homepager.MyAuthentication;
import com.valvivo.itradeent.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** The login and real-name (legalize) gates read the session flags the login screens write. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsGatesTest extends AppTest {

    /** A bare screen of the app to host the gates' dialogs. */
    public static class Host extends BaseActivity {
        @Override
        public int getLayout() {
            return 0;
        }

        @Override
        public void setExtraView() {
        }
    }

    @Before
    public void routerOnThisApp() throws Exception {
        routeFromThisApp();
    }

    /** ARouter keeps the Application of the first test (static): point it at this test's. */
    static void routeFromThisApp() throws Exception {
        // The field is static, hence the null target; without resetting it, starts made through
        // the router go to an earlier test's Application, which started() does not read.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The screen the app started last (from any context), or null. */
    static String started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // start, and two calls after a single start give that intent and then null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void session(boolean login, boolean legalized) {
        // commit() writes synchronously, so a gate called next sees both flags.
        AppUtils.getCollectPrefs().edit().putBoolean("login", login).putBoolean("is_legalize", legalized).commit();
    }

    @Test
    public void loggedOutOpensLogin() {
        // With no flags written, the login flag reads as off, so the gate returns false and starts
        // LoginActivity.
        assertFalse(AppUtils.ensureLoggedIn());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void bothGatesPassWhenTheSessionSaysSo() {
        session(true, true);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertTrue(AppUtils.ensureLoggedIn());
        assertTrue(AppUtils.checkLegalize(host));
        assertNull(started());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notLegalizedAsksThenOpensAuthentication() {
        session(true, false);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertFalse(AppUtils.checkLegalize(host));
        // checkLegalize returns false straight away; the authentication screen waits for the
        // dialog's confirm button.
        assertNull("nothing opens before the user answers", started());
        assertTrue(texts(dialog()).contains("实名认证"));
        clickText(dialog().getWindow().getDecorView(), "去认证");
        assertEquals(MyAuthentication.class.getName(), started());
    }

    @Test
    public void legalizeGateChecksLoginFirst() {
        session(false, true);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertFalse(AppUtils.checkLegalize(host));
        assertEquals(LoginActivity.class.getName(), started());
        // Login is checked before legalization: the login screen opens and no legalize dialog
        // appears, even though is_legalize is true.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void legalizeWithoutActivityOpensAuthenticationDirectly() {
        session(true, false);
        assertFalse(AppUtils.checkLegalize(RuntimeEnvironment.getApplication()));
        assertEquals(MyAuthentication.class.getName(), started());
    }
}
