/*
 * Wires FollowFragment's tv_but1 and tv_but2 to its OnClick method through
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. Both views are kept in fields
 * so unbind can detach their listeners. unbind nulls target first, so calling it twice throws
 * IllegalStateException, and afterwards both listeners and stored views are cleared.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class FollowFragment_ViewBinding implements Unbinder {
    private FollowFragment target;

    private View viewTvBut1;
    private View viewTvBut2;

    @UiThread
    public FollowFragment_ViewBinding(final FollowFragment target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id. The same check applies to tv_but2 below.
        view = Utils.findRequiredView(source, R.id.tv_but1, "method 'OnClick'");
        viewTvBut1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_but2, "method 'OnClick'");
        viewTvBut2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewTvBut1.setOnClickListener(null);
        viewTvBut1 = null;
        viewTvBut2.setOnClickListener(null);
        viewTvBut2 = null;
    }
}
