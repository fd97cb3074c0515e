/*
 * Shows a paged list of notices for the category whose id arrives in the launch extras, titled
 * from the "title" extra. getNetData asks for 10 notices per page and fills
 * InfoParticularsAdapter. The shared page field drives paging: pull-to-refresh and mark-all-read
 * reset it to 1, and load-more asks for the current page. Tapping a row reports the notice as read
 * to the server. The row then opens either a fetched announcement page or NoticeNavigator's
 * target, and is redrawn as read.
 */
package com.prinotor.itrade.ui.activity.homepager;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.InfoParticularsAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Announcement;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;
import com.prinotor.itrade.api.bean.postbody.BodyNoticeList;
import com.prinotor.itrade.api.bean.postbody.Notice_Id;

import app.common.DividerItemDecoration;
import app.common.ActivityNavigator;
import app.common.NoticeNavigator;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 信息详情
 */
public class InformationParticulars extends ListActivity {
    /**
     * Row data is replaced on page 1 and appended on later pages; a row is shown as read by
     * setting is_read on its NoticeList and calling notifyDataSetChanged.
     */
    private InfoParticularsAdapter mAdapter;
    /**
     * One-based number of the next page to request. It goes up only after a response that is not
     * the last page.
     */
    private int page = 1;
    /**
     * Launch extras. initView reads "title" and "id" from them without a null check, so the screen
     * must be started with extras.
     */
    private Bundle extras;

    @Override
    public void finish() {
        // Every exit, including back, reports RESULT_OK to a caller that started this screen for a
        // result.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    private void initView() {
        extras = getIntent().getExtras();
        setTitle(extras.getString("title"));

        // A vertical list with a 16-unit divider in the mainGrayF0 colour between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 16, ContextCompat.getColor(this, R.color.mainGrayF0)));
        mAdapter = new InfoParticularsAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the row container view act; clicks on other child views are
                // ignored.
                if (view.getId() == R.id.item_infoparticulars_lin) {
                    NoticeList notice = (NoticeList) mAdapter.getData().get(position);
                    // Types "1" and "8" fetch announcement detail first, and the notice is marked
                    // read only once that reply arrives. Any other type opens at once.
                    if (notice.getType().equals("1") || notice.getType().equals("8")) {
                        getAnnouncement(notice);
                    } else {
                        if (notice.getIs_read()) {
                            NoticeNavigator.navigate(activity, notice);
                        } else {
                            // The read report is sent without waiting for its reply. Local is_read
                            // is then set so the row redraws as read right away.
                            getNOctionRed(notice);
                            NoticeNavigator.navigate(activity, notice);
                            notice.setIs_read(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
        // Both callbacks reload without the loading dialog, so onAfter ends the refresh state
        // instead. onRefresh resets to page 1 first; onLoadMore requests whatever page is current.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getNetData(false, extras.getString("id"));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getNetData(false, extras.getString("id"));
            }
        });
        // Reset before the first load so the response replaces adapter data. The loading dialog is
        // shown only for this load.
        page = 1;
        getNetData(true, extras.getString("id"));
    }

    /**
     * Looks up the announcement by the notice's id. A non-null reply marks the notice read, opens
     * the reply's URL in a browser page with its title, and redraws the row. A null reply leaves
     * the notice unread.
     */
    private void getAnnouncement(final NoticeList notice) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAnnouncementDetail(notice.getId()), new ToastCallback<Announcement>() {
            @Override
            public void onResponse(Announcement response) {
                super.onResponse(response);
                if (response != null) {
                    getNOctionRed(notice);
                    ActivityNavigator.openBrowserPage(activity, response.getTitle(), response.getUrl());
                    notice.setIs_read(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getNOctionRed(NoticeList noticeList) {
        Notice_Id notice_id = new Notice_Id();
        // The read endpoint takes the notice's msg_id, not the id used for announcement detail.
        notice_id.setNotice_id(noticeList.getMsg_id());
        enqueueCall(RetrofitClient.getService(ApiService.class).readNotice(notice_id), null);
    }

    /**
     * showDialog decides how onAfter ends the loading state: it hides the dialog or finishes the
     * refresh/load-more animation. type is the category id from the extras.
     */
    private void getNetData(final boolean showDialog, String type) {
        if (showDialog) {
            showLoding("");
        }

        BodyNoticeList body = new BodyNoticeList();
        body.setPage_num(page);
        // Fixed page size of 10.
        body.setPage_size(10);
        body.setType(type);
        enqueueCall(RetrofitClient.getService(ApiService.class).getNoticeList(body), new ToastCallback<HomeHotLIst<List<NoticeList>>>() {
            @Override
            public void onResponse(HomeHotLIst<List<NoticeList>> response) {
                super.onResponse(response);
                List<NoticeList> list = response.getList();
                // Page 1 replaces the list and later pages append. A null or empty page 1 clears the
                // adapter.
                if (AppUtils.isNotNull(list) && list.size() != 0) {
                    if (page == 1) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                } else if (page == 1) {
                    mAdapter.setNewData(new ArrayList<NoticeList>());
                }
                // Example: page 1 that is not last moves page to 2, so the next getNetData call
                // asks for page 2.
                if (response.isIs_last_page()) {
                    // On the last page load-more is turned off and page is left as is. Only a
                    // reset to 1 restarts paging.
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }


            @Override
            public void onAfter() {
                super.onAfter();
                if (showDialog) {
                    // The dialog was shown only when showDialog was true, so it is hidden only
                    // then.
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        // Reuses the plan menu resource and relabels its one item as the mark-all-read action.
        menu.findItem(R.id.menu_plan).setTitle("一键已读");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_plan) {
            // Marks every notice in this category read on the server. On success page 1 is
            // reloaded without the dialog. Error, failure and success each hide the dialog first.
            showLoding("");
            HashMap<String, String> map = new HashMap();
            // The category is sent under the key "type", the same id getNetData sends as the list
            // type.
            map.put("type", getIntent().getStringExtra("id"));
            enqueueCall(RetrofitClient.getService(ApiService.class).readNotice(map), new ToastCallback<String>() {
                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    hide();
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    hide();
                }

                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    hide();
                    page = 1;
                    getNetData(false, extras.getString("id"));
                }
            });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
