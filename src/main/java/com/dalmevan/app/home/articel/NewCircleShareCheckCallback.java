/*
 * Handles the server reply on whether a type 1 circle may be shared. After each call it hides the
 * loading indicator that requestShareStatus showed, and it turns the Boolean into the next step of
 * the share flow.
 */
package com.dalmevan.app.home.articel;

import android.content.ClipData;
import android.text.TextUtils;

import com.valvivo.itradeent.bean.NewCircle;

import vb.DialogHelper;

import app.net.ToastCallback;

import app.wechat.WeChatShare2;

public class NewCircleShareCheckCallback extends ToastCallback<Boolean> {
    public final NewCircleAdapter adapter;
    public final NewCircle circle;

    public NewCircleShareCheckCallback(NewCircleAdapter newCircleAdapter, NewCircle newCircle) {
        this.adapter = newCircleAdapter;
        this.circle = newCircle;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        NewCircleAdapter.getActivity(this.adapter).hide();
    }

    /**
     * False asks the user through a hint dialog handled by NewCircleShareDialogCallback. True
     * shares at once, copying non-empty comments to the clipboard and confirming first.
     */
    @Override
    public void onResponse(Boolean bool) {
        super.onResponse(bool);
        if (!bool.booleanValue()) {
            DialogHelper.showHintCircleAddPro(NewCircleAdapter.getActivity(this.adapter), new NewCircleShareDialogCallback(this));
        } else if (TextUtils.isEmpty(this.circle.getComments())) {
            WeChatShare2.showProductShareDialog(NewCircleAdapter.getActivity(this.adapter), this.circle.getShare_info(), this.circle.getId(), WeChatShare2.ITEM_TODAY_ZONE);
        } else {
            this.adapter.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, this.circle.getComments()));
            NewCircleAdapter.showShareDialog(this.adapter, this.circle, "\u6587\u5b57\u5df2\u81ea\u52a8\u590d\u5236");
        }
    }
}
