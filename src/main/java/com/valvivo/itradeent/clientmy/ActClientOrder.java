/*
 * Shows one user's sale orders in a refreshable list with no header or footer. onCreate styles the
 * list, adds item spacing and starts a single fetch whose filters come from the launching intent.
 * The response replaces the adapter's data, and the refresh state is ended after every call.
 */
package com.valvivo.itradeent.clientmy;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.adapter.MyOrderAdapter;
import com.prinotor.itrade.api.bean.jsonbean.GlobalVos;

import androidx.annotation.NonNull;

import app.util.ScreenUtils2;

import app.api.ApiService;

import app.net.RetrofitClient;
import app.net.ToastCallback;

public class ActClientOrder extends ListActivity {
    private MyOrderAdapter adapter;

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grey background shows through the 8dp gaps that the item decoration leaves between
        // cards.
        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        mSmartRefreshLayout.setEnableRefresh(true);
        adapter = new MyOrderAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The first item gets 8dp above and below. Each later item gets only 8dp below, so
                // every gap, including the top edge, is 8dp.
                if (position == 0) {
                    outRect.top = ScreenUtils2.dpToPx(8);
                    outRect.bottom = ScreenUtils2.dpToPx(8);
                } else {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(8);
                }
            }
        });
        getDate();
    }

    /**
     * Reads the user id, a tag id and the screen title from the intent, then requests their sale
     * orders with the fixed filters "0", "sale" and "all".
     */
    private void getDate() {
        String userId = getIntent().getStringExtra("intent_data");
        String tagId = getIntent().getStringExtra("intent_extra1");
        String title = getIntent().getStringExtra("intent_extra2");
        setTitle(title);
        enqueueCall(RetrofitClient.getService(ApiService.class).getOrderListV4(userId, null, "0", tagId, "sale", "all", null), new ToastCallback<GlobalVos>() {
            @Override
            public void onResponse(GlobalVos response) {
                super.onResponse(response);
                adapter.setNewData(response.getGlobal_order_resp_vos());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after success or failure, so the refresh indicator never stays open.
                refreshLoadEnd();
            }
        });
    }

}
