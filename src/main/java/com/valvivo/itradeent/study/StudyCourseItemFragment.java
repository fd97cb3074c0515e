/*
 * Shows a paged list of courses for one operation tag, with three drop-down filters for sort
 * order, time range and charge type. initView reads the tag from the arguments, sets up the
 * recycler view and adapter, and starts both the filter-options request and the first page
 * request. A filter choice or a refresh resets pageNum to 1 and calls requestList, which builds
 * the query from the chosen filters and the page number; load-more calls it again for the next
 * page. listGeneration and the captured page number decide whether a response replaces or extends
 * the adapter data, and drop replies that belong to an earlier reload.
 */
package com.valvivo.itradeent.study;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.RecycleViewListFragment;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseIdValueBean;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.BeanKeyValue;
import com.valvivo.itradeent.bean.CourseKinds;

import app.api.ActivityApi;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prinotor.com.admini.ittade.R;

public class StudyCourseItemFragment extends RecycleViewListFragment {

    @BindView(R.id.fl_state1)
    public FrameLayout fl_state1;
    @BindView(R.id.fl_state2)
    public FrameLayout fl_state2;
    @BindView(R.id.fl_state3)
    public FrameLayout fl_state3;
    @BindView(R.id.tv_state1)
    public TextView tv_state1;
    @BindView(R.id.tv_state2)
    public TextView tv_state2;
    @BindView(R.id.tv_state3)
    public TextView tv_state3;

    /**
     * The chosen filter items; null leaves that parameter out of the query. Each list holds the
     * options shown in its dialog and stays empty until requestKinds gets a response.
     */
    private BeanKeyValue sortValue;
    private List<BeanKeyValue> sortList = new ArrayList<>();
    private BeanKeyValue timeValue;
    private List<BeanKeyValue> timeList = new ArrayList<>();
    private BeanKeyValue chargeValue;
    private List<BeanKeyValue> chargeList = new ArrayList<>();

    private BaseIdValueBean operationTag;
    private StudyCourseItemAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only after a response that is not the last
     * page.
     */
    private int pageNum = 1;
    /**
     * Incremented on every first-page request. A response carrying an older generation is ignored,
     * so a slow reply sent before a filter change cannot overwrite or append to the new list.
     */
    private int listGeneration;

    /**
     * The tag is stored under intent_data and read back in initView.
     */
    public static StudyCourseItemFragment newInstance(BaseIdValueBean operationTag) {
        StudyCourseItemFragment fragment = new StudyCourseItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("intent_data", operationTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View fragmentRootView) {
        super.initView(savedInstanceState, fragmentRootView);
        // All three filter frames start selected. showFilterDialog clears the flag on the tapped
        // frame while its dialog is open and sets it again on dismiss.
        fl_state1.setSelected(true);
        fl_state2.setSelected(true);
        fl_state3.setSelected(true);

        Bundle args = getArguments();
        if (args != null) {
            operationTag = (BaseIdValueBean) args.getSerializable("intent_data");
        }
        // The fallback keeps operationTag non-null after initView, so the guards in requestList
        // and requestKinds pass.
        if (operationTag == null) {
            operationTag = new BaseIdValueBean();
        }
        ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new StudyCourseItemAdapter(activity, new ArrayList<>(), false);
        adapter.setEmptyType(EmptyType.ACT);
        // The first row is pulled up by 10dp and every other row gets no top offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = -ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.top = 0;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Load-more calls requestList(false), which shows no loading overlay and ends with
        // loadMoreComplete instead.
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);

        pageNum = 1;
        // Both requests start here, and the page request does not depend on the filter lists.
        requestKinds();
        requestList(true);
    }

    private void loadMore() {
        requestList(false);
    }

