/*
 * Binds public-fund items into the hot-fund row layout. Currency and classification type go into
 * the tab name and description fields, and the name and one-year net value go into the product
 * fields. It takes a plain Context and sets no click handling.
 */
package com.dalmevan.app.home.pro.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.home.fund_public.BeanHomeFundPublic;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProductFundPageItemAdapter extends BaseAdapter<BeanHomeFundPublic> {

    public ProductFundPageItemAdapter(Context context) {
        super(context, R.layout.home_layout_fund_public_item_hot, new ArrayList<>(), false, false);
    }





    @Override
    public void convert(@NonNull BaseViewHolder holder, BeanHomeFundPublic item) {

        holder.setText(R.id.tv_tab_name,item.getCurrency());
        holder.setText(R.id.tv_tab_desc,item.getCsrc_type());
        holder.setText(R.id.tv_pro_name,item.getName());
        holder.setText(R.id.tv_pro_value,item.getRecent_one_year_net());
        holder.setText(R.id.tv_pro_value,item.getRecent_one_year_net());

    }
}
