/*
 * Runs a keyword search over study courses and shows the results in a paged list. Submitting text
 * in the search view stores it as the key, resets paging and loads the first page with a blocking
 * loader. Scrolling to the end fetches the next page with the same key. The submit handler, the
 * load-more handler and the response callback share search_key and page, and page advances only
 * after a page arrives that is not the last. The filter button empties the list and the search
 * text.
 */
package com.valvivo.itradeent.study;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.valvivo.itradeent.widget.SearchView;

import app.api.ApiService;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import com.gyf.immersionbar.ImmersionBar;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CourseSeekActivity extends ListActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;

    /**
     * Sent as the "params" value; it changes only when a query is submitted.
     */
    private String search_key = "";
    /**
     * The next page to request, starting at 1; submit resets it, and each non-last response
     * increments it.
     */
    private int page = 1;

    public StudyCourseItemAdapter adapter;

    /**
     * Clears the shown results and the text, but leaves search_key and page as they are.
     */
    private void onBackClicked(View view) {
        adapter.setNewData(new ArrayList());
        searchView.setText("");
    }


    /**
     * Wired as the load-more listener, so it loads without the dialog and ends through
     * refreshLoadEnd.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getData(false);
    }

    /**
     * shodialog picks the indicator: true shows a blocking loader and hides it afterwards, false
     * finishes the refresh layout's load-more animation.
     */
    public void getData(boolean shodialog) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page_num", page);
        hashMap.put("page_size", "30");
        hashMap.put("params", search_key);
        if (shodialog) {
            showLoding("");
        }

        ApiService mVEService = RetrofitClient.getService(ApiService.class);

        enqueueCall(mVEService.getStudyList(hashMap), new ToastCallback<HomeHotLIst<List<ActCourseBean>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<ActCourseBean>> result) {
                super.onResponse(result);
                // Page 1 replaces the list, later pages append. Example: submit sets page 1, the
                // response replaces the list and, if not last, sets page to 2; load more then
                // appends page 2 and sets page to 3.
                if (page == 1) {
                    adapter.setNewData(result.getList());
                } else {
                    adapter.addData(result.getList());
                }
                // On the last page load more is switched off, so no request goes past it.
                if (result.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    page++;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (shodialog) {
                    hide();
                } else {
                    CourseSeekActivity.this.refreshLoadEnd();
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.color_fa).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundResource(R.color.color_fa);
        hideTitleLine(false);

        searchView.setHint("输入课程名称关键词搜索");
        searchView.getIv_delete().setImageDrawable(null);
        findViewById(R.id.tv_filter).setOnClickListener(this::onBackClicked);
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to default handling, so no request is sent per
                // keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                search_key = query;
                page = 1;
                getData(true);
                return true;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 16dp above every item, the first one included.
                outRect.top = ScreenUtils2.dpToPx(16.0F);
            }
        });
        adapter = new StudyCourseItemAdapter(this, new ArrayList<>(), false);
        adapter.setEmptyType(EmptyType.INFO);
        recyclerView.setAdapter(adapter);
        // Only load more is wired here, through the method reference.
        mSmartRefreshLayout.setOnLoadMoreListener(this::onRefresh);
    }

    @Override
    public int getToolbarContentLayout() {
        return R.layout.include_title_search_round;
    }

}
