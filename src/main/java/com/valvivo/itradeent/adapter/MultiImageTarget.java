package com.valvivo.itradeent.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmevan.base.activity.BaseActivity;

/**
 * Keeps the image's index so the save can tell whether it is the last one. The save itself runs
 * off the main thread. An image that fails to load ends the loading view shown before the loads.
 */
public class MultiImageTarget extends SimpleTarget<Bitmap> {
    public final PermissionCallback permissionCallback;
    public final int index;

    public MultiImageTarget(PermissionCallback permissionCallback, int index) {
        this.permissionCallback = permissionCallback;
        this.index = index;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        new DelayedSaveThread(this, resource).start();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        BaseActivity activity = HomeCircleAdapter.getActivity(permissionCallback.shareClickListener.adapter);
        activity.hide();
        activity.showToast("保存失败");
    }
}
