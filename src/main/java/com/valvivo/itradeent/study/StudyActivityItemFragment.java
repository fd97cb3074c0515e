/*
 * Shows a paged list of activity items for one tag, with a bar of three dropdown filters (sort,
 * city, time) above the list. initView reads the tag from the arguments, takes the filter option
 * lists from it, sets up the adapter and its listeners, and starts the first load. loadList
 * requests 20 items per page with the current filter values: page 1 replaces the list, later pages
 * append, and page advances only when the response says more remain. Choosing a filter or calling
 * refresh resets page to 1 and reloads fully, while the adapter's load-more callback fetches the
 * next page. loadGeneration makes responses from requests issued before the latest full reload be
 * ignored.
 */
package com.valvivo.itradeent.study;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.RecycleViewListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.widget.ShareCourseDialog;

import app.api.ActivityApi;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ItemClickListener;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare2;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

/**
 * 活动 - tab item
 */
public class StudyActivityItemFragment extends RecycleViewListFragment {

    /**
     * Next page to request; set back to 1 before each full reload and incremented only after a
     * page that is not the last has been applied.
     */
    private int page = 1;
    // Bumped by every full reload so that responses from earlier requests can be told apart.
    private int loadGeneration;

    /**
     * Supplies the id sent with every request and the three option lists; loadList does nothing
     * while it is null.
     */
    private ActTag actTag;// tab
    /**
     * Each option list is paired with its chosen value; a null choice sends null for that filter
     * in the request.
     */
    private List<BasicNameValue> sortOptions = new ArrayList<>();
    private BasicNameValue selectedSort;
    private List<BasicNameValue> cityOptions = new ArrayList<>();
    private BasicNameValue selectedCity;
    private List<BasicNameValue> timeOptions = new ArrayList<>();
    private BasicNameValue selectedTime;


    /**
     * The frames are the clickable filter headers and the text views show the chosen option's
     * name; both are assigned by the binding class.
     */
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

    public StudyActivityItemAdapter adapter;


