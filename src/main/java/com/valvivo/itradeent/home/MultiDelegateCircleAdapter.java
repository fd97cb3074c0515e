/*
 * Marquee item delegate for circle sharing messages in the layout_circle_bottom layout. It loads
 * the sharer's head image with Glide using GlideOptions.circleOptions() and shows the sharer's
 * name followed by a fixed phrase.
 */
package com.valvivo.itradeent.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvivo.itradeent.bean.CircleMesBean;

import prinotor.com.admini.ittade.R;

import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

import app.glide.GlideOptions;

public class MultiDelegateCircleAdapter implements ItemViewDelegate<CircleMesBean> {

    public Context context;

    public MultiDelegateCircleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, CircleMesBean info, int position) {
        ImageView ivTop = helper.getView(R.id.img_head);
        TextView tvContent = helper.getView(R.id.tv_content);
        Glide.with(context).load(info.getHead_img()).apply(GlideOptions.circleOptions()).into(ivTop);
        // For a name X the text reads "X刚刚分享了这篇文章". Java string concatenation prints a null name
        // as the text "null".
        tvContent.setText(info.getName() + "刚刚分享了这篇文章");
    }

    @Override
    public boolean isForViewType(CircleMesBean s, int position) {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_circle_bottom;
    }
}
