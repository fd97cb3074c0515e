/*
 * Shows a name and its text in each row, narrowing the text view to half the screen's shorter side
 * minus 20.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdFg1Bean;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class TrdFg1Adapter extends BaseAdapter<TrdFg1Bean> {


    public TrdFg1Adapter(Context context) {
        super(context, R.layout.item_fg1, new ArrayList<>());

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TrdFg1Bean trdFg1Bean) {
        baseViewHolder.setText(R.id.id_item_tvName, trdFg1Bean.getName());
        TextView textView=baseViewHolder.getView(R.id.id_item_tvContext);
        textView.setText(trdFg1Bean.getContext());
        // The width is set on each bind through the layout params; a shorter side of 1080 gives
        // 1080 / 2 - 20 = 520.
        textView.getLayoutParams().width=ScreenUtils2.getMinScreenSide()/2-20;
    }


}
