/*
 * Shows a paged, filterable list of courses for the action passed in the intent, with three
 * drop-down filters for sort order, time and charge type. onCreate reads the action, wires refresh
 * and load-more, then calls getParam to fetch the filter option lists and getData to fetch page 1.
 * Both run asynchronously, so until getParam answers, the drop-downs show the empty lists set up
 * in the constructor. Picking an option in a drop-down goes through applyFilter, which stores it
 * and reloads from page 1. getData builds the query from the chosen filters, the page field and
 * the action id, and its callback either replaces or appends rows and moves page on.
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

import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.BeanKeyValue;
import com.valvivo.itradeent.bean.CourseKinds;

import app.api.ActivityApi;

import app.net.RetrofitClient;

import app.net.ToastCallback;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 课程列表
 */
public class StudyCourseListActivity extends ListActivity {

    /**
     * Labels of the three filters, in the order sort, time and charge; applyFilter writes the
     * chosen option's value into them.
     */
    @BindView(R.id.tv_state1)
    public TextView tv_state1;
    @BindView(R.id.tv_state2)
    public TextView tv_state2;
    @BindView(R.id.tv_state3)
    public TextView tv_state3;
    /**
     * Clickable frames around the filters; a frame is deselected while its drop-down is open and
     * selected again when the drop-down closes.
     */
    @BindView(R.id.fl_state1)
    public FrameLayout fl_state1;
    @BindView(R.id.fl_state2)
    public FrameLayout fl_state2;
    @BindView(R.id.fl_state3)
    public FrameLayout fl_state3;

    private StudyCourseItemAdapter courseItemAdapter;
    /**
     * Option lists for the sort, time and charge drop-downs; they start empty and getParam
     * replaces them with the lists from the server.
     */
    private List<BeanKeyValue> sorts;
    private List<BeanKeyValue> time_type;
    private List<BeanKeyValue> charge_type;

    /**
     * Current choice for each filter; null means that filter is left out of the query.
     */
    private BeanKeyValue sort;
    private BeanKeyValue time;
    private BeanKeyValue charge;
    /**
     * Page that the next getData call asks for; it is set back to 1 for a fresh load and raised by
     * one after each response that is not the last page.
     */
    private int page = 1;
    /**
     * Counts getData calls; each call keeps its own number so that its response can tell whether a
     * newer request has started since.
     */
    private int requestSeq;
    private BaseActionBean baseActionBean;

    public StudyCourseListActivity() {
        super();
        sorts = new ArrayList<>();
        time_type = new ArrayList<>();
        charge_type = new ArrayList<>();
    }

    @Override
    public int getHeadLayout() {
        return R.layout.layout_live_fliter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three frames start selected, the same state highlightFilter restores after a
        // drop-down closes.
        fl_state1.setSelected(true);
        fl_state2.setSelected(true);
        fl_state3.setSelected(true);
        toolbar.setBackgroundResource(R.color.color_fa);
        // The "intent_data" extra supplies the title, the id sent with both requests and the type
        // that picks the query keys; it must be present, as it is used without a null check.
        baseActionBean = (BaseActionBean) getIntent().getSerializableExtra("intent_data");
        setTitle(baseActionBean.getAction_title());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        // Moves the refresh layout 44dp down inside its frame.
        layoutParams.topMargin = ScreenUtils2.dpToPx(44.0F);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Gives the first row a top offset of minus 10dp, pulling it up; every other row gets no
        // offset.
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
        // The adapter starts with no rows; getData fills it.
        courseItemAdapter = new StudyCourseItemAdapter(activity, new ArrayList<>(), false);
        courseItemAdapter.setEmptyType(EmptyType.ACT);
        recyclerView.setAdapter(courseItemAdapter);
        page = 1;
        // Filter options and the first page are requested together, and neither waits for the
        // other.
        getParam();
        getData(true);
    }

    /**
     * Pull-to-refresh restarts from page 1 without the loading dialog, so onAfter calls
     * refreshLoadEnd instead of hide.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        getData(false);
    }

    /**
     * Leaves page unchanged because the previous response already moved it on; for example, after
     * page 1 came back with more pages, page is 2 here.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @OnClick({R.id.fl_state1, R.id.fl_state2, R.id.fl_state3})
    public void onClick(View view) {
        // Each frame maps to a filter number: 1 sort, 2 time, 3 charge.
        if (view.getId() == R.id.fl_state1) {
            select(view, 1);
        } else if (view.getId() == R.id.fl_state2) {
            select(view, 2);
        } else if (view.getId() == R.id.fl_state3) {
            select(view, 3);
        }
    }

    /**
     * Opens the drop-down for one filter: type 1 uses the sort options, 2 the time options, and
     * any other value the charge options. The current choice is preselected, and choosing an item
     * calls applyFilter with the same type.
     */
    private void select(View view, int type) {
        List<BeanKeyValue> list;
        BeanKeyValue selected;
        if (type == 1) {
            list = sorts;
            selected = sort;
        } else if (type == 2) {
            list = time_type;
            selected = time;
        } else {
            list = charge_type;
            selected = charge;
        }
        BrandDialog<BeanKeyValue> dialog = new BrandDialog<>(activity, R.layout.layout_item_text7);
        dialog.setData(list);
        dialog.selectItem(selected);
        dialog.setOnItemSelectListener((item, position) -> {
            applyFilter(type, item, position);
        });
        // The frame is deselected while the drop-down shows, and the dismiss listener below
        // selects it again.
        selectIc(type, false);
        dialog.showAsDropDownCentered(view);
        dialog.setOnDismissListener(() -> {
            highlightFilter(type);
        });
    }

