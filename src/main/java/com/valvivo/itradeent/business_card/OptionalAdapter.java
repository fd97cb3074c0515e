/*
 * Adapter for product rows with two layouts. OptionalTypeDelegate maps each ProductItem2 to
 * TYPE_TITLE or TYPE_INPUT, and the constructor registers one layout for each type. convert sets
 * the item's name into item_optional_type and registers item_optional_more as a child click
 * target, which OptionalProduct listens for.
 */
package com.valvivo.itradeent.business_card;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class OptionalAdapter extends BaseAdapter<OptionalAdapter.ProductItem2> {

    public OptionalAdapter(Context context) {
        // Layout id 0 is passed here because the delegate registered below supplies the layout for
        // each item type.
        super(context, 0, new ArrayList<ProductItem2>());
        MultiTypeDelegate<ProductItem2> multiTypeDelegate=new OptionalTypeDelegate();
        multiTypeDelegate.registerItemType(TYPE_TITLE, R.layout.layout1_item_optional);
        multiTypeDelegate.registerItemType(TYPE_INPUT, R.layout.layout2_item_optional);
        setMultiTypeDelegate(multiTypeDelegate);
        setEmptyType(EmptyType.NO_PRODUCT);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductItem2 item) {
        // convert does the same work for either type, so both registered layouts must contain
        // these two ids.
        helper.setText(R.id.item_optional_type,item.getName(item));
        helper.addOnClickListener(R.id.item_optional_more);
    }

    public static final int TYPE_TITLE=1632;
    public static final int TYPE_INPUT=1633;

    public class OptionalTypeDelegate extends MultiTypeDelegate<ProductItem2>{
        @Override
        public int getItemType(ProductItem2 item) {
            // Every type other than TYPE_TITLE falls through to TYPE_INPUT; for example, an item
            // built with 98 would get the second layout.
            if(item.getType(item)==TYPE_TITLE){
                return TYPE_TITLE;
            }
            return TYPE_INPUT;
        }
    }

    public static class ProductItem2{
        private String name;
        private int type;

        public ProductItem2(int type,String name){
            this.type=type;
            this.name=name;
        }

        public static String getName(ProductItem2 item){
            return item.name;
        }

        public static int getType(ProductItem2 item){
            return item.type;
        }
    }
}
