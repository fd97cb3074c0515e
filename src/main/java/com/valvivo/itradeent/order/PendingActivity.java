/*
 * Shows a list of pending records of the kind named by the "intent_type" extra. On create it
 * starts a request for that list and sets up the list view with an adapter and per-item spacing.
 * When the response arrives, the adapter's data is replaced with the received items. Tapping a row
 * opens PendingDetailsActivity with the same type and that row's pending id. The loading indicator
 * is shown before the request and hidden in the callback's onAfter step.
 */
package com.valvivo.itradeent.order;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.valvivo.itradeent.bean.PendingList;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

public class PendingActivity extends ListActivity {
    /**
     * Created in onCreate. Both the response callback and the item click handler read it.
     */
    private PendingAdapter pendingAdapter;

    /**
     * Fetches the list for the given type, and its results go straight into pendingAdapter.
     */
    private void getDate(String intentType){
        // Shown here and hidden in onAfter below, so each request shows and then clears one
        // loading state.
        showLoding("");
        enqueueCall(RetrofitClient.create(ApiService.class).getOrderPendingList(intentType),new ToastCallback<PendingList>(){
            @Override
            public void onResponse(PendingList response) {
                super.onResponse(response);
                // setNewData replaces the adapter's whole list, so a repeated request shows only
                // the latest response and never appends to the old rows.
                pendingAdapter.setNewData(response.getPendingList());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hiding runs in onAfter rather than in onResponse, so the loading indicator is
                // cleared from that step whatever onResponse did.
                hide();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the extra is absent; the value is passed unchanged to both the request
        // and the detail screen.
        String intentType = getIntent().getStringExtra("intent_type");
        getDate(intentType);
        setTitle("Pending记录");
        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        pendingAdapter = new PendingAdapter(activity);
        recyclerView.setAdapter(pendingAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // spacing around each item, in dp
                outRect.top = ScreenUtils2.dpToPx(10.0F);
                // There is no bottom offset, so the vertical gap between two rows comes only from
                // the lower row's 10dp top offset, while both sides get 15dp.
                outRect.left = ScreenUtils2.dpToPx(15.0F);
                outRect.right = ScreenUtils2.dpToPx(15.0F);
            }
        });
        pendingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last given to
                // setNewData.
                PendingList.PendingItem pendingItem = pendingAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen gets the same type this list was loaded with, together with
                // the tapped row's id.
                bundle.putString("intent_type",intentType);
                bundle.putString("intent_data",pendingItem.getPendingId());
                ActivityNavigator.launchActivity(activity, PendingDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getFootLayout() {
        // Returns 0 rather than a layout resource id.
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

}
