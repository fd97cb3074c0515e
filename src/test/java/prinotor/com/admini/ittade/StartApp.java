/*
 * Runs the app's start path once as a single test and records every screen it reaches. start
 * drives the screens in order, and follow launches whatever the previous activity started. show
 * numbers each shot with the shared counter, takes texts from the activity or walks a dialog's own
 * window, and passes that window to save. save draws the view tree offscreen, so the native
 * graphics mode and the fixed 360x740dp qualifier on the class decide the size and look of every
 * PNG.
 */
package prinotor.com.admini.ittade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.start.GuidePager;
import com.valvivo.itradeent.start.MainActivity;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.AppTest;

/**
 * The start command: starts the backend stand-in, runs the launcher screen (MainActivity) and lets
 * the splash run, goes through the first-run guide and the user agreement to the login screen,
 * signs in with the seeded account (password mode) and reaches the tab shell. Each screen reached
 * is printed (class and visible texts) and saved as target/start/NN-Screen.png.
 *
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp extends AppTest {
    /**
     * A relative path, so under Maven the shots land in the module's target folder.
     */
    private static final File OUT = new File("target/start");
    /**
     * Numbers both the printed header and the file name. It starts at 0 and is pre-incremented, so
     * the first screen is 1.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        System.out.println("backend stand-in at " + server.baseUrl());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        // Waits up to 10 s of looper time for the countdown to be both visible and non-empty,
        // which shows the splash reached its countdown before the test follows it.
        assertTrue("the splash ad shows its countdown",
                waitUntil(() -> countDown.getVisibility() == View.VISIBLE && countDown.getText().length() > 0, 10000));
        show(splash, null);

        // The same 10 s limit applies, since the splash can take its full countdown before
        // starting the next screen.
        GuidePager guide = follow(splash, 10000);
        show(guide, null);
        click(guide, R.id.btn_start);
        // The agreement is a Dialog over the guide, not a new activity, so it comes from
        // ShadowDialog and is shot with the guide as its host.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the user agreement opens", agreement);
        show(guide, agreement);
        tap(agreement.findViewById(R.id.btn_ok));

        LoginActivity login = follow(guide, 5000);
        show(login, null);
        // Password mode is switched on before the fields are filled, in the same order a user
        // would follow.
        click(login, R.id.tv_change_way);
        ((TextView) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.edit_password)).setText(PASSWORD);
        show(login, null);
        click(login, R.id.btn_next);

        TabMainActivity tabs = follow(login, 10000);
        settle(1000);
        show(tabs, null);
        // The selected home tab confirms the shell opened on its first tab.
        assertTrue(tabs.findViewById(R.id.tv_tab_home).isSelected());
        System.out.println("PNG files in " + OUT.getAbsolutePath());
    }

    /** Prints the screen (class and texts; a dialog's texts when one is open) and saves its PNG. */
    private void show(Activity activity, Dialog dialog) throws IOException {
        // A dialog shot gets a -dialog suffix, so the guide and its agreement get distinct files:
        // shot 2 is 02-GuidePager.png and shot 3 is 03-GuidePager-dialog.png.
        String name = activity.getClass().getSimpleName() + (dialog == null ? "" : "-dialog");
        View root = dialog == null ? activity.getWindow().getDecorView() : dialog.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("\n=== screen " + (++shot) + ": " + activity.getClass().getName()
                + (dialog == null ? "" : " (dialog)") + "\n");
        for (String line : (dialog == null ? texts(activity) : dialogTexts(root)).split("\n")) {
            // Only non-empty lines are kept, each indented four spaces under the header.
            if (!line.isEmpty()) out.append("    ").append(line.replace('\n', ' ')).append('\n');
        }
        // %02d pads the counter to two digits, so file names sort in shot order up to 99.
        File png = new File(OUT, String.format("%02d-%s.png", shot, name));
        save(activity, root, png);
        out.append("    [").append(png.getPath()).append("]");
        System.out.println(out);
    }

    private static String dialogTexts(View root) {
        StringBuilder b = new StringBuilder();
        collectTexts(root, b);
        return b.toString();
    }

    /**
     * Walks depth-first over visible views only, so a hidden parent drops its whole subtree. Each
     * TextView's trimmed, non-blank text becomes one line.
     */
    private static void collectTexts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            b.append(((TextView) v).getText().toString().trim()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), b);
        }
    }

    /** Draws the window's view tree into a bitmap of the screen's size and writes it as PNG. */
    private static void save(Activity activity, View root, File png) throws IOException {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // A window not yet laid out reports 0, and the display's pixel size is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : dm.widthPixels;
        int h = root.getHeight() > 0 ? root.getHeight() : dm.heightPixels;
        // Only a root with zero width is measured and laid out at exactly w by h. A root already
        // laid out keeps its own layout.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // ARGB_8888 bitmaps start fully transparent, so the white fill gives uncovered areas a
        // background in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Creates target/start on first use. If the directory cannot be made, opening the stream
        // below fails with an IOException.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
