/*
 * Lays out activity items as two-column grid cells with a 16:9 top-rounded cover, name, date and
 * address. The sizing follows the same rule as the course grid: a width taken from the shorter
 * screen side and fixed at construction, then applied on every bind.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.dalmevan.wieght.glide.RoundCornersTransformation;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

public class ActivityGridAdapter extends BaseAdapter<ActItemBean> {

    private Context context;
    private int contentWidth;

    public ActivityGridAdapter(Context context) {
        super(context, R.layout.activity_item2, new ArrayList<>());
        this.context = context;
        // Example: a 720px shorter side at density 2 gives 720 - 76 = 644px, or 322px per column.
        this.contentWidth = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(38);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ActItemBean actItemBean) {
        LinearLayout ll_item = baseViewHolder.getView(R.id.ll_item);
        ViewGroup.LayoutParams llParams = ll_item.getLayoutParams();
        llParams.width = contentWidth / 2;

        ImageView mImg = baseViewHolder.getView(R.id.id_actitivty_imgview);
        //设置封面
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImg.getLayoutParams();
        layoutParams.width = contentWidth / 2;

        //计算高度
        layoutParams.height = (contentWidth / 2) * 9 / 16;

        RequestOptions options = GlideOptions.roundCornersOptions(ScreenUtils2.dpToPx(5), RoundCornersTransformation.CornerType.TOP);
        // The image loads through the Context stored in this adapter rather than the base class
        // field.
        Glide.with(context)
                .load(actItemBean.getLogo())
                .apply(options)
                .into(mImg);

        baseViewHolder.setText(R.id.act_description, actItemBean.getName());
        baseViewHolder.setText(R.id.act_star_time, actItemBean.getCreate_date_str());
        // The address is the only field here that the course grid lacks.
        baseViewHolder.setText(R.id.act_address, actItemBean.getAddress());
    }
}
