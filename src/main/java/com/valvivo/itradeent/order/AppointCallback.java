/*
 * Handles the server's answer to the appointment check started by AmericaOrderActivity.appPoint.
 * When an appointment is not allowed, it shows a dialog with the reason and a QR code image; the
 * save button leads through SaveClickListener and StoragePermissionCallback back to the activity's
 * saveImg. When allowed, mode 0 opens the order edit page and any other mode opens the sign
 * service page in a browser screen. onAfter hides the loading view that appPoint showed.
 */
package com.valvivo.itradeent.order;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinotor.itrade.api.bean.jsonbean.ProAppoint;

import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

public class AppointCallback extends ToastCallback<ProAppoint> {

    public final AmericaOrderActivity owner;
    /**
     * 0 means modify the order; any other value means submit an appointment, as passed by
     * appPoint.
     */
    public final int mode;

    public AppointCallback(AmericaOrderActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onResponse(ProAppoint response) {
        super.onResponse(response);
        if (!response.isCan_appoint()) {
            Dialog dialog = new Dialog(owner.activity, R.style.dialog);
            dialog.setContentView(R.layout.layout_dialog_pro_appoint);
            // Touching outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
            TextView tv_desc = dialog.findViewById(R.id.tv_desc);
            tv_desc.setText(response.getDesc());
            Button btn_cancel = dialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel);
            ImageView appointImg = dialog.findViewById(R.id.appoint_img);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.itrade_bg_list_ico);//占位图
            // The QR code URL from the response is loaded straight into the image that the
            // long-press and save listeners below act on.
            Glide.with(owner.activity)
                    .load(response.getQr_code())
                    .into(appointImg);
            btn_cancel.setOnClickListener(new DismissListener(this, dialog));
            appointImg.setOnLongClickListener(new ImageLongClickListener(this));
            dialog.findViewById(R.id.btn_save)
                    .setOnClickListener(new SaveClickListener(this, appointImg));
            dialog.show();
            return;
        }
        if (mode == 0) {//修改保单
            owner.UpdateOrder();
        } else {//提交预约
            ActivityNavigator.openBrowserPage(owner.activity, "赴美签单服务", UrlBuilder
                    .buildUsInsuranceServiceUrl(owner.order.getOrderId(), 0));
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        owner.hide();
    }
}
