/*
 * Hosts the activity home screen: an image carousel, a row of category shortcuts, a horizontal
 * activity-calendar strip and two two-column grids of featured activities and popular courses.
 * initView sizes the banner, builds every list and adapter in initViews, then calls loadHomeData;
 * each pull-to-refresh calls loadHomeData again. The response goes to setMainData, which fills the
 * banner and all four adapters from one ActMainBean. bannerList is shared state: setMainData
 * stores it and OnBannerClick reads it by position, so banner slot i always maps to bannerList
 * entry i. Taps on the banner, the shortcuts and the list items open other screens through
 * ActivityNavigator.
 */
package com.valvivo.itradeent.act;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import banner.ImageBannerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.prinotor.itrade.adapter.ActButAdapter;
import com.prinotor.itrade.adapter.ActivityCalendarAdapter;
import com.prinotor.itrade.adapter.ActivityGrid1Adapter;
import com.prinotor.itrade.adapter.ActivityGridAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActBannerBean;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.ActMainBean;
import com.prinotor.itrade.api.bean.jsonbean.ActTitleBean;
import com.valvivo.itradeent.course.CourseActivity;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.live.LiveItemActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.common.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import retrofit2.Call;

import tracking.ClickTracker;

import app.util.ScreenUtils2;

public class ActivityHomeFragment extends ToolbarFragment implements OnBannerListener, OnRefreshListener {

    @BindView(R.id.banner)
    public Banner banner;

    /**
     * Handles the three header entries bound by ActivityHomeFragment_ViewBinding: activities list,
     * activity calendar and all courses. Any other view id falls through and does nothing.
     */
    @OnClick({R.id.act_relative_activity, R.id.act_relative_calendar,R.id.act_relative_course})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.act_relative_activity:
                ActivityNavigator.launchClass(getActivity(), ActivityItemActivity.class);
                break;

            case R.id.act_relative_calendar:
                ActivityNavigator.launchClass(getActivity(), ActiyCalendarActivity.class);
                break;

