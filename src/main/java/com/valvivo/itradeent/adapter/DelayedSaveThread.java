/*
 * Background thread that waits one second, then saves one loaded bitmap to the gallery through the
 * adapter, passing this image's index and the last index of the circle's image list.
 */
package com.valvivo.itradeent.adapter;

import android.graphics.Bitmap;

public class DelayedSaveThread extends Thread {
    public final MultiImageTarget multiImageTarget;
    public final Bitmap bitmap;

    public DelayedSaveThread(MultiImageTarget multiImageTarget, Bitmap bitmap) {
        this.multiImageTarget = multiImageTarget;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        super.run();
        try {
            // If the sleep is interrupted, the exception is logged and this image is never saved.
            sleep(1000);
            HomeCircleAdapter.saveBitmapFor(multiImageTarget.permissionCallback.shareClickListener.adapter, multiImageTarget.permissionCallback.shareClickListener.circle, bitmap, multiImageTarget.index, multiImageTarget.permissionCallback.shareClickListener.circle.getImg_list().size() - 1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
