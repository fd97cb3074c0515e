/*
 * Renders a mixed list of FactorAdapter.Item rows, each of which names its own row type.
 * ItemTypeDelegate maps that type to a registered layout, sending any unknown type to the factor
 * layout. convert branches on the same field to fill title rows, single-text rows, zebra-striped
 * title-and-value rows and customer cards. A customer card loads a logo, title, advisor name, a
 * two-colour count line and up to four small avatar slots. Child-click ids are registered on every
 * row.
 */
package com.valvivo.itradeent.product2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class FactorAdapter extends BaseAdapter<FactorAdapter.Item> {

    /**
     * These values serve both as Item.itemType values and as view-type keys, so they must stay
     * distinct.
     */
    public static final int TYPE_TITLE = 0x660;
    public static final int TYPE_CONTENT = 0x661;
    public static final int TYPE_FACTOR = 0x662;
    public static final int TYPE_FILE = 0x663;
    public static final int TYPE_CUSTOMER = 0x664;

    public FactorAdapter(Context context) {
        // No single layout id is given because every layout comes from the type delegate
        // registered next.
        super(context, 0, new ArrayList<Item>());
        initTypeDelegate();
    }

    public FactorAdapter(Context context, boolean isCommonAdapter) {
        super(context, 0, new ArrayList<Item>(),
                isCommonAdapter, isCommonAdapter);
        initTypeDelegate();
    }

    /**
     * 内容类
     *
     * @param <T>
     */
    public static class Item<T> {

        public String title;

        /**
         * Read as a String for content and factor rows and cast to HomeCircle for customer rows,
         * so it must match itemType or convert throws ClassCastException.
         */
        public T content;

        public String subtitle;

        public int itemType;

        public Item(String title, T content, String subtitle, int itemType) {
            this.title = title;
            this.content = content;
            this.itemType = itemType;
            this.subtitle = subtitle;
        }
    }

    /**
     * Toggled each time a factor row is bound and shared across all rows, so a row's stripe
     * follows bind order rather than its position. The first factor row bound gets white and the
     * next gets color_fafbfc.
     */
    public boolean alternateRow = false;

    public class ItemTypeDelegate extends MultiTypeDelegate<Item> {
        @Override
        public int getItemType(Item item) {
            // Types other than title, content, file and customer fall through to the factor
            // layout.
            if (item.itemType == TYPE_TITLE) {//标题
                return TYPE_TITLE;
            } else if (item.itemType == TYPE_CONTENT) //内容
                return TYPE_CONTENT;
            else if (item.itemType == TYPE_FILE) {
                return TYPE_FILE;
            } else if (item.itemType == TYPE_CUSTOMER) {
                return TYPE_CUSTOMER;
            }

            return TYPE_FACTOR;
        }
    }

    /**
     * Runs from both constructors after super, so every layout is registered before any row is
     * bound.
     */
    private void initTypeDelegate() {
        ItemTypeDelegate itemTypeDelegate = new ItemTypeDelegate();
        itemTypeDelegate.registerItemType(TYPE_TITLE, R.layout.module_base_reclcy_tv_title_54);
        itemTypeDelegate.registerItemType(TYPE_CONTENT, R.layout.module_activity_base_reclcy_tontent);
        itemTypeDelegate.registerItemType(TYPE_FACTOR, R.layout.module_activity_base_item_tv_factor);
        itemTypeDelegate.registerItemType(TYPE_FILE, R.layout.module_activity_base_reclcy_file);
        itemTypeDelegate.registerItemType(TYPE_CUSTOMER, R.layout.module_activity_base_customer);
        setMultiTypeDelegate(itemTypeDelegate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Item item) {

        if (item.itemType == TYPE_TITLE) {//标题
            helper.setText(R.id.tv_title, item.title);
            // setGone(id, true) shows a view here, so the right icon and the divider appear only
            // on the title "头条获客".
            helper.setGone(R.id.iv_right, item.title.equals("头条获客"));
            helper.setGone(R.id.view, item.title.equals("头条获客"));
        } else if (item.itemType == TYPE_CONTENT) {//标题2，内容
            // Content rows keep their text in content, not title, and show it in the tv_title
            // view.
            helper.setText(R.id.tv_title, (String) item.content);
        } else if (item.itemType == TYPE_FACTOR) {//斑马纹
            if (alternateRow) {
                alternateRow = false;
                helper.itemView.setBackgroundResource(R.color.color_fafbfc);
            } else {
                alternateRow = true;
                helper.itemView.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
            }
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content, (String) item.content);
        } else if (item.itemType == TYPE_CUSTOMER) {
            // Customer rows carry a HomeCircle; any other content type throws here.
            HomeCircle homeCircle = (HomeCircle) item.content;
            ImageView imageView = helper.getView(R.id.iv_logo);
            //头像
            Glide.with(mContext).load(homeCircle.getHead_img()).apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(4.0F), R.mipmap.default_img)).into(imageView);
            //获客
            TextView tv_generalize = helper.getView(R.id.tv_generalize);
            loadHeadImages(helper, homeCircle);
            //标题
            helper.setText(R.id.tv_item_title, homeCircle.getTitle());
            //类型
            helper.setText(R.id.tv_item_type, homeCircle.getAdvisor_name());
            //获客
            SpanTextBuilder.create()
                    .appendColor(homeCircle.getShare_advisor_count() + "人转发获客  ", mContext.getResources().getColor(R.color.color_66))
                    .appendColor(homeCircle.getGet_customer_count() + "人", mContext.getResources().getColor(R.color.color_33))
                    .applyTo(tv_generalize);
            //推广
            helper.getView(R.id.tv_item_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    AppUtils.showToast("推广");
                }
            });

            //获客头像
            ArrayList<String> shareAdvisorHeadImgList = homeCircle.getShare_advisor_head_img_list();

            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add(helper.getView(R.id.iv_clue_head1));
            imageViews.add(helper.getView(R.id.iv_clue_head2));
            imageViews.add(helper.getView(R.id.iv_clue_head3));
            imageViews.add(helper.getView(R.id.iv_clue_head4));
            RequestOptions requestOptions = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));
            // 最多加载3张头像，第4个视图随第3张一起显示
            if (shareAdvisorHeadImgList != null && shareAdvisorHeadImgList.size() > 0) {
                for (int i = 0; i < imageViews.size(); i++) {
                    if (i >= shareAdvisorHeadImgList.size()) {
                        imageViews.get(i).setVisibility(View.INVISIBLE);
                    } else {
                        String url = shareAdvisorHeadImgList.get(i);
                        Glide.with(mContext).load(url).apply(requestOptions).into(imageViews.get(i));
                        imageViews.get(i).setVisibility(View.VISIBLE);
                        if (i == 2) {
                            imageViews.get(3).setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            } else {
                // A null or empty list hides all four slots; INVISIBLE keeps the space they take
                // in the layout.
                for (int i = 0; i < imageViews.size(); i++) {
                    imageViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
        // These are registered for every row type, after the type-specific branch; the three ids
        // are views that the customer branch fills.
        helper.addOnClickListener(R.id.tv_item_wx);
        helper.addOnClickListener(R.id.iv_logo);
        helper.addOnClickListener(R.id.tv_item_title);
    }

    /*
     * 加载客户头像
     * */
    private void loadHeadImages(@NonNull BaseViewHolder helper, HomeCircle homeCircle) {
        //客户头像
        ArrayList<String> imgList = homeCircle.getImg_list();

        ArrayList<ImageView> imageViews = new ArrayList<>();
        imageViews.add(helper.getView(R.id.iv_clue_head1));
        imageViews.add(helper.getView(R.id.iv_clue_head2));
        imageViews.add(helper.getView(R.id.iv_clue_head3));
        imageViews.add(helper.getView(R.id.iv_clue_head4));
        RequestOptions requestOptions = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));
        // 最多加载3张头像，第4个视图随第3张一起显示
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imageViews.size(); i++) {
                if (i >= imgList.size()) {
                    imageViews.get(i).setVisibility(View.INVISIBLE);
                } else {
                    String url = imgList.get(i);
                    Glide.with(mContext).load(url).apply(requestOptions).into(imageViews.get(i));
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    if (i == 2) {
                        imageViews.get(3).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else {
            // With nothing to show, all four slots are hidden.
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }
}
