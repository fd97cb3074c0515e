/*
 * Shows a paged customer list in one of two modes, own customers (listType 0) or clue customers
 * (listType 1). Around the list sit a statistics header, sort and status dropdowns, and per-row
 * chat, follow-up and delete actions. Every load goes through loadCustomers, which requests the
 * summary counts and then one page of ten users. The page counter, sort index, status filter and
 * accountOpened flag are fields shared by the dropdown listeners, the refresh layout and the
 * response callback; the listeners reach them through the static helpers. Anything that changes
 * the query resets page to 1 before reloading, so the response replaces the adapter data instead
 * of appending to it.
 */
package com.valvivo.itradeent.clientmy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.MemberAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ClientList;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.ClientBody;
import com.valvivo.itradeent.bean.MyCustomerBean;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClientMemberFragment extends ListFragment {

    @BindView(R.id.tv_sort1)
    public TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    public TextView tv_sort2;
    @BindView(R.id.tv_sort3)
    public TextView tv_sort3;
    @BindView(R.id.tv_today_add1)
    public TextView tv_today_add1;
    @BindView(R.id.tv_today_add2)
    public TextView tv_today_add2;
    @BindView(R.id.tv_today_add3)
    public TextView tv_today_add3;
    @BindView(R.id.tv_today_add4)
    public TextView tv_today_add4;
    @BindView(R.id.tv_today_add5)
    public TextView tv_today_add5;
    @BindView(R.id.tv_today_add6)
    public TextView tv_today_add6;
    @BindView(R.id.tv_today_add7)
    public TextView tv_today_add7;


    @BindView(R.id.relative3)
    public RelativeLayout relative3;

    @BindView(R.id.lin_clue_client)
    public LinearLayout lin_clue_client;
    @BindView(R.id.lin_my_crm)
    public LinearLayout lin_my_crm;
    @BindView(R.id.client_linear)
    public LinearLayout client_linear;
    /**
     * Created in initView. Every list response writes into it, so initView must run before any
     * load.
     */
    public MemberAdapter memberAdapter;
    public BrandDialog<String> statusDialog;//开户和成交筛选
    public BrandDialog<String> sortDialog;//排序
    /**
     * Read from the arguments in initView. It decides which header blocks are visible, the initial
     * statusFilter, and whether long-press delete is offered.
     */
    public int listType = 0;
    /**
     * Only changes the header arrangement and the list's top margin in initView.
     */
    public boolean clueMode;
    /**
     * The page the next list request asks for. The response callback advances it only when the
     * server reports more pages.
     */
    private int page = 1;//页码
    /**
     * Indexed by sortIndex. Its order matches the sort dropdown entries, so the dialog's index
     * maps directly to a field name, e.g. index 2 sends "accessTime".
     */
    private String[] sortFields = {"createTime", "buildTime", "accessTime", "buildAmount"};
    private int sortIndex = 0; // 0=创建时间,1=成交时间,2=访问时间,3=成交金额
    /**
     * Sent as the last query parameter. initView sets 0 for own customers and 3 for clues, and the
     * status dropdown overwrites it.
     */
    private int statusFilter = 0;
    /**
     * Sent as the first query parameter. Only the status dropdown changes it.
     */
    private boolean accountOpened = false;

    public static void reloadCustomers(ClientMemberFragment fragment, boolean loading) {
        fragment.loadCustomers(loading);
    }

    public static int getPage(ClientMemberFragment fragment) {
        return fragment.page;
    }

    public static int setPage(ClientMemberFragment fragment, int value) {
        fragment.page = value;
        return value;
    }

    /**
     * Post-increment: returns the page just loaded and leaves the field one higher, e.g. returns 1
     * and page becomes 2.
     */
    public static int nextPage(ClientMemberFragment fragment) {
        return fragment.page++;
    }

    public static int setSortIndex(ClientMemberFragment fragment, int value) {
        fragment.sortIndex = value;
        return value;
    }

    public static int setStatusFilter(ClientMemberFragment fragment, int value) {
        fragment.statusFilter = value;
        return value;
    }

    public static boolean setAccountOpened(ClientMemberFragment fragment, boolean value) {
        fragment.accountOpened = value;
        return value;
    }

    /**
     * Issues two independent requests, the summary stats and the user page, so their responses may
     * arrive in either order. The loading indicator is tied only to the list request, whose
     * onAfter hides it.
     */
    private void loadCustomers(boolean loading) {
        request(RetrofitClient.getService(ApiService.class).getMyCustomers(), new ToastCallback<MyCustomerBean>() {
            @Override
            public void onResponse(MyCustomerBean mCustomerBean) {
                super.onResponse(mCustomerBean);
                showCustomerStats(mCustomerBean);
            }
        });
        if (loading) showLoading("");
        // Arguments in order: account-opened flag, page number, page size 10, sort field name, the
        // fixed scope "all", and the status filter.
        request(RetrofitClient.getService(ApiService.class).getUserListV3(
                accountOpened,
                page,
                10,
                sortFields[sortIndex],
                "all",
                statusFilter
        ), new ToastCallback<ClientBody>() {
            @Override
            public void onResponse(ClientBody body) {
                super.onResponse(body);
                // Page 1 replaces the adapter data; any later page appends. Because page advances
                // only after a non-last response, a load-more after the first page asks for page 2
                // and appends it.
                if (page == 1) {
                    memberAdapter.setNewData(body.getUserlist());
                } else {
                    memberAdapter.addData(body.getUserlist());
                }
                // On the last page, load-more is switched off and page stays put. Otherwise page
                // moves up by one for the next load-more. Example: page 1 answers is_last_page
                // false, so page becomes 2 and load-more stays enabled.
                if (body.isIs_last_page()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    nextPage(ClientMemberFragment.this);
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
                finishRefreshOrLoad();
            }
        });
    }

    /**
     * @param listType : 1 clue client; 0 own client
     */
    public static ClientMemberFragment newInstance(int listType, boolean clueMode) {
        // The keys "intent_data" (listType) and "intent_type" (clueMode) must match what initView
        // reads. Creating the fragment another way leaves getArguments() null there.
        ClientMemberFragment fragment = new ClientMemberFragment();
        Bundle args = new Bundle();
        args.putInt("intent_data", listType);
        args.putBoolean("intent_type", clueMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.include_head_client_search;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        super.initView(savedInstanceState, root);

        trackEvent("customer_list:init:visit", "");

        listType = getArguments().getInt("intent_data");
        clueMode = getArguments().getBoolean("intent_type", false);

        // Clue mode gives the header a 210dp top margin for the list; other modes use 144dp. In
        // clue mode the client_linear block shows only for own customers; otherwise tv_sort2, the
        // status filter, shows only for own customers.
        if (clueMode) {
            client_linear.setVisibility(listType == 0 ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams layoutp1 = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
            layoutp1.topMargin = ScreenUtils2.dpToPx(210.0F); //设置当前控件布局的左上右下
        } else {
            tv_sort2.setVisibility(listType == 0 ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams layoutp1 = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
            layoutp1.topMargin = ScreenUtils2.dpToPx(144.0F); //设置当前控件布局的左上右下
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which the last response has already advanced
                // to the next page.
                reloadCustomers(ClientMemberFragment.this, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 so the response replaces the whole list.
                setPage(ClientMemberFragment.this, 1);
                reloadCustomers(ClientMemberFragment.this, false);
            }
        });
        refreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mainGrayF0));

        memberAdapter = new MemberAdapter(activity);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(memberAdapter);
        // Gives every row 10dp below it and the first row another 10dp above, so the list has even
        // 10dp gaps including the top edge.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClientList mClientList = memberAdapter.getData().get(position);

                //详情
                Bundle bundle = new Bundle();
                // The detail screen receives the customer id, wx_id and wx_info_id under the keys
                // intent_data, intent_extra and intent_extra3.
                bundle.putString("intent_data", mClientList.getId());
                bundle.putString("intent_extra", mClientList.getWx_id());
                bundle.putString("intent_extra3", mClientList.getWx_info_id());
                ActivityNavigator.launchActivity(getActivity(), ClientDetailsActivity.class, bundle);
            }
        });
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClientList mClientList = memberAdapter.getData().get(position);
                // The clue tab opens a chat. For user_type "4" it uses wx_name and does nothing
                // when that name is empty; other types use the plain name. Any other child click
                // opens the follow-up dialog for this customer.
                if (view.getId() == R.id.fl_tab_clues) {
                    //微信Id(线索)时，点击弹出聊天框
                    if (mClientList.getUser_type().equals("4")) {
                        if (!TextUtils.isEmpty(mClientList.getWx_name())) {
                            ActivityNavigator.openChat(activity, mClientList.getWx_id(), mClientList.getWx_name());
                        }
                    } else {
                        ActivityNavigator.openChat(activity, mClientList.getWx_id(), mClientList.getName());
                    }
                } else {
                    //跟进
                    HomeDialogHelper.showAddClientDialog(activity, mClientList.getUser_type(), mClientList.getId(), mClientList.getWx_id(),mClientList.getWx_info_id());
                }
            }
        });

        lin_my_crm.setVisibility(listType == 0 ? View.VISIBLE : View.GONE);
        lin_clue_client.setVisibility(listType == 1 ? View.VISIBLE : View.GONE);

        // Own customers start with status filter 0 and show relative3. Clues start with filter 3,
        // hide relative3, and show tv_sort3 as their sort control.
        if (listType == 0) {
            statusFilter = 0;
            relative3.setVisibility(View.VISIBLE);
            tv_sort3.setVisibility(View.GONE);
        } else {
            statusFilter = 3;
            relative3.setVisibility(View.GONE);
            tv_sort3.setVisibility(View.VISIBLE);
        }

        //删除 长按删除
        memberAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Returning true consumes the long press without a dialog, so only clue entries
                // can be deleted.
                if (listType == 0) {
                    return true;
                }
                //弹窗 确定删除
                ClientList mClientList = ClientMemberFragment.this.memberAdapter.getData().get(position);
                DialogHelper.init(activity);
                DialogHelper.confirm("确认删除此线索用户？", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {
                        // Deletion is sent from onStop, keyed by the row's wx_id; onStart does
                        // nothing.
                        showToast("删除");

                        HashMap<String, String> mMap = new HashMap<>();
                        mMap.put("wx_id", mClientList.getWx_id());
                        ClientMemberFragment.this.request(RetrofitClient.getService(ApiService.class).deleteTrack(mMap), new ToastCallback<String>() {
                            @Override
                            public void onResponse(String mString) {
                                super.onResponse(mString);
                                // Only the exact string "true" counts as success, and it triggers
                                // a reload from page 1 with the indicator. Any other answer leaves
                                // the list as it is.
                                if (mString != null && mString.equals("true")) {
                                    showToast("删除成功");
                                    setPage(ClientMemberFragment.this, 1);
                                    reloadCustomers(ClientMemberFragment.this, true);
                                }

                            }
                        });
                    }
                })
                        .setCancelText("取消")
                        .setCancelBackground(prinotor.com.admini.ittade.R.color.white)
                        .setCancelTextColor(R.color.colorBlack)
                        .setConfirmText("确定")
                        .setConfirmTextColor(R.color.mainBlue)
                        .show();

                return true;
            }
        });

        // First load of the screen starts from page 1 and shows the loading indicator.
        page = 1;
        loadCustomers(true);
    }


    @Override
    public void onUserVisible() {
        // Reloads from page 1, so the list is replaced.
        super.onUserVisible();
        page = 1;
        loadCustomers(true);
    }

    /**
     * Each of six stat views gets the total in 18dp blue, then a grey 10dp "日增 " label, then the
     * day's increase in 10dp orange. For example, 120 customers with 5 added today renders "120日增
     * 5". tv_today_add6 instead gets today_uv as plain text.
     */
    public void showCustomerStats(MyCustomerBean pCustomerBean) {
        SpanTextBuilder tvBuilder = SpanTextBuilder.create();
        tvBuilder.appendStyled(String.valueOf(pCustomerBean.getCrm_numebr()), ScreenUtils2.dpToPx(18.0F), Color.parseColor("#306ff4"));
        tvBuilder
                .appendStyled("日增 ", ScreenUtils2.dpToPx(10.0F), Color.parseColor("#787878"))
                .appendStyled(String.valueOf(pCustomerBean.getCrm_date_numebr()), ScreenUtils2.dpToPx(10.0F), Color.parseColor("#FFA30A"));
        tvBuilder.applyTo(tv_today_add1);

        SpanTextBuilder tvBuilder1 = SpanTextBuilder.create();
        tvBuilder1.appendStyled(String.valueOf(pCustomerBean.getOpen_account_count()), ScreenUtils2.dpToPx(18.0F), Color.parseColor("#306ff4"));
        tvBuilder1
                .appendStyled("日增 ", ScreenUtils2.dpToPx(10.0F), Color.parseColor("#787878"))
                .appendStyled(String.valueOf(pCustomerBean.getToday_open_account_count()), ScreenUtils2.dpToPx(10.0F), Color.parseColor("#FFA30A"));
        tvBuilder1.applyTo(tv_today_add2);

        SpanTextBuilder tvBuilder2 = SpanTextBuilder.create();
        tvBuilder2.appendStyled(String.valueOf(pCustomerBean.getBuild_order_user_count()), ScreenUtils2.dpToPx(18.0F), Color.parseColor("#306ff4"));
        tvBuilder2
                .appendStyled("日增 ", ScreenUtils2.dpToPx(10.0F), Color.parseColor("#787878"))
                .appendStyled(String.valueOf(pCustomerBean.getToday_build_order_user_count()), ScreenUtils2.dpToPx(10.0F), Color.parseColor("#FFA30A"));
        tvBuilder2.applyTo(tv_today_add3);

        SpanTextBuilder tvBuilder3 = SpanTextBuilder.create();
        tvBuilder3.appendStyled(String.valueOf(pCustomerBean.getBuild_order_amount()), ScreenUtils2.dpToPx(18.0F), Color.parseColor("#306ff4"));
        tvBuilder3
                .appendStyled("日增 ", ScreenUtils2.dpToPx(10.0F), Color.parseColor("#787878"))
                .appendStyled(String.valueOf(pCustomerBean.getToday_build_order_amount()), ScreenUtils2.dpToPx(10.0F), Color.parseColor("#FFA30A"));
        tvBuilder3.applyTo(tv_today_add4);

        SpanTextBuilder tvBuilder4 = SpanTextBuilder.create();
        tvBuilder4.appendStyled(String.valueOf(pCustomerBean.getTrack_join_crm_count()), ScreenUtils2.dpToPx(18.0F), Color.parseColor("#306ff4"));
        tvBuilder4
                .appendStyled("日增 ", ScreenUtils2.dpToPx(10.0F), Color.parseColor("#787878"))
                .appendStyled(String.valueOf(pCustomerBean.getDay_add_track_join_crm_count()), ScreenUtils2.dpToPx(10.0F), Color.parseColor("#FFA30A"));
        tvBuilder4.applyTo(tv_today_add5);

        tv_today_add6.setText(pCustomerBean.getToday_uv());

        SpanTextBuilder tvBuilder5 = SpanTextBuilder.create();
        tvBuilder5.appendStyled(String.valueOf(pCustomerBean.getTotal_uv_vo()), ScreenUtils2.dpToPx(18.0F), Color.parseColor("#306ff4"));
        tvBuilder5
                .appendStyled("日增 ", ScreenUtils2.dpToPx(10.0F), Color.parseColor("#787878"))
                .appendStyled(String.valueOf(pCustomerBean.getDay_add_uv()), ScreenUtils2.dpToPx(10.0F), Color.parseColor("#FFA30A"));
        tvBuilder5.applyTo(tv_today_add7);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Page is not reset here, so the request uses the current page value, and the response
        // appends unless page is 1.
        if (resultCode == Activity.RESULT_OK) {
            loadCustomers(false);
        }
    }

    @OnClick({R.id.tv_sort1, R.id.tv_sort2, R.id.tv_sort3, R.id.tv_search})
    public void onClick(View view) {
        // tv_sort1 and tv_sort3 share one dropdown, created on first use and reused afterwards.
        // Its entry order must match sortFields.
        if (view.getId() == R.id.tv_sort1 || view.getId() == R.id.tv_sort3) {
            if (sortDialog == null) {
                sortDialog = new BrandDialog<>(activity);
                ArrayList<String> mBrandEntities = new ArrayList<>();
                mBrandEntities.add("按创建时间");     // index 0 = createTime
                mBrandEntities.add("按成交时间");     // index 1 = buildTime
                mBrandEntities.add("按访问时间");     // index 2 = accessTime
                mBrandEntities.add("按金额排序");     // index 3 = buildAmount
                sortDialog.setData(mBrandEntities);
                sortDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                    @Override
                    public void onItemSelected(String pString, int index) {
                        setPage(ClientMemberFragment.this, 1);
                        // Both sort labels get the chosen text because which one is visible
                        // depends on listType.
                        tv_sort1.setText(pString);
                        tv_sort3.setText(pString);
                        setSortIndex(ClientMemberFragment.this, index);
                        reloadCustomers(ClientMemberFragment.this, false);
                    }
                });
            }
            sortDialog.showAsDropDownCentered(view);
        } else if (view.getId() == R.id.tv_sort2) {
            showStatusFilter(view);
        } else if (view.getId() == R.id.tv_search) {
            // The search button only navigates; it does not touch the list state.
            ActivityNavigator.launchClass(activity, MyClientSearchActivity.class);
        }
    }

    /**
     * Maps the dropdown index to the pair (accountOpened, statusFilter): 1 gives (true, 1), 2
     * gives (false, 1), 3 gives (true, 2). Index 0 sets statusFilter to 0 and keeps accountOpened
     * as an earlier choice left it.
     */
    private void showStatusFilter(View anchor) {
        if (statusDialog == null) {
            statusDialog = new BrandDialog<>(activity);
            ArrayList<String> entries = new ArrayList<>();
            entries.add("全部");
            entries.add("已开户已成交");
            entries.add("已开户未成交");
            entries.add("未开户");
            statusDialog.setData(entries);
            statusDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                @Override
                public void onItemSelected(String pString, int index) {
                    setPage(ClientMemberFragment.this, 1);
                    tv_sort2.setText(pString);
                    // The raw index is stored first and then overwritten by the branches below, so
                    // only index 0 keeps it as sent.
                    setStatusFilter(ClientMemberFragment.this, index);
                    // 根据选项设置 accountOpened 和 statusFilter
                    if (index == 1) {
                        setAccountOpened(ClientMemberFragment.this, true);
                        setStatusFilter(ClientMemberFragment.this, 1);
                    } else if (index == 2) {
                        setAccountOpened(ClientMemberFragment.this, false);
                        setStatusFilter(ClientMemberFragment.this, 1);
                    } else if (index == 3) {
                        setAccountOpened(ClientMemberFragment.this, true);
                        setStatusFilter(ClientMemberFragment.this, 2);
                    }
                    // page was reset to 1 above, so the filtered result replaces the list.
                    reloadCustomers(ClientMemberFragment.this, false);
                }
            });
        }
        statusDialog.showAsDropDownCentered(anchor);
    }
}
