/*
 * Binds MainActivity's countdown text and start image, and wires the two skip views, tv_count_down
 * and tv_intent, to MainActivity.onClick. It keeps its own references to those clickable views so
 * unbind can detach their listeners as well as clear the target's fields.
 */
package com.valvivo.itradeent.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View countDownView;
    private View introView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the lookup root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding twice throws, because target is cleared by the first call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_count_down = null;
            target.imgStart = null;
            // Removing the listeners stops clicks from being forwarded to an activity whose fields
            // are already null.
            this.countDownView.setOnClickListener(null);
            this.countDownView = null;
            this.introView.setOnClickListener(null);
            this.introView = null;
        }
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // tv_count_down is fetched as a plain view first because it is both a bound field and a
        // click source; castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_count_down, "field \'tv_count_down\' and method \'onClick\'");
        target.tv_count_down = Utils.castView(view, R.id.tv_count_down, "field \'tv_count_down\'", TextView.class);
        this.countDownView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so one tap leads to a
        // single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgStart = Utils.findRequiredViewAsType(source, R.id.imgStart, "field \'imgStart\'", ImageView.class);
        // tv_intent has no field. It is only a click source for onClick.
        view = Utils.findRequiredView(source, R.id.tv_intent, "method \'onClick\'");
        this.introView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
