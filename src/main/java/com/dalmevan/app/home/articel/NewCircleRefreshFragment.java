/*
 * Shows one tag's items as a paged list inside a pull-to-refresh layout, 20 items per request.
 * Content type 2 uses the circle API and NewCircleAdapter, and other types use the article API and
 * ArticleItemAapter. renderPage replaces the data for page 1, appends for later pages, and
 * advances pageIndex unless the page was the last. Pull-to-refresh, becoming user-visible, a
 * ValueHolder event with value 16, and resuming with type 2 all reload from page 1 and increment
 * loadGeneration so that stale responses are ignored. Every finished request also ends the refresh
 * or load indicator.
 */
package com.dalmevan.app.home.articel;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeTag;
import com.valvivo.itradeent.bean.NewCircle;

import java.util.List;

import app.util.ValueHolder;
import app.util.ScreenUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ToastCallback;
import app.net.RetrofitClient;

import vb.ProductApi;
import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class NewCircleRefreshFragment extends ListFragment {

    /**
     * Assigned in initView. It stays null until then, which the event handler guards against.
     */
    public BaseAdapter listAdapter;
    public HomeTag homeTag;
    /**
     * Next page to request, starting at 1. It is advanced only in renderPage.
     */
    private int pageIndex = 1;
    private int loadGeneration = 0; // reloads from page 1; an answer to an older request is dropped
    /**
     * Taken from "intent_type". The value 2 switches to the circle list.
     */
    private int contentType = 0;//区分刷新相同的标签 0:首页

    /**
     * resId becomes the content type that initView reads back.
     */
    public static NewCircleRefreshFragment newInstance(int resId, HomeTag homeTag) {
        Bundle bundle = new Bundle();
        NewCircleRefreshFragment circleFragment = new NewCircleRefreshFragment();
        bundle.putSerializable("intent_extra", homeTag);
        bundle.putInt("intent_type", resId);

        circleFragment.setArguments(bundle);
        return circleFragment;
    }

    /**
     * 添加文章已加载到尾部
     */
    private void addEndFooter() {
        // Builds a white, full-width, 60dp end-of-list image and adds it as the adapter's footer.
        // The adapter must exist before this is called.
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER);
        ViewGroup.LayoutParams recyparams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(60));
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(recyparams);
        view.setImageResource(R.mipmap.ic_friend_end);
        listAdapter.addFooterView(view);
    }

    private void loadPage() {
        // Value at send time. A reload in between makes the response stale.
        final int generation = loadGeneration;
        // Sends page pageIndex with a size of 20 to the circle or article endpoint, depending on
        // contentType.
        request(contentType == 2
                        ? RetrofitClient.getService(ProductApi.class)
                        .getCircleList(homeTag.getId(), "", pageIndex, 20)
                        : RetrofitClient.getService(ProductApi.class)
                        .getArticleList(homeTag.getId(), "", "", "", pageIndex, 20),
                new ToastCallback<HomeHotLIst<List<NewCircle>>>() {


            @Override
            public void onResponse(HomeHotLIst<List<NewCircle>> response) {
                super.onResponse(response);
                // A response from before the latest reload is dropped. Otherwise an old page-2
                // answer, arriving after pageIndex was reset to 1, would replace the list.
                if (generation != loadGeneration) {
                    return;
                }
                List<NewCircle> articles = response.getList();
                renderPage(articles, response.isIs_last_page());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs for stale responses too, so the pull-to-refresh indicator and the load-more
                // state are always ended once a request finishes.
                finishRefreshOrLoad();
                listAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore() {
        // Loads the page that pageIndex points to, which renderPage has already advanced.
        loadPage();
    }

    private void renderPage(List<NewCircle> circles, boolean lastPage) {
        // 添加
        if (pageIndex == 1) {
            // Page 1 resets the adapter data, and later pages are appended.
            listAdapter.setNewData(circles);
        } else {
            listAdapter.addData(circles);
        }

        // A last page turns off load-more and leaves pageIndex as it is. A non-last page, for
        // example page 2, makes the next request ask for page 3.
        if (lastPage) {
            listAdapter.setEnableLoadMore(false);
        } else {
            pageIndex += 1;
            listAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View mView) {
        // Subscribes to ValueHolder events until onDestroy.
        EventBus.getDefault().register(this);
        homeTag = (HomeTag) getArguments().getSerializable("intent_extra");
        contentType = getArguments().getInt("intent_type");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setBackgroundResource(R.color.color_fa);

        // The spacing differs by type: 10dp above circle items, and 10dp below article items.
        if (contentType == 2) {
            listAdapter = new NewCircleAdapter(activity, 2);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                                           @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = ScreenUtils2.dpToPx(10);

                }
            });
        } else {
            listAdapter = new ArticleItemAapter(activity);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                                           @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = ScreenUtils2.dpToPx(10);

                }
            });
        }

        // The footer is attached before the adapter is bound to the RecyclerView.
        addEndFooter();

        listAdapter.bindToRecyclerView(recyclerView);
        listAdapter.onAttachedToRecyclerView(recyclerView);
        // Scrolling near the end calls onLoadMore.
        listAdapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);

        // Initial request for page 1 at generation 0.
        loadPage();


        // A pull gesture resets to page 1 and increments the generation, the same as
        // refresh(true). The indicator is ended in onAfter.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadGeneration++;
                loadPage();
            }
        });

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Becoming user-visible reloads the list from the first page.
        refresh(true);
    }

    public void refresh(boolean top) {
        // true starts over from page 1 and makes in-flight responses stale. false requests the
        // current pageIndex.
        if (top) {
            pageIndex = 1;
            loadGeneration++;
            loadPage();
        } else {
            loadPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(ValueHolder mValueHolder) {
        // Reacts only to value 16, and only once initView has created the adapter.
        if (mValueHolder.getValue() == 16) {
            if (listAdapter != null) {
                refresh(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For the circle type, every resume also reloads from page 1.
        if (contentType == 2) {
            refresh(true);
        }
    }

}
