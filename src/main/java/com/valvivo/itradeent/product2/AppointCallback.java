/*
 * Handles the answer to the insurance booking check that appPoint starts. When booking is refused,
 * it shows a modal dialog with the reason, a QR image, and cancel and save buttons. When booking
 * is allowed, it opens the insurance H5 page for product type "3" or "5". onAfter hides the loader
 * that appPoint showed.
 */
package com.valvivo.itradeent.product2;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.net.ToastCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinotor.itrade.api.bean.jsonbean.ProAppoint;
import com.valvivo.itradeent.product.TrdH5Insurance;

import prinotor.com.admini.ittade.R;

public class AppointCallback extends ToastCallback<ProAppoint> {
    /**
     * The detail screen whose particulars, activity and loader this callback uses.
     */
    final ProOtherInfoActivity owner;

    public AppointCallback(ProOtherInfoActivity owner) {

        this.owner = owner;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        owner.hide();
    }

    @Override
    public void onResponse(ProAppoint proAppoint) {
        super.onResponse(proAppoint);

        // A refused booking gets a dialog that only the cancel button closes, because touches
        // outside it are ignored.
        if (!proAppoint.isCan_appoint()) {
            final Dialog dialog = new Dialog(owner.activity, R.style.dialog);
            dialog.setContentView(R.layout.layout_dialog_pro_appoint);
            dialog.setCanceledOnTouchOutside(false);
            TextView content = dialog.findViewById(R.id.tv_desc);
            content.setText(proAppoint.getDesc());
            Button cancel = dialog.findViewById(R.id.btn_cancel);
            RelativeLayout rl_content = dialog.findViewById(R.id.rl_content);
            ImageView code = dialog.findViewById(R.id.appoint_img);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.itrade_bg_list_ico);
            // The QR image is loaded from the response's qr_code url.
            Glide.with(owner.activity).load(proAppoint.getQr_code()).into(code);
            cancel.setOnClickListener(new AppointDismissClickListener(this, dialog));
            code.setOnLongClickListener(new AppointImageLongClickListener(this));
            // The save button receives rl_content, the dialog region passed on to be saved.
            dialog.findViewById(R.id.btn_save).setOnClickListener(new AppointSaveClickListener(this, rl_content));
            dialog.show();
        } else {
            // Types "3" and "5" build different H5 urls; any other type does nothing when booking
            // is allowed.
            if (owner.particulars.getProduct_type().equals("3")) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", UrlBuilder.buildInsuranceUrl("", owner.particulars.getId(), owner.particulars.getManagement_id()));
                bundle.putString("title", "");
                ActivityNavigator.launchActivity(owner.activity, TrdH5Insurance.class, bundle);
            } else if (owner.particulars.getProduct_type().equals("5")) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", UrlBuilder.buildUsInsuranceUrl("0", owner.particulars.getId(), ""));
                bundle.putString("title", "");
                ActivityNavigator.launchActivity(owner.activity, TrdH5Insurance.class, bundle);
            }


        }
    }
}
