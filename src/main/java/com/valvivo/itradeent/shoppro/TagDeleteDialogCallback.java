/*
 * Dialog handler for tag deletion: onStop sends deleteCardTag with the id stored on the tag view,
 * through the activity's enqueueCall, and hands the reply to TagDeleteResponseCallback; onStart
 * does nothing.
 */
package com.valvivo.itradeent.shoppro;

import app.api.ApiService;

import app.ui.callback.ActionHandler;

import app.net.RetrofitClient;

public class TagDeleteDialogCallback extends ActionHandler {
    public final TagDeleteClickListener clickListener;

    public TagDeleteDialogCallback(TagDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStop() {
        clickListener.cardEditActivity
                .enqueueCall(RetrofitClient.getService(ApiService.class).deleteCardTag((String) clickListener.tagView.getTag())
                , new TagDeleteResponseCallback(this));
    }

    @Override
    public void onStart() {

    }
}
