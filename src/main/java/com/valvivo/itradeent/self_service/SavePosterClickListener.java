/*
 * Asks the user to confirm saving the poster image. It passes itself to the confirm and cancel
 * listeners so they can reach the image view and the activity.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import tracking.ClickTracker;

/**
 * Keeps the image view that Glide loaded the poster into, for the confirm step to capture.
 */
public class SavePosterClickListener implements View.OnClickListener {
    public final PosterCallback callback;
    public final ImageView imageView;

    public SavePosterClickListener(PosterCallback callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    /**
     * The title and message read "Prompt" and "Save image locally"; the buttons are confirm and
     * cancel.
     */
    @Override public void onClick(View v) {
        ClickTracker.trackClick(v);
        AlertDialog.Builder builder = new AlertDialog.Builder(callback.listener.succeed.activity);
        builder.setTitle("提示");
        builder.setMessage("保存图片到本地");
        builder.setPositiveButton("确认", new ConfirmSaveListener(this));
        builder.setNegativeButton("取消", new CancelSaveListener(this));
        builder.create().show();
    }

}
