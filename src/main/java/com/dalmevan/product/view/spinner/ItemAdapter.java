/*
 * Binds each row by showing the item's toString() in the tv_title TextView and marking that view
 * selected when the adapter reports the item selected.
 */
package com.dalmevan.product.view.spinner;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import prinotor.com.admini.ittade.R;

public class ItemAdapter<T> extends SpinnerAdapter<T> {

    public ItemAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.toString());
        // The selected flag lets a state_selected selector restyle the row.
        if (isSelected(item)) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }


}
