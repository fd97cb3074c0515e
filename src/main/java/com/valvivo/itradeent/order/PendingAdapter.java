/*
 * Fills each row of the pending list from one PendingList.PendingItem, putting its apply class,
 * status meaning, pending number, apply item and deal end date into the five text views of
 * activity_pending_item. It starts empty, and rows appear once the activity hands it data.
 */
package com.valvivo.itradeent.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.PendingList;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class PendingAdapter extends BaseAdapter<PendingList.PendingItem> {
    public PendingAdapter(Context mContext) {
        // The initial empty list means no rows show until data is set.
        super(mContext, R.layout.activity_pending_item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, PendingList.PendingItem item) {
        helper.setText(R.id.pending_title,item.getApplyClass());
        helper.setText(R.id.pending_status,item.getStatusMeaning());
        helper.setText(R.id.pending_number,item.getPendingNumber());
        helper.setText(R.id.pending_applyItem,item.getApplyItem());
        helper.setText(R.id.pending_dealEndDate, item.getDealEndDate());
    }
}
