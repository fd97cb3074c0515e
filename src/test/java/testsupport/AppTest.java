package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import prinotor.com.admini.ittade.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.BackendStub;
import stub.server.StubServer;

/**
 * Base of the app's Robolectric tests: each test runs against a fresh backend stand-in on a free
 * loopback port (the app reaches it through the ittade.server setting), and the helpers below run
 * the main looper with its clock while the app's HTTP calls finish on their own threads.
 */
public abstract class AppTest {

    static {
        // Retrofit and OkHttp pick their Android platform from this name, as on a device: Retrofit
        // then hands every callback to the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "itrade123";

    protected StubServer server;

    @Before
    public void startBackend() {
        server = BackendStub.start();
        BaseActivity.isActive = false;
        // Each test has its own backend port: drop API services cached (per JVM) on an earlier port.
        try {
            java.lang.reflect.Field cache = app.net.RetrofitClient.class.getDeclaredField("cache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // ARouter initialises once per JVM and keeps that test's Application: hand it this test's one.
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            try {
                java.lang.reflect.Field context = Class.forName(holder).getDeclaredField("mContext");
                context.setAccessible(true);
                if (context.get(null) != null) {
                    context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // LocalBroadcastManager keeps one instance per JVM: an earlier test's MQTT client, unbound from
        // its service, would still receive this test's connect broadcasts.
        try {
            java.lang.reflect.Field lbm = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            lbm.setAccessible(true);
            lbm.set(null, null);
            // FileProvider keeps its roots per JVM: an earlier test's external cache dir would refuse this test's files.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // What the splash's domain bootstrap stores, so a screen launched directly reaches the stand-in.
        app.links.AppUtils.getDomainPrefs().edit().putString("domain", server.baseUrl()).commit();
    }

    /** The seeded VIP advisor signs in (PHONE / PASSWORD); returns the tab shell reached. */
    public static TabMainActivity signIn() {
        return signInAs(PHONE, PASSWORD);
    }

    /**
     * Signs in through the app's own LoginActivity: password mode (tv_change_way), phone and
     * password typed, btn_next; returns the TabMainActivity the app opens (AssertionError with the
     * last toast when none opens).
     */
    /**
     * The seeded VIP signs in; the tab shell fetches the advisor profile the sign-in asked for, and
     * this waits until the legalized state is in.
     */
    public static TabMainActivity signInLegalized() {
        TabMainActivity tabs = signIn();
        org.junit.Assert.assertTrue("the advisor's legalize state was not loaded", waitUntil(app.links.AppUtils::isLegalized, 5000));
        return tabs;
    }

    public static TabMainActivity signInAs(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_change_way);
        ((TextView) login.findViewById(R.id.edit_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.edit_password)).setText(password);
        click(login, R.id.btn_next);
        TabMainActivity tabs = follow(login, 10000);
        settle(500);
        return tabs;
    }

    /** The web page at url, as the stand-in answers it. */
    public static String webPage(String url) throws java.io.IOException {
        return new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Switches the tab shell to tab 0..4 (home, clues, shop, messages, me) through its own click areas. */
    public static void tab(TabMainActivity tabs, int index) {
        int[] areas = {R.id.fl_tab_home, R.id.fl_tab_clues, R.id.fl_tab_product, R.id.fl_tab_msg, R.id.fl_tab_my};
        click(tabs, areas[index]);
        settle(500);
    }

    /** Clicks the view with the id on the screen (AssertionError when the screen has none). */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " has no view "
                    + activity.getResources().getResourceEntryName(id));
        }
        requireUsable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Refuses a view that a user could not see or tap, as on the start command's 360x740dp screen:
     * one that is not shown (it or a parent hidden, or not attached), or whose part on screen is under
     * 8dp high or wide once its scrolling parents bring it into view, as a user's swipe would.
     */
    public static void requireUsable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getClass().getSimpleName();
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without an id of the app's: its class names it
        }
        float dp = view.getResources().getDisplayMetrics().density;
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown: a user can't tap it");
        }
        if (view.getWidth() < 8 * dp || view.getHeight() < 8 * dp) {
            throw new AssertionError(name + " is " + Math.round(view.getWidth() / dp) + "x"
                    + Math.round(view.getHeight() / dp) + "dp: too small to tap");
        }
        android.graphics.Rect shown = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            shown.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (scrolls(parent)) {
                // a swipe brings the view as far into the scrolling parent as it fits
                shown.offset(Math.max(0, -shown.left) - Math.max(0, Math.min(shown.left, shown.right - parent.getWidth())),
                        Math.max(0, -shown.top) - Math.max(0, Math.min(shown.top, shown.bottom - parent.getHeight())));
            }
            if (!shown.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                shown.setEmpty();
            }
        }
        if (shown.width() < 8 * dp || shown.height() < 8 * dp) {
            throw new AssertionError(name + " shows " + Math.round(shown.width() / dp) + "x"
                    + Math.round(shown.height() / dp) + "dp of itself on screen: too little to tap");
        }
    }

