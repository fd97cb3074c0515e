/*
 * Fetches and displays the user's service manager: profile photo, WeChat QR image, and name,
 * phone, email, WeChat and QQ lines. onCreate sets the title and issues a single request; the
 * callback fills the fields bound through MyManager_ViewBinding. The screen is also reachable
 * through the ARouter path "/app/MyManager".
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.BdDetail;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/MyManager")
public class MyManager extends ToolbarActivity {
    @BindView(R.id.mymanager_header_img)
    public RoundedImageView mymanager_header_img;
    @BindView(R.id.mymanager_name)
    public TextView mymanager_name;
    @BindView(R.id.mymanager_phone)
    public TextView mymanager_phone;
    @BindView(R.id.mymanager_mailbox)
    public TextView mymanager_mailbox;
    @BindView(R.id.mymanager_qr_code)
    public ImageView mymanager_qr_code;
    @BindView(R.id.mymanager_weixin)
    public TextView mymanager_weixin;
    @BindView(R.id.mymanager_qq)
    public TextView mymanager_qq;

    @Override
    public int getLayout() {
        return R.layout.mymanager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的服务经理");
        getinitData();
    }

    /**
     * Issues a single request; all UI updates happen in its callback, and a null response leaves
     * the screen unchanged.
     */
    private void getinitData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorBdDetail(), new ToastCallback<BdDetail>() {
            @Override
            public void onResponse(BdDetail response) {
                super.onResponse(response);
                if (response != null) {
                    // The two images are loaded whatever the response holds.
                    Glide.with(activity).load(response.getPhoto()).into(mymanager_header_img);
                    Glide.with(activity).load(response.getWechat_photo()).into(mymanager_qr_code);
                    // Each text line is set only when its value is non-empty, with a label prefix
                    // such as "手机：". Otherwise the view keeps its layout text.
                    if (!TextUtils.isEmpty(response.getName()))
                        mymanager_name.setText("服务经理：" + response.getName());
                    if (!TextUtils.isEmpty(response.getPhone()))
                        mymanager_phone.setText("手机：" + response.getPhone());
                    if (!TextUtils.isEmpty(response.getEmail()))
                        mymanager_mailbox.setText("邮箱：" + response.getEmail());
                    if (!TextUtils.isEmpty(response.getWechat()))
                        mymanager_weixin.setText("微信：" + response.getWechat());
                    if (!TextUtils.isEmpty(response.getQq()))
                        mymanager_qq.setText("Q  Q：" + response.getQq());

                }

            }
        });


    }
}
