package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;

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
    }

    @After
    public void stopBackend() {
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

    /** The next activity that `from` started, waiting up to timeoutMs for it. */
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
