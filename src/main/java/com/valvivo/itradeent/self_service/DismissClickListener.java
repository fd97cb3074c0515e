package com.valvivo.itradeent.self_service;

import android.view.View;

import u6.a;

public class DismissClickListener implements View.OnClickListener {
    public final PosterCallback callback;

    public DismissClickListener(PosterCallback callback) {
        this.callback = callback;
    }

    @Override public void onClick(View v) {
        a.h(v);
        // Dismisses the dialog currently stored on the activity, which is the newest one
        // PosterCallback built.
        callback.listener.succeed.dialog.dismiss();
    }

}
