/*
 * Shows a banner whose pages can be images, videos or VR images, chosen for each record by its
 * inner type. getItemViewType maps the banner position to the real record and returns that type.
 * onCreateHolder then picks the matching layout and holder, and onBindView casts the holder back
 * by the same type. Video pages pause the outer Banner while they play, VR pages open the record's
 * jump address, and image pages open a preview of all images.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.BaseActivity;
import com.valvivo.itradeent.bean.BannerBean;
import com.valvivo.itradeent.widget.BannerVideo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.dialog2.PhotoPreviewDialog;

import app.glide.GlideOptions;

import tracking.ClickTracker;

public class MixedBannerAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {

    public Context context;
    public Banner banner;
    public int selectedPosition = -1;

    public MixedBannerAdapter(Context context, Banner banner, List<BannerBean> data) {
        super(data);
        this.context = context;
        this.banner = banner;
    }

    private void openJump(BannerBean bannerBean, View view) {
        // Opens the record's jump destination through ActivityNavigator, always with an empty
        // title.
        ActivityNavigator.openWebNew(context, "", bannerBean.getJump_dest());
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's looping position into an index into the data list, so
        // the type returned belongs to the record actually shown there.
        return getData(getRealPosition(position)).getImg_inner_type();
    }

    @Override
    public void onBindView(final RecyclerView.ViewHolder holder, final BannerBean data, final int position, int size) {

        int viewType = holder.getItemViewType();
        // Type 2 is video, 3 is VR, and any other value is treated as an image. These cases must
        // match onCreateHolder, or the casts below throw.
        switch (viewType) {
            case 2: //视频
                VideoBannerHolder videoHolder = ((VideoBannerHolder) holder);
                Glide.with(context).load(data.getUrl()).apply(GlideOptions.placeholderOptions()).into(videoHolder.video.getCoverImage());
                // On video pages the url supplies the cover image, and the jump destination is
                // passed to the player.
                videoHolder.video.setData(data.getJump_dest());
                videoHolder.video.setPlayListener(new BannerVideo.PlayListener() {
                    @Override
                    public void isPlaying() {
                        // Stopping auto-scroll while the video plays keeps the banner from turning
                        // the page mid-play. If banner is null, nothing happens.
                        if (banner != null) {
                            banner.stop();
                        }
                    }

                    @Override
                    public void onCompletion() {
                        if (banner != null) {
                            banner.start();
                        }
                    }

                });

                break;
            case 3: //VR
                VrBannerHolder vrBannerHolder = ((VrBannerHolder) holder);
                Glide.with(context).load(data.getUrl()).apply(GlideOptions.placeholderOptions()).into(vrBannerHolder.vrImage);
                vrBannerHolder.clickImage.setOnClickListener( view -> openJump(data, view));

                break;

            default:
                //图片
                ImageBannerHolder imageHolder = ((ImageBannerHolder) holder);
                Glide.with(context).load(data.getUrl()).apply(GlideOptions.placeholderOptions()).into(imageHolder.imageView);
                imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        List<String> datas = new ArrayList<>();
                        // Collects the url of every real record, whatever its type, and the
                        // preview opens at this page's position.
                        for (int c = 0, size = getRealCount(); c < size; c++) {
                            datas.add(getData(c).getUrl());
                        }
                        // The Context is cast to BaseActivity, so any other kind of Context throws
                        // ClassCastException when the image is tapped.
                        new PhotoPreviewDialog((BaseActivity) context).setImages(datas, position).show();
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new VideoBannerHolder(BannerUtils.getView(parent, R.layout.layout_banner_video));
            case 3:
                return new VrBannerHolder(BannerUtils.getView(parent, R.layout.layout_banner_vr));
            default:
                // The root of the image layout must be an ImageView, because ImageBannerHolder
                // casts the whole view to one.
                return new ImageBannerHolder(BannerUtils.getView(parent, R.layout.layout_banner_image));
        }
    }

    /**
     * Holds a VR page's two images: one takes the click, and the record's image is loaded into the
     * other.
     */
    public class VrBannerHolder extends RecyclerView.ViewHolder {
        public ImageView clickImage;
        public ImageView vrImage;
        public VrBannerHolder(@NonNull View view) {
            super(view);
            this.clickImage =  view.findViewById(R.id.img_onclick);
            this.vrImage =  view.findViewById(R.id.layout_img);
        }
    }
}
