/*
 * Shows a paged list of comments for one product, whose id is passed in as the "intent_data"
 * argument, and lets the user open a screen to add a comment. page holds the number of the next
 * page to request. A refresh or a successful add-comment result resets it to 1, and each response
 * that is not the last page advances it. A response for page 1 replaces the list, later pages are
 * appended, and load-more is switched off once the server marks the last page.
 */
package com.valvivo.itradeent.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.api.bean.jsonbean.TrdComment;
import com.valvivo.itradeent.product2.PrdAddComment;
import com.valvivo.itradeent.product2.PrdCommentAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@SuppressLint("ValidFragment")
public class PrdDetailsCommentFragment extends ListFragment {

    private String productId = null;
    /**
     * Starts at 1, and only loadComments' response handler advances it.
     */
    private int page=1;
    private PrdCommentAdapter commentAdapter;

    @Override
    public int getHeadLayout() {
        return R.layout.fgment_comment;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }


    /**
     * The product id travels through the fragment arguments under the "intent_data" key, which
     * initView reads back.
     */
    public static PrdDetailsCommentFragment newInstance(String productId) {
        PrdDetailsCommentFragment fragment = new PrdDetailsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle saveInstanceState, View rootView) {
        productId = getArguments().getString("intent_data");
        // Without a product id the fragment sets nothing up: the row click, the list adapter and
        // the refresh listener all stay unset.
        if (productId == null) {
            return;
        }
        setupViews();
        loadComments(productId);
    }

    @BindView(R.id.id_comment_relatvie)
    public RelativeLayout id_comment_relatvie;

    private void setupViews() {
        id_comment_relatvie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", productId);
                // onActivityResult matches request code 11000 to reload the list after a comment
                // is added.
                ActivityNavigator.startFragmentActivityForResult(PrdDetailsCommentFragment.this, PrdAddComment.class, bundle, 11000);
            }
        });

        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The cast requires the refresh layout's parent to be a FrameLayout; the top margin shifts
        // the layout 50dp down inside that parent.
        FrameLayout.LayoutParams refreshMargin = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        refreshMargin.topMargin = ScreenUtils2.dpToPx(50);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadComments(productId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reuses page, which already points one past the last loaded page.
                loadComments(productId);
            }
        });
        LinearLayoutManager commentLinerLayout = new LinearLayoutManager(getActivity());
        commentLinerLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(commentLinerLayout);
        commentAdapter = new PrdCommentAdapter(getActivity());
        recyclerView.setAdapter(commentAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets a 1dp top gap, and the refresh layout's background shows through
                // it as a divider.
                outRect.top = ScreenUtils2.dpToPx(1);
            }
        });

        commentAdapter.setEmptyType(EmptyType.NO_COMMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the add-comment screen reloads from page 1; a cancelled
        // result leaves the list unchanged.
        if(requestCode == 11000 && resultCode == Activity.RESULT_OK){
            page=1;
            loadComments(productId);
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void loadComments(String productId) {
        // Requests 10 comments per page. For example, page 1 loads and is not the last, so page
        // becomes 2; a pull-up then fetches page 2 and appends it. If page 2 is the last, page
        // stays 2 and load-more turns off.
        request(RetrofitClient.getService(ApiService.class).getFinanceComments(productId,page,10), new ToastCallback<TrdComment>() {
            @Override
            public void onResponse(TrdComment data) {
                super.onResponse(data);
                if(data!=null){
                    if(page==1)
                        commentAdapter.setNewData(data.getList());
                    else
                        commentAdapter.addData(data.getList());
                }
                // A null response is treated like the last page, so load-more stays off until a
                // later response that is not the last page turns it back on.
                if(data == null || data.isLast_page())
                    refreshLayout.setEnableLoadMore(false);
                else {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                }
                // Runs on every response, so the refresh or load-more indicator stops in each
                // case.
                finishRefreshOrLoad();
            }
        });
    }
}
