/*
 * Binds LiveDetProFragment's proReclcy field to the RecyclerView with that id in the given source
 * view, and clears it in unbind. The only constructor needs an explicit source, so the caller
 * passes the fragment's content view. A second unbind throws IllegalStateException.
 */
package com.valvivo.itradeent.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class LiveDetProFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose field is bound; unbind sets it to null, and a later call uses that to
     * detect a repeat.
     */
    private LiveDetProFragment target;

    @UiThread
    public LiveDetProFragment_ViewBinding(LiveDetProFragment target, View source) {
        this.target = target;
        target.proReclcy = Utils.findRequiredViewAsType(source, R.id.proReclcy, "field 'proReclcy'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        LiveDetProFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            // The reference is dropped before the field is nulled, so a repeated unbind hits the
            // exception.
            this.target = null;

            target.proReclcy = null;
        }
    }
}
