/*
 * Lists search results as one-line rows, each showing only a PlanList's insurant name through the
 * widget_item_plan_search layout.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.PlanList;

import androidx.annotation.Nullable;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class PlanSearchAdapter extends BaseAdapter<PlanList> {
    public PlanSearchAdapter(Context context, @Nullable List<PlanList> data) {
        super(context, R.layout.widget_item_plan_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlanList item) {
        helper.setText(R.id.tv_title, item.getInsurant_name());
    }
}
