/*
 * Shows a paged list of articles for one interest tag passed in the launching intent, 10 per page,
 * with pull-to-refresh and load-more on the refresh layout. The page counter is shared by both
 * gestures and the network callback. Refresh resets it to 1, and each response either replaces or
 * appends adapter data depending on it. The counter advances only while the server reports more
 * pages. Closing the screen, including when a launched child returns, always reports RESULT_OK to
 * the caller.
 */
package com.valvivo.itradeent.home;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.articel.ArticleItemAapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.CircleTag;
import com.valvivo.itradeent.bean.NewCircle;

import java.util.List;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(name = "文章列表", path = "/app/NewArticleListActivity")
public class NewArticleListActivity extends ListActivity {

    /**
     * 1-based number of the next page to request. It is incremented only after a page arrives that
     * is not the last, and set back to 1 by pull-to-refresh.
     */
    public int page = 1;
    /**
     * Supplies the interest_tag_id filter for every request. It is non-null after onCreate because
     * an empty tag replaces a missing extra.
     */
    public CircleTag circleTag;

    public ArticleItemAapter newCircleAdapter;

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller gets RESULT_OK however this screen
        // closes, whether by back or by the chained finish in onActivityResult.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from an activity started here, whatever its request code or result code,
        // closes this screen too.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "intent_data" extra must hold a serialized CircleTag. Without it, an empty CircleTag
        // is used so later getter calls have an object to work on.
        circleTag = ((CircleTag) getIntent().getSerializableExtra("intent_data"));
        if (circleTag == null) {
            circleTag = new CircleTag();
        }

        // The title becomes "#" plus the tag name only when the name is non-empty; otherwise the
        // default title is kept.
        if (!TextUtils.isEmpty(circleTag.getInterest_tag())) {
            setTitle("#" + circleTag.getInterest_tag());
        }

        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_title.setTextSize(18);

        mSmartRefreshLayout.setBackgroundResource(R.color.color_f5);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Both gestures pass false, so no loading dialog appears. Refresh resets page first so its
        // response replaces the list instead of appending to it.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDate(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDate(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        newCircleAdapter = new ArticleItemAapter(activity);

        recyclerView.setAdapter(newCircleAdapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the first included, gets a 10dp gap above it.
                outRect.top = ScreenUtils2.dpToPx(10.0F);
            }
        });

        // The first load passes true so the loading dialog is shown for it.
        getDate(true);
    }


    /**
     * When the flag is true, the loading dialog is shown here and hidden again in onAfter; when
     * false, neither happens.
     */
    private void getDate(boolean hideLoading) {
        if (hideLoading) {
            showLoding("");
        }
        // Only the tag id and page are sent. The other filters are empty strings, and the page
        // size is fixed at 10.
        enqueueCall(RetrofitClient.getService(ApiService.class).getArticleListV3ByTag("", "", circleTag.getInterest_tag_id(), "", page, 10),
                new ToastCallback<HomeHotLIst<List<NewCircle>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<NewCircle>> circles) {
                        super.onResponse(circles);
                        List<NewCircle> circleList = circles.getList();

                        // Example: after refresh, page is 1 and the list is replaced. If that
                        // response is not the last page, page becomes 2, and the next load-more
                        // appends page 2.
                        if (page == 1) {
                            newCircleAdapter.setNewData(circleList);
                        } else {
                            newCircleAdapter.addData(circleList);
                        }

                        // On the last page, page is left unchanged and load-more is switched off
                        // until a refresh turns it back on.
                        if (circles.isIs_last_page()) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            page++;
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (hideLoading) {
                            hide();
                        }
                        // The loader and refresh/load-more state are reset in onAfter rather than
                        // in onResponse. The loader is hidden only when this call showed it.
                        refreshLoadEnd();
                    }
                });
    }
}
