/*
 * Shows a paged list of statements in one of two modes chosen by the intent_type argument: 0 for
 * the user's own statements, and 1 for the channel list with four status tabs in a head layout.
 * loadStatements picks the endpoint from type. statementCallback then fills or extends the
 * adapter, updates the tab counters or passes the is_statement flag to StatementActivity, and
 * advances page. The page field is shared by tab clicks, pull-to-refresh, load-more and activity
 * results, and each of them except load-more resets it to 1 for a fresh list. Tapping an item
 * opens its PDF for a result, and a RESULT_OK reply reloads the list.
 */
package com.valvivo.itradeent.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.StatementBean;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import tracking.ClickTracker;

public class StatementFragment extends ListFragment {


    /**
     * Next page to request, counted from 1; it is incremented only after a page that is not the
     * last, so load-more asks for the following page.
     */
    private int page = 1;
    /**
     * 0 or 1 from the intent_type argument; it is assigned only in getHeadLayout, so code that
     * reads it sees the argument only after that call.
     */
    public int type;

    /**
     * Status filter sent with the channel request, 0 to 3 in the same order as tabViews; the mode
     * 0 request does not send it.
     */
    public int selectedTab;
    public ArrayList<TextView> tabViews = new ArrayList<>();


    private TextView tabAll;
    private TextView tabNotarize;
    private TextView tabClose;
    private TextView tabNotClose;


    /**
     * Currency codes mapped to display names, filled once in the static block below.
     */
    public static HashMap<String, String> currencyNames;

