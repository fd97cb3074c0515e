/*
 * Receives the result of a write storage request in one of two modes: built from
 * ShareClickListener with the item's images, or from AppointSaveClickListener, which leaves
 * listener and headImages null. On grant it saves the poster, or else picks a share path by
 * content and image count: copy text and confirm, copy text and download all, share one image
 * through ShareImageTarget, or download all. On denial it shows a toast worded for the mode.
 */
package com.valvivo.itradeent.product2;

import android.content.ClipData;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import app.permission.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

import app.links.AppUtils;

public class StoragePermissionCallback implements PermissionCallback {
    public final ShareClickListener listener;
    /**
     * The same list the item returns from getHead_images.
     */
    public final ArrayList headImages;
    // Set when the appointment poster's save button asked for storage (AppointSaveClickListener).
    final AppointSaveClickListener owner;

    public StoragePermissionCallback(ShareClickListener listener, ArrayList headImages) {
        this.listener = listener;
        this.headImages = headImages;
        this.owner = null;
    }

    public StoragePermissionCallback(AppointSaveClickListener owner) {
        this.listener = null;
        this.headImages = null;
        this.owner = owner;
    }

    @Override
    public void granted() {
        // Checked first because listener and headImages are null in poster mode.
        if (owner != null) {
            // Save the appointment poster to the album.
            owner.owner.owner.saveImg(owner.layout);
            return;
        }
        // 有内容有一张图片
        if (!TextUtils.isEmpty(listener.dynamic.getContent())
                && headImages.size() == 1) {
            // 复制并分享文字
            ClipData clipData = ClipData.newPlainText(null, listener.dynamic.getContent());
            // Text with exactly one image: the text is copied, and confirming the dialog shares
            // the image.
            listener.adapter.clipboardManager.setPrimaryClip(clipData);
            ProDynamicBaseAdapter.openShareDialog(listener.adapter, listener.dynamic, "文字已自动复制");
        } else if (!TextUtils.isEmpty(listener.dynamic.getContent())
                && headImages.size() > 0) {
            // 有内容有多张图片
            // 复制文字并分享图片
            ClipData clipData = ClipData.newPlainText(null, listener.dynamic.getContent());
            listener.adapter.clipboardManager.setPrimaryClip(clipData);
            ProDynamicBaseAdapter.getActivity(listener.adapter).showLoding("");
            // run() is called on the current thread; it only starts the Glide loads, and the
            // saving and the final dialog happen later.
            listener.adapter.new ImageDownloadTask(listener.dynamic).run();
        } else {
            // 没有内容有图片
            if (listener.dynamic.getHead_images().size() == 1) {
                // 分享一张图片
                Glide.with(ProDynamicBaseAdapter.getActivity(listener.adapter))
                        .asBitmap()
                        .load(listener.dynamic.getHead_images().get(0))
                        .into(new ShareImageTarget(this));
            } else {
                // 分享图片（多张，下载图片）
                ProDynamicBaseAdapter.getActivity(listener.adapter).showLoding("");
                // 下载图片并分享
                listener.adapter.new ImageDownloadTask(listener.dynamic).run();
            }
        }
    }

    @Override
    public void denied(List<String> permissions) {
        // The poster mode gets its own message.
        if (owner != null) {
            AppUtils.showToast("请同意存储权限");
            return;
        }
        AppUtils.showToast("拒绝了存储权限，无法存储");
    }
}
