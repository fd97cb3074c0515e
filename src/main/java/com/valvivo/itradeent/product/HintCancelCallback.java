/*
 * Handles the server reply when the hint dialog's cancel button is pressed with its box ticked,
 * then resumes the action that the dialog interrupted.
 */
package com.valvivo.itradeent.product;

import app.net.ToastCallback;

public class HintCancelCallback extends ToastCallback<Object> {
    public final HintCancelClick clickListener;

    public HintCancelCallback(HintCancelClick click) {
        clickListener = click;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        // Calls hide, which ends the loading state that HintCancelClick.onClick started with
        // showLoding.
        clickListener.details.hide();
    }

    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        clickListener.details.entity.setIs_show_cmn_float_edit_remind(false);
        clickListener.dialog.dismiss();
        // Type 1 resumes addOrder, 2 resumes addRule and 3 resumes sendShare; any other value
        // stops once the dialog is dismissed.
        if (clickListener.type == 1) {
            clickListener.details.addOrder();
        } else if (clickListener.type == 2){
            clickListener.details.addRule();
        } else if (clickListener.type == 3){
            clickListener.details.sendShare();
        }
    }
}
