/*
 * Click handler for the confirm button of the commission hint dialog. With the box ticked, it
 * posts forbidCmnFloatRemind for this product and lets HintSureCallback close the dialog and open
 * the editor. With the box unticked, it does both at once and sends no request.
 */
package com.valvivo.itradeent.product;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import app.net.RetrofitClient;

import tracking.ClickTracker;

import app.api.ApiService;

public class HintSureClick implements View.OnClickListener {
    public final Dialog dialog;
    public final TextView checkBox;
    public final PrdHouseDetails details;
    public final int type;

    public HintSureClick(PrdHouseDetails details, TextView checkBox, Dialog dialog, int type) {
        this.details = details;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (checkBox.isSelected()){
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("product_id", details.entity.getId());
            mMap.put("product_type", details.entity.getProduct_type());
            // No loading state is started here, because HintSureCallback.onBefore calls
            // showLoding.
            details.enqueueCall(RetrofitClient.getService(ApiService.class).forbidCmnFloatRemind(mMap), new HintSureCallback(this));
        } else{
            dialog.dismiss();
            details.showEditComm(type);
        }
    }
}
