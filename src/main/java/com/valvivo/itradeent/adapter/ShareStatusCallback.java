/*
 * Receives the Boolean from checkArticleList for a type "1" share. False shows the add-product
 * hint, handled by ShareDialogListener. True goes straight into sharing, with the same choice as
 * that listener's cancel path.
 */
package com.valvivo.itradeent.adapter;

import android.text.TextUtils;

import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;

import app.common.DialogHelper;

import app.net.ToastCallback;

import app.wechat.WeChatShare2;

public class ShareStatusCallback extends ToastCallback<Boolean> {
    public final HomeCircleAdapter adapter;
    public final HomeCircle circle;

    public ShareStatusCallback(HomeCircleAdapter adapter, HomeCircle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onResponse(Boolean result) {
        super.onResponse(result);
        if (!result) {
            DialogHelper.showCircleAddProHint(HomeCircleAdapter.getActivity(adapter), new ShareDialogListener(this));
        } else {
            // Comments made only of whitespace skip the copy confirm dialog and open the product
            // share dialog.
            if (!TextUtils.isEmpty(circle.getComments().trim()) && circle.getComments().length() != 0) {
                String tip = "文字已自动复制";
                HomeCircleAdapter.showConfirmDialogFor(adapter, circle, tip);
            } else {
                WeChatShare2.showProductShareDialog(HomeCircleAdapter.getActivity(adapter), circle.getShare_info(), circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
            }
        }
    }
}
