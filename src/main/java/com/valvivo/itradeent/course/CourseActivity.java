/*
 * Shows a paged, two-column grid of courses that up to four dropdown filters can narrow. onCreate
 * sets up the grid and pull-to-refresh, then requests the filter options (getSearchParam) and the
 * first page of courses (getData). Each chosen filter sits in a BeanKeyValue field, and getData
 * sends its key as a request parameter. The shared page counter goes back to 1 for a refresh or a
 * filter change, and rises after each response that is not the last page. Page 1 replaces the
 * grid's contents, and later pages are appended.
 */
package com.valvivo.itradeent.course;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.CourseMediaAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.BeanKeyValue;
import com.valvivo.itradeent.bean.CourseKinds;
import com.valvivo.itradeent.study.CourseSeekActivity;

import app.api.ApiService;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.RetrofitClient;
import app.net.ToastCallback;

/**
 * 课程列表
 */
public class CourseActivity extends ListActivity {

    /**
     * ButterKnife binds these views. Each frame is a filter tab whose click reaches onClick, and
     * the text view with the same number shows that filter's label.
     */
    @BindView(R.id.fl_state1)
    public FrameLayout fl_state1;
    @BindView(R.id.fl_state2)
    public FrameLayout fl_state2;
    @BindView(R.id.fl_state3)
    public FrameLayout fl_state3;
    @BindView(R.id.fl_state4)
    public FrameLayout fl_state4;
    @BindView(R.id.tv_state1)
    public TextView tv_state1;
    @BindView(R.id.tv_state2)
    public TextView tv_state2;
    @BindView(R.id.tv_state3)
    public TextView tv_state3;
    @BindView(R.id.tv_state4)
    public TextView tv_state4;
    /**
     * Its items are ActCourseBean objects, which openDetails casts back when an item is tapped.
     */
    public CourseMediaAdapter adapter;
    /**
     * The current choice for each filter. It stays null until getSearchParam's response or a
     * dialog pick sets it, and getData leaves any null filter out of the request.
     */
    private BeanKeyValue charge_type;
    private BeanKeyValue sort;
    private BeanKeyValue product_tag;
    private BeanKeyValue content_type;
    /**
     * The next page to request. getData's response reads it to choose between replacing and
     * appending, then advances it unless the server reports the last page.
     */
    private int page = 1;

    /**
     * Option lists for the four dropdowns. getSearchParam replaces them wholesale, and its null
     * checks show the server may leave any of them out.
     */
    public ArrayList<BeanKeyValue> product_tags = new ArrayList<>();
    public ArrayList<BeanKeyValue> sorts = new ArrayList<>();
    public ArrayList<BeanKeyValue> charge_types = new ArrayList<>();
    public ArrayList<BeanKeyValue> content_types = new ArrayList<>();

    @Override
    public int getHeadLayout() {
        return R.layout.layout_course_fliter;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("课程");
        onStatistics("study:init:visit", "");
        adapter = new CourseMediaAdapter(activity, new ArrayList<>());
        adapter.setEmptyType(EmptyType.ACT);
        adapter.setOnItemClickListener((adapter1, view, position) -> openDetails(adapter1, view, position));
        // Two-column spacing: even adapter positions (0, 2, 4…) are the left column and get a 10dp
        // left inset, odd positions get 5dp, and the right inset is 0 in both cases. This parity
        // only matches the columns while every item spans one cell of the 2-span grid set below.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition % 2 == 0) {
                    outRect.left = ScreenUtils2.dpToPx(10.0F);
                    outRect.right = ScreenUtils2.dpToPx(0.0F);
                } else {
                    outRect.left = ScreenUtils2.dpToPx(5.0F);
                    outRect.right = ScreenUtils2.dpToPx(0.0F);
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);

