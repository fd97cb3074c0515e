/*
 * Long-press listener for the QR code image that returns false, so the long press is reported as
 * not handled.
 */
package com.valvivo.itradeent.order;

import android.view.View;

public class ImageLongClickListener implements View.OnLongClickListener {
    public final AppointCallback owner;

    public ImageLongClickListener(AppointCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
