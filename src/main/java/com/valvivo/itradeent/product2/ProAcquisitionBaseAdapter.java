/*
 * Binds HomeCircle items into list rows: a rounded logo, the title, the advisor name, a two-color
 * line of share and customer counts, and up to four advisor head images. Tapping a row opens the
 * item's jump URL in a web page with a fixed title. The share button is registered as a child
 * click, so it does not trigger the row click. The context field is shared by image loading, color
 * lookups and navigation.
 */
package com.valvivo.itradeent.product2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.common.SpanTextBuilder;
import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

public class ProAcquisitionBaseAdapter extends BaseAdapter<HomeCircle> {

    /**
     * Used for Glide loads, resource color lookups and opening the detail page, so it must be a
     * live context for as long as rows are bound.
     */
    public Context context;

    public ProAcquisitionBaseAdapter(Context context) {
        // Starts with an empty list; rows come from later setNewData or addData calls on the
        // adapter.
        super(context, R.layout.module_reclcy_item_acquisition, new ArrayList<>(), false, false);
        this.context = context;
        // Any row tap ends in openDetailWeb with the tapped item, via onItemClicked.
        setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            onItemClicked(adapter, view, position);
        });
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        openDetailWeb(getItem(position));
    }

    /**
     * Fills four fixed head slots from the item's URL list, hiding slots without a URL. With 2
     * URLs, slots 0 and 1 are loaded and slots 2 and 3 are hidden. With 3 or more URLs, slots 0 to
     * 2 are loaded, slot 3 is made visible and the loop stops. No URL is ever loaded into slot 3,
     * so it shows whatever the layout gives it.
     */
    private void bindShareAdvisorHeads(@NonNull BaseViewHolder holder, HomeCircle item) {
        ArrayList<String> share_advisor_head_img_list = item.getShare_advisor_head_img_list();
        //bind advisor head img
        ArrayList<ImageView> mImageViews = new ArrayList<>();
        ImageView iv_clue_head1 = holder.getView(R.id.iv_clue_head1);
        ImageView iv_clue_head2 = holder.getView(R.id.iv_clue_head2);
        ImageView iv_clue_head3 = holder.getView(R.id.iv_clue_head3);
        ImageView iv_clue_head4 = holder.getView(R.id.iv_clue_head4);
        mImageViews.add(iv_clue_head1);
        mImageViews.add(iv_clue_head2);
        mImageViews.add(iv_clue_head3);
        mImageViews.add(iv_clue_head4);
        // All head images share one request with 10dp rounded corners.
        RequestOptions requestOptions = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));
        // A null or empty list falls through to the else branch, which hides all four slots.
        if (share_advisor_head_img_list != null && share_advisor_head_img_list.size() > 0) {
            for (int i = 0; i < mImageViews.size(); i++) {
                if (i >= share_advisor_head_img_list.size()) {
                    // INVISIBLE rather than GONE, so hidden slots keep their space and the visible
                    // heads do not shift.
                    mImageViews.get(i).setVisibility(View.INVISIBLE);
                } else {
                    String headImageUrl = share_advisor_head_img_list.get(i);
                    Glide.with(context).load(headImageUrl).apply(requestOptions).into(mImageViews.get(i));
                    mImageViews.get(i).setVisibility(View.VISIBLE);
                    // The third loaded head is the last URL used; any further URLs in the list are
                    // ignored.
                    if (i == 2) {
                        mImageViews.get(3).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else {
            for (int j = 0; j < mImageViews.size(); j++) {
                mImageViews.get(j).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCircle item) {
        //bind logo
        ImageView logo = helper.getView(R.id.iv_logo);
        // The logo uses 4dp corners and shows default_img as a placeholder.
        Glide.with(context).load(item.getHead_img()).apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(4.0F), R.mipmap.default_img)).into(logo);
        //绑定客源数据
        TextView tv_generalize = helper.getView(R.id.tv_generalize);
        //bind advisor head img
        bindShareAdvisorHeads(helper, item);
        // Views that are always set here, such as the title and advisor name, need no reset when a
        // recycled row is bound again.
        helper.setText(R.id.tv_item_title, item.getTitle());
        helper.setText(R.id.tv_item_type, item.getAdvisor_name());
        // Builds one string with two colors. A share count of 5 and a customer count of 12 give
        // "5人转发获客  12人", with the first part in color_66 and the second in color_33.
        SpanTextBuilder.create()
                .appendColor(item.getShare_advisor_count() + "人转发获客  ", context.getResources().getColor(R.color.color_66))
                .appendColor(item.getGet_customer_count() + "人", context.getResources().getColor(R.color.color_33))
                .applyTo(tv_generalize);
        // Marks tv_item_share as a child-click view, so its taps go to the adapter's item-child
        // click listener and not to the row click set in the constructor.
        helper.addOnClickListener(R.id.tv_item_share);
    }

    /**
     * Public, so callers can open the same page without a row click; the URL is taken straight
     * from the item.
     */
    public void openDetailWeb(HomeCircle data) {
        ActivityNavigator.openWebNew(context, "资讯详情", data.getJump_web_url());
    }
}
