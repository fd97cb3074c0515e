/*
 * Response handler for the remind-off request sent from the cancel button. It wraps the request in
 * the owner activity's loader. On success it clears the product's remind flag, so checkStatus
 * skips the hint next time, dismisses the hint dialog, and runs the action for actionType (1
 * addOrder, 2 addRule, 3 sendShare).
 */
package com.valvivo.itradeent.product2;

import app.net.ToastCallback;

public class HintCancelRequestCallback extends ToastCallback<Object> {
    final HintCancelClickListener owner;

    public HintCancelRequestCallback(HintCancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        owner.owner.hide();
    }

    @Override
    public void onBefore() {
        super.onBefore();
        owner.owner.showLoding("");
    }

    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        owner.owner.particulars.setIs_show_cmn_float_edit_remind(false);
        owner.dialog.dismiss();
        if (owner.actionType == 1) {
            owner.owner.addOrder();
        } else if (owner.actionType == 2) {
            owner.owner.addRule();
        } else if (owner.actionType == 3) {
            owner.owner.sendShare();
        }
    }
}
