/*
 * Marquee item delegate that draws a chat message row in the item_muit_chat_rol_info layout. It
 * loads the sender's head image with Glide using GlideOptions.circleOptions() and shows the
 * message text beside it.
 */
package com.valvivo.itradeent.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmevan.itrade_bean.base.ChatInfoList;

import prinotor.com.admini.ittade.R;

import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

import app.glide.GlideOptions;

public class MultiDelegateAdapter implements ItemViewDelegate<ChatInfoList> {

    public Context context;

    public MultiDelegateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, ChatInfoList info, int position) {
        ImageView ivTop = helper.getView(R.id.img_head);
        TextView tvContent = helper.getView(R.id.tv_content);
        // The request is tied to the context passed to the constructor, so that context has to be
        // usable whenever a row is bound.
        Glide.with(context).load(info.getHead_image()).apply(GlideOptions.circleOptions()).into(ivTop);
        tvContent.setText(info.getMsg_content());
    }

    @Override
    public boolean isForViewType(ChatInfoList s, int position) {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_muit_chat_rol_info;
    }
}
