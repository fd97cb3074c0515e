/*
 * Shows trade-flow steps passed in the "intent_data" extra, using DealFlowBaseAdapter from the
 * product package. No network request is made. When the list is empty, the adapter's NO_COMMENT
 * empty state is shown.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.valvivo.itradeent.product.DealFlowBaseAdapter;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProDealFlowActivity extends ListActivity {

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

        setTitle("交易流程");
        ArrayList list;
        // Raw cast; the element type must match what DealFlowBaseAdapter binds, or binding fails
        // at display time.
        list = (ArrayList) getIntent().getSerializableExtra("intent_data");

        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        DealFlowBaseAdapter adapter = new DealFlowBaseAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Set before the data, so an empty or missing list shows this empty state on the first
        // layout.
        adapter.setEmptyType(EmptyType.NO_COMMENT);
        adapter.setNewData(list);

    }
}
