/*
 * Feeds a banner carousel from a list of Integer values, loading each one with Glide into the
 * single image view of an inflated page layout. onCreateHolder inflates a page and ImageHolder
 * caches its image view. onBindView loads the value for the current position, and replaceData
 * swaps the whole list and redraws.
 */
package com.valvivo.itradeent.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class CollocatImageAdapter extends BannerAdapter<Integer, CollocatImageAdapter.ImageHolder> {
    public Context context;

    public CollocatImageAdapter(Context context) {
        // Starts with an empty list so that replaceData can later clear and refill it.
        super(new ArrayList<Integer>());
        this.context = context;
    }
    public CollocatImageAdapter(Context context, List<Integer> data) {
        super(data);
        this.context = context;
    }
    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {

        RequestOptions requestOptions = new RequestOptions().centerCrop();
        DrawableTransitionOptions transition = new DrawableTransitionOptions().crossFade();
        // Glide treats an Integer model as a resource id; center-crop fills the view and the
        // cross-fade softens each swap.
        Glide.with(context).load(data)
                .apply(requestOptions)
                .transition(transition)
                .into(holder.imageView);
    }
    public void replaceData(List<Integer> mData){
        // The list is cleared before the argument is copied in, so passing the adapter's own list
        // would leave it empty.
        mDatas.clear();
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(BannerUtils.getView(parent, R.layout.collocation_image));
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv_imgvew);
        }
    }
}
