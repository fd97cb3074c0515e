/*
 * Binds the editor and image grid of AddCircleImgActivity to its public fields, using the activity
 * window's decor view as the root, and unbind clears both. onCreate dereferences recycle right
 * after super.onCreate, so the fields must be bound by then.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class AddCircleImgActivity_ViewBinding implements Unbinder {
    private AddCircleImgActivity target;

    @UiThread
    public AddCircleImgActivity_ViewBinding(AddCircleImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCircleImgActivity_ViewBinding(AddCircleImgActivity target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCircleImgActivity target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.recycle = null;


    }
}
