/*
 * Reacts to the hint shown when the server answers false for an article share. Confirm opens the
 * article's web page. Cancel continues sharing exactly as ShareCheckCallback does for a true
 * answer, copying comments first when there are any.
 */
package com.dalmevan.app.home.articel;

import android.content.ClipData;
import android.text.TextUtils;

import app.links.Navigator;

import app.dialog.HintDialogs;

import app.wechat.WeChatShare2;

public class ShareDialogListener implements HintDialogs.DismissListener {
    public final ShareCheckCallback callback;

    public ShareDialogListener(ShareCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirmDismiss() {
        Navigator.openBrowserNew(ArticleItemAapter.getActivity(callback.adapter),
                "资讯详情",
                callback.circle.getJump_web_url());
    }

    @Override
    public void onCancelDismiss() {
        // Without comments there is no text to copy, so the product share dialog opens directly.
        if (!TextUtils.isEmpty(callback.circle.getComments())) {
            callback.adapter.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, callback.circle.getComments()));
            ArticleItemAapter.showShareDialogFor(callback.adapter, callback.circle, "文字已自动复制");
        } else {
            WeChatShare2.showProductShareDialog(ArticleItemAapter.getActivity(callback.adapter), callback.circle.getShare_info(), callback.circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
        }
    }
}
