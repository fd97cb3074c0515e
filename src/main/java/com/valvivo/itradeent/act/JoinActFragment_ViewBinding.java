/*
 * Binds JoinActFragment's two filter tabs. The constructor finds tv_wait and tv_over in the source
 * view, stores them in the fragment's fields and routes their clicks to the fragment's onClick
 * through a debouncing listener. The views are also kept here so unbind can later detach the
 * listeners and clear the fields.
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

public class JoinActFragment_ViewBinding implements Unbinder {
    private JoinActFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View tvWaitView;
    private View tvOverView;

    @UiThread
    public JoinActFragment_ViewBinding(final JoinActFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised if the view is
        // missing from the source.
        view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tv_wait' and method 'onClick'");
        target.tv_wait = Utils.castView(view, R.id.tv_wait, "field 'tv_wait'", TextView.class);
        tvWaitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_over, "field 'tv_over' and method 'onClick'");
        target.tv_over = Utils.castView(view, R.id.tv_over, "field 'tv_over'", TextView.class);
        tvOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinActFragment target = this.target;
        // Unbinding twice is an error; target is cleared on the first call, so any second call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_wait = null;
        target.tv_over = null;

        tvWaitView.setOnClickListener(null);
        tvWaitView = null;

        tvOverView.setOnClickListener(null);
        tvOverView = null;
    }
}
