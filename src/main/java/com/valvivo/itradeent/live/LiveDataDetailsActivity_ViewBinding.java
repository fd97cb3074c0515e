/*
 * Binds LiveDataDetailsActivity's nine view fields to views in a layout and clears them again, as
 * ButterKnife's Unbinder. The one-argument constructor searches the activity window's decor view;
 * the two-argument one looks up each id in the given source view. Each lookup goes through
 * Utils.findRequiredViewAsType, which requires the id to be present and of the stated type. unbind
 * may be called once: it drops the target reference and nulls every bound field, and a second call
 * throws IllegalStateException.
 */
package com.valvivo.itradeent.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbemex.view.ChartView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class LiveDataDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. It is null after unbind, which is how a repeated unbind
     * is detected.
     */
    private LiveDataDetailsActivity target;

    @UiThread
    public LiveDataDetailsActivity_ViewBinding(LiveDataDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveDataDetailsActivity_ViewBinding(LiveDataDetailsActivity target, View source) {
        this.target = target;

        // The quoted text names the field for the error raised when a lookup fails.
        target.tv_live1 = Utils.findRequiredViewAsType(source, R.id.tv_live1, "field 'tv_live1'", TextView.class);
        target.tv_live2 = Utils.findRequiredViewAsType(source, R.id.tv_live2, "field 'tv_live2'", TextView.class);
        target.tv_live3 = Utils.findRequiredViewAsType(source, R.id.tv_live3, "field 'tv_live3'", TextView.class);
        target.tv_live4 = Utils.findRequiredViewAsType(source, R.id.tv_live4, "field 'tv_live4'", TextView.class);

        target.ll_live_status = Utils.findRequiredViewAsType(source, R.id.ll_live_status, "field 'll_live_status'", LinearLayout.class);
        target.ll_statistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'll_statistics'", LinearLayout.class);
        target.ll_top_tab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'll_top_tab'", LinearLayout.class);
        target.reclcy = Utils.findRequiredViewAsType(source, R.id.reclcy, "field 'reclcy'", RecyclerView.class);
        target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        LiveDataDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            // Clearing the reference first means any later unbind call fails fast, even though the
            // fields are nulled after it.
            this.target = null;

            target.tv_live1 = null;
            target.tv_live2 = null;
            target.tv_live3 = null;
            target.tv_live4 = null;
            target.ll_live_status = null;
            target.ll_statistics = null;
            target.ll_top_tab = null;
            target.reclcy = null;
            target.chartView = null;

        }
    }
}
