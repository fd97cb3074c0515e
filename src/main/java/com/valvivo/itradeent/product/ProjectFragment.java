/*
 * Drives the product list screen: a tab strip of product tags, each backed by a
 * ProjectListFragment page in a ViewPager, plus a horizontal bank list, a hot brand list, a sort
 * spinner and search labels. initViews wires the listeners and then calls loadTagsAndBrands. That
 * method fetches the tags, which fillTabs turns into tabs and a new pager adapter, and fetches the
 * brands, which go into brandAdapter. Child pages push their search labels and banks back through
 * showSearchLabels and setTopBanks, and these are ignored unless the caller is the page on screen.
 * Sort choices reload the current page, and pull-to-refresh repeats the load without the loading
 * dialog.
 */
package com.valvivo.itradeent.product;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapters.TopBanksAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.HomeProTag;
import com.prinotor.itrade.api.bean.jsonbean.TopTicBank;
import com.dalmevan.wieght.view.FlowLayout;
import com.dalmevan.wieght.view.MySpinner;
import com.valvivo.itradeent.home.ProjectListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import com.gyf.immersionbar.ImmersionBar;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.api.ApiService;

import vb.ProductApi;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class ProjectFragment extends ToolbarFragment {

    /**
     * Set in initViews; showSearchLabels inflates its labels with it.
     */
    private LayoutInflater inflater;
    private FlowLayout flowLayout;
    private LinearLayout brandEntryLayout;//品牌列表入口

    private TopBanksAdapter tagAdapter;//机构列表
    /**
     * Stays null until the first tag response reaches fillTabs, and is replaced on every reload,
     * so every pager access first checks isPagerNull.
     */
    private FragmentStatePagerAdapter pagerAdapter;//项目列表

    @BindView(R.id.tablayout)
    public TabLayout tabLayout;
    @BindView(R.id.id_tradiong_vp)
    public ViewPager mViewPager;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;

    private InformationBrand.BrandGridAdapter brandAdapter;//热搜品牌
    @BindView(R.id.id_tradiong_ed)
    public TextView searchView;
    private MySpinner sortSpinner;//综合排序
    @BindView(R.id.hide_layout1)
    public RelativeLayout hide_layout1;

    @Override
    public boolean usesLazyLoad() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tradiong;
    }

    // true when the pager is not set up yet or the given fragment is not the current page
    private boolean isStaleFragment(ProjectListFragment fragment) {
        // For a position that already has a page, instantiateItem hands back that fragment, so the
        // identity check tells whether the caller is the page now shown. It is skipped before the
        // adapter exists.
        return isPagerNull() || pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem()) != fragment;
    }

    private boolean isPagerNull() {
        return pagerAdapter == null;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        initViews();
    }

    private void initViews() {
        // The arguments must be set, as newInstance does; a missing "intent_data" flag means the
        // back button is shown.
        boolean enableBack = getArguments().getBoolean("intent_data", true);
        trackEvent("product_list:init:visit", null);
        backButton.setVisibility(enableBack ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(this::onBackClicked);
        searchView.setOnClickListener(this::openSearch);
        inflater = LayoutInflater.from(getActivity());
        flowLayout = findView(R.id.flowlayout);
        RecyclerView tagView = findView(R.id.id_tradiong_recyclerview);
        tagView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TopBanksAdapter(getActivity());
        // The first item gets 10dp on both sides and every later item only 10dp on the right, so
        // all gaps and both list edges are 10dp.
        tagView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = ScreenUtils2.dpToPx(10);
                    outRect.right = ScreenUtils2.dpToPx(10);
                } else {
                    outRect.left = 0;
                    outRect.right = ScreenUtils2.dpToPx(10);
                }
            }
        });
        tagView.setAdapter(tagAdapter);
        brandEntryLayout = findView(R.id.relativelayou_trdong);
        brandEntryLayout.setOnClickListener(this::openBrandList);
        RecyclerView brandView = findView(R.id.id_recview);
        brandView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        brandAdapter = new InformationBrand.BrandGridAdapter(getActivity(), false);
        brandAdapter.setOnItemClickListener(this::onBrandItemClick);
        brandView.setAdapter(brandAdapter);
        initSpinner();
        loadHideLayoutState();
        // The tag id to preselect. newInstance does not store it, so it defaults to 0, and
        // fillTabs then preselects a tag whose id is 0, if one exists.
        int intentType = getArguments().getInt("intent_type", 0);
        // A refresh passes loading=false, so the pull indicator is finished instead of showing and
        // hiding the loading dialog.
        mRefresh.setOnRefreshListener(refreshLayout -> onRefresh(intentType, refreshLayout));
        initTabs();
        loadTagsAndBrands(true, intentType);
    }

    private void onBackClicked(View view) {
        activity.finish();
    }

    private void loadHideLayoutState() {
        request(RetrofitClient.getService(ApiService.class).isShowSensitive(), new ToastCallback<String>() {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                // Only the exact string "true" shows hide_layout1; any other value hides it.
                if (result.equals("true")) {
                    hide_layout1.setVisibility(View.VISIBLE);
                } else {
                    hide_layout1.setVisibility(View.GONE);
                }
            }
        });
    }

    private void openSearch(View view) {
        Bundle bundle = new Bundle();
        // The search screen is opened with intent_type 1 and no query, while brand and label
        // clicks use 2 along with the text to search.
        bundle.putInt("intent_type", 1);
        ActivityNavigator.launchActivity(getActivity(), PrdBrandSearch.class, bundle);
    }

    private void openBrandList(View view) {
        ActivityNavigator.launchClass(getActivity(), InformationBrand.class);
    }

    private void onBrandItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeanAction information = brandAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 2);
        bundle.putString("intent_data", information.getTitle());
        ActivityNavigator.launchActivity(activity, PrdBrandSearch.class, bundle);
    }

    private void onRefresh(int intentType, RefreshLayout refreshLayout) {
        loadTagsAndBrands(false, intentType);
    }

    private void initSpinner() {
        sortSpinner = findView(R.id.iosspinner);
        ArrayList<String> list = new ArrayList<>();
        // The list index is the sort type: sortCurrentList passes the chosen position straight to
        // the page's loadData, and 0 is the default sort the reset button returns to.
        list.add("综合排序");
        list.add("收益最高");
        list.add("推广费最高");
        list.add("期限高到低");
        list.add("期限低到高");
        sortSpinner.setupSpinner(getActivity(), list, 1);
        sortSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                sortSpinner.showPopup(sortSpinner);
            }
        });
        sortSpinner.setOnSpinnerItemClickListener(new MySpinner.OnSpinnerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                sortCurrentList(pos);
            }
        });
        TextView tvReset = findView(R.id.tv_tradiong);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                // The current page is reloaded with sort 0 first, and then the spinner display is
                // moved back to match.
                sortCurrentList(0);
                sortSpinner.setSelectedItemPosition(0);
            }
        });
    }

    /**
     * The tag and brand requests run in parallel. Only the tag request's onAfter ends the loading
     * dialog (loading=true) or the pull refresh (loading=false), so brand loading does not hold
     * either one open.
     */
    private void loadTagsAndBrands(boolean loading, int tagId) {
        if (loading) {
            showLoading("");
        }
        request(RetrofitClient.getService(ApiService.class).getTitle(), new ToastCallback<ArrayList<HomeProTag>>() {
            @Override
            public void onResponse(ArrayList<HomeProTag> tags) {
                super.onResponse(tags);
                fillTabs(tags, tagId);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (loading) {
                    hideLoading();
                } else if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
            }
        });
        // Fetches the first page of brands, up to 100 of them.
        request(RetrofitClient.getService(ProductApi.class).getBrandList(1, 100), new ToastCallback<ListBean<BeanAction>>() {
            @Override
            public void onResponse(ListBean<BeanAction> beanActionListBean) {
                super.onResponse(beanActionListBean);
                if (beanActionListBean != null && beanActionListBean.getList().size() != 0) {
                    brandAdapter.setNewData(beanActionListBean.getList());
                } else {
                    // An empty response still resets the adapter, so brands from an earlier load
                    // are cleared.
                    brandAdapter.setNewData(new ArrayList<BeanAction>());
                }
            }
        });
    }

    /**
     * Rebuilds the label area from scratch: one default image first, then one clickable label per
     * string. A null array leaves only the image, and a call from a page that is not shown changes
     * nothing.
     */
    public void showSearchLabels(ProjectListFragment fragment, String[] search) {
        if (isStaleFragment(fragment)) {
            return;
        }
        // attachToRoot is false, so each inflated view is added by hand after the old ones are
        // removed.
        ImageView defaultView = (ImageView) inflater.inflate(R.layout.search_label_img, flowLayout, false);
        flowLayout.removeAllViews();
        flowLayout.addView(defaultView);
        if (search == null) {
            return;
        }
        for (int i = 0; i < search.length; i++) {
            final TextView tvSearch = (TextView) inflater.inflate(R.layout.search_label_tv, flowLayout, false);
            tvSearch.setTextSize(12);
            tvSearch.setText(search[i]);
            // Each label keeps its own text in a final local, so each click listener searches for
            // that label's text with intent_type 2.
            final String content = tvSearch.getText().toString();
            tvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_type", 2);
                    bundle.putString("intent_data", content);
                    ActivityNavigator.launchActivity(getActivity(), PrdBrandSearch.class, bundle);
                }
            });
            flowLayout.addView(tvSearch);
        }
    }

    /**
     * Only the page on screen may replace the bank list, for the same reason as in
     * showSearchLabels.
     */
    public void setTopBanks(ProjectListFragment fragment, ArrayList<TopTicBank> banks) {
        if (isStaleFragment(fragment)) {
            return;
        }
        tagAdapter.setBanks(banks);
    }

    private void initTabs() {
        // On selection the tab's icon is swapped to the selected one, the spinner is set to the
        // sort type the page already uses, and the pager jumps to the page without animation.
        // Unselection puts back the unselected icon.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomeProTag homeProTag = (HomeProTag) tab.getTag();
                if (tab != null) {
                    ImageView view = tab.getCustomView().findViewById(R.id.id_index_item_ico_image);
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .override(ScreenUtils2.dpToPx(30), ScreenUtils2.dpToPx(30))
                            .centerInside();
                    Glide.with(activity).load(homeProTag.getInst_icon()).apply(options).into(view);
                }
                if (isPagerNull()) {
                    return;
                }
                // instantiateItem returns the page already created for this position, or creates
                // it, so the spinner can show the sort type that page keeps.
                int sortPos = ((ProjectListFragment) pagerAdapter.instantiateItem(mViewPager, tab.getPosition())).getSortType();
                sortSpinner.setSelectedItemPosition(sortPos);
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomeProTag homeProTag = (HomeProTag) tab.getTag();
                if (tab != null) {
                    ImageView view = tab.getCustomView().findViewById(R.id.id_index_item_ico_image);
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .override(ScreenUtils2.dpToPx(30), ScreenUtils2.dpToPx(30))
                            .centerInside();
                    Glide.with(activity).load(homeProTag.getInst_icon_unselected()).apply(options).into(view);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // NO-OP
            }
        });

        // Swiping pages moves the tab selection, and selecting a tab moves the pager, which keeps
        // the two in step in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void fillTabs(final ArrayList<HomeProTag> tags, final int tagId) {
        // Tabs and pages are rebuilt on every load and refresh, from the newest tag list.
        tabLayout.removeAllTabs();
        mViewPager.removeAllViews();
        int defaultIndex = 0;
        for (int i = 0; i < tags.size(); i++) {
            HomeProTag item = tags.get(i);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(createTabView(item));
            tab.setTag(item);
            tabLayout.addTab(tab);
            // A tagId of -1 never preselects anything. Otherwise the tag whose id matches becomes
            // the start page; for ids [-1, 5, 7] and tagId 7, defaultIndex is 2. With no match,
            // the first tab is used.
            if (tagId != -1 && item.getId() == tagId) {
                defaultIndex = i;
            }
        }
        // A new adapter is built for each tag list. It captures that list, and getItem makes one
        // ProjectListFragment per tag from it.
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public ProjectListFragment instantiateItem(@NonNull ViewGroup container, int i) {
                // The return type is narrowed so that callers get a ProjectListFragment back from
                // instantiateItem.
                return (ProjectListFragment) super.instantiateItem(container, i);
            }

            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public Fragment getItem(int position) {
                return ProjectListFragment.newInstance(tags.get(position));
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(defaultIndex);
    }

    /**
     * Stores enableBack under "intent_data", which initViews reads to show or hide the back
     * button.
     */
    public static ProjectFragment newInstance(boolean enableBack) {
        Bundle args = new Bundle();
        ProjectFragment fragment = new ProjectFragment();
        args.putBoolean("intent_data", enableBack);
        fragment.setArguments(args);
        return fragment;
    }

    private View createTabView(HomeProTag tag) {
        View needView = LayoutInflater.from(activity)
                .inflate(R.layout.item_rcv_centen_tradiong, null);
        ImageView header = needView.findViewById(R.id.id_index_item_ico_image);
        TextView textView = needView.findViewById(R.id.id_gallery_item_textname);
        textView.setText(tag.getShort_tag_name());
        RequestOptions options = new RequestOptions().skipMemoryCache(true).override(ScreenUtils2.dpToPx(30), ScreenUtils2.dpToPx(30)).centerInside();
        // A tag with id -1 starts with its selected icon and every other tag with its unselected
        // one; the selection listener swaps them afterwards.
        if (tag.getId() == -1) {
            Glide.with(activity).load(tag.getInst_icon()).apply(options).into(header);
        } else {
            Glide.with(activity).load(tag.getInst_icon_unselected()).apply(options).into(header);
        }
        return needView;
    }

    /**
     * Reloads the page on screen with the given sort position; before the first tag response there
     * is no pager, and the call does nothing.
     */
    private void sortCurrentList(int sortType) {
        if (isPagerNull()) {
            return;
        }
        ((ProjectListFragment) pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem())).loadData(true, sortType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa)
                .fitsSystemWindows(true)
                .init();
    }
}
