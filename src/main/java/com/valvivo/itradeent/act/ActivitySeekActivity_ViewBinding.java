/*
 * Binds four views of ActivitySeekActivity into its fields by resource id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * searches whatever root it is given. After the first unbind, target is null, so any later call
 * throws.
 */
package com.valvivo.itradeent.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ActivitySeekActivity_ViewBinding implements Unbinder {
    private ActivitySeekActivity target;

    @UiThread
    public ActivitySeekActivity_ViewBinding(ActivitySeekActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySeekActivity_ViewBinding(ActivitySeekActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type, so
        // a layout without one of these ids fails at bind time.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        target.mFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flow_layout1, "field 'mFlowLayout1'", FlowLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.tv_cancle= Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySeekActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlowLayout = null;
        target.mFlowLayout1 = null;
        target.searchView = null;
        target.tv_cancle = null;


    }
}
