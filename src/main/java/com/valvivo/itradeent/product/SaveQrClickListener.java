/*
 * Handles the save button of the booking-refused dialog. It asks the screen for storage write
 * permission, and StoragePermissionCallback then captures the content layout held here if
 * permission is granted.
 */
package com.valvivo.itradeent.product;

import android.Manifest;
import android.view.View;
import android.widget.RelativeLayout;

import tracking.ClickTracker;

public class SaveQrClickListener implements View.OnClickListener{
    public final AppointCallback callback;
    public final RelativeLayout layout;

    public SaveQrClickListener(AppointCallback callback, RelativeLayout layout) {
        this.callback = callback;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        callback.details.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new StoragePermissionCallback(this));
    }
}
