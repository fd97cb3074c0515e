/*
 * Binds rows of layout_item_text1, using item.toString() as the text and a left icon from icons
 * chosen by the row's adapter position.
 */
package com.prinotor.itrade.utils.filter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ItemAdapter2<T> extends SpinnerAdapter<T>{

    /**
     * Icons match rows by index: row 0 gets the first drawable, row 1 the second and row 2 the
     * third.
     */
    public int[] icons = new int[]{
            R.mipmap.mudule_card_ic_edit,
            R.mipmap.mudule_card_ic_shar,
            R.mipmap.mudule_card_ic_qr_code};

    public ItemAdapter2(Context context, ArrayList<T> info) {
        super(context, R.layout.layout_item_text1, info);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        TextView itemView = helper.getView(R.id.tv_title);
        itemView.setCompoundDrawablesWithIntrinsicBounds(icons[helper.getAdapterPosition()], 0, 0, 0);
        itemView.setText(item.toString());
    }
}
