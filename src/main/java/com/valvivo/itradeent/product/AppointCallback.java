/*
 * Handles the server's answer on whether the current product can be booked, for the
 * PrdNotHouseDetails screen that sent the request in appPoint. When booking is refused, it shows a
 * dialog with the server's description and a QR image. That dialog is wired to
 * AppointDismissListener, QrLongClickListener and SaveQrClickListener, which reach back to the
 * screen through this callback's details field. When booking is allowed, it opens TrdH5Insurance
 * with a URL chosen by product type. onAfter hides the loader that appPoint showed before the
 * call.
 */
package com.valvivo.itradeent.product;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinotor.itrade.api.bean.jsonbean.ProAppoint;

import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

/**
 * 预约
 */
public class AppointCallback extends ToastCallback<ProAppoint> {
    /**
     * Owning screen; the dialog listeners read it through this callback to reach the activity and
     * its saveImg method.
     */
    public final PrdNotHouseDetails details;

    public AppointCallback(PrdNotHouseDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(final ProAppoint proAppoint) {
        super.onResponse(proAppoint);
        if (!proAppoint.isCan_appoint()) {
            final Dialog dialog = new Dialog(details.activity, R.style.dialog);
            dialog.setContentView(R.layout.layout_dialog_pro_appoint);
            // Outside taps don't close the dialog, so only the cancel button dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            ((TextView) dialog.findViewById(R.id.tv_desc)).setText(proAppoint.getDesc());
            Button cancel = dialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel);
            final RelativeLayout layout = dialog.findViewById(R.id.rl_content);
            ImageView appoint_img = dialog.findViewById(R.id.appoint_img);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.itrade_bg_list_ico);
            // Glide loads the QR address from the response asynchronously, so the dialog may
            // appear before the image arrives.
            Glide.with(details.activity).load(proAppoint.getQr_code()).into(appoint_img);
            cancel.setOnClickListener(new AppointDismissListener(this, dialog));
            appoint_img.setOnLongClickListener(new QrLongClickListener(this));

            // The save button captures rl_content rather than only the image, so the saved picture
            // holds everything inside that layout.
            dialog.findViewById(R.id.btn_save).setOnClickListener(new SaveQrClickListener(this, layout));
            dialog.show();
        } else {
            // Only types "3" and "5" open a page; any other bookable type leaves the screen as it
            // is, apart from onAfter hiding the loader.
            if (details.entity.getProduct_type().equals("3")) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", UrlBuilder.buildInsuranceUrl("", details.entity.getId(), details.entity.getManagement_id()));
                bundle.putString("title", "保单预约");
                ActivityNavigator.launchActivity(details.activity, TrdH5Insurance.class, bundle);
            } else if (details.entity.getProduct_type().equals("5")){
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", UrlBuilder.buildUsInsuranceUrl("0", details.entity.getId(), ""));
                bundle.putString("title", "保单预约");
                ActivityNavigator.launchActivity(details.activity, TrdH5Insurance.class, bundle);
            }
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        details.hide();
    }
}
