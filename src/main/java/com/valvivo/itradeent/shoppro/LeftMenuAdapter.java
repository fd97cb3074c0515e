/*
 * Shows FilterBean titles in a menu list and highlights the one row whose bean is the same object
 * as the stored selection. setSelected only stores the reference, so the highlight moves only when
 * rows are bound again.
 */
package com.valvivo.itradeent.shoppro;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.shop.FilterBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class LeftMenuAdapter extends BaseAdapter<FilterBean> {

    private FilterBean selected;

    public LeftMenuAdapter(Context context) {
        super(context, R.layout.layout_item_text3, new ArrayList(), false, false);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FilterBean bean) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextPaint paint = tvTitle.getPaint();
        // The comparison is by reference, so an equal but distinct FilterBean stays unhighlighted,
        // and a null selection highlights no row. Both branches set background, indicator, bold,
        // selected state and color, so recycled holders lose the previous row's styling.
        if (bean == getSelected()) {
            baseViewHolder.setBackgroundRes(R.id.fl_item, R.color.white);
            baseViewHolder.setGone(R.id.view_item, true);
            paint.setFakeBoldText(true);
            tvTitle.setSelected(true);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_33));
        } else {
            baseViewHolder.setBackgroundRes(R.id.fl_item, R.color.transparent);
            paint.setFakeBoldText(false);
            tvTitle.setSelected(false);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_66));
            baseViewHolder.setGone(R.id.view_item, false);
        }
        baseViewHolder.setText(R.id.tv_title, bean.getSubTypeDesc());
    }

    /**
     * Returns the bean convert compares each row against, possibly null.
     */
    public FilterBean getSelected() {
        return selected;
    }

    public void setSelected(FilterBean selected) {
        this.selected = selected;
    }
}
