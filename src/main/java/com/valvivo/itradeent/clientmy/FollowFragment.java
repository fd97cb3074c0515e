/*
 * Shows a paged list of tracking entries loaded through getTracks, filtered by three strings read
 * from the host activity's intent. Each entry shows its content, its creation date and up to three
 * attached images in a nested three-column grid. loadTracks and the refresh listener share page:
 * page 1 replaces the list, later pages append to it, and page advances only while the server
 * reports more pages. The second header button opens AddRecord with request code 11001, and a
 * RESULT_OK reply reloads from page 1.
 */
package com.valvivo.itradeent.clientmy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.api.bean.jsonbean.Tracks;

import app.api.ApiService;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 客户跟踪列表
 * Use the {@link FollowFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FollowFragment extends ListFragment {

    /**
     * The next page to request. It starts at 1, is incremented in onResponse when more pages
     * remain, and is reset to 1 on refresh.
     */
    private int page = 1;
    public BaseAdapter<Tracks> adapter;
    private String intentData = null;
    public String intentExtra = null;
    public String intentExtra3 = null;

    public static FollowFragment newInstance() {

        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        // The bundle is empty; the filters come from the activity's intent in initView, not from
        // fragment arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);


        Intent intent = activity.getIntent();

        // Read once here; loadTracks later turns empty strings into null before each request.
        intentData = intent.getStringExtra("intent_data");
        intentExtra = intent.getStringExtra("intent_extra");
        intentExtra3 = intent.getStringExtra("intent_extra3");

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.dpToPx(70);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);


        adapter = new BaseAdapter<Tracks>(activity, R.layout.item_client_follow, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, Tracks item) {

                // With false, setGone hides the divider line on every row.
                helper.setGone(R.id.view_item_line, false);
                helper.setText(R.id.tv_item_content, item.getContent());
                helper.setText(R.id.tv_item_day, item.getCreate_at());

                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                // The layout manager is created horizontal and then switched, so the result is a
                // vertical grid with 3 columns.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // A recycled row already has the decoration, so the count check keeps offsets from
                // stacking up on each bind. Child positions 0 to 3 get a 10dp bottom offset.
                // Because at most three cells (positions 0 to 2) are shown, every visible image
                // gets it.
                if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildAdapterPosition(view) <= 3) {
                            outRect.bottom = ScreenUtils2.dpToPx(10);
                        } else {
                            outRect.bottom = 0;
                        }
                    }
                });
                // A fresh inner adapter is built on every bind; its local name shadows the
                // fragment's adapter field.
                BaseAdapter<HashMap<String, String>> adapter = new BaseAdapter<HashMap<String, String>>(FollowFragment.this.activity, R.layout.item_client_imgview, new ArrayList<>()) {
                    @Override
                    public void convert(BaseViewHolder helper, HashMap<String, String> item) {
                        // A map without "file_url" still takes a grid cell, but its image view is
                        // hidden.
                        if (item.containsKey("file_url")) {
                            helper.setGone(R.id.iv_item_image, true);
                            Glide.with(FollowFragment.this.activity).load(item.get("file_url")).into((ImageView) helper.getView(R.id.iv_item_image));

                        } else {
                            helper.setGone(R.id.iv_item_image, false);
                        }

                    }

                    @Override
                    public int getItemCount() {
                        int num = getData().size();
                        if (num > 3) {
                            num = 3;
                        }
                        return num;
                    }
                };
                recyclerView.setAdapter(adapter);


                ArrayList<HashMap<String, String>> hashMaps = item.getUser_track_files();
                // The grid is hidden when the file list is null or empty; otherwise it shows the
                // first three files.
                if (hashMaps != null && hashMaps.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(hashMaps);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // The first load shows the loading indicator. Refresh and load-more calls pass false, so
        // onAfter ends the refresh state instead.
        loadTracks(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes onResponse replace the list rather than append to it.
                page = 1;
                loadTracks(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as already advanced by the previous response. For example, after page
                // 1 arrives with more pages remaining, page is 2 here.
                loadTracks(false);
            }
        });

    }


    /**
     * 获取跟踪列表
     */
    public void loadTracks(boolean isFirst) {
        if (isFirst) {
            showLoading("");
        }

        // Empty filters are sent as null rather than as empty strings.
        if (TextUtils.isEmpty(intentExtra)){
            intentExtra = null;
        }

        if (TextUtils.isEmpty(intentData)){
            intentData =  null;
        }


        // Requests 20 entries per page for the current page.
        request(RetrofitClient.getService(ApiService.class).getTracks(intentExtra3, intentExtra, intentData, page, 20), new ToastCallback<ListBean<Tracks>>() {
            @Override
            public void onResponse(ListBean<Tracks> response) {
                super.onResponse(response);

                // A page-1 response replaces the data and any later page is appended. For example,
                // load-more after page 2 appends page 3.
                if (page == 1) {
                    adapter.setNewData(response.getList());
                } else {
                    adapter.addData(response.getList());
                }
                // On the last page, load-more is switched off and page is left unchanged, so a
                // later refresh is the only way to load again.
                if (response.getLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                // isFirst selects which indicator to dismiss: the loading view for the first load,
                // otherwise the refresh or load-more state.
                if (isFirst) {
                    hideLoading();
                } else {
                    finishRefreshOrLoad();
                }
            }
        });

    }

    @Override
    public int getHeadLayout() {
        return R.layout.fragment_follow_head;
    }


    @Override
    public int getFootLayout() {
        return 0;
    }

    @OnClick({R.id.tv_but1, R.id.tv_but2})
    public void OnClick(View view) {
        // tv_but1 is bound but does nothing here.
        if (view.getId() == R.id.tv_but1) {


        } else if (view.getId() == R.id.tv_but2) {//添加跟踪

            Bundle bundle = new Bundle();
            bundle.putInt("id", 1);
            bundle.putString("intent_data", intentData);
            bundle.putString("intent_extra", intentExtra);
            bundle.putString("intent_extra3", intentExtra3);
            // Passes the same three filters plus id 1. The request code 11001 must match the check
            // in onActivityResult.
            ActivityNavigator.startFragmentActivityForResult(this, AddRecord.class, bundle, 11001);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for request 11001 with RESULT_OK; cancelled or other results leave
        // it unchanged.
        if (requestCode == 11001 && resultCode == Activity.RESULT_OK) {//自动刷新列表。
            onRefresh();
        }
    }

    /**
     * Reloads from page 1 exactly as the pull-to-refresh handler does.
     */
    public void onRefresh() {
        page = 1;
        loadTracks(false);
    }
}
