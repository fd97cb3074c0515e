/*
 * Shows a grid of icons, each with a name, a remote image and an optional badge. Taps are routed
 * through JumpRouter using the tapped icon's url and type.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.Icon;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.media.JumpRouter;

import prinotor.com.admini.ittade.R;

public class MyGridAdapter extends BaseAdapter<Icon> {

    public MyGridAdapter(Context context) {
        super(context, R.layout.my_grid_item, new ArrayList<>(),false,false);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem resolves the tapped position against the current data list.
                Icon icon = getItem(position);
                JumpRouter.route(mContext,icon.getUrl(),icon.getType());
            }
        });
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Icon item) {
        // setGone shows the badge only when the subscript is non-empty and not "0". For example,
        // "5" is shown, while "" or "0" hides it.
        helper.setGone(R.id.home_pager_tvnum, !TextUtils.isEmpty(item.getSubscript()) && !TextUtils.equals(item.getSubscript(), "0"));
        helper.setText(R.id.home_pager_tvnum, item.getSubscript());
        helper.setText(R.id.my_grid_item_tv, item.getIcon_name());
        ImageView imageView = helper.getView(R.id.pic);
        Glide.with(mContext).load(item.getIcon_url()).into(imageView);


    }
}
