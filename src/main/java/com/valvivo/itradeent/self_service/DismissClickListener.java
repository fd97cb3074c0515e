/*
 * Closes the poster dialog when its close icon is tapped. It reaches the dialog through the
 * callback chain to the activity field.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;

import tracking.ClickTracker;

public class DismissClickListener implements View.OnClickListener {
    public final PosterCallback callback;

    public DismissClickListener(PosterCallback callback) {
        this.callback = callback;
    }

    @Override public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The dialog was stored on the activity by PosterCallback.onResponse, so it is not null by
        // the time this icon can be tapped.
        callback.listener.succeed.dialog.dismiss();
    }

}
