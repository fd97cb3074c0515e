package com.valvivo.itradeent.product2;

import app.permission.PermissionCallback;

import app.links.AppUtils;

import java.util.List;

public class StoragePermissionCallback implements PermissionCallback {
    final AppointSaveClickListener owner;

    public StoragePermissionCallback(AppointSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void granted() {
        owner.owner.owner.saveImg(owner.layout);
    }

    @Override
    public void denied(List<String> deniedList) {
        AppUtils.showToast("请同意存储权限");
    }
}
