/*
 * Loads image strings into grid cells with Glide, sizing each cell by how many items the adapter
 * holds. With exactly one item the bitmap is fetched first to learn its proportions, then shown so
 * its longer side equals maxSize; with more items every cell is a square center-cropped thumbnail.
 * Memory and disk caching are both off, so each bind loads the image again.
 */
package com.valvivo.itradeent.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

public class CirleSudokuAdapter extends BaseAdapter<String> {

    /**
     * Side in pixels of each square cell when there is more than one item, from 80dp.
     */
    public int thumbSize;
    private Context context;
    /**
     * Limit in pixels, from 163dp, for the longer side of a lone image.
     */
    public int maxSize;

    public CirleSudokuAdapter(Context context) {
        super(context, R.layout.cirle_img, new ArrayList<String>());
        this.context = context;
        thumbSize = ScreenUtils2.dpToPx(80.0F);
        maxSize = ScreenUtils2.dpToPx(163.0F);
    }

    @Override
    public void convert(final BaseViewHolder helper, final String item) {
        final ImageView imageView = helper.getView(R.id.cirle_img);

        final RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.itade_bg_zw_hotspot);


        // The branch depends on the adapter's item count at bind time, not on this item's
        // position.
        if (getItemCount() == 1) {
            Glide.with(context).asBitmap().load(item)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();  //获取宽高尺寸
                            int height = resource.getHeight();
                            int newWidth = maxSize; //按比例调整后的宽高尺寸
                            int newHeight = maxSize;

                            float scaleWidth = 0.0f;    //宽高缩放比例
                            float scaleHeight = 0.0f;
                            // Scales the longer side to maxSize; with maxSize 326, a 1000x500
                            // image gives 326x163 and a 500x1000 image gives 163x326; a square
                            // image takes this branch and becomes maxSize on both sides.
                            if (width >= height) {
                                scaleWidth = newWidth * 1.0f / width;
                                newHeight = (int) (height * scaleWidth);

                            } else {
                                scaleHeight = newHeight * 1.0f / height;
                                newWidth = (int) (width * scaleHeight);
                            }

                            // The params object is changed in place, not reassigned with
                            // setLayoutParams.
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = newWidth;
                            params.height = newHeight;

                            // Second load at the computed size; with caching disabled the image is
                            // fetched again.
                            RequestOptions options = requestOptions.override(newWidth, newHeight);
                            Glide.with(context).load(item).apply(options).into(imageView);
                        }
                    });
        } else {
            // Center crop fills the square so images of any shape share one cell size.
            RequestOptions options = requestOptions.optionalCenterCrop().override(thumbSize, thumbSize);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = thumbSize;
            params.height = thumbSize;
            Glide.with(context).load(item).apply(options).into(imageView);
        }
    }
}
