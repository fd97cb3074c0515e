/*
 * Binds CardHonorFragment's recyclerView to id_recyView inside the given root view. Only the
 * two-argument constructor exists, so the caller must pass the fragment's root. unbind clears the
 * field once and throws on a repeat call.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class CardHonorFragment_ViewBinding implements Unbinder {
    private CardHonorFragment target;

    @UiThread
    public CardHonorFragment_ViewBinding(CardHonorFragment target, View source) {
        this.target = target;

        // Throws if id_recyView is absent from source or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardHonorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
