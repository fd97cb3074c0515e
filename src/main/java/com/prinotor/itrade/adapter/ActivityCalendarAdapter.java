/*
 * Binds activity items into calendar cards with a cover image, a certification marker and the
 * activity name.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ActivityCalendarAdapter extends BaseAdapter<ActItemBean> {

    public ActivityCalendarAdapter(Context context) {
        super(context, R.layout.activity_calendar_item1, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ActItemBean actItemBean) {
        RoundedImageView mImg=viewHolder.getView(R.id.id_gallery_item_image);
        RequestOptions options = new RequestOptions();
        // A placeholder image is shown until the logo loads, or if no logo is loaded.
        options.placeholder(R.mipmap.itade_bg_zw_hotspot);
        Glide.with(mContext)
                .load(actItemBean.getLogo())
                .apply(options)
                .into(mImg);

        // Both branches set the visibility, so a recycled card never keeps the previous item's
        // marker.
        if(actItemBean.getIs_need_legalized()){
            viewHolder.getView(R.id.act_tv_identification).setVisibility(View.VISIBLE);
        }else {
            viewHolder.getView(R.id.act_tv_identification).setVisibility(View.GONE);
        }

        viewHolder.setText(R.id.activity_title1, actItemBean.getName());
    }
}
