/*
 * Handles the reply to a tag deletion, reaching the activity back through the listener chain. It
 * shows and hides the loading indicator around the request, and on success removes that tag's view
 * from the flow layout. When the last tag is gone, it restores the empty state that initFlowData
 * also sets, without reloading the card.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;

import app.net.ToastCallback;

public class TagDeleteResponseCallback extends ToastCallback<Object> {

    public final TagDeleteDialogCallback dialogCallback;

    public TagDeleteResponseCallback(TagDeleteDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        dialogCallback.clickListener.cardEditActivity.hide();
    }

    @Override
    public void onBefore() {
        super.onBefore();
        dialogCallback.clickListener.cardEditActivity.showLoding("");
    }

    @Override
    public void onResponse(Object o) {
        super.onResponse(o);
        TagDeleteClickListener listener = dialogCallback.clickListener;
        listener.cardEditActivity.flowlayout.removeView(listener.tagView);
        if (listener.cardEditActivity.flowlayout.getChildCount() == 0) {
            listener.cardEditActivity.flowlayout.setVisibility(View.GONE);
            listener.cardEditActivity.tv_label_desc.setVisibility(View.VISIBLE);
            listener.cardEditActivity.tv_hint_label1.setVisibility(View.VISIBLE);
            listener.cardEditActivity.tv_hint_label2.setVisibility(View.VISIBLE);
        }
    }
}
