/*
 * Shows every action button of the home index in a five-column grid, with the top-row buttons
 * first and then the button list. The same getHomeIndex request runs on open and again on each
 * pull-to-refresh. Each answer builds a new list for the adapter, so a reload replaces the grid
 * instead of adding to it.
 */
package com.dalmevan.app;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.ActionItemDecoration;
import com.dalmevan.app.home.index.HomeBtnActionAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.home.BeanHomeIndex;

import java.util.ArrayList;
import java.util.List;

import app.net.RetrofitClient;
import app.net.ToastCallback;
import prinotor.com.admini.ittade.R;
import vb.ProductApi;

/**
 * 更多应用 (handleAction MORE_APP_LIST): every action button of the home index in one grid, the top
 * row first, then the button list, each opened through Navigator.handleAction by the adapter.
 */
@Route(path = "/app_home/AppActionActivity")
public class AppActionActivity extends ListActivity {

    private HomeBtnActionAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更多应用");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new ActionItemDecoration());
        mAdapter = new HomeBtnActionAdapter(this, R.layout.home_layout_action_item_home_43);
        recyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh repeats the same request as the first load.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadActions());
        loadActions();
    }

    private void loadActions() {
        enqueueCall(RetrofitClient.getService(ProductApi.class).getHomeIndex(), new ToastCallback<BeanHomeIndex>() {
            @Override
            public void onResponse(BeanHomeIndex response) {
                super.onResponse(response);
                // A new list is built on every response. A null response or null button lists
                // leave it empty, which empties the grid.
                List<BeanAction> actions = new ArrayList<>();
                if (response != null) {
                    if (response.getTop_button_list() != null) {
                        actions.addAll(response.getTop_button_list());
                    }
                    if (response.getButton_list() != null) {
                        actions.addAll(response.getButton_list());
                    }
                }
                // The order built above, top row and then the button list, is the order shown.
                mAdapter.setNewData(actions);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the pull-to-refresh state once the call is over.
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
        return 0;
    }
}
