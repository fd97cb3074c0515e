/*
 * Binds each row by writing item.toString() into tv_title and marking that view selected exactly
 * when the adapter's isSelected reports the item, so the row's selected state follows the adapter.
 */
package com.prinotor.itrade.utils.filter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import prinotor.com.admini.ittade.R;

public class ItemAdapter<T> extends SpinnerAdapter<T>{

    public ItemAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        TextView itemView = helper.getView(R.id.tv_title);
        itemView.setText(item.toString());
        if (isSelected(item)) {
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
        }
    }
}
