package com.valvivo.itradeent.product2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.CommentList;

import java.util.ArrayList;

import app.glide.GlideOptions;
import prinotor.com.admini.ittade.R;

/**
 * Binds each CommentList to one item_trdcomment row. The list starts empty, so no rows show until
 * data is set on the adapter.
 */
public class PrdCommentAdapter extends BaseAdapter<CommentList> {

    public PrdCommentAdapter(Context context) {
        super(context, R.layout.item_trdcomment, new ArrayList<CommentList>());
    }


    @Override
    public void convert(BaseViewHolder holder, CommentList item) {
        ImageView id_item_comment_avatar = holder.getView(R.id.id_item_comment_avatar);
        // The avatar is cropped to a circle by GlideOptions.circleOptions(). The request is tied
        // to mContext, so Glide drops it when that context's lifecycle ends.
        Glide.with(mContext).load(item.getHeadImg()).apply(GlideOptions.circleOptions()).into(id_item_comment_avatar);

        holder.setText(R.id.id_item_comment_name, item.getName());
        holder.setText(R.id.id_item_comment_time, item.getCreatedAt());
        holder.setText(R.id.id_item_comment_context, item.getComments());
    }
}
