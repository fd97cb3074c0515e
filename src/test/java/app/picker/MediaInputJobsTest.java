/*
 * Drives three media inputs end to end on screens opened the way the app opens them. The first is
 * the album picker that adds pictures to a studio moment, the second is picking or photographing a
 * live cover and cropping it, and the third is hold-to-talk voice input on the global search.
 * Picker tests feed pictures through PhoneMedia, a media-store provider over a static cursor that
 * picture() fills with paths to real JPEG files. Cover tests hand results back with receiveResult
 * or callOnActivityResult and then follow the next activity started for a result. Voice tests open
 * the search screen, bring up its popup by faking a smaller visible frame, and check the commands
 * that SentenceRecognizer records.
 */
package app.picker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.lanbemex.copyimg.CropImageActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.tencent.live.ActLiveAddActivity;
import com.valvivo.itradeent.search.SearchAllActivity;
import com.valvivo.itradeent.shoppro.AddCircleImgActivity;
import com.valvivo.itradeent.shoppro.ShopUserHomeFragment;
import com.valvivo.itradeent.shoppro.ShopUserTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.SharedLayerTest;
import app.links.Navigator;
import app.util.ScreenUtils2;
import app.voice.popup.VoiceSearchPopup;
import prinotor.com.admini.ittade.R;
import voice.SentenceRecognizer;

/** The album picker of a studio picture moment; pick and crop a live cover; voice input of the global search. */
@RunWith(RobolectricTestRunner.class)
public class MediaInputJobsTest extends SharedLayerTest {

