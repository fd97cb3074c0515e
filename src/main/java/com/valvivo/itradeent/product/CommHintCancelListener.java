/*
 * Handles the cancel button of the commission hint dialog built in
 * PrdNotHouseDetails.showCommHint. The checkBox view's selected state stands for "stop reminding
 * me". When it is selected, the listener asks the server to stop the reminder for this product and
 * leaves the rest to CommHintCancelCallback. Otherwise it closes the dialog and goes straight on,
 * with action 1 opening the order page, 2 the rule page and 3 the share.
 */
package com.valvivo.itradeent.product;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import app.api.ApiService;
import app.net.RetrofitClient;

import tracking.ClickTracker;

public class CommHintCancelListener implements View.OnClickListener {
    public final PrdNotHouseDetails details;
    public final TextView checkBox;
    public final Dialog dialog;
    public final int action;

    public CommHintCancelListener(PrdNotHouseDetails details, TextView checkBox, Dialog dialog, int action) {
        this.details = details;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // Selection is toggled by the hint view's own click handler in showCommHint, not by a
        // checkbox widget.
        if (checkBox.isSelected()) {
            HashMap<String, String> param = new HashMap<>();
            param.put("product_id", details.entity.getId());
            param.put("product_type", details.entity.getProduct_type());
            details.enqueueCall(RetrofitClient.getService(ApiService.class).forbidCmnFloatRemind(param), new CommHintCancelCallback(this));
        } else {
            dialog.dismiss();
            if (action == 1) {
                details.addOrder();
            } else if (action == 2) {
                details.addRule();
            } else if (action == 3) {
                details.sendShare();
            }
        }
    }
}
