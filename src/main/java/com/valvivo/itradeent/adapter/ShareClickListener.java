/*
 * Handles a tap on a row's share button. Logged-out users stop after the click is tracked.
 * Otherwise the comments are copied to the clipboard and a statistics event is recorded. The flow
 * then branches on the circle type: a remote share status check, a storage permission request, or
 * the copy confirm dialog.
 */
package com.valvivo.itradeent.adapter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;

import app.links.AppUtils;

import dialog.DialogHelper;

import tracking.ClickTracker;

public class ShareClickListener implements View.OnClickListener {
    public final HomeCircleAdapter adapter;
    public final HomeCircle circle;

    public ShareClickListener(HomeCircleAdapter adapter, HomeCircle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        // Returns before anything is copied or recorded when the user is not logged in.
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }
        DialogHelper.init(HomeCircleAdapter.getActivity(adapter));
        // The comments are copied before branching, so the later hints that mention copied text
        // are true for every type.
        ClipboardManager cm = (ClipboardManager) HomeCircleAdapter.getActivity(adapter).getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, circle.getComments());
        cm.setPrimaryClip(mClipData);
        // Value 2 records the collection event; every other value records the share event.
        if (HomeCircleAdapter.getListType(adapter) == 2) {
            HomeCircleAdapter.getActivity(adapter).onStatistics("collect_product_list:item_share:click", circle.getId());
        } else {
            HomeCircleAdapter.getActivity(adapter).onStatistics("today_zone:share_button:click", circle.getId());
        }
        String type = circle.getType();
        // Type "3" shows the confirm dialog only for non-empty comments. Values other than "1",
        // "2" and "3" do nothing after copying.
        switch (type) {
            case "1":
                HomeCircleAdapter.checkShareStatusFor(adapter, circle.getId(), circle);
                break;
            case "2": {
                HomeCircleAdapter.getActivity(adapter).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback(this));
            }
            break;
            case "3":
                if (!TextUtils.isEmpty(circle.getComments())) {
                    String tip = "文字已自动复制";
                    HomeCircleAdapter.showConfirmDialogFor(adapter, circle, tip);
                }
                break;
        }
    }
}
