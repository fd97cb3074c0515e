/*
 * After the server switches the reminder off, it clears the entity's reminder flag, closes the
 * hint dialog and opens the commission editor with the listener's type. The loading indicator
 * shows while the call runs.
 */
package com.valvivo.itradeent.product2;

import app.net.ToastCallback;

public class ConfirmRemindCallback extends ToastCallback<Object> {

    public final ConfirmClickListener listener;

    public ConfirmRemindCallback(ConfirmClickListener listener) {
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
        listener.activity.showEditComm(listener.type);
    }
}
