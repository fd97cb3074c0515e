/*
 * On a single click, asks the activity for write-storage permission and hands the result to a
 * SaveImagePermissionCallback. That callback reads this listener's package-private view, layout
 * and activity fields to capture the layout as an image and save it.
 */
package app.media;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;

import app.common.SafeClickListener;

public class SaveImageClickListener extends SafeClickListener {
    final TextView view;
    final FrameLayout layout;
    final BaseActivity activity;
    private final HomeDialogHelper helper;

    public SaveImageClickListener(HomeDialogHelper helper, BaseActivity activity, TextView view, FrameLayout layout) {
        this.helper = helper;
        this.activity = activity;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onSingleClick(View v) {
          // Each click makes a new permission request; the image is saved only in the callback's
          // granted method.
          activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},new SaveImagePermissionCallback(this));
    }
}
