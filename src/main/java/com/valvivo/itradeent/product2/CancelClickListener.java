/*
 * Handles the cancel button of the commission reminder dialog that the activity's showCommHint
 * builds. If the dialog's checkbox view is selected, it posts the product id and type to
 * forbidCmnFloatRemind and leaves the follow-up to CancelRemindCallback. Otherwise it closes the
 * dialog and runs the action picked by type at once.
 */
package com.valvivo.itradeent.product2;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.api.ApiService;
import app.net.RetrofitClient;

import java.util.HashMap;

import tracking.ClickTracker;

public class CancelClickListener implements View.OnClickListener {
    /**
     * These fields are public so that CancelRemindCallback can reach the activity, the dialog and
     * the type after the request returns.
     */
    public final ProHouseInfoActivity activity;
    public final TextView checkBox;
    public final Dialog dialog;
    public final int type;

    public CancelClickListener(ProHouseInfoActivity activity, TextView checkBox, Dialog dialog, int type) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (checkBox.isSelected()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", activity.entity.getId());
            map.put("product_type", activity.entity.getProduct_type());
            activity.enqueueCall(RetrofitClient.getService(ApiService.class).forbidCmnFloatRemind(map), new CancelRemindCallback(this));
        } else {
            dialog.dismiss();
            // Values other than 1, 2 and 3 only dismiss the dialog, with no follow-up action.
            if (type == 1) {
                activity.addOrder();
            } else if (type == 2) {
                activity.addRule();
            } else if (type == 3) {
                activity.sendShare();
            }
        }
    }
}
