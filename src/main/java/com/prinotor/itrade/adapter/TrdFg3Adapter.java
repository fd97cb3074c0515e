/*
 * Binds a question-list record into a row of question, answer and creation time; all three are set
 * on every bind, so a recycled row carries nothing over.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Question_List;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class TrdFg3Adapter extends BaseAdapter<TrdFinance_Question_List> {

    public TrdFg3Adapter(Context context) {
        super(context, R.layout.item_fg3, new ArrayList<>());

    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, TrdFinance_Question_List trdFg3Bean) {
        baseViewHolder.setText(R.id.id_item_fg3_title,trdFg3Bean.getQuestion());
        baseViewHolder.setText(R.id.id_item_fg3_context,trdFg3Bean.getAnswer());
        baseViewHolder.setText(R.id.id_item_fg3_time,trdFg3Bean.getCreate_at());
    }


}
