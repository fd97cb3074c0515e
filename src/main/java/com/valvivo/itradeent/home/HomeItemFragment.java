/*
 * Backs one home-screen tab whose int type argument picks between a paged list of circle articles
 * and the user's product list. initView reads the arguments, builds the matching adapter and
 * spacing, hooks up load-more and makes the first request. Every later request (load-more, the
 * fragment becoming visible, or an EventBus value of 16) goes through loadData. Both request paths
 * end in updateList, which uses the shared page counter to decide whether to replace or append
 * rows and whether to move to the next page. The fragment registers with EventBus in initView and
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.prinotor.itrade.api.bean.jsonbean.HomeMyProBean;
import com.prinotor.itrade.api.bean.jsonbean.HomeTag;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.valvivo.itradeent.adapter.HomeCircleAdapter;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.util.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页列表额Fragment 公用型
 */
public class HomeItemFragment extends BaseFragment {

    /**
     * Only typeCircle is ever compared against type, so typeHot, typeMine and any other value that
     * differs from typeCircle all lead to the product list.
     */
    public static int typeHot = 1;
    public static int typeMine = 2;

    //圈子
    public static int typeCircle;

    /**
     * Read from the "intent_data" argument in initView. typeCircle has no initializer and so holds
     * 0, which means a type of 0 selects circle mode; 0 is also what getInt returns when the key
     * is absent.
     */
    public int type;

    public BaseAdapter adapter;
    /**
     * Next page to request, where 1 means the next response replaces the rows. reload(true) resets
     * it, and updateList advances it only when a response is not the last page.
     */
    private int page = 1;
    /**
     * Set only in circle mode, from the "intent_extra" argument. loadCircles reads its id, so
     * circle mode depends on the fragment having been created with newInstanceWithTag.
     */
    private HomeTag tag;

