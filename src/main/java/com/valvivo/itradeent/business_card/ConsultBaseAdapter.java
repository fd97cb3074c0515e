/*
 * String-item list adapter that inflates activity_recommendconsult for each row. convert binds
 * nothing, so every row shows that layout exactly as inflated.
 */
package com.valvivo.itradeent.business_card;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ConsultBaseAdapter extends BaseAdapter<String> {

    public ConsultBaseAdapter(Context context) {
        super(context, R.layout.activity_recommendconsult, new ArrayList<String>());
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {

    }
}
