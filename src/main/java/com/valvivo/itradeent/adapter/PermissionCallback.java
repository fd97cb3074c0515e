/*
 * Runs once storage permission is answered for a type "2" share and picks a path by image count.
 * With one image and non-empty comments, the copy confirm dialog opens. With one image and no
 * comments, ShareBitmapTarget loads it and opens the share dialog. With several images, a loading
 * view opens and each image is loaded into a MultiImageTarget carrying its index, which saves it
 * to the gallery. Denial only shows a toast.
 */
package com.valvivo.itradeent.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import app.links.AppUtils;

import java.util.List;

public class PermissionCallback implements app.permission.PermissionCallback {
    public final ShareClickListener shareClickListener;

    public PermissionCallback(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void granted() {
        if (shareClickListener.circle.getImg_list().size() == 1) {
            if (!TextUtils.isEmpty(shareClickListener.circle.getComments())) {
                String tip = "文字已自动复制";
                HomeCircleAdapter.showConfirmDialogFor(shareClickListener.adapter, shareClickListener.circle, tip);
            } else {
                Glide.with(HomeCircleAdapter.getActivity(shareClickListener.adapter)).asBitmap().load(shareClickListener.circle.getImg_list().get(0)).into(new ShareBitmapTarget(this));
            }
        } else {
            // This loading view is closed by onSaveComplete after the last index is saved, or by
            // any load or save failure.
            HomeCircleAdapter.getActivity(shareClickListener.adapter).showLoding("");
            for (int i = 0; i < shareClickListener.circle.getImg_list().size(); i++) {
                Glide.with(HomeCircleAdapter.getActivity(shareClickListener.adapter)).asBitmap().load(shareClickListener.circle.getImg_list().get(i)).into(new MultiImageTarget(this, i));
            }
        }
    }

    @Override
    public void denied(List<String> permissions) {
        AppUtils.showToast("拒绝了存储权限，无法存储");
    }
}
