/*
 * Adapter that renders BindingUser items into the item_client_search row. Each row shows the
 * user's name and sets the bound-marker view's visibility from the user's isBinding flag. It
 * starts with an empty list that callers fill through the base adapter.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.BindingUser;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ClientListBaseAdapter  extends BaseAdapter<BindingUser>{

    public ClientListBaseAdapter(Context context) {
        super(context, R.layout.item_client_search, new ArrayList<BindingUser>());

    }

    @Override
    public void convert(BaseViewHolder holder, BindingUser item) {

        TextView radioButton = holder.getView(R.id.item_radioButton);
        radioButton.setText(item.getName());

        // The flag is passed straight through, so both branches equal
        // setGone(R.id.item_radiong_bunding, item.isBinding()).
        if (item.isBinding()){
            holder.setGone(R.id.item_radiong_bunding,true);
        }else{
            holder.setGone(R.id.item_radiong_bunding,false);
        }
    }
}
