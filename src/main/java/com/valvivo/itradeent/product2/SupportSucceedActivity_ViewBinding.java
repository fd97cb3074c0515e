/*
 * Binds the two image fields of SupportSucceedActivity to their views and clears them again. The
 * one-argument constructor searches the window's decor view; unbind nulls both fields and may be
 * called only once.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class SupportSucceedActivity_ViewBinding implements Unbinder {
    private SupportSucceedActivity target;

    @UiThread
    public SupportSucceedActivity_ViewBinding(SupportSucceedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupportSucceedActivity_ViewBinding(SupportSucceedActivity target, View source) {
        this.target = target;
        // Fails if either id is missing or its view is not an ImageView.
        target.iv_details = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'iv_details'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportSucceedActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_details = null;
        target.iv_back = null;
    }
}
