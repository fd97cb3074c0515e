/*
 * Shows the offline-activity screen: a banner carousel above tabs, where each page lists one
 * activity tag. onCreate configures the banner, then starts two independent requests: one for the
 * tag list, which builds the ViewPager adapter, and one for the banner items. Their callbacks may
 * arrive in either order. Pull-to-refresh reloads the banner and asks the visible page's fragment
 * to refresh itself. TabLayout follows the pager, so tabs appear once the tag list arrives.
 */
package com.valvivo.itradeent.study;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.api.ActivityApi;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import banner.ActionBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 线下活动 标签页
 */
@Route(path = "/app/StudyActivityHomeActivity")
public class StudyActivityHomeActivity extends ToolbarActivity {

    /**
     * StudyActivityHomeActivity_ViewBinding fills these from the layout; they are public because
     * that class assigns them directly.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.pageBanner)
    public Banner banner;
    @BindView(R.id.tabLayout_tag)
    public TabLayout tabLayout_tag;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.ll_banner_top)
    public LinearLayout ll_banner_top;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundResource(R.color.color_fa);
        setTitle("线下活动");

        initBanner();

        getActivityTag();

        getActivityIndex(false);

        // This runs before any adapter exists. TabLayout listens for the pager's adapter being
        // set, so the tabs are built later, when initPageView runs.
        tabLayout_tag.setupWithViewPager(mViewPager);
        tabLayout_tag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a custom bold 14sp TextView. onTabUnselected clears it so
                // the tab falls back to its default text, which gives the bold-on-select effect.
                TextView textView = new TextView(activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(getResources().getColor(R.color.color_33));
                textView.setGravity(Gravity.CENTER);
                textView.getPaint().setFakeBoldText(true);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }
        });

        refreshLayout.setOnRefreshListener(this::refreshCurrentPage);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_study_activity_home;
    }

    /**
     * The banner is reloaded with isLoading false, so its onAfter stops this refresh animation.
     * instantiateItem returns the fragment already stored for the current position, or creates it
     * through getItem. The adapter is null until the tag list loads, and in that case only the
     * banner refreshes.
     */
    private void refreshCurrentPage(@NonNull RefreshLayout refreshLayout) {
        getActivityIndex(false);
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        if (pagerAdapter != null) {
            ((StudyActivityItemFragment) ((FragmentPagerAdapter) pagerAdapter).instantiateItem(mViewPager, mViewPager.getCurrentItem())).refresh();
        }
    }

    /**
     * 获取活动首页（轮播列表）
     */
    private void getActivityIndex(boolean isLoading) {
        // isLoading decides how the request shows progress. When true, a loading dialog is shown
        // and then hidden in onAfter; when false, onAfter stops the pull-to-refresh indicator.
        // Both callers pass false.
        if (isLoading) {
            showLoding("");
        }
        enqueueCall(RetrofitClient.getService(ActivityApi.class).getActivityHome(), new ToastCallback<ListBean<BaseActionBean>>() {
            @Override
            public void onResponse(ListBean<BaseActionBean> response) {
                super.onResponse(response);
                List<BaseActionBean> list = response.getList();
                initBannerSetData(list);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isLoading) {
                    hide();
                } else {
                    AppUtils.stopRefreshOrLoad(refreshLayout);
                }
            }
        });
    }

    /**
     * 获取标签列表
     */
    private void getActivityTag() {
        // Shows the loading dialog in onBefore and hides it in onAfter. The pager is built only
        // when the response has a tag_item_list entry; otherwise it keeps no adapter and the
        // screen shows no tabs.
        enqueueCall(RetrofitClient.getService(ActivityApi.class).getActivityTagBank(), new ToastCallback<HashMap<String, ArrayList<ActTag>>>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(HashMap<String, ArrayList<ActTag>> response) {
                super.onResponse(response);
                if (response != null && response.containsKey("tag_item_list")) {
                    ArrayList<ActTag> nameList = response.get("tag_item_list");
                    initPageView(nameList);
                }
            }
        });
    }

    /**
     * 初始化轮播
     */
    private void initBanner() {
        banner.isAutoLoop(true);//自动轮播
        // Times are in milliseconds: a new slide every 3000 ms, with each transition taking 800
        // ms.
        banner.setLoopTime(3000);//轮播间隔
        banner.setScrollTime(800);//滚动时长
        banner.setOrientation(Banner.HORIZONTAL);
    }

    private void initBannerSetData(List<BaseActionBean> mBannerDatas) {
        // A null or empty list hides the whole banner container. The adapter is still set with
        // that list, replacing any earlier one.
        if (mBannerDatas != null && mBannerDatas.size() > 0) {
            ll_banner_top.setVisibility(View.VISIBLE);
        } else {
            ll_banner_top.setVisibility(View.GONE);
        }

        banner.setAdapter(new ActionBannerAdapter(activity, mBannerDatas));
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener<BaseActionBean>() {
            @Override
            public void OnBannerClick(BaseActionBean item, int position) {
                ActivityNavigator.handleAction(activity, item);
            }
        });
    }

    private void initPageView(final ArrayList<ActTag> tabTags) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the others stay at most started. getCount and getPageTitle read tabTags directly,
        // so that list is used as given after it is set.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabTags.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTags.get(position).getTag_name();
            }

            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // The narrowed return type lets callers treat the result as a BaseFragment; the
                // superclass does the lookup or creation.
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public BaseFragment getItem(int position) {
                return StudyActivityItemFragment.newInstance(tabTags.get(position));
            }

            @Override
            public long getItemId(int position) {
                // Stored fragments are keyed by this id, so a page's fragment follows its tag name
                // rather than its position. Two names with the same hash code would map to one
                // fragment, and a null name would throw here.
                return getPageTitle(position).hashCode();
            }
        };
        mViewPager.setAdapter(adapter);
    }
}
