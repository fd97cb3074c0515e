/*
 * Live-streaming home screen: a banner of actions at the top, tag tabs over a pager with one
 * LiveFragment per tag, and entries for search, starting a live stream and the live list. onCreate
 * sets up the banner, then fetches the tags and the banner items asynchronously. The tag response
 * builds the pager adapter, and setupWithViewPager keeps the tabs in step with it. Pull-to-refresh
 * reloads the banner items and asks the fragment on the current tab to reload.
 */
package com.valvivo.itradeent.study;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.valvivo.itradeent.act.ActivitySeekActivity;
import com.valvivo.itradeent.bean.LiveTagBean;
import com.valvivo.itradeent.live.LiveListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.live.ActLiveAddActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.api.ActivityApi;

import app.net.RetrofitClient;

import app.net.ToastCallback;

import banner.ActionBannerAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.viewpager.widget.PagerAdapter;

import androidx.fragment.app.FragmentPagerAdapter;

import tracking.ClickTracker;

/**
 * Registered under this route path so the router can open the screen by path.
 */
@Route(path = "/app/StudyLiveHomeActivity")
public class StudyLiveHomeActivity extends ToolbarActivity {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.pageBanner)
    public Banner banner;
    @BindView(R.id.tabLayout_tag)
    public TabLayout tabLayout_tag;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.iv_open_live)
    public ImageView iv_open_live;//开启直播
    @BindView(R.id.iv_close)
    public ImageView iv_close;//关闭直播入口
    @BindView(R.id.ll_live)
    public LinearLayout ll_live;//开启直播
    @BindView(R.id.ll_banner_top)
    public LinearLayout ll_banner_top;

    @Override
    public int getLayout() {
        return R.layout.activity_study_live_home;
    }

    @Override
    public int getToolbarContentLayout() {
        return super.getToolbarContentLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundResource(R.color.color_fa);
        setTitle("直播");
        initBanner();
        getLiveTag();
        getLiveIndex(false);
        // Attached before any adapter exists; the tabs fill in once the response from getLiveTag
        // sets the pager adapter.
        tabLayout_tag.setupWithViewPager(mViewPager);
        // The selected tab shows a custom bold 14sp text view, and unselecting removes it so the
        // tab returns to its default look.
        tabLayout_tag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.color_33));
                textView.getPaint().setFakeBoldText(true);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLiveData(refreshLayout));
        iv_search.setOnClickListener(v -> openSearch(v));
        iv_close.setOnClickListener(v -> hideLiveEntry(v));
        iv_open_live.setOnClickListener(v -> onOpenLiveClick(v));
        // The click is recorded with ClickTracker before the live list opens.
        findViewById(R.id.tv_live_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                ActivityNavigator.launchClass(activity, LiveListActivity.class);
            }
        });
    }


    /**
     * Reloads the banner without the loading dialog, so getLiveIndex stops the refresh animation
     * in onAfter. instantiateItem at the current position returns the fragment already attached
     * for that page, or creates one, and that fragment reloads its list. Before the tags arrive
     * there is no adapter, so only the banner reloads.
     */
    private void refreshLiveData(RefreshLayout refreshLayout) {
        getLiveIndex(false);
        //刷新当前选择tab
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        if (pagerAdapter != null) {
            LiveFragment liveFragment = (LiveFragment) ((FragmentPagerAdapter) pagerAdapter).instantiateItem(mViewPager, mViewPager.getCurrentItem());
            liveFragment.reload();
        }
    }

    private void onBannerClick(BaseActionBean baseActionBean, int position) {
        ActivityNavigator.handleAction(activity, baseActionBean);
    }

    /**
     * 直播搜索
     */
    private void openSearch(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 1633);
        ActivityNavigator.launchActivity(activity, ActivitySeekActivity.class, bundle);
    }

    /**
     * 打开直播
     */
    private void onOpenLiveClick(View v) {
        if (AppUtils.checkLegalize(activity)) {
            ActivityNavigator.launchClass(activity, ActLiveAddActivity.class);
        }
    }

    /**
     * 隐藏直播入口
     */
    private void hideLiveEntry(View v) {
        // Hides the whole entry row for this activity instance only; nothing here saves the
        // choice.
        ll_live.setVisibility(View.GONE);
    }

    /**
     * 配置Banner
     */
    private void initBanner() {
        // Loops automatically: it moves every 3 seconds, slides horizontally and takes 800 ms per
        // slide.
        banner.isAutoLoop(true);
        banner.setLoopTime(3*1000L);
        banner.setScrollTime(800);
        banner.setOrientation(Banner.HORIZONTAL);
    }

    /**
     * The top banner block is visible only when the list has at least one item; the banner adapter
     * is replaced on every response, even an empty or null one.
     */
    private void initBannerSetData(List<BaseActionBean> actionBeanList) {
        if (actionBeanList != null && actionBeanList.size() > 0) {
            ll_banner_top.setVisibility(View.VISIBLE);
        } else {
            ll_banner_top.setVisibility(View.GONE);
        }
        banner.setAdapter(new ActionBannerAdapter(activity, actionBeanList));
        // The cast gives the banner its item type, so a click arrives as a BaseActionBean.
        banner.setOnBannerListener((OnBannerListener<BaseActionBean>) (item, position) -> onBannerClick(item, position));
    }

    /**
     * 首页直播接口
     */
    private void getLiveIndex(boolean isShowDialog) {
        if (isShowDialog) {
            showLoding("");
        }
        enqueueCall(RetrofitClient.getService(ActivityApi.class).getLiveHome(), new ToastCallback<ListBean<BaseActionBean>>() {
            @Override
            public void onResponse(ListBean<BaseActionBean> listBean) {
                super.onResponse(listBean);
                List<BaseActionBean> actionBeanList = listBean.getList();
                initBannerSetData(actionBeanList);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isShowDialog) {
                    hide();
                } else {
                    AppUtils.stopRefreshOrLoad(refreshLayout);
                }
            }
        });
    }

    /**
     * 获取直播标签
     */
    private void getLiveTag() {
        // The loading dialog is shown in onBefore and hidden in onAfter.
        enqueueCall(RetrofitClient.getService(ActivityApi.class).getLiveTagBank(),
                new ToastCallback<LiveTagBean>() {
                    @Override
                    public void onResponse(LiveTagBean liveTagBean) {
                        super.onResponse(liveTagBean);
                        // A null body leaves the pager without an adapter, so no tabs appear.
                        if (liveTagBean == null)
                            return;
                        List<ActTag> tag_item_list = liveTagBean.getTag_item_list();
                        // The cast needs getTag_item_list to return an ArrayList; any other List
                        // type throws ClassCastException.
                        final ArrayList<ActTag> tagList = (ArrayList<ActTag>) tag_item_list;
                        initPageView(tagList);
                    }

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
                });
    }

    private void initPageView(final ArrayList<ActTag> tagList) {
        // The second argument, 1, is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
        // page's fragment is resumed.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), 1) {

            // FragmentPagerAdapter tags each fragment with this id, so a page finds its existing
            // fragment through the hash of its tag name rather than its position.
            @Override
            public long getItemId(int position) {
                return getPageTitle(position).hashCode();
            }

            @Override
            public BaseFragment getItem(int position) {
                // Called only when no fragment with this page's id exists yet; each page gets a
                // LiveFragment for its own tag.
                return LiveFragment.newInstance(tagList.get(position));
            }

            @Override
            @NonNull
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // Narrows the return type to BaseFragment, and the lookup itself is the
                // superclass's.
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                // One page per tag; an empty list gives no pages.
                return tagList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tagList.get(position).getTag_name();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
    }
}
