/*
 * Finishes the cancel path of the commission hint dialog once the server has accepted the request
 * to stop the reminder. It clears the flag locally, closes the dialog and resumes the action held
 * by CommHintCancelListener: 1 order, 2 rule, 3 share. onBefore and onAfter show and hide the
 * screen's loader around the call.
 */
package com.valvivo.itradeent.product;

import app.net.ToastCallback;

/**
 * 推广佣金调整提示Callback
 */
public class CommHintCancelCallback extends ToastCallback<Object> {
    public final CommHintCancelListener listener;

    public CommHintCancelCallback(CommHintCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        // Clearing the local flag makes later taps on this screen skip showCommHint without
        // reloading the product.
        listener.details.entity.setIs_show_cmn_float_edit_remind(false);
        listener.dialog.dismiss();
        if (listener.action == 1) {
            listener.details.addOrder();
        } else if (listener.action == 2) {
            listener.details.addRule();
        } else if (listener.action == 3) {
            listener.details.sendShare();
        }
    }

    @Override
    public void onBefore() {
        super.onBefore();
        listener.details.showLoding("");
    }

    @Override
    public void onAfter() {
        super.onAfter();
        listener.details.hide();
    }
}
