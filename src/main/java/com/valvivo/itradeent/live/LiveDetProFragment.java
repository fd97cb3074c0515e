/*
 * Fragment that shows a vertical list through LiveProAdapter, filled with four fixed "1" entries.
 * newInstance creates it with an empty argument bundle. initView runs with the inflated content
 * view; it sets up the layout manager and adapter, loads the entries, and removes a row when any
 * registered child view in it is clicked.
 */
package com.valvivo.itradeent.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.valvivo.itradeent.proset.LiveProAdapter;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class LiveDetProFragment extends ToolbarFragment {

    @BindView(R.id.proReclcy)
    public RecyclerView proReclcy;

    @Override
    public int getLayout() {
        return R.layout.module_fragment_live_det_pro;
    }

    /**
     * The bundle is empty, so the fragment reads nothing from its arguments.
     */
    public static LiveDetProFragment newInstance(){
        Bundle bundle = new Bundle();
        LiveDetProFragment fragment = new LiveDetProFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);

        proReclcy.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        LiveProAdapter liveProAdapter = new LiveProAdapter(activity);
        proReclcy.setAdapter(liveProAdapter);

        ArrayList<String> strings = new ArrayList<>();
        strings.add("1");
        strings.add("1");
        strings.add("1");
        strings.add("1");
        liveProAdapter.setNewData(strings);
        liveProAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes by position from the adapter's own list and then redraws the whole list.
                // Example: a click in the second of four rows leaves three, and positions after it
                // shift down by one.
                liveProAdapter.getData().remove(position);
                liveProAdapter.notifyDataSetChanged();
            }
        });
    }
}
