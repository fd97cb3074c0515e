/*
 * Binds BanksActivity's four view fields by looking each id up in a source view, which is the
 * window's decor view by default, and clears them again on unbind.
 */
package com.valvivo.itradeent.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class BanksActivity_ViewBinding implements Unbinder {
    private BanksActivity target;

    @UiThread
    public BanksActivity_ViewBinding(BanksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanksActivity_ViewBinding(BanksActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the
        // layout, and the typed lookups also check the view's class.
        target.view_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'view_bottom'");
        target.btn1 = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.btn2, "field 'btn2'", Button.class);
        target.foot_text = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.foot_text, "field 'foot_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BanksActivity target = this.target;
        // A second unbind throws because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_bottom = null;
        target.btn1 = null;
        target.btn2 = null;
        target.foot_text = null;
    }
}
