/*
 * Launches a camera capture, gallery pick or crop screen for a result from either an activity or a
 * fragment, then turns that result into a local file path. The caller calls startCapture or
 * startPick, then passes its onActivityResult arguments to onPickerResult. It also forwards its
 * saved-state callbacks so that capturedFile and cropFile survive recreation. Without crop, the
 * image is downsampled, rotated by its EXIF orientation and written to a new JPEG in the external
 * cache. With crop, onPickerResult returns null and opens the crop screen on a fresh cache file,
 * and only the later crop result yields the path.
 */
package app.links;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lanbemex.copyimg.CropImageActivity;
import com.dalmevan.MxBaseApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePicker {
    /**
     * Request codes the caller must pass back unchanged to onPickerResult; each one selects the
     * branch that handles the result.
     */
    public static final int REQUEST_PICK_IMAGE = 10001;
    public static final int REQUEST_CAPTURE_IMAGE = 10002;
    public static final int REQUEST_CROP_IMAGE = 10003;

    /**
     * When fragment is non-null, results are routed through it; activity is still used for
     * intents, the content resolver and the cache directory.
     */
    public Activity activity;
    public Fragment fragment;
    /**
     * Decides whether a capture or pick result goes to the crop screen or straight to compression.
     */
    private boolean cropEnabled;
    /**
     * Set by startCapture and read when the REQUEST_CAPTURE_IMAGE result arrives; it must be set,
     * directly or by onRestoreInstanceState, before that result is handled.
     */
    private File capturedFile;
    /**
     * Set whenever the crop screen is launched, and read when the REQUEST_CROP_IMAGE result
     * arrives.
     */
    private File cropFile;

    public ImagePicker(Activity activity) {
        this(activity, false);
    }

    public ImagePicker(Activity activity, boolean cropEnabled) {
        this.activity = activity;
        this.cropEnabled = cropEnabled;
    }

    public ImagePicker(Fragment fragment) {
        this(fragment, false);
    }

    public ImagePicker(Fragment fragment, boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        this.fragment = fragment;
        // Taken once, at construction, so the fragment must already be attached for activity to be
        // non-null.
        this.activity = fragment.getActivity();
    }

    /**
     * Below API 24 a plain file Uri is returned; from 24 on, a content Uri is built under the
     * given authority, which only works for files inside the paths the provider declares, such as
     * the files createTempImageFile makes.
     */
    private Uri getOutputUri(Activity activity, File file) {
        Uri uri;
        if ((Build.VERSION.SDK_INT < 24)) {
            uri = Uri.fromFile(file);
        } else {
            // Android 10+ refuses MediaStore's _data column: write through the app's FileProvider
            // (res/xml/file_paths covers the external cache dir).
            uri = FileProvider.getUriForFile(activity, "com.prinotor.itrade.provider", file);
        }
        return uri;
    }

    /**
     * Reads the MediaStore DATA column of the first row. It returns null when the cursor is null,
     * the column is absent or there are no rows, and it closes the cursor in every non-null case.
     */
    private String queryDataColumn(Activity activity, Uri uri, String selection) {

        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);

        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Document Uris are resolved by their provider. A media document id has the form
     * "type:number", and the number becomes an _ID filter on the external images table. A
     * downloads id is appended to the public downloads Uri. Other content Uris are queried
     * directly, and any other scheme leaves the path null. On API 19 and below the else branch
     * queries the returned Uri directly.
     */
    private String getPathFromIntent(Intent data) {
        String path = null;
        // API 19 以上系统使用这个方法处理图片
        if (Build.VERSION.SDK_INT > 19) {
            Uri uri = data.getData();
            Log.d("uri=intent.getData :", "" + uri);
            if (DocumentsContract.isDocumentUri(activity, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                Log.d("getDocumentId(uri) :", "" + docId);
                Log.d("uri.getAuthority() :", "" + uri.getAuthority());
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // For example a document id "image:42" gives the selection "_id=42".
                    String id = docId.split(":")[1]; // 解析出数字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    path = queryDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // The downloads document id is parsed as a long, so a non-numeric id leaves
                    // path null.
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        path = queryDataColumn(activity, contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                path = queryDataColumn(activity, uri, null);
            }
        } else {
            Uri uri = data.getData();
            path = queryDataColumn(activity, uri, null);
        }

        return path;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; normal, mirrored and undefined
     * orientations all give 0. It throws IOException when the file's EXIF cannot be read.
     */
    private int readExifRotation(String filePath) throws IOException {
        ExifInterface exifInterface = new ExifInterface(filePath);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        int rotationAngle = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
            default:
                break;
        }

        return rotationAngle;
    }

    /**
     * Returns null if reading EXIF throws; compressAndRotate separately returns null if writing
     * the output fails.
     */
    private File compressImageFile(String filePath) {
        File file = null;
        try {
            int rotation = readExifRotation(filePath);
            file = compressAndRotate(filePath, rotation);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The name is the current time to the second, so two calls within the same second return the
     * same file.
     */
    private File createTempImageFile(Activity activity) {
        String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        return new File(activity.getExternalCacheDir().getPath(), filename + ".jpg");
    }

    /**
     * Decodes the whole image, hands it to compressBitmap for the size and quality reduction,
     * rotates the result, then writes it as a quality-100 JPEG to a new timestamped file in the
     * external cache. It returns that new file, never the source.
     */
    private File compressAndRotate(String imagePath, int rotation) {
        File file = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A full decode fills outWidth and outHeight along with the pixels; compressBitmap
            // needs those values to choose its sample factor.
            opts.inJustDecodeBounds = false;
            Bitmap bm = compressBitmap(BitmapFactory.decodeFile(imagePath, opts), opts);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Filtered rotation of the reduced bitmap; at 90 or 270 degrees width and height
                // swap, so 480x800 becomes 800x480.
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            }

            String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            file = new File(MxBaseApp.getInstance().getExternalCacheDir().getPath(), filename + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Frees the pixel memory once the JPEG is on disk; the returned File is all the caller
            // keeps.
            bm.recycle();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Two stages. First, JPEG quality drops from 100 in steps of 10 while the encoding is over
     * 1024 KB. Second, the encoded bytes are decoded again with a sample factor that brings the
     * original size near a 480x800 frame, in RGB_565. For example, a 4000x3000 landscape image
     * gets be = (int)(4000/480) = 8, and a 3000x4000 portrait one gets (int)(4000/800) = 5. The
     * decoder applies a power of two at or below that value, so 5 acts as 4.
     */
    private Bitmap compressBitmap(Bitmap bitmap, BitmapFactory.Options opts) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer KB division means the loop runs only once the size reaches 1025 KB. Quality
        // stops at 0, so there are at most ten re-encodings.
        while ((baos.toByteArray().length / 1024) > 1024 && options > 0) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // The input bitmap is recycled here, so callers must use only the returned bitmap from now
        // on.
        bitmap.recycle();
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        int be = 1;
        // These values come from the full decode done by the caller, so they describe the original
        // image, not the re-encoded bytes.
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (w / ww);
        } else if (w <= h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (h / hh);
        }

        // Keeps the sample factor at least 1, meaning no downsampling.
        if (be <= 0) {
            be = 1;
        }

        // inSampleSize 整数，表示缩小的比例
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = be;
        // 降低图片从ARGB888到RGB565
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // Decoding from the compressed bytes rather than from the file carries the quality
        // reduction into the returned bitmap.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, opts);

        return bitmap;
    }

    /**
     * Starting through the fragment makes the result arrive in the fragment's onActivityResult
     * instead of the activity's.
     */
    private void startPickerActivity(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The crop screen reads these extras: the source path, an output format, aspect ratio, output
     * size, and the EXTRA_OUTPUT Uri it writes the cropped image to. Both callers here pass 15:8
     * and an output size of 0 by 0.
     */
    private void startCrop(Uri uri, String path, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("image-path", path);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startPickerActivity(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Returns null when the result is not OK, when the crop screen was just launched, when a
     * picked image has no resolvable path, when compression fails, or when the request code is
     * unknown. With crop enabled, a path comes only from the later REQUEST_CROP_IMAGE call.
     */
    public String onPickerResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (resultCode != Activity.RESULT_OK)
            return path;

        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            // Relies on capturedFile set by startCapture, or restored after the activity was
            // recreated.
            path = capturedFile.getAbsolutePath();
            if (cropEnabled) {
                // A new cache file is created for each crop and kept in cropFile, because the crop
                // result's Intent is not relied on to carry the path back.
                File file = cropFile = createTempImageFile(activity);
                Uri uri = getOutputUri(activity, file);
                // Returns immediately; the crop screen's result comes back later through
                // onPickerResult with REQUEST_CROP_IMAGE.
                startCrop(uri, path, 15, 8, 0, 0);
                return null;
            } else {
                File compressed = compressImageFile(path);
                path = compressed != null ? compressed.getAbsolutePath() : null;
            }
        } else if(requestCode == REQUEST_PICK_IMAGE){
            path = getPathFromIntent(data);
            if (TextUtils.isEmpty(path)) {
                // Shows a failure toast when the Uri could not be mapped to a file path, and no
                // crop or compression is attempted.
                AppUtils.showToast("图片获取失败");
                return null;
            }

            if (cropEnabled) {
                File file = cropFile = createTempImageFile(activity);
                Uri uri = getOutputUri(activity, file);
                startCrop(uri, path, 15, 8, 0, 0);
                return null;
            } else {
                File compressed = compressImageFile(path);
                path = compressed != null ? compressed.getAbsolutePath() : null;
            }
        } else if(requestCode == REQUEST_CROP_IMAGE){
            // The crop wrote the file it was handed (a FileProvider Uri has no _data column).
            path = cropFile != null ? cropFile.getAbsolutePath() : getPathFromIntent(data);
        }

        return path;
    }

    /**
     * The target file is created before launch, and its Uri is passed as EXTRA_OUTPUT so the
     * camera writes the full image there. capturedFile is assigned after the launch call, but the
     * result only arrives later, so the field is set by then.
     */
    public void startCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createTempImageFile(activity);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getOutputUri(activity, file));
        startPickerActivity(intent, REQUEST_CAPTURE_IMAGE);
        capturedFile = file;
    }

    /**
     * The camera and crop files outlive this instance only through the activity's saved state,
     * so that their results still find them after the activity was recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        // Only non-null files are stored, under keys that onRestoreInstanceState reads back.
        if (capturedFile != null) {
            outState.putString("capturedFile", capturedFile.getAbsolutePath());
        }
        if (cropFile != null) {
            outState.putString("cropFile", cropFile.getAbsolutePath());
        }
    }

    /**
     * A missing key leaves the matching field unchanged; the bundle itself must be non-null.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.getString("capturedFile") != null) {
            capturedFile = new File(savedInstanceState.getString("capturedFile"));
        }
        if (savedInstanceState.getString("cropFile") != null) {
            cropFile = new File(savedInstanceState.getString("cropFile"));
        }
    }

    public void startPick() {
        // A pick with an image MIME type; the returned Uri is resolved to a path in
        // getPathFromIntent.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startPickerActivity(intent, REQUEST_PICK_IMAGE);
    }
}
