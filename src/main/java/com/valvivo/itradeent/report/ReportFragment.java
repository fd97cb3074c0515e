/*
 * Shows a paged list of notices for one report tab, with pull-to-refresh and load-more. The tab
 * position chooses the notice type sent with each request. pageNum is shared state: refresh, the
 * first load and a return from the document viewer all reset it to 1. Each successful response
 * advances it until the server reports the last page. Tapping an item marks it read on the server
 * and opens its document, and a successful return reloads the list.
 */
package com.valvivo.itradeent.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ReportAdapter;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;
import com.prinotor.itrade.api.bean.postbody.BodyNoticeList;
import com.prinotor.itrade.api.bean.postbody.Notice_Id;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ReportFragment extends ListFragment {
  private ReportAdapter adapter;
  /**
   * The page the next request asks for. Page 1 replaces the list and any later page is appended to
   * it.
   */
  private int pageNum = 1;
  public int position;

  @Override
  public int getFootLayout() {
    return 0;
  }

  @Override
  public int getHeadLayout() {
    return 0;
  }

  @Override
  public void initView(Bundle savedInstanceState, View view) {
    super.initView(savedInstanceState, view);

    // Read from the key that newInstance writes, so fragments must be created through newInstance.
    position = getArguments().getInt("intent_data");

    refreshLayout.setEnableRefresh(true);
    refreshLayout.setBackgroundResource(R.color.mainGrayF0);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      // load the next page
      @Override
      public void onLoadMore(RefreshLayout layout) {
        // No reset here: pageNum was already advanced by the previous response.
        requestNoticeList(false);
      }

      // pull to refresh: start again from the first page
      @Override
      public void onRefresh(RefreshLayout layout) {
        pageNum = 1;
        requestNoticeList(false);
      }
    });

    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The first item gets a 10dp margin on all four sides, and every other item gets none on
        // top. Items therefore sit 10dp apart, taken from each one's bottom margin.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
          outRect.top = ScreenUtils2.dpToPx(10.0F);
          outRect.bottom = ScreenUtils2.dpToPx(10.0F);
          outRect.left = ScreenUtils2.dpToPx(10.0F);
          outRect.right = ScreenUtils2.dpToPx(10.0F);
        } else {
          outRect.top = 0;
          outRect.left = ScreenUtils2.dpToPx(10.0F);
          outRect.right = ScreenUtils2.dpToPx(10.0F);
          outRect.bottom = ScreenUtils2.dpToPx(10.0F);
        }
      }
    });

    adapter = new ReportAdapter(activity) ;
    adapter.setMode(1);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeList item = (NoticeList) ReportFragment.this.adapter.getData().get(position);
        // A tap on an item with no URL or no product name does nothing.
        if (TextUtils.isEmpty(item.getUrl()) || TextUtils.isEmpty(item.getProduct_name())) {
          return;
        }
        // Only unread items send a read request, and its result is ignored because the callback is
        // null. The item is not updated in place, so the reload after returning from the viewer
        // shows the new state.
        if (!item.getIs_read()) {
          Notice_Id body = new Notice_Id();
          body.setNotice_id(item.getMsg_id());
          request(RetrofitClient.getService(ApiService.class).readNotice(body), null);
        }

        // Request code 11000 lets onActivityResult recognise this viewer's return.
        ActivityNavigator.openPdfForResult(ReportFragment.this, item.getDocument_name(), item.getUrl(), item.getFile_type(), false, false, 11000);
      }
    });
    pageNum = 1;
    requestNoticeList(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads from page 1 without the loading dialog when the viewer returns RESULT_OK.
    if (requestCode == 11000 && resultCode == Activity.RESULT_OK) {
      pageNum = 1;
      requestNoticeList(false);
    }
  }
  
  private void requestNoticeList(boolean isShowLoading) {
    BodyNoticeList body = new BodyNoticeList();
    body.setPage_num(pageNum);
    body.setPage_size(20);
    if (position == 0) {
      body.setType("8");
    } else {
      body.setType("10");
    }
    if (isShowLoading) {
      showLoading("");
    }
    request(RetrofitClient.getService(ApiService.class).getNoticeList(body), new ToastCallback<HomeHotLIst<List<NoticeList>>>() {
      @Override
      public void onResponse(HomeHotLIst<List<NoticeList>> result) {
        super.onResponse(result);
        // Example: after a refresh, pageNum is 1 and the list is replaced; if that page is not the
        // last, pageNum becomes 2 and the next load-more appends page 2.
        if (pageNum == 1) {
          adapter.setNewData(result.getList());
        } else {
          adapter.addData(result.getList());
        }
        // On the last page, load-more is switched off and pageNum stays as it is.
        if (result.isIs_last_page()) {
          refreshLayout.setEnableLoadMore(false);
        } else {
          pageNum++;
          refreshLayout.setEnableLoadMore(true);
        }
      }

      @Override
      public void onAfter() {
        super.onAfter();
        // Only the first load shows the loading dialog, so only it hides one. Refresh and
        // load-more stop the refresh layout's animation instead.
        if (isShowLoading) {
          hideLoading();
        } else {
          finishRefreshOrLoad();
        }

      }
    });
  }

  public static ReportFragment newInstance(int position) {
    ReportFragment fragment = new ReportFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("intent_data", position);
    fragment.setArguments(bundle);
    return fragment;
  }
}
