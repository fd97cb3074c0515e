/*
 * Shows Houses records with image, total, unit price, code, type and room number, and highlights
 * the one row at selectedPosition. The selected row gets a light-blue background with black text;
 * every other row gets a white background and text coloured by its status string.
 * setSelectedPosition stores the index and redraws all rows, and getSelectedHouse reads the record
 * at that index.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Houses;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class TrdSeletctHouseAdapter extends BaseAdapter<Houses> {
    public Context context;
    /**
     * -1 matches no list index, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public TrdSeletctHouseAdapter(Context context) {
        super(context, R.layout.house_adapter, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Houses houses) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        AppUtils.loadImage(houses.getUrl(), imageView);
        TextView tv_totalOwnership = baseViewHolder.getView(R.id.id_amount);
        TextView tv_houseNumber = baseViewHolder.getView(R.id.id_number);
        TextView tv_houseType = baseViewHolder.getView(R.id.id_house_type);
        TextView tv_roomNumber = baseViewHolder.getView(R.id.id_house_number);
        tv_totalOwnership.setText("总价房:" + houses.getAmount());
        // The unit-price line is cleared when empty so a recycled row does not show the previous
        // house's price.
        if (!TextUtils.isEmpty(houses.getPrice())) {
            baseViewHolder.setText(R.id.id_subscription, "单价:" + houses.getPrice());
        } else {
            baseViewHolder.setText(R.id.id_subscription, "");
        }
        tv_houseNumber.setText("房产编号:" + houses.getName());
        tv_houseType.setText("户型:" + houses.getType());
        tv_roomNumber.setText("房间号:" + houses.getNumber());
        // indexOf scans the list on each bind and returns the first record equal to this one, so
        // records that compare equal share that first index.
        if (getData().indexOf(houses) == selectedPosition) {
            baseViewHolder.getView(R.id.id_relativelayout).setBackgroundColor(Color.parseColor("#A5D1EC"));
            tv_totalOwnership.setTextColor(Color.parseColor("#000000"));
            tv_houseNumber.setTextColor(Color.parseColor("#000000"));
            tv_houseType.setTextColor(Color.parseColor("#000000"));
            tv_roomNumber.setTextColor(Color.parseColor("#000000"));
        } else {
            baseViewHolder.getView(R.id.id_relativelayout).setBackgroundColor(Color.parseColor("#ffffff"));
            // Status "1" gives black text, "2" and "3" grey; any other value leaves the colours
            // from the row's previous bind, and a null status makes the switch throw.
            switch (houses.getStatus()) {
                case "1":
                    tv_totalOwnership.setTextColor(Color.parseColor("#000000"));
                    tv_houseNumber.setTextColor(Color.parseColor("#000000"));
                    tv_houseType.setTextColor(Color.parseColor("#000000"));
                    tv_roomNumber.setTextColor(Color.parseColor("#000000"));
                    break;
                case "2":
                    tv_totalOwnership.setTextColor(Color.parseColor("#555555"));
                    tv_houseNumber.setTextColor(Color.parseColor("#555555"));
                    tv_houseType.setTextColor(Color.parseColor("#555555"));
                    tv_roomNumber.setTextColor(Color.parseColor("#555555"));
                    break;
                case "3":
                    tv_totalOwnership.setTextColor(Color.parseColor("#555555"));
                    tv_houseNumber.setTextColor(Color.parseColor("#555555"));
                    tv_houseType.setTextColor(Color.parseColor("#555555"));
                    tv_roomNumber.setTextColor(Color.parseColor("#555555"));
                    break;
                default:
                    break;
            }
        }

    }

    public Houses getSelectedHouse() {
        // Call only after a selection is set: with the default -1, get throws
        // IndexOutOfBoundsException.
        return getData().get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // The full redraw is needed because both the old and the new selected rows must recolour.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
