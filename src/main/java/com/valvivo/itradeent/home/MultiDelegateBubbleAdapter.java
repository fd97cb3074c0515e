/*
 * Marquee item delegate for promotion bubbles in the module_bubble_item layout. It loads the
 * advisor's avatar with Glide using GlideOptions.circleOptions() and shows one line of text built
 * from the advisor's name and customer count.
 */
package com.valvivo.itradeent.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvivo.itradeent.bean.Bubble;

import prinotor.com.admini.ittade.R;

import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

import app.glide.GlideOptions;

public class MultiDelegateBubbleAdapter implements ItemViewDelegate<Bubble> {

    public Context context;

    public MultiDelegateBubbleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, Bubble info, int position) {
        ImageView ivTop = helper.getView(R.id.iv_bubble_head);
        TextView tvContent = helper.getView(R.id.tv_bubble_title);
        Glide.with(context).load(info.getAdvisor_avatar()).apply(GlideOptions.circleOptions()).into(ivTop);
        // Joins the name, a fixed phrase, the count and a unit. For an advisor named X with a
        // count of 3, the text is "X推广产品获客3人".
        tvContent.setText(info.getAdvisor_name() + "推广产品获客" + info.getGet_customer_count() + "人");
    }

    @Override
    public boolean isForViewType(Bubble s, int position) {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.module_bubble_item;
    }
}
