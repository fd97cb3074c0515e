/*
 * Butter Knife binder for ProComment. It finds the comment text view and the bottom bar in the
 * given root view, assigns them to the activity's fields, and sets both fields back to null on
 * unbind.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ProComment_ViewBinding implements Unbinder {
    private ProComment target;

    @UiThread
    public ProComment_ViewBinding(ProComment target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProComment_ViewBinding(ProComment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the message names
        // the field.
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProComment target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two bound fields are cleared; nothing else in the activity is touched.
        target.tv_comment = null;
        target.rl_bottom = null;
    }
}
