/*
 * Connects StudyCourseItemFragment to its inflated views. The constructor looks up the three label
 * TextViews and the three filter FrameLayouts, and fails if an id is missing or has the wrong
 * type. Clicks on the frames go through a debouncing listener to the fragment's onClick. unbind
 * reverses all of this: it nulls each bound field and detaches the three listeners, so the
 * fragment holds no view references afterward.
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

public class StudyCourseItemFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the binding as already released.
     */
    private StudyCourseItemFragment target;

    /**
     * The frame views are kept here so unbind can remove their click listeners after the fragment
     * fields have been nulled.
     */
    private View viewFlState1;
    private View viewFlState2;
    private View viewFlState3;

    @UiThread
    public StudyCourseItemFragment_ViewBinding(StudyCourseItemFragment target, View source) {
        this.target = target;

        target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
        target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
        target.tv_state3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tv_state3'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_state1, "field 'fl_state1' and method 'onClick'");
        target.fl_state1 = Utils.castView(view, R.id.fl_state1, "field 'fl_state1'", FrameLayout.class);
        viewFlState1 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not open two filter dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_state2, "field 'fl_state2' and method 'onClick'");
        target.fl_state2 = Utils.castView(view, R.id.fl_state2, "field 'fl_state2'", FrameLayout.class);
        viewFlState2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_state3, "field 'fl_state3' and method 'onClick'");
        target.fl_state3 = Utils.castView(view, R.id.fl_state3, "field 'fl_state3'", FrameLayout.class);
        viewFlState3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyCourseItemFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_state1 = null;
        target.tv_state2 = null;
        target.tv_state3 = null;
        target.fl_state1 = null;
        target.fl_state2 = null;
        target.fl_state3 = null;

        // Each listener is detached before its reference is dropped, so the view no longer calls
        // back into the fragment.
        viewFlState1.setOnClickListener(null);
        viewFlState1 = null;
        viewFlState2.setOnClickListener(null);
        viewFlState2 = null;
        viewFlState3.setOnClickListener(null);
        viewFlState3 = null;
    }
}
