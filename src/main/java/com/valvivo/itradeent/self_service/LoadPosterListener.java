/*
 * Starts the poster request when the highlighted link text in SelfServiceSucceed is tapped. It
 * enqueues the request on the activity with a PosterCallback that keeps this listener to reach the
 * activity.
 */
package com.valvivo.itradeent.self_service;

import android.view.View;

import app.api.ApiService;
import app.common.SafeClickListener;
import app.net.RetrofitClient;

public class LoadPosterListener extends SafeClickListener {
    public final SelfServiceSucceed succeed;

    public LoadPosterListener(SelfServiceSucceed succeed) {
        this.succeed = succeed;
    }

    /**
     * This runs through SafeClickListener's onSingleClick hook rather than onClick. Each accepted
     * tap sends a new request and can build a new dialog.
     */
    @Override public void onSingleClick(View v) {
        succeed.enqueueCall(RetrofitClient.getService(ApiService.class).getServiceWxCode(),
                new PosterCallback(this));
    }

}
