/*
 * Binds the activity's but_save field to the TextView with id but_save. When no root view is
 * given, it searches the window's decor view, and unbind clears the field again.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class CardAddWorkActivity_ViewBinding implements Unbinder {
    private CardAddWorkActivity target;

    @UiThread
    public CardAddWorkActivity_ViewBinding(CardAddWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardAddWorkActivity_ViewBinding(CardAddWorkActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a TextView.
        target.but_save = Utils.findRequiredViewAsType(source, R.id.but_save, "field 'but_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardAddWorkActivity target = this.target;
        // A second unbind call fails because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.but_save = null;
    }
}