    /**
     * Stores the picked option, shows its value on that filter's label, and reloads from page 1
     * with the loading dialog, because rows already loaded no longer match the new query.
     */
    private void applyFilter(int type, BeanKeyValue beanKeyValue, int i) {
        if (type == 1) {
            sort = beanKeyValue;
            tv_state1.setSelected(true);
            tv_state1.setText(beanKeyValue.getValue());
        } else if (type == 2) {
            time = beanKeyValue;
            tv_state2.setSelected(true);
            tv_state2.setText(beanKeyValue.getValue());
        } else {
            charge = beanKeyValue;
            tv_state3.setSelected(true);
            tv_state3.setText(beanKeyValue.getValue());
        }
        page = 1;
        getData(true);
    }

    /**
     * 刷新顶部筛选条件选中框
     */
    public void selectIc(int state, boolean isselected) {
        // Numbers other than 1 to 3 change nothing.
        if (state == 1) {
            fl_state1.setSelected(isselected);
        } else if (state == 2) {
            fl_state2.setSelected(isselected);
        } else if (state == 3) {
            fl_state3.setSelected(isselected);
        }
    }
    private void highlightFilter(int type){
        selectIc(type, true);
    }

    /**
     * Requests the page held in page with the chosen filters. With ishowloading true it shows the
     * loading dialog and hides it in onAfter; otherwise onAfter calls refreshLoadEnd.
     */
    public void getData(boolean ishowloading) {
        if (ishowloading) {
            showLoding("");
        }
        HashMap<String, Object> params = new HashMap<>();
        // A filter with no choice is left out of the query rather than sent with an empty value.
        if (sort != null) {
            params.put("sort_num", sort.getKey());
        }
        if (charge != null) {
            params.put("charge_type", charge.getKey());
        }
        if (time != null) {
            params.put("time_query", time.getKey());
        }
        params.put("page_num", page);
        // The page size goes out as the string "20", while page_num is sent as an int.
        params.put("page_size", "20");
        // The action id goes under a key chosen by the action type; see getParamKey.
        params.put(getParamKey(), baseActionBean.getAction_id());
        final int seq = ++requestSeq;
        enqueueCall(RetrofitClient.getService(ActivityApi.class).getCourseList(params), new ToastCallback<ListBean<ActCourseBean>>() {
            @Override
            public void onResponse(ListBean<ActCourseBean> listBean) {
                super.onResponse(listBean);
                // Only the latest request's response is applied, so page still matches the page it asked for.
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the rows, and any later page appends. Example: the first load
                // returns 20 rows with is_last_page false, so load-more stays on and page becomes
                // 2; the next load-more appends page 2.
                if (page == 1) {
                    courseItemAdapter.setNewData(listBean.getList());
                } else {
                    courseItemAdapter.addData(listBean.getList());
                }
                if (listBean.is_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    page++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter has no sequence check, so a superseded request still closes the
                // indicator it opened.
                if (ishowloading) {
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        });
    }

    // 103: 作者, 104: 运营分组, 其余: 运营标签
    private String getParamKey() {
        // Uses the same action types as getContentType; a new type has to be added to both so that
        // the key and the content type agree.
        if (baseActionBean.getAction_type() == 103) {
            return "author_id";
        } else if (baseActionBean.getAction_type() == 104) {
            return "operation_group_id";
        } else {
            return "operation_tag_id";
        }
    }

    /**
     * Content type sent with the filter request: 3 for action type 103, 2 for 104, 1 for every
     * other type.
     */
    private int getContentType() {
        if (baseActionBean.getAction_type() == 103) {
            return 3;
        } else if (baseActionBean.getAction_type() == 104) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Fetches the filter options for this action and content type and replaces the three option
     * lists. A drop-down opened afterwards gets the new list; one already open keeps the list it
     * was given.
     */
    public void getParam() {
        enqueueCall(RetrofitClient.getService(ActivityApi.class).getCourseFilter(baseActionBean.getAction_id(), getContentType()), new ToastCallback<CourseKinds>() {
            @Override
            public void onResponse(CourseKinds courseKinds) {
                super.onResponse(courseKinds);
                charge_type = courseKinds.getCharge_type();
                time_type = courseKinds.getTime_type();
                sorts = courseKinds.getSorts();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }
}
