/*
 * Shows a list of guide entries fetched from the API and opens the URL of a tapped entry in a
 * browser page. onCreate builds the adapter with an empty list and wires the footer's service
 * button, item clicks and spacing. It then calls getDate, whose response replaces the adapter
 * data. The menu reuses the service menu with one item hidden and opens a share dialog from the
 * question item.
 */
package com.valvivo.itradeent.self_service;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.SysOper;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/SystemActivity")
public class SystemActivity extends ListActivity {


  public BaseAdapter<SysOper> baseAdapter;

  @Override
  public int getHeadLayout() {
    return 0;
  }

  @Override
  public int getFootLayout() {
    return R.layout.include_but_service;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("系统操作指引");
    onStatistics("sys_operate_guide_page:init:visit", "");
    mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#efefef"));
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    // The adapter starts with an empty list so the screen can render before the request finishes;
    // convert binds only each entry's name.
    baseAdapter = new BaseAdapter<SysOper>(activity, R.layout.item_system, new ArrayList<SysOper>() ) {
              @Override
              public void convert(BaseViewHolder helper, SysOper sysOper) {
                helper.setText(R.id.item_file_name, sysOper.getName());

              }
            };

    findViewById(R.id.imgbut_service).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The service screen opens only when AppUtils reports it available; otherwise the tap is
        // only tracked.
        if (AppUtils.isServiceAvailable())
          AppUtils.openService(activity);
      }
    });

    recyclerView.setAdapter(baseAdapter);
    baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onStatistics("sys_operate_guide_page:item:click", "");
        // position indexes the adapter's current data, which is the list last passed to
        // setNewData.
        SysOper sysOper = baseAdapter.getData().get(position);
        ActivityNavigator.openBrowserPage(activity, "视频指南", sysOper.getUrl());
      }
    });
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The child at adapter position 1 gets 1dp above and below, and every other child gets 1dp
        // above only; for example, positions 0, 2 and 3 get only the top gap.
        if (parent.getChildAdapterPosition(view) == 1) {
          outRect.top = ScreenUtils2.dp2px(1f);
          outRect.bottom = ScreenUtils2.dp2px(1f);
        } else outRect.top = ScreenUtils2.dp2px(1f);
      }
    });

    getDate();
  }

  /**
   * Fetches the guide list; the callback shows a loading indicator before the call, hides it
   * afterwards, and hands the result to the adapter.
   */
  private void getDate() {
    ApiService apiService = RetrofitClient.getService(ApiService.class);
    enqueueCall(apiService.getRequestVideoGuide(), new ToastCallback<ArrayList<SysOper>>() {
      @Override
      public void onAfter() {
        super.onAfter();
        hide();
      }

      @Override
      public void onBefore() {
        super.onBefore();
        showLoding("");
      }

      @Override
      public void onResponse(ArrayList<SysOper> data) {
        super.onResponse(data);
        // A null or empty response still replaces the data with a new empty list, so stale entries
        // do not remain.
        if (data != null && data.size() != 0) baseAdapter.setNewData(data);
        else baseAdapter.setNewData(new ArrayList<SysOper>());
      }
    });
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.meun_service, menu);
    // Hides the service item of the shared menu; the question item is handled in
    // onOptionsItemSelected.
    menu.findItem(R.id.menu_service).setVisible(false);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here.
    int id = item.getItemId();

    if (id == R.id.menu_question) {
      WeChatShare.showShareDialog(activity);
      return true;
    }

    // Any other item id goes to the superclass handling.
    return super.onOptionsItemSelected(item);
  }
}
