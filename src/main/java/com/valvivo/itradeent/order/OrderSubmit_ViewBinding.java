/*
 * Binds the single pending_sutter button of an OrderSubmit screen and clears it again in unbind.
 * The one-argument constructor looks the button up under the window's decor view. unbind may run
 * once; a second call throws because the stored screen reference is already null.
 */
package com.valvivo.itradeent.order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class OrderSubmit_ViewBinding implements Unbinder {
    private OrderSubmit target;

    @UiThread
    public OrderSubmit_ViewBinding(OrderSubmit target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared while the screen's button field is still
        // reachable.
        OrderSubmit target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After this, the screen's button field stays null until a new binding is made.
            target.pending_sutter = null;
        }
    }

    @UiThread
    public OrderSubmit_ViewBinding(OrderSubmit target, View source) {
        this.target = target;
        // This is a required lookup, so a missing id or a view that is not a Button fails here.
        target.pending_sutter = Utils.findRequiredViewAsType(source, R.id.pending_sutter, "field 'pending_sutter'", Button.class);
    }
}
