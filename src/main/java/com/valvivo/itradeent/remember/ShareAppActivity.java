/*
 * Shows the download link and QR code for the staff app, fetched once in onCreate, with buttons to
 * copy the link or share it through WeChatShare2. The fetched ShareAPP is kept in share, and both
 * buttons do their work only once it has arrived.
 */
package com.valvivo.itradeent.remember;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiService;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.wechat.WeChatShare2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.valvivo.itradeent.bean.ShareAPP;

import prinotor.com.admini.ittade.R;

public class ShareAppActivity extends ToolbarActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_share_app;
    }

    @BindView(R.id.tv_app_line)
    public TextView tv_app_line;
    @BindView(R.id.iv_qrcode)
    public ImageView imageView;

    @BindView(R.id.btn_copy)
    public Button btn_copy;
    @BindView(R.id.btn_share)
    public Button btn_share;

    /**
     * Set by the getAppDownloadUrl response; it stays null until then.
     */
    public ShareAPP share;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("download_app_page:init:visit","");
        setTitle("下载员工APP");
        getAppLinkQR();
    }

    /**
     * The loading dialog covers the fetch and is hidden in onAfter. The QR image is loaded with
     * Glide using options from GlideOptions.centerCropOptions.
     */
    private void getAppLinkQR() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getAppDownloadUrl(), new ToastCallback<ShareAPP>() {
            @Override
            public void onResponse(ShareAPP share_app) {
                super.onResponse(share_app);
                ShareAppActivity.this.share=share_app;
                tv_app_line.setText(share_app.getApp_download_url());
                RequestOptions options = GlideOptions.centerCropOptions(R.mipmap.ic_down_code);
                Glide.with(activity).load(share_app.getQr_code_url()).apply(options).into(imageView);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * btn_share shares the page; any other bound click, which is btn_copy, copies the link.
     */
    @OnClick({R.id.btn_copy, R.id.btn_share})
    public void onClick(View view) {
        if(view.getId()==R.id.btn_share) {
            onStatistics("download_app_page:share_button:click","");
            // Saved user name from preferences, or "" if none is saved; it is used only to build a
            // default share title.
            String name = AppUtils.getCollectPrefs().getString("name", "");
                if (share != null) {
                    Share_Info share_info = share.getShare_info();
                    if (share_info != null) {
                        // A missing title is written into share's own Share_Info as the name plus
                        // "邀请您加入" ("invites you to join"), so it stays set for later shares.
                        if (TextUtils.isEmpty(share_info.getShare_title())) {
                            share_info.setShare_title(name + "邀请您加入");
                        }
                        WeChatShare2.shareWebpage(share_info, "only");
                    }
                }
        }else {
            if (share != null) {
                // An empty download URL shows an error toast and copies nothing.
                if(!TextUtils.isEmpty(share.getApp_download_url())) {
                    onStatistics("download_app_page:copy_button:click","");
                    ClipboardManager clipboard = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个新的文本clip对象
                    ClipData clip = ClipData.newPlainText(null, share.getApp_download_url());
                    //把clip对象放在剪贴板中
                    clipboard.setPrimaryClip(clip);
                    showToast("复制成功!");
                }else {
                    showToast("数据错误");
                }
            }
        }
    }

}
