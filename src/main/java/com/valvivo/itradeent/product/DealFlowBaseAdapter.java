/*
 * Binds each TrdProduct_Case to the module_activity_deal_flow row layout. It loads the item's URL
 * into the id_item_tv_pic image with Glide and puts its name in id_item_tv_context. The adapter
 * starts with an empty list, so rows appear only after data is handed to the base adapter.
 */
package com.valvivo.itradeent.product;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdProduct_Case;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class DealFlowBaseAdapter extends BaseAdapter<TrdProduct_Case> {
    public DealFlowBaseAdapter(Context context) {
        super(context, R.layout.module_activity_deal_flow, new ArrayList<TrdProduct_Case>());
    }

    @Override
    public void convert(BaseViewHolder helper, TrdProduct_Case item) {
        ImageView imageView = helper.getView(R.id.id_item_tv_pic);
        // Glide is tied to mContext, the context held by the base adapter, so the image request
        // follows that context's lifecycle.
        Glide.with(mContext).load(item.getUrl()).into(imageView);
        helper.setText(R.id.id_item_tv_context, item.getName());
    }
}
