/*
 * Shows a list of orders with three filter spinners (product, status, time) and lets an order be
 * cancelled after confirmation. Start-up runs as a chain. onCreate asks whether sensitive
 * filtering is on, and init builds default filters and may swap the first two for server lists
 * before loading orders and wiring the spinners. Every filter pick, pull-to-refresh and successful
 * cancel goes back through getData, which sends the current order_type, order_status and
 * time_kind. The isCony flag lets an intent-supplied status index preselect the status filter
 * until the user picks any filter.
 */
package com.valvivo.itradeent.order;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.ListBean;
import com.prinotor.itrade.adapter.MyOrderAdapter;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;
import com.prinotor.itrade.api.bean.jsonbean.GlobalVos;
import com.prinotor.itrade.api.bean.jsonbean.OrderList;
import com.prinotor.itrade.api.bean.postbody.BodyMyOrder;
import com.prinotor.itrade.api.bean.postbody.CanlenOrder;
import com.prinotor.itrade.ui.activity.my.MyOrderSeek;
import com.dalmevan.wieght.view.MySpinner;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Opened through ARouter by this path. The caller's extras intent_data, intent_extra,
 * intent_extra1 and intent_type drive onCreate, getData and initView.
 */
@Route(path = "/app/MyOrder")
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar) public CustomTitleBar titleBar;
    @BindView(R.id.id_recyView) public RecyclerView id_recyView;

    /*筛选下拉选择*/
    @BindView(R.id.iosspinner1)
    public MySpinner iosspinner1; // ios选择器

    @BindView(R.id.iosspinner2)
    public MySpinner iosspinner2; // ios选择器

    @BindView(R.id.iosspinner3)
    public MySpinner iosspinner3; // ios选择器

    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The last order list returned by getData. showDiglog indexes it by adapter position, so it
     * must be the same list the adapter was last given.
     */
    private List<OrderList> resp_vos;
    private MyOrderAdapter adapter;


    //筛选项
    private List<BasicNameValue> mItemValue1;
    /**
     * Each filter list pairs a display name with the value sent to the server. A spinner position
     * is the index into its list.
     */
    private List<BasicNameValue> mItemValue2;
    private List<BasicNameValue> mItemValue3;

    private Intent intent;
    private String junior_type_enum;
    private String userId;
    /**
     * These defaults equal the values of the first default entries: "0" for 全部产品, and "all" for
     * 全部订单 and 当前全部. So the first request matches the first item of each spinner.
     */
    private String order_type = "0";
    private String order_status = "all";
    private String time_kind = "all";
    /**
     * Comes from intent_extra1 and defaults to false. Any spinner pick sets it to false, so
     * getData stops re-applying intent_type over the user's choice.
     */
    private Boolean isCony;

    @Override
    public int getLayout() {
        return R.layout.activity_myorder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("order_list:init:visit", "");

        titleBar.setShow_right_butImg(true);
        titleBar.setRight_button_imageId(R.mipmap.ico_tradiong_search);
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onRightClick() {
                ActivityNavigator.launchClass(MyOrderActivity.this, MyOrderSeek.class);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Kept in a field because getData and initView read intent_type again later.
        intent = getIntent();
        userId = intent.getStringExtra("intent_data");
        junior_type_enum = intent.getStringExtra("intent_extra");
        isCony = intent.getBooleanExtra("intent_extra1", false);

        // An empty or missing intent_data gives the 我的订单 title. Any user id gives 订单列表 instead,
        // and that id is also sent with each list request.
        if (TextUtils.isEmpty(userId)) titleBar.setTitle_text("我的订单");
        else titleBar.setTitle_text("订单列表");

        id_recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        adapter = new MyOrderAdapter(this);
        id_recyView.setAdapter(adapter);
        id_recyView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 8dp above and below, and later rows get only 8dp below. Rows
                // are therefore 8dp apart, with 8dp before the first one.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(8f);
                    outRect.bottom = ScreenUtils2.dpToPx(8f);
                } else {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(8f);
                }
            }
        });
        // The list load and the spinner setup both wait for this request's response.
        getDatast();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads with whatever filters are currently selected.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /*取消订单*/
    private void CanlenOrder(String order_number) {
        CanlenOrder body = new CanlenOrder();
        body.setOrder_number(order_number);
        enqueueCall(RetrofitClient.getService(ApiService.class).cancelOrderByAdvisor(body), new ToastCallback<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // Only a body of exactly "true" reloads the list. Any other reply leaves the
                // current rows as they are.
                if (s.equals("true")) {
                    getData();
                }
            }
        });
    }

    /*请求数据*/
    private void getData() {

        // intent_type is an index into mItemValue2, so init must already have filled that list. An
        // index outside the list keeps the previous order_status. For example, index 2 with only
        // the one-entry default list leaves "all" until the server's status list has come.
        if (isCony && mItemValue2 != null) {
            int intent_type = intent.getIntExtra("intent_type", 0);
            if (intent_type < mItemValue2.size()) {
                order_status = mItemValue2.get(intent_type).getValue();
                iosspinner2.selectItem(intent_type);
            }
        }

        // The body is only a holder here. Each field is read back and passed as a separate
        // argument, together with getParam().
        BodyMyOrder body = new BodyMyOrder();
        body.setOrder_type(order_type);
        body.setOrder_status(order_status);
        body.setOrder_source("sale");
        body.setTime_kind(time_kind);

        // The loading view is hidden again both in onResponse and in onAfter.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getOrderListV4ByJunior(
            userId,
            junior_type_enum,
            body.getOrder_type(),
            body.getOrder_status(),
            body.getOrder_source(),
            body.getTime_kind(),
            body.getParam()
        ), new ToastCallback<GlobalVos>() {
            @Override
            public void onResponse(GlobalVos s) {
                super.onResponse(s);
                hide();
                // The whole list is replaced. Positions from earlier row clicks then refer to this
                // new list.
                resp_vos = s.getGlobal_order_resp_vos();
                adapter.setNewData(resp_vos);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the pull-to-refresh animation that onRefresh started.
                AppUtils.stopRefreshOrLoad(mSmartRefreshLayout);
                hide();
            }
        });
    }


    /*用户是否开启敏感词*/
    private void getDatast() {
        enqueueCall(RetrofitClient.getService(ApiService.class).isShowSensitive(), new ToastCallback<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // Only the exact reply "true" turns on the server filter lists. Any other reply,
                // null included, keeps the built-in defaults.
                init("true".equals(s));
            }
        });
    }

    /*初始化*/
    private void init(boolean isshow) {
        // Defaults are built first so the spinners and the first getData have values before any
        // server list arrives.
        mItemValue1 = new ArrayList<>();
        mItemValue1.add(new BasicNameValue("全部产品", "0"));

        mItemValue2 = new ArrayList<>();
        mItemValue2.add(new BasicNameValue("全部订单", "all"));

        mItemValue3 = new ArrayList<>();

        mItemValue3.add(new BasicNameValue("当前全部", "all"));
        mItemValue3.add(new BasicNameValue("今日", "day"));
        mItemValue3.add(new BasicNameValue("本月", "month"));
        mItemValue3.add(new BasicNameValue("本年度", "year"));

        iosspinner1.setupSpinner(activity, names(mItemValue1), 0);
        iosspinner2.setupSpinner(activity, names(mItemValue2), 0);
        iosspinner3.setupSpinner(activity, names(mItemValue3), 0);
        if (isshow) { //开启了敏感词
            // This request is asynchronous. getData below runs at once with the default filters
            // rather than waiting for it.
            getFilterValue();
        }
        getData();
        initView();
    }

    //开启了敏感词请求新筛选
    private void getFilterValue() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getOrderFirstQueryList(), new ToastCallback<ListBean<BasicNameValue>>() {
            @Override
            public void onResponse(ListBean<BasicNameValue> s) {
                super.onResponse(s);
                // A missing or empty server list falls back to the single default entry. This
                // keeps get(0) below valid.
                if (s.getList() != null && s.getList().size() > 0) {
                    mItemValue1 = s.getList();
                } else {
                    mItemValue1 = new ArrayList<>();
                    mItemValue1.add(new BasicNameValue("全部产品", "0"));
                }
                // The status list is fetched for the first product's value. order_type itself
                // keeps its value until the user picks a product.
                getFilterValue2(mItemValue1.get(0).getValue());
                iosspinner1.setupSpinner(activity, names(mItemValue1), 0);
            }
        });
    }

    //开启了敏感词请求新筛选
    private void getFilterValue2(String param) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getOrderSecondQueryList(param), new ToastCallback<ListBean<BasicNameValue>>() {
            @Override
            public void onResponse(ListBean<BasicNameValue> s) {
                super.onResponse(s);
                if (s.getList() != null && s.getList().size() > 0) {
                    mItemValue2 = s.getList();
                } else {
                    mItemValue2 = new ArrayList<>();
                    mItemValue2.add(new BasicNameValue("全部订单", "all"));
                }

                iosspinner2.setupSpinner(activity, names(mItemValue2), 0);
                // The status preset by intent_type can be applied only now that its list is here.
                if (isCony) getData();
            }
        });
    }

    // The spinners show the options' names; the values stay in mItemValue1..3 for the requests.
    private static List<String> names(List<BasicNameValue> items) {
        List<String> names = new ArrayList<>();
        for (BasicNameValue item : items) {
            names.add(item.getName());
        }
        return names;
    }

    private void initView() {
        //第一栏
        iosspinner1.selectItem(0);

        iosspinner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onViewClick(v);

                iosspinner1.showPopup(iosspinner1);
            }
        });

        iosspinner1.setOnSpinnerItemClickListener(new MySpinner.OnSpinnerItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // A manual pick ends the intent preset.
                isCony = false;
                if (mItemValue1 != null && mItemValue1.size() > 0) {
                    order_type = mItemValue1.get(pos).getValue();
                    // Reloads the status list for the chosen product type. getData below uses
                    // order_status as it stands at that moment.
                    getFilterValue2(order_type);
                }
                getData();
            }
        });

        //第二栏
        iosspinner2.selectItem(0);

        iosspinner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onViewClick(v);
                iosspinner2.showPopup(iosspinner2);
            }
        });

        iosspinner2.setOnSpinnerItemClickListener(new MySpinner.OnSpinnerItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                isCony = false;
                // pos indexes mItemValue2 as it was last passed to setupSpinner.
                order_status = mItemValue2.get(pos).getValue();
                getData();
            }
        });

        //第三栏
        iosspinner3.setupSpinner(activity, names(mItemValue3), 0);
        iosspinner3.selectItem(0);

        iosspinner3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onViewClick(v);
                iosspinner3.showPopup(iosspinner3);
            }
        });

        iosspinner3.setOnSpinnerItemClickListener(new MySpinner.OnSpinnerItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                isCony = false;
                time_kind = mItemValue3.get(pos).getValue();
                getData();
            }
        });

        //设置取消点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the cancel confirmation for that row, for whichever child views the
                // adapter registers for clicks.
                showDiglog(position);
            }
        });


        // The preset index is shown only if it fits the current status list. getFilterValue2
        // re-applies it through getData once the server list arrives.
        if (isCony) {
            int intent_type = intent.getIntExtra("intent_type", 0);
            if (intent_type < mItemValue2.size()) iosspinner2.selectItem(intent_type);
        }
    }

    private void showDiglog(int position) {
        DialogHelper.init(activity);
        DialogHelper
            .confirm("确定取消该订单？", new ActionHandler() {
                @Override
                public void onStart() {

                }

               @Override
                public void onStop() {
                   // Cancels the order at the clicked position, reading its number from resp_vos.
                   CanlenOrder(resp_vos.get(position).getOrder_number());
               }
        }).setButtons("取消", "确定", "").show();
    }
}
