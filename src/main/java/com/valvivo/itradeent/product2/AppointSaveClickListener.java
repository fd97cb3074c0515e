/*
 * Save button handler for the booking dialog. It records the click, then asks the activity for
 * storage write permission, passing a StoragePermissionCallback built with this listener, whose
 * layout field holds the dialog's content region.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.RelativeLayout;

import tracking.ClickTracker;

public class AppointSaveClickListener implements View.OnClickListener {
    final AppointCallback owner;
    final RelativeLayout layout;

    public AppointSaveClickListener(AppointCallback owner, RelativeLayout layout) {

        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        owner.owner.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new StoragePermissionCallback(this));
    }
}
