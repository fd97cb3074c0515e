/*
 * Displays a list of ProDetail items inside a ListFragment, with refresh and load-more turned off
 * so that data arrives only through setDetails. initView builds the list and adapter. Tapping an
 * item's linear_item child logs an event for that item's order when it has an order id.
 */
package com.prinotor.itrade.ui.activity.my;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.MyIssuedAdap;
import com.prinotor.itrade.api.bean.jsonbean.ProDetail;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import app.common.ActivityNavigator;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

@SuppressLint("ValidFragment")
public class MyIssuedFgment extends ListFragment {
    /**
     * Null until initView runs initList, so setDetails and getAdapter depend on the view having
     * been created.
     */
    private MyIssuedAdap adapter;

    /**
     * Static accessor the click listener uses to reach the fragment's adapter rather than the
     * listener's own adapter parameter.
     */
    public static MyIssuedAdap getAdapter(MyIssuedFgment fgment) {
        return fgment.adapter;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initList();

    }

    /**
     * Turns off both pull-to-refresh and load-more on the inherited refresh layout, and adds an
     * 8dp top gap above every row, the first included.
     */
    private void initList() {
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils2.dpToPx(8.0F);
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyIssuedAdap(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's data by position before acting on the
                // tapped view's ID.
                ProDetail item = getAdapter(MyIssuedFgment.this).getData().get(position);
                switch (view.getId()) {
                    case R.id.linear_item:
                        // Rows with an empty order id are ignored; otherwise the order id and type
                        // are passed to ActivityNavigator.logEvent.
                        if (!TextUtils.isEmpty(item.getOrder_id()))
                            ActivityNavigator.logEvent(activity,item.getOrder_id(),item.getOrder_type());
                        break;

                }
            }
        });
    }

    /**
     * Attaches an empty arguments Bundle; nothing is read from it here.
     */
    public static MyIssuedFgment newInstance() {
        MyIssuedFgment fragment = new MyIssuedFgment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies 0 instead of a header layout resource; getFootLayout does the same for the footer.
     */
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }


    /**
     * Replaces the whole adapter data. A null or empty input sets an empty list, so old rows are
     * cleared rather than kept.
     */
    public void setDetails(List<ProDetail> details) {
        if (details != null && details.size() > 0)
            adapter.setNewData(details);
        else {
            adapter.setNewData(new ArrayList<>());
        }

    }

}
