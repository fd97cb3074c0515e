/*
 * Click listener for the appointment dialog's cancel button: it records the click and dismisses
 * the dialog it was built with.
 */
package com.valvivo.itradeent.order;

import android.app.Dialog;
import android.view.View;

import tracking.ClickTracker;

public class DismissListener implements View.OnClickListener {
    public final AppointCallback owner;
    public final Dialog dialog;

    public DismissListener(AppointCallback owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        dialog.dismiss();
    }
}
