/*
 * Shows products as selectable tags and keeps the picks in one static map keyed by product id.
 * That map is shared by every adapter instance and by the static accessors. convert paints each
 * row from the map and installs a click listener that toggles the entry and repaints the row at
 * once. collectProducts later turns the picks into ProductBase objects and empties the map, so
 * picks persist across adapter instances until it runs.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.prinotor.itrade.api.bean.postbody.ProductBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class ClientTagAdapter extends BaseAdapter<TradiongListBean> {

    /**
     * Static, so a selection made through one instance is still present when another instance
     * binds rows, until collectProducts clears it.
     */
    private static HashMap<String, TradiongListBean> selectedBeans = new HashMap<>();

    public ClientTagAdapter(Context context) {
        super(context, R.layout.product_item, new ArrayList<TradiongListBean>());
    }


    /**
     * Returns the live map, not a copy, so changes made through it affect what convert and
     * collectProducts see.
     */
    public static HashMap getSelected() {
        return selectedBeans;
    }


    /**
     * Builds one ProductBase per selected id, carrying its id and product type, in the map's
     * unspecified hash order, then clears the selection. Calling it twice returns an empty list
     * the second time.
     */
    public static ArrayList<ProductBase> collectProducts() {
        ArrayList<ProductBase> products = new ArrayList<>();
        Iterator<String> iterator = selectedBeans.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ProductBase bean = new ProductBase();
            TradiongListBean value = (TradiongListBean) selectedBeans.get(key);
            bean.setProduct_id(value.getId());
            bean.setProduct_type(value.getProduct_type());
            products.add(bean);
        }
        selectedBeans.clear();
        return products;
    }


    @Override
    public void convert(BaseViewHolder holder, final TradiongListBean bean) {
        holder.setText(R.id.title, bean.getName());
        final TextView nameView = holder.getView(R.id.title);
        // The colours are set in both branches because a recycled row view keeps the look of
        // whatever product it showed before.
        if (selectedBeans.containsKey(bean.getId())) {
            nameView.setTextColor(Color.parseColor("#FFFFFF"));
            nameView.setBackgroundResource(R.drawable.drawble_bg_blue_b2c6ff);
        } else {
            nameView.setTextColor(Color.parseColor("#555555"));
            nameView.setBackgroundResource(R.drawable.activity_item_gary);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                // Tapping an unselected product adds it and shows white text on blue. Tapping it
                // again removes it and restores grey text on the grey background.
                if (!selectedBeans.containsKey(bean.getId())) {
                    selectedBeans.put(bean.getId(), bean);
                    nameView.setTextColor(Color.parseColor("#FFFFFF"));
                    nameView.setBackgroundResource(R.drawable.drawble_bg_blue_b2c6ff);
                } else {
                    nameView.setTextColor(Color.parseColor("#555555"));
                    nameView.setBackgroundResource(R.drawable.activity_item_gary);
                    selectedBeans.remove(bean.getId());
                }

            }
        });
    }
}