    /**
     * Answers every URI containing "/images/" with the shared rows cursor and every other query
     * with null.
     */
    public static class PhoneMedia extends PhoneProvider {
        /**
         * Has six unnamed columns, filled by position in picture() with path, MIME type, album
         * number, album name, 0 and null. The cursor is static and nothing here clears it.
         */
        static final MatrixCursor rows = new MatrixCursor(new String[6]);

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return uri.toString().contains("/images/") ? rows : null;
        }
    }

    /**
     * Writes a real w by h JPEG at quality 80, creating parent folders first, so the code that
     * decodes or lists it finds an actual image at that path.
     */
    private static File jpeg(File f, int w, int h) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, o);
        }
        return f;
    }

    /**
     * Creates a 40 by 30 JPEG in the cache directory and adds one media row for it in the given
     * album. The returned absolute path is what the picker should hand back when this picture is
     * chosen.
     */
    private static String picture(String name, int album) throws Exception {
        String path = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 40, 30).getAbsolutePath();
        PhoneMedia.rows.addRow(new Object[]{path, "image/jpeg", album, "album" + album, 0, null});
        return path;
    }

    @Test
    public void picturesPickedFromTheAlbumJoinTheMoment() throws Exception {
        // Rows are added in the order p3, p2, p1. Grid cells 1 and 2, after the camera tile at 0,
        // are expected to be p3 and p2, and p1 fills the third picture cell.
        String newest = picture("p3.jpg", 2), second = picture("p2.jpg", 1);
        picture("p1.jpg", 1);
        // Registered after the rows exist and before the studio opens, so the picker's media query
        // reaches PhoneMedia.
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        ShopUserTabActivity studio = openStudio();
        // The add button on the studio's home fragment, then the first item of the popup it opens,
        // leads to AddCircleImgActivity.
        tap(((ShopUserHomeFragment) studio.curFragment).getView().findViewById(R.id.iv_shop_circle_add));
        tap(popup().getContentView().findViewById(R.id.tv_menu_item1));
        AddCircleImgActivity add = follow(studio, 3000);
        // Taps the image of the grid's last child, which is the add tile. The picker is then
        // started for a result rather than shown directly.
        tap(laidOut(add.recycle).getChildAt(add.recycle.getChildCount() - 1).findViewById(R.id.iv_item_image));
        IntentForResult open = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), open.intent.getComponent().getClassName());

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, open.intent).setup().get();
        // Waits up to 5 s for the first folder to load before counting the folders.
        assertTrue(waitUntil(() -> !picker.getFolders().isEmpty(), 5000));
        // That is 3 because there is one folder for all pictures plus one each for albums 1 and 2,
        // which the three rows share.
        assertEquals("all, then an album each", 3, picker.getFolders().size());
        GridView cells = first(picker.getWindow().getDecorView(), GridView.class, g -> true);
        assertEquals("camera tile + 3 pictures", 4, cells.getAdapter().getCount());
        // Clicks at positions 1 and 2, which select p3 and then p2; position 0 is the camera tile.
        cells.performItemClick(null, 1, 1);
        cells.performItemClick(null, 2, 2);
        // The confirm label carries the count: 2 chosen out of at most 9.
        clickText(picker.getWindow().getDecorView(), "确定(2/9)");
        Intent result = shadowOf(picker).getResultIntent();
        // Paths come back under "selectItems" in the order they were picked.
        assertEquals(List.of(newest, second), result.getStringArrayListExtra("selectItems"));
        // Delivers the picker's intent to the add screen as the RESULT_OK answer to its own
        // request.
        shadowOf(add).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals("2 pictures + add tile", 3, add.imageAdapter.getItemCount());
    }

    /** The photo source sheet shows 相册 on the fill its row's drawable gives and 取消 on white (both took the theme's blue). */
    @Test
    public void thePhotoSourceSheetShowsItsButtonsOnTheirOwnFill() {
        signIn();
        ActLiveAddActivity add = launch(new Intent(RuntimeEnvironment.getApplication(), ActLiveAddActivity.class));
        // Camera and storage are granted after launch, before the tap that opens the photo source
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, R.id.iv_add_img);
        View album = withText(dialog().getWindow().getDecorView(), "相册");
        requireUsable(album);
        // Reads the colour held by the drawable the row's background currently shows, cast to
        // GradientDrawable. The next assertion compares it with the pixel actually drawn, so any
        // theme colour painted over the button makes them differ.
        int given = ((android.graphics.drawable.GradientDrawable) album.getBackground().getCurrent()).getColor().getDefaultColor();
        // Compared as hex strings so that a mismatch prints readable ARGB values.
        assertEquals(Integer.toHexString(given), Integer.toHexString(fill(album)));
        // ffffffff is opaque white in ARGB.
        assertEquals("ffffffff", Integer.toHexString(fill(dialog().findViewById(R.id.btn_bottom))));
    }

    /**
     * Renders the view into an ARGB bitmap of its own size and samples the pixel at (2, 2), just
     * inside the top-left corner. The view must already be laid out, because createBitmap throws
     * on a zero width or height.
     */
    private static int fill(View button) {
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(2, 2);
    }

    @Test
    public void aPickedPictureIsCroppedAndUploadedAsTheCover() throws Exception {
        signIn(); // the create-live screen as the live list opens it; "相册" in its photo dialog
        ActLiveAddActivity add = launch(new Intent(RuntimeEnvironment.getApplication(), ActLiveAddActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, R.id.iv_add_img);
        clickText(dialog().getWindow().getDecorView(), "相册");
        IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // The album choice goes to the system's ACTION_PICK, not to the in-app picker used for
        // studio moments.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ContentValues row = new ContentValues(); // a picture of the album (the media store names its file)
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "album.jpg");
        // The inserted row gets a file path in its DATA column, which is read back below.
        Uri picked = add.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor c = add.getContentResolver().query(picked, null, null, null, null)) {
            c.moveToFirst();
            // A 600 by 600 JPEG is written at the path the store reported, so the picked URI
            // resolves to a real image.
            jpeg(new File(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA))), 600, 600);
        }
        // Returns the picked URI as the result's data, the way a gallery answers ACTION_PICK.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop target comes as a URI in EXTRA_OUTPUT. Below, it is mapped to a file in the
        // external cache that has the same last path segment.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File cropped = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), out.getLastPathSegment());
        // Registers an output stream to the file for that URI, so whatever the cropper writes
        // through the resolver ends up in cropped.
        shadowOf(add.getContentResolver()).registerOutputStream(out, new FileOutputStream(cropped));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        clickText(cropper.getWindow().getDecorView(), "确定");
        Bitmap cover = BitmapFactory.decodeFile(cropped.getAbsolutePath());
        // Checks a 15:8 aspect ratio by comparing 15 times the height with 8 times the width,
        // within 16. For example, a 600 by 320 crop gives 4800 on both sides.
        assertEquals("15:8", 15 * cover.getHeight(), 8 * cover.getWidth(), 16);
        shadowOf(add).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // Waits up to 8 s for qt_code_url to become an address on the test server, which shows
        // that the cropped file was uploaded and its URL kept.
        assertTrue("uploaded cover", waitUntil(() -> add.qt_code_url != null && add.qt_code_url.startsWith(server.baseUrl()), 8000));
    }

    /** A photo taken while the app was killed behind the camera still goes to the crop of the recreated screen. */
    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsCropped() {
        signIn();
        // Built through a controller instead of launch, so that the same screen can be recreated
        // below.
        ActivityController<ActLiveAddActivity> screen = Robolectric.buildActivity(ActLiveAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActLiveAddActivity.class)).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.get(), R.id.iv_add_img);
        clickText(dialog().getWindow().getDecorView(), "拍照");
        IntentForResult capture = shadowOf(screen.get()).getNextStartedActivityForResult();
        // The camera's output URI. No photo file is written; only its name is compared with the
        // crop path.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // recreate() destroys and rebuilds the activity the way a process death behind the camera
        // would, so only state the screen saves survives.
        ActLiveAddActivity back = screen.recreate().get();
        // Passes null data, as a camera that wrote to EXTRA_OUTPUT does, so the rebuilt screen has
        // to find the photo path without it.
        shadowOf(back).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(back).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop request names the photo by file path under "image-path", ending in the camera
        // URI's file name.
        assertTrue(crop.intent.getStringExtra("image-path").endsWith(photo.getLastPathSegment()));
    }

    /**
     * Shared setup for the voice tests. It signs in, grants recording and storage only when asked,
     * and opens the search screen by route. It then enlarges the screen height past the visible
     * frame so the voice popup shows, and clears the recognizer log so each test reads its own
     * requests from index 0.
     */
    private VoiceSearchPopup voicePopup(boolean granted) {
        signIn();
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Navigator.navigate("/app/SearchAllActivity");
        SearchAllActivity search = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View decor = search.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // Sets the screen height 400 px beyond the visible frame's bottom. The global-layout
        // dispatch and settle that follow let the screen react to the gap, and the assertion
        // checks that the popup is showing.
        ScreenUtils2.screenHeight = frame.bottom + 400;
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        settle(800);
        assertTrue(popup() instanceof VoiceSearchPopup && popup().isShowing());
        SentenceRecognizer.requests.clear();
        return (VoiceSearchPopup) popup();
    }

    /**
     * Sends one touch with the given action to the button at x 10 and the given y in the button's
     * own coordinates, where a negative y lies above its top edge.
     */
    private static void touch(VoiceSearchPopup popup, int action, float y) {
        long now = SystemClock.uptimeMillis();
        popup.startButton.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void holdingTheButtonRecordsAndAnUnclearAnswerIsTold() {
        VoiceSearchPopup popup = voicePopup(true);
        touch(popup, MotionEvent.ACTION_DOWN, 10);
        assertEquals("松开完成输入", popup.startButton.getText().toString());
        assertEquals("start YOUR_APP_ID", SentenceRecognizer.requests.get(0));
        touch(popup, MotionEvent.ACTION_UP, 10);
        ShadowLooper.idleMainLooper();
        // A release inside the button stops the recording without cancelling, and it is not judged
        // too short.
        assertEquals("stop cancelled=false tooShort=false", SentenceRecognizer.requests.get(1));
        assertEquals("不好意思，没能听清", popup.hintInput.getText().toString()); // the service heard no words
    }

    @Test
    public void aLoudVoiceKeepsTheRecordingGoing() {
        VoiceSearchPopup popup = voicePopup(true);
        touch(popup, MotionEvent.ACTION_DOWN, 10);
        // the recognizer reports the microphone's volume while recording; the stand-in records none
        ((SearchAllActivity) popup.getContentView().getContext()).recordAudioData(100, 0, 0);
        // After a volume report of 100, the button still shows the release prompt, so the
        // recording is still going.
        assertEquals("松开完成输入", popup.startButton.getText().toString());
    }

    @Test
    public void slidingUpCancelsTheRecording() {
        VoiceSearchPopup popup = voicePopup(true);
        touch(popup, MotionEvent.ACTION_DOWN, 10);
        // Moving 40 px above the button switches the hint to the cancel prompt.
        touch(popup, MotionEvent.ACTION_MOVE, -40);
        assertEquals("松开手指取消搜索", popup.hintButton.getText().toString());
        touch(popup, MotionEvent.ACTION_UP, -40);
        ShadowLooper.idleMainLooper();
        // Letting go while above the button stops the recording with cancelled=true.
        assertEquals("stop cancelled=true tooShort=false", SentenceRecognizer.requests.get(1));
        assertEquals("手指上滑取消搜索", popup.hintButton.getText().toString()); // not "识别中": nothing to recognise
    }

    /** Without the recording permission there is no recognizer: holding and letting go of the button does not crash. */
    @Test
    public void holdingTheButtonWithoutThePermissionRecordsNothing() {
        VoiceSearchPopup popup = voicePopup(false);
        touch(popup, MotionEvent.ACTION_DOWN, 10);
        touch(popup, MotionEvent.ACTION_UP, 10);
        ShadowLooper.idleMainLooper();
        // No start or stop reaches the recognizer, and the button keeps its idle label.
        assertTrue(SentenceRecognizer.requests.isEmpty());
        assertEquals("按住说出你要搜索的内容", popup.startButton.getText().toString());
    }
}
