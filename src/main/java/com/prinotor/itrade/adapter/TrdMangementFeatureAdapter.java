/*
 * RecyclerView adapter listing TrdManagement_News records as a logo and an introduction line.
 * setNews swaps in the caller's list and redraws every row; until it is called the count is zero.
 * Each row inflates item_managem_feature into a holder that looks up its two views once, so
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
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement_News;

import androidx.annotation.NonNull;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class TrdMangementFeatureAdapter extends RecyclerView.Adapter<TrdMangementFeatureAdapter.FeatureViewHolder> {
    private Context context;
    private List<TrdManagement_News> news;
    private LayoutInflater inflater;

    public TrdMangementFeatureAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
        TrdManagement_News newsItem = this.news.get(position);
        // Logo and introduction are set only when non-empty, so a recycled row can keep the
        // previous item's picture or text.
        if (AppUtils.isNotEmpty(newsItem.getLogo_url())) {
            Glide.with(context).load(newsItem.getLogo_url()).into(holder.getImage());
        }
        if (AppUtils.isNotEmpty(newsItem.getIntroduction())) {
            holder.getName().setText(newsItem.getIntroduction());
        }
    }

    @Override
    @NonNull
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_managem_feature, parent, false);
        return new FeatureViewHolder(itemView);
    }

    public void setNews(List<TrdManagement_News> news) {
        // The list is held by reference, so later changes to it show only after another setNews or
        // notify call.
        this.news = news;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.news == null ? 0 : this.news.size();
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;

        /**
         * The view lookups run once per inflated row rather than on every bind.
         */
        public FeatureViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.item_managem_feature_img);
            this.name = (TextView) itemView.findViewById(R.id.item_managem_feature_name);
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getName() {
            return name;
        }
    }
}
