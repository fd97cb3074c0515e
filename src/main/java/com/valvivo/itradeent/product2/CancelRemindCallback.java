/*
 * Finishes the cancel path once the server has switched off the commission reminder. The
 * activity's loading indicator shows for the length of the call. On a response it clears the
 * entity's reminder flag, so checkStatus skips the hint next time. It then closes the dialog and
 * runs the action the listener's type picks.
 */
package com.valvivo.itradeent.product2;

import app.net.ToastCallback;

public class CancelRemindCallback extends ToastCallback<Object> {
    public final CancelClickListener listener;

    public CancelRemindCallback(CancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        listener.activity.hide();
    }

    @Override
    public void onBefore() {
        super.onBefore();
        listener.activity.showLoding("");
    }

    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        listener.activity.entity.setIs_show_cmn_float_edit_remind(false);
        listener.dialog.dismiss();
        int type = listener.type;
        if (type == 1) {
            listener.activity.addOrder();
        } else if (type == 2) {
            listener.activity.addRule();
        } else if (type == 3) {
            listener.activity.sendShare();
        }

    }
}
