/*
 * Binds activity or study list items into rows with a cover image, a title with an optional
 * certification badge, tag chips, a live tip, time and city, and status labels. The viewMode field
 * chooses the variant. Mode 0 hides the money field, while any other mode shows an ended or
 * not-started status and a sign-up count. In BaseViewHolder, setGone shows the view when passed
 * true and hides it (GONE) when passed false.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.common.SpanTextBuilder;

import app.media.HomeDialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

public class ActItemAdapter extends BaseAdapter<ActItemBean> {
    /**
     * 0 is the default browsing mode. Any other value switches convert to the status and sign-up
     * count layout.
     */
    private int viewMode = 0;//查看模式

    public ActItemAdapter(Context context, @Nullable List data) {
        super(context, R.layout.seek_result_activity, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ActItemBean actItemBean) {
        ImageView iv_item_image = viewHolder.getView(R.id.iv_item_image);
        Glide.with(mContext)
                .load(actItemBean.getLogo())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(5)))
                .into(iv_item_image);

        // Certified items get a yellow badge with white text before the name, built as one
        // spannable title.
        if (actItemBean.getIs_need_legalized()) {
            Resources resources = mContext.getResources();
            viewHolder.setText(R.id.tv_item_title, SpanTextBuilder.badge(
                    resources.getColor(R.color.color_yellow),
                    resources.getColor(prinotor.com.admini.ittade.R.color.white),
                    1,
                    "认证理财师"
            ).append(actItemBean.getName()));
        } else {
            viewHolder.setText(R.id.tv_item_title, actItemBean.getName());
        }


        List<String> activity_tag_list;

        // Study items carry a single tag name, wrapped here into a one-element list and skipped
        // when empty. Other items use their tag list, which may be null and then adds no chips.
        if ("study".equals(actItemBean.getData_type())) {
            activity_tag_list = new ArrayList<>();
            if (!TextUtils.isEmpty(actItemBean.getStudy_tag_name())) {
                activity_tag_list.add(actItemBean.getStudy_tag_name());
            }
        } else {
            activity_tag_list = actItemBean.getActivity_tag_list();
        }

        LinearLayout ll_item_tags = viewHolder.getView(R.id.ll_item_tags);
        // Holders are recycled, so chips from the previous item must be removed first or they
        // would pile up.
        ll_item_tags.removeAllViews();
        if (activity_tag_list != null) {
            for (String tag : activity_tag_list) {
                TextView textView = new TextView(mContext);
                textView.setText(tag);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                textView.setPadding(ScreenUtils2.dpToPx(4), 0, ScreenUtils2.dpToPx(4), 0);
                textView.setGravity(Gravity.CENTER);
                // Each chip is 10dp text in a 15dp-high, wrap-width box with 4dp side padding and
                // a 4dp gap to the next chip.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(15));
                layoutParams.rightMargin = ScreenUtils2.dpToPx(4);
                textView.setLayoutParams(layoutParams);
                ll_item_tags.addView(textView);
                // Type-specific styling is applied after the chip is added to the row.
                HomeDialogHelper.setProductTypeStyle(tag, textView);
            }
        }

        TextView tvLiveTips = viewHolder.getView(R.id.logo_live_tips);
        // The live tip is shown only when it has text.
        if (TextUtils.isEmpty(actItemBean.getLogo_live_tips())) {
            tvLiveTips.setVisibility(View.GONE);
        } else {
            tvLiveTips.setVisibility(View.VISIBLE);
            tvLiveTips.setText(actItemBean.getLogo_live_tips());
        }

        viewHolder.setText(R.id.tv_item_time, actItemBean.getCreate_date_str() + " " + actItemBean.getCity());

        // Shows a "live now" label only while the item is live.
        if (actItemBean.isIs_on_live()) {
            viewHolder.setText(R.id.tv_item_statue2, "直播中");
            viewHolder.setGone(R.id.tv_item_statue2, true);
        } else {
            viewHolder.setGone(R.id.tv_item_statue2, false);
        }

        viewHolder.setGone(R.id.tv_item_statue3, actItemBean.isIs_private());

        // Mode 0 only hides the money view. The status and join-count views are set only in the
        // other branch.
        if (viewMode == 0) {
            viewHolder.setGone(R.id.tv_item_money, false);
        } else {
            viewHolder.setGone(R.id.tv_item_statue, true);
            // Ended items get a grey label on a light background; all others read "not started" in
            // white on the main colour.
            if (actItemBean.isIs_over()) {
                viewHolder.setText(R.id.tv_item_statue, "已结束");
                viewHolder.setTextColor(R.id.tv_item_statue, mContext.getResources().getColor(R.color.color_99));
                viewHolder.setBackgroundColor(R.id.tv_item_statue, mContext.getResources().getColor(R.color.color_e6));
            } else {
                viewHolder.setText(R.id.tv_item_statue, "待开始");
                viewHolder.setTextColor(R.id.tv_item_statue, mContext.getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                viewHolder.setBackgroundColor(R.id.tv_item_statue, mContext.getResources().getColor(R.color.main_color));
            }

            // Example: an apply_num of "12" shows "12 people signed up"; an empty or null value
            // hides the count.
            if (TextUtils.isEmpty(actItemBean.getApply_num())) {
                viewHolder.setGone(R.id.tv_item_join_num, false);
            } else {
                viewHolder.setGone(R.id.tv_item_join_num, true);
                viewHolder.setText(R.id.tv_item_join_num, actItemBean.getApply_num() + "人报名");
            }
        }


    }

    /**
     * Starts with an empty list and passes two false flags to the base adapter.
     */
    public ActItemAdapter(Context context) {
        super(context, R.layout.seek_result_activity, new ArrayList<>(), false, false);
    }

    /**
     * Stored only; rows already bound change on their next convert.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
}