            case R.id.act_relative_course:
                ActivityNavigator.launchClass(activity, CourseActivity.class);
                break;
        }
    }

    /**
     * Pull-to-refresh simply reloads everything; loadHomeData's onAfter ends the refresh animation
     * whether the request succeeded or not.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadHomeData();
    }

    @BindView(R.id.mRecyview)
    public RecyclerView mRecyview;
    @BindView(R.id.activity_title)
    public TextView activity_title;
    @BindView(R.id.activity_title_subhead)
    public TextView activity_title_subhead;
    @BindView(R.id.mRecyview1)
    public RecyclerView mRecyview1;
    @BindView(R.id.activity_title1)
    public TextView activity_title1;
    @BindView(R.id.activity_title_subhead1)
    public TextView activity_title_subhead1;
    @BindView(R.id.mRecyview2)
    public RecyclerView mRecyview2;
    @BindView(R.id.activity_title2)
    public TextView activity_title2;
    @BindView(R.id.activity_title_subhead2)
    public TextView activity_title_subhead2;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.id_recyView)
    public RecyclerView id_recyView;

    private ActButAdapter titleAdapter;
    private ActivityCalendarAdapter calendarAdapter;
    private ActivityGridAdapter gridAdapter;
    private ActivityGrid1Adapter courseAdapter;
    /**
     * Set by setMainData and read by OnBannerClick; null until the first successful response,
     * which OnBannerClick guards against.
     */
    public List<ActBannerBean> bannerList;

    /**
     * Fetches the home payload with all four query arguments null, shows a loading indicator, and
     * routes the result into setMainData.
     */
    private void loadHomeData() {
        showLoading("");

        Call call = RetrofitClient.getService(ApiService.class).getActivityIndex(null,null,null,null);

        request(call, new ToastCallback<ActMainBean>() {
            @Override
            public void onResponse(ActMainBean actMainBean) {
                super.onResponse(actMainBean);

                // banner is set to null when the view bindings are cleared, so a response that
                // arrives after the view is gone is dropped instead of touching released views.
                if (banner != null) setMainData(actMainBean);

            }

            // Runs after success or failure, so the loading indicator and the refresh spinner
            // never stay on after an error.
            @Override
            public void onAfter() {
                super.onAfter();

                hideLoading();

                if (refreshLayout!=null)refreshLayout.finishRefresh();
            }
        });

    }


    /**
     * Order matters: initViews must create the four adapters before loadHomeData, because
     * setMainData writes straight into them.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);

        trackEvent("train_list:init:visit", "");

        //设置banner比例
        int h = (ScreenUtils2.getMinScreenSide() * 9) / 16;
        banner.getLayoutParams().height = h;
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        initViews();
        loadHomeData();
    }

    /**
     * Called on every load, so each refresh installs a fresh ImageBannerAdapter over the new image
     * list; slides advance every 3000 ms.
     */
    private void initBanner( ArrayList<String> list) {
        //设置样式
        banner.setIndicator(new CircleIndicator(activity));
        banner.setLoopTime(3000);
        banner.isAutoLoop(true);//自动轮播
        banner.setAdapter(new ImageBannerAdapter(activity, list));
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER) //水平方向居中
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Maps a tapped slide back to its ActBannerBean by position. Target 3 opens live details for
     * the slide's data_id, target 6 opens the calendar screen, and every other target is ignored.
     * The bound check keeps position within 0 to size - 1.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        if (bannerList != null && position <= bannerList.size() - 1) {
            ActBannerBean bannerBean = bannerList.get(position);
            if (bannerBean.getTarget().intValue() == 3) {
                ActivityNavigator.openLiveDetails(getActivity(), bannerBean.getData_id());
            } else if (bannerBean.getTarget().intValue() == 6) {
                ActivityNavigator.launchClass(getActivity(), ActiyCalendarActivity.class);
            }
        }
    }

    /**
     * 绑定banner 活动日历 ，精选活动  精彩课程的数据
     */
    private void setMainData(ActMainBean mainBean) {
        if (mainBean == null) return;

        // The image list is built in the same order as bannerList, which keeps OnBannerClick's
        // position lookup aligned with what is shown.
        this.bannerList = mainBean.getCarouselList();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            list.add(bannerList.get(i).getImg());
        }

        initBanner(list);
        titleAdapter.setNewData(mainBean.getTitleList());
        calendarAdapter.setNewData(mainBean.getActivityList());
        gridAdapter.setNewData(mainBean.getActivityHotList());
        courseAdapter.setNewData(mainBean.getStudyList());

    }



    @Override
    public int getLayout() {
        return R.layout.activityfragment;
    }

    /**
     * Wires the toolbar back button, the refresh layout and the four RecyclerViews with their
     * adapters, click handlers and spacing. Must run once before any data arrives.
     */
    private void initViews() {
        setTitle2("活动");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                activity.finish();
            }
        });

        //下啦刷新
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; there is no paging on this screen.
        refreshLayout.setEnableLoadMore(false);

        //  头部图标 直播、点播、精彩课程 这些 点击分类
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        id_recyView.setLayoutManager(linearLayoutManager);
        titleAdapter = new ActButAdapter(getActivity());

        // Shortcut taps are routed by the tag's display name: "直播" opens the live list, "课程" opens
        // all courses, and any other tag opens ActivityItemActivity with the tag id as
        // intent_type, which that screen uses to preselect the tab whose id matches.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActTitleBean bean = titleAdapter.getData().get(position);
                String name = bean.getTag_name();
                if (name.equals("直播")) {
                    //open live activity
                    ActivityNavigator.launchClass(getActivity(), LiveItemActivity.class);
                } else if (name.equals("课程")) {
                    //所有课程
                    ActivityNavigator.launchClass(activity, CourseActivity.class);

                } else {
                    Bundle bd = new Bundle();
                    bd.putInt("intent_type", bean.getId());
                    ActivityNavigator.launchActivity(activity, ActivityItemActivity.class,bd);

                }


            }
        });
        id_recyView.setAdapter(titleAdapter);
        //活动日历的
        activity_title.setText("活动日历");
        activity_title_subhead.setText("日历");

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyview.setLayoutManager(linearLayoutManager3);
        calendarAdapter = new ActivityCalendarAdapter(getActivity());
        mRecyview.setAdapter(calendarAdapter);
        // Calendar and featured items both open live details keyed by the item's id.
        calendarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActItemBean bean = calendarAdapter.getData().get(position);
                ActivityNavigator.openLiveDetails(getActivity(), bean.getId());

            }
        });

        //精选活动
        activity_title1.setText("精选活动");
        activity_title_subhead1.setText("更多");
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 2);
        mRecyview1.setLayoutManager(manager1);
        gridAdapter = new ActivityGridAdapter(getActivity());
        mRecyview1.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActItemBean bean = gridAdapter.getData().get(position);

                ActivityNavigator.openLiveDetails(getActivity(), bean.getId());

            }
        });
        // Gives each grid cell 10 dp on the left, 7 dp on the right and 18 dp below; the same
        // spacing is repeated for the course grid.
        mRecyview1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = ScreenUtils2.dpToPx(10);
                outRect.right = ScreenUtils2.dpToPx(7);
                outRect.bottom = ScreenUtils2.dpToPx(18);
            }
        });

        //热门课程
        activity_title2.setText("热门课程");
        activity_title_subhead2.setText("更多");
        GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 2);
        mRecyview2.setLayoutManager(manager3);
        courseAdapter = new ActivityGrid1Adapter(getActivity());
        mRecyview2.setAdapter(courseAdapter);
        // Course items open CourseDetailsActivity, passing the id as a string under the "id" key.
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActCourseBean bean = courseAdapter.getData().get(position);

                Bundle bd = new Bundle();
                bd.putString("id", bean.getId());
                ActivityNavigator.launchActivity(getActivity(), CourseDetailsActivity.class, bd);
            }
        });

        mRecyview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = ScreenUtils2.dpToPx(10);
                outRect.right = ScreenUtils2.dpToPx(7);
                outRect.bottom = ScreenUtils2.dpToPx(18);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.meun_activity_seek, menu);

    }

    /**
     * The search menu item opens ActivitySeekActivity with TYPE2; anything else goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_activity_title) {
            Bundle bd = new Bundle();
            bd.putInt("intent_type", ActivitySeekActivity.TYPE2);
            ActivityNavigator.launchActivity(activity, ActivitySeekActivity.class,bd);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
