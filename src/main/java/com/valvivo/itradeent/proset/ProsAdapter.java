/*
 * Lists products as rows, each with a name and a selectable image, and keeps the user's picks in
 * one static map. Because the map is static, picks stay across adapter instances and screens until
 * takeSelectedItems drains them. Each key joins the item's id and product type: id 42 with type
 * "3" gives "42_3", so the same id under two types counts as two picks.
 */
package com.valvivo.itradeent.proset;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class ProsAdapter extends BaseAdapter<TradiongListBean> {
    // Selected items keyed by id + "_" + product type, shared by all instances
    private static HashMap<String, TradiongListBean> selectedItems = new HashMap<>();

    /**
     * Copies the picked beans into a new list and then empties the store, so a second call returns
     * an empty list.
     */
    public static ArrayList<TradiongListBean> takeSelectedItems() {
        Collection<TradiongListBean> collection = selectedItems.values();
        ArrayList<TradiongListBean> selectedBeans = new ArrayList<>();
        selectedBeans.addAll(collection);
        selectedItems.clear();
        return  selectedBeans;
    }

    public static int getSelectedCount() {
        return selectedItems.size();
    }
    public static void setSelectedItems(HashMap<String, TradiongListBean> selectedItems) {
        // Replaces the store with the caller's map object itself, so later picks are written into
        // that map.
        ProsAdapter.selectedItems = selectedItems;
    }

    public ProsAdapter(BaseActivity context, ArrayList list) {
        super(context, R.layout.layout_item_pro_select, list);
    }
    @Override
    public void convert(BaseViewHolder helper, TradiongListBean item) {
        helper.setText(R.id.tv_item_title, item.getName());

        // Both branches set the state because recycled holders keep the previous one.
        if (selectedItems.containsKey(item.getId() + "_" + item.getProduct_type())) {
            helper.getView(R.id.iv_item_image).setSelected(true);
        } else {
            helper.getView(R.id.iv_item_image).setSelected(false);
        }

    }

    public boolean isItemSelected(int position) {
        TradiongListBean item = getItem(position);
        if (selectedItems.containsKey(item.getId() + "_" + item.getProduct_type())) {
            return true;
        }
        return false;
    }

    public boolean selectItem(int position) {
        TradiongListBean item = getItem(position);
        selectedItems.put(item.getId() + "_" + item.getProduct_type(), getItem(position));
        // Returns true when the number of stored picks equals this adapter's item count. The count
        // covers every pick in the shared map, not just the ones from this list.
        return selectedItems.size() == getItemCount();
    }

    public void deselectItem(int position) {
        TradiongListBean item = getItem(position);
        // Removing a key that is not present changes nothing.
        selectedItems.remove(item.getId() + "_" + item.getProduct_type());
    }
}
