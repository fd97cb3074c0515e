/*
 * Connects StudyCourseListActivity to its views. The constructor looks up the three filter labels
 * and three filter frames by id, stores them in the activity's fields, and routes clicks on each
 * frame to the activity's onClick through a debouncing listener. unbind clears those fields and
 * listeners and may run only once.
 */
package com.valvivo.itradeent.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class StudyCourseListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; null means the bindings were already cleared.
     */
    private StudyCourseListActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the same views.
     */
    private View state1View;
    private View state2View;
    private View state3View;

    @UiThread
    public StudyCourseListActivity_ViewBinding(StudyCourseListActivity target) {
        // With no view given, views are looked up in the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyCourseListActivity_ViewBinding(StudyCourseListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, and the message names the field.
        target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
        target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
        target.tv_state3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tv_state3'", TextView.class);
        // Each frame is looked up once and serves both as the field value and as the click source.
        View clickView = Utils.findRequiredView(source, R.id.fl_state1, "field 'fl_state1' and method 'onClick'");
        target.fl_state1 = Utils.castView(clickView, R.id.fl_state1, "field 'fl_state1'", FrameLayout.class);
        state1View = clickView;
        // The debouncing listener drops a click that follows closely on one already handled, so
        // quick repeated taps open only one drop-down.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.fl_state2, "field 'fl_state2' and method 'onClick'");
        target.fl_state2 = Utils.castView(clickView, R.id.fl_state2, "field 'fl_state2'", FrameLayout.class);
        state2View = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.fl_state3, "field 'fl_state3' and method 'onClick'");
        target.fl_state3 = Utils.castView(clickView, R.id.fl_state3, "field 'fl_state3'", FrameLayout.class);
        state3View = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyCourseListActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_state1 = null;
        target.tv_state2 = null;
        target.tv_state3 = null;
        target.fl_state1 = null;
        target.fl_state2 = null;
        target.fl_state3 = null;

        // Removing the listeners drops their references to the activity.
        state1View.setOnClickListener(null);
        state1View = null;
        state2View.setOnClickListener(null);
        state2View = null;
        state3View.setOnClickListener(null);
        state3View = null;
    }
}