    private static boolean scrolls(ViewGroup group) {
        return group instanceof android.widget.ScrollView || group instanceof android.widget.HorizontalScrollView
                || group instanceof androidx.core.widget.NestedScrollView || group instanceof android.widget.AbsListView
                || group instanceof androidx.recyclerview.widget.RecyclerView
                || group instanceof androidx.coordinatorlayout.widget.CoordinatorLayout
                || group.canScrollVertically(1) || group.canScrollVertically(-1)
                || group.canScrollHorizontally(1) || group.canScrollHorizontally(-1);
    }

    /** Taps a view that a user can see and tap (see requireUsable), then lets the main looper run. */
    public static void tap(View view) {
        requireUsable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last (ShadowDialog.getLatestDialog), or null. */
    public static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Every text a dialog shows, in view order, one a line. */
    public static String texts(android.app.Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Signs in as the legalized advisor and opens a seeded product's detail through Navigator.openProductDetail. */
    public static Activity openProductDetail(String baseId, String id, String type) {
        TabMainActivity tabs = signInLegalized();
        app.links.Navigator.openProductDetail(tabs, baseId, 1, id, type);
        Activity detail = follow(tabs, 5000);
        settle(1500);
        return detail;
    }

    /** Taps the list row that shows this text (the row view the list's item click listens on). */
    public static void tapRow(Activity screen, String text) {
        View v = rowWithText(screen, text);
        requireUsable(v);
        v.performClick();
    }

    /** The list row (a RecyclerView's item view) that shows this text. */
    public static View rowWithText(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The screen the app opens next, from the activity or (ARouter without a context) the application. */
    public static <T extends Activity> T nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        if (next[0] == null) throw new AssertionError("no screen opened; toast: " + toast());
        return launch(next[0]);
    }

    /**
     * Taps the first visible view under root whose text is exactly text (a dialog button, a list
     * row...): the click goes to that view or, when it has no click listener, to the nearest parent
     * that has one (a row's item view).
     */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        requireUsable(view);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View && target != root) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view under view showing exactly this text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void stopBackend() {
        // Calls still in flight answer within this test: an answer posted later lands in the next
        // test's setup (its toast then has no shadow).
        okhttp3.OkHttpClient client = app.network.HttpManager.client;
        if (client != null) {
            waitUntil(() -> client.dispatcher().runningCallsCount() == 0, 5000);
        }
        // This test's chat client leaves the broker: reconnecting on its own, it would take over a
        // later test's connection under the same client id.
        org.eclipse.paho.android.service.MqttAndroidClient mqtt = app.chat.message.MqttClientManager.getInstance().client;
        if (mqtt != null) {
            try {
                mqtt.disconnect();
            } catch (Exception e) {
                // not connected, or its service already gone
            }
            app.chat.message.MqttClientManager.getInstance().client = null;
        }
        BackendStub.stop();
    }

    /** Runs the main looper, 100 ms of its clock a step, until the condition holds (false after timeoutMs). */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the app's pending calls answer: the looper runs for about ms of wall time. */
    public static void settle(long ms) {
        waitUntil(() -> false, ms);
    }

    /**
     * The next activity that `from` started, waiting up to timeoutMs for it. Robolectric keeps one
     * list for the whole app and hands back the NEWEST start first.
     */
    public static Intent nextStarted(Activity from, long timeoutMs) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** Starts (create, start, resume, visible) the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows `from` to the activity it starts next. */
    public static <T extends Activity> T follow(Activity from, long timeoutMs) {
        Intent next = nextStarted(from, timeoutMs);
        if (next == null) {
            throw new AssertionError("no screen followed " + from.getClass().getSimpleName()
                    + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return launch(next);
    }

    /** Every text the screen shows, in view order, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
