/*
 * Receives the single image that PermissionCallback loads when the circle has no comments, and
 * opens the share dialog with the loaded bitmap.
 */
package com.valvivo.itradeent.adapter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.wechat.WeChatShare2;

public class ShareBitmapTarget extends SimpleTarget<Bitmap> {
    public final PermissionCallback permissionCallback;

    public ShareBitmapTarget(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The activity comes from the adapter that bound the row, reached through the permission
        // callback's listener.
        WeChatShare2.showBitmapShareDialog(HomeCircleAdapter.getActivity(permissionCallback.shareClickListener.adapter), resource, WeChatShare2.TYPE_ORIGINAL);
    }
}
