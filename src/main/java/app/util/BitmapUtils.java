/*
 * Turns bitmaps into JPEG or PNG bytes and Base64 text and back, and loads drawables with bounds
 * set. compressToJpeg delegates to compressToJpegWithLimit, which lowers JPEG quality until the
 * output fits a size limit and then recycles the input bitmap. compressScaledJpeg instead shrinks
 * the pixel size by a sample factor derived from the width.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 将图片压缩到128KB以内，按照画质递减的方式进行压缩
     *
     * @param bitmap
     * @return
     */
    public static byte[] compressToJpeg(Bitmap bitmap) {
        return compressToJpegWithLimit(bitmap, true);
    }

    /**
     * 将图片压缩到32KB或128KB以内，按照画质递减的方式进行压缩
     *
     * @param bitmap
     * @param originalPic true 压缩到128KB  false 压缩到32KB
     * @return
     */
    public static byte[] compressToJpegWithLimit(Bitmap bitmap, boolean originalPic) {
        int limit = 0;
        if (originalPic) {
            limit = 128;
        } else {
            limit = 32;
        }

        ByteArrayOutputStream baos;
        int options = 100;
        baos = new ByteArrayOutputStream();
        // Quality steps down 100, 90, 80 and so on until the JPEG fits or quality 0 is reached. The size check uses
        // integer division by 1024, so with limit 128 up to 132095 bytes still passes.
        do {
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中。
            options -= 10;
        } while (baos.toByteArray().length / 1024 > limit && options >= 0);

        // The caller's bitmap is recycled here, so it must not be drawn or compressed again after
        // this call.
        bitmap.recycle();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ByteArrayOutputStream ignores close, so its bytes stay readable afterwards.
        return baos.toByteArray();
    }

    /**
     * 按宽度约270像素的倍数降采样，以免占用过多内存
     *
     * @param bitmap
     * @return
     */
    public static byte[] compressScaledJpeg(Bitmap bitmap) {
        int limit = 270;

        ByteArrayOutputStream baos = null;
        try {

            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 把压缩后的数据存放到baos中
            baos.close();
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inJustDecodeBounds = true;// 此时设置为true，将不为图片申请内存。
            byte[] inputbyte = baos.toByteArray();
            BitmapFactory.decodeByteArray(inputbyte, 0, inputbyte.length, newOpts);
            // Integer division: width 1080 gives be 4, so the decode keeps about a quarter of each
            // dimension. Widths below 540 give be 0 or 1, skip resampling and return the first
            // full-quality JPEG unchanged.
            int be = newOpts.outWidth / limit;// 设置压缩比例倍数。
            if (be > 1) {
                newOpts.inSampleSize = be;
                newOpts.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(inputbyte, 0, inputbyte.length, newOpts);
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.close();
            }

            return baos.toByteArray();
        } catch (Exception e) {
            // Any failure, including one while decoding, yields null rather than an exception; the
            // input bitmap is not recycled on either path.
            return null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public String encodePngToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; Base64.DEFAULT wraps the encoded
        // text into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    public static Drawable getScaledDrawable(Context context, int resId) {
        Drawable destDrawable = ContextCompat.getDrawable(context, resId);
        // Bounds equal the intrinsic size, so the drawable has a drawing area without a later
        // setBounds call; resId must name a drawable resource.
        destDrawable.setBounds(0, 0, destDrawable.getIntrinsicWidth(), destDrawable.getIntrinsicHeight());

        return destDrawable;
    }

    public static Bitmap decodeBase64Bitmap(String textImageBase64) {

        Bitmap bitmap = null;
        try {
            // Only the text after the first comma is decoded, as in a data URI
            // "data:image/png;base64,<payload>". Input without a comma throws
            // ArrayIndexOutOfBoundsException, which is caught, so the result is null.
            byte[] decodeByte = Base64.decode(textImageBase64.split(",")[1], 0);
            // decodeByteArray returns null when the bytes are not a supported image.
            bitmap = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
