/*
 * Hosts a pager of NewCircleFragment pages, one per HomeTag, set up in one of three ways by
 * pageType. TYPE_TABS borrows the parent fragment's tab bar, restyles the selected tab, and loads
 * tags from the server. TYPE_ARTICLE shows a first-use guide, uses its own tab bar and header with
 * an entry to the WeChat article screen, and loads tags too. TYPE_SHOP needs no request: it uses
 * one default tag and a button to the shop article screen. pageType is assigned only in
 * getHeadLayout, so initView relies on that having already run.
 */
package com.valvivo.itradeent.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.dialog2.NoobGuideDialog;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.base.fragment.PageFragment;
import com.prinotor.itrade.api.bean.jsonbean.HomeTag;
import com.valvivo.itradeent.wxarticle.WxArticleHomeActivity;
import com.valvivo.itradeent.wxarticle.WxArticleHomeShopActivity;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class PageNewsFragment extends PageFragment<HomeTag> {
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_SHOP = 2;
    public static final int TYPE_TABS = 0;
    /**
     * The pager's backing list. Titles and pages are looked up in it by position, and loadTags
     * replaces its contents.
     */
    public final ArrayList<HomeTag> tags = new ArrayList<>();

    /**
     * Assigned from the "intent_data" argument in getHeadLayout.
     */
    private int pageType;

    private void onShopAddClick(View v) {
        // Opens the shop screen for result with request code 11000, but only if the user is logged
        // in and checkLegalize passes.
        if (AppUtils.ensureLoggedIn())
            if (AppUtils.checkLegalize(activity))
                ActivityNavigator.startActivityWithRequest(activity, WxArticleHomeShopActivity.class, null, 11000);
    }

    private void onWxArticleClick(View v) {
        if (AppUtils.ensureLoggedIn())
            if (AppUtils.checkLegalize(activity))
                ActivityNavigator.launchClass(activity, WxArticleHomeActivity.class);
    }

    public static PageNewsFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("intent_data", pageType);
        PageNewsFragment fragment = new PageNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        super.initView(savedInstanceState, v);
        if (pageType == TYPE_TABS) {
            // The tab bar is taken from the parent fragment's view, so the parent must be a
            // BaseFragment whose layout contains tabLayout2.
            this.tabLayout = (TabLayout) ((BaseFragment)getParentFragment()).findView(R.id.tabLayout2);
            this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The selected tab gets a custom 16sp mainBlue centered label; unselecting
                    // removes it so the tab falls back to its default view.
                    TextView tipCeil = new TextView(activity);
                    tipCeil.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tipCeil.setTextColor(getResources().getColor(R.color.mainBlue));
                    tipCeil.setGravity(Gravity.CENTER);
                    tipCeil.setText(tab.getText());
                    tab.setCustomView(tipCeil);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            loadTags();
        } else if (pageType == TYPE_ARTICLE) {
            // The guide shows when the "isNoob5" preference is true or absent.
            if (AppUtils.getDomainPrefs().getBoolean("isNoob5", true)) {
                NoobGuideDialog noobGuideDialog = new NoobGuideDialog(activity);
                noobGuideDialog.showGuide(NoobGuideDialog.TYPE_THIRD).show();
            }

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            // Pushes the pager down by 89dp below the top of its FrameLayout.
            layoutParams.topMargin = ScreenUtils2.dpToPx(89.0F);
            this.tabLayout = (TabLayout) findView(R.id.tabLayout);
            this.findView(R.id.rl_item).setOnClickListener(this::onWxArticleClick);
            loadTags();
        } else {
            findView(R.id.iv_shop_add_article).setOnClickListener(this::onShopAddClick);
            // The shop page skips loadTags and pages over a single tag with id "0".
            HomeTag defaultTag = new HomeTag();
            defaultTag.setId("0");
            defaultTag.setName("全部");
            tags.add(defaultTag);

            setupViewPager();
        }
    }

    @Override
    public String getTitle(int position) {
        return tags.get(position).getName();
    }

    @Override
    public List<HomeTag> getPageItems() {
        return tags;
    }

    @Override
    public BaseFragment createPage(int index, HomeTag item) {
        // pageType is passed as the child's listType. TYPE_SHOP (2) therefore gets the advisor
        // list, while TYPE_TABS and TYPE_ARTICLE get the tag list.
        return NewCircleFragment.newInstance(pageType, tags.get(index));
    }

    public void loadTags() {
        // On success, the tags are replaced wholesale and the pager is rebuilt; on failure, the
        // current tags and pager are left as they were.
        request(RetrofitClient.getService(ApiService.class)
                        .getArticleTags(),
                new ToastCallback<ArrayList<HomeTag>>() {
                    @Override
                    public void onResponse(ArrayList<HomeTag> homeTags) {
                        super.onResponse(homeTags);
                        tags.clear();
                        tags.addAll(homeTags);
                        setupViewPager();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }
                });
    }

    @Override
    public int getHeadLayout() {
        // Reads pageType before picking the head layout. TYPE_TABS and any unknown value return 0.
        pageType = getArguments().getInt("intent_data", 0);
        if (pageType == TYPE_ARTICLE)
            return R.layout.layout_head_tablayout_add_news;
        if (pageType == TYPE_SHOP)
            return R.layout.layout_shop_article_add;
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

}
