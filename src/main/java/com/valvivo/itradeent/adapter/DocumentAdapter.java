/*
 * Shows TrdLegal documents in a list with two row layouts: type 0 items use the material row with
 * a right-arrow icon, and every other type uses the text row. The delegate picks the layout per
 * item, and convert sets the title and applies styling that depends on the same type value.
 */
package com.valvivo.itradeent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdLegal;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class DocumentAdapter extends BaseAdapter<TrdLegal> {

    /**
     * View type ids tied to layouts in the constructor; they must differ from each other.
     */
    public static final int TYPE_TEXT = 1632;
    public static final int TYPE_MATERIAL = 1633;

    public DocumentAdapter(Context context) {
        // Layout id 0 because the multi-type delegate supplies a layout per item type.
        super(context, 0, new ArrayList<TrdLegal>());

        setMultiTypeDelegate(new ItemTypeDelegate());
        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT, R.layout.layout_product_heade_text)
                .registerItemType(TYPE_MATERIAL, R.layout.layout_material_item2);
    }

    public class ItemTypeDelegate extends MultiTypeDelegate<TrdLegal> {

        @Override
        public int getItemType(TrdLegal entity) {
            // Only type 0 maps to the material row; 1, 2 and any other value map to the text row.
            if (entity.getType()==0){
                return TYPE_MATERIAL;
            }else {
                return TYPE_TEXT;
            }
        }

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TrdLegal trdLegal) {
        baseViewHolder.setText(R.id.item_title, trdLegal.getDocument_name());
        TextView textView = baseViewHolder.getView(R.id.item_title);
        // Type 1 is a bold 16sp dark heading, type 2 a normal 13sp lighter line; all other types,
        // including type 0 material rows, reach the else branch, which sets the arrow icon.
        if (trdLegal.getType() == 1) {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(16);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (trdLegal.getType() == 2) {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(13);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            ImageView imageView = baseViewHolder.getView(R.id.item_share);
            imageView.setImageResource(R.mipmap.home_ico_right);
        }

    }
}
