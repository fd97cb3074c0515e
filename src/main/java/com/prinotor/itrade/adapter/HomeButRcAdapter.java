/*
 * Binds home shortcut buttons with a remotely loaded icon and a title, and shows an animated live
 * marker on buttons whose item has an ongoing live activity.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ButtonList;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class HomeButRcAdapter extends BaseAdapter<ButtonList> {

    public HomeButRcAdapter(Context context) {
        super(context, R.layout.item_home_but, new ArrayList(), false, false);
    }

    @Override
    public void convert(BaseViewHolder helper, ButtonList item) {
        ImageView view = helper.getView(R.id.item_home_butimg);
        Glide.with(mContext).load(item.getIcon_url()).into(view);
        helper.setText(R.id.item_home_butname, item.getTitle());
        if(item.isHas_on_live_activity()){
            helper.setGone(R.id.iv_home_item_live,true);
            ImageView liveView = helper.getView(R.id.iv_home_item_live);
            // The frame drawable is set again on every bind and then cast to AnimationDrawable, so
            // live_frame must be an animation list. start runs after setImageResource so it drives
            // the drawable now shown.
            liveView.setImageResource(R.drawable.live_frame);
            AnimationDrawable mAnimation = (AnimationDrawable) liveView.getDrawable();
            mAnimation.start();
        }else{
            helper.setGone(R.id.iv_home_item_live,false);
        }
    }
}
