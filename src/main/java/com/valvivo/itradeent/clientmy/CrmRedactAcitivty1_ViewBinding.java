/*
 * Finds and assigns the four header views of CrmRedactAcitivty1 and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so it only works after the
 * activity's content view has been set. Each lookup throws if its id is missing or the view has
 * the wrong class. unbind nulls target before clearing, so calling it twice throws
 * IllegalStateException, and after the first call all four fields are null.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CrmRedactAcitivty1_ViewBinding implements Unbinder {
    private CrmRedactAcitivty1 target;

    @UiThread
    public CrmRedactAcitivty1_ViewBinding(CrmRedactAcitivty1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrmRedactAcitivty1_ViewBinding(CrmRedactAcitivty1 target, View source) {
        this.target = target;

        // The string passed here names the field in the exception message when a lookup fails.
        target.iv_crm_recoed_head = Utils.findRequiredViewAsType(source, R.id.iv_crm_recoed_head, "field 'iv_crm_recoed_head'", ImageView.class);
        target.tv_crm_recoed_name = Utils.findRequiredViewAsType(source, R.id.tv_crm_recoed_name, "field 'tv_crm_recoed_name'", TextView.class);
        target.rl_head_info = Utils.findRequiredViewAsType(source, R.id.rl_head_info, "field 'rl_head_info'", RelativeLayout.class);
        target.crm_recoed_amend = Utils.findRequiredViewAsType(source, R.id.crm_recoed_amend, "field 'crm_recoed_amend'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrmRedactAcitivty1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_crm_recoed_head = null;
        target.tv_crm_recoed_name = null;
        target.rl_head_info = null;
        target.crm_recoed_amend = null;
    }
}
