/*
 * Shows a list of orders for a user given by the launching intent, in one of two modes picked by
 * the "intent_extra" value. In "sub_channel" mode a two-tab header is used, and each tab switches
 * the order source before fetching again. Otherwise the source is fixed to "sale" and no header
 * layout is requested. The query filters live in the shared prarm object: onCreate fills it, the
 * tab listeners change it, and getData reads it on every request, replacing the adapter's data
 * with the returned list.
 */
package com.dalmevan.app.order.activity;

import app.order.OrderApi;
import prinotor.com.admini.ittade.R;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.GlobalVos;
import com.prinotor.itrade.api.bean.jsonbean.OrderList;
import com.prinotor.itrade.api.bean.postbody.BodyMyOrder;

import java.util.ArrayList;

@Route(path = "/order/OrderSimpleActivity")
public class OrderSimpleActivity extends ListActivity {
    public BaseAdapter<OrderList> baseAdapter;
    public String userId;
    /**
     * Set only in getHeadLayout. The mode checks in onCreate and the request in getData read it,
     * so they rely on that method having run first.
     */
    public String junior_type_enum;
    /**
     * Filter values for every list request. getData reads the current fields, so a change takes
     * effect only on the next call.
     */
    private BodyMyOrder prarm;
    private int type;

    @Override
    public int getHeadLayout() {
        junior_type_enum = getIntent().getStringExtra("intent_extra");
        // Any other value, including a missing extra (null), falls to the 0 branch, because equals
        // is called on the literal.
        if ("sub_channel".equals(junior_type_enum)) {
            return R.layout.layout_order_simple_head;
        } else {
            return 0;
        }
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
        prarm.setOrder_status("un_voided");
        // The starting source matches tab1, which is marked selected below, so the first fetch and
        // the highlighted tab agree.
        if ("sub_channel".equals(junior_type_enum)) {
            prarm.setOrder_source("belong_channel");
        } else {
            prarm.setOrder_source("sale");
        }

        prarm.setTime_kind("all");

        if ("sub_channel".equals(junior_type_enum)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            // Pushes the list down 44dp so it starts below the tab header.
            layoutParams.topMargin = ScreenUtils2.dpToPx(44.0F);
            TextView tab1 = findViewById(R.id.tv_tab1);
            TextView tab2 = findViewById(R.id.tv_tab2);
            String tabdata = getIntent().getStringExtra("intent_extra1");
            if (!TextUtils.isEmpty(tabdata)) {
                // Example: "12,5" appends "（12）" to tab1 and "（5）" to tab2. A value with any other
                // number of parts leaves both labels unchanged.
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
                    // Tapping the tab that is already selected does nothing, so the same filter is
                    // not requested again.
                    if (view.isSelected()) {
                        return;
                    }
                    tab1.setSelected(true);
                    tab2.setSelected(false);
                    prarm.setOrder_source("belong_channel");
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
                    prarm.setOrder_source("all_sub_channel");
                    getData();
                }
            });
        }
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置Item 边距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first included, gets a 10dp gap above it.
                outRect.top = ScreenUtils2.dpToPx(10.0F);
            }
        });
        baseAdapter = new BaseAdapter<OrderList>(activity, R.layout.layout_item_order_simple, new ArrayList<OrderList>()) {
            @Override
            public void convert(BaseViewHolder helper, OrderList item) {
                helper.setText(R.id.tv_item_title, item.getFinance_name());
                // The two name parts are joined with no separator.
                helper.setText(R.id.tv_item_name, item.getFirst_name() + item.getLast_name());
                helper.setText(R.id.tv_item_statue, item.getOrder_status_desc());
                helper.setText(R.id.tv_item_time, item.getCreated_at());
                if (!TextUtils.isEmpty(item.getInvest_amount())) {
                    String s = item.getInvest_amount();
                    // Drops the fractional part without rounding: "1500.75" shows as "1500".
                    int indexOf = s.indexOf(".");
                    if (s.contains(".")) {
                        s = s.substring(0, indexOf);
                    }
                    helper.setText(R.id.tv_item_money, s);
                }
            }
        };
        recyclerView.setAdapter(baseAdapter);
        // Read before the first getData call, which sends it as the user identifier.
        userId = getIntent().getStringExtra("intent_data");
        if ("sub_channel".equals(junior_type_enum)) {
            setTitle("渠道订单");
        } else {
            setTitle("员工订单");
        }
        getData();
    }

    private void getData() {
        // Sends userId, the mode and the current prarm fields. onBefore shows the loading
        // indicator and onAfter hides it, while onResponse swaps the whole list for the returned
        // one.
        enqueueCall(RetrofitClient.getService(OrderApi.class).getOrderListByJunior(userId, junior_type_enum, prarm.getOrder_type(), prarm.getOrder_status(), prarm.getOrder_source(), prarm.getTime_kind(), prarm.getParam()), new ToastCallback<GlobalVos>() {
            @Override
            public void onResponse(GlobalVos response) {
                super.onResponse(response);
                ArrayList<OrderList> global_order_resp_vos = response.getGlobal_order_resp_vos();
                baseAdapter.setNewData(global_order_resp_vos);
            }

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
        });
    }
}
