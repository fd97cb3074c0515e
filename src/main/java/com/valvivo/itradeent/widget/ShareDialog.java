/*
 * Bottom-sheet dialog that shares an item described by Info either as a WeChat mini program page
 * or as a poster screen. The constructor creates and shows the dialog, inflates the content and
 * makes this object the click listener of the WeChat, poster and close views. onClick logs a
 * statistics event chosen by info.type, then either shares with a thumbnail or launches
 * ActPostersActivity carrying the serialized Info. The thumbnail comes from the share head image
 * when one is set, loaded asynchronously with a loading indicator, and from a bundled resource
 * otherwise or when loading fails.
 */
package com.valvivo.itradeent.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.wechat.WeChatShare;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.valvivo.itradeent.act.ActPostersActivity;

import java.io.Serializable;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class ShareDialog implements View.OnClickListener {
    private AlertDialog dialog;

    private BaseActivity activity;

    public Info info;
    /**
     * Serializable so it can be put into the Bundle passed to ActPostersActivity.
     */
    public static class Info implements Serializable {
        public String id;
        public String is_active;
        public int type;
        public Share_Info shareInfo;
        public String share_img;


        public Info(String id, Share_Info shareInfo, int type,String share_img,String is_active) {
            this.share_img = share_img;
            this.shareInfo = shareInfo;
            this.id = id;
            this.type = type;
            this.is_active = is_active;
        }
    }


    public ShareDialog(BaseActivity activity, Info info) {
        this.activity = activity;
        this.info = info;

        dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        // Shown first because AlertDialog sets up its own content view on first show, which would
        // override one set before it.
        dialog.show();

        // No parent is given, so sizing is taken from the window layout set further down.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_share_act, null);
        Button btn_close = (Button) contentView.findViewById(R.id.btn_close);
        TextView tv_share_wx = (TextView) contentView.findViewById(R.id.tv_share_wx);
        TextView tv_share_img = (TextView) contentView.findViewById(R.id.tv_share_img);


        dialog.setContentView(contentView);

        tv_share_wx.setOnClickListener(this);
        tv_share_img.setOnClickListener(this);
        btn_close.setOnClickListener(this);


        Window window = dialog.getWindow();
        // The window may be null; when present it is pinned to the bottom, animated with
        // BottomDialog, and stretched to full width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        if (v.getId() == R.id.tv_share_wx) {
            // Statistic by type: 2 or 3 gives the study_detail share event, 1 the activity_detail
            // one, 5 the study item one; other values skip logging but the share still happens.
            if(info.type == 2 || info.type == 3){
             activity.onStatistics("study_detail:share_to_friend_button:click",info.id);
            }else if(info.type == 1){
                activity.onStatistics("activity_detail:share_to_friend:click",info.id);
            }else if(info.type == 5){
                activity.onStatistics("study_detail:study_item_send_to_wx_friends:click",info.id);
            }


            // An empty head image uses bundled thumbnail bytes, sharing and closing without any
            // loading step.
            if(TextUtils.isEmpty(info.shareInfo.getShare_head_img())){
                WeChatShare.shareMiniProgramPage(info.id,info.shareInfo.getShare_title(),info.type,WeChatShare.getResourceBytes(activity, 5));
                dialog.dismiss();
            }else{
                // While loading, the dialog remains visible; onStart and onAfter show and hide the
                // activity's loading view, and either onSuccess or onError performs the share and
                // dismisses.
                GlideOptions.loadCompressedBytes(info.shareInfo.getShare_head_img(), new GlideOptions.EmptyLoadCallback() {
                    @Override
                    public void onError() {
                        WeChatShare.shareMiniProgramPage(info.id,info.shareInfo.getShare_title(),info.type,WeChatShare.getResourceBytes(activity, 5));
                        dialog.dismiss();
                    }

                    @Override
                    public void onAfter() {
                        activity.hide();
                    }

                    @Override
                    public void onStart() {
                        activity.showLoding("");
                    }

                    @Override
                    public void onSuccess(byte[] bytes) {
                        WeChatShare.shareMiniProgramPage(info.id,info.shareInfo.getShare_title(),info.type,bytes);
                        dialog.dismiss();
                    }
                });
            }
        }else if(v.getId() == R.id.tv_share_img){
            // A missing poster shows a toast and returns early, leaving the dialog open and
            // logging nothing.
            if(TextUtils.isEmpty(info.share_img)){
                AppUtils.showToast("缺少海报！");
                return;
            }

            if(info.type == 2 || info.type == 3){
                activity.onStatistics("study_detail:save_to_album:click",info.id);
            }else if(info.type == 1){
                activity.onStatistics("activity_detail:save_to_album:click",info.id);
            }else if(info.type == 5){
                activity.onStatistics("study_detail:study_item_save_to_album:click",info.id);
            }

            Bundle bundle = new Bundle();
            // Info is passed under the key "intent_data", so the receiving activity must read that
            // key and cast it back to ShareDialog.Info.
            bundle.putSerializable("intent_data",info);
            ActivityNavigator.launchActivity(activity,ActPostersActivity.class,bundle);


            // Dismissed after the launch call; the launch itself does not depend on the dialog.
            dialog.dismiss();

        } else {
            // Reached for the close button, the only other view given this listener.
            dialog.dismiss();
        }
    }
}
