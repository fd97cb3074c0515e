/*
 * Click listener for the dialog's save button: it records the click and asks the activity, reached
 * through the AppointCallback owner, for write-external-storage permission. The result goes to
 * StoragePermissionCallback along with the image to save.
 */
package com.valvivo.itradeent.order;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import tracking.ClickTracker;

public class SaveClickListener implements View.OnClickListener {
    public final AppointCallback owner;
    public final ImageView imageView;

    public SaveClickListener(AppointCallback owner, ImageView appointImg) {
        this.owner = owner;
        this.imageView = appointImg;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        owner.owner.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new StoragePermissionCallback(this));
    }
}
