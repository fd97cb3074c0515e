/*
 * Shows the user's own live activities as a paged list of 20 items per request, and lets the user
 * open one or start a new broadcast. onCreate sets up the adapter, the empty view, item clicks and
 * the refresh/load-more listener, then calls getData(true) for page 1. getData and the listener
 * share the page field: page 1 replaces the adapter data, later pages append, and page moves on
 * only while the server reports more pages. The empty-view button and the toolbar action both lead
 * into onClickCreate, which checks login, the legalize check and a stored permission flag before
 * it opens the add screen or shows an alert.
 */
package com.valvivo.itradeent.live;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.adapter.ActItemAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.tencent.live.ActLiveAddActivity;

import java.util.List;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ActLiveListActivity extends ListActivity {

    /**
     * One-based index of the next page to request. It is set to 1 at creation and on refresh, and
     * goes up by one after each response that is not the last page.
     */
    private int page = 1;
    public ActItemAdapter actItemAdapter;


    /**
     * Wired to the empty view's create button; it runs the same create flow as the toolbar action.
     */
    private void onBackClicked(View view) {
        onClickCreate();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is an index into the adapter's current data, so it matches the list as it is
        // shown, including appended pages.
        ActItemBean actItemBean = (ActItemBean) this.actItemAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // LiveDetailsActivity receives the item id under the "intent_id" key.
        bundle.putString("intent_id", actItemBean.getId());
        ActivityNavigator.launchActivity(this.activity, LiveDetailsActivity.class, bundle);
    }

    private void onStartLiveClick(View view) {
        onClickCreate();
    }

    /**
     * isShowLoad is true only for the first load from onCreate, which uses the blocking loading
     * indicator. Refresh and load-more pass false, so onAfter ends the refresh layout's own
     * animation instead.
     */
    private void getData(final boolean isShowLoad){

        if (isShowLoad){
            showLoding("");
        }

        // Asks for page this.page with a page size of 20; the first argument is passed as the
        // literal "1".
        enqueueCall(RetrofitClient.create(ApiService.class).getMyActivityList("1",this.page, 20),new ToastCallback<HomeHotLIst<List<ActItemBean>>>(){

            @Override
            public void onResponse(HomeHotLIst<List<ActItemBean>> result) {
                super.onResponse(result);
                // Example: after a pull-to-refresh page is 1, so the list is replaced; a load-more
                // while page is 2 appends the second page below the first.
                if (ActLiveListActivity.this.page == 1) {
                    ActLiveListActivity.this.actItemAdapter.setNewData(result.getList());
                } else {
                    ActLiveListActivity.this.actItemAdapter.addData(result.getList());
                }
                // On the last page load-more is turned off and page stays put. Otherwise it is
                // turned on and page advances, so page 1 not being last makes the next load-more
                // ask for page 2.
                if (result.isIs_last_page()) {
                    ActLiveListActivity.this.mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    ActLiveListActivity.this.mSmartRefreshLayout.setEnableLoadMore(true);
                    ActLiveListActivity.this.page = ActLiveListActivity.this.page + 1;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter ends whichever indicator this request started, chosen by the same flag
                // that started it.
                if (isShowLoad) {
                    ActLiveListActivity.this.hide();
                }else {
                    ActLiveListActivity.this.refreshLoadEnd();
                }
            }

        });

    }

    /**
     * Three checks run in order. Not logged in returns at once. A failed legalize check does
     * nothing more here. Only then does the stored permission decide between the add screen and an
     * alert.
     */
    private void onClickCreate() {
        if (!AppUtils.ensureLoggedIn()) {
            return;
        } else if (!AppUtils.checkLegalize(this.activity)) {
        } else {
            // The flag defaults to false, so a user with no stored value gets the alert, not the
            // add screen.
            if (AppUtils.getCollectPrefs().getBoolean("has_live_right", false)) {
                ActivityNavigator.launchClass(this.activity, ActLiveAddActivity.class);
            } else {

                DialogHelper.init(this.activity);
                // Both handler callbacks are empty, so the alert only informs and starts nothing.
                DialogHelper.alert(
                        "提示", "请联系客服或者BD申请开通",
                        new ActionHandler() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {

                            }
                        }).setConfirmText("确定").setConfirmTextColor(R.color.mainBlue).setConfirmBackground(R.drawable.bg_ios_round_corners_4_bottom).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的直播");
        // The adapter must exist before getData runs, because the response writes straight into
        // actItemAdapter.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.actItemAdapter = new ActItemAdapter(this.activity);

        View emptyView = View.inflate(this.activity, R.layout.layout_empty_live_list, null);
        emptyView.findViewById(R.id.btn_create).setOnClickListener(view1 -> onBackClicked(view1));

        this.actItemAdapter.setEmptyView(emptyView);
        this.actItemAdapter.setEmptyType(EmptyType.ACT);
        this.recyclerView.setAdapter(this.actItemAdapter);
        this.actItemAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        this.mSmartRefreshLayout.setEnableRefresh(true);
        this.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets page to 1 so the response replaces the list. Load-more keeps the
                // page already advanced by the last response.
                ActLiveListActivity.this.page = 1;
                getData(false);
            }
        });

        this.page = 1;
        getData(true);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_item_one_view, menu);
        MenuItem item1 = menu.findItem(R.id.menu_item1);
        // The menu item may have no action view, and then the label and click handler are skipped.
        if (item1.getActionView() != null) {
            TextView tv = (TextView) item1.getActionView().findViewById(R.id.tv_action_view);
            tv.setText("发起直播");
            tv.setOnClickListener(view -> onStartLiveClick(view));
        }
        return super.onCreateOptionsMenu(menu);
    }
}
