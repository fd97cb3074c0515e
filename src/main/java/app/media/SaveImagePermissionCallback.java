/*
 * Saves a picture of the listener's layout to the gallery once storage permission is granted.
 * granted hides the save button so it is left out of the picture, then captures the layout's
 * drawing cache. It saves the image on a new thread, then shows the button again and reports the
 * result on the UI thread. denied only shows a toast.
 */
package app.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;

import app.links.AppUtils;
import app.util.ScreenshotUtils;
import app.permission.PermissionCallback;

import java.io.File;
import java.util.List;

public class SaveImagePermissionCallback implements PermissionCallback {
    private final SaveImageClickListener listener;

    public SaveImagePermissionCallback(SaveImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void granted() {
        //隐藏按钮
        listener.view.setVisibility(View.GONE);
        FrameLayout layout = listener.layout;
        final BaseActivity activity = listener.activity;
        final TextView view = listener.view;
        // Capture runs on the UI thread; save runs off it. Both UI updates are posted back with
        // runOnUiThread.
        final Bitmap bitmap = ScreenshotUtils.captureDrawingCache(layout);
        new Thread(() -> {
            File savedFile = ScreenshotUtils.saveBitmapToGallery(activity, bitmap);
            activity.runOnUiThread(() -> {
                //展示按钮
                view.setVisibility(View.VISIBLE);
                // A null file from saveBitmapToGallery counts as a failed save.
                if (savedFile != null) {
                    AppUtils.showToast("保存成功");
                } else {
                    AppUtils.showToast("保存失败");
                }
            });
        }).start();

    }

    @Override
    public void denied(List<String> populateSet) {
        AppUtils.showToast("拒绝了存储权限，无法存储");
    }
}
