/*
 * Receives the storage permission result for the QR dialog's save button. When granted, it saves a
 * screenshot of the listener's layout through PrdNotHouseDetails.saveImg; when denied, a toast
 * asks the user to allow storage.
 */
package com.valvivo.itradeent.product;

import java.util.List;

import app.links.AppUtils;
import app.permission.PermissionCallback;

public class StoragePermissionCallback implements PermissionCallback {
    public final SaveQrClickListener saveQrClickListener;

    public StoragePermissionCallback(SaveQrClickListener saveQrClickListener) {
        this.saveQrClickListener = saveQrClickListener;
    }

    @Override
    public void granted() {
        saveQrClickListener.callback.details.saveImg(saveQrClickListener.layout);
    }

    @Override
    public void denied(List<String> permissionArray) {
        AppUtils.showToast("请同意存储权限");
    }
}
