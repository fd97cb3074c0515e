/*
 * Binds action records to banner pages inflated from a layout. onCreateHolder inflates each page
 * to fill its parent and wraps it in an ActionBannerHolder. onBindView sizes the image area, loads
 * the record's image with rounded corners and a cross-fade, and fills the heading, time,
 * description and title text. updateData replaces the list held by the base BannerAdapter and
 * redraws.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ActionBannerAdapter extends BannerAdapter<BaseActionBean, ActionBannerHolder> {
    public Context context;

    public ActionBannerAdapter(Context context, List<BaseActionBean> mDatas) {
        super(mDatas);
        this.context = context;
    }


    @Override
    public void onBindView(ActionBannerHolder holder, BaseActionBean data, int position, int size) {
        // Width is the shorter screen side minus 32dp, and height keeps a 343:182 ratio. For
        // example, a 1080px side at 3x density gives 1080-96=984 wide and 984*182/343=522 high,
        // since integer division drops the fraction.
        int lWidth = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(32.0F);
        int lHeight = lWidth * 182 / 343;
        // The image and its container get the same height so they stay aligned. Only the height
        // changes, and the width stays as the layout sets it.
        holder.headImage.getLayoutParams().height = lHeight;
        holder.imageContainer.getLayoutParams().height = lHeight;

        RequestOptions requestOptions = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(8.0F));
        DrawableTransitionOptions imageTransition = new DrawableTransitionOptions().crossFade();
        Glide.with(context)
                .load(data.getAction_img())
                .apply(requestOptions)
                .transition(imageTransition)
                .into(holder.headImage);

        // Type 117 gets the latest-event heading and a sign-up-now label. Any other type gets the
        // latest-live heading and a book-now label.
        if (data.getAction_type() == 117) {
            holder.headTitle.setText("最新活动");
            holder.applyButton.setText("立即报名");
        } else {
            holder.headTitle.setText("最新直播");
            holder.applyButton.setText("立即预约");
        }
        holder.headTime.setText(data.getExtra_info1());
        holder.descText.setText(data.getExtra_info2());
        holder.titleText.setText(data.getAction_title());
    }

    @Override
    public ActionBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = View.inflate(context, R.layout.layout_study_activity_banner_item, null);
        view.setLayoutParams(layoutParams);
        return new ActionBannerHolder(view);
    }

    public void updateData(List<BaseActionBean> mDatas) {
        // Clearing first makes this a full replacement rather than an append, and
        // notifyDataSetChanged then rebinds every page.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

}