    /**
     * 加载条目
     */
    private void loadList(boolean listReset) {
        if(actTag==null){
            return;
        }

        // Only full reloads bump the generation, then the value is captured for this request; e.g.
        // a load-more captured at 3 whose response arrives after a reset moved it to 4 is dropped.
        if (listReset) {
            loadGeneration++;
            showLoading("");
        }
        final int generation = loadGeneration;

        ActivityApi service = RetrofitClient.getService(ActivityApi.class);
        request(
                service.getActivityList(page,20,actTag.getId(),null,
                        selectedSort==null?null:selectedSort.getValue(),
                        selectedCity==null?null:selectedCity.getValue(),
                        selectedTime==null?null:selectedTime.getValue()),
                new ToastCallback<HomeHotLIst<List<ActItemBean>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<ActItemBean>> response) {
                        super.onResponse(response);
                        // A response issued before a newer full reload is ignored.
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Example: page 1 arrives with 20 items and is not the last page, so the
                        // list is replaced and page becomes 2; the next load-more requests page 2
                        // and appends.
                        if (page == 1) {
                            adapter.setNewData(response.getList());
                        } else {
                            adapter.addData(response.getList());
                        }

                        // On the last page load-more is switched off and page stays put, so no
                        // further page is requested.
                        if (response.isIs_last_page()) {
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.setEnableLoadMore(true);
                            page++;
                        }
                    }
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Decided by this request's own listReset flag: a full reload hides the
                        // loading view it showed, a load-more ends the adapter's load-more state.
                        if (listReset) {
                            hideLoading();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }


    /**
     * 点击条目
     */

    private void openActivityDetails(BaseQuickAdapter adapter, View view, int position) {
        // Indexes the field adapter's data, not the callback's adapter parameter.
        ActItemBean itemModel = this.adapter.getData().get(position);
        ActivityNavigator.openLiveDetails(getActivity(), itemModel.getId());
    }

    /**
     * 加载更多.
     */
    private void loadMore() {
        loadList(false);
    }


    /**
     * 筛选项选中
     */
    private void onFilterSelected(int filterType, BasicNameValue data, int pos) {
        // Type 1 is sort, 2 is city and any other value is time, the same mapping showFilterDialog
        // uses; the header shows the chosen name before the list reloads from page 1.
        if (filterType == 1) {
            selectedSort = data;
            tv_state1.setSelected(true);
            tv_state1.setText(data.getName());
        } else if (filterType == 2) {
            selectedCity = data;
            tv_state2.setSelected(true);
            tv_state2.setText(data.getName());
        } else {
            selectedTime = data;
            tv_state3.setSelected(true);
            tv_state3.setText(data.getName());
        }
        page = 1;
        loadList(true);
    }

    /**
     * The tag is stored under "intent_data", the key initView reads it back from.
     */
    public static StudyActivityItemFragment newInstance(ActTag actTag) {
        StudyActivityItemFragment fragment = new StudyActivityItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("intent_data",actTag);
        fragment.setArguments(args);
        return fragment;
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
     * Opens a dropdown under the tapped header with that filter's options, preselecting its
     * current choice.
     */
    private void showFilterDialog(View anchor, final int filterType) {
        List<BasicNameValue> filterData;
        BasicNameValue selectedData;

        if (filterType == 1) {
            filterData = sortOptions;
            selectedData = selectedSort;
        } else if (filterType == 2) {
            filterData = cityOptions;
            selectedData = selectedCity;
        } else {
            filterData = timeOptions;
            selectedData = selectedTime;
        }

        // 弹出
        BrandDialog dialog = new BrandDialog(activity, R.layout.layout_item_text7);//OPTION 列表弹出框
        dialog.setData(filterData);
        dialog.selectItem(selectedData);

        dialog.setOnItemSelectListener((BrandDialog.BrandItemSelectListener<BasicNameValue>) (data, position) -> {
            onFilterSelected(filterType, data, position);
        });

        // The header is deselected while the dropdown is open and selected again on dismiss,
        // matching the selected state initView gives all three frames.
        anchor.setSelected(false);
        dialog.setOnDismissListener(() -> {
            anchor.setSelected(true);
        });
        dialog.showAsDropDownCentered(anchor);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);

        fl_state1.setSelected(true);
        fl_state2.setSelected(true);
        fl_state3.setSelected(true);

        // 传入的标签模块参数
        Bundle args = getArguments();
        if(args!=null){
            actTag = (ActTag) args.getSerializable("intent_data");
        }
        // With no tag in the arguments an empty ActTag is used, so loadList's null guard does not
        // stop loading and the option lists come from that empty tag.
        if(actTag==null){
            actTag = new ActTag();
        }

        // 过滤条件赋默认值
        tv_state1.setText("综合排序");
        tv_state2.setText("全部城市");
        tv_state3.setText("全时段");

        // Replaces the initial empty lists with the tag's lists, which showFilterDialog then
        // shows.
        sortOptions = actTag.getGeneral_sort();
        cityOptions = actTag.getCity_query();
        timeOptions = actTag.getTime_query();


        // 顶部补齐 ( 44 )
        ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);

        // recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new StudyActivityItemAdapter(activity, new ArrayList<>());
        adapter.setEmptyType(EmptyType.ACT);

        recyclerView.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field; openActivityDetails reads the field.
        adapter.setOnItemClickListener((adapter, view, position) -> openActivityDetails(adapter, view, position));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the share icon picks a share path; a tap on any other child opens the
                // details, the same as tapping the row.
                ActItemBean itemModel = ((ActItemBean) StudyActivityItemFragment.this.adapter.getData().get(position));

                if(view.getId()==R.id.iv_share){


                    // 可分享给客户
                    if(itemModel.isCan_share_to_investor()){
                        // 弹出, 自取分享
                        DialogHelper.init(activity);
                        List<String> items = new ArrayList<>();
                        items.add("发送客户");
                        items.add("发送理财师");

                        DialogHelper.createListDialog(items,new ItemClickListener() {
                            @Override
                            public void onItemClick(CharSequence item, int position) {
                                // Position 1, the second entry, opens the poster share dialog; any
                                // other position logs an event and shares the page directly.
                                if(position==1){
                                    new ShareCourseDialog(activity,new ShareCourseDialog.Info(
                                            itemModel.getId(),
                                            itemModel.getShare_info(),
                                            1,
                                            itemModel.getShare_poster(),
                                            itemModel.getActivity_poster_type()));
                                }else{
                                    trackEvent("activity_detail:send_to_investor:click",itemModel.getId());

                                    // 直接分享出去
                                    WeChatShare2.shareWebpage(itemModel.getShare_info(),"only");
                                }
                            }
                        }).setCancelable(true,true).show();

                    }else{

                        // 进入海报分享弹窗
                        new ShareCourseDialog(activity,new ShareCourseDialog.Info(
                                itemModel.getId(),
                                itemModel.getShare_info(),
                                1,
                                itemModel.getShare_poster(),
                                itemModel.getActivity_poster_type()));
                    }



                }else{
                    ActivityNavigator.openLiveDetails(getActivity(), itemModel.getId());
                }
            }
        });

        // Load-more starts enabled; after each applied response it follows the last-page flag.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);

        // 进入
        page = 1;
        loadList(true);
    }


    /**
     * 刷新操作
     */
    public void refresh(){
        // Public entry for a full reload from page 1 that keeps the current filter choices.
        page = 1;
        loadList(true);
    }

    /**
     * Maps each header frame to filter type 1, 2 or 3.
     */
    @OnClick({R.id.fl_state1, R.id.fl_state2, R.id.fl_state3})
    public void onClick(View v) {
        if (v.getId() == R.id.fl_state1) {
            showFilterDialog(v, 1);

        } else if (v.getId() == R.id.fl_state2) {
            showFilterDialog(v, 2);

        } else if (v.getId() == R.id.fl_state3) {
            showFilterDialog(v, 3);

        }
    }
}
