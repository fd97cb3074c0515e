/*
 * Shows a card's honors in a vertical list, one row each with the honor name and time, and sets an
 * empty-state type on the adapter. newInstance stores intent_type in the arguments, and initView
 * reads it with a default of 2 before building the list. setHonors replaces the data only after
 * initView has created the adapter; calls made earlier, or with null, are dropped.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.valvivo.itradeent.bean.card.CardHonor;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class CardHonorFragment extends ToolbarFragment {
    @BindView(R.id.id_recyView)
    public RecyclerView recyclerView;
    public BaseAdapter<CardHonor> adapter;
    public int intentType;

    public static CardHonorFragment newInstance(int intentType) {
        Bundle args = new Bundle();
        args.putInt("intent_type", intentType);
        CardHonorFragment fragment = new CardHonorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        intentType = getArguments().getInt("intent_type", 2);
        recyclerView.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new BaseAdapter<CardHonor>(activity, R.layout.module_recycle_item_carhonor, new ArrayList<CardHonor>()) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, CardHonor cardHonor) {
                // indexOf scans the list with equals, so equal honors all get the first one's
                // index. With 3 honors, view1's visibility depends on whether the row is index 0,
                // and view3's on whether it is index 2, the last.
                int indexOf = getData().indexOf(cardHonor);
                holder.setGone(prinotor.com.admini.ittade.R.id.view1, indexOf != 0);
                holder.setGone(R.id.view3, (indexOf + 1) != getData().size());
                holder.setText(R.id.tv_title_honor, cardHonor.getHonor_name());
                holder.setText(R.id.tv_honor_time, cardHonor.getHonor_time());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setEmptyType(EmptyType.NO_CARD_NO_HONOR);
    }


    public void setHonors(ArrayList<CardHonor> honors) {
        // Before initView runs, adapter is null, so early honors are ignored rather than queued.
        if (adapter != null && honors != null) {
            adapter.setNewData(honors);
        }
    }
}
