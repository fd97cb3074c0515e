// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// the gallery panel of the chat input: updateData() reads the device's images (newest first)
// from MediaStore into the list the panel offers.
package cn.jiguang.imui.chatinput.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.chatinput.model.FileItem;

public class SelectPhotoView extends FrameLayout {
    private final List<FileItem> mMedias = new ArrayList<>();

    public SelectPhotoView(Context context) {
        this(context, null);
    }

    public SelectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateData() {
        mMedias.clear();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor c = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                mMedias.add(new FileItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        } catch (RuntimeException e) {
            // no permission or no media provider: the panel stays empty
        }
    }

    public List<FileItem> getMedias() {
        return mMedias;
    }
}
