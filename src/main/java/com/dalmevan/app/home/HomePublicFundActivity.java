/*
 * Builds the fund or insurance home screen as a single list. A header holds two four-column button
 * grids, one for type buttons and one for account openings, and a horizontal strip of selected
 * funds; ProductFundPageAdapter adds one row per fund group below it. onCreate builds the header
 * and calls loadIndex, and pull-to-refresh calls it again. Each non-null response replaces the
 * data of all four adapters.
 */
package com.dalmevan.app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.index.HomeBtnActionAdapter;
import com.dalmevan.app.home.pro.adapter.ProductFundHotItemAdapter;
import com.dalmevan.app.home.pro.adapter.ProductFundPageAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.home.BaseHomeFundData;

import app.net.RetrofitClient;
import app.net.ToastCallback;
import home.HomeServiceApi;
import prinotor.com.admini.ittade.R;

/**
 * 基金首页 / 保险首页 (handleAction FUND_INDEX "8", INSURANCE_INDEX "7"): the type's buttons and
 * account openings, the selected funds, then one tabbed block per fund group (fund_op_vos).
 * Extras: "intent_data" = BeanAction (app_product_type, title).
 */
@Route(path = "/home/HomePublicFundActivity")
public class HomePublicFundActivity extends ListActivity {

    public BeanAction action;
    public ProductFundPageAdapter mAdapter;
    public HomeBtnActionAdapter buttonAdapter;
    public HomeBtnActionAdapter accountAdapter;
    public ProductFundHotItemAdapter selectionAdapter;
    public View header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = (BeanAction) getIntent().getSerializableExtra("intent_data");
        // When the extra is missing, an empty BeanAction takes its place, so the screen still
        // opens, titled 基金.
        if (action == null) {
            action = new BeanAction();
        }
        setTitle(TextUtils.isEmpty(action.getTitle()) ? "基金" : action.getTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductFundPageAdapter(this);
        header = getLayoutInflater().inflate(R.layout.home_layout_fund_public_head, recyclerView, false);
        buttonAdapter = new HomeBtnActionAdapter(this, R.layout.home_layout_action_item_40);
        grid(R.id.recycle_fund_action, buttonAdapter);
        accountAdapter = new HomeBtnActionAdapter(this, R.layout.home_layout_action_item_40);
        grid(R.id.recycle_fund_account, accountAdapter);
        RecyclerView selection = header.findViewById(R.id.recycle_fund_selection);
        selection.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectionAdapter = new ProductFundHotItemAdapter(this);
        selection.setAdapter(selectionAdapter);
        mAdapter.addHeaderView(header);
        recyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadIndex());
        loadIndex();
    }

    /**
     * Looks the grid up inside header by id, so it must run after header has been inflated; both
     * button grids share this setup.
     */
    private void grid(int id, HomeBtnActionAdapter adapter) {
        RecyclerView list = header.findViewById(id);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
    }

    public void loadIndex() {
        enqueueCall(RetrofitClient.getService(HomeServiceApi.class).getFundIndex(action.getApp_product_type()),
                new ToastCallback<BaseHomeFundData>() {
                    @Override
                    public void onResponse(BaseHomeFundData response) {
                        super.onResponse(response);
                        // A null body leaves every part of the screen unchanged; onAfter still
                        // ends the refresh.
                        if (response == null) {
                            return;
                        }
                        buttonAdapter.setNewData(response.getButton_vo_list());
                        accountAdapter.setNewData(response.getOpen_account_list());
                        // Example: a null or empty selection_vos hides tv_selection_title while
                        // the strip receives that same data, so the title never shows above an
                        // empty strip.
                        boolean hasSelection = response.getSelection_vos() != null && !response.getSelection_vos().isEmpty();
                        header.findViewById(R.id.tv_selection_title).setVisibility(hasSelection ? View.VISIBLE : View.GONE);
                        selectionAdapter.setNewData(response.getSelection_vos());
                        mAdapter.setNewData(response.getFund_op_vos());
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        refreshLoadEnd();
                    }
                });
    }
}
