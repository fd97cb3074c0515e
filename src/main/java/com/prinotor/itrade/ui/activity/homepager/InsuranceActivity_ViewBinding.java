/*
 * ButterKnife binding that finds the insu_send_client button in the activity's view and stores it
 * on the activity. unbind clears the stored reference, and a second unbind throws
 * IllegalStateException.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class InsuranceActivity_ViewBinding implements Unbinder {
    private InsuranceActivity target;

    @UiThread
    public InsuranceActivity_ViewBinding(InsuranceActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsuranceActivity_ViewBinding(InsuranceActivity target, View source) {
        this.target = target;

        target.insu_send_client = Utils.findRequiredViewAsType(source, R.id.insu_send_client, "field 'insu_send_client'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsuranceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.insu_send_client = null;
    }
}
