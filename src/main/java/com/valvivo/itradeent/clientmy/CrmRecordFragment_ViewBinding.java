/*
 * Attaches CrmRecordFragment's btn_bottom from the source view and detaches it on unbind. Because
 * unbind nulls target first, a second call throws IllegalStateException.
 */
package com.valvivo.itradeent.clientmy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class CrmRecordFragment_ViewBinding implements Unbinder {
    private CrmRecordFragment target;

    @UiThread
    public CrmRecordFragment_ViewBinding(CrmRecordFragment target, View source) {
        this.target = target;

        // Throws if source has no R.id.btn_bottom or that view is not a Button.
        target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrmRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_bottom = null;
    }
}
