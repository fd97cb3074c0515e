/*
 * Shows a paged list of activity items for one ActTag, with three drop-down filters above it.
 * initView reads the tag from the arguments and takes the filter option lists from it. It then
 * sets up the adapter and refresh listener and loads the first page behind a loading dialog.
 * Clicking a filter frame opens a BrandDialog over the matching list; picking an entry stores it,
 * marks the label and triggers a refresh. loadData sends the page and the chosen filter values,
 * then replaces or appends the list and advances page while more pages remain.
 */
package com.valvivo.itradeent.act;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ActItemAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;
import com.prinotor.itrade.utils.filter.BrandDialog;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ActivityApi;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ActivitysFragment extends ListFragment {
    @BindView(R.id.tv_state1)
    public TextView tv_state1;
    @BindView(R.id.tv_state2)
    public TextView tv_state2;
    @BindView(R.id.tv_state3)
    public TextView tv_state3;
    public ActItemAdapter adapter;

    /**
     * Option list and current choice for filter type 1; the other two pairs below serve types 2
     * and 3. A null choice sends null for that query value.
     */
    private List<BasicNameValue> generalSortList = new ArrayList<>();
    private BasicNameValue selectedGeneralSort;

    private List<BasicNameValue> cityQueryList = new ArrayList<>();
    private BasicNameValue selectedCity;

    private List<BasicNameValue> timeQueryList = new ArrayList<>();
    private BasicNameValue selectedTime;

    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and grows by one after each
     * response that is not the last page.
     */
    private int page = 1;

    /**
     * With showDlg true, a blocking loading dialog is shown and hidden. With false, the refresh
     * layout's own indicator is finished in onAfter instead. Nothing is sent until initView has
     * set actTag.
     */
    private void loadData(boolean showDlg) {
        if (actTag == null) return;
        if (showDlg) showLoading("");
        // Page size is fixed at 20, and the fourth query argument is always null here.
        request(RetrofitClient.getService(ActivityApi.class)
                .getActivityList(page,
                        20,
                        actTag.getId(),
                        null,
                        selectedGeneralSort == null ? null : selectedGeneralSort.getValue(),
                        selectedCity == null ? null : selectedCity.getValue(),
                        selectedTime == null ? null : selectedTime.getValue()
                ), new ToastCallback<HomeHotLIst<List<ActItemBean>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<ActItemBean>> response) {
                super.onResponse(response);

                // Page 1 replaces the adapter contents, so a refresh drops earlier pages; later
                // pages are appended.
                if (page == 1) {
                    adapter.setNewData(response.getList());
                } else {
                    adapter.addData(response.getList());
                }

                // Example: page 1 returns and is not last, so page becomes 2 and the next
                // load-more asks for page 2. On the last page, load-more is switched off and page
                // stays as it is.
                if (response.isIs_last_page()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    page++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (showDlg) hideLoading();
                else finishRefreshOrLoad();
            }
        });
    }

    /**
     * Reads the item from this fragment's adapter field, not the callback's adapter parameter, and
     * opens the details screen by the item's id.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActItemBean itemBean = this.adapter.getData().get(position);
        ActivityNavigator.openLiveDetails(getActivity(), itemBean.getId());
    }

    /**
     * Type 1 maps to the sort filter and type 2 to city; any other value maps to time. These codes
     * must match showFilterDialog. autoRefresh runs the refresh path, so the list restarts at page
     * 1 with the new filter.
     */
    private void onFilterSelected(int type, BasicNameValue item, int position) {
        if (type == 1) {
            selectedGeneralSort = item;
            tv_state1.setSelected(true);
            tv_state1.setText(item.getName());
        } else if (type == 2) {
            selectedCity = item;
            tv_state2.setSelected(true);
            tv_state2.setText(item.getName());
        } else {
            selectedTime = item;
            tv_state3.setSelected(true);
            tv_state3.setText(item.getName());
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Stores the tag under the same key that initView reads back; putSerializable requires ActTag
     * to be Serializable.
     */
    public static ActivitysFragment newInstance(ActTag actTag) {
        ActivitysFragment fragment = new ActivitysFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", actTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ActTag actTag;

    @Override
    public int getHeadLayout() {
        return R.layout.layout_act_fliter;
    }

    /**
     * Uses the same type codes as onFilterSelected to pick the option list and the current choice,
     * so the dialog opens with the active entry preselected.
     */
    private void showFilterDialog(View targetView, int type) {
        List<BasicNameValue> list;
        BasicNameValue selected;
        if (type == 1) {
            list = generalSortList;
            selected = selectedGeneralSort;
        } else if (type == 2) {
            list = cityQueryList;
            selected = selectedCity;
        } else {
            list = timeQueryList;
            selected = selectedTime;
        }

        BrandDialog<BasicNameValue> dialog = new BrandDialog<>(activity);
        dialog.setData(list);
        dialog.selectItem(selected);
        dialog.setOnItemSelectListener((item, position) -> onFilterSelected(type, item, position));
        dialog.showAsDropDownCentered(targetView);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        Bundle data = getArguments();
        if (data != null) {
            actTag = (ActTag) data.getSerializable("intent_data");
        }

        // A missing argument falls back to an empty ActTag, so loadData's null check passes and
        // later calls on actTag do not hit a null tag.
        if (actTag == null) {
            actTag = new ActTag();
        }

        // These replace the empty initial lists; from here the dialogs show whatever lists the tag
        // holds.
        generalSortList = actTag.getGeneral_sort();
        cityQueryList = actTag.getCity_query();
        timeQueryList = actTag.getTime_query();

        // Moves the refresh layout 44dp down inside its FrameLayout parent by editing its existing
        // layout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        params.topMargin = ScreenUtils2.dpToPx(44.0F);


        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new ActItemAdapter(activity, new ArrayList<>());
        adapter.setEmptyType(EmptyType.ACT);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemClick(adapter, view1, position);
        });

        // onLoadMore keeps the current page, so it loads the next one. onRefresh resets to page 1 first, so its
        // response replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadData(false);
            }
        });
        refreshLayout.setEnableRefresh(true);

        // Only the first load shows the dialog; pull-to-refresh and load-more call
        // loadData(false).
        page = 1;
        loadData(true);
    }

    @Override
    public int getFootLayout() {
        return 0;
    }


    /**
     * Each filter frame opens the dialog of its own type, anchored under the clicked frame.
     */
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
}
