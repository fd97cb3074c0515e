/*
 * Bottom-sheet share dialog for live items, whose first button behaves in one of two ways chosen
 * by info.live_tag_id. With live_tag_id 1 the button shows a friend icon and shares a web page
 * through WeChatShare2; otherwise it shows the mini program icon and shares a mini program page
 * with type fixed at 1. The mini program thumbnail is loaded from the share head image with a
 * loading indicator, or taken from a bundled resource when that image is empty or fails to load.
 * The poster button always dismisses, logs, and opens WxInvestDialog2 with every Info field.
 */
package com.valvivo.itradeent.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.glide.GlideOptions;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class ShareDialog2 implements View.OnClickListener {
    private AlertDialog dialog;

    private BaseActivity activity;

    public Info info;
    /**
     * Serializable carrier; compere, live_time, logo and source are not used here and are only
     * passed on to WxInvestDialog2.
     */
    public static class Info implements Serializable {
        public Share_Info share_info;
        public String id;
        public String compere;
        public String live_time;
        public String logo;
        public int source;
        public int live_tag_id;


        public Info(String id, String compere, String logo, String live_time, int source,int live_tag_id,Share_Info share_info) {
            this.compere = compere;
            this.live_time = live_time;
            this.logo = logo;
            this.id = id;
            this.source = source;
            this.live_tag_id = live_tag_id;
            this.share_info = share_info;
        }
    }


    public ShareDialog2(BaseActivity activity, Info info) {
        this.activity = activity;
        this.info = info;

        dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        // Shown before the content is set, since AlertDialog lays out its own view on first show
        // and would discard earlier content.
        dialog.show();

        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_share_act2, null);
        TextView btn_close = (TextView) contentView.findViewById(R.id.btn_close);
        TextView tv_share_wx = (TextView) contentView.findViewById(R.id.tv_share_wx);

        // The same live_tag_id test is repeated in onClick, so the button's look and its action
        // always match.
        if(info.live_tag_id == 1){
            tv_share_wx.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_share_wx_friend1, 0, 0);
            tv_share_wx.setText("立即分享");
        }else{
            tv_share_wx.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_img_minipro, 0, 0);
            tv_share_wx.setText("小程序");
        }

        TextView tv_share_img = (TextView) contentView.findViewById(R.id.tv_share_img);


        dialog.setContentView(contentView);

        tv_share_wx.setOnClickListener(this);
        tv_share_img.setOnClickListener(this);
        btn_close.setOnClickListener(this);


        // Window settings are skipped if getWindow returns null; otherwise the sheet sits at the
        // bottom at full width.
        Window window = dialog.getWindow();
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
           // A live_tag_id of 1 shares a web page and dismisses at once, with no thumbnail
           // loading.
           if(info.live_tag_id  == 1){
               activity.onStatistics("activity_detail:send_to_friend_investor:click",info.id);

               WeChatShare2.shareWebpage(info.share_info,"only");

               dialog.dismiss();
           }else{
               activity.onStatistics("activity_detail:share_to_friend:click",info.id);

               if(TextUtils.isEmpty(info.share_info.getShare_head_img())){
                   // The type argument is always 1 in this dialog, unlike the other share dialogs,
                   // which pass their Info type.
                   WeChatShare.shareMiniProgramPage(info.id,info.share_info.getShare_title(),1,WeChatShare.getResourceBytes(activity, 5));
                   dialog.dismiss();
               }else{
                   // The dialog stays up during loading; onStart and onAfter toggle the activity's
                   // loading view, while onSuccess and onError share then dismiss.
                   GlideOptions.loadCompressedBytes(info.share_info.getShare_head_img(), new GlideOptions.EmptyLoadCallback() {
                       @Override
                       public void onError() {
                           WeChatShare.shareMiniProgramPage(info.id,info.share_info.getShare_title(),1,WeChatShare.getResourceBytes(activity, 5));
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
                           WeChatShare.shareMiniProgramPage(info.id,info.share_info.getShare_title(),1,bytes);
                           dialog.dismiss();
                       }
                   });
               }

           }
        }else if(v.getId() == R.id.tv_share_img){

            // Unlike the other share dialogs, there is no empty-poster check: this branch always
            // dismisses, logs and opens WxInvestDialog2.
            dialog.dismiss();
            activity.onStatistics("activity_detail:save_to_album:click",info.id);
            new WxInvestDialog2(activity, new WxInvestDialog2.Info(info.id,info.share_info,info.compere,info.live_time,info.logo,info.source,info.live_tag_id)).show();

        } else {
            // Any other view, here the close button, only dismisses.
            dialog.dismiss();
        }
    }
}
