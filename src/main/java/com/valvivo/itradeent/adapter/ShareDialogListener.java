/*
 * Handles the add-product hint shown when the share status check returns false. Confirming opens
 * the jump web URL. Cancelling continues to share: it goes through the copy confirm dialog when
 * the comments are not blank, and otherwise opens the product share dialog directly.
 */
package com.valvivo.itradeent.adapter;

import android.text.TextUtils;

import app.common.DialogHelper;
import app.common.ActivityNavigator;

import app.wechat.WeChatShare2;

public class ShareDialogListener implements DialogHelper.DialogCallback {
    public final ShareStatusCallback shareStatusCallback;

    public ShareDialogListener(ShareStatusCallback shareStatusCallback) {
        this.shareStatusCallback = shareStatusCallback;
    }

    @Override
    public void onConfirmDismiss() {
        ActivityNavigator.openWebNew(HomeCircleAdapter.getActivity(shareStatusCallback.adapter), "资讯详情", shareStatusCallback.circle.getJump_web_url());
    }

    @Override
    public void onCancelDismiss() {
        // Comments made only of whitespace count as empty here and go straight to the product
        // share dialog.
        if (!TextUtils.isEmpty(shareStatusCallback.circle.getComments().trim()) && shareStatusCallback.circle.getComments().length() != 0) {
            String tip = "文字已自动复制";
            HomeCircleAdapter.showConfirmDialogFor(shareStatusCallback.adapter, shareStatusCallback.circle, tip);
        } else {
            WeChatShare2.showProductShareDialog(HomeCircleAdapter.getActivity(shareStatusCallback.adapter), shareStatusCallback.circle.getShare_info(), shareStatusCallback.circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
        }
    }
}
