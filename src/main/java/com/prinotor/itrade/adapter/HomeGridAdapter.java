/*
 * Binds weekly-recommendation cards in a two-column grid. It sizes each card and its cover from
 * the screen and wires a click that checks login and legalization before logging the event and
 * opening the card's web page.
 */
package com.prinotor.itrade.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.util.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TopTicBank;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class HomeGridAdapter extends BaseAdapter<TopTicBank> {

    private Activity activity;

    public HomeGridAdapter(Activity activity) {
        super(activity, R.layout.item_rcv_tradiong, new ArrayList(), false, false);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final TopTicBank bean) {
        helper.setText(R.id.item_grid_text, bean.getTitle());
        LinearLayout moduleLayout = helper.getView(R.id.item_gridview);
        // The width is the shorter screen side minus 30dp, halved. At 1080px and density 3 that is
        // (1080 - 90) / 2 = 495px, and the cover below is 495 * 5 / 9 = 275px high.
        int itemWidth = (ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(30)) / 2;
        moduleLayout.getLayoutParams().width = itemWidth;
        ImageView iv = helper.getView(R.id.item_grid_img);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 5 / 9;
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(6))
                .placeholder(R.mipmap.itade_bg_zw_hotspot);
        Glide.with(activity)
                .load(bean.getHead_img())
                .apply(options)
                .into(iv);
        // A new listener is set on each bind, so a recycled card always acts on its current bean.
        moduleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The checks short-circuit, so legalization is checked only for a logged-in user.
                // The page opens only when the id and title are non-empty and the type is nonzero;
                // otherwise the tap is only passed to the click tracker.
                if (AppUtils.ensureLoggedIn() && AppUtils.checkLegalize(activity)) {
                    if(!TextUtils.isEmpty(bean.getId()) && !TextUtils.isEmpty(bean.getTitle()) && bean.getType() != 0) {
                        AppUtils.trackEvent(activity, "product_library:week_recommend:click", bean.getId());
                        ActivityNavigator.openWebNewLegacy(activity, null, bean.getType(), bean.getJump_web_url());
                    }
                }
            }
        });
    }
}
