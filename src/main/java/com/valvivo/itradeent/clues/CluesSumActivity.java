/*
 * Shows a paged list of shared-content visit records below a header of share statistics, with two
 * dropdown filters for sort order and content type. onCreate inflates the header, wires the click
 * and refresh listeners, then starts getStatistics and getDate. getDate builds each request from
 * the shared fields page, sortIndex and visitIndex; setSort and setVisitType change one index,
 * reset page to 1 and reload. A scroll listener moves the sort bar between the scrolling header
 * and the pinned rl_head_view under the toolbar.
 */
package com.valvivo.itradeent.clues;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.ClientModule;
import com.valvivo.itradeent.bean.StatisticsVisit;

import dialog.DialogHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Uses recyclerView, mSmartRefreshLayout, toolbar and activity inherited from ListActivity; only
 * rl_head_view is bound by the generated binding class, and the other view fields are looked up in
 * onCreate from the inflated header.
 */
public class CluesSumActivity extends ListActivity {
    @BindView(R.id.rl_head_view)
    public RelativeLayout rl_head_view;
    public FrameLayout fl_sort;
    public View rl_sort;
    public TextView btn_problem;
    public TextView tv_article_num;
    public TextView tv_pro_num;
    public TextView tv_week_num;
    public TextView tv_act_num;
    public TextView tv_shop_num;
    public TextView tv_sort1;
    public TextView tv_sort2;
    /**
     * Created lazily on the first tap of tv_sort1 and reused after that.
     */
    public BrandDialog<String> dialog;
    public BaseAdapter<ClientModule> baseAdapter;
    /**
     * Next page number to request. Filter changes and pull-to-refresh reset it to 1, and it only
     * advances after a response that is not the last page.
     */
    private int page = 1;
    /**
     * Indexed by sortIndex, in the same order as the three labels built in showSort, so a dropdown
     * position maps straight to a value; picking the second label (position 1) sends "visit_uv".
     */
    private String[] SORT_VALUE = {"nearly_visit", "visit_uv", "visit_count"};
    /**
     * Indexed by visitIndex, in the same order as the six labels in showType; position 0, the "全部"
     * item, sends an empty string.
     */
    private String[] VISIT_VALUE = {"", "article", "product", "activity", "shop", "topic"};
    private int sortIndex = 0;
    private int visitIndex = 0;

