/*
 * Shows the articles of one author, or of one advisor depending on the intent type, under a header
 * card with avatar, name and article count. The toolbar and refresh area are blue with white text
 * and icons. The title fades in as the header scrolls under the toolbar. Pull-to-refresh comes
 * from the refresh layout, while load-more is driven by the adapter itself, so both widgets must
 * be reset after each request. Each response, including load-more pages, rewrites the header and
 * title from the returned author fields. Pages of 30 are tracked in a shared 1-based page counter.
 */
package com.valvivo.itradeent.home;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.app.home.articel.ArticleItemAapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.bean.NewCircle;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.gyf.immersionbar.ImmersionBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(name = "作者文章列表", path = "/app/NewAuthorDetailsActivity")
public class NewAuthorDetailsActivity extends ListActivity {

    /**
     * Found inside the inflated header view, not bound by annotation, and refilled from every
     * response.
     */
    public ImageView iv_head;
    public TextView tv_circle_count;
    public TextView tv_name;
    /**
     * Filled by the generated NewAuthorDetailsActivity_ViewBinding from the activity's view tree.
     */
    @BindView(R.id.line_title)
    public View line_title;

    /**
     * Read from "intent_id" and sent as author_id or auth_advisor_id depending on type.
     */
    public String stringExtraId;
    /**
     * 0, the default when the extra is absent, selects author_id; any other value selects
     * auth_advisor_id.
     */
    public int type = 0;
    public int page = 1;

    public ArticleItemAapter newCircleAdapter;
    /**
     * Passed to the article adapter's constructor to pick its author-list mode.
     */
    public static final int TYPE_NEW_Author = 3;

    @Override
    public int getLayout() {
        return R.layout.activity_new_author;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Colors the status bar mainBlue with light icons so it matches the blue toolbar set in
        // onCreate.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.mainBlue)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundResource(R.color.mainBlue);
        tv_title.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
        // The title divider is hidden so the blue toolbar runs straight into the blue header area.
        line_title.setVisibility(View.GONE);
        setBackIcon(R.mipmap.back_white);
        stringExtraId = getIntent().getStringExtra("intent_id");
        type = getIntent().getIntExtra("intent_type", 0);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainBlue);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        // A white accent keeps the refresh header's text and arrow visible against the blue
        // background set on the refresh layout.
        classicsHeader.setAccentColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));

        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        // The pulled-down gap shows blue while the list itself keeps the color_f5 background.
        recyclerView.setBackgroundResource(R.color.color_f5);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more on the refresh layout stays off because paging is driven by the adapter
        // listener below; enabling both would fire two loads.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDate(false);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        newCircleAdapter = new ArticleItemAapter(activity, TYPE_NEW_Author);
        // The adapter calls this when the list nears its end. It requests the current page, which
        // the previous response already advanced.
        newCircleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDate(false);
            }
        }, recyclerView);
        recyclerView.setAdapter(newCircleAdapter);

        View view = View.inflate(activity, R.layout.activity_layout_author_head, null);
        // The author card is the adapter's header, so it sits at adapter position 0 and articles
        // start at 1.
        newCircleAdapter.addHeaderView(view);
        iv_head = view.findViewById(R.id.iv_head);
        tv_name = view.findViewById(R.id.tv_name);
        // Keeps the author card visible together with the empty view when the author has no
        // articles.
        newCircleAdapter.setHeaderAndEmpty(true);
        tv_circle_count = view.findViewById(R.id.tv_circle_count);


        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Position 0 is the header, which stays flush under the toolbar; every article
                // below gets a 10dp gap.
                if (position == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });

        // Fade the title in while the header scrolls up under the toolbar
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // Once the header has scrolled fully out of view, the title is fully opaque.
                if (position > 0) {
                    tv_title.setAlpha(1);
                } else {
                    View firstView = layoutManager.findViewByPosition(position);
                    int top = firstView.getTop();
                    int toolbarHeight = toolbar.getHeight();
                    int itemHeight = firstView.getHeight();
                    // The header travels this distance before its bottom reaches the toolbar's
                    // bottom. Example: header 300px and toolbar 100px give 200. A top of -50 gives
                    // alpha 0.25, a top of -250 gives 1.25, which is clamped to 1, and a top of 0
                    // gives 0.
                    int totalHeight = itemHeight - toolbarHeight;
                    float alpha = Math.min(1, -top / (float) totalHeight);
                    tv_title.setAlpha(alpha);
                }
            }
        });

        // Only the first load shows the loading dialog.
        getDate(true);
    }


    private void getDate(boolean hideLoading) {
        if (hideLoading) {
            showLoding("");
        }

        HashMap<String, Object> map = new HashMap<>();
        // The id key depends on type, so the same endpoint serves both author and advisor lists.
        if (type == 0) {
            map.put("author_id", stringExtraId);
        } else {
            map.put("auth_advisor_id", stringExtraId);
        }
        map.put("page_num", page);
        // 30 articles per page, unlike the 10 used by the tag list screens.
        map.put("page_size", 30);

        enqueueCall(RetrofitClient.getService(ApiService.class).getArticleListV3(map),
                new ToastCallback<HomeHotLIst<List<NewCircle>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<NewCircle>> articleList) {
                        super.onResponse(articleList);

                        // The header and title are overwritten on every page, load-more pages
                        // included, from the author fields of the response.
                        tv_name.setText(articleList.getAuthor_name());
                        setTitle(articleList.getAuthor_name());
                        Glide.with(activity).load(articleList.getAuthor_head_img())
                                .apply(GlideOptions.circleRememberOptions()
                                        .placeholder(R.mipmap.ic_default_user)).into(iv_head);
                        // The count comes from the server's total, not the size of the loaded
                        // list.
                        tv_circle_count.setText("共" + articleList.getAuthor_article_count() + "篇文章");
                        List<NewCircle> circleList = articleList.getList();

                        // Page 1, first load or refresh, replaces the data; later pages append.
                        if (page == 1) {
                            newCircleAdapter.setNewData(circleList);
                        } else {
                            newCircleAdapter.addData(circleList);
                        }

                        // The adapter's load-more is switched off on the last page, and page only
                        // advances while more remain.
                        if (articleList.isIs_last_page()) {
                            newCircleAdapter.setEnableLoadMore(false);
                        } else {
                            newCircleAdapter.setEnableLoadMore(true);
                            page++;
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (hideLoading) {
                            hide();
                        }

                        // Both ends are needed: refreshLoadEnd stops the refresh layout, and
                        // loadMoreComplete clears the adapter's loading footer. Each is called
                        // whichever gesture started the request.
                        refreshLoadEnd();
                        if (newCircleAdapter != null) {
                            newCircleAdapter.loadMoreComplete();
                        }
                    }
                });
    }
}
