/*
 * Adapter for the row of activity category buttons, each showing an icon and a tag name.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActTitleBean;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class ActButAdapter extends BaseAdapter<ActTitleBean> {
    private Context context;

    public ActButAdapter(Context context) {
        super(context, R.layout.act_main_title_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ActTitleBean actTitleBean) {
        // One fifth of the shorter screen side, so about five buttons fit across in either
        // orientation.
        viewHolder.itemView.setMinimumWidth(ScreenUtils2.getMinScreenSide() / 5);
        viewHolder.setText(R.id.act_title_vlue, actTitleBean.getTag_name());
        ImageView act_title_ico = viewHolder.getView(R.id.act_title_ico);
        // Icon loaded with the Context passed to the constructor.
        Glide.with(context)
                .load(actTitleBean.getIcon())
                .into(act_title_ico);
    }

}
