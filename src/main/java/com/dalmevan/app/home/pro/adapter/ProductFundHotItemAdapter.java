/*
 * Shows hot public-fund items, binding currency, classification type, name and recent one-year net
 * value into each row. Tapping a row opens the product detail screen. The click listener is
 * installed in the constructor and passes the tapped row's identifiers to Navigator.
 */
package com.dalmevan.app.home.pro.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.home.fund_public.BeanHomeFundPublic;

import java.util.ArrayList;

import app.links.Navigator;

import prinotor.com.admini.ittade.R;

public class ProductFundHotItemAdapter extends BaseAdapter<BeanHomeFundPublic> {

    public ProductFundHotItemAdapter(BaseActivity context) {
        super(context, R.layout.home_layout_fund_public_item_hot, new ArrayList<>(), false, false);

        // The activity passed to the constructor is captured by this lambda and later used as the
        // context for navigation.
        setOnItemClickListener((adapter, view, position) -> openProductDetail(context,adapter, view, position));
    }


    /**
     * 打开产品详情
     */
    private void openProductDetail(BaseActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position reported by the click. The item's base id, jump type,
        // product id and product type are passed unchanged to Navigator.
        BeanHomeFundPublic item = getItem(position);
        Navigator.openProductDetail(activity, item.getPrd_base_id(), item.getJump_type(), item.getProduct_id(), item.getProduct_type());
    }



    @Override
    public void convert(@NonNull BaseViewHolder holder, BeanHomeFundPublic item) {

            holder.setText(R.id.tv_pro_money_type,item.getCurrency());
            holder.setText(R.id.tv_pro_type,item.getCsrc_type());
            holder.setText(R.id.tv_pro_name,item.getName());
            holder.setText(R.id.tv_pro_value,item.getRecent_one_year_net());



    }
}
