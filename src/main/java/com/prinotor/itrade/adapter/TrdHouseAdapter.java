/*
 * RecyclerView adapter listing TrdAptatment records as an image and a one-line summary. setHouses
 * swaps in the caller's list and redraws every row; until it is called the count is zero. Each row
 * inflates item_trd_house into a holder that looks up its two views once, so binding only sets
 * content.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinotor.itrade.api.bean.jsonbean.TrdAptatment;

import androidx.annotation.NonNull;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class TrdHouseAdapter extends RecyclerView.Adapter<TrdHouseAdapter.HouseViewHolder> {

    private Context context;
    private List<TrdAptatment> houses;
    private LayoutInflater inflater;

    public TrdHouseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
        TrdAptatment house = this.houses.get(position);
        // Image and text are set only when their source is non-empty, so a recycled row can keep
        // the previous house's picture or summary.
        if (AppUtils.isNotEmpty(house.getImage())) {
            Glide.with(context).load(house.getImage()).into(holder.getImage());
        }
        if (AppUtils.isNotEmpty(this.houses.get(position).getArea())) {
            // Name, area with a square-metre sign, and the amount through AppUtils.parseIntSafe
            // with the 万 suffix; name "A", area "80" and a parsed amount of 120 give "A 80㎡ 120万".
            holder.getInfo().setText(house.getName() + " " + house.getArea() + "㎡" + " " + AppUtils.parseIntSafe(house.getAmount()) + "万");
        }
    }

    @Override
    @NonNull
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_trd_house, parent, false);
        return new HouseViewHolder(itemView);
    }

    public void setHouses(List<TrdAptatment> houses) {
        // The list is held by reference, so later changes to it show only after another setHouses
        // or notify call.
        this.houses = houses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.houses == null ? 0 : houses.size();
    }

    public class HouseViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView info;

        public ImageView getImage() {
            return image;
        }

        public TextView getInfo() {
            return info;
        }

        /**
         * The view lookups run once per inflated row rather than on every bind.
         */
        public HouseViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.id_item_trd_house_iv);
            info = (TextView) itemView.findViewById(R.id.id_item_trd_house_info);
        }
    }
}
