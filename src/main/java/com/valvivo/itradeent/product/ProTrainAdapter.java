/*
 * Shows one list that mixes section headers, study items and activity items, each with its own
 * layout. setTrainData flattens a TtainBean into a header followed by that section's items, once
 * for the study list and once for the activity list. ItemTypeDelegate sorts each item into a type
 * code by its runtime class. convert then binds the row from that code: an icon and title for a
 * study, a full card for an activity, or the section label for a header.
 */
package com.valvivo.itradeent.product;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.valvivo.itradeent.bean.ProStudy;
import com.valvivo.itradeent.bean.TtainBean;

import java.util.ArrayList;
import java.util.List;

import app.common.SpanTextBuilder;

import app.media.HomeDialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

public class ProTrainAdapter extends BaseAdapter<TtainBean.Item> {

    /**
     * Type codes registered with the delegate in the constructor, each tied to one layout;
     * headerType is also what the delegate returns for any item that is neither an ActItemBean nor
     * a ProStudy.
     */
    public int headerType = 1;
    private int studyType = 2;
    private int activityType = 3;
    private ItemTypeDelegate typeDelegate = new ItemTypeDelegate();

    public ProTrainAdapter(Context mContext) {
        // The layout id passed here is 0 because each row's layout comes from the multi-type
        // delegate registered below.
        super(mContext, 0, new ArrayList<>());
        typeDelegate.registerItemType(headerType, R.layout.layout_product_heade_text);
        typeDelegate.registerItemType(studyType, R.layout.layout_train_context);
        typeDelegate.registerItemType(activityType, R.layout.seek_result_activity);
        setMultiTypeDelegate(typeDelegate);
    }

    @Override
    public void convert(final BaseViewHolder holder, final TtainBean.Item item) {
        // The type is worked out by the same delegate that picked the layout, so each cast below
        // matches the class check in ItemTypeDelegate.
        final int itemType = typeDelegate.getItemType(item);
        if (itemType == activityType) {
            bindActivityItem(holder, (ActItemBean) item);
        } else if (itemType == studyType) {
            ProStudy proStudy = (ProStudy) item;
            // content_type 1 gets the play icon and 2 the mp3 icon; any other value, 0 included,
            // falls through to the pdf icon.
            if (proStudy.getContent_type() == 1) {
                holder.setImageResource(R.id.item_image, R.mipmap.ico_train_play);
            } else if (proStudy.getContent_type() == 2) {
                holder.setImageResource(R.id.item_image, R.mipmap.ic_train_mp3);
            } else {
                holder.setImageResource(R.id.item_image, R.mipmap.ic_train_pdf);
            }
            holder.setText(R.id.item_title, proStudy.getTitle());
        } else {
            // Header rows are the anonymous items built in setTrainData, whose getTypeString
            // returns the section label.
            holder.setText(R.id.item_title, item.getTypeString());
        }
    }

    /**
     * Rows are recycled, so every visual state set here is set on both branches (title colour,
     * title text, tip visibility) or cleared first (tags), or an old row's state would show
     * through.
     */
    private void bindActivityItem(final BaseViewHolder helper, final ActItemBean item) {
        ImageView imgItemImage = helper.getView(R.id.iv_item_image);
        Glide.with(mContext).load(item.getLogo()).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(5f))).into(imgItemImage);
        // The title is red when the activity is bound to a product and color_64 otherwise.
        if (item.isIs_bind_product()) {
            helper.setTextColor(R.id.tv_item_title, mContext.getResources().getColor(R.color.colorRed));
        } else {
            helper.setTextColor(R.id.tv_item_title, mContext.getResources().getColor(R.color.color_64));
        }
        // The title becomes a badge span with the fixed label text, followed by the activity name.
        if (item.getIs_need_legalized()) {
            String text = "认证理财师";
            Resources rs = mContext.getResources();
            helper.setText(R.id.tv_item_title, SpanTextBuilder.badge(rs.getColor(R.color.color_yellow), rs.getColor(prinotor.com.admini.ittade.R.color.white), 1, text).append(item.getName()));
        } else {
            helper.setText(R.id.tv_item_title, item.getName());
        }
        LinearLayout llItemTags = helper.getView(R.id.ll_item_tags);
        // Tag views were added by hand when an earlier item was bound, so they must be removed or
        // they pile up on each rebind.
        llItemTags.removeAllViews();
        List<String> activityTagList = item.getActivity_tag_list();
        // A null tag list leaves the container empty.
        if (null != activityTagList) {
            for (final String s : activityTagList) {
                TextView textView = new TextView(mContext);
                textView.setText(s);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                textView.setPadding(ScreenUtils2.dpToPx(4), 0, ScreenUtils2.dpToPx(4), 0);
                textView.setGravity(Gravity.CENTER);

                // Each tag is a fixed 15dp high and as wide as its text, with a 4dp right margin
                // as the gap to the next tag.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(15));
                lp.rightMargin = ScreenUtils2.dpToPx(4);
                textView.setLayoutParams(lp);

                llItemTags.addView(textView);

                // Colours and background for the tag are picked from the tag's own text after the
                // view has been added.
                HomeDialogHelper.setProductTypeStyle(s, textView);
            }
        }
        TextView logo_live_tips = helper.getView(R.id.logo_live_tips);
        if (TextUtils.isEmpty(item.getLogo_live_tips())) {
            logo_live_tips.setVisibility(View.GONE);
        } else {
            logo_live_tips.setVisibility(View.VISIBLE);
            logo_live_tips.setText(item.getLogo_live_tips());
        }
        helper.setText(R.id.tv_item_time, item.getCreate_date_str() + " " + item.getCity());
        // With setGone, false means hidden, so the amount view is always gone on activity rows.
        helper.setGone(R.id.tv_item_money, false);
    }

    /**
     * Builds the list with studies first, then activities; a null or empty section gets no header
     * at all. For example, 2 studies and 0 activities give [study header, s1, s2]. setNewData
     * replaces whatever the adapter showed before.
     */
    public void setTrainData(TtainBean trainData) {
        ArrayList<ProStudy> proStudies = trainData.getStudy_list();
        ArrayList<ActItemBean> actItems = trainData.getActivity_list();
        ArrayList<TtainBean.Item> list = new ArrayList<>();
        if (null != proStudies && proStudies.size() > 0) {
            // This anonymous item is neither an ActItemBean nor a ProStudy, so the delegate gives
            // it headerType.
            TtainBean.Item header = new TtainBean.Item() {
                @Override
                public String getTypeString() {
                    return "培训文件";
                }
            };
            list.add(header);
            list.addAll(proStudies);
        }
        if (null != actItems && actItems.size() > 0) {
            TtainBean.Item header = new TtainBean.Item() {
                @Override
                public String getTypeString() {
                    return "相关活动";
                }
            };
            list.add(header);
            list.addAll(actItems);
        }
        setNewData(list);
    }

    /**
     * ActItemBean is checked before ProStudy, and anything else is treated as a header.
     */
    public class ItemTypeDelegate extends MultiTypeDelegate<TtainBean.Item> {
        @Override
        public int getItemType(TtainBean.Item entity) {
            if (entity instanceof ActItemBean)
                return activityType;
            else if (entity instanceof ProStudy)
                return studyType;
            return headerType;
        }
    }
}
