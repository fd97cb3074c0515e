/*
 * Shows the account-opening notice screen and lets the user pick one of three ways to send it: a
 * WeChat web-page share, or a server notice with the msg flag or the email flag set. On create it
 * logs a visit statistic, takes the share info of the logged-in advisor and asks the server for a
 * QR code image of its share URL. It then wires the three option rows and the send button. Each
 * row writes the shared field type, and the button reads it to choose the path. The intent extras
 * must carry the "id" string, which the button sends as the advisor id and as the statistic value.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.postbody.WayReqVo;
import com.prinotor.itrade.utils.CustomTitleBar;

import app.api.ApiService;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.wechat.WeChatShare2;

import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 开户
 */

public class MyOpenAccounts extends BaseActivity {

    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;
    @BindView(R.id.radioButton1)
    public RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    public RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    public RadioButton radioButton3;
    @BindView(R.id.radio_rl1)
    public RelativeLayout radio_rl1;
    @BindView(R.id.radio_rl2)
    public RelativeLayout radio_rl2;
    @BindView(R.id.radio_rl3)
    public RelativeLayout radio_rl3;
    @BindView(R.id.myopena_but)
    public Button myopena_but;
    @BindView(R.id.myopenaimg)
    public ImageView myopenaimg;
    /**
     * Chosen option: 0 is the WeChat share, 1 the msg-flag notice, 2 the email-flag notice; it
     * starts at 0 until a row is tapped.
     */
    public int type = 0;
    public boolean isBoolean = true;
    public List<RadioButton> radio;
    public Share_Info shareInfo;
    public Bundle extras;
    /**
     * Request body for the notice call, rebuilt by the send button on each click and read by
     * getTextDatas.
     */
    public WayReqVo reqVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The visit statistic is logged before any view setup or network call.
        onStatistics("add_institution_success:init:visit", null);
        // shareInfo must be set before getDateImg runs, since that method reads it; it may be
        // null, in which case no QR code is requested.
        shareInfo = AppUtils.getLoginAdvisor().getTt_login_share_info();
        getDateImg();
        initView();
    }

    private void getDateImg() {
        if (shareInfo != null) {
            // The server answer is treated as an image URL for the QR code of the share link.
            enqueueCall(RetrofitClient.getService(ApiService.class).createQrCode(shareInfo.getShare_url()), new ToastCallback<String>() {
                @Override
                public void onResponse(String qrCodeUrl) {
                    super.onResponse(qrCodeUrl);
                    // An empty or null answer leaves the QR image view as the layout set it.
                    if (!TextUtils.isEmpty(qrCodeUrl)) {
                        AppUtils.loadImage(qrCodeUrl, myopenaimg);
                    }
                }
            });
        }


    }

    private void initView() {
        // Kept in a field because the send button reads extras.getString("id") on each click.
        extras = getIntent().getExtras();
        titleBar.setTitle_text("开户");
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        radio_rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // Each row checks its own button and clears the other two by hand, so after any
                // row tap exactly one of the three is checked and matches type.
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                type = 0;
            }
        });
        radio_rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                type = 1;
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
            }
        });

        radio_rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
                type = 2;
            }
        });
        // Only installs the send button's listener; the name suggests a check but none is made
        // here.
        isRadio();
    }

    public void isRadio() {

        myopena_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.track(view);
                // A fresh request on every click keeps flags from an earlier choice out, e.g.
                // tapping send with option 1 and then with option 2 sends only the email flag the
                // second time.
                reqVo = new WayReqVo();
                reqVo.setAdvisor_id(extras.getString("id"));
                MyOpenAccounts.this.onStatistics("add_institution_success:notice_button:click", extras.getString("id"));
                if (type == 0) {
                    // The share path needs no request body; it passes shareInfo straight to the
                    // WeChat share, so a null shareInfo reaches that call unchanged.
                    WeChatShare2.shareWebpage(shareInfo, "only");
                } else if (type == 1) {
                    reqVo.setMsg(true);
                    // getTextDatas sends the reqVo built just above, so the flag must be set
                    // before this call.
                    getTextDatas();
                } else if (type == 2) {
                    reqVo.setEmail(true);
                    getTextDatas();
                }

            }
        });
    }

    private void getTextDatas() {
        // Reads the reqVo field, so it relies on the click handler having built it first.
        enqueueCall(RetrofitClient.getService(ApiService.class).sendAdvisorNotice(reqVo), new ToastCallback<String>() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The toast shows only on the response path; failures are left to ToastCallback.
                showToast("通知完成");
            }
        });
    }

    @Override
    public int getLayout() {
        // Layout that must contain every view id bound by MyOpenAccounts_ViewBinding.
        return R.layout.myopenaccounts;
    }
}
