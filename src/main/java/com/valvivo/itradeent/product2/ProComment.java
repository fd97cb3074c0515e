/*
 * Pages through a product's comments, 10 per request, with pull-to-refresh and load-more. The page
 * field is the next page to fetch: refresh and a successful add-comment result reset it to 1, and
 * each non-last response increments it. An empty view and the bottom comment bar both open
 * PrdAddComment with request code 11000. An OK result for that code reloads from page 1. The
 * bottom bar and its list margin appear only when the latest page has comments.
 */
package com.valvivo.itradeent.product2;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdComment;

import androidx.annotation.Nullable;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.ToastCallback;
import app.net.RetrofitClient;
import app.api.ApiService;

import tracking.ClickTracker;

public class ProComment extends ListActivity{
    /**
     * 1-based number of the page that the next getData call requests.
     */
    private int page=1;
    public PrdCommentAdapter mAdapter;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    /**
     * Read from the "intent_id" extra; sent to the comments API and forwarded to PrdAddComment.
     */
    public String productId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11000 matches the request code used by both add-comment buttons; other results are
        // ignored.
        if (requestCode == 11000&& resultCode == RESULT_OK) {
            page=1;
            getData();
        }
    }
    private void getData(){
        // Requests the current page with a page size of 10.
        enqueueCall(RetrofitClient.getService(ApiService.class).getFinanceComments(productId, page, 10), new ToastCallback<TrdComment>(){
            @Override
            public void onResponse(TrdComment data) {
                super.onResponse(data);

                // Checks only the page just received. A non-empty page gives a 52dp bottom margin
                // so the list clears the visible bar. An empty page sets the margin to 0 and hides
                // the bar.
                if (data.getList().size()>0){
                    // The cast requires the refresh layout's parent to be a FrameLayout.
                    FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                    layoutParams.bottomMargin= ScreenUtils2.dpToPx(52);
                    rl_bottom.setVisibility(View.VISIBLE);
                }else{
                    FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                    layoutParams.bottomMargin= ScreenUtils2.dpToPx(0);
                    rl_bottom.setVisibility(View.GONE);
                }
                if (data!=null){
                    // Page 1 replaces the adapter data, so a refresh drops old rows; later pages
                    // append.
                    if (page==1){
                        mAdapter.setNewData(data.getList());
                    }else{
                        mAdapter.addData(data.getList());
                    }
                }
                // After a non-last page 1, page becomes 2, so the next load-more fetches page 2.
                // On the last page load-more is disabled and page is left unchanged.
                if (data.isLast_page()){
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }else{
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                refreshLoadEnd();
            }
        });
    }
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.module_include_comment_bottom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("相关评论");
        // Must be set before the first getData call at the end of onCreate.
        productId = getIntent().getStringExtra("intent_id");
        mSmartRefreshLayout.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list rather than append.
                page=1;
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mAdapter = new PrdCommentAdapter(activity);
        recyclerView.setAdapter(mAdapter);
        // Inflated without a parent and used as the adapter's empty view; it appears while the
        // adapter has no rows.
        View view=View.inflate(activity, R.layout.module_pro_no_comment,null);
        view.findViewById(R.id.but_share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Bundle bundle=new Bundle();
                bundle.putString("intent_id", productId);
                // Started for a result so that a new comment triggers a reload in
                // onActivityResult.
                ActivityNavigator.startActivityWithRequest(activity, PrdAddComment.class,bundle, 11000);
            }
        });
        mAdapter.setEmptyView(view);
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Bundle bundle=new Bundle();
                bundle.putString("intent_id", productId);
                ActivityNavigator.startActivityWithRequest(activity, PrdAddComment.class,bundle,11000);
            }
        });
        // Initial load, with page still 1.
        getData();
    }

}
