/*
 * Long-press handler for the QR image that returns false, so the press is not consumed and normal
 * long-click handling continues.
 */
package com.valvivo.itradeent.product;

import android.view.View;

public class QrLongClickListener implements View.OnLongClickListener{
    public final AppointCallback callback;

    public QrLongClickListener(AppointCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