    public static HomeItemFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        HomeItemFragment homeItemFragment = new HomeItemFragment();
        bundle.putInt("intent_data", type);
        homeItemFragment.setArguments(bundle);
        return homeItemFragment;
    }

    /**
     * Stores the tag under "intent_extra" next to the type. initView reads it back only when the
     * type equals typeCircle.
     */
    public static HomeItemFragment newInstanceWithTag(int type, HomeTag tag, boolean toshowEssent) {
        Bundle bundle = new Bundle();
        HomeItemFragment homeItemFragment = new HomeItemFragment();
        bundle.putInt("intent_data", type);
        bundle.putSerializable("intent_extra", tag);
        homeItemFragment.setArguments(bundle);
        return homeItemFragment;
    }


    @Override
    public int getLayout() {
        return R.layout.layout_scr;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Paired with the unregister call in onDestroy. The adapter is only assigned further down,
        // which is why onEventAction checks it for null.
        EventBus.getDefault().register(this);

        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        type = getArguments().getInt("intent_data");
        if (type == typeCircle) {
            tag = (HomeTag) getArguments().getSerializable("intent_extra");
        }

        // Circle mode gets the circle adapter plus an image footer. Every other type gets the
        // product adapter on a colored background with row spacing.
        if (type == typeCircle) {//圈子
            adapter = new HomeCircleAdapter(activity, 1);
            addFooter();
        } else {
            adapter = new ProLibAdapter(activity, false);
            recyclerView.setBackgroundResource(R.color.color_f4f4f4);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Rows of view type 3 get 8 dp above and nothing below, and all other rows get
                    // 8 dp below. A type-3 row that follows a normal row therefore sits 16 dp
                    // below it (8 + 8).
                    if (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) == 3) {
                        outRect.top = ScreenUtils2.dpToPx(8);
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = ScreenUtils2.dpToPx(8);
                    }
                }
            });
        }

        adapter.bindToRecyclerView(recyclerView);
        // The listener calls loadData without touching page, so it fetches whatever page
        // updateList last moved to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recyclerView);
        // First request, made with page still at 1.
        loadData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each time the fragment becomes visible, the list is fetched again from page 1 and the
        // shown rows are replaced.
        reload(true);
    }

    //刷新 第一页为true
    public void reload(boolean flag) {
        // false requests the current page as it stands, which after a response that was not the
        // last page is the following page, so its rows are appended.
        if (flag) {
            page = 1;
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
    public void onEventAction(ValueHolder valueHolder) {
        // Only value 16 triggers a fresh load from page 1. An event that arrives before initView
        // has built the adapter is ignored.
        if (valueHolder.getValue() == 16) {
            if (adapter != null) {
                reload(true);
            }
        }
    }


    public void loadData() {
        // Both branches share the page counter and end in updateList.
        if (type == typeCircle) {
            loadCircles();
        } else {
            loadProducts();
        }
    }

    //获取圈子内容
    private void loadCircles() {
        // Requests the current page for the tag's id, with an empty second argument and a page
        // size of 10. The response's last-page flag decides whether load-more stays on.
        request(RetrofitClient.getService(ApiService.class).getArticleListV2(tag.getId(), "", page, 10), new ToastCallback<HomeHotLIst<List<HomeCircle>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<HomeCircle>> data) {
                super.onResponse(data);
                // A null body changes no rows and leaves page unchanged.
                if (data == null) return;
                List<HomeCircle> list = data.getList();
                applyList(HomeItemFragment.this, list, data.isIs_last_page());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the adapter's current load-more state after the call, whether or not rows
                // were applied.
                adapter.loadMoreComplete();
            }
        });
    }


    /**
     * Used in circle mode only: a full-width, 60 dp tall white image row added after the list.
     */
    private void addFooter() {
        ImageView imgFoot = new ImageView(activity);
        imgFoot.setScaleType(ImageView.ScaleType.CENTER);
        imgFoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(60)));
        imgFoot.setBackgroundColor(Color.parseColor("#ffffff"));
        imgFoot.setImageResource(R.mipmap.ic_friend_end);
        adapter.addFooterView(imgFoot);
    }

    //获取产品
    private void loadProducts() {
        request(RetrofitClient.getService(ApiService.class).getMyProduct(), new ToastCallback<HomeMyProBean>() {
            @Override
            public void onResponse(HomeMyProBean data) {
                super.onResponse(data);
                if (data == null) return;

                // Builds one flat list in this order: a "我的在售" title row, the favor items, a
                // "no_date" marker row, a "今日推荐" title row, then the recommended items. With 2
                // favor and 3 recommended items that makes 8 rows. With neither, it is still the 3
                // marker rows.
                List<TradiongListBean> temp = new ArrayList<>();
                ArrayList<TradiongListBean> favor = data.getFavor();
                TradiongListBean title = new TradiongListBean();
                title.setName("我的在售");
                title.setProduct_type("title");
                temp.add(title);

                if (favor != null && favor.size() != 0) {
                    temp.addAll(favor);
                }
                TradiongListBean title1 = new TradiongListBean();
                // The marker row is added whether or not favor has any items.
                title1.setProduct_type("no_date");
                temp.add(title1);

                ArrayList<TradiongListBean> today_recommend = data.getToday_recommend();
                TradiongListBean title2 = new TradiongListBean();
                title2.setName("今日推荐");
                title2.setProduct_type("title");
                temp.add(title2);

                if (today_recommend != null && today_recommend.size() > 0) {
                    temp.addAll(today_recommend);
                }
                // Always passed as the last page, so in product mode page never advances and
                // load-more is switched off.
                applyList(HomeItemFragment.this, temp, true);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                adapter.loadMoreComplete();
            }
        });
    }


    /**
     * Static entry point for the request callbacks; it only forwards to the given fragment's
     * updateList.
     */
    public static void applyList(HomeItemFragment fragment, List newData, boolean lastPage) {
        fragment.updateList(newData, lastPage);
    }


    //同一的显示
    private void updateList(List list, boolean lastPage) {
        // Page 1 replaces the rows and later pages append. For example, a first circle response
        // that is not the last page sets its rows and moves page to 2, and the next load-more then
        // appends page 2's rows.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A last page turns load-more off without advancing page. Otherwise page moves forward and
        // load-more is switched back on for the next request.
        if (lastPage) {
            adapter.setEnableLoadMore(false);
        } else {
            page++;
            adapter.setEnableLoadMore(true);
        }
    }


}