    /**
     * One listener shared by the three header views, which dispatches on the clicked view's id.
     */
    public View.OnClickListener listener = view -> {
        if (view.getId() == R.id.tv_sort1) {
            showSort(view);
        } else if (view.getId() == R.id.tv_sort2) {
            showType(view);
        } else if (view.getId() == R.id.btn_problem) {
            // The help dialog's ActionHandler callbacks are left empty, so confirming only closes
            // it.
            DialogHelper.init(activity);
            DialogHelper.alert("数据表示分享的所有内容的次数\n" +
                            "备注：数据表格“精选”是首页的本周精选内容", new ActionHandler() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {

                        }
                    })
                    .setConfirmText("知道了")
                    .show();
        }
    };

    /**
     * Opens the detail screen for the tapped record, passing its data id under "intent_data" and
     * its data type under "intent_extra".
     */
    private void openClueDetail(BaseQuickAdapter adapter, View view, int position) {
        Bundle Bundle = new Bundle();
        ClientModule module = baseAdapter.getData().get(position);
        Bundle.putString("intent_data", module.getData_id());
        Bundle.putString("intent_extra", module.getData_type());
        ActivityNavigator.launchActivity(activity, CluesDetailsActivity.class, Bundle);
    }

    /**
     * Resetting page to 1 before reloading makes getDate replace the list instead of appending the
     * newly sorted rows to the old ones.
     */
    private void setSort(String label, int sortIndex) {
        this.sortIndex = sortIndex;
        tv_sort1.setText(label);
        page = 1;
        getDate(true);
    }

    /**
     * With isShow true, the full loading indicator is shown and later hidden; pull-to-refresh and
     * load-more pass false and end the refresh layout's animation instead.
     */
    private void getDate(boolean isShow) {
        if (isShow) {
            showLoding("");
        }
        // page, sortIndex and visitIndex are read when the call is built, so callers must update
        // them before calling getDate.
        enqueueCall(RetrofitClient.getService(ApiService.class).getModuleVisitListPage(page, 10, SORT_VALUE[sortIndex], VISIT_VALUE[visitIndex]), new ToastCallback<HomeHotLIst<ArrayList<ClientModule>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<ClientModule>> clientModuleHomeHotLIst) {
                super.onResponse(clientModuleHomeHotLIst);
                ArrayList<ClientModule> list = clientModuleHomeHotLIst.getList();
                // Page 1 replaces the adapter data and later pages are appended, so any change of
                // page before a reload decides between a reset and an append.
                if (page == 1) {
                    baseAdapter.setNewData(list);
                } else {
                    baseAdapter.addData(list);
                }
                // On the last page load-more is turned off; otherwise it is turned on and page
                // advances, so after page 1 returns and is not last, the next onLoadMore requests
                // page 2.
                if (clientModuleHomeHotLIst.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    page++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isShow) {
                    hide();
                } else {
                    refreshLoadEnd();
                }


            }
        });
    }

    /**
     * Fetches the summary counts that fill the header: the share line on btn_problem and the five
     * per-type cells.
     */
    private void getStatistics() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getModuleVisitStatistics(), new ToastCallback<StatisticsVisit>() {
            @Override
            public void onResponse(StatisticsVisit statisticsVisit) {
                super.onResponse(statisticsVisit);
                // Builds "今日分享 N 次，共 M 次" with both numbers in mainBlue; the same button also
                // opens the help dialog when tapped.
                SpanTextBuilder.create()
                        .append("今日分享").appendColor(String.valueOf(statisticsVisit.getToday_share_counts()), getResources().getColor(R.color.mainBlue))
                        .append("次，共").appendColor(String.valueOf(statisticsVisit.getTotal_share_counts()), getResources().getColor(R.color.mainBlue))
                        .append("次").applyTo(btn_problem);

                // Each cell gets three lines in the same order: share count, visit count (total
                // visit times or pv) and uv. The tv_week_num cell shows the topic values.
                tv_article_num.setText(String.format("%d\n%d\n%d", statisticsVisit.getArticle_share_count(), statisticsVisit.getArticle_total_visit_times(), statisticsVisit.getArticle_uv()));
                tv_pro_num.setText(String.format("%d\n%d\n%d", statisticsVisit.getProduct_share_count(), statisticsVisit.getProduct_total_visit_times(), statisticsVisit.getProduct_uv()));
                tv_act_num.setText(String.format("%d\n%d\n%d", statisticsVisit.getActivity_share_count(), statisticsVisit.getActivity_pv(), statisticsVisit.getActivity_uv()));
                tv_week_num.setText(String.format("%d\n%d\n%d", statisticsVisit.getTopic_share_count(), statisticsVisit.getTopic_pv(), statisticsVisit.getTopic_uv()));
                tv_shop_num.setText(String.format("%d\n%d\n%d", statisticsVisit.getShop_share_count(), statisticsVisit.getShop_pv(), statisticsVisit.getShop_uv()));

            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * Created lazily in showType and reused on later taps.
     */
    public BrandDialog<String> brandDialogType;

    /**
     * Mirrors setSort for the content-type filter: page goes back to 1 so the filtered result
     * replaces the list.
     */
    private void setVisitType(String label, int visitIndex) {
        page = 1;
        tv_sort2.setText(label);
        this.visitIndex = visitIndex;
        getDate(true);
    }

    /**
     * The dropdown and its three labels are built once; the position from the selection listener
     * indexes SORT_VALUE.
     */
    private void showSort(View view) {
        if (dialog == null) {
            dialog = new BrandDialog<>(activity);
            ArrayList<String> list = new ArrayList<>();
            list.add("按最近访问");
            list.add("按访问人数");
            list.add("按访问次数");
            dialog.setData(list);
            dialog.setOnItemSelectListener((label, position) -> setSort(label, position));
        }
        dialog.showAsDropDownCentered(view);


    }

    /**
     * Builds the content-type dropdown once as a three-column grid of six labels whose positions
     * index VISIT_VALUE.
     */
    private void showType(View view) {
        if (brandDialogType == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("全部");
            arrayList.add("文章");
            arrayList.add("产品");
            arrayList.add("活动");
            arrayList.add("网店");
            arrayList.add("精选");
            brandDialogType = new BrandDialog<>(activity, R.layout.layout_item_text6, false);
            brandDialogType.setData(arrayList);
            // Highlights the label that matches visitIndex at the time the dialog is first built.
            brandDialogType.selectItem(arrayList.get(visitIndex));
            brandDialogType.setLayoutManager(new GridLayoutManager(activity, 3));
            brandDialogType.setRecyclerBackground(prinotor.com.admini.ittade.R.color.white);
            brandDialogType.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // the first row of the 3-column grid also gets top spacing
                    if (childAdapterPosition / 3 == 0) {
                        // Positions 0–2 divide by 3 to 0 and get 20dp above and below, while
                        // positions 3–5 give 1 and get only 20dp below, which keeps the gap
                        // between rows equal.
                        outRect.top = ScreenUtils2.dpToPx(20.0F);
                        outRect.bottom = ScreenUtils2.dpToPx(20.0F);
                    } else {
                        outRect.top = 0;
                        outRect.bottom = ScreenUtils2.dpToPx(20.0F);
                    }

                }
            });
            brandDialogType.setOnItemSelectListener((label, index) -> {
                setVisitType(label, index);
            });
        }
        brandDialogType.showAsDropDownCentered(view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享线索");
        onStatistics("track_access_summary_page:init:visit", "");
        // rl_head_view is the pinned slot under the toolbar; it gets a fixed 44dp height and stays
        // hidden until the scroll listener moves the sort bar into it.
        rl_head_view.getLayoutParams().height = ScreenUtils2.dpToPx(44.0F);
        rl_head_view.setVisibility(View.INVISIBLE);
        // The header is inflated with no parent and added as an adapter header, so it scrolls with
        // the list.
        View view = View.inflate(activity, R.layout.layout_head_clues_sum, null);
        fl_sort = view.findViewById(R.id.fl_sort);
        rl_sort = view.findViewById(R.id.rl_sort);
        btn_problem = view.findViewById(R.id.btn_problem);
        tv_article_num = view.findViewById(R.id.tv_article_num);
        tv_pro_num = view.findViewById(R.id.tv_pro_num);
        tv_week_num = view.findViewById(R.id.tv_week_num);
        tv_act_num = view.findViewById(R.id.tv_act_num);
        tv_shop_num = view.findViewById(R.id.tv_shop_num);
        tv_sort1 = view.findViewById(R.id.tv_sort1);
        tv_sort2 = view.findViewById(R.id.tv_sort2);
        btn_problem = view.findViewById(R.id.btn_problem);
        btn_problem.setOnClickListener(listener);
        tv_sort1.setOnClickListener(listener);
        tv_sort2.setOnClickListener(listener);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        baseAdapter = new CluesKindsAdapter(activity);
        baseAdapter.addHeaderView(view);
        // Keeps the header, with its filters, visible when a filter returns no rows.
        baseAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(baseAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // no spacing below the header, spacing between list items
                if (baseAdapter.getItemViewType(parent.getChildAdapterPosition(view)) == BaseQuickAdapter.HEADER_VIEW) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });
        baseAdapter.setOnItemClickListener((adapter, view1, position) -> {
            openClueDetail(adapter, view1, position);
        });
        // onRefresh starts over at page 1 and also refetches the statistics. onLoadMore only requests the current
        // value of page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDate(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page must be reset before getDate, which reads it when building the request.
                page = 1;
                getStatistics();
                getDate(false);
            }
        });
        // Compares the window y of fl_sort with the bottom of the toolbar on every scroll to
        // decide where rl_sort lives.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] position1 = new int[2];
                int[] position2 = new int[2];
                toolbar.getLocationInWindow(position1);
                fl_sort.getLocationInWindow(position2);
                // move the sort bar between the list header and the pinned head view below the toolbar
                if (position2[1] >= position1[1] + toolbar.getHeight()) {
                    // The child-count checks make each move run once even though onScrolled fires
                    // repeatedly. rl_sort is removed from one parent before it is added to the
                    // other, because a view can have only one parent. With the toolbar at y=0 and
                    // a height of 56, fl_sort at y=60 keeps the bar in the header, and fl_sort at
                    // y=40 pins it.
                    if (rl_head_view.getChildCount() > 0) {
                        rl_head_view.removeView(rl_sort);
                        rl_head_view.setVisibility(View.INVISIBLE);
                        fl_sort.addView(rl_sort);
                    }
                } else {
                    if (fl_sort.getChildCount() > 0) {
                        fl_sort.removeView(rl_sort);
                        rl_head_view.addView(rl_sort);
                        rl_head_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The first load shows the loading indicator; later reloads from the refresh layout do
        // not.
        getStatistics();
        getDate(true);
    }

    @Override
    public int getHeadLayout() {
        return R.layout.layout_framlayout;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
