/*
 * Adapter for promotion posters in two layouts: a delegate picks the layout from each item's type,
 * and convert loads the image with 4dp rounded corners and shows the count followed by "人已推广".
 * Items of the second type get an explicit width and a 16:9 portrait height, both based on a width
 * computed once in the constructor.
 */
package com.valvivo.itradeent.product2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;

import app.glide.GlideOptions;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class PosterBaseAdapter extends BaseAdapter<PosterBaseAdapter.PosterItem> {
    public static final int TYPE_POSTER = 0x660;
    public static final int TYPE_POSTER2 = TYPE_POSTER + 1;

    private int itemWidth;
    private Context context;

    public PosterBaseAdapter(Context context) {
        super(context, R.layout.module_reclcy_item_poster, new ArrayList(), false, false);
        this.context = context;
        // Two columns across the shorter screen side, less 47dp; for example, a 1080px side with
        // 47dp at 141px gives (1080 − 141) / 2 = 469px, by integer division.
        itemWidth = (ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(47.0F)) / 2;
        MultiTypeDelegate multiTypeDelegate = new PosterTypeDelegate();
        multiTypeDelegate.registerItemType(TYPE_POSTER, R.layout.module_reclcy_item_poster);
        multiTypeDelegate.registerItemType(TYPE_POSTER2, R.layout.module_reclcy_item_poster2);
        setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PosterItem item) {
        ImageView view = helper.getView(R.id.iv_img);
        Glide.with(context).load(item.image).apply(
                GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4.0F))).into(
                view);
        // A null count shows as the text "null人已推广" through string concatenation.
        helper.setText(R.id.tv_content, item.count + "人已推广");
        if (item.type == TYPE_POSTER2) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
            // With itemWidth 469 this gives 469 × 16 / 9 = 833px, rounded down. Only TYPE_POSTER2
            // items are resized; any other type that is not TYPE_POSTER gets the second layout
            // from the delegate but keeps its default size.
            layoutParams.height = itemWidth * 16 / 9;
        }
    }

    public class PosterTypeDelegate extends MultiTypeDelegate<PosterItem> {

        @Override
        public int getItemType(PosterItem entity) {
            if (entity.type == TYPE_POSTER) {
                return TYPE_POSTER;
            } else {
                return TYPE_POSTER2;
            }
        }
    }

    public static class PosterItem<T> {
        public String title;
        /**
         * image is passed to Glide unchanged, so it can be any model Glide accepts, such as a URL
         * string or a resource id.
         */
        public T image;
        public int type;
        public String count;//推荐人数

        public PosterItem(String title, T image, String count, int type) {
            this.title = title;
            this.type = type;
            this.image = image;
            this.count = count;
        }
    }
}
