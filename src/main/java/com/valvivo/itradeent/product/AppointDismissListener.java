/*
 * Closes the booking-refused dialog built by AppointCallback when its cancel button is tapped,
 * logging the click first through ClickTracker.
 */
package com.valvivo.itradeent.product;

import android.app.Dialog;
import android.view.View;

import tracking.ClickTracker;

public class AppointDismissListener implements View.OnClickListener{
    public final AppointCallback callback;
    public final Dialog dialog;

    public AppointDismissListener(AppointCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        dialog.dismiss();
    }
}
