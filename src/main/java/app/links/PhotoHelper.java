/*
 * Launches camera, gallery and crop screens with fixed request codes, resolves a picked image to a
 * file path, and produces a smaller, upright JPEG copy in the external cache. Results come back
 * through the calling Activity's onActivityResult, keyed by requestPick, requestCapture or
 * requestCrop. A captured photo's path is the File that takePhoto returns, and a picked one comes
 * from getImagePath. compressPhoto reads the EXIF rotation, then compressAndRotate decodes the
 * image, downsamples it through decodeScaled, rotates it and writes a new timestamped file.
 */
package app.links;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dalmevan.MxBaseApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoHelper {
    public static final int requestPick = 10001;//选择图片
    public static final int requestCapture = 10002;//拍照
    public static final int requestCrop = 10003;//裁剪

    /**
     * Returns null when the EXIF header can't be read or when compressAndRotate fails.
     */
    public static File compressPhoto(String path) {
        try {
            int orientation = readExifRotation(path);
            return compressAndRotate(path, orientation);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering quality from 100 in steps of 10 until the data is at
     * most 1024 KB or quality 0 has been tried, so eleven attempts at most. It then recycles the
     * input and decodes the bytes again with a sample size taken from the original dimensions in
     * options.
     */
    private static Bitmap decodeScaled(Bitmap bitmap, BitmapFactory.Options options) {
        int quality = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        do {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            quality -= 10;
        } while ((bos.toByteArray().length / 1024) > 1024 && quality >= 0);
        bitmap.recycle();

        int be = 1;
        int w = options.outWidth, h = options.outHeight;
        int hh = 800;
        int ww = 480;
        // Example: 4000x3000 landscape gives be = 4000/480 = 8, and 3000x4000 portrait gives be =
        // 4000/800 = 5. Images at most 480 wide (landscape) or 800 tall (portrait) keep be = 1.
        if (w > h && w > ww) {
            be = w / ww;
        } else if (w <= h && h > hh) {
            be = h / hh;
        }
        if (be <= 0) be = 1;
        options.inJustDecodeBounds = false;
        options.inSampleSize = be;
        // RGB_565 drops alpha and uses two bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, options);
    }

    public static Uri toUri(Activity activity, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 10+ refuses MediaStore's _data column, so the camera writes through the
            // app's FileProvider (res/xml/file_paths covers the external cache dir).
            uri = FileProvider.getUriForFile(activity, "com.prinotor.itrade.provider", file);
        } else {
            uri = Uri.fromFile(file);

        }
        return uri;
    }

    /**
     * Returns the _data column of the first matching row, or null when the query returns no cursor
     * or no rows. A returned cursor is closed either way.
     */
    private static String getDataColumn(Activity activity, Uri uri, String selection) {
        String res = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                res = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return res;
    }

    @SuppressLint("NewApi")
    public static String getImagePath(Activity activity, Intent intent) {
        String res = null;
        // On these versions only document URIs from the media or downloads providers and plain
        // content URIs are resolved. Any other URI returns null.
        if (Build.VERSION.SDK_INT > 19) {
            Uri uri = intent.getData();
            Log.d("uri=intent.getData :", uri + "");
            if (DocumentsContract.isDocumentUri(activity, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                Log.d("getDocumentId(uri) :", docId + "");
                Log.d("uri.getAuthority() :", uri.getAuthority() + "");
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // A media document id such as image:42 yields 42, which becomes the _ID filter
                    // against external images.
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    res = getDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Download document ids are parsed as a long, so a non-numeric id leaves res
                    // null.
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        res = getDataColumn(activity, contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                res = getDataColumn(activity, uri, null);
            }
        } else {
            // Older versions query the returned URI directly.
            res = getDataColumn(activity, intent.getData(), null);
        }
        return res;
    }

    /**
     * Maps the EXIF orientation tag to degrees. A missing tag, the normal value and any mirrored
     * value all give 0.
     */
    public static int readExifRotation(String path) throws IOException {
        int orientation;
        int degree = 0;
        ExifInterface exifInterface = new ExifInterface(path);
        orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90://旋转90度
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180://旋转180度
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270://旋转270度
                degree = 270;
                break;
        }
        return degree;
    }

    public static File createImageFile(Activity activity) {
        // Names are timestamped to the second, so two calls within the same second return the same
        // file.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        // getExternalCacheDir returns null when external storage is unavailable, which makes this
        // line throw.
        return new File(activity.getExternalCacheDir().getPath(), timeStamp + ".jpg");
    }


    public static File takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createImageFile(activity);
        // The camera app writes the full-size photo to this URI. The returned File is how the
        // caller finds it once requestCapture comes back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(activity, file));
        activity.startActivityForResult(intent, requestCapture);
        return file;
    }

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestPick);
    }

    private static File compressAndRotate(String path, int orientation) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A full decode fills options.outWidth and outHeight, which decodeScaled reads to pick
            // the sample size.
            options.inJustDecodeBounds = false;
            Bitmap cp;
            cp = BitmapFactory.decodeFile(path, options);
            cp = decodeScaled(cp, options);
            Bitmap rotate = cp;
            // With orientation 0 no copy is made, so rotate and cp are the same bitmap and the
            // recycle below frees it.
            if (orientation != 0) {
                Matrix m = new Matrix();
                m.postRotate(orientation);
                rotate = Bitmap.createBitmap(cp, 0, 0, cp.getWidth(), cp.getHeight(),
                        m, true);
            }
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            File file = new File(MxBaseApp.getInstance().getExternalCacheDir().getPath(), timeStamp + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 here re-encodes the already reduced bitmap.
            rotate.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            rotate.recycle();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 裁剪图片
     */
    public static void cropImage(Activity activity, Uri uri, String photos_path2, int setAspectX, int setAspectY, int outputX, int outputY) {
        // imageUri is used only on versions before KitKat. Newer versions build a FileProvider or
        // file URI from the same path, adding read and write grants on N and later.
        Uri imageUri = Uri.parse(photos_path2);
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(activity, "com.prinotor.itrade.provider", new File(photos_path2));
                    cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else
                    contentUri = Uri.fromFile(new File(photos_path2));
                cropIntent.setDataAndType(contentUri, "image/*");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cropIntent.setDataAndType(imageUri, "image/*");
        }

        // These extras are read by the crop activity: output size in pixels, aspect ratio, PNG
        // format, and both returned data and a write to uri. The result arrives with requestCrop.
        cropIntent.putExtra("crop", "true");
        //设定输出的格式
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        //裁剪框的比例
        cropIntent.putExtra("aspectX", setAspectX);
        cropIntent.putExtra("aspectY", setAspectY);
        cropIntent.putExtra("outputX", outputX);//宽的像素
        cropIntent.putExtra("outputY", outputY);//高的像素
        //设定是否需要返回数据
        cropIntent.putExtra("return-data", true);
        //输出地址
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        activity.startActivityForResult(cropIntent, requestCrop);

    }
}
