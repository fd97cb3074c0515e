/*
 * Binds text article rows with a tag, a title and the raw creation time, and builds a read-count
 * line in which only the count is coloured with the main colour between fixed prefix and suffix
 * words.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.widget.TextView;

import app.common.SpanTextBuilder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;

import androidx.annotation.Nullable;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class CourseTextAdapter extends BaseAdapter<ActCourseBean> {

    public CourseTextAdapter(Context context, @Nullable List<ActCourseBean> data) {
        super(context, R.layout.layout_item_act_text, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ActCourseBean item) {
        helper.setText(R.id.tv_item_tag, item.getTag_name());
        helper.setText(R.id.tv_item_title, item.getTitle());
        helper.setText(R.id.tv_item_time, item.getCreate_at());
        TextView tv = helper.getView(R.id.tv_item_num);
        // The span is rebuilt and applied on each bind, so a recycled row always shows the current
        // item's count.
        new SpanTextBuilder()
                .append("阅读量")
                .appendStyled(item.getView_count(), 0, mContext.getResources().getColor(R.color.main_color))
                .append("次")
                .applyTo(tv);
    }
}
