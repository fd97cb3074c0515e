/*
 * Binds the three filter labels of ActivitysFragment and sends clicks on the three filter frames
 * to its onClick. Each frame is kept in a field so unbind can remove its listener. The listeners
 * are ButterKnife DebouncingOnClickListeners, which drop rapid repeat clicks. unbind clears the
 * fields and listeners once; a second call throws because target is already null.
 */
package com.valvivo.itradeent.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ActivitysFragment_ViewBinding implements Unbinder {
    private ActivitysFragment target;

    /**
     * Held only so that unbind can reach these views and detach the listeners set here.
     */
    private View state1View;
    private View state2View;
    private View state3View;

    @UiThread
    public ActivitysFragment_ViewBinding(ActivitysFragment target, View source) {
        this.target = target;

        target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
        target.tv_state2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tv_state2'", TextView.class);
        target.tv_state3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tv_state3'", TextView.class);

        View view;
        // The description string is used in the error raised when fl_state1 is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.fl_state1, "method 'onClick'");
        state1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_state2, "method 'onClick'");
        state2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_state3, "method 'onClick'");
        state3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitysFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_state1 = null;
        target.tv_state2 = null;
        target.tv_state3 = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, then
        // the view reference itself is cleared.
        state1View.setOnClickListener(null);
        state1View = null;

        state2View.setOnClickListener(null);
        state2View = null;

        state3View.setOnClickListener(null);
        state3View = null;
    }
}
