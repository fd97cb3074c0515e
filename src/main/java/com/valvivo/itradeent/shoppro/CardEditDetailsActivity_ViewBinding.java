/*
 * Binds CardEditDetailsActivity's save button from a view tree, and clears it on unbind. The
 * one-argument constructor searches the window decor view, and the lookup throws if but_save is
 * absent or is not a TextView.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class CardEditDetailsActivity_ViewBinding implements Unbinder {
    private CardEditDetailsActivity target;

    @UiThread
    public CardEditDetailsActivity_ViewBinding(CardEditDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardEditDetailsActivity_ViewBinding(CardEditDetailsActivity target, View source) {
        this.target = target;

        target.but_save = Utils.findRequiredViewAsType(source, R.id.but_save, "field 'but_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardEditDetailsActivity target = this.target;
        // A second unbind throws here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.but_save = null;
    }
}
