/*
 * Shows a user's investment orders under two tabs, closed and in progress, each fetching a
 * different order status for the user id passed in the intent. A banner built in code is added as
 * the adapter's header. After every response it shows the order count and the matching total
 * amount. The shared prarm object holds the filters: onCreate sets the defaults, the tab listeners
 * change the status, and getData reads it both to build the request and to pick which total the
 * banner shows. Tapping a row opens either an order detail screen or a web page, depending on the
 * row's jump type.
 */
package com.dalmevan.app.order.activity;

import app.order.OrderApi;
import prinotor.com.admini.ittade.R;
import app.links.Navigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.prinotor.itrade.api.bean.jsonbean.GlobalVos;
import com.prinotor.itrade.api.bean.jsonbean.OrderList;
import com.prinotor.itrade.api.bean.postbody.BodyMyOrder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/order/OrderSimpleActivity2")
public class OrderSimpleActivity2 extends ListActivity {
    /**
     * Summary banner created in onCreate; the response handler in getData rewrites its text.
     */
    public TextView head_view;
    public BaseAdapter<OrderList> baseAdapter;
    public String userId;
    private BodyMyOrder prarm;

    @Override
    public int getHeadLayout() {
        return R.layout.layout_order_simple_head;

    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prarm = new BodyMyOrder();
        prarm.setOrder_type("0");
        // Matches tab1, which starts selected, so the first request and the highlighted tab agree.
        prarm.setOrder_status("builded");
        prarm.setOrder_source("sale");
        prarm.setTime_kind("all");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        // Moves the list down 44dp to leave room for the tab header layout.
        layoutParams.topMargin = ScreenUtils2.dpToPx(44.0F);
        final TextView tab1 = findViewById(R.id.tv_tab1);
        tab1.setText("已成交");
        final TextView tab2 = findViewById(R.id.tv_tab2);
        tab2.setText("进行中");
        String tabdata = getIntent().getStringExtra("intent_extra1");
        if (!TextUtils.isEmpty(tabdata)) {
            // Example: "8,3" gives "已成交（8）" and "进行中（3）". Any other number of parts leaves the
            // labels unchanged.
            String[] split = tabdata.split(",");
            if (split.length == 2) {
                tab1.append("（" + split[0] + "）");
                tab2.append("（" + split[1] + "）");
            }
        }
        tab1.setSelected(true);
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // Reselecting the active tab returns early, so no duplicate request is sent.
                if (view.isSelected()) {
                    return;
                }
                tab1.setSelected(true);
                tab2.setSelected(false);
                prarm.setOrder_status("builded");
                getData();
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (view.isSelected()) {
                    return;
                }
                tab1.setSelected(false);
                tab2.setSelected(true);
                prarm.setOrder_status("in_progress");
                getData();
            }
        });
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置Item 边距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position 0 is the banner added as a header below, so it sits flush at
                // the top while every order row gets a 10dp gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.top = 0;
                }
            }
        });
        // Statuses whose rows get the follow-up button label; every other status gets the details
        // label.
        final ArrayList<String> status = new ArrayList<>();
        status.add("appointment");
        status.add("not_commit");
        status.add("contract_generate");
        status.add("not_sign");
        status.add("not_received");
        head_view = new TextView(activity);
        head_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        head_view.setGravity(Gravity.CENTER);
        head_view.setHeight(ScreenUtils2.dpToPx(30.0F));
        head_view.setBackgroundColor(Color.parseColor("#b8cfff"));
        head_view.setTextColor(Color.WHITE);
        head_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        (baseAdapter = new BaseAdapter<OrderList>(activity, R.layout.layout_item_order_simple2, new ArrayList<OrderList>()) {
            @Override
            public void convert(BaseViewHolder helper, OrderList item) {
                helper.setText(R.id.tv_item_title, item.getFinance_name());
                // Rows with order type "6" show the Chinese user name instead of the joined first
                // and last names.
                if ("6".equals(item.getOrder_type())) {
                    helper.setText(R.id.tv_item_name, item.getUser_name_cn());
                } else {
                    helper.setText(R.id.tv_item_name, item.getFirst_name() + item.getLast_name());
                }

                helper.setText(R.id.tv_item_statue, item.getOrder_status_desc());
                helper.setText(R.id.tv_item_time, "创建时间：" + item.getCreated_at());

                if (status.indexOf(item.getOrder_status()) != -1) {
                    helper.setText(R.id.order_button, "订单跟进");
                } else {
                    helper.setText(R.id.order_button, "订单详情");
                }
                // Shown as received, decimals included; an empty amount leaves the field as it is.
                if (!TextUtils.isEmpty(item.getInvest_amount())) {
                    helper.setText(R.id.tv_item_money, item.getInvest_amount());
                }

                ImageView iv_item_head = (ImageView) helper.getView(R.id.iv_item_head);
                RequestOptions options = new RequestOptions();
                // The small logo shows while Glide loads the finance logo.
                options.placeholder(R.mipmap.ic_small_logo);
                Glide.with(OrderSimpleActivity2.this.activity).load(item.getFinance_logo()).apply(options).into(iv_item_head);
            }
        }).setEmptyType(EmptyType.ORDER);
        baseAdapter.addHeaderView(head_view);
        // Keeps the banner visible together with the empty view when a response has no orders.
        baseAdapter.setHeaderAndEmpty(true);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's position is used directly as an index into getData().
                OrderList item = baseAdapter.getData().get(position);
                // Jump type 1 opens the order detail screen, but only when both the order number
                // and the order type are present. Any other jump type opens the row's URL in the
                // browser.
                if (item.getJump_type() == 1) {
                    if (!TextUtils.isEmpty(item.getOrder_number()) && !TextUtils.isEmpty(item.getOrder_type())) {
                        Navigator.openOrderDetail(item.getOrder_type(), item.getOrder_number());
                    }
                } else {
                    Navigator.openBrowser(1625, item.getUrl(), null);
                }
            }
        });
        recyclerView.setAdapter(baseAdapter);
        // Read before the first getData call, which sends it as the user identifier.
        userId = getIntent().getStringExtra("intent_data");
        setTitle("投资订单");
        getData();
    }

    private void getData() {
        // The second argument is always an empty string here; the remaining filters come from
        // prarm as it stands at call time.
        enqueueCall(RetrofitClient.getService(OrderApi.class).getOrderListByUser(userId, "", prarm.getOrder_type(), prarm.getOrder_status(), prarm.getOrder_source(), prarm.getTime_kind(), prarm.getParam()), new ToastCallback<GlobalVos>() {
            @Override
            public void onResponse(GlobalVos response) {
                super.onResponse(response);
                List<OrderList> global_order_resp_vos = response.getGlobal_order_resp_vos();
                baseAdapter.setNewData(global_order_resp_vos);
                // The banner follows the current status. For "builded" with 3 orders and a build
                // amount of 5000 it reads "已成交3单,总额$5000"; otherwise the in-process amount is
                // used.
                if ("builded".equals(prarm.getOrder_status())) {
                    head_view.setText("已成交" + global_order_resp_vos.size() + "单," + "总额$" + response.getBuild_order_amount());
                } else {
                    head_view.setText("进行中" + global_order_resp_vos.size() + "单," + "总额$" + response.getIn_process_amount());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                // The loading indicator shows before the request; onAfter hides it.
                super.onBefore();
                showLoding("");
            }
        });
    }
}
