/*
 * Shows a list of image URLs as banner pages, each one an ImageView created in code that fills its
 * parent. onBindView loads the URL with Glide using center-crop and a cross-fade, and unlike the
 * action adapters adds no rounded corners. updateData replaces the list held by BannerAdapter and
 * redraws.
 */
package banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerHolder> {

    public Context context;

    public ImageBannerAdapter(Context context, List<String> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(ImageBannerHolder holder, String data, int position, int size) {
        // Glide's centerCrop works on the decoded image itself, on top of the view's own
        // CENTER_CROP scale type.
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        DrawableTransitionOptions imageTransition = new DrawableTransitionOptions().crossFade();
        Glide.with(context)
                .load(data)
                .apply(requestOptions)
                .transition(imageTransition)
                .into(holder.imageView);
    }

    @Override
    public ImageBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageBannerHolder(imageView);
    }


    public void updateData(List<String> mDatas) {
        // The old entries are dropped before the new ones are added, so this replaces the list
        // rather than extending it.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }
}
