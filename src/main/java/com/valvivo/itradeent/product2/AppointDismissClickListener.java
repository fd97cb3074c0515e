/*
 * Cancel button handler for the booking dialog: it records the click, then dismisses the dialog it
 * was built with.
 */
package com.valvivo.itradeent.product2;

import android.app.Dialog;
import android.view.View;

import tracking.ClickTracker;

public class AppointDismissClickListener implements View.OnClickListener {
    final AppointCallback owner;
    final Dialog dialog;

    public AppointDismissClickListener(AppointCallback owner, Dialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        dialog.dismiss();
    }
}
