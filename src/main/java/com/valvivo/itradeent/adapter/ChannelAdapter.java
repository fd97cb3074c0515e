/*
 * List adapter for Channel items that inflates one row layout per item; convert is empty, so no
 * item data is written into the rows.
 */
package com.valvivo.itradeent.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.Channel;

import androidx.annotation.Nullable;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class ChannelAdapter extends BaseAdapter<Channel> {

    public ChannelAdapter(Context context, @Nullable List<Channel> data) {
        super(context, R.layout.jg_widget_remember_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Channel item) {

    }

}
