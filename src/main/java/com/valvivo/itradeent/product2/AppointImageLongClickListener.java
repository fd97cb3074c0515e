/*
 * Long-press handler for the QR image that does nothing and returns false, so the event is left
 * unconsumed.
 */
package com.valvivo.itradeent.product2;

import android.view.View;

public class AppointImageLongClickListener implements View.OnLongClickListener {
    final AppointCallback owner;

    public AppointImageLongClickListener(AppointCallback owner) {

        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
