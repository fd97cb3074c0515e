/*
 * RecyclerView adapter listing TrdManagement_Awards records as an award image and a name.
 * setAwards swaps in the caller's list and redraws every row; until it is called the count is
 * zero. Each row inflates item_managem_awards into a holder that looks up its two views once, so
 * binding only sets content.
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
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement_Awards;

import androidx.annotation.NonNull;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class TrdManagmAwardsAdapter extends RecyclerView.Adapter<TrdManagmAwardsAdapter.AwardsViewHolder> {

    private Context context;
    private List<TrdManagement_Awards> awards;
    private LayoutInflater inflater;

    public TrdManagmAwardsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull AwardsViewHolder holder, int position) {
        TrdManagement_Awards awardsItem = this.awards.get(position);
        // Image and name are set only when non-empty, so a recycled row can keep the previous
        // award's picture or name.
        if (AppUtils.isNotEmpty(awardsItem.getAwards_url())) {
            Glide.with(context).load(awardsItem.getAwards_url()).into(holder.getImage());
        }
        if (AppUtils.isNotEmpty(awardsItem.getName())) {
            holder.getName().setText(awardsItem.getName());
        }
    }

    @Override
    @NonNull
    public AwardsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_managem_awards, parent, false);
        return new AwardsViewHolder(itemView);
    }

    public void setAwards(List<TrdManagement_Awards> awards) {
        // The list is held by reference, so later changes to it show only after another setAwards
        // or notify call.
        this.awards = awards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.awards == null ? 0 : this.awards.size();
    }

    public class AwardsViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;

        /**
         * The view lookups run once per inflated row rather than on every bind.
         */
        public AwardsViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.item_mm_awards_img);
            this.name = (TextView) itemView.findViewById(R.id.item_mm_awards_name);
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getName() {
            return name;
        }
    }
}
