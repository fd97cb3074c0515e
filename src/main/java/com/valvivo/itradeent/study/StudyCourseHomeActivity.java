/*
 * Builds the study home screen: a banner carousel, a four-column button grid, a horizontal live
 * list, a horizontal tutor list and a tabbed pager of course fragments, all inside a
 * pull-to-refresh layout. onCreate sets up each view and adapter first, then starts two requests.
 * The index request fills the banner and the three lists, and hides any section whose list comes
 * back null or empty. The tag request builds one pager page per tag. Pull-to-refresh reloads the
 * index and tells the visible course fragment to refresh; the tag list is requested only once,
 * from onCreate.
 */
package com.valvivo.itradeent.study;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseIdValueBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BasePeople;
import com.prinotor.itrade.api.bean.jsonbean.study.StudyIndexVo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.api.ActivityApi;
import banner.ActionImageBannerAdapter;
import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 云学堂首页
 */
@Route(path = "/app/StudyCourseHomeActivity")
public class StudyCourseHomeActivity extends ToolbarActivity {

    /**
     * The view fields are assigned by StudyCourseHomeActivity_ViewBinding and are null before that
     * binding runs and again after unbind.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.pageBanner)
    public Banner banner;
    @BindView(R.id.headRecycleView)
    public RecyclerView headRecycleView;
    @BindView(R.id.livRecycleView)
    public RecyclerView livRecycleView;
    @BindView(R.id.authorRecycleView)
    public RecyclerView authorRecycleView;
    @BindView(R.id.tabLayout_tag)
    public TabLayout tabLayout_tag;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tv_banner_title)
    public TextView tv_banner_title;
    @BindView(R.id.tv_teacher_title)
    public TextView tv_teacher_title;
    @BindView(R.id.view_split_teacher)
    public View view_split_teacher;

    /**
     * These three adapters are created in the init methods below and are reused by every index
     * response, which swaps their data with setNewData.
     */
    public BaseAdapter<BaseActionBean> headBtnAdapter;
    public BaseAdapter<ActItemBean> homeLiveAdapter;
    public BaseAdapter<BaseActionBean> homeAuthorAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundResource(R.color.color_fa);
        setTitle("云学堂");
        // The init calls must run before getStudyIndex, because its response callback writes into
        // the adapters that these calls create.
        initBanner();
        initHomeBtn();
        initLiveView();
        initAuthorView();
        getCourseOperationTags();
        getStudyIndex(false);
        // The search icon opens CourseSeekActivity through onBackClicked.
        iv_search.setOnClickListener((view ->{ onBackClicked(view);}));
        tabLayout_tag.setupWithViewPager(mViewPager);
        // The selected tab is shown with a custom 14sp, fake-bold, centred TextView that copies
        // the tab's text.
        tabLayout_tag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView text = new TextView(activity);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(getResources().getColor(R.color.color_33));
                text.getPaint().setFakeBoldText(true);
                text.setText(tab.getText());
                tab.setCustomView(text);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view puts the tab back to its default text rendering, so
                // only the selected tab keeps the bold look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each pull runs refreshPage, and the index callback's onAfter ends the refresh animation.
        refreshLayout.setOnRefreshListener((refreshLayout -> {
            refreshPage(refreshLayout);
        }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_study_course_home;
    }


    /**
     * 跳转搜索页面
     */
    private void onBackClicked(View view) {
        ActivityNavigator.launchClass(activity, CourseSeekActivity.class);
    }

    private void onAuthorItemClick(BaseQuickAdapter adapter, View view, int position){
        // The position comes from the click listener, so getItem reads the tutor entry in the
        // adapter's current data.
        BaseActionBean homeBtn = homeAuthorAdapter.getItem(position);
        ActivityNavigator.handleAction(activity, homeBtn);
    }

    private void refreshPage(RefreshLayout layout) {
        // With false, no loading dialog is shown, and onAfter stops the refresh layout instead of
        // hiding a dialog.
        getStudyIndex(false);
        PagerAdapter adapter = mViewPager.getAdapter();
        // The adapter is null until the tag request has returned and initPageView has run; until
        // then only the index is reloaded.
        if (adapter != null) {
            FragmentPagerAdapter detailsPagerAdapter = (FragmentPagerAdapter) adapter;
            StudyCourseItemFragment fragment;
            // FragmentPagerAdapter.instantiateItem returns the fragment already added under the
            // current item's id and creates one only if it is missing, so refresh reaches the page
            // the user can see. The cast assumes every page is a StudyCourseItemFragment, which is
            // what getItem in initPageView returns.
            fragment = (StudyCourseItemFragment) detailsPagerAdapter.instantiateItem(mViewPager,
                    mViewPager.getCurrentItem());
            fragment.refresh();
        }
    }


    /**
     * 获取课程操盘标签接口
     */
    private void getCourseOperationTags() {
        ActivityApi apiService = RetrofitClient.getService(ActivityApi.class);
        enqueueCall(apiService.getCourseOperationTags(), new ToastCallback<ListBean<BaseIdValueBean>>() {
            @Override
            public void onResponse(ListBean<BaseIdValueBean> bean) {
                super.onResponse(bean);
                // Each tag in the returned list becomes one tab and pager page, in the same order.
                initPageView(bean.getList());
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * 获取云学堂首页
     */
    private void getStudyIndex(boolean visibility) {
        // A true argument shows a loading dialog that onAfter hides later. A false argument leaves
        // the finish to the refresh layout.
        if (visibility) showLoding("");
        ActivityApi apiService = RetrofitClient.getService(ActivityApi.class);
        enqueueCall(apiService.getCourseHome(), new ToastCallback<StudyIndexVo>() {
            @Override
            public void onResponse(StudyIndexVo bean) {
                super.onResponse(bean);
                List<BaseActionBean> list = bean.getBanner_list();
                // initBannerSetData does its own null and empty check and hides the banner
                // together with its title.
                initBannerSetData(list);

                List<BaseActionBean> headbtnList = bean.getTop_button_list();
                // Each section follows the same rule: a non-empty list replaces the adapter data
                // and shows the view, and a null or empty list hides it with GONE so it takes no
                // space.
                if (headbtnList != null && headbtnList.size() > 0) {
                    headBtnAdapter.setNewData(bean.getTop_button_list());
                    headRecycleView.setVisibility(View.VISIBLE);
                } else {
                    headRecycleView.setVisibility(View.GONE);
                }

                List<ActItemBean> livList = bean.getRecommend_live();
                if (livList != null && livList.size() > 0) {
                    homeLiveAdapter.setNewData(bean.getRecommend_live());
                    livRecycleView.setVisibility(View.VISIBLE);
                } else {
                    livRecycleView.setVisibility(View.GONE);
                }

                //推荐导师
                List<BaseActionBean> authorlist = bean.getAuthor_list();
                // The tutor section also has a title and a divider, and they are shown or hidden
                // together with the list.
                if (authorlist != null && authorlist.size() > 0) {
                    tv_teacher_title.setVisibility(View.VISIBLE);
                    view_split_teacher.setVisibility(View.VISIBLE);
                    authorRecycleView.setVisibility(View.VISIBLE);
                    homeAuthorAdapter.setNewData(authorlist);
                } else {
                    tv_teacher_title.setVisibility(View.GONE);
                    view_split_teacher.setVisibility(View.GONE);
                    authorRecycleView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter runs after the response whether it succeeded or not, so the dialog or
                // the refresh spinner is always ended.
                if (visibility) hide();
                else AppUtils.stopRefreshOrLoad(refreshLayout);
            }
        });

    }


    /**
     * 推荐导师
     */
    private void initAuthorView() {
        authorRecycleView.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        authorRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first tutor item gets a 16dp left gap and every later item an 18dp left gap,
                // with an 18dp right gap on all of them. Adjacent items are therefore 36dp apart.
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (adapterPosition == 0) {
                    outRect.left = ScreenUtils2.dpToPx(16);
                    outRect.right = ScreenUtils2.dpToPx(18);
                } else {
                    outRect.left = ScreenUtils2.dpToPx(18);
                    outRect.right = ScreenUtils2.dpToPx(18);
                }
            }
        });
        (homeAuthorAdapter = new BaseAdapter<BaseActionBean>(activity,
                R.layout.layout_study_course_home_head_author_item,
                new ArrayList(), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, BaseActionBean item) {
                // Each tutor is shown as a title and a circular image loaded from the action image
                // URL.
                helper.setText(R.id.tv_title, item.getAction_title());
                ImageView imageView = helper.getView(R.id.iv_icon);
                Glide.with(activity).load(item.getAction_img()).apply(GlideOptions.circleOptions())
                        .into(imageView);
            }
        }).setOnItemClickListener((adapter, view, position) -> onAuthorItemClick(adapter,view,position));

        // A tap hands the tapped entry to ActivityNavigator.handleAction, the same path the top
        // buttons and banner use.
        authorRecycleView.setAdapter(homeAuthorAdapter);
    }

    /**
     * 直播模块
     */
    private void initLiveView() {
        livRecycleView.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        homeLiveAdapter = new BaseAdapter<ActItemBean>(activity,
                R.layout.layout_study_course_home_head_live_item,
                new ArrayList(), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ActItemBean item) {
                // The badge and hint depend on the live status. "living" and "playback" show the
                // living icon. "appointment", "live_over" and any other status hide it. For
                // "living" and "appointment", the hint is the first author's name plus a suffix,
                // with a fixed text as the fallback when there are no authors.
                if (item.getLive_status().equals("living")) {
                    helper.setImageResource(R.id.iv_icon_hint, R.mipmap.ic_study_home_living);
                    ArrayList<BasePeople> list = item.getAuthor_list();
                    if (list != null && list.size() > 0) {
                        helper.setText(R.id.tv_title_hint, list.get(0).getPeople_name() + "直播间");
                    } else {
                        helper.setText(R.id.tv_title_hint, "正在直播");
                    }
                    helper.setGone(R.id.iv_icon_hint, true);
                } else if (item.getLive_status().equals("appointment")) {
                    ArrayList<BasePeople> list = item.getAuthor_list();
                    helper.setGone(R.id.iv_icon_hint, false);
                    if (list != null && list.size() > 0) {
                        helper.setText(R.id.tv_title_hint, list.get(0).getPeople_name() + "直播间");
                    } else {
                        helper.setText(R.id.tv_title_hint, "预约中");
                    }
                } else if (item.getLive_status().equals("playback")) {
                    helper.setText(R.id.tv_title_hint, "正在回放");
                    helper.setImageResource(R.id.iv_icon_hint, R.mipmap.ic_study_home_living);
                    helper.setGone(R.id.iv_icon_hint, true);
                } else if (item.getLive_status().equals("live_over")) {
                    helper.setText(R.id.tv_title_hint, "直播结束");
                    helper.setGone(R.id.iv_icon_hint, false);
                } else {
                    helper.setText(R.id.tv_title_hint, "");
                    helper.setGone(R.id.iv_icon_hint, false);
                }

                ImageView view = helper.getView(R.id.iv_item_head);
                // Only the first author's head image is used. With no authors, a local placeholder
                // replaces whatever a recycled row last showed.
                if ( item.getAuthor_list() != null && item.getAuthor_list().size() > 0) {
                    Glide.with(StudyCourseHomeActivity.this.activity)
                            .load(item.getAuthor_list().get(0).getPeople_head_img())
                            .apply(GlideOptions.circleOptions())
                            .into(view);
                } else {
                    view.setImageResource(R.mipmap.itade_ico_glide_but);
                }
                helper.setText(R.id.tv_item_title, item.getName());
                TextView tvItemTitle = helper.getView(R.id.tv_item_title);
                // Marking the title selected lets a TextView with marquee ellipsizing scroll;
                // whether it does depends on the item layout.
                tvItemTitle.setSelected(true);
                helper.setText(R.id.tv_item_desc, "直播时间：" + item.getLive_time_str());
            }
        };
        homeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActItemBean homeBtn = homeLiveAdapter.getItem(position);
                // Live items open the live detail screen by id rather than going through
                // handleAction.
                ActivityNavigator.openLiveDetails(activity, homeBtn.getId());
            }
        });
        livRecycleView.setAdapter(homeLiveAdapter);
    }

    /**
     * 九宫格布局
     */
    private void initHomeBtn() {
        // Four columns, so for example eight buttons fill two rows.
        headRecycleView.setLayoutManager(new GridLayoutManager(activity, 4));
        headBtnAdapter = new BaseAdapter<BaseActionBean>(activity,
                R.layout.layout_study_course_home_head_btn_item,
                new ArrayList(), false, false) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, BaseActionBean item) {
                helper.setText(R.id.tv_title, item.getAction_title());
                ImageView imageView = helper.getView(R.id.iv_icon);
                Glide.with(activity).load(item.getAction_img()).apply(GlideOptions.circleOptions())
                        .into(imageView);
                // Action flag 100 shows one corner badge, 101 shows a different one, and every
                // other value hides the badge. Setting it in every branch clears badges left over
                // from recycled rows.
                int status = item.getAction_flag();
                if (status == 100) {
                    helper.setGone(R.id.iv_icon_flag, true);
                    helper.setImageResource(R.id.iv_icon_flag, R.mipmap.ic_study_hone_live_btn_flag_living);
                } else if (status == 101) {
                    helper.setGone(R.id.iv_icon_flag, true);
                    helper.setImageResource(R.id.iv_icon_flag, R.mipmap.ic_study_hone_live_btn_flag_back);
                } else {
                    helper.setGone(R.id.iv_icon_flag, false);
                }
            }
        };
        headBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseActionBean homeBtn = headBtnAdapter.getItem(position);
                ActivityNavigator.handleAction(activity, homeBtn);
            }
        });
        headRecycleView.setAdapter(headBtnAdapter);
    }


    private void initBanner() {
        // The banner height keeps a 323:171 width-to-height ratio of the screen's shorter side
        // minus 52dp. For example, if that side is 1080px and dpToPx(52) returns 156, the width is
        // 924 and the height is 924*171/323 = 489.
        int minScreenSide = ScreenUtils2.getMinScreenSide();
        int padding = ScreenUtils2.dpToPx(52);
        int bannerWidth = minScreenSide - padding;
        int bannerHeight = bannerWidth * 171 / 323;
        //轮播使用画廊效果
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Only the height is changed, and it is written straight into the existing layout params.
        params.height = bannerHeight;
        banner.isAutoLoop(true);
        banner.setLoopTime(3000);
        banner.setScrollTime(800);
        banner.setOrientation(Banner.HORIZONTAL);
        BaseIndicator indicator;
        indicator = new CircleIndicator(activity);
        IndicatorConfig indicatorConfig = indicator.getIndicatorConfig();
        indicatorConfig.setNormalWidth(ScreenUtils2.dpToPx(5));
        indicatorConfig.setSelectedWidth(ScreenUtils2.dpToPx(8));
        banner.setIndicator(indicator);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setIndicatorSpace(ScreenUtils2.dpToPx(8));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = ScreenUtils2.dpToPx(11);
        banner.setIndicatorMargins(margins);
        banner.setBannerRound(ScreenUtils2.dpToPx(8));
        // The gallery effect shows parts of the neighbouring pages beside the current one, at a
        // 0.8 scale.
        banner.setBannerGalleryEffect(26, 10, 0.8f);
        banner.setStartPosition(1);
    }

    private void initBannerSetData(List<BaseActionBean> list) {
        //广告位
        if (list != null && list.size() > 0) {
            tv_banner_title.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
            // Every index response builds a new adapter and click listener for the banner, so a
            // refresh replaces the old pages entirely.
            ActionImageBannerAdapter actionImageAdapter = new ActionImageBannerAdapter(activity, list);
            banner.setAdapter(actionImageAdapter);
            banner.setOnBannerListener(new OnBannerListener<BaseActionBean>() {
                @Override
                public void OnBannerClick(BaseActionBean data, int position) {
                    ActivityNavigator.handleAction(activity, data);
                }
            });
        } else {
            tv_banner_title.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 向对应子课程页面 加载数据
     *
     * @param list 课程标签列表
     */
    private void initPageView(List<BaseIdValueBean> list) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
        // cached pages stay at most started.
        FragmentPagerAdapter pageAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags fragments by this id, so a page is matched to its
                // existing fragment by its tag text. Two tags with equal text would share one
                // fragment.
                return getPageTitle(position).hashCode();
            }

            @Override
            public BaseFragment getItem(int position) {
                // The anonymous adapter captures this list, so later changes to the list change
                // the page count and titles.
                return StudyCourseItemFragment.newInstance(list.get(position));
            }

            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // The override only narrows the return type to BaseFragment, and it still returns
                // an existing fragment when one has already been added.
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).getValue();
            }
        };
        mViewPager.setAdapter(pageAdapter);
    }

}
