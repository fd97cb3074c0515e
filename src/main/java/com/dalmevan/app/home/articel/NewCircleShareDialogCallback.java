/*
 * Handles the hint dialog shown when the share check returns false, reusing the check callback's
 * adapter and circle.
 */
package com.dalmevan.app.home.articel;

import android.content.ClipData;
import android.text.TextUtils;

import app.dialog.HintDialogs;

import app.links.Navigator;

import app.wechat.WeChatShare2;

public class NewCircleShareDialogCallback implements HintDialogs.DismissListener {
    public final NewCircleShareCheckCallback callback;

    public NewCircleShareDialogCallback(NewCircleShareCheckCallback newCircleShareCheckCallback) {
        this.callback = newCircleShareCheckCallback;
    }

    /**
     * Cancelling continues the share as a true reply would: the product share dialog when there
     * are no comments, otherwise copy and confirm.
     */
    @Override
    public void onCancelDismiss() {
        if (TextUtils.isEmpty(this.callback.circle.getComments())) {
            WeChatShare2.showProductShareDialog(NewCircleAdapter.getActivity(this.callback.adapter), this.callback.circle.getShare_info(), this.callback.circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
            return;
        }
        this.callback.adapter.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, this.callback.circle.getComments()));
        NewCircleAdapter.showShareDialog(this.callback.adapter, this.callback.circle, "\u6587\u5b57\u5df2\u81ea\u52a8\u590d\u5236");
    }

    /**
     * Confirming leaves the share flow and opens the circle's jump_web_url through
     * Navigator.openBrowserNew.
     */
    @Override
    public void onConfirmDismiss() {
        Navigator.openBrowserNew(NewCircleAdapter.getActivity(this.callback.adapter), "\u8d44\u8baf\u8be6\u60c5", this.callback.circle.getJump_web_url());
    }
}
