/*
 * Connects MarkeTingFragment to its views. The constructor sets relativ_top and routes clicks on
 * but_hide to target.onClick through a debouncing listener, and unbind reverses both. unbind may
 * run only once; a second call throws IllegalStateException because target is already null.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MarkeTingFragment_ViewBinding implements Unbinder {
    private MarkeTingFragment target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View hideButton;

    @UiThread
    public MarkeTingFragment_ViewBinding(final MarkeTingFragment target, View source) {
        this.target = target;
        // Fails fast with the field named in the message if relativ_top is missing or has the
        // wrong type.
        target.relativ_top = Utils.findRequiredViewAsType(source, R.id.relativ_top, "field 'relativ_top'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.but_hide, "method 'onClick'");
        this.hideButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarkeTingFragment target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.relativ_top = null;
            this.hideButton.setOnClickListener(null);
            this.hideButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
