/*
 * Holds the views of one action banner page, looked up once by id from the inflated layout so the
 * adapter can set them on each bind without searching again.
 */
package banner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import prinotor.com.admini.ittade.R;

public class ActionBannerHolder extends RecyclerView.ViewHolder {
    public ImageView headImage;
    public TextView headTitle;
    public TextView headTime;
    public TextView descText;
    public TextView titleText;
    public TextView applyButton;
    public FrameLayout imageContainer;

    public ActionBannerHolder(@NonNull View view) {
        super(view);

        // ActionBannerAdapter resets the heights of imageContainer and headImage on every bind, so
        // any height given in the layout is overridden.
        imageContainer = view.findViewById(R.id.fl_image);
        headTitle = view.findViewById(R.id.tv_head_title);
        headTime = view.findViewById(R.id.tv_head_time);
        headImage = view.findViewById(R.id.iv_item_head);
        descText = view.findViewById(R.id.tv_item_desc1);
        applyButton = view.findViewById(R.id.btn_apply);
        titleText  = view.findViewById(R.id.tv_item_title);
    }

}
