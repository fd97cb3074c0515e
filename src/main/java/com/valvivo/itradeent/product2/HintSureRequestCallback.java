/*
 * Response handler for the remind-off request sent from the confirm button. It wraps the request
 * in the owner activity's loader. On success it clears the remind flag on particulars, dismisses
 * the hint dialog and opens showEditComm with the saved actionType.
 */
package com.valvivo.itradeent.product2;

import app.net.ToastCallback;

public class HintSureRequestCallback extends ToastCallback<Object> {
    final HintSureClickListener owner;

    public HintSureRequestCallback(HintSureClickListener owner) {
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
        owner.owner.showEditComm(owner.actionType);
    }
}
