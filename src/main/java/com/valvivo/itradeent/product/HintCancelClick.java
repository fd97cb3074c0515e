/*
 * Click handler for the cancel button of the commission hint dialog built by
 * PrdHouseDetails.showCommHint. When the dialog's tick box is selected, it asks the server through
 * forbidCmnFloatRemind to stop this reminder for the product and leaves the rest to
 * HintCancelCallback. Otherwise it closes the dialog and goes straight on with the action chosen
 * by type.
 */
package com.valvivo.itradeent.product;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import app.net.RetrofitClient;

import tracking.ClickTracker;

import app.api.ApiService;

public class HintCancelClick implements View.OnClickListener {
    public final Dialog dialog;
    public final TextView checkBox;
    public final PrdHouseDetails details;
    public final int type;

    public HintCancelClick(PrdHouseDetails details, TextView checkBox, Dialog dialog, int type) {
        this.details = details;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The selected state is flipped by the box's own listener in showCommHint, so here it
        // reflects the user's tick.
        if (checkBox.isSelected()){
            details.showLoding("");
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("product_id", details.entity.getId());
            mMap.put("product_type", details.entity.getProduct_type());
            details.enqueueCall(RetrofitClient.getService(ApiService.class).forbidCmnFloatRemind(mMap), new HintCancelCallback(this));
        } else{
            dialog.dismiss();
            if (type == 1) {
                details.addOrder();
            } else if (type == 2){
                details.addRule();
            } else if (type == 3){
                details.sendShare();
            }
        }
    }
}