    public void requestList(boolean showLoading) {
        if(operationTag == null) return;
        if (showLoading) {
            showLoading("");
        }

        HashMap<String, Object> params = new HashMap<>();
        if(sortValue != null) {
            params.put("sort_num", sortValue.getKey());
        }
        if (chargeValue != null) {
            params.put("charge_type", chargeValue.getKey());
        }
        if (timeValue != null) {
            params.put("time_query", timeValue.getKey());
        }
        // page_num is sent as an int and page_size as the string 20; operation_tag_id is always
        // included.
        params.put("page_num", pageNum);
        params.put("page_size", "20");
        params.put("operation_tag_id", operationTag.getId());
        if (pageNum == 1) {
            listGeneration++;
        }
        // The generation and page are captured at send time, so the callback compares against the
        // request's own state and not values changed by later calls.
        final int generation = listGeneration;
        final int requestPage = pageNum;

        request(RetrofitClient.getService(ActivityApi.class).getCourseList(params), new ToastCallback<ListBean<ActCourseBean>>() {
            @Override
            public void onResponse(ListBean<ActCourseBean> baseBean) {
                super.onResponse(baseBean);
                if (generation != listGeneration) {
                    return;
                }
                // Page 1 replaces the adapter data and any later page appends. Example: page 1
                // returns 20 items and is not the last, so pageNum becomes 2 and the next
                // load-more asks for page 2.
                if (requestPage == 1) {
                    adapter.setNewData(baseBean.getList());
                } else {
                    adapter.addData(baseBean.getList());
                }
                if (baseBean.is_last_page()) {
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.setEnableLoadMore(true);
                    pageNum++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (showLoading) {
                    hideLoading();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Fetches the three filter option lists for the tag, with the id parsed by Integer.valueOf.
     * The response replaces all three lists, while any selections already made stay in place.
     */
    public void requestKinds() {
        if(operationTag == null) return;
        request(RetrofitClient.getService(ActivityApi.class).getCourseFilter(Integer.valueOf(operationTag.getId()), 1), new ToastCallback<CourseKinds>() {
            @Override
            public void onResponse(CourseKinds bean) {
                super.onResponse(bean);
                chargeList = bean.getCharge_type();
                timeList = bean.getTime_type();
                sortList = bean.getSorts();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * Reloads from the first page with the loading overlay. This starts a new generation, so
     * pending replies for older pages are dropped.
     */
    public void refresh() {
        pageNum = 1;
        requestList(true);
    }

    /**
     * Types 1, 2 and 3 map to the sort, time and charge frames; any other value does nothing.
     */
    public void setStateSelected(int type, boolean isSelected) {
        if (type == 1) {
            fl_state1.setSelected(isSelected);
        } else if (type == 2) {
            fl_state2.setSelected(isSelected);
        } else if (type == 3) {
            fl_state3.setSelected(isSelected);
        }
    }

    @OnClick({R.id.fl_state1, R.id.fl_state2, R.id.fl_state3})
    public void onClick(View view) {
        if (view.getId() == R.id.fl_state1) {
            showFilterDialog(view, 1);
        } else if (view.getId() == R.id.fl_state2) {
            showFilterDialog(view, 2);
        } else if (view.getId() == R.id.fl_state3) {
            showFilterDialog(view, 3);
        }
    }


    /**
     * Type 1 selects the sort list, 2 the time list, and any other value the charge list. Choosing
     * an item stores it, shows its value in the matching label and reloads from page 1 with the
     * loading overlay.
     */
    private void showFilterDialog(View view, int type) {
        List<BeanKeyValue> dataList;
        BeanKeyValue selectItem;
        if (type == 1) {
            dataList = sortList;
            selectItem = sortValue;
        } else if (type == 2) {
            dataList = timeList;
            selectItem = timeValue;
        } else {
            dataList = chargeList;
            selectItem = chargeValue;
        }
        BrandDialog dialog = new BrandDialog<>(activity, R.layout.layout_item_text7);
        dialog.setData(dataList);
        dialog.selectItem(selectItem);
        dialog.setOnItemSelectListener((BrandDialog.BrandItemSelectListener<BeanKeyValue>) (item, position) -> {
            if (type == 1) {
                sortValue = item;
                tv_state1.setSelected(true);
                tv_state1.setText(sortValue.getValue());
            } else if (type == 2) {
                timeValue = item;
                tv_state2.setSelected(true);
                tv_state2.setText(timeValue.getValue());
            } else {
                chargeValue = item;
                tv_state3.setSelected(true);
                tv_state3.setText(chargeValue.getValue());
            }
            pageNum = 1;
            requestList(true);
        });
        // The frame stays deselected while the drop-down is showing and is reselected by the
        // dismiss listener.
        view.setSelected(false);
        dialog.showAsDropDownCentered(view);
        dialog.setOnDismissListener(() -> {
            view.setSelected(true);
        });
    }


    @Override
    public int getHeadLayout() {
        return R.layout.layout_live_fliter;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
