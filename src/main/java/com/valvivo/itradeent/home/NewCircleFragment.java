/*
 * One page of the news pager, listing articles for a single HomeTag, 10 per page, with
 * adapter-driven load-more and a fixed end-of-list image footer. Type 2 pages load the advisor
 * article list with NewCircleAdapter; other types load the tag article list with
 * ArticleItemAapter. pageNum is shared by loads and responses. reload(true) restarts at page 1
 * whenever the page becomes user-visible, when an EventBus ValueHolder with value 16 arrives, and,
 * for type 2 only, on every resume. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.valvivo.itradeent.home;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.util.ValueHolder;

import com.dalmevan.app.home.articel.ArticleItemAapter;
import com.dalmevan.app.home.articel.NewCircleAdapter;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeTag;
import com.valvivo.itradeent.bean.NewCircle;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.List;

import prinotor.com.admini.ittade.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCircleFragment extends BaseFragment {
    /**
     * 1-based number of the next page to fetch. It advances after each non-last page and is reset
     * by reload(true).
     */
    private int pageNum = 1;
    /**
     * Declared as BaseAdapter so either concrete adapter chosen in initView fits.
     */
    public BaseAdapter adapter;

    /**
     * Copied from the "intent_type" argument. 2 selects the advisor list; any other value selects
     * the tag list.
     */
    private int listType;
    public HomeTag homeTag;

    @Override
    public int getLayout() {
        return R.layout.layout_scr;
    }

    /**
     * Adds a 60dp white image footer that stays below the items; it is added once, in initView.
     */
    private void addEndFooter() {
        ImageView iv_eend = new ImageView(activity);
        iv_eend.setScaleType(ImageView.ScaleType.CENTER);
        iv_eend.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(60.0F)));
        iv_eend.setBackgroundColor(Color.WHITE);
        iv_eend.setImageResource(R.mipmap.ic_friend_end);
        adapter.addFooterView(iv_eend);
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Registration here is paired with unregister in onDestroy so onEventAction stops
        // receiving events after destruction.
        EventBus.getDefault().register(this);
        // Keys must match those written by newInstance.
        homeTag = (HomeTag) getArguments().getSerializable("intent_extra");
        listType = getArguments().getInt("intent_type");
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        //  2.设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setBackgroundResource(R.color.color_fa);

        if (listType == 2) {
            adapter = new NewCircleAdapter(activity, 2);
        } else {
            adapter = new ArticleItemAapter(activity);
        }
        addEndFooter();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils2.dpToPx(10.0F);
            }
        });
        // Binds the adapter to this recycler view, which setOnLoadMoreListener below also
        // receives.
        adapter.bindToRecyclerView(recyclerView);

        // Load-more simply reloads with the current pageNum, which the previous response already
        // advanced.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        loadData();
    }

    private void loadData() {
        // The tag id is the advisor id for type 2 and the interest tag filter otherwise; both
        // requests ask for 10 items.
        request(listType == 2
                        ? RetrofitClient.getService(ApiService.class).getAdvisorArticleList(this.homeTag.getId(), "", pageNum, 10)
                        : RetrofitClient.getService(ApiService.class).getArticleListV3ByTag(this.homeTag.getId(), "", "", "", pageNum, 10),
                new ToastCallback<HomeHotLIst<List<NewCircle>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<NewCircle>> circles) {
                        super.onResponse(circles);
                        List<NewCircle> circleList = circles.getList();

                        applyList(NewCircleFragment.this, circleList, circles.isIs_last_page());
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // The adapter's loading footer is cleared after each request.
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * arg becomes listType and homeTag selects the list. Both survive recreation because they are
     * stored as arguments.
     */
    public static NewCircleFragment newInstance(int arg, HomeTag homeTag) {
        final Bundle args = new Bundle();
        NewCircleFragment fragment = new NewCircleFragment();
        args.putSerializable("intent_extra", homeTag);
        args.putInt("intent_type", arg);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadMore() {
        loadData();
    }

    /**
     * Example: reload(true) sets pageNum to 1, so the data is replaced. If more pages exist,
     * pageNum becomes 2 and the next load-more appends. On the last page, pageNum stays put and
     * load-more is turned off.
     */
    private void setListData(List list, boolean is_last_page) {
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (is_last_page) {
            adapter.setEnableLoadMore(false);
        } else {
            pageNum++;
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The list restarts at page 1 every time the page becomes visible to the user.
        reload(true);
    }

    /**
     * front=true restarts at page 1; false fetches whatever pageNum currently holds.
     */
    public void reload(boolean front) {
        if (front) {
            pageNum = 1;
            loadData();
        } else {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(ValueHolder holder) {
        // Only value 16 triggers a reload. The null check ignores events that arrive before
        // initView has created the adapter.
        if (holder.getValue() == 16) {
            if (adapter != null) {
                reload(true);
            }
        }
    }

    // 刷新新鲜事
    @Override
    public void onResume() {
        super.onResume();
        // Type 2 pages reload on each resume as well as on becoming visible.
        if (this.listType == 2) {
            reload(true);
        }
    }

    /**
     * Static entry point that applies a response's list to the given fragment through setListData.
     */
    public static void applyList(NewCircleFragment fragment, List list, boolean is_last_page) {
        fragment.setListData(list, is_last_page);
    }
}
