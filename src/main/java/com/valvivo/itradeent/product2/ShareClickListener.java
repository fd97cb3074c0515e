/*
 * Handles a share tap for one item. Content with no images opens a text share at once; every other
 * case asks for write storage permission and passes the rest of the work to
 * StoragePermissionCallback together with the item's image list.
 */
package com.valvivo.itradeent.product2;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.valvivo.itradeent.bean.Dynamic;

import java.util.ArrayList;

import app.wechat.WeChatShare2;

import tracking.ClickTracker;

public class ShareClickListener implements View.OnClickListener {

    public final Dynamic dynamic;
    public final ProDynamicBaseAdapter adapter;

    public ShareClickListener(ProDynamicBaseAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        ArrayList<String> headImages = dynamic.getHead_images();
        // Only non-empty content with zero images takes the text share; empty content goes to the
        // permission branch whatever the image count.
        if (!TextUtils.isEmpty(dynamic.getContent()) && headImages.size() == 0) {
            // 有内容没有图片
            WeChatShare2.showTextShareDialog(ProDynamicBaseAdapter.getActivity(adapter), dynamic.getContent());
        } else {
            // The callback receives this listener, which gives it the item and the adapter when
            // permission is granted.
            ProDynamicBaseAdapter.getActivity(adapter).requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new StoragePermissionCallback(this, headImages));
        }
    }
}
