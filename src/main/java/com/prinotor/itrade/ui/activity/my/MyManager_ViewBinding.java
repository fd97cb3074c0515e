/*
 * Looks up each view field of MyManager by its resource ID and assigns it, then clears those
 * fields again on unbind. The one-argument constructor searches from the activity's window decor
 * view.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyManager_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MyManager target;

    @UiThread
    public MyManager_ViewBinding(MyManager target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with the field name in its message if the view is absent or has a
     * different type, so every ID below must exist in the layout.
     */
    @UiThread
    public MyManager_ViewBinding(MyManager target, View source) {
        this.target = target;

        target.mymanager_header_img = Utils.findRequiredViewAsType(source, R.id.mymanager_header_img, "field 'mymanager_header_img'", RoundedImageView.class);
        target.mymanager_name = Utils.findRequiredViewAsType(source, R.id.mymanager_name, "field 'mymanager_name'", TextView.class);
        target.mymanager_phone = Utils.findRequiredViewAsType(source, R.id.mymanager_phone, "field 'mymanager_phone'", TextView.class);
        target.mymanager_mailbox = Utils.findRequiredViewAsType(source, R.id.mymanager_mailbox, "field 'mymanager_mailbox'", TextView.class);
        target.mymanager_qr_code = Utils.findRequiredViewAsType(source, R.id.mymanager_qr_code, "field 'mymanager_qr_code'", ImageView.class);
        target.mymanager_weixin = Utils.findRequiredViewAsType(source, R.id.mymanager_weixin, "field 'mymanager_weixin'", TextView.class);
        target.mymanager_qq = Utils.findRequiredViewAsType(source, R.id.mymanager_qq, "field 'mymanager_qq'", TextView.class);
    }

    /**
     * Clears the target first so a second call throws IllegalStateException, then nulls every
     * bound view field.
     */
    @CallSuper
    @Override
    public void unbind() {
        MyManager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mymanager_header_img = null;
        target.mymanager_name = null;
        target.mymanager_phone = null;
        target.mymanager_mailbox = null;
        target.mymanager_qr_code = null;
        target.mymanager_weixin = null;
        target.mymanager_qq = null;
    }
}
