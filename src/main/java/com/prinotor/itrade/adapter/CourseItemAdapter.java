/*
 * Fills a list row for an activity or study item: a rounded logo, a title that may carry a badge,
 * a row of tag chips built at bind time, live and private markers, and a date-and-city line. A
 * status field set through setStatus picks between two footers. At 0 the money view is hidden; any
 * other value shows an ended-or-pending badge and a signup count. setStatus does not rebind rows
 * by itself, so the value takes effect on the next bind.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.media.HomeDialogHelper;
import app.util.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class CourseItemAdapter extends BaseAdapter<ActItemBean> {

    /**
     * 0 is the default footer mode, and any nonzero value switches convert to the status badge
     * branch.
     */
    private int status = 0;

    public CourseItemAdapter(Context context, @Nullable List<ActItemBean> data) {
        super(context, R.layout.seek_result_activity, data);
    }

    public CourseItemAdapter(Context context) {
        super(context, R.layout.seek_result_activity, new ArrayList<ActItemBean>(), false, false);
    }

    @Override
    public void convert(BaseViewHolder helper, ActItemBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_image);
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(5)))
                .into(imageView);


        // Items that need legalization get a badge span in front of the name. Both branches set
        // the title text, so a recycled row never keeps a previous item's prefix.
        if (item.getIs_need_legalized()) {

            Resources resources = mContext.getResources();

            CharSequence text = SpanTextBuilder.badge(resources.getColor(R.color.color_yellow),
                    resources.getColor(prinotor.com.admini.ittade.R.color.white),
                    1,
                    "认证理财师").append(item.getName());

            helper.setText(R.id.tv_item_title, text);

        }else {
            helper.setText(R.id.tv_item_title, item.getName());
        }

        List<String> tags;
        // Study items carry at most one tag, taken from the study tag name and skipped when empty.
        // Other items use the activity tag list as it is, which may be null.
        if ("study".equals(item.getData_type())) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getStudy_tag_name())) {
                tags.add(item.getStudy_tag_name());
            }
        } else {
            tags = item.getActivity_tag_list();
        }
        LinearLayout mLinearLayout = helper.getView(R.id.ll_item_tags);
        // Rows are recycled, so chips from the previous item are removed first; without this the
        // tag row would grow on every rebind.
        mLinearLayout.removeAllViews();
        if (tags != null) {

            // Each tag becomes a 15dp-high chip with 10dp text, 4dp side padding and a 4dp right
            // gap. For tags [A, B], two chips are added in that order, and each is passed with its
            // text to HomeDialogHelper.setProductTypeStyle after it is added.
            for (String str : tags) {
                TextView textView = new TextView(mContext);
                textView.setText(str);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                textView.setPadding(ScreenUtils2.dpToPx(4), 0, ScreenUtils2.dpToPx(4), 0);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(15));
                lp.rightMargin = ScreenUtils2.dpToPx(4);
                textView.setLayoutParams(lp);
                mLinearLayout.addView(textView);
                HomeDialogHelper.setProductTypeStyle(str, textView);
            }
        }

        TextView tv = helper.getView(R.id.logo_live_tips);
        // The live tip overlay appears only when the tip text is non-empty.
        if (TextUtils.isEmpty(item.getLogo_live_tips())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getLogo_live_tips());
        }
        helper.setText(R.id.tv_item_time, item.getCreate_date_str() + " " + item.getCity());
        if (item.isIs_on_live()) {
            helper.setText(R.id.tv_item_statue2, "直播中");
            helper.setGone(R.id.tv_item_statue2, true);
        } else {
            helper.setGone(R.id.tv_item_statue2, false);
        }
        // setGone(id, true) shows the view, so the private marker is visible exactly when the item
        // is private.
        helper.setGone(R.id.tv_item_statue3, item.isIs_private());
        // In mode 0 only the money view is touched, and it is hidden.
        if (status == 0) {
            helper.setGone(R.id.tv_item_money, false);
        } else {
            helper.setGone(R.id.tv_item_statue, true);
            // Ended items get a grey badge, and the rest get a main-colour one.
            if (item.isIs_over()) {
                helper.setText(R.id.tv_item_statue, "已结束");
                helper.setTextColor(R.id.tv_item_statue, mContext.getResources().getColor(R.color.color_99));
                helper.setBackgroundColor(R.id.tv_item_statue, mContext.getResources().getColor(R.color.color_e6));
            } else {
                helper.setText(R.id.tv_item_statue, "待开始");
                helper.setTextColor(R.id.tv_item_statue, mContext.getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                helper.setBackgroundColor(R.id.tv_item_statue, mContext.getResources().getColor(R.color.main_color));
            }
            // An empty or null apply count hides the signup text; otherwise the count is shown
            // followed by the signup suffix.
            if (TextUtils.isEmpty(item.getApply_num())) {
                helper.setGone(R.id.tv_item_join_num, false);
            } else {
                helper.setGone(R.id.tv_item_join_num, true);
                helper.setText(R.id.tv_item_join_num, item.getApply_num() + "人报名");
            }
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
