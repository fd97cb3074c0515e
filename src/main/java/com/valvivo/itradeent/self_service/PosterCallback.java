/*
 * Handles the poster URL request. It brackets the request with the activity's loading hooks, then
 * builds a dialog showing the image and wires its close and save controls. The dialog is stored on
 * SelfServiceSucceed.dialog, which the close listener reads later.
 */
package com.valvivo.itradeent.self_service;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

public class PosterCallback extends ToastCallback<String> {
    public final LoadPosterListener listener;

    public PosterCallback(LoadPosterListener listener) {
        this.listener = listener;
    }

    /**
     * Hides what onBefore showed once the request has finished, whatever the outcome.
     */
    @Override public void onAfter() {
        super.onAfter();
        listener.succeed.hide();
    }

    @Override public void onBefore() {
        super.onBefore();
        listener.succeed.showLoding("");
    }

    /**
     * The response string is used as the image source handed to Glide.
     */
    @Override public void onResponse(String s) {
        super.onResponse(s);

        // Replaces any earlier dialog reference on the activity, so DismissClickListener always
        // closes the most recent one.
        listener.succeed.dialog = new Dialog(listener.succeed.activity, R.style.dialog);
        listener.succeed.dialog.setContentView(R.layout.self_item_dialog);
        // Touches outside are ignored, so only the close icon dismisses the dialog.
        listener.succeed.dialog.setCanceledOnTouchOutside(false);
        listener.succeed.dialog.show();

        // These lookups rely on setContentView having run first; before that, findViewById finds
        // nothing.
        ImageView imageView = (ImageView) listener.succeed.dialog.findViewById(R.id.layout_item_imgview);
        TextView tv_save = (TextView) listener.succeed.dialog.findViewById(R.id.layou_item_tv_save);

        Glide.with(listener.succeed.activity).load(s).into(imageView);
        ImageView imageCancel = (ImageView) listener.succeed.dialog.findViewById(R.id.dialog_cancel);
        imageCancel.setOnClickListener(new DismissClickListener(this));
        tv_save.setOnClickListener(new SavePosterClickListener(this, imageView));
    }

}
