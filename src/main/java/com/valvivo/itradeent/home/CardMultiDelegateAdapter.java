/*
 * Marquee item delegate that renders every NewsList item with a circular head image loaded through
 * Glide and the item's content text.
 */
package com.valvivo.itradeent.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmevan.itrade_bean.base.NewsList;

import prinotor.com.admini.ittade.R;

import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

import app.glide.GlideOptions;

public class CardMultiDelegateAdapter implements ItemViewDelegate<NewsList> {
    public Context context;
    public CardMultiDelegateAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.module_activity_card_publicity_item;
    }

    @Override
    public boolean isForViewType(NewsList item, int position) {
        // Returning true for every item and position makes this delegate handle all items shown
        // with it.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, NewsList data, int position) {
        ImageView imageView = holder.getView(R.id.img_head);
        TextView tv_content=holder.getView(R.id.tv_content);
        // Glide loads with the stored context, and circleOptions crops the head image to a circle.
        Glide.with(context).load(data.getHead_img()).apply(GlideOptions.circleOptions()).into(imageView);
            tv_content.setText(data.getContent());

    }

}
