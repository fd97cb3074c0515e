/*
 * Paged list screen that shows either the user's favorited articles or article search results,
 * chosen once from the intent's intent_type extra. getHeadLayout reads that extra and picks the
 * search header; onCreate then builds the matching adapter, and getFavorArticle or getFriend fetch
 * pages of 10 into it. The shared page field is the next page to request: each response replaces
 * the list when page is 1 or appends otherwise, then advances page unless the server reports the
 * last page. Load-more events go through loadData to the fetch for the current mode.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.articel.ArticleItemAapter;
import com.dalmevan.app.home.articel.NewCircleAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.valvivo.itradeent.adapter.HomeCircleAdapter;
import com.valvivo.itradeent.bean.NewCircle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiService;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ScreenUtils2;

@Route(path = "/app/HomeArticleActivity")
public class HomeArticleActivity extends ListActivity {

    /**
     * Next page to request, starting at 1; when it is 1 the adapter's data is replaced rather than
     * appended and the loading dialog is shown.
     */
    private int page = 1;


    public static final int TYPE_FROM_FAV = 0;
    public static final int TYPE_FROM_SEARCH = 1;
    public static final int TYPE_FROM_SEARCH_SHOP_ADD = 2;
    /**
     * Any value other than TYPE_FROM_FAV or TYPE_FROM_SEARCH_SHOP_ADD, TYPE_FROM_SEARCH included,
     * takes the generic article search path.
     */
    public int fromType;
    /*收藏内容适配器*/
    private HomeCircleAdapter mAdapter;
    /**
     * Search-mode adapter: NewCircleAdapter for TYPE_FROM_SEARCH_SHOP_ADD, otherwise
     * ArticleItemAapter; left unset in favorites mode, which uses mAdapter instead.
     */
    private BaseAdapter newCircleAdapter;
    /**
     * Search term sent with the search requests: null after the text is emptied, an empty string
     * after the close button, and the typed query after a submit.
     */
    private String searchKey;

    /**
     * Resetting page to 1 before the refresh makes the next response replace the list instead of
     * appending to the old search's results.
     */
    private void clearSearch(SearchView searchView, SearchView.SearchAutoComplete searchText, View v) {
        searchView.clearFocus();
        page = 1;
        searchText.setText("");
        searchKey = "";
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // fromType is assigned in getHeadLayout() from the intent and is only read here after
        // super.onCreate().
        if (fromType == TYPE_FROM_FAV) {
            setTitle("内容收藏");
            mAdapter = new HomeCircleAdapter(this, 2);
            mAdapter.setEmptyType(EmptyType.NO_COLLECT);
            recyclerView.setAdapter(mAdapter);
            getFavorArticle();
        } else {
            // Unlike favorites mode, this branch starts no request; the list fills when a query is
            // submitted or a load event arrives.
            recyclerView.setBackgroundResource(R.color.color_fa);
            initSearchBar();
            // The cast requires the refresh layout's params to be FrameLayout params; the 60dp top
            // margin places it below the search header.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            layoutParams.topMargin = ScreenUtils2.dpToPx(60.0F);
            if (fromType == TYPE_FROM_SEARCH_SHOP_ADD) {
                newCircleAdapter = new NewCircleAdapter(this, 2);
            } else {
                newCircleAdapter = new ArticleItemAapter(this);
            }
            newCircleAdapter.setEmptyType(EmptyType.INFO);
            recyclerView.setAdapter(newCircleAdapter);
            setTitle("搜索朋友圈素材");
            // Adds a 10dp gap above every item, in search mode only.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                }
            });
        }
        // Load-more starts enabled and is then switched by each response according to its
        // last-page flag.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadData(refreshLayout));
    }

    @Override
    public int getFootLayout() {
        // 0 is the null resource id, so no footer layout is supplied.
        return 0;
    }

    @Override
    public int getHeadLayout() {
        // The default TYPE_FROM_FAV means an intent without the extra opens favorites with no
        // header.
        fromType = getIntent().getIntExtra("intent_type", TYPE_FROM_FAV);
        if (fromType != TYPE_FROM_FAV) {
            return R.layout.jg_include_head_search;
        }
        return 0;
    }

    private void loadData(RefreshLayout refreshLayout) {
        if (fromType == TYPE_FROM_FAV) {
            getFavorArticle();
        } else {
            getFriend();
        }
    }

    /**
     * Fetches favorites 10 per page. Example: the first call loads page 1 and, if it is not the
     * last, sets page to 2, so the next load-more asks for page 2 and appends.
     */
    private void getFavorArticle() {
        if (page == 1)
            showLoding("");
        enqueueCall(RetrofitClient.create(ApiService.class).getFavorArticleList(
                page,
                10),
                new ToastCallback<HomeHotLIst<List<HomeCircle>>>() {

                    @Override
                    public void onResponse(HomeHotLIst<List<HomeCircle>> body) {
                        super.onResponse(body);
                        if (page == 1) {
                            mAdapter.setNewData(body.getList());
                        } else {
                            mAdapter.addData(body.getList());
                        }
                        // On the last page load-more is switched off and page is not advanced, so
                        // load-more requests no page past the end.
                        if (body.isIs_last_page()) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            page++;
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                        refreshLoadEnd();
                    }

                });
    }

    /**
     * Same paging as getFavorArticle but into the search adapter; the endpoint depends on
     * fromType, and both calls pass "0" and the current searchKey with 10 per page.
     */
    private void getFriend() {
        if (page == 1)
            showLoding("");
        enqueueCall(fromType == TYPE_FROM_SEARCH_SHOP_ADD
                ? RetrofitClient.create(ApiService.class).getAdvisorArticleList("0", searchKey, page, 10)
                : RetrofitClient.create(ApiService.class).getArticleListV3ByTag("0", searchKey, "", "", page, 10),
                new ToastCallback<HomeHotLIst<List<NewCircle>>>() {

            @Override
            public void onResponse(HomeHotLIst<List<NewCircle>> body) {
                super.onResponse(body);
                if (page == 1) {
                    newCircleAdapter.setNewData(body.getList());
                } else {
                    newCircleAdapter.addData(body.getList());
                }
                if (body.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
                refreshLoadEnd();
            }

        });
    }

    private void initSearchBar() {
        // Styles the SearchView's inner text field and plate by their ids, sets the hint, and
        // wires query and close handling.
        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setFocusable(false);
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(prinotor.com.admini.ittade.R.id.search_src_text);

        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        searchAutoComplete.setTextColor(getResources().getColor(R.color.color_33));
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color_33));
        searchAutoComplete.setHint("请输入标题/关键字/查找相关素材");
        // 去掉搜索框底部背景
        View search_plate = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_plate);
        search_plate.setBackgroundColor(Color.TRANSPARENT);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text only drops the key and does not reload, so the list keeps the
                // last results until the next submit.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = null;
                }

                return false;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit always starts a new search from page 1 with the typed query; returning
                // false leaves SearchView's default submit handling in place.
                page = 1;
                searchKey = query;
                getFriend();
                return false;
            }
        });

        ImageView closeButton = (ImageView) searchView.findViewById(prinotor.com.admini.ittade.R.id.search_close_btn);
        // The close listener is attached only if the button is already clickable when the search
        // bar is set up.
        if (closeButton.isClickable()) {
            closeButton.setOnClickListener(v -> {
                clearSearch(searchView, searchAutoComplete, v);
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 11000 is passed straight back to this screen's caller,
        // and this screen then closes.
        if (requestCode == 11000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
