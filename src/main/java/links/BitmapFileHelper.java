package links;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.dalmevan.FinaleValue;
import com.dalmevan.MxBaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG in the app's "images" directory, tells the media scanner about it
 * (so it shows in the gallery), and returns the file's path; null when it could not be written.
 */
public class BitmapFileHelper {

    public static String saveToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = FinaleValue.AppDirs.getAppDir("images");
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Context context = MxBaseApp.getInstance();
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        return file.getAbsolutePath();
    }
}
