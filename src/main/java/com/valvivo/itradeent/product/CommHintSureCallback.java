/*
 * Completes the confirm path of the commission hint dialog once the server has stopped the
 * reminder. It clears the local flag, closes the hint and opens the commission editor with the
 * stored action code, wrapping the call in the screen's loader.
 */
package com.valvivo.itradeent.product;

import app.net.ToastCallback;

public class CommHintSureCallback extends ToastCallback<Object> {
    public final CommHintSureListener listener;

    public CommHintSureCallback(CommHintSureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBefore() {
        super.onBefore();
        listener.details.showLoding("");
    }

    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        listener.details.entity.setIs_show_cmn_float_edit_remind(false);
        listener.dialog.dismiss();
        listener.details.showEditComm(listener.action);
    }

    @Override
    public void onAfter() {
        super.onAfter();
        listener.details.hide();
    }
}
