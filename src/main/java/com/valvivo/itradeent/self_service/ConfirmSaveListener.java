/*
 * Runs the poster save when the user confirms. It walks back through the listener chain to reach
 * the activity.
 */
package com.valvivo.itradeent.self_service;

import android.content.DialogInterface;

import tracking.ClickTracker;

public class ConfirmSaveListener implements DialogInterface.OnClickListener {
    public final SavePosterClickListener saveListener;

    public ConfirmSaveListener(SavePosterClickListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * The chain saveListener.callback.listener.succeed leads from this button to the
     * SelfServiceSucceed activity. Its saveImage then asks for storage permission before writing
     * the poster's image view to a file.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        ClickTracker.trackDialogClick(dialog, which);
        saveListener.callback.listener.succeed.saveImage(saveListener.imageView);
    }

}
