/*
 * Binds the GroupRecyclerView of ActiyCalendarActivity into mRecyclerView and clears it on unbind.
 * The one-argument constructor searches the window's decor view; the other searches the given
 * root. The lookup throws if the id is missing or the view has another type. A second unbind
 * throws because target is already null.
 */
package com.valvivo.itradeent.act;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.GroupRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ActiyCalendarActivity_ViewBinding implements Unbinder {
    private ActiyCalendarActivity target;

    @UiThread
    public ActiyCalendarActivity_ViewBinding(ActiyCalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActiyCalendarActivity_ViewBinding(ActiyCalendarActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", GroupRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiyCalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
