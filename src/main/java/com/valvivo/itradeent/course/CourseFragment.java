/*
 * Shows one tab of the user's favorites list, with the content kind chosen by the Type passed to
 * newInstance: 0 products, 3 wiki entries, 4 articles, 5 activities, and any other value study
 * courses. initView picks the adapter, empty view and click handling for that kind, wires
 * pull-to-refresh and load-more, then starts the first load. loadData sends the request matching
 * the type. Each response callback replaces the list when pageNum is 1 or appends otherwise, then
 * either disables load-more on the last page or advances pageNum. pageNum and loading are shared
 * between these callbacks and the refresh listener.
 */
package com.valvivo.itradeent.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ActItemAdapter;
import com.prinotor.itrade.adapter.CourseTextAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.valvivo.itradeent.act.ActEncyActivity;
import com.valvivo.itradeent.adapter.HomeCircleAdapter;
import com.valvivo.itradeent.bean.MyColloect;
import com.valvivo.itradeent.home.ProLibAdapter;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.study.StudyCourseItemAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CourseFragment extends ListFragment {
    /**
     * Read back from the arguments in initView; every branch in initView, loadData and onItemClick
     * is chosen by its type field.
     */
    private Type tabType;
    public BaseAdapter adapter;
    /**
     * Next page to request. Reset to 1 before the initial load, a pull-to-refresh and a reload
     * from onActivityResult; the callbacks raise it only when the server says more pages exist,
     * e.g. page 1 not last makes it 2, so the next load-more asks for page 2 and appends.
     */
    private int pageNum = 1;
    /**
     * Records whether the pending request showed the loading dialog; listCallback uses it to
     * decide between hiding that dialog and ending the refresh or load-more animation.
     */
    private boolean loading;

    /**
     * Tab descriptor holding a display title and the numeric kind that selects adapter and
     * request. Serializable so it can travel in the argument Bundle.
     */
    public static class Type implements Serializable {
        public String title;
        public int type;

        public Type(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    /**
     * Stores the Type under the key intent_data, which initView reads back; initView relies on
     * these arguments being present.
     */
    public static CourseFragment newInstance(Type title) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        tabType = (Type) getArguments().getSerializable("intent_data");
        // Product favorites get a grey background, 8dp gaps and an empty view that invites the
        // user to add products.
        if (tabType.type == 0) {
            refreshLayout.setBackgroundResource(R.color.color_f5);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));

            //分割线
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = ScreenUtils2.dpToPx(8.0F);
                }
            });

            adapter = new ProLibAdapter(activity, false);
            recyclerView.setAdapter(adapter);
            // The adapter's empty view is customised here: its info text, plus a button, made
            // visible and styled, that opens the product picker through openContentPage.
            adapter.setEmptyType(EmptyType.NO_COLLECT);
            ((TextView) adapter.getEmptyView().findViewById(R.id.tv_info)).setText("您的工作室暂无产品，立即前往产品库挑选您心意的产品，点击右上角收藏按钮添加进入您的专属工作室");
            TextView btn = adapter.getEmptyView().findViewById(R.id.tv_but);
            btn.setVisibility(View.VISIBLE);
            btn.setText("去添加产品");
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
            btn.setWidth(ScreenUtils2.dpToPx(120.0F));
            btn.setHeight(ScreenUtils2.dpToPx(36.0F));
            btn.setBackgroundResource(R.drawable.shape_round_blue);
            btn.setOnClickListener(v -> {
                openContentPage(v);
            });


            trackEvent("collect_product_list:init:visit", null);
        } else if (tabType.type == 3) {
            //百科
            trackEvent("my_collection_wiki_list:init:visit", "");
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            adapter = new CourseTextAdapter(activity, new ArrayList<>());
            adapter.setEmptyType(EmptyType.ACT);
            recyclerView.setAdapter(adapter);
        } else if (tabType.type == 4) {
            //文章列表
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            adapter = new HomeCircleAdapter(activity, 2);
            adapter.setEmptyType(EmptyType.NO_COLLECT);
            // Must run after the adapter is created, since addEndFooter adds its image to the
            // adapter's footer.
            addEndFooter();
            recyclerView.setAdapter(adapter);
        } else if (tabType.type == 5) {
            //活动
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            adapter = new ActItemAdapter(activity, new ArrayList<>());
            adapter.setEmptyType(EmptyType.ACT);
            recyclerView.setAdapter(adapter);
        } else {
            //TYPE=1(视频课程) 其余（音频）
            if (tabType.type == 1) {
                trackEvent("my_collection_video_list:init:visit", "");
            } else {
                trackEvent("my_collection_audio_list:init:visit", "");
            }
            adapter = new StudyCourseItemAdapter(activity, new ArrayList<>(), true);
            adapter.setEmptyType(EmptyType.ACT);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
        }

        // Products and articles get no item click listener here, so onItemClick never sees type 0
        // or 4.
        if (tabType.type != 4 && tabType.type != 0) {
            adapter.setOnItemClickListener((adapter, view1, position) -> {
                onItemClick(adapter, view1, position);
            });
        }


        // Both gestures load without the dialog. Refresh resets pageNum so the callback replaces
        // the list; load-more keeps the pageNum the last response advanced, so its result is
        // appended.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData(false);
            }
        });
        refreshLayout.setEnableRefresh(true);
        pageNum = 1;
        // The first load shows the loading dialog and sets loading to true.
        loadData(true);

    }

    /**
     * Appends a full-width 60dp white footer holding an end-of-list image to the current adapter;
     * only the article list calls it.
     */
    private void addEndFooter() {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(60.0F)));
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setImageResource(R.mipmap.ic_friend_end);
        adapter.addFooterView(imageView);
    }

    /**
     * Dispatches to the request for the current type, using pageNum as the page to fetch. Articles
     * and activities ask for 10 items per page, products for 100 and courses for 30.
     */
    private void loadData(boolean showLoading) {
        if (showLoading) {
            showLoading("");
        }
        // A refresh or load-more passes false here, overwriting any flag left by an earlier load.
        loading = showLoading;
        if (tabType.type == 4) {
            request(RetrofitClient.getService(ApiService.class).getFavorArticleList(pageNum, 10), new ToastCallback<HomeHotLIst<List<HomeCircle>>>() {
                @Override
                public void onResponse(HomeHotLIst<List<HomeCircle>> listBaseResponse) {
                    super.onResponse(listBaseResponse);
                    // Page 1 means a fresh or refreshed list, so the data is replaced; later pages
                    // are appended.
                    if (pageNum == 1) {
                        adapter.setNewData(listBaseResponse.getList());
                    } else {
                        adapter.addData(listBaseResponse.getList());
                    }
                    // On the last page load-more is switched off and pageNum stays put; otherwise
                    // pageNum moves to the next page and load-more stays on.
                    if (listBaseResponse.isIs_last_page()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        pageNum++;
                        refreshLayout.setEnableLoadMore(true);
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Clears both the dialog and the refresh or load-more state, whichever way the
                    // request was started.
                    hideLoading();
                    loading = false;
                    finishRefreshOrLoad();
                }
            });
        } else if (tabType.type == 5) {
            final ToastCallback<MyColloect> callback = new ToastCallback<MyColloect>() {
                @Override
                public void onResponse(MyColloect homeHotLIst) {
                    super.onResponse(homeHotLIst);
                    // A null body leaves the list and pageNum unchanged.
                    if (homeHotLIst == null) {
                        return;
                    }
                    if (pageNum == 1) {
                        adapter.setNewData(homeHotLIst.getList());
                    } else {
                        adapter.addData(homeHotLIst.getList());
                    }
                    if (homeHotLIst.isIs_last_page()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        pageNum++;
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                    loading = false;
                    finishRefreshOrLoad();
                }
            };
            request(RetrofitClient.getService(ApiService.class).getActivityFavorList(pageNum, 10), callback);

        } else if (tabType.type == 0) {
            loadTradingList();
        } else {
            // Course favorites use a map body: content_type is the tab's numeric type, while
            // page_num and page_size are sent as strings.
            HashMap json = new HashMap();
            json.put("content_type", tabType.type);
            json.put("page_num", String.valueOf(pageNum));
            json.put("page_size", "30");
            // Reuses the listCallback field instead of creating a callback per request.
            request(RetrofitClient.getService(ApiService.class).getFavorStudyList(json), listCallback);
        }

    }

    private void loadTradingList() {
        // Products are fetched 100 per page; the callback pages and null-checks like the activity
        // branch.
        request(RetrofitClient.getService(ApiService.class).getFavorProductList(pageNum, 100), new ToastCallback<HomeHotLIst<List<TradiongListBean>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<TradiongListBean>> collectListResponse) {
                super.onResponse(collectListResponse);
                if (collectListResponse == null) {
                    return;
                }
                if (pageNum == 1) {
                    adapter.setNewData(collectListResponse.getList());
                } else {
                    adapter.addData(collectListResponse.getList());
                }
                if (collectListResponse.isIs_last_page()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNum++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
                loading = false;
                finishRefreshOrLoad();
            }
        });
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11000 is the request code openContentPage uses; when the picker returns OK, the product
        // list is reloaded from page 1 with the dialog.
        if (requestCode == 11000 && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            loadData(true);
        }
    }

    private void openContentPage(View view) {
        // Opens FragmentContentActivity for a result with 0 as both intent_type and intent_data,
        // under request code 11000, which onActivityResult listens for.
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 0);
        bundle.putInt("intent_data", 0);
        ActivityNavigator.startFragmentActivityForResult(this, FragmentContentActivity.class, bundle, 11000 );
    }

    //收藏条目跳转
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped item from this fragment's adapter field at position and casts it to
        // that tab's bean type, so the cast must match the adapter chosen in initView.
        if (tabType.type == 3) {
            ActCourseBean actCourseBean = (ActCourseBean) this.adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", actCourseBean.getId());
            ActivityNavigator.launchActivity(getActivity(), ActEncyActivity.class, bundle);
        } else if (tabType.type == 5) {
            ActItemBean actItemBean = (ActItemBean) this.adapter.getData().get(position);
            ActivityNavigator.openLiveDetails(getActivity(), actItemBean.getId());
        } else {
            // Every remaining type is a course; the detail page gets the id, a true intent_type
            // flag and the title.
            ActCourseBean actCourseBean = (ActCourseBean) this.adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", actCourseBean.getId());
            bundle.putBoolean("intent_type", true);
            bundle.putString("intent_data", actCourseBean.getTitle());
            ActivityNavigator.launchActivity(getActivity(), CourseDetailsActivity.class, bundle);
        }
    }

    /**
     * Shared callback for course pages, held as a field and reused by every course request of this
     * fragment.
     */
    public ToastCallback listCallback = new ToastCallback<HomeHotLIst<List<ActCourseBean>>>() {
        @Override
        public void onResponse(HomeHotLIst<List<ActCourseBean>> actCourseBeanHomeHotLIst) {
            super.onResponse(actCourseBeanHomeHotLIst);
            if (pageNum == 1) {
                adapter.setNewData(actCourseBeanHomeHotLIst.getList());
            } else {
                adapter.addData(actCourseBeanHomeHotLIst.getList());
            }
            if (actCourseBeanHomeHotLIst.isIs_last_page()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
                pageNum++;
            }
        }

        @Override
        public void onAfter() {
            super.onAfter();
            // Unlike the other callbacks, this ends either the dialog or the refresh/load-more
            // animation, chosen by whether the request was started with the dialog.
            if (loading) {
                hideLoading();
            } else {
                finishRefreshOrLoad();
            }
            loading = false;
        }
    };


}
