/*
 * Handles the server's answer for an article share. A false answer shows a hint whose buttons
 * ShareDialogListener handles. A true answer copies non-empty comments and shows the confirmation
 * dialog, or without comments goes straight to the product share dialog. onAfter hides the loading
 * indicator that loadAndShare showed.
 */
package com.dalmevan.app.home.articel;

import android.content.ClipData;
import android.text.TextUtils;

import com.valvivo.itradeent.bean.NewCircle;

import vb.DialogHelper;

import app.net.ToastCallback;

import app.wechat.WeChatShare2;

public class ShareCheckCallback extends ToastCallback<Boolean> {
    /**
     * Public so that ShareDialogListener can reach the item and the adapter.
     */
    public final NewCircle circle;
    public final ArticleItemAapter adapter;

    public ShareCheckCallback(ArticleItemAapter myArticleAapter, NewCircle circle) {
        this.adapter = myArticleAapter;
        this.circle = circle;
    }

    @Override
    public void onResponse(Boolean response) {
        super.onResponse(response);
        if (!response) {
            DialogHelper.showHintCircleAddPro(ArticleItemAapter.getActivity(adapter), new ShareDialogListener(this));
        } else if (!TextUtils.isEmpty(circle.getComments())) {
            adapter.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, circle.getComments()));
            ArticleItemAapter.showShareDialogFor(adapter, circle, "文字已自动复制");
        } else {
            WeChatShare2.showProductShareDialog(ArticleItemAapter.getActivity(adapter), circle.getShare_info(), circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        ArticleItemAapter.getActivity(adapter).hide();
    }

}
