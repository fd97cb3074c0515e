/*
 * Paged, filterable list of meeting-support requests. newInstance stores a status index, and
 * initView maps it to a filter, sets up the list and pull-to-refresh, and loads the first page
 * through requestPage. The page field holds the next page to fetch. Refreshes, returns from a
 * details screen and becoming visible reset it to 1 so the response replaces the list, while
 * load-more keeps it so the response is appended. Tapping a row opens SupportDetails for a result,
 * and a RESULT_OK return reloads from the first page.
 */
package com.valvivo.itradeent.product2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.valvivo.itradeent.bean.Support;
import com.valvivo.itradeent.bean.SupportBean;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.common.ActivityNavigator;
import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 描述：会客支援列表页
 */

public class SupportFragment extends ListFragment {

    /**
     * Next page number to request; requestPage advances it only after a non-final page arrives.
     */
    public int page = 1;
    /**
     * Index into statusFilters, taken from the fragment arguments in initView.
     */
    public int statusIndex;
    // 状态筛选：全部、待处理、已完成、已取消
    public String[] statusFilters = {"all", "0", "1", "2"};
    /**
     * Created in initView; requestPage writes into it, so no request may run before initView.
     */
    public SupportAdapter adapter;

    /**
     * Only forwards to requestPage; callers set page first, to 1 for a reload or unchanged for the
     * next page.
     */
    public static void refresh(SupportFragment fragment) {
        fragment.requestPage();

    }

    private void requestPage() {
        // Requests ten records per page for the selected filter; for example statusIndex 2 sends
        // filter "1".
        request(RetrofitClient.getService(ApiService.class).getSupportList(statusFilters[statusIndex], page, 10), new ToastCallback<SupportBean>() {
            @Override
            public void onResponse(SupportBean bean) {
                super.onResponse(bean);

                // Page 1 replaces the list, so a reload does not duplicate rows; later pages are
                // appended.
                if (page == 1) {
                    adapter.setNewData(bean.getAdvisor_support_list());
                } else {
                    adapter.addData(bean.getAdvisor_support_list());
                }
                // On the last page load-more is switched off and page is not advanced; otherwise
                // page moves on, e.g. from 1 to 2 after the first ten rows.
                if (bean.isIs_last_page())
                    refreshLayout.setEnableLoadMore(false);
                else {
                    refreshLayout.setEnableLoadMore(true);
                    page++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after the callback finishes, ending the refresh or load-more spinner.
                finishRefreshOrLoad();
            }
        });
    }

    public class SupportAdapter extends BaseAdapter<Support> {
        public SupportAdapter(Context context) {
            super(context, prinotor.com.admini.ittade.R.layout.module_reclcy_item_support, new ArrayList<Support>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Support item) {

            holder.setText(prinotor.com.admini.ittade.R.id.tv_name, item.getProduct_name());
            holder.setText(prinotor.com.admini.ittade.R.id.tv_relation, "联系人：" + item.getName());
            holder.setText(prinotor.com.admini.ittade.R.id.tv_phone, "联系电话：" + item.getPhone());
            holder.setText(prinotor.com.admini.ittade.R.id.tv_submission_time, "提交时间：" + item.getSubmission_time());


            // Statuses "0", "1" and "2" give the pending, completed and cancelled label and
            // colour; other values set no label.
            if (item.getStatus().equals("0")) {
                holder.setTextColor(prinotor.com.admini.ittade.R.id.tv_state, SupportFragment.this.activity.getResources().getColor(prinotor.com.admini.ittade.R.color.mainBlue));
                holder.setText(prinotor.com.admini.ittade.R.id.tv_state, "待处理");
            } else if (item.getStatus().equals("1")) {
                holder.setTextColor(prinotor.com.admini.ittade.R.id.tv_state, SupportFragment.this.activity.getResources().getColor(prinotor.com.admini.ittade.R.color.color_32));
                holder.setText(prinotor.com.admini.ittade.R.id.tv_state, "已完成");

            } else if (item.getStatus().equals("2")) {
                holder.setTextColor(prinotor.com.admini.ittade.R.id.tv_state, SupportFragment.this.activity.getResources().getColor(prinotor.com.admini.ittade.R.color.color_96));
                holder.setText(prinotor.com.admini.ittade.R.id.tv_state, "已取消");

            }

        }


    }

    /**
     * Stores the filter index under "intent_id"; 0 is "all", and 1 to 3 pick status "0" to "2".
     */
    public static SupportFragment newInstance(int statusIndex) {
        Bundle args = new Bundle();
        SupportFragment fragment = new SupportFragment();
        args.putInt("intent_id", statusIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        // A missing argument defaults to 0, the "all" filter.
        statusIndex = getArguments().getInt("intent_id", 0);
        refreshLayout.setBackgroundResource(R.color.white);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Reloads from the first page.
                refresh(SupportFragment.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps page as the last response left it, so the next page is fetched and
                // appended.
                refresh(SupportFragment.this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new SupportAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row gets a 13dp top gap; every row gets 14dp left, 15dp right and
                // 15dp bottom, so rows are separated by the bottom gap alone.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(13f);
                }
                outRect.left = ScreenUtils2.dpToPx(14f);
                outRect.right = ScreenUtils2.dpToPx(15f);
                outRect.bottom = ScreenUtils2.dpToPx(15f);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Support support = SupportFragment.this.adapter.getData().get(position);
                if (support == null) return;

                Bundle bundle = new Bundle();
                bundle.putString("intent_id", support.getId());

                // Request code 11000 is matched in onActivityResult; SupportDetails finishes with
                // RESULT_OK, so returning from it reloads the list.
                ActivityNavigator.startFragmentActivityForResult(SupportFragment.this, SupportDetails.class, bundle, 11000);
            }
        });

        // First load; page is still 1 here.
        requestPage();
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads from page 1 so the response replaces the list.
        page = 1;
        requestPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11000 && resultCode == Activity.RESULT_OK) {
            // 如果还在本页面，则刷新列表
            page = 1;
            requestPage();

        }
    }

    @Override
    public int getHeadLayout() {
        // This list has no header or footer layout.
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
