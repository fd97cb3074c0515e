/*
 * Shows an account-opening invitation screen: it loads one banner image and shares a WeChat
 * mini-program invite that carries the user's stored code. onCreate runs initView, which sets the
 * title and the share button, and then getDataOpenImg, which opens the "CollectData" preferences
 * and requests the image.
 */
package com.prinotor.itrade.ui.activity.my;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.api.ApiService;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.wechat.WeChatShare;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.ListCarousel;
import com.prinotor.itrade.api.bean.postbody.postCarousel;

import java.util.List;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class MyItradeOpen extends ToolbarActivity {

    /**
     * Assigned in getDataOpenImg and read by the button's click handler. A click can only arrive
     * after onCreate has finished both steps.
     */
    private SharedPreferences sp = null;
    private Button myitradeopen_but;
    public ImageView myitradeopen_img;

    @Override
    public int getLayout() {
        return R.layout.myitradeopen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getDataOpenImg();
    }

    /**
     * Requests a carousel of size 1 and type 9, and loads the first returned item's image into
     * myitradeopen_img.
     */
    private void getDataOpenImg() {
        sp = getSharedPreferences("CollectData", MODE_PRIVATE);
        myitradeopen_img = (ImageView) findViewById(R.id.myitradeopen_img);
        postCarousel carousel = new postCarousel();
        carousel.setSize(1);
        carousel.setType(9);
        enqueueCall(RetrofitClient.getService(ApiService.class).getCarouselList(carousel), new ToastCallback<List<ListCarousel>>() {
            @Override
            public void onResponse(List<ListCarousel> response) {
                super.onResponse(response);
                // An empty response leaves the image view as it was.
                if (response.size() != 0) {
                    AppUtils.loadImage(response.get(0).getImg(), myitradeopen_img);

                }

            }
        });

    }

    private void initView() {
        setTitle("iTrade开户邀请");
        myitradeopen_but = (Button) findViewById(R.id.myitradeopen_but);
        myitradeopen_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                onStatistics("invite_consumer:invite_button:click", null);
                // The mini-program path ends with introduce_code set to the "code" preference, or
                // an empty string when none is stored.
                WeChatShare.shareMiniProgramCover("https://mp.weixin.qq.com/s/EXAMPLE_ARTICLE_ID", "/pages/open_account/open_account/main?source=itrade_android&introduce_code=" + sp.getString("code", ""), "iTrade开户邀请", 4, "YOUR_MINI_PROGRAM_ID");
            }
        });

    }

}
