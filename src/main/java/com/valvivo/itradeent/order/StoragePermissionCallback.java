/*
 * Receives the storage permission result. If granted, it follows the owner chain back to the
 * activity and saves the QR code image with saveImg; if denied, it shows a toast asking for the
 * permission.
 */
package com.valvivo.itradeent.order;

import java.util.List;

import app.links.AppUtils;
import app.permission.PermissionCallback;

public class StoragePermissionCallback implements PermissionCallback {
    public final SaveClickListener owner;

    public StoragePermissionCallback(SaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void granted() {
        owner.owner.owner.saveImg(owner.imageView);
    }

    @Override
    public void denied(List<String> deniedList) {
        AppUtils.showToast("请同意存储权限");
    }
}
