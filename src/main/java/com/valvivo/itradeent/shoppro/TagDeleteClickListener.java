/*
 * Handles a tap on a tag's delete icon: it records the click and, when the tag view carries a tag
 * id, opens a confirmation dialog whose TagDeleteDialogCallback sends the deletion. The activity
 * and tag view are kept for the rest of that callback chain.
 */
package com.valvivo.itradeent.shoppro;

import android.view.View;

import dialog.DialogHelper;

import tracking.ClickTracker;

public class TagDeleteClickListener implements View.OnClickListener {

    public final CardEditActivity cardEditActivity;
    public final View tagView;

    public TagDeleteClickListener(CardEditActivity cardEditActivity, View tagView) {
        this.cardEditActivity = cardEditActivity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // A view without a tag id has nothing to delete, so no dialog is shown.
        if (tagView.getTag() == null)
            return;

        DialogHelper.init(cardEditActivity.activity);
        DialogHelper.confirm("确认删除该印象标签", new TagDeleteDialogCallback(this))
                .setCancelText("取消")
                .setConfirmText("删除")
                .show();
    }
}
