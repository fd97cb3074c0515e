/*
 * Binds each product bean to a selectable list row and tracks the chosen rows in a map keyed by
 * bean id. convert reads that map to set each row's check icon. selectItem, deselectItem,
 * setAllSelected and setSelectedItems all change the map, but only setAllSelected refreshes the
 * list itself. After the other calls, the icons change only when the rows are next rebound.
 */
package com.valvivo.itradeent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

public class SelectProAdapter extends BaseAdapter<TradiongListBean> {
    /**
     * Keyed by id, so two beans with the same id count as one selection; getSelectedIds exposes
     * this key set.
     */
    private HashMap<String, TradiongListBean> selectedItems = new HashMap<>();

    public SelectProAdapter(BaseActivity activity, ArrayList list) {
        super(activity, R.layout.jg_widget_select_pro_item, list);
    }

    @Override
    public void convert(BaseViewHolder holder, TradiongListBean bean) {
        holder.setText(R.id.tv_item_title,bean.getName());
        holder.setText(R.id.tv_item_return_rate,bean.getReturn_rate());
        holder.setText(R.id.tv_item_invest_term,"投资期限："+bean.getInvest_term());
        TextView textView = holder.getView(R.id.tv_item_commission);
        new SpanTextBuilder().append("推广费：").appendColor(bean.getCommission_str(),getContext().getResources().getColor(R.color.mainBlue)).applyTo(textView);
        // The icon is set in both branches because a recycled row view keeps the selected state of
        // the bean it showed before.
        if(selectedItems.containsKey(bean.getId())){
            holder.getView(R.id.iv_select).setSelected(true);
        }else {
            holder.getView(R.id.iv_select).setSelected(false);
        }
    }

    public Set<String> getSelectedIds(){
        // Returns the map's live key view, not a copy, so later selection changes show through it.
        return selectedItems.keySet();
    }
    public boolean isItemSelected(int position){
        if(selectedItems.containsKey(getItem(position).getId())){
            return true;
        }else {
            return false;
        }
    }



    public void setAllSelected(boolean isSelected){
        if(isSelected){
            for(TradiongListBean bean : getData()){
                selectedItems.put(bean.getId(),bean);
            }
        }else {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }
    public int getSelectedCount(){
        return selectedItems.size();
    }

    /**
     * 选中目标item
     * @param position
     * @return 是否全选
     */
    public boolean selectItem(int position){
        selectedItems.put(getItem(position).getId(),getItem(position));
        // True once the selected count reaches the item count; for example, with 4 of 5 selected,
        // adding the fifth gives 5 == 5.
        return selectedItems.size()==getItemCount();
    }

    public void setSelectedItems(HashMap<String,TradiongListBean> selectedItems){
        // Replaces the map object itself rather than copying entries, and does not rebind rows.
        this.selectedItems = selectedItems;
    }

    public void deselectItem(int position) {
        selectedItems.remove(getItem(position).getId());
    }
}
