/*
 * Fragment that shows a list of ProDetail items in a vertical RecyclerView with 8dp gaps and no
 * overscroll bounce or drag. The view is built in initView, which creates the adapter. The data is
 * pushed in later by the host through setProDetails, which replaces the whole list each time. The
 * fragment itself makes no request.
 */
package com.prinotor.itrade.ui.activity.my;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.MyIssuedAdap;
import com.prinotor.itrade.api.bean.jsonbean.ProDetail;

import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

@SuppressLint("ValidFragment")
public class MyStaYout extends ListFragment {
    private MyIssuedAdap adapter;

    /**
     * Arguments are set to an empty Bundle; nothing is read from them.
     */
    public static MyStaYout newInstance() {
        MyStaYout fragment = new MyStaYout();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initRecyclerView();
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    private void initRecyclerView() {
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        // Both overscroll effects are turned off so the list stops at its ends.
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 8dp above every row, the first one included.
                outRect.top = ScreenUtils2.dpToPx(8);
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter exists only after initView has run.
        adapter = new MyIssuedAdap(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must be called after initView, since adapter is null before then; a null or empty list is
     * replaced by a new empty list so older items are cleared.
     */
    public void setProDetails(List<ProDetail> AllItems) {
        if (AllItems != null && AllItems.size() > 0) {
            adapter.setNewData(AllItems);
        } else {
            adapter.setNewData(new ArrayList<>());
        }
    }

}
