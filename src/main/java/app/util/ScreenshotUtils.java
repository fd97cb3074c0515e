/*
 * Captures views as bitmaps, scales them, and writes bitmaps as full-quality JPEG files under the
 * app's files directory. captureActivity snapshots the window's decor view through its drawing
 * cache and hands a copy to saveBitmapToGallery. That method also adds the file to MediaStore and
 * sends a media-scanner broadcast, while saveToDirectory writes only the file. Saved files are
 * named by the current millisecond, so two saves to one folder within the same millisecond share a
 * name and the later overwrites the earlier.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {

    /**
     * 截取任意view
     *
     * @param view
     * @return
     * @throws Throwable
     */
    public static Bitmap captureView(View view) throws Throwable {
        // Uses the view's current laid-out size; a view not yet measured has 0 width or height,
        // and createBitmap throws IllegalArgumentException for that.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap tBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tBitmap);
        view.draw(canvas);
        return tBitmap;
    }


    /**
     * 截屏
     *
     * @param activity
     */
    public static void captureActivity(Activity activity) {
        // 获取屏幕
        View dView = activity.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        // The drawing cache bitmap belongs to the view, so a copy is made before saving; the cache
        // is left enabled afterwards.
        bmp = Bitmap.createBitmap(bmp);
        saveBitmapToGallery(activity, bmp);
    }

    public static File saveBitmapToGallery(Activity activity, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {

            File rootFile = new File(activity.getFilesDir(), "cut_img");
            if (!rootFile.exists()) {
                // mkdir creates only this one level, which is enough because getFilesDir already
                // exists.
                rootFile.mkdir();
            }
            String filename = System.currentTimeMillis() + ".jpg";
            File sdCardDir = new File(rootFile, filename);

            fos = new FileOutputStream(sdCardDir);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Closed before insertImage so every byte is on disk; the second close in finally has
            // no effect on a FileOutputStream.
            fos.close();

            try {
                // insertImage adds the file to the shared image store with its file name as title.
                // It throws FileNotFoundException if the file cannot be opened, and that exception
                // is caught here, so the saved file is still returned.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), sdCardDir
                        .getAbsolutePath(), sdCardDir.getName(), null);
                Uri uri = Uri.parse(sdCardDir.getAbsolutePath());
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            return sdCardDir;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Same as saveBitmapToGallery: the JPEG goes to cut_img and into the media store.
     */
    public static File saveToAlbum(Activity activity, Bitmap bitmap) {
        return saveBitmapToGallery(activity, bitmap);
    }

    /**
     * Writes the bitmap as a JPEG into the named folder of the app's files directory, without
     * adding it to the media store (used for images that are only shared). Returns null on failure.
     */
    public static File saveToDirectory(Activity activity, Bitmap bitmap, String directory) {
        File rootFile = new File(activity.getFilesDir(), directory);
        if (!rootFile.exists()) {
            // mkdirs also creates missing parent folders, so directory may be a nested path such
            // as "share/tmp".
            rootFile.mkdirs();
        }
        File file = new File(rootFile, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The return value is taken first, then the finally block closes the stream.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Bitmap captureScrollView(ScrollView scrollView) {
        // 获取
        int h = 0;
        Bitmap bitmap = null;
        // Sums every child's height so the bitmap covers the full scrollable content, not only the
        // visible part; without children h is 0 and createBitmap throws.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        // The bitmap is RGB_565, with 2 bytes per pixel and no alpha, half the memory of
        // ARGB_8888: a 1080 × 5000 capture takes 10,800,000 bytes.
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureDrawingCache(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // Copied before the cache is disabled, because disabling it releases the cache bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 按比例缩放截图
     *
     * @param origin 原图
     * @param width  缩放后的宽
     * @param height 缩放后的高
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, double width, double height) {
        int w = origin.getWidth();
        int h = origin.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors map the original to the requested size, e.g. 1000 × 500 to width 500 and
        // height 250 gives 0.5 and 0.5; the aspect ratio is kept only if the requested sizes keep
        // it.
        float scaleWidth = ((float) width / w);
        float scaleHeight = ((float) height / h);
        matrix.postScale(scaleWidth, scaleHeight);
        // filter true smooths the scaled pixels; origin is not recycled and stays owned by the
        // caller.
        Bitmap newBMP = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);

        return newBMP;
    }
}
