/*
 * Lists shop names given as plain strings, one layout_new_shop row per name, with the name placed
 * in tv_name.
 */
package com.valvivo.itradeent.shoppro;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

/*
展示最新店铺
 */
public class NewShopAdapter extends BaseAdapter<String> {
    public NewShopAdapter(Context context) {
        // One fixed row layout for every item, and the list starts empty.
        super(context, R.layout.layout_new_shop, new ArrayList());
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String name) {
        baseViewHolder.setText(R.id.tv_name, name);
        ImageView iconView = baseViewHolder.getView(R.id.iv_icon);

    }


}
