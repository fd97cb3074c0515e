/*
 * Finds the header container and sort label of CluesDetailsActivity by id and stores them in its
 * fields. The views are searched in the window's decor view unless a source view is passed in.
 * unbind clears both fields and forgets the target, so calling it a second time throws.
 */
package com.valvivo.itradeent.clues;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CluesDetailsActivity_ViewBinding implements Unbinder {
    private CluesDetailsActivity target;

    @UiThread
    public CluesDetailsActivity_ViewBinding(CluesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CluesDetailsActivity_ViewBinding(CluesDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The error names the field in its message.
        target.fl_top_content = Utils.findRequiredViewAsType(source, R.id.fl_top_content, "field 'fl_top_content'", FrameLayout.class);
        target.tv_sort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CluesDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_top_content = null;
        target.tv_sort1 = null;
    }
}
