/*
 * Adapter for BrokerActivity's form rows. ItemTypeDelegate reads each Item's type, and the adapter
 * inflates the layout registered for that type. convert is empty, so rows show their layouts as
 * inflated, with no title, value or hint filled in from the Item.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class BrokerBaseAdapter extends BaseAdapter<BrokerBaseAdapter.Item> {

    /**
     * These type codes double as view types, and each one is registered to its own layout in the
     * constructor.
     */
    public static final int TYPE_INPUT = 96;

    public static final int TYPE_SELECT = 100;

    public static final int TYPE_PHONE = 99;


    public BrokerBaseAdapter(Context context) {
        // The layout id passed here is 0, because the multi-type delegate supplies the layout for
        // each row.
        super(context, 0, new ArrayList<Item>());

        ItemTypeDelegate delegate = new ItemTypeDelegate();
        // The input, select and phone types each map to their own row layout.
        delegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
        delegate.registerItemType(TYPE_SELECT, R.layout.layout_item_select);
        delegate.registerItemType(TYPE_PHONE, R.layout.include_join_item_phone);
        setMultiTypeDelegate(delegate);
    }

    @Override
    public void convert(BaseViewHolder holder, Item item) {
    }


    /**
     * Turns an Item's type field into the adapter's view type.
     */
    public class ItemTypeDelegate extends MultiTypeDelegate<Item> {

        @Override
        public int getItemType(Item broker) {
            // Input, select and phone are passed through; every other type returns 0.
            switch (broker.type) {
                case TYPE_INPUT:
                    return TYPE_INPUT;
                case TYPE_SELECT:
                    return TYPE_SELECT;
                case TYPE_PHONE:
                    return TYPE_PHONE;
                default:
                    return 0;
            }
        }
    }

    /**
     * One form row, holding its layout type, title, optional preset value and hint.
     */
    public static class Item<T> {
        public int type;

        public String title;
        public String value;
        public String hint;

        public Item(int type, String title, String value, String hint) {
            this.type = type;
            this.title = title;
            this.value = value;
            this.hint = hint;
        }
    }
}
