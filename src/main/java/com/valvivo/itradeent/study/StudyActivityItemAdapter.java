/*
 * Binds each ActItemBean to one row of the offline-activity list using a single fixed layout.
 * convert fills the cover, title, creation date, share text and a type tag, and registers the
 * share and info buttons as child click targets. loadHeadImages then fills four avatar slots the
 * same way as the live-stream list.
 */
package com.valvivo.itradeent.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class StudyActivityItemAdapter extends BaseAdapter<ActItemBean> {

   public StudyActivityItemAdapter(Context context, @Nullable List datas) {
      super(context, R.layout.layout_study_activity_item, datas);
   }

   @Override
   public void convert(final BaseViewHolder helper, final ActItemBean item) {
      ImageView iv_item_image = (ImageView) helper.getView(R.id.iv_item_image);
      Glide.with(mContext).load(item.getLogo())
            .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4.0F)))
            .into(iv_item_image);
      helper.setText(R.id.tv_item_title, item.getName());
      helper.setText(R.id.tv_item_time, "活动时间:" + item.getCreate_date_str());
      helper.setText(R.id.tv_generalize, item.getShare_desc());

      // The tag is made visible first because a recycled row may have hidden it. Its text comes
      // from activity_tag_first and its background from the suffix: a value ending in 路演, for
      // example, gets module_shape_live_tag1. A value with none of the three suffixes is hidden
      // after its text is set, and an empty or null value is hidden too.
      final TextView tv_tag_type = (TextView) helper.getView(R.id.tv_tag_type);
      tv_tag_type.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(item.getActivity_tag_first())) {
         tv_tag_type.setText(item.getActivity_tag_first());
         if (item.getActivity_tag_first().endsWith("培训")) {
            tv_tag_type.setBackgroundResource(R.drawable.module_shape_live_tag);
         } else if (item.getActivity_tag_first().endsWith("路演")) {
            tv_tag_type.setBackgroundResource(R.drawable.module_shape_live_tag1);
         } else if (item.getActivity_tag_first().endsWith("产品")) {
            tv_tag_type.setBackgroundResource(R.drawable.module_shape_live_tag2);
         } else {
            tv_tag_type.setVisibility(View.GONE);
         }
      } else {
         tv_tag_type.setVisibility(View.GONE);
      }

      // Clicks on iv_share and iv_info are reported through the adapter's child-click listener.
      // This row registers no whole-row click or long-click target.
      helper.addOnClickListener(R.id.iv_share);
      helper.addOnClickListener(R.id.iv_info);
      loadHeadImages(helper, item);
   }

   /**
    * With three or more URLs, slots 1 to 3 load and slot 4 is only made visible before the loop
    * stops. With fewer URLs, the remaining slots get the more icon, and a null or empty list puts
    * that icon in all four. Visibility is set only on slots that load a URL and on slot 4 in the
    * three-or-more case.
    */
   private void loadHeadImages(@NonNull BaseViewHolder helper, ActItemBean item) {
      List<String> headImgs = item.getHead_img_list();
      List<ImageView> imageViews = new ArrayList<>();
      imageViews.add((ImageView) helper.getView(R.id.iv_clue_head1));
      imageViews.add((ImageView) helper.getView(R.id.iv_clue_head2));
      imageViews.add((ImageView) helper.getView(R.id.iv_clue_head3));
      imageViews.add((ImageView) helper.getView(R.id.iv_clue_head4));

      // Avatars use a 10dp corner radius, against 4dp for the cover image.
      RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));

      if (headImgs != null && headImgs.size() > 0) {
         for (int i = 0; i < imageViews.size(); i++) {
            if (i >= headImgs.size()) {
               imageViews.get(i).setImageResource(R.mipmap.module_circle_icn_more);
            } else {
               String url = headImgs.get(i);
               Glide.with(mContext)
                     .load(url)
                     .apply(options)
                     .into(imageViews.get(i));
               imageViews.get(i).setVisibility(View.VISIBLE);
               if (i == 2) {
                  imageViews.get(3).setVisibility(View.VISIBLE);
                  break;
               }
            }
         }
      } else {
         for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setImageResource(R.mipmap.module_circle_icn_more);
         }
      }
   }
}