        ((FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page already points past the last loaded page, because the previous response
                // advanced it.
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With the page reset, the response replaces the grid. Passing false makes onAfter
                // end the refresh animation instead of hiding a loading dialog.
                page = 1;
                getData(false);
            }
        });
        // Both requests start here without waiting on each other, so the first list request can go
        // out before the default filters arrive, with those filters omitted.
        page = 1;
        getSearchParam();
        getData(true);
    }

    private void openDetails(BaseQuickAdapter adapter1, View view, int position) {
        // The position indexes the adapter's own data. The detail screen gets the course id, its
        // title, and intent_type set to false.
        ActCourseBean act = (ActCourseBean) adapter1.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", act.getId());
        bundle.putBoolean("intent_type", false);
        bundle.putString("intent_data", act.getTitle());
        ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A generic one-item menu is reused, and its single item is turned into the search action.
        getMenuInflater().inflate(R.menu.menu_item_one, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_item_first);
        menuItem.setIcon(R.mipmap.ic_search_action);
        menuItem.setTitle("搜索");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_first) {
            ActivityNavigator.launchClass(activity, CourseSeekActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each tab frame to the filter number 1–4 that select and applyFilter share.
     */
    @OnClick({R.id.fl_state1, R.id.fl_state2, R.id.fl_state3, R.id.fl_state4})
    public void onClick(View view) {
        if (view.getId() == R.id.fl_state1) {
            select(view, 1);
        } else if (view.getId() == R.id.fl_state2) {
            select(view, 2);
        } else if (view.getId() == R.id.fl_state3) {
            select(view, 3);
        } else if (view.getId() == R.id.fl_state4) {
            select(view, 4);
        }
    }

    /**
     * Picks the option list and current choice for filter i, where any i other than 1–3 falls to
     * the content-type filter. The dialog marks the current choice, and a pick calls applyFilter
     * with the same i.
     */
    private void select(View view, int i) {
        ArrayList<BeanKeyValue> dataBean = null;
        BeanKeyValue value = null;
        if (i == 1) {
            dataBean = product_tags;
            value = product_tag;
        } else if (i == 2) {
            dataBean = sorts;
            value = sort;
        } else if (i == 3) {
            dataBean = charge_types;
            value = charge_type;
        } else {
            dataBean = content_types;
            value = content_type;
        }
        BrandDialog<BeanKeyValue> dialog = new BrandDialog<>(activity);
        dialog.setData(dataBean);
        dialog.selectItem(value);
        dialog.setOnItemSelectListener((data, position) -> applyFilter(i, data, position));
        dialog.showAsDropDownCentered(view);    //显示位置
    }

    /**
     * Stores the picked option and marks the tab's label selected. Position 0 shows the fixed
     * default label, and any other position shows the option's value. For example, picking
     * position 2 in the sort list sets sort to that entry, shows its value in tv_state2, and
     * reloads page 1 with the loading dialog.
     */
    private void applyFilter(int type, BeanKeyValue data, int position) {
        if (type == 1) {
            this.product_tag = data;
            tv_state1.setSelected(true);
            if (position == 0) {
                tv_state1.setText("产品分类");
            } else {
                tv_state1.setText(data.getValue());
            }
        } else if (type == 2) {
            this.sort = data;
            tv_state2.setSelected(true);
            if (position == 0) {
                tv_state2.setText("最新上架");
            } else {
                tv_state2.setText(data.getValue());
            }
        } else if (type == 3) {
            this.charge_type = data;
            tv_state3.setSelected(true);
            if (position == 0) {
                tv_state3.setText("收费类型");
            } else {
                tv_state3.setText(data.getValue());
            }
        } else {
            //content_type
            this.content_type = data;
            tv_state4.setSelected(true);
            if (position == 0) {
                tv_state4.setText("视频类型");
            } else {
                tv_state4.setText(data.getValue());
            }
        }
        page = 1;
        getData(true);
    }

    private void getSearchParam() {
        // The loading dialog shown here is hidden in onAfter.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getCourseSearchParams(), new ToastCallback<CourseKinds>() {
            @Override
            public void onResponse(CourseKinds ret) {
                super.onResponse(ret);
                product_tags = ret.getProduct_tags();
                sorts = ret.getSorts();
                charge_types = ret.getCharge_type();
                content_types = ret.getContent_type();

                // Each non-empty list preselects its first entry, shows its tab and sets the
                // default label. A null or empty list hides its tab. For example, if only
                // product_tags and sorts are non-empty, count ends at 2, tabs 3 and 4 are GONE,
                // and the margin stays 44dp.
                int count = 0;
                if (product_tags != null && product_tags.size() > 0) {
                    count++;
                    product_tag = product_tags.get(0);
                    fl_state1.setVisibility(View.VISIBLE);
                    tv_state1.setSelected(true);
                    tv_state1.setText("产品分类");
                } else {
                    fl_state1.setVisibility(View.GONE);
                }

                if (sorts != null && sorts.size() > 0) {
                    count++;
                    sort = sorts.get(0);
                    fl_state2.setVisibility(View.VISIBLE);
                    tv_state2.setText("最新上架");
                    tv_state2.setSelected(true);
                } else {
                    fl_state2.setVisibility(View.GONE);
                }

                if (charge_types != null && charge_types.size() > 0) {
                    count++;
                    charge_type = charge_types.get(0);
                    fl_state3.setVisibility(View.VISIBLE);
                    fl_state3.setSelected(true);
                    tv_state3.setText("收费类型");
                } else {
                    fl_state3.setVisibility(View.GONE);
                }

                if (content_types != null && content_types.size() > 0) {
                    count++;
                    fl_state4.setVisibility(View.VISIBLE);
                    content_type = content_types.get(0);
                    tv_state4.setText("视频类型");
                    tv_state4.setSelected(true);
                } else {
                    fl_state4.setVisibility(View.GONE);
                }

                // When no tab is shown, the list moves up to the top edge instead of leaving an
                // empty 44dp gap.
                if (count == 0) {
                    //动态改变布局间距
                    ((FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(0.0F);
                } else {
                    ((FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * isShowLoadding picks how the request is shown. True (first load, filter change) uses the
     * loading dialog. False (refresh, load more) lets onAfter finish the refresh layout's
     * animation.
     */
    public void getData(boolean isShowLoadding) {
        HashMap<String, Object> params = new HashMap<>();
        if (product_tag != null) {
            params.put("tag_id", product_tag.getKey());
        }
        if (sort != null) {
            params.put("sort_num", sort.getKey());
        }
        if (charge_type != null) {
            params.put("charge_type", charge_type.getKey());
        }
        if (content_type != null) {
            params.put("content_type", content_type.getKey());
        }
        // page_num is sent as an int and page_size as the string "30".
        params.put("page_num", page);
        //每页数据量
        params.put("page_size", "30");
        if (isShowLoadding) {
            showLoding("");
        }
        enqueueCall(RetrofitClient.getService(ApiService.class).getStudyList(params), new ToastCallback<HomeHotLIst<List<ActCourseBean>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<ActCourseBean>> ret) {
                super.onResponse(ret);
                // For example, page 1 with is_last_page false replaces the grid, page becomes 2
                // and load-more stays on, so the next pull-up requests page 2. On the last page,
                // load-more is switched off and page is not advanced.
                if (page == 1) {
                    adapter.setNewData(ret.getList());
                } else {
                    adapter.addData(ret.getList());
                }

                if (ret.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                } else {
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends whichever loading indicator getData chose at the start.
                if (isShowLoadding) {
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        });
    }
}
