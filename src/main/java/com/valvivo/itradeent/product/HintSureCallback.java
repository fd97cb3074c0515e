/*
 * Handles the server reply when the hint's confirm button is pressed with its box ticked. On
 * success it clears the entity's reminder flag, closes the hint and opens the commission editor
 * for the same type.
 */
package com.valvivo.itradeent.product;

import app.net.ToastCallback;

public class HintSureCallback extends ToastCallback<Object> {
    public final HintSureClick clickListener;

    public HintSureCallback(HintSureClick click) {
        clickListener = click;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        clickListener.details.hide();
    }

    @Override
    public void onBefore() {
        super.onBefore();
        // The loading state is started here rather than in HintSureClick; onAfter ends it with
        // hide.
        clickListener.details.showLoding("");
    }
    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        clickListener.details.entity.setIs_show_cmn_float_edit_remind(false);
        clickListener.dialog.dismiss();
        clickListener.details.showEditComm(clickListener.type);
    }
}
