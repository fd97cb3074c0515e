/*
 * Lists the live activities of one tag page by page, under three drop-down filters. The tag comes
 * in as a serialized fragment argument and supplies both the id sent with each request and the
 * option lists shown in the filter dialogs. Each filter choice is stored, shown on its header
 * label and triggers an automatic refresh. Refresh resets page to 1, load more reuses the page the
 * last response advanced to, and the response callback replaces or appends the adapter data. For
 * the tag with id -1, rows can be swiped open and deleted after a confirmation, and any activity
 * result reloads from page 1.
 */
package com.valvivo.itradeent.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.dalmevan.wieght.view.SwipeItemLayout;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;
import com.prinotor.itrade.utils.filter.BrandDialog;

import main.ActivityShareHelper;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ActivityApi;
import app.api.ApiService;

import androidx.annotation.Nullable;

import app.ui.callback.ActionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.ActivityNavigator;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveFragment extends ListFragment {

    @BindView(R.id.tv_state1)
    public TextView tv_state1;
    @BindView(R.id.tv_state2)
    public TextView tv_state2;
    @BindView(R.id.tv_state3)
    public TextView tv_state3;
    @BindView(R.id.fl_state1)
    public FrameLayout fl_state1;
    @BindView(R.id.fl_state2)
    public FrameLayout fl_state2;
    @BindView(R.id.fl_state3)
    public FrameLayout fl_state3;

    /**
     * Replaced in initView by the tag's own lists, which become the choices of the filter dialogs.
     */
    private List<BasicNameValue> generalSortOptions = new ArrayList<>();
    private List<BasicNameValue> interestTagOptions = new ArrayList<>();
    private List<BasicNameValue> timeOptions = new ArrayList<>();
    /**
     * Null until a choice is made, and then sent as null in the list request.
     */
    private BasicNameValue sortFilter;
    private BasicNameValue tagFilter;
    private BasicNameValue timeFilter;

    /**
     * The next page to request, starting at 1; refresh and reload reset it, and each non-last
     * response increments it.
     */
    private int page = 1;
    public LiveItemAdapter liveAdapter;
    private ActTag actTag;


    private void requestList(boolean isFirst) {
        // Does nothing without a tag; initView always sets one before its first request.
        if (actTag == null) return;

        // isFirst decides the indicator: a blocking loader that onAfter hides, or the refresh
        // layout's animation that onAfter finishes.
        if (isFirst) showLoading("");
        // Requests pages of 20 for this tag, passing the sort, time and tag filter values in that
        // order, with null for each unset filter.
        request(RetrofitClient.getService(ActivityApi.class).getLiveActivityList(page, 20,
                actTag.getId(), null,
                sortFilter == null ? null : sortFilter.getValue(),
                timeFilter == null ? null : timeFilter.getValue(),
                tagFilter == null ? null : tagFilter.getValue()), new ToastCallback<HomeHotLIst<List<ActItemBean>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<ActItemBean>> result) {
                super.onResponse(result);

                // Page 1 replaces the adapter data, later pages append to it.
                if (page == 1)
                    liveAdapter.setNewData(result.getList());
                else
                    liveAdapter.addData(result.getList());
                // Example: page 1 arrives not last, so load more stays on and page becomes 2, and
                // the next load more requests page 2; a last page switches load more off.
                if (result.isIs_last_page()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    page++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isFirst) hideLoading();
                else finishRefreshOrLoad();
            }
        });
    }


    @OnClick({R.id.fl_state1, R.id.fl_state2, R.id.fl_state3})
    public void onClick(View view) {
        // Maps each filter container to its dialog type, 1 to 3.
        if (view.getId() == R.id.fl_state1) {
            showFilterDialog(view, 1);
        } else if (view.getId() == R.id.fl_state2) {
            showFilterDialog(view, 2);
        } else if (view.getId() == R.id.fl_state3) {
            showFilterDialog(view, 3);
        }
    }


    /**
     * type 1=generalSort ，2=time，3=interestTag
     */
    private void showFilterDialog(View view, int type) {
        // Picks the option list and preselects the value that applyFilter last stored for this
        // type, or none if it is still null.
        final List<BasicNameValue> sources;
        final BasicNameValue filter;

        if (type == 1) {
            sources = generalSortOptions;
            filter = sortFilter;
        } else if (type == 2) {
            sources = timeOptions;
            filter = tagFilter;
        } else {
            sources = interestTagOptions;
            filter = timeFilter;
        }

        final BrandDialog<BasicNameValue> dialog = new BrandDialog<>(activity, R.layout.layout_item_text7);

        dialog.setData(sources);
        dialog.selectItem(filter);
        // A pick goes to applyFilter with the same type, so the label and stored filter match the
        // dialog that was opened.
        dialog.setOnItemSelectListener((update, position) -> applyFilter(type, update, position));

        // The container is shown unselected while its drop-down is open.
        setFilterStateSelected(type, false);
        dialog.showAsDropDownCentered(view);

        // Set after showing; it runs on every dismiss, with or without a pick, and marks the
        // container selected again.
        dialog.setOnDismissListener(() -> selectFilterState(type));
    }

    private void applyFilter(int type, BasicNameValue update, int position) {
        // Stores the pick, marks the label selected and shows the option's name on it.
        if (type == 1) {
            sortFilter = update;
            tv_state1.setSelected(true);
            tv_state1.setText(update.getName());
        } else if (type == 2) {
            tagFilter = update;
            tv_state2.setSelected(true);
            tv_state2.setText(update.getName());
        } else {
            timeFilter = update;
            tv_state3.setSelected(true);
            tv_state3.setText(update.getName());
        }
        // Starts the refresh layout's refresh, whose listener resets page to 1 and requests with
        // the new filter.
        refreshLayout.autoRefresh();
    }


    private void selectFilterState(int type) {
        setFilterStateSelected(type, true);
    }

    /**
     * @param type 1=fl_state1，2=fl_state2，3=fl_state3
     */
    public void setFilterStateSelected(int type, boolean selected) {
        // Any type outside 1 to 3 changes nothing.
        if (type == 1) {
            fl_state1.setSelected(selected);
        } else if (type == 2) {
            fl_state2.setSelected(selected);
        } else if (type == 3) {
            fl_state3.setSelected(selected);
        }
    }

    public static LiveFragment newInstance(ActTag actTag) {
        LiveFragment liveFragment = new LiveFragment();
        Bundle bundle = new Bundle();
        // Stored under "intent_data", the key initView reads back.
        bundle.putSerializable("intent_data", actTag);
        liveFragment.setArguments(bundle);
        return liveFragment;
    }


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // All three labels start in the selected state.
        tv_state1.setSelected(true);
        tv_state2.setSelected(true);
        tv_state3.setSelected(true);
        if (getArguments() != null) {
            actTag = (ActTag) getArguments().getSerializable("intent_data");
        }
        if (actTag == null) {
            // With no argument an empty tag is used, so the fragment still has a tag to read from.
            actTag = new ActTag();
        }
        generalSortOptions = actTag.getGeneral_sort();
        interestTagOptions = actTag.getInterest_tag_query();
        timeOptions = actTag.getTime_query();
        ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Only the tag with id -1 gets swipeable rows and an adapter built with the true flag.
        if (actTag.getId() == -1) {
            SwipeItemLayout.OnSwipeItemTouchListener mItemTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(activity);
            liveAdapter = new LiveItemAdapter(activity, new ArrayList<>(), true);
            recyclerView.addOnItemTouchListener(mItemTouchListener);
        } else {
            liveAdapter = new LiveItemAdapter(activity, new ArrayList<>(), false);
        }
        liveAdapter.setEmptyType(EmptyType.ACT);
        recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter data at the clicked position, and children of a
                // row without an id ignore clicks.
                String activity_id = ((ActItemBean) liveAdapter.getData().get(position)).getId();
                if (activity_id == null || TextUtils.isEmpty(activity_id)) {
                    return;
                }
                if (view.getId() == R.id.delete) {
                    // 删除我的直播
                    DialogHelper.init(activity);
                    // onStart closes the swiped row, and onStop sends the delete request for this
                    // activity id.
                    DialogHelper.confirm("确认删除此直播？", new ActionHandler() {
                        @Override
                        public void onStart() {
                            ViewParent viewParent = view.getParent();
                            if (viewParent instanceof SwipeItemLayout) {
                                ((SwipeItemLayout) viewParent).close();
                                liveAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onStop() {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("activity_id", activity_id);
                            ApiService mVEService = RetrofitClient.getService(ApiService.class);
                            request(mVEService.deleteOwnerActivity(hashMap), new ToastCallback<String>() {
                                @Override
                                public void onResponse(String result) {
                                    super.onResponse(result);
                                    // Removes the row at the position captured when the delete was
                                    // clicked.
                                    liveAdapter.getData().remove(position);
                                    liveAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).setCancelText("取消").setConfirmText("确认").setTitle("").show();
                } else {
                    // The main area opens the detail screen with request code 11000, and
                    // onActivityResult then reloads; any other child shares the item.
                    if (view.getId() == R.id.rl_main) {
                        // 查看直播详情
                        ActivityNavigator.openLiveDetailsForResult(LiveFragment.this, activity_id, 11000);
                    } else
                        // 分享直播
                        ActivityShareHelper.shareActivity(activity, (ActItemBean) liveAdapter.getData().get(position));
                }
            }
        });
        //长按点击事件
        liveAdapter.setOnItemChildLongClickListener((adapter, childView, position) -> {
            // A long press on the main area opens its swipe row and consumes the event; other
            // children leave it unconsumed.
            if (childView.getId() == R.id.rl_main) {
                ViewParent viewParent = childView.getParent();
                if (viewParent instanceof SwipeItemLayout) {
                    ((SwipeItemLayout) viewParent).open();
                }
                return true;
            }
            return false;
        });

        // Neither path shows the blocking loader; load more requests the page already advanced by
        // the last response.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList(LiveFragment.this, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadList(LiveFragment.this, false);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Initial load from page 1 with the blocking loader.
        page = 1;
        requestList(true);
    }


    /**
     * Restarts from page 1 with the blocking loader; onActivityResult calls this.
     */
    public void reload() {
        page = 1;
        requestList(true);
    }

    @Override
    public int getHeadLayout() {
        return R.layout.layout_live_fliter;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    /**
     * Static entry point that requests the list for the given fragment.
     */
    public static void loadList(LiveFragment medium, boolean isFirst) {
        medium.requestList(isFirst);
    }


    public static int getPage(LiveFragment medium) {
        return medium.page;
    }

    /**
     * Returns the value it stored.
     */
    public static int setPage(LiveFragment medium, int page) {
        medium.page = page;
        return page;
    }

    public static int getAndIncrementPage(LiveFragment medium) {
        // Post-increment: with page 3 it returns 3 and leaves page at 4.
        return medium.page++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, and reloads from page 1.
        reload();
    }
}
