/*
 * Binds the MyEarnings title bar and section-pin list by id into the activity's fields, and unbind
 * sets both fields back to null.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.ui.view.SectionPinListView;
import com.prinotor.itrade.utils.CustomTitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyEarnings_ViewBinding implements Unbinder {
    private MyEarnings target;

    @UiThread
    public MyEarnings_ViewBinding(MyEarnings target) {
        // Uses the activity window's decor view as the view tree, so the activity's layout must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEarnings_ViewBinding(MyEarnings target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
        target.id_recyView = Utils.findRequiredViewAsType(source, R.id.list_section_pin, "field 'id_recyView'", SectionPinListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEarnings target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.id_recyView = null;

    }
}
