/*
 * Introduction screen for a house trusteeship service: an auto-looping banner of three local
 * images and a button that shares a mini program card through WeChat. initView records a visit
 * statistic, opens the CollectData preferences, builds the banner and wires the button. The share
 * path carries a source tag and the introduce code, read from the preferences at click time.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.adapter.banner.CollocatImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.wechat.WeChatShare;

import tracking.ClickTracker;

import app.util.ScreenUtils2;

public class HouseCollocation extends ToolbarActivity {
    //banner轮播图
    private Banner banner;
    /**
     * indicator and house_send_client are assigned by HouseCollocation_ViewBinding and must be
     * bound before initView runs, since both are used there.
     */
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.house_send_client)
    public Button house_send_client;
    private SharedPreferences sp ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }






    @Override
    public int getLayout() {
        return R.layout.housecollocation;
    }

    private void initView() {
        onStatistics("estate_house_trusteeship_introduce:init:visit", null);

        sp = getSharedPreferences("CollectData", Context.MODE_PRIVATE);
        setTitle("房屋托管");

        setDataBanner();
        house_send_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                onStatistics("house_trusteeship_page:send_to_investor:click", null);
                // An absent code gives an empty introduce_code value rather than an error.
                WeChatShare.shareMiniProgramCover("https://www.company.example/",
                        "/pages/house_trust/trust_landing_page/main?"+"source=itrade_android"+"&"+"introduce_code="+sp.getString("code",""),
                        "iTrade全球房屋托管业务",6,"YOUR_MINI_PROGRAM_ID");
            }
        });


    }

    private void setDataBanner(){
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.bg_collocation_one);
        data.add(R.mipmap.bg_collocation_two);
        data.add(R.mipmap.bg_collocation_three);
        //加载圆角图片
        banner = findViewById(R.id.id_trdhouser_banner);
        // Ties the banner's auto-looping to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);
        // false keeps the bound indicator where the layout placed it instead of adding it inside
        // the banner.
        banner.setIndicator(indicator,false);
        banner.setLoopTime(4000L);
        banner.isAutoLoop(true);
        // 加载图片
        CollocatImageAdapter adapter = new CollocatImageAdapter(activity);
        banner.setAdapter(adapter);
        banner.setDatas(data);
        // A 6dp corner radius, converted to pixels for the current screen.
        banner.setBannerRound(ScreenUtils2.dpToPx(6.0F));
        banner.start();
    }

}
