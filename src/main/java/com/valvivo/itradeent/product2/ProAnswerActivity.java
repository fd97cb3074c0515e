/*
 * Shows a list of question items passed in through the "intent_data" extra. It makes no network
 * call and has no paging, so the list is exactly what the caller sent.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Question_List;

import java.util.List;

/**
 * Uses the RecyclerView and refresh layout that ListActivity provides, so they are ready after
 * super.onCreate.
 */
public class ProAnswerActivity extends ListActivity {

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("问题解答");
        List<TrdFinance_Question_List> list;
        // Unchecked cast of the serialized extra; the caller must put a List of
        // TrdFinance_Question_List under "intent_data".
        list = (List<TrdFinance_Question_List>) getIntent().getSerializableExtra("intent_data");
        mSmartRefreshLayout.setBackgroundResource(R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // AnswerBaseAdapter is created with the activity as its context.
        BaseQuickAdapter<TrdFinance_Question_List, BaseViewHolder> baseQuickAdapter = new AnswerBaseAdapter(activity);
        recyclerView.setAdapter(baseQuickAdapter);
        // Data is handed over only after the adapter is attached, in a single call.
        baseQuickAdapter.setNewData(list);
    }
}
