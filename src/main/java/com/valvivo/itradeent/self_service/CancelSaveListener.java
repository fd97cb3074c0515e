/*
 * Logs a click on the negative button of the save-poster confirmation dialog and does nothing
 * else, so the image is not saved.
 */
package com.valvivo.itradeent.self_service;

import android.content.DialogInterface;

import tracking.ClickTracker;

/**
 * Handles the cancel choice of the dialog built by SavePosterClickListener.
 */
public class CancelSaveListener implements DialogInterface.OnClickListener {
    public final SavePosterClickListener saveListener;

    public CancelSaveListener(SavePosterClickListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Only tracks the click; Android closes the AlertDialog itself after a button press.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        ClickTracker.trackDialogClick(dialog, which);
    }

}
