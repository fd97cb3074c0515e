/*
 * Binds lesson rows for a course detail list and marks the lesson currently selected. The adviser
 * level adds a coloured rounded tag before the title. The price decides between a free label and a
 * priced one with a lock or strike-through style. setSelectedLesson stores the selection and
 * rebinds all rows, so the play icon and selected title move to it.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import app.common.SpanTextBuilder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Study_lesson;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class CourseSubItemAdapter extends BaseAdapter<Study_lesson> {

    /**
     * Null until a lesson is chosen, and while null no row is marked.
     */
    private Study_lesson selectedLesson;

    public CourseSubItemAdapter(Context context) {
        super(context, R.layout.item_coutse_details, new ArrayList<>());
    }


    public void setSelectedLesson(Study_lesson selectedLesson) {
        this.selectedLesson = selectedLesson;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, final Study_lesson studyLesson) {
        // Adviser levels 2 and 3 differ only in label and colour. Any other level clears the tag
        // text, so a recycled row does not keep an old tag.
        if (studyLesson.getObject_advisor() == 2) {

            Resources resources = mContext.getResources();

            //注册理财师标识
            CharSequence text = SpanTextBuilder.roundedTag(
                    resources.getColor(R.color.color_ff675b),
                    resources.getColor(R.color.color_ff675b),
                    2,
                    "注册理财师",
                    9).append(" ");
            helper.setText(R.id.tv_item_study_tag, text);

            helper.setText(R.id.tv_item_study_title, studyLesson.getTitle());

        }else if (studyLesson.getObject_advisor() == 3) {

            Resources resources = mContext.getResources();

            //认证理财师标识
                CharSequence text = SpanTextBuilder
                        .roundedTag(
                                resources.getColor(R.color.color_fa8500),
                                resources.getColor(R.color.color_fa8500),
                                2,
                                "认证理财师",
                                9)
                        .append(" ");
                helper.setText(R.id.tv_item_study_tag, text);

                helper.setText(R.id.tv_item_study_title, studyLesson.getTitle());
        } else {
            helper.setText(R.id.tv_item_study_tag, "");
            helper.setText(R.id.tv_item_study_title, studyLesson.getTitle());
        }

        helper.setText(R.id.tv_item_study_count, "播放量:" + studyLesson.getPlay_number());
        helper.setText(R.id.tv_item_fav_count, "收藏:" + studyLesson.getFavor_number());

        // Share taps go to the adapter's child click listener rather than the row click.
        helper.addOnClickListener(R.id.iv_item_share);
        TextView tv = helper.getView(R.id.tv_item_money);
        // The price string must parse as a number. A value of 0 or below, such as 0.00, counts as
        // free and gets the unlocked play icon.
        if (Double.valueOf(studyLesson.getPrice_str()) <= 0) {
            tv.setText("免费");
            helper.setImageResource(R.id.iv_item_play, R.mipmap.ic_course_pause);
        } else {
            tv.setText(studyLesson.getPrice_str());
            // An empty has-bought value or the text false counts as not bought: the price is
            // underlined and the play icon shows a lock. Any other value counts as bought and
            // strikes the price through.
            if (TextUtils.isEmpty(studyLesson.getHas_bought()) || studyLesson.getHas_bought().equals("false")) {
                // setFlags replaces the whole flag set of the paint instead of adding one flag.
                tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                helper.setImageResource(R.id.iv_item_play, R.mipmap.ic_course_pause_lock);
            } else {
                helper.setImageResource(R.id.iv_item_play, R.mipmap.ic_course_pause);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // This runs after the price block, so the selected lesson's play icon replaces whichever
        // icon was set there. The match uses equals, which is reference identity unless
        // Study_lesson overrides it.
        if (studyLesson.equals(selectedLesson)) {
            helper.setImageResource(R.id.iv_item_play, R.mipmap.ic_course_play);
            helper.getView(R.id.tv_item_study_title).setSelected(true);
        } else {
            helper.getView(R.id.tv_item_study_title).setSelected(false);
        }

    }
}
