/*
 * Fills a team-member row with logo, introduction, name and position from a
 * TrdManagement_Team_Members record, loading the logo through Glide with the context kept at
 * construction.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement_Team_Members;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class TeamParticularsAdapter extends BaseAdapter<TrdManagement_Team_Members> {

    private Context context;

    public TeamParticularsAdapter(Context context) {
        super(context, R.layout.item_mm_tm, new ArrayList<>());
        this.context=context;

    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, TrdManagement_Team_Members members) {
        ImageView imageView=baseViewHolder.getView(R.id.itme_id_mm_tm_img);
        // Each field is set only when non-empty, so on a recycled row an empty field keeps the
        // image or text of the member shown there before.
        if (!TextUtils.isEmpty(members.getLogo_url())){
            Glide.with(context).load(members.getLogo_url()).into(imageView);
        }
        if (!TextUtils.isEmpty(members.getIntroduction())){
            baseViewHolder.setText(R.id.itme_id_mm_tm_context,members.getIntroduction());
        }
        if (!TextUtils.isEmpty(members.getName())){
            baseViewHolder.setText(R.id.itme_id_mm_tm_name,members.getName());
        }
        if (!TextUtils.isEmpty(members.getPosition())){
            baseViewHolder.setText(R.id.itme_id_mm_tm_position,members.getPosition());
        }
    }
}
