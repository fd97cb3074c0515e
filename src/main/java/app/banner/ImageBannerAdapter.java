/*
 * Binds a list of BeanAction items to a carousel, giving each item one ImageView and loading the
 * item's icon URL into it with Glide. onCreateHolder builds the view with 16dp side margins.
 * onBindView picks rounded or plain request options from the rounded flag. replaceData swaps the
 * whole list and triggers a full redraw.
 */
package app.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.wieght.glide.RoundCornersTransformation;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.glide.GlideOptions;
import app.util.ScreenUtils2;

public class ImageBannerAdapter extends BannerAdapter<BeanAction, ImageHolder> {
    public Context context;
    public boolean rounded = true;

    public ImageBannerAdapter(Context context, List<BeanAction> datas) {
        // Rounded corners are on by default.
        this(context, datas, true);
    }

    public ImageBannerAdapter(Context context, List<BeanAction> datas, boolean rounded) {
        super(datas);
        this.context = context;
        this.rounded = rounded;
    }

    @Override
    public void onBindView(ImageHolder holder, BeanAction data, int position, int size) {
        // When rounded, the image is center-cropped and all four corners get an 8dp radius,
        // converted to px first. Otherwise it gets a plain center crop with the shared
        // placeholder.
        RequestOptions options = rounded ? GlideOptions.roundCornersOptions(ScreenUtils2.dpToPx(8.0F), RoundCornersTransformation.CornerType.ALL)
            : GlideOptions.placeholderOptions();

        Glide.with(context)
            .load(data.getIcon_url())
            .apply(options)
            .into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Both dimensions match the parent, so the 16dp margins on each side are the only inset
        // from the banner edges.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        params.leftMargin = ScreenUtils2.dpToPx(16.0F);
        params.rightMargin = ScreenUtils2.dpToPx(16.0F);
        imageView.setLayoutParams(params);
        return new ImageHolder(imageView);
    }

    public void replaceData(List<BeanAction> data) {
        // The inherited list is cleared and refilled in place, not replaced. A null argument makes
        // addAll throw after the old items are already gone.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
