/*
 * Converts Bitmaps to and from byte data: JPEG output lowered in quality to fit a size limit, JPEG
 * output subsampled for wide images, Base64 data strings decoded into a Bitmap, and a Bitmap
 * encoded as Base64 PNG. The methods share no state. compressToSizeLimit, and compressToJpeg
 * through it, recycles the Bitmap it receives, so callers must not use that Bitmap afterwards.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.links.AppUtils;

public class BitmapUtil {
    /**
     * Passes true, so the limit used is 128 KB.
     */
    public static byte[] compressToJpeg(Bitmap img) {
        return compressToSizeLimit(img, true);
    }

    /**
     * Re-encodes at falling JPEG quality until the size in whole KB (integer division, so 132000
     * bytes counts as 128) is at most the limit: true gives 128 KB and false gives 32 KB. If even
     * quality 0 is still over the limit, the quality-0 bytes are returned.
     */
    public static byte[] compressToSizeLimit(Bitmap img, boolean use32kLimit) {
        int sizeLimit = 128;
        if (!use32kLimit) {
            sizeLimit = 32; // 压缩到32k左右。
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        do {
            output.reset();
            img.compress(Bitmap.CompressFormat.JPEG, quality, output);
            // Quality steps 100, 90, 80 and so on, down to 0 at the lowest.
            quality = quality - 10;
        } while (output.toByteArray().length / 1024 > sizeLimit && quality >= 0);

        img.recycle();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output.toByteArray();
    }

    public static byte[] scaleBitmapBytes(Bitmap bmp) {
        byte[] droidByte = null;
        // Bitmap to ByteArray
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            byte[] data = stream.toByteArray();
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int width = options.outWidth;
            // Integer division picks the subsample factor. A 1080-pixel-wide image gives 4 and is
            // decoded at about 270 pixels wide. Anything under 540 pixels gives 0 or 1 and keeps
            // the first JPEG bytes unchanged.
            int scale = width / 270;
            if (scale > 1) {
                options.inSampleSize = scale;
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            }
            droidByte = stream.toByteArray();
        } catch (Exception ex) {
            droidByte = null;
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    droidByte = null;
                }

            }
        }
        // Returns null if encoding, decoding or closing throws; the input Bitmap is not recycled
        // here.
        return droidByte;
    }

    // 装载本地Drawable
    public static Drawable loadDrawable(int id) {
        //取得Drawable
        Drawable drawable = ContextCompat.getDrawable(AppUtils.getAppContext(), id);
        // Bounds are set to the intrinsic size so the Drawable can be drawn without the caller
        // sizing it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static Bitmap decodeBase64Image(String base64Image) {
        Bitmap bitmap = null;
        try {
            // Only the segment after the first comma is decoded, as in a data URI. Input with no
            // comma, null input or undecodable data leaves the result null.
            byte[] decodedString = Base64.decode(base64Image.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public String toBase64String(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect, and the Base64 text carries no prefix
        // before a comma.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

}
