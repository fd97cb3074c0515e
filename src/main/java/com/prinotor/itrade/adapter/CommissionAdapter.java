/*
 * Binds one commission row per CommissionBean: a product-kind label chosen from the product type
 * code, the item name, its commission percentage, and an arrow that appears only for type codes 3
 * and 5.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.CommissionBean;

import androidx.annotation.Nullable;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class CommissionAdapter extends BaseAdapter<CommissionBean> {

    public CommissionAdapter(Context context, @Nullable List<CommissionBean> data) {
        super(context, R.layout.item_commission, data);
    }


    @Override
    public void convert(BaseViewHolder helper, CommissionBean item) {
        // In this holder, setGone(id, true) makes the view visible and false makes it GONE. The
        // label is shown first and hidden again below only when the type code is not 1 to 5.
        helper.setGone(R.id.item_product_name, true);
        if (item.getProduct_type().equals("1")) {
            helper.setText(R.id.item_product_name, "金融产品");
        } else if (item.getProduct_type().equals("2")) {
            helper.setText(R.id.item_product_name, "海外房产");
        } else if (item.getProduct_type().equals("3")) {
            helper.setText(R.id.item_product_name, "海外保单");
        } else if (item.getProduct_type().equals("4")) {
            helper.setText(R.id.item_product_name, "海外移民");
        } else if (item.getProduct_type().equals("5")) {
            helper.setText(R.id.item_product_name, "海外保单");
        } else {
            helper.setGone(R.id.item_product_name, false);
        }
        helper.setText(R.id.item_product_context, item.getName());
        helper.setText(R.id.item_product_percentage, item.getCommission_percent());
        // Codes 3 and 5 share a label above and are the only ones given the arrow. setVisible
        // hides it as INVISIBLE, so the row keeps its space.
        if (item.getProduct_type().equals("3") || item.getProduct_type().equals("5")) {
            helper.setVisible(R.id.item_arrow, true);
        } else {
            helper.setVisible(R.id.item_arrow, false);
        }
    }
}
