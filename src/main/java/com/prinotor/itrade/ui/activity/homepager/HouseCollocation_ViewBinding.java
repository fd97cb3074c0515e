/*
 * Binds HouseCollocation's two view fields from a view tree and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the source, and a missing view
 * or a view of the wrong type makes findRequiredViewAsType throw.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.indicator.CircleIndicator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class HouseCollocation_ViewBinding implements Unbinder {
    private HouseCollocation target;

    @UiThread
    public HouseCollocation_ViewBinding(HouseCollocation target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseCollocation_ViewBinding(HouseCollocation target, View source) {
        this.target = target;

        target.house_send_client = Utils.findRequiredViewAsType(source, R.id.house_send_client, "field 'house_send_client'", Button.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseCollocation target = this.target;
        // Because target is nulled below, a second unbind fails with this exception instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.house_send_client = null;
        target.indicator = null;
    }
}
