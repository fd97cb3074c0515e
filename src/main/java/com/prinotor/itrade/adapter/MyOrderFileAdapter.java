/*
 * Lists OrderFiles in the orderfileadapter_item layout, one row per file, binding only each file's
 * name; the adapter starts with an empty list.
 */
package com.prinotor.itrade.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.OrderFiles;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class MyOrderFileAdapter extends BaseAdapter<OrderFiles> {

    private LayoutInflater inflater;
    private Activity activity;
    private List<OrderFiles> files;

    public MyOrderFileAdapter(Context context) {
        super(context, R.layout.orderfileadapter_item, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder helper, OrderFiles item) {
        // The name is passed to setText exactly as the item holds it.
        helper.setText(R.id.item_filename,item.getFileName());
    }
}
