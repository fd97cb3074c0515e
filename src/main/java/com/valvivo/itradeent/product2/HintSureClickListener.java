/*
 * Confirm button of the floating-commission hint dialog. With the checkbox selected, it posts
 * forbidCmnFloatRemind and lets HintSureRequestCallback dismiss the dialog and continue.
 * Unselected, it dismisses the dialog and calls showEditComm with the same actionType. Unlike the
 * cancel button, it leads to the commission editor, not straight to the action.
 */
package com.valvivo.itradeent.product2;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.api.ApiService;
import app.net.RetrofitClient;

import tracking.ClickTracker;

import java.util.HashMap;

public class HintSureClickListener implements View.OnClickListener {
    final ProOtherInfoActivity owner;
    final TextView checkBox;
    final Dialog dialog;
    final int actionType;

    public HintSureClickListener(ProOtherInfoActivity owner, TextView checkBox, Dialog dialog, int actionType) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (checkBox.isSelected()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("product_id", owner.particulars.getId());
            params.put("product_type", owner.particulars.getProduct_type());
            owner.enqueueCall(RetrofitClient.getService(ApiService.class).forbidCmnFloatRemind(params), new HintSureRequestCallback(this));
        } else {
            dialog.dismiss();
            owner.showEditComm(actionType);
        }
    }
}
