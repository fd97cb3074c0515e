/*
 * Builds a shop home screen from fixed sample values: it fills a profile card, visit counters,
 * membership and verification status labels, starts two auto-rotating image banners, and fills a
 * four-column menu grid. Views arrive through the generated binding class, which also routes
 * clicks on five views to OnClick. initView calls initProfile and then initMenuGrid after the
 * superclass setup, and both write to bound fields, so they need the views in place. initProfile
 * in turn calls initBanners with the URL list it builds. Status bar styling waits until the
 * fragment is first shown.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.prinotor.itrade.ui.activity.homepager.MyAuthentication;
import com.valvivo.itradeent.search.SearchAllActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import app.common.SpanTextBuilder;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;

import app.media.HomeDialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import banner.ImageBannerAdapter;
import banner.NestedBannerAdapter;

import com.gyf.immersionbar.ImmersionBar;

import app.links.AppUtils;

import app.glide.GlideOptions;

public class NewShopHomeFragment extends ToolbarFragment {

    /**
     * Every annotated view field is assigned by NewShopHomeFragment_ViewBinding and reset to null
     * by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.banner1)
    public Banner banner1;
    @BindView(R.id.banner2)
    public Banner banner2;
    @BindView(R.id.reclcy)
    public RecyclerView reclcy;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_card_company)
    public TextView tv_card_company;
    @BindView(R.id.tv_card_position)
    public TextView tv_card_position;
    @BindView(R.id.tv_today_visit)
    public TextView tv_today_visit;
    @BindView(R.id.tv_history_visit)
    public TextView tv_history_visit;
    @BindView(R.id.tv_attention_number)
    public TextView tv_attention_number;
    @BindView(R.id.tv_recommend_prd)
    public TextView tv_recommend_prd;
    @BindView(R.id.tv_vip_time)
    public TextView tv_vip_time;
    @BindView(R.id.tv_authen_desc)
    public TextView tv_authen_desc;
    @BindView(R.id.tv_authentication_state)
    public TextView tv_authentication_state;
    @BindView(R.id.tv_message_state)
    public TextView tv_message_state;
    @BindView(R.id.tv_pro_state)
    public TextView tv_pro_state;
    @BindView(R.id.ll_layout1)
    public LinearLayout ll_layout1;
    @BindView(R.id.tv_banner_index)
    public TextView tv_banner_index;

    /**
     * Click handler for banner1 items: shows the clicked item's position as a toast; the
     * empty-string prefix turns the int into text, e.g. position 2 shows "2".
     */
    public OnBannerListener bannerListener1 = new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
            showToast("" + position);
        }
    };

    /**
     * Same toast behavior, registered only on banner2 in initBanners.
     */
    public OnBannerListener bannerListener2 = new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
            showToast("" + position);
        }
    };

    /**
     * Fills the profile card from literal values, then builds a three-entry image URL list and
     * hands it to initBanners, so the banners start as part of profile setup.
     */
    private void initProfile() {
        // Loads the bundled head image with corners rounded by 24dp converted to pixels, using the
        // default shop image as placeholder.
        Glide.with(activity).load(R.mipmap.ico_head)
                .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(24.0F), R.mipmap.default_shop)).into(iv_head);
        tv_name.setText("张三");
        // Both literals are non-empty, so the joined company and position text is set; the else
        // branch only runs if either value becomes empty.
        if (!TextUtils.isEmpty("示例集团") && !TextUtils.isEmpty("高级测试工程师是也")) {
            HomeDialogHelper.setJoinedText(tv_card_company, tv_card_position, "示例集团", "高级测试工程师是也");
        } else {
            tv_card_company.setText("未填写公司职位信息");
            tv_card_position.setText("");
        }
        // isEmpty on an empty literal is true, so each of the four counters below displays "0"
        // rather than the other value.
        tv_today_visit.setText(TextUtils.isEmpty("") ? "0" : "851110");
        tv_history_visit.setText(TextUtils.isEmpty("") ? "0" : "851110");
        tv_attention_number.setText(TextUtils.isEmpty("") ? "0" : "851110");
        tv_recommend_prd.setText(TextUtils.isEmpty("") ? "0" : "851110");
        // Chooses between an expiry label and a promotional line depending on AppUtils.isVip().
        if (AppUtils.isVip()) {
            tv_vip_time.setText("2020-12-31号到期");
        } else {
            tv_vip_time.setText("人生财富更畅通");
        }
        // Shows the verification row and styles its button with a fixed 64dp width and 8dp
        // horizontal and 6dp vertical padding, each converted to pixels.
        ll_layout1.setVisibility(View.VISIBLE);
        tv_authentication_state.setText("重新认证");
        tv_authentication_state.setWidth(ScreenUtils2.dpToPx(64.0F));
        tv_authentication_state.setPadding(ScreenUtils2.dpToPx(8.0F), ScreenUtils2.dpToPx(6.0F), ScreenUtils2.dpToPx(8.0F), ScreenUtils2.dpToPx(6.0F));
        tv_authen_desc.setText("资料审核未通过");
        tv_authentication_state.setBackgroundResource(R.drawable.shape_shop_state4);
        tv_authentication_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
        // The two remaining task labels get identical styling: same text, white text color and the
        // shape_shop_state1 background.
        tv_message_state.setText("去完成");
        tv_message_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
        tv_message_state.setBackgroundResource(R.drawable.shape_shop_state1);
        tv_pro_state.setText("去完成");
        tv_pro_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
        tv_pro_state.setBackgroundResource(R.drawable.shape_shop_state1);

        // This list object is passed on to initBanners, which appends to it again before building
        // banner2.
        ArrayList<String> urls = new ArrayList<>();
        urls.add("https://img1.example/20200326/4b6fc0818b3e4c152fcf8c47f2f45c47.png");
        urls.add("https://img2.example/20190926/91a0650fefb3e6e7b46f6fb50595c448.jpg");
        urls.add("https://img2.example/20190312/546fbcd5b5e40b8a1c8c39d487a31ee0/2019_03_12_11_52_34.jpg");
        initBanners(urls);
    }


    /**
     * Sets up the menu grid: the manager is built horizontal and then switched to vertical, so
     * with 4 spans the eight labels lay out as 2 rows of 4.
     */
    private void initMenuGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reclcy.setLayoutManager(layoutManager);
        // The adapter is attached before any data is supplied; setNewData then delivers the eight
        // menu labels.
        NewShopAdapter menuAdapter = new NewShopAdapter(activity);
        reclcy.setAdapter(menuAdapter);

        ArrayList<String> urls = new ArrayList<>();
        urls.add("工作室管理");
        urls.add("产品管理");
        urls.add("客户管理");
        urls.add("客户订单");
        urls.add("数据分析");
        urls.add("获客素材");
        urls.add("直播会客");
        urls.add("更多应用");

        menuAdapter.setNewData(urls);
    }

    /**
     * Returns a fragment with an empty argument bundle attached.
     */
    public static NewShopHomeFragment newInstance() {

        Bundle bundle = new Bundle();
        NewShopHomeFragment fragment = new NewShopHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Configures and starts both banners with identical styling: 3000 ms rotation, 8dp rounded
     * corners, 10dp by 2dp indicator lines spaced 4dp apart and lifted 8dp from the bottom, white
     * when selected. banner1 uses ImageBannerAdapter and banner2 uses NestedBannerAdapter.
     */
    private void initBanners(ArrayList<String> urls) {
        banner1.setIndicator(new RoundLinesIndicator(activity))
                .setLoopTime(3000L)
                .setAdapter(new ImageBannerAdapter(activity, urls))
                .setBannerRound(ScreenUtils2.dpToPx(8.0F))
                .setIndicatorWidth(ScreenUtils2.dpToPx(10.0F), ScreenUtils2.dpToPx(10.0F))
                .setIndicatorHeight(ScreenUtils2.dpToPx(2.0F))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, ScreenUtils2.dpToPx(8.0F)))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorSelectedColorRes(prinotor.com.admini.ittade.R.color.white)
                .setIndicatorSpace(ScreenUtils2.dpToPx(4.0F))
                .setIndicatorNormalColorRes(R.color.color_4A)
                .setOnBannerListener(bannerListener1)
                .start();

        // Appends to the same list already handed to banner1's adapter, so by the time banner2 is
        // built the list holds six URLs: the three from initProfile followed by these three again.
        urls.add("https://img1.example/20200326/4b6fc0818b3e4c152fcf8c47f2f45c47.png");
        urls.add("https://img2.example/20190926/91a0650fefb3e6e7b46f6fb50595c448.jpg");
        urls.add("https://img2.example/20190312/546fbcd5b5e40b8a1c8c39d487a31ee0/2019_03_12_11_52_34.jpg");

        banner2.setIndicator(new RoundLinesIndicator(activity))
                .setLoopTime(3000L)
                .setAdapter(new NestedBannerAdapter(activity, urls))
                .setBannerRound(ScreenUtils2.dpToPx(8.0F))
                .setIndicatorWidth(ScreenUtils2.dpToPx(10.0F), ScreenUtils2.dpToPx(10.0F))
                .setIndicatorHeight(ScreenUtils2.dpToPx(2.0F))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, ScreenUtils2.dpToPx(8.0F)))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorSelectedColorRes(prinotor.com.admini.ittade.R.color.white)
                .setIndicatorSpace(ScreenUtils2.dpToPx(4.0F))
                .setIndicatorNormalColorRes(R.color.color_4A)
                .setOnBannerListener(bannerListener2)
                .start();

        // Only page selection is handled; the two scroll callbacks are left empty.
        banner2.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows "current/total" with differently sized and colored parts
                int totalCount = banner2.getAdapter().getItemCount();
                // For example, position 2 with six items renders a larger 18dp "2" followed by a
                // smaller grey "/6" at 14dp.
                SpanTextBuilder.create().appendStyled(String.valueOf(position), ScreenUtils2.dpToPx(18.0F), getResources().getColor(R.color.color_323233))
                        .appendStyled("/" + totalCount, ScreenUtils2.dpToPx(14.0F), getResources().getColor(R.color.color_969799))
                        .applyTo(tv_banner_index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs the superclass setup first, then the profile (which also starts the banners), then the
     * menu grid.
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        initProfile();
        initMenuGrid();
    }

    @OnClick({R.id.tv_authentication_state, R.id.tv_message_state, R.id.tv_pro_state, R.id.iv_open_vip, R.id.fl_search})
    public void OnClick(View view) {
        // Dispatches by the clicked view's id: search opens SearchAllActivity, the VIP view opens
        // a web page, and the verification label opens MyAuthentication.
        switch (view.getId()) {
            case R.id.fl_search:
                ActivityNavigator.launchClass(getActivity(), SearchAllActivity.class);
                break;
            case R.id.iv_open_vip:
                // Opens UrlBuilder.buildVipOpenUrl() with an empty title.
                ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                break;
            case R.id.tv_authentication_state:
                ActivityNavigator.launchClass(activity, MyAuthentication.class);
                break;
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_1472ff)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean usesLazyLoad() {
        // Opts this fragment into the base class's lazy loading.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_new_shop_home;
    }

}
