/*
 * Connects SupportDetails' view fields to the views of its layout and later detaches them. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * id in the given root and assigns the result to the matching public field. unbind sets all eight
 * fields back to null.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class SupportDetails_ViewBinding implements Unbinder {
    private SupportDetails target;

    @UiThread
    public SupportDetails_ViewBinding(SupportDetails target) {
        // Uses the whole window as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupportDetails_ViewBinding(SupportDetails target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or its view is not of the given class; the quoted
        // field name identifies it in that error.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_but_cancle = Utils.findRequiredViewAsType(source, R.id.iv_but_cancle, "field 'iv_but_cancle'", ImageView.class);
        target.ed_input1 = Utils.findRequiredViewAsType(source, R.id.ed_input1,"field 'ed_input1'",TextView.class);
        target.ed_input2_phone = Utils.findRequiredViewAsType(source, R.id.ed_input2_phone,"field 'ed_input2_phone'",TextView.class);target.tv_pro_content = Utils.findRequiredViewAsType(source, R.id.tv_pro_content,"field 'tv_pro_content'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportDetails target = this.target;
        // unbind may run only once per binding; a second call throws because target is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.iv_head = null;
        target.tv_title_name = null;
        target.tv_content = null;
        target.tv_time = null;
        target.iv_but_cancle = null;
        target.ed_input1 = null;
        target.ed_input2_phone = null;
        target.tv_pro_content = null;
    }
}
