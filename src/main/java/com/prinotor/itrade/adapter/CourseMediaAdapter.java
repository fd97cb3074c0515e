/*
 * Binds media course cards laid out two per row: a cover image in a frame sized from the screen, a
 * tag, a title, a charge-type icon, play and favourite counts, and a reformatted creation date.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.DateUtils;
import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;

import androidx.annotation.Nullable;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class CourseMediaAdapter extends BaseAdapter<ActCourseBean> {
    private int itemWidth, itemHeight;

    public CourseMediaAdapter(Context context, @Nullable List<ActCourseBean> data) {
        super(context, R.layout.layout_item_act_media, data);
        // The size is fixed once per adapter from the shorter screen side, so it does not change
        // with orientation. For a 1080px side at density 3, 34dp is 102px, giving (1080 - 102) / 2
        // = 489px wide and 489 * 8 / 15 = 260px high after integer division.
        itemWidth = (ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(34)) / 2;
        itemHeight = itemWidth * 8 / 15;
    }

    @Override
    public void convert(BaseViewHolder helper, ActCourseBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_image);
        final View frameLayout = helper.getView(R.id.fl_item_img);
        // The frame's existing params object is edited in place, so every recycled card gets the
        // same size.
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        Glide.with(mContext)
                .load(item.getCover_img())
                .apply(GlideOptions.placeholderOptions())
                .into(imageView);
        helper.setText(R.id.tv_item_tag, item.getTag_name());
        helper.setText(R.id.tv_item_title, item.getTitle());
        ImageView iv = helper.getView(R.id.iv_item_pay_tag);
        // Charge types 1, 2 and 3 pick the free, VIP and paid icons; any other value hides the
        // icon.
        if (item.getCharge_type() == 1) {
            iv.setImageResource(R.mipmap.ic_tag_free);
            iv.setVisibility(View.VISIBLE);
        } else if (item.getCharge_type() == 2) {
            iv.setImageResource(R.mipmap.ic_tag_vip);
            iv.setVisibility(View.VISIBLE);
        } else if (item.getCharge_type() == 3) {
            iv.setImageResource(R.mipmap.ic_tag_pay);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_look, "播放量" + item.getTotla_play_number());
        // An empty or null favourite count is shown as 0.
        helper.setText(R.id.tv_item_fav, "收藏" + (TextUtils.isEmpty(item.getFavorite_number())?"0":item.getFavorite_number()));
        helper.setText(R.id.tv_item_time, DateUtils.convertDateFormat(item.getCreate_at(),
                DateUtils.DATE_PATTERN,
                DateUtils.SLASH_DATE_PATTERN));
    }

}
