package com.valvivo.itradeent.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.utils.MyApplication;
import com.valvivo.itradeent.bean.NewCircle;

import java.util.List;

import app.advisor.viewmodel.AdvisorViewModel;
import app.api.ApiService;
import app.common.UrlBuilder;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.links.AppUtils;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

import androidx.lifecycle.ViewModelProvider;

/*
 * 登陆成功显示的页面
 * */
public class NewLoginSucceedActivity extends ToolbarActivity {
    /**
     * Stays null until getFriend's reply arrives, so openCircle checks it before use and a tap
     * before then does nothing.
     */
    @BindView(R.id.iv_but)
    public ImageView iv_but;//圈子
    @BindView(R.id.tv_skip)
    public TextView tv_skip;//跳过
    @BindView(R.id.tv_head)
    public ImageView tv_head;//头像
    @BindView(R.id.tv_content)
    public TextView tv_content;//内容
    public List<NewCircle> list = null;

    @Override
    public int getLayout() {
        return R.layout.module_activity_new_login_succeed;
    }

    /**
     * The skip path sets "isNoob6" and opens the tab screen with logo_shape 1, which
     * TabMainActivity.initView reads to fetch login and open tab 1.
     */
    private void onBackClicked(View v) {
        AppUtils.getDomainPrefs().edit().putBoolean("isNoob6", true).apply();
        Intent rrr = new Intent(activity, TabMainActivity.class);
        rrr.putExtra("logo_shape", 1);
        // NEW_TASK with CLEAR_TASK clears this screen and everything under it, so back from the
        // tab screen does not return here.
        rrr.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(rrr);

    }

    /**
     * Only the first article is shared; with an empty or missing list the tap does nothing.
     */
    private void openCircle(View v) {
        if (list != null && list.size() != 0) {
            NewCircle circle = list.get(0);
            WeChatShare.shareWebpageWithThumb(circle.getTitle(), null, R.mipmap.ico_bg_logo, UrlBuilder.buildArticleUrlNoShare(circle.getId()), "circle", circle.getHead_img());
            // commit writes synchronously, unlike the apply calls used elsewhere.
            AppUtils.getCollectPrefs().edit().putBoolean("logo_shape", true).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.getInstance());
        AdvisorViewModel advisorLoginModel = new ViewModelProvider(this, factory).get(AdvisorViewModel.class);
        advisorLoginModel.fetchLogin();
        tv_skip.setOnClickListener(view -> onBackClicked(view));
        iv_but.setOnClickListener(view -> openCircle(view));
        getFriend();
    }

    /*
     * 獲取操作導師的圈子
     * */
    private void getFriend() {

        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorArticleList("", "",
                1, 1), new ToastCallback<HomeHotLIst<List<NewCircle>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<NewCircle>> newCircleHomeHotLIst) {
                super.onResponse(newCircleHomeHotLIst);
                list = newCircleHomeHotLIst.getList();
                // An empty reply leaves the default head image and text in place.
                if (list != null && list.size() != 0) {
                    Glide.with(activity)
                            .load(list.get(0).getHead_img()).
                            apply(GlideOptions.centerCropOptions(R.mipmap.ic_launcher_itrade))
                            .into(tv_head);
                    tv_content.setText(list.get(0).getTitle());
                }
            }
        });
    }
}
