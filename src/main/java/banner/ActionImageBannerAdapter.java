/*
 * Shows action records as image-only banner pages. Each page is a plain ImageView built in code
 * that fills its parent and is center-cropped. onBindView loads the record's image into it with
 * 8dp rounded corners and a cross-fade, and sets no text or size. updateData swaps in the new list
 * in place and redraws every page.
 */
package banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ActionImageBannerAdapter extends BannerAdapter<BaseActionBean, ImageBannerHolder> {

    public Context context;

    public ActionImageBannerAdapter(Context context, List<BaseActionBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(ImageBannerHolder holder, BaseActionBean data, int position, int size) {
        // The corner radius is converted from dp to pixels, so the rounding looks the same at any
        // screen density.
        RequestOptions requestOptions = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(8.0F));
        DrawableTransitionOptions imageTransition = new DrawableTransitionOptions().crossFade();
        Glide.with(context)
                .load(data.getAction_img())
                .apply(requestOptions)
                .transition(imageTransition)
                .into(holder.imageView);
    }

    @Override
    public ImageBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is built in code rather than from a layout, so the cast of the view to
        // ImageView in ImageBannerHolder always succeeds.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageBannerHolder(imageView);
    }


    public void updateData(List<BaseActionBean> mDatas) {
        // Clears before adding so the old records are replaced, then notifies the banner to rebind
        // all pages.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }
}