    static {
        currencyNames = new HashMap<>();
        currencyNames.put("USD", "美金");
        currencyNames.put("CNY", "人民币");
        currencyNames.put("EUR", "欧元");
        currencyNames.put("HKD", "港币");
    }

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ClickTracker.trackClick(view);
            if (view.getId() == R.id.statement_all) {
                //切换
                selectedTab = 0;
                highlightTab(0);
            } else if (view.getId() == R.id.statement_notarize) {
                //切换
                selectedTab = 1;
                highlightTab(1);

            } else if (view.getId() == R.id.statement_close) {
                //切换
                selectedTab = 2;
                highlightTab(2);

            } else if (view.getId() == R.id.statement_not_close) {
                //切换
                selectedTab = 3;
                highlightTab(3);

            }
            // Any tab switch starts over at page 1, so the adapter replaces the list instead of
            // appending to it.
            page = 1;
            loadStatements();
        }
    };
    public BaseAdapter<StatementBean> adapter;

    private void loadStatements() {
        showLoading("");
        // Mode 0 uses the own-statement endpoint with no filter, and other modes send selectedTab;
        // both ask for 10 items per page.
        if (type == 0) {
            request(RetrofitClient.getService(ApiService.class).getStatementV3(page, 10), statementCallback);
        } else {
            request(RetrofitClient.getService(ApiService.class).getStatementBdChannelList(selectedTab, page, 10), statementCallback);
        }
    }
    public ToastCallback statementCallback = new ToastCallback<HomeHotLIst<ArrayList<StatementBean>>>() {
        @Override
        public void onAfter() {
            super.onAfter();
            // Hides the loading indicator shown in loadStatements.
            hideLoading();
        }

        @Override
        public void onResponse(HomeHotLIst<ArrayList<StatementBean>> response) {
            super.onResponse(response);
            // In mode 0 the host activity must be a StatementActivity, which receives the flag and
            // may show its notice; in mode 1 the counts go onto the tab labels instead.
            if (type == 0) {
                ((StatementActivity) activity).setData(response.getIs_statement());
            } else {
                // A zero count shows the bare label; a count of 3 shows the label followed by a
                // space and 3.
                if (response.getTo_be_confirmed_num() != 0) {
                    tabNotarize.setText(String.format("待确认 %d", response.getTo_be_confirmed_num()));
                } else {
                    tabNotarize.setText("待确认");
                }

                if (response.getTo_be_settled_num() != 0) {
                    tabClose.setText(String.format("待结算 %d", response.getTo_be_settled_num()));
                } else {
                    tabClose.setText("待结算");
                }

                if (response.getOverdue_num() != 0) {
                    tabNotClose.setText(String.format("逾期未确认 %d", response.getOverdue_num()));
                } else {
                    tabNotClose.setText("逾期未确认");
                }

            }
            ArrayList<StatementBean> list = response.getList();
            // Page 1 replaces the list, so a refresh or tab switch drops the old rows; later pages
            // append.
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }

            // On the last page, load-more is switched off and page stays as it is; otherwise page
            // moves on, so after page 1 of several, the next load-more requests page 2.
            if (response.isIs_last_page()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
                page++;
            }
            finishRefreshOrLoad();
        }
    };

    public static StatementFragment newInstance(int i) {
        Bundle args = new Bundle();
        StatementFragment fragment = new StatementFragment();
        args.putInt("intent_type", i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        setTitle2("对账单");

        // Mode 1 pushes the list 44dp down to leave room for the tab header and wires the four
        // tabs; this needs type already set by getHeadLayout and a FrameLayout parent for the
        // refresh layout.
        if (type == 1) {
            ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(44.0F);
            tabAll = (TextView) findView(R.id.statement_all);
            tabNotarize = (TextView) findView(R.id.statement_notarize);
            tabClose = (TextView) findView(R.id.statement_close);
            tabNotClose = (TextView) findView(R.id.statement_not_close);


            tabAll.setOnClickListener(tabClickListener);
            tabNotarize.setOnClickListener(tabClickListener);
            tabClose.setOnClickListener(tabClickListener);
            tabNotClose.setOnClickListener(tabClickListener);


            // The add order fixes the indices that highlightTab uses, matching the selectedTab
            // values set in tabClickListener.
            tabViews.add(tabAll);
            tabViews.add(tabNotarize);
            tabViews.add(tabClose);
            tabViews.add(tabNotClose);
        }


        adapter = new BaseAdapter<StatementBean>(activity, R.layout.layout_item_statement, new ArrayList<StatementBean>()) {
            @Override
            public void convert(BaseViewHolder helper, StatementBean item) {
                helper.setText(R.id.tv_item_name, item.getTitle());
                helper.setText(R.id.tv_item_time, item.getCreated_at());
                ArrayList<String> currencies = item.getCurrencies();
                String cur = "";
                // Appends each non-empty code followed by two spaces, so USD, an empty entry and
                // HKD give "USD  HKD  "; mode 0 trims the trailing spaces, while mode 1 shows them
                // as they are.
                if (currencies != null && currencies.size() > 0) {
                    for (String c : currencies) {
                        if (!TextUtils.isEmpty(c)) {
                            cur += c + "  ";
                        }
                    }
                }

                if (type == 1) {
                    helper.setText(R.id.tv_item_month, String.format("渠道名          %s\n结算月          %s\n结算币种      %s", item.getCompany_name(), item.getStatement_month(), cur));
                } else {
                    helper.setText(R.id.tv_item_month, String.format("结算月          %s\n结算币种      %s", item.getStatement_month(), cur.trim()));
                }
                // Statuses 1 to 4 each pick a label and a color; any other value clears the label
                // text.
                if (item.getStatement_status() == 1) {
                    helper.setText(R.id.tv_item_statue, "待确认");
                    helper.setTextColor(R.id.tv_item_statue, getResources().getColor(R.color.mainBlue));

                } else if (item.getStatement_status() == 2) {
                    helper.setText(R.id.tv_item_statue, "待结算");
                    helper.setTextColor(R.id.tv_item_statue, getResources().getColor(R.color.color_F5A623));
                } else if (item.getStatement_status() == 3) {
                    helper.setText(R.id.tv_item_statue, "逾期未确认");
                    helper.setTextColor(R.id.tv_item_statue, getResources().getColor(R.color.color_FE3845));
                } else if (item.getStatement_status() == 4) {
                    helper.setText(R.id.tv_item_statue, "已结算");
                    helper.setTextColor(R.id.tv_item_statue, getResources().getColor(R.color.color_55));
                } else {
                    helper.setText(R.id.tv_item_statue, "");
                }
                // Replaces the time text set above, so the prefixed form is what the row shows.
                helper.setText(R.id.tv_item_time, "上传时间：" + item.getCreated_at());

            }

        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the fragment's adapter field rather than from the callback
                // parameter, and casts it to StatementBean.
                StatementBean item = (StatementBean) StatementFragment.this.adapter.getData().get(position);
                boolean isMy = type == 0;
                // isMy is true only in mode 0; the PDF screen is opened for a result so that its
                // reply can reach onActivityResult.
                ActivityNavigator.openStatementPdf(activity, isMy, item, 11000);
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // A 10dp gap goes under a row only when a next row exists and both rows have view
                // type 0; with three such rows at positions 0 to 2, rows 0 and 1 get the gap and
                // row 2 gets none.
                boolean needOffset = adapter.getItemViewType(childAdapterPosition) == 0 && adapter.getItemCount() >= childAdapterPosition + 2 && adapter.getItemViewType(childAdapterPosition + 1) == 0;
                if (needOffset) {
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // Refresh restarts from page 1. Load-more uses the current page value.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadStatements();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadStatements();
            }
        });

        // The first load runs only after the adapter and listeners exist, because the callback
        // writes to both the adapter and refreshLayout.
        loadStatements();

    }


    /**
     * Colors the tab at index blue and the others gray; an index outside the list leaves every tab
     * gray, and in mode 0 the list is empty, so nothing changes.
     */
    public void highlightTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == index) {
                tabViews.get(i).setTextColor(Color.parseColor("#306FF4")); //蓝色
            } else {
                tabViews.get(i).setTextColor(Color.parseColor("#555555")); //灰色
            }
        }
    }

    @Override
    public int getHeadLayout() {
        // newInstance always sets this argument; the header layout is used only in mode 1, and 0
        // is returned otherwise.
        type = getArguments().getInt("intent_type");
        if (type == 1)
            return R.layout.layout_statement_head;
        else
            return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply reloads from page 1 whatever the request code, including the 11000
        // used for item taps.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            loadStatements();
        }
    }
}
