/*
 * Shows one tab of search results for the key held by the host SearchAllActivity. When the view is
 * built, and each time the tab becomes visible, it compares the host's key with the last one it
 * requested and reloads only if the key changed. Each load asks the search API for that key and
 * this tab's tag id. It orders the response's eight category tabs by their sort value and flattens
 * them into one list. A TitleItem header goes before each non-empty category only when the tag id
 * is "0". Clicks dispatch on getTabType to detail screens, several behind login and verification
 * checks, and an item decoration spaces the rows using the same type codes.
 */
package com.valvivo.itradeent.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.valvivo.itradeent.act.ActEncyActivity;
import com.valvivo.itradeent.bean.aserch.ActivityItem;
import com.valvivo.itradeent.bean.aserch.ArticleItem;
import com.valvivo.itradeent.bean.aserch.ChannelItem;
import com.valvivo.itradeent.bean.aserch.CustomerItem;
import com.valvivo.itradeent.bean.aserch.OrderItem;
import com.valvivo.itradeent.bean.aserch.PlanItem;
import com.valvivo.itradeent.bean.aserch.ProductItem;
import com.valvivo.itradeent.bean.aserch.SearchItem;
import com.valvivo.itradeent.bean.aserch.SearchList;
import com.valvivo.itradeent.bean.aserch.SearchTab;
import com.valvivo.itradeent.bean.aserch.StudyItem;
import com.valvivo.itradeent.bean.aserch.TagList;
import com.valvivo.itradeent.bean.aserch.TitleItem;
import com.valvivo.itradeent.channel.AddSneakActivity;
import com.valvivo.itradeent.channel.ChannelActivity;
import com.valvivo.itradeent.clientmy.ClientDetailsActivity;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.plan.PlanDetailsActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchItemFragment extends ListFragment {

    /**
     * Holds mixed SearchItem subclasses; the decoration and both click listeners read items from
     * it by position.
     */
    public SearchAllAdapter adapter;
    /**
     * Text inside the empty view; loadSearchData rewrites it with the current key before each
     * request, so an empty result names what was searched.
     */
    public TextView hintView;
    /**
     * Key of the last request; it starts empty, so a first check against an empty host key loads
     * nothing.
     */
    private String searchKey = "";
    /**
     * Tag this tab filters by, read from the arguments in initView; tag id "0" gets section
     * headers and no top padding on its first row.
     */
    public TagList tagList;

    /**
     * Reloads only when the host's key differs from the last requested one, so returning to a tab
     * whose key is unchanged keeps its list instead of refetching.
     */
    private void onSearchKeyChanged() {
        String newKey = ((SearchAllActivity) activity).getSearch_key();
        if (!newKey.equals(searchKey)) {
            searchKey = newKey;
            loadSearchData();
        }
    }

    public static SearchItemFragment newInstance(TagList listBean) {
        Bundle bundle = new Bundle();
        SearchItemFragment fragment = new SearchItemFragment();
        // initView reads the tag back under this same "intent_type" key, so both places must
        // change together.
        bundle.putSerializable("intent_type", listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        tagList = (TagList) getArguments().getSerializable("intent_type");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SearchAllAdapter(activity);
        View emptyView = View.inflate(activity, R.layout.layout_empty_hint, null);
        hintView = emptyView.findViewById(R.id.tv_empty_hint);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The first row gets 10dp above it except on tag "0", where the list opens with a
                // header.
                if (!tagList.getTag_id().equals("0") && position == 0) {
                    outRect.top = ScreenUtils2.dpToPx(10f);
                } else {
                    outRect.top = 0;
                }
                // A row gets 15dp below it only when neither it nor the next row is a header (type
                // 0), so headers sit directly against the rows around them; the last row never
                // gets bottom spacing.
                if (position + 1 < adapter.getItemCount()) {
                    SearchItem search = adapter.getItem(position + 1);
                    SearchItem item = adapter.getItem(position);
                    if (search.getTabType() == 0 || item.getTabType() == 0) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = ScreenUtils2.dpToPx(15f);
                    }
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the book link inside product rows is handled here, which is why the item at
                // this position is cast to ProductItem.
                if (view.getId() == R.id.tv_item_desc_book) {
                    // 项目介绍文件
                    if (AppUtils.ensureLoggedIn()) {
                        // Verification runs after the login check; if it fails, the click is
                        // dropped.
                        if (!AppUtils.checkLegalize(activity)) return;
                        ProductItem item = (ProductItem) SearchItemFragment.this.adapter.getItem(position);
                        // With no book name, the name comes from the URL's last path segment
                        // without its extension: for example, ".../docs/guide.pdf" gives "guide".
                        // A URL without a slash opens with an empty name.
                        if (!TextUtils.isEmpty(item.getProduct_book_name())) {
                            ActivityNavigator.openPdf(activity, item.getProduct_book_name(), item.getProduct_book_url(), item.getFile_type(),
                                    true, true);
                        } else if (!TextUtils.isEmpty(item.getProduct_book_url())) {
                            String url=item.getProduct_book_url();
                            String name="";
                            if (url.contains("/")){
                                 name=url.substring(url.lastIndexOf("/")+1);
                                if (name.contains("."))
                                    name=name.substring(0,name.lastIndexOf("."));
                            }
                            ActivityNavigator.openPdf(activity,name, url, item.getFile_type(),
                                    true, true);
                        }
                    }
                }
            }
        });

        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads with whatever key the host holds now; the refresh animation is
        // ended in the request's onAfter.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSearchData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case casts to the subclass matching its type code, so getTabType must agree
                // with the item's actual class or the cast fails.
                SearchItem item = (SearchItem) SearchItemFragment.this.adapter.getData().get(position);
                Log.e("----type----", "" + item.getTabType());
                switch (item.getTabType()) {
                    case 0:
                        // 标题
                        TitleItem titleItem = (TitleItem) item;
                        ((SearchAllActivity) activity).setViewCurrent(new TagList(titleItem.getTitle(), titleItem.getTag_id()));
                        break;
                    case 1:
                        // 产品
                        if (AppUtils.ensureLoggedIn()) {
                            if (!AppUtils.checkLegalize(activity)) return;
                            ProductItem productItem = (ProductItem) item;
                            ActivityNavigator.openProductDetail(activity, productItem.getPrd_base_id(),
                                    productItem.getJump_type(), productItem.getProduct_id(), productItem.getProduct_type());
                        }
                        break;
                    case 2:
                        // 文章
                        ArticleItem articleItem = (ArticleItem) item;
                        ActivityNavigator.openWebNew(activity, "资讯详情", articleItem.getJump_web_url());
                        break;
                    case 3:
                        // 活动
                        ActivityItem activityItem = (ActivityItem) item;
                        ActivityNavigator.openLiveDetails(activity, activityItem.getActivity_id());
                        break;
                    case 4:
                        // 通识
                        StudyItem studyItem = (StudyItem) item;
                        // Content types "1" and "2" open course details, with the title stripped
                        // of HTML markup; any other type opens ActEncyActivity with the study id.
                        if (studyItem.getContent_type().equals("1") || studyItem.getContent_type().equals("2")) {
                            // 课程
                            Bundle bundle = new Bundle();
                            bundle.putString("id", studyItem.getStudy_id());
                            bundle.putBoolean("intent_type", false);
                            bundle.putString("intent_data", Html.fromHtml(studyItem.getTitle()).toString());
                            ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_data", studyItem.getStudy_id());
                            ActivityNavigator.launchActivity(SearchItemFragment.this.getActivity(), ActEncyActivity.class, bundle);
                        }
                        break;
                    case 5:
                        // 访烦圈 || 新建访烦圈
                        if (AppUtils.ensureLoggedIn()) {
                            if (!AppUtils.checkLegalize(activity)) return;
                            ChannelItem channelItem = (ChannelItem) item;
                            // Only channel_type "channel" opens ChannelActivity; any other value
                            // goes to AddSneakActivity with the same id.
                            if (channelItem.getChannel_type().equals("channel")) {
                                // 圈子
                                Bundle bundle = new Bundle();
                                bundle.putString("intent_data", channelItem.getChannel_id());
                                bundle.putInt("intent_extra2", 1);
                                ActivityNavigator.launchActivity(activity, ChannelActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("intent_data", channelItem.getChannel_id());
                                ActivityNavigator.launchActivity(activity, AddSneakActivity.class, bundle);
                            }
                        }
                        break;
                    case 6:
                        // 客户
                        if (AppUtils.ensureLoggedIn()) {
                            if (!AppUtils.checkLegalize(activity)) return;
                            CustomerItem customerItem = (CustomerItem) item;
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_data", customerItem.getUser_id());
                            bundle.putString("intent_extra", customerItem.getWx_id());
                            bundle.putString("intent_extra3", customerItem.getWx_info_id());
                            ActivityNavigator.launchActivity(activity, ClientDetailsActivity.class, bundle);
                        }
                        break;
                    case 7:
                        // 预约
                        if (AppUtils.ensureLoggedIn()) {
                            if (!AppUtils.checkLegalize(activity)) return;
                            OrderItem orderItem = (OrderItem) item;
                            // For jump type 1, logEvent is called only when both order number and
                            // type are non-empty, so a missing field makes the tap do nothing;
                            // other jump types open the item's URL in a browser page.
                            if (orderItem.getJump_type() == 1) {
                                if (!TextUtils.isEmpty(orderItem.getOrder_number()) && !TextUtils.isEmpty(orderItem.getOrder_type())) {
                                    ActivityNavigator.logEvent(activity, orderItem.getOrder_number(), orderItem.getOrder_type());
                                }
                            } else {
                                ActivityNavigator.openBrowserPage(activity, null, orderItem.getUrl());
                            }
                        }
                        break;
                    case 8:
                        // 方案
                        if (AppUtils.ensureLoggedIn()) {
                            if (!AppUtils.checkLegalize(activity)) return;
                            PlanItem planItem = (PlanItem) item;
                            Bundle bundle = new Bundle();
                            bundle.putString("id", planItem.getPlan_id());
                            ActivityNavigator.launchActivity(activity, PlanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // Initial load for the key the host already holds when the view is built.
        onSearchKeyChanged();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // 当前fragment显示
        onSearchKeyChanged();
    }

    /**
     * 加载全部数据
     */
    public void loadSearchData() {
        // Reads the key again rather than using the field, so direct calls such as pull-to-refresh
        // also record the key they fetched and later visibility checks compare against it.
        searchKey = ((SearchAllActivity) activity).getSearch_key();
        // Only the visible tab shows a loading indicator; a call made while hidden loads without
        // one.
        if (getUserVisibleHint()) {
            // 当前fragment显示
            showLoading("");
        }
        // The hint is set before the request, so an empty result shows the searched key in main
        // blue.
        SpanTextBuilder.create().append("未搜索到 ").appendColor(searchKey, getResources().getColor(R.color.mainBlue))
                .append(" 相关内容，请重新输入")
                .applyTo(hintView);
        request(RetrofitClient.getService(ApiService.class).searchList(searchKey, tagList.getTag_id()), new ToastCallback<SearchList>() {
            @Override
            public void onResponse(SearchList data) {
                super.onResponse(data);
                // A null body leaves the old list in place; onAfter still hides loading and ends
                // the refresh.
                if (data == null) return;
                List<SearchItem> itemList = new ArrayList<>();
                // All eight category tabs are collected, then ordered ascending by getSort. For
                // example, sorts 3, 1, 2 end up as 1, 2, 3, whichever getter supplied them.
                ArrayList<SearchTab> tabs = new ArrayList<>();
                tabs.add(data.getActivity_tab());
                tabs.add(data.getArticle_tab());
                tabs.add(data.getChannel_tab());
                tabs.add(data.getCustomer_tab());
                tabs.add(data.getOrder_tab());
                tabs.add(data.getPlan_tab());
                tabs.add(data.getProduct_tab());
                tabs.add(data.getStudy_tab());
                if (tabs.size() != 0) {
                    Collections.sort(tabs, new Comparator<SearchTab>() {
                        @Override
                        public int compare(SearchTab o1, SearchTab o2) {
                            return o1.getSort() - o2.getSort();
                        }
                    });
                }
                for (SearchTab itemBean : tabs) {
                    // Missing or empty category lists are skipped, so no header appears for a
                    // category without results.
                    if (itemBean.getList() != null && itemBean.getList().size() > 0) {
                        if (tagList.getTag_id().equals("0")) {
                            itemList.add(new TitleItem(itemBean.getTab_name(), itemBean.getTag_id()));
                        }
                        // The cast relies on each tab's list holding SearchItem subclasses whose
                        // type codes match the click switch.
                        itemList.addAll((Collection<? extends SearchItem>) itemBean.getList());
                    }
                }
                // Replaces the whole list; an empty itemList makes the adapter show the empty view
                // with the hint.
                adapter.setNewData(itemList);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loading indicator and ends any refresh or load-more animation once the
                // request has finished.
                hideLoading();
                finishRefreshOrLoad();
            }
        });
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }
}
