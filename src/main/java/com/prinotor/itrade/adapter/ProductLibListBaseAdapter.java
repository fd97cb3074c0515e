/*
 * Lets the user toggle products in a list, keeping the picks in a static map keyed by product id.
 * That map is shared by every instance and outlives any one adapter. Each row's selected state is
 * read from the map at bind time, and collectSelectedProducts later drains it into request bodies.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.prinotor.itrade.api.bean.postbody.ProductBase;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class ProductLibListBaseAdapter extends BaseAdapter<TradiongListBean> {


    /**
     * Keyed by id, so a product appears once no matter how often it is tapped; each tap toggles
     * its membership.
     */
    private static HashMap<String,TradiongListBean>selectedItems = new HashMap<>();

    public static HashMap getSelectedItems() {
        return selectedItems;
    }

    public ProductLibListBaseAdapter(Context context) {
        super(context,R.layout.item_lib_list,new ArrayList<TradiongListBean>());
    }





    @Override
    public void convert(BaseViewHolder helper, final TradiongListBean item) {

        final TextView radioButton = helper.getView(R.id.item_radioButton);
        radioButton.setText(item.getName());
        radioButton.setSelected(selectedItems.containsKey(item.getId()));
        // The listener is reset on every bind so it toggles the item now in this row. The view's
        // selected flag is changed directly, without a rebind.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (!getSelectedItems().containsKey(item.getId())){
                    getSelectedItems().put(item.getId(),item);
                    radioButton.setSelected(true);

                }else {
                    radioButton.setSelected(false);
                    getSelectedItems().remove(item.getId());
                }

            }
        });

    }


    //取出已选产品并清空选择
    public static ArrayList<ProductBase> collectSelectedProducts() {
        // Copies only id and product type into each ProductBase, in HashMap order rather than tap
        // order. It then clears the map, so a second call returns an empty list and rows bound
        // afterwards show as unselected.
        ArrayList<ProductBase>products = new ArrayList<>();
        for (String id:selectedItems.keySet()){

            ProductBase productBase = new ProductBase();

            TradiongListBean tradingListBean = selectedItems.get(id);
            productBase.setProduct_id(tradingListBean.getId());
            productBase.setProduct_type(tradingListBean.getProduct_type());

            products.add(productBase);
        }

        selectedItems.clear();
        return products;
    }



}
