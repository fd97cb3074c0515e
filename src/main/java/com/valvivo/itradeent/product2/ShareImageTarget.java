/*
 * Glide target that shares one image. It writes the loaded bitmap to a file on the adapter's
 * executor, then opens the image share dialog on the UI thread. It reaches the adapter through
 * callback.listener, so it needs a callback built from ShareClickListener.
 */
package com.valvivo.itradeent.product2;

import android.graphics.Bitmap;

import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import app.wechat.WeChatShare2;

import links.BitmapFileHelper;

public class ShareImageTarget extends SimpleTarget<Bitmap> {
    public final StoragePermissionCallback callback;

    public ShareImageTarget(StoragePermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the UI thread with the path of the saved file.
     */
    private void showImageShareDialog(String imagePath) {
        WeChatShare2.showImageShareDialog(ProDynamicBaseAdapter.getActivity(callback.listener.adapter), imagePath);
    }

    /**
     * Runs on an executor thread and hands the saved path back to the UI thread.
     */
    private void saveBitmap(Bitmap resource) {
        String imagePath = BitmapFileHelper.saveToFile(resource);
        ProDynamicBaseAdapter.getActivity(callback.listener.adapter).runOnUiThread(() -> {
            showImageShareDialog(imagePath);
        });
    }

    /**
     * Glide delivers the bitmap on the main thread, so the file write moves to the executor.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        callback.listener.adapter.executor.execute(() -> {
            saveBitmap(resource);
        });
    }

}
