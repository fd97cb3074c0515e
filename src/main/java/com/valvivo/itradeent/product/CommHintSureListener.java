/*
 * Handles the confirm button of the commission hint dialog; unlike CommHintCancelListener, its
 * next step is the commission editor (showEditComm) rather than the action itself. If the "stop
 * reminding" view is selected, the server call runs first and CommHintSureCallback opens the
 * editor. Otherwise the dialog closes and the editor opens at once, and the flag stays set, so the
 * hint shows again next time.
 */
package com.valvivo.itradeent.product;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import app.api.ApiService;
import app.net.RetrofitClient;

import tracking.ClickTracker;

public class CommHintSureListener implements View.OnClickListener{
    public final PrdNotHouseDetails details;
    public final TextView checkBox;
    public final Dialog dialog;
    public final int action;

    public CommHintSureListener(PrdNotHouseDetails details, TextView checkBox, Dialog dialog, int action) {
        this.details = details;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        if (checkBox.isSelected()) {
            HashMap<String, String> param = new HashMap<>();
            param.put("product_id", details.entity.getId());
            param.put("product_type", details.entity.getProduct_type());
            details.enqueueCall(RetrofitClient.getService(ApiService.class).forbidCmnFloatRemind(param), new CommHintSureCallback(this));
        } else {
            dialog.dismiss();
            details.showEditComm(action);
        }
    }
}
