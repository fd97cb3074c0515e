/*
 * Renders a list of categories as menu rows and highlights the one held in selectedType. The
 * selected row gets a white background, bold dark text, the selected state and its view_item
 * hidden. Other rows get a transparent background, normal lighter text and view_item shown.
 * setSelectedType only stores the value and does not rebind rows, so rows already drawn keep their
 * old style until the list is redrawn.
 */
package com.dalmevan.app.home.pro.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.home.BeanProType;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class LeftMenuAdapter extends BaseAdapter<BeanProType> {

    /**
     * Null until set, and then no row matches, so every row uses the unselected style.
     */
    private BeanProType selectedType;

    public LeftMenuAdapter(Context context) {
        super(context, R.layout.layout_item_text3, new ArrayList<>(), false, false);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, BeanProType item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextPaint tp_title = tv_title.getPaint();
        // The comparison is by reference, so an equal but different BeanProType instance, such as
        // one from reloaded data, is not treated as selected.
        if(item == getSelectedType()){
            holder.setBackgroundRes(R.id.fl_item,R.color.white);
            holder.setGone(R.id.view_item,true);
            tp_title.setFakeBoldText(true);
            tv_title.setSelected(true);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_33));
        }else{
            // Each branch sets the same properties, so a recycled row view keeps no styling from
            // the item it showed before.
            holder.setBackgroundRes(R.id.fl_item,R.color.transparent);
            tp_title.setFakeBoldText(false);
            tv_title.setSelected(false);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_66));
            holder.setGone(R.id.view_item,false);
        }
        holder.setText(R.id.tv_title,item.getTitle());
    }


    /**
     * 获取选中的分类
     */
    public BeanProType getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(BeanProType selectedType) {
        this.selectedType = selectedType;
    }

}
