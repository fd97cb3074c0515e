/*
 * Binds the close button and the loading image of PrdWebTypeActivity by id. The constructor finds
 * each one as a required view of the given type, searching the decor view by default, and unbind
 * clears both fields.
 */
package com.valvivo.itradeent.product2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import prinotor.com.admini.ittade.R;

public class PrdWebTypeActivity_ViewBinding implements Unbinder {
    private PrdWebTypeActivity target;

    @UiThread
    public PrdWebTypeActivity_ViewBinding(PrdWebTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrdWebTypeActivity_ViewBinding(PrdWebTypeActivity target, View source) {
        this.target = target;

        target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", Button.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrdWebTypeActivity target = this.target;
        // A second unbind fails, because the target was cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_close = null;
        target.iv_image = null;
    }
}
