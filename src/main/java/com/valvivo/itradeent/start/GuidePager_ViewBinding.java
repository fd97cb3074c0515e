/*
 * Binds GuidePager's three annotated view fields by looking up their ids in a source view, and
 * clears them again on unbind.
 */
package com.valvivo.itradeent.start;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class GuidePager_ViewBinding implements Unbinder {
    private GuidePager target;

    @UiThread
    public GuidePager_ViewBinding(GuidePager target) {
        // Uses the window's decor view as the lookup root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidePager target = this.target;
        // A second unbind throws, since target is nulled by the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewPager = null;
            target.ll_index = null;
            target.btn_start = null;
        }
    }

    @UiThread
    public GuidePager_ViewBinding(GuidePager target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has the wrong type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field \'viewPager\'", ViewPager.class);
        target.ll_index = Utils.findRequiredViewAsType(source, R.id.ll_index, "field \'ll_index\'", LinearLayout.class);
        target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field \'btn_start\'", Button.class);
    }
}
