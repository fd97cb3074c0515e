/*
 * Lays out course items as two-column grid cells with a 16:9 cover that has rounded top corners,
 * plus a title and creation time. The cell width is worked out once from the shorter screen side.
 * Each bind writes that width into the cell and image layout params.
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
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.dalmevan.wieght.glide.RoundCornersTransformation;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

public class ActivityGrid1Adapter extends BaseAdapter<ActCourseBean> {

    private int contentWidth;

    public ActivityGrid1Adapter(Context context) {
        super(context, R.layout.activity_item2, new ArrayList<>());
        this.mContext = context;
        // Shorter screen side minus 38dp, split into two columns in convert. Example: a 1080px
        // side at density 3 gives 1080 - 114 = 966px.
        this.contentWidth = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(38);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ActCourseBean courseResults) {
        LinearLayout ll_item = viewHolder.getView(R.id.ll_item);
        ViewGroup.LayoutParams llParams = ll_item.getLayoutParams();
        // The cell and cover widths are set on every bind, so a reused holder always gets the same
        // half width.
        llParams.width = contentWidth / 2;

        ImageView mImg = viewHolder.getView(R.id.id_actitivty_imgview);
        //设置封面
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImg.getLayoutParams();
        layoutParams.width = contentWidth / 2;

        //计算高度
        layoutParams.height = (contentWidth / 2) * 9 / 16;

        // Only the top corners are rounded, by 5dp, so the cover meets the text below with a
        // straight edge.
        RequestOptions options = GlideOptions.roundCornersOptions(ScreenUtils2.dpToPx(5), RoundCornersTransformation.CornerType.TOP);
        Glide.with(mContext)
                .load(courseResults.getCover_img())
                .apply(options)
                .into(mImg);

        viewHolder.setText(R.id.act_description, courseResults.getTitle());
        viewHolder.setText(R.id.act_star_time, courseResults.getCreate_at());
    }
}
