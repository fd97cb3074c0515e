/*
 * Lists work-history entries in a vertical RecyclerView inside a toolbar fragment. newInstance
 * stores intentType in the arguments, initView reads it back and builds the adapter, and
 * setCardWorks replaces the adapter's data. A call to setCardWorks before initView does nothing,
 * because adapter is still null then. An empty list shows the adapter's configured empty view.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.valvivo.itradeent.bean.card.CardWork;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class CardWorkFragment extends ToolbarFragment {

    public int intentType;
    @BindView(R.id.id_recyView)
    public RecyclerView recyclerView;
    public BaseAdapter<CardWork> adapter;

    public static CardWorkFragment newInstance(int intentType) {
        Bundle args = new Bundle();
        args.putInt("intent_type", intentType);
        CardWorkFragment fragment = new CardWorkFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public void initView(Bundle savedInstanceState, View parent) {
        super.initView(savedInstanceState, parent);
        // Needs the arguments Bundle that newInstance sets. Falls back to 1 when the key is
        // absent.
        intentType = getArguments().getInt("intent_type", 1);
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseAdapter<CardWork>(activity, R.layout.module_recycle_item_works, new ArrayList()) {

            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, CardWork bean) {
                // setGone receives a flag computed from the row position. It is true for view1 on
                // every row but the first, and true for view3 on every row but the last. For
                // example, with three rows, row 1 gets true for both.
                int position = getData().indexOf(bean);
                baseViewHolder.setGone(R.id.view1, position != 0);
                baseViewHolder.setGone(R.id.view3, position + 1 != getData().size());

                baseViewHolder.setText(R.id.tv_title_honor, bean.getCompany_name());
                baseViewHolder.setText(R.id.tv_career, bean.getPosition());
                // Shows the period as entry time, " - ", then departure time.
                baseViewHolder.setText(R.id.tv_work_time, bean.getEntry_time() + " - " + bean.getDeparture_time());
            }

        };
        recyclerView.setAdapter(adapter);
        adapter.setEmptyType(EmptyType.NO_CARD_NO_WORK);

    }


    @Override
    public int getLayout() {
        return R.layout.layout_recview;
    }


    /**
     * A null list is ignored. Otherwise the list itself is handed to setNewData, which replaces
     * the current rows.
     */
    public void setCardWorks(ArrayList<CardWork> cardWorks) {
        if (adapter != null && cardWorks != null) {
            adapter.setNewData(cardWorks);
        }
    }


}
