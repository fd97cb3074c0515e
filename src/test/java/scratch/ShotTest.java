package scratch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTest extends AppTest {
    public static void save(Activity a, View root, String name) {
        try {
            int w = root.getWidth(), h = root.getHeight();
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(Color.WHITE);
            root.draw(c);
            File f = new File("target/shots/" + name + ".png");
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Test
    public void tabs() {
        TabMainActivity tabs = signIn();
        for (int i = 1; i < 5; i++) {
            tab(tabs, i);
            settle(1500);
            save(tabs, tabs.getWindow().getDecorView(), "tab" + i);
            System.out.println("TAB" + i + ": " + texts(tabs).replace('\n', '|'));
        }
    }
}
