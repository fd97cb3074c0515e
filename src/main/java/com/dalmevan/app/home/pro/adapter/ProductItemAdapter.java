/*
 * Binds product list rows in two layouts picked per row by product type: type "2" rows use the
 * property layout and every other type uses the general layout. The constructor registers both
 * layouts with a multi-type delegate and routes row taps to the product detail page. convert fills
 * the shared header and tag row first, then branches on the view type the delegate chose. Tag and
 * action-button rows are rebuilt from scratch on each bind with views created in code, so recycled
 * rows never keep children from an earlier item.
 */
package com.dalmevan.app.home.pro.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.BeanAction;
import app.common.SpanTextBuilder;
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import androidx.annotation.NonNull;
import app.links.Navigator;
import app.util.ScreenUtils2;
import androidx.core.content.ContextCompat;
import app.glide.GlideOptions;
import prinotor.com.admini.ittade.R.color;
import prinotor.com.admini.ittade.R.drawable;
import prinotor.com.admini.ittade.R.id;
import prinotor.com.admini.ittade.R.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表适配器：类型 2 与其它类型使用不同的条目布局
 */
public class ProductItemAdapter extends BaseAdapter<TradiongListBean> {

    /**
     * Kept so that action-button clicks can pass an activity to the navigator.
     */
    private BaseActivity activity;

    public ProductItemAdapter(BaseActivity activity) {
        // The layout id is 0 because the multi-type delegate registered below supplies the real
        // layout for each view type.
        super(activity, 0, new ArrayList<>());
        this.activity = activity;
        // The delegate can read itemTypeHorse and itemTypeOther here even though they are declared
        // further down. Instance field initializers run right after super() and before the rest of
        // the constructor body, so the values 2 and 1 are already set.
        typeDelegate = new ProductItemAdapter.ProductItemTypeDelegate();
        typeDelegate.registerItemType(itemTypeHorse, layout.home_layout_item_pro_hourse_has_company);
        typeDelegate.registerItemType(itemTypeOther, layout.home_layout_item_pro_other_has_company);
        setMultiTypeDelegate(typeDelegate);
        setOnItemClickListener((adapter, view, position) -> jumpToDetail(activity, adapter, view, position));
    }

    public final int itemTypeHorse = 2;
    public final int itemTypeOther = 1;

    public ProductItemTypeDelegate typeDelegate;

    public class ProductItemTypeDelegate extends MultiTypeDelegate<TradiongListBean> {
        @Override
        public int getItemType(TradiongListBean mainRecommendBean) {
            // The string product type is mapped to the int view type that convert later reads back
            // through holder.getItemViewType().
            if (mainRecommendBean.getProduct_type().equals("2")) { // 楼盘
                return itemTypeHorse;
            } else {
                return itemTypeOther;
            }
        }
    }


    /**
     * Builds the tag labels for a row. Types "3" and "5" always get the same two fixed labels.
     * Other types get optional "official channel" and "online signing" labels, followed by the
     * pieces of management_feature. The feature text is split on the ASCII comma if it contains
     * one, and on the full-width comma otherwise. For example, "A，B" gives A and B, while "A,B，C"
     * gives A and "B，C".
     */
    private ArrayList<String> getTags(TradiongListBean bean) {
        ArrayList<String> tags = new ArrayList<>();
        if(bean.getProduct_type().equals("3") || bean.getProduct_type().equals("5")){
            tags.add("线上保单管理");
            tags.add("线上生成计划书");

        }else{ // 其它类型
            if(bean.isIs_legalize()){ // 官方通道
                tags.add("官方通道");
            }
            if (bean.isIs_on_line()) {  // 线上签署
                tags.add("线上签署");
            }
            String management_feature = bean.getManagement_feature();
            // A null, empty or all-space feature string adds no custom tags.
            if(management_feature != null && !TextUtils.isEmpty(management_feature.trim())){ // 有自定标签
                String feacure [];
                if(!management_feature.contains(",")) { // 是中文逗号
                    feacure = management_feature.split("，");
                }else{
                    feacure = management_feature.split(",");
                }
                // Empty pieces from a split, such as "A,,B", are kept here and dropped later by
                // setupTags.
                for (String localTg : feacure) {
                    tags.add(localTg);
                }
            }
        }
        return tags;
    }

    /**
     * Uses the item at the tapped adapter position and forwards its base id, jump type, id and
     * product type to the product detail navigation.
     */
    private void jumpToDetail(BaseActivity activity, BaseQuickAdapter adapter, View view, int position) {
        TradiongListBean item = getItem(position);
        Navigator.openProductDetail(activity,
                item.getBase_id(), item.getJump_type(), item.getId(), item.getProduct_type());
    }

    /**
     * 按钮对应的动作事件处理
     */
    private void onActionClick(BeanAction beanAction, View view) {
        Navigator.handleAction(activity, beanAction);
    }

    /**
     * Lays out the action buttons in a horizontal row. The first button gets a 12dp left margin
     * and the last gets a 12dp right margin. Every button after the first is preceded by a
     * zero-size spacer with weight 1, so the spare width is shared equally between buttons. With
     * three buttons the row is [12dp B0][spacer][B1][spacer][B2 12dp]. The caller must already
     * have checked that getButton_vo() is non-null.
     */
    private void setupActionButton(LinearLayout flexboxLayout, TradiongListBean bean) {
        // Cleared first because the container comes from a recycled holder and may still hold the
        // previous item's buttons.
        flexboxLayout.removeAllViews();
        List<BeanAction> buttonVoList = bean.getButton_vo().getButton_vo_list();
        if (buttonVoList == null || buttonVoList.size() == 0) { // 不显示按钮
            return;
        }

        for (int i = 0; i < buttonVoList.size(); i++) {
            int horizontalPadingDp = ScreenUtils2.dpToPx(9f);
            int marginPx = ScreenUtils2.dpToPx(12f);
            int height = ScreenUtils2.dpToPx(21f);
            TextView actionButton;
            LinearLayout.LayoutParams lpTv;
            BeanAction beanAction = buttonVoList.get(i);
            // 设置按钮主体
            if (i == 0) {
                actionButton = new TextView(mContext);
                lpTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        height);
                lpTv.leftMargin = marginPx;
            } else { // 非第一个
                // 添加一个 占位控件
                View viewSpe = new View(mContext);
                LinearLayout.LayoutParams lpViewSpe = new LinearLayout.LayoutParams(0,
                        0, 1);
                flexboxLayout.addView(viewSpe, lpViewSpe);

                actionButton = new TextView(mContext);
                if (i == buttonVoList.size() - 1) { // 最后一个有右边距
                    lpTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                    lpTv.rightMargin = marginPx;
                } else {
                    lpTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                }
            }
            // 设置按钮的公共部分
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setText(beanAction.getTitle());
            actionButton.setTextColor(ContextCompat.getColor(mContext, color.color_99));
            actionButton.setBackgroundResource(drawable.shape_f4f5f6_corners_11);
            actionButton.setPadding(horizontalPadingDp, 0, horizontalPadingDp, 0);
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            flexboxLayout.addView(actionButton, lpTv);
            // Each listener captures its own BeanAction, so a tap runs that button's action even
            // after the loop moves on.
            actionButton.setOnClickListener(v -> onActionClick(beanAction, v));
        }
    }

    /**
     * 为tags 布局 设置 标签
     */
    private void setupTags(LinearLayout flexboxLayout, ArrayList<String> tags) {
        // Cleared first because recycled rows would otherwise keep the previous item's tags.
        flexboxLayout.removeAllViews();
        if (tags == null || tags.size() <= 0) {
            return;
        }
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }

            TextView textView = new TextView(mContext);
            textView.setText(tag);
            // One 2dp unit sets the whole chip: 2dp top and bottom padding, 4dp left and right
            // padding, and a 6dp gap to the next chip.
            int paddingHorizontal = ScreenUtils2.dpToPx(2f);
            textView.setPadding(paddingHorizontal * 2, paddingHorizontal, paddingHorizontal * 2, paddingHorizontal);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The official-channel tag gets the gradient background with white text. All other
            // tags get the light rounded background with grey text.
            if (tag.equals("官方通道")) {
                textView.setBackgroundResource(drawable.shape_gradient_glad_btn);
                textView.setTextColor(ContextCompat.getColor(mContext, color.white));
            } else if (tag.equals("线上保单管理") || tag.equals("线上生成计划书")) {
                textView.setBackgroundResource(drawable.shape_f4f5f6_corners_2);
                textView.setTextColor(ContextCompat.getColor(mContext, color.color_99));
            } else {
                textView.setBackgroundResource(drawable.shape_f4f5f6_corners_2);
                textView.setTextColor(ContextCompat.getColor(mContext, color.color_99));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = paddingHorizontal * 3;
            flexboxLayout.addView(textView, layoutParams);
        }
    }

    /**
     * Colors the short type tag by product type. Type "1" uses the 1472ff pair, "4" the ffa305
     * pair, and "6" or "8" the fd3744 pair. Any other value, including null, gets the 10c280 pair.
     */
    private void setupProTypeStyle(String type, TextView textView) {
        if ("1".equals(type)) {
            textView.setBackgroundResource(drawable.shape_1472ff_t10_corners_2);
            textView.setTextColor(ContextCompat.getColor(mContext, color.color_1472ff));
        } else if ("4".equals(type)) { // 移民
            textView.setBackgroundResource(drawable.shape_ffa305_t10_corners_2);
            textView.setTextColor(ContextCompat.getColor(mContext, color.color_ffa305));
        } else if ("6".equals(type)||"8".equals(type)) {
            textView.setBackgroundResource(drawable.shape_fd3744_t10_corners_2);
            textView.setTextColor(ContextCompat.getColor(mContext, color.color_fd3744));
        } else {
            textView.setBackgroundResource(drawable.shape_10c280_t10_corners_2);
            textView.setTextColor(ContextCompat.getColor(mContext, color.color_10c280));
        }
    }

    /**
     * Binds one row. The company header and tags are filled for both layouts, and the rest depends
     * on the holder's view type. Both layouts are expected to contain tv_pro_value_1, since it is
     * looked up before the branch.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, TradiongListBean bean) {
        // 配置 头部公司信息
        ImageView ivCompanyLogo = holder.getView(id.iv_pro_company);
        Glide.with(mContext)
                .load(bean.getManagement_logo())
                .apply(GlideOptions.placeholderOptions())
                .into(ivCompanyLogo);
        holder.setText(id.tv_pro_company_name, bean.getManagement_name());
        // 配置 标签
        LinearLayout flexboxLayoutTags = holder.getView(id.ll_pro_tag);
        ArrayList<String> tags = getTags(bean);
        setupTags(flexboxLayoutTags, tags);

        TextView tvProValue1 = holder.getView(id.tv_pro_value_1);
        List<BasicNameValue> sub_title_list = bean.getSub_title_list();
        // The holder's view type is the one ProductItemTypeDelegate returned, so it equals 2
        // exactly when the product type is "2".
        if (holder.getItemViewType() == itemTypeHorse) { // 楼盘类型
            // 名称
            holder.setText(id.tv_pro_name, bean.getName());
            // 图片
            FrameLayout flImg = holder.getView(id.fl_pro_img);
            ViewGroup.LayoutParams layoutParams = flImg.getLayoutParams();
            // The image box is sized from the shorter screen side so it stays the same in
            // landscape. With a 1080px shorter side at density 3, the width is 1080 − 168 = 912px
            // and the height is 456px, a 2:1 box.
            layoutParams.width = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(56f);
            layoutParams.height = layoutParams.width / 2;
            Glide.with(mContext)
                    .load(bean.getProduct_logo())
                    .apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4f)))
                    .into((ImageView) holder.getView(id.iv_pro_logo));
            // 地址
            holder.setGone(id.tv_pro_address, !TextUtils.isEmpty(bean.getAddress()));
            holder.setText(id.tv_pro_address, bean.getAddress());
            // 户型信息
            holder.setText(id.tv_pro_value_2, bean.getProperty_type() + "·" + bean.getMain_apartment() + "·" + bean.getApartment_area());
            if (sub_title_list.size() >= 1) {
                TextView tvValue = holder.getView(id.tv_pro_value);
                String value = valueOrDash(sub_title_list.get(0).getValue());
                // A price such as "300万起" is split into "300" plus a smaller, colored "万起" suffix.
                // If the remainder is the negotiable marker "面议", only that word is shown, without
                // the suffix. Values without the suffix, including "--", are set as plain text.
                if(value.endsWith("万起")){
                    String v = value.substring(0,value.length()-2);
                    if(v.equals("面议")){
                        SpanTextBuilder.create().append(valueOrDash(v)).applyTo(tvValue);
                    }else{
                        SpanTextBuilder.create().append(valueOrDash(v))
                                .appendStyled("万起", ScreenUtils2.dpToPx(12f), ContextCompat.getColor(mContext, color.color_eb5942))
                                .applyTo(tvValue);
                    }
                }else{
                    holder.setText(id.tv_pro_value, value);
                }
            } else {
                holder.setText(id.tv_pro_value, "--");
            }
            if (sub_title_list.size() >= 2) {
                BasicNameValue basicNameValue = sub_title_list.get(1);
                // The second subtitle entry shows its name followed by its value in color_33. With
                // fewer than two entries, dashes fill both parts.
                SpanTextBuilder.create()
                        .append(basicNameValue.getName())
                        .appendColor(basicNameValue.getValue(), ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvProValue1);
            } else {
                SpanTextBuilder.create()
                        .append("--")
                        .appendColor("--", ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvProValue1);
            }
            // 标签
            holder.setText(id.tv_item_tag_increase, "近一年涨幅" + bean.getIncrease());
            holder.setText(id.tv_item_tag_year_rent, "年租金" + bean.getYear_rent_return_rate());
        } else { // 其它项目类型
            String cName = bean.getManagement_name();
            // The company header row's visibility follows whether the company name is non-empty.
            holder.setGone(id.rl_head, !TextUtils.isEmpty(cName)); // 显示或隐藏公司信息
            // 名称
            holder.setText(id.tv_pro_name, bean.getName());
            // 操作按钮
            holder.setGone(id.view_line_h_action, bean.getProduct_type().equals("8"));
            TradiongListBean.ButtonVo buttonVo = bean.getButton_vo();
            // A missing button_vo puts false in the action row's visibility flag. When it is
            // present, has_button decides the visibility and the buttons are rebuilt.
            if (buttonVo != null) {
                int viewId = id.ll_action;
                holder.setGone(viewId, buttonVo.isHas_button());
                setupActionButton(holder.getView(viewId), bean);
            } else {
                holder.setGone(id.ll_action, false);
            }
            int tvProTypeTagId = id.tv_pro_type_tag;
            holder.setGone(tvProTypeTagId, !TextUtils.isEmpty(bean.getShort_tag_name()));
            holder.setText(tvProTypeTagId, bean.getShort_tag_name());
            // The tag is styled even when it is hidden, so a recycled view already has the right
            // colors if it becomes visible later.
            setupProTypeStyle(bean.getProduct_type(), holder.getView(tvProTypeTagId));
            // sub_title_list 有多少个条显示多少
            if (sub_title_list.size() >= 1) { // 第一条
                BasicNameValue basicNameValue = sub_title_list.get(0);
                holder.setTextColor(id.tv_pro_value, ContextCompat.getColor(mContext, color.color_eb5942));
                String value = valueOrDash(basicNameValue.getValue());
                // The "--" check must come before the startsWith("-") check. "--" also begins with
                // "-", and would otherwise get the green color meant for negative values such as
                // "-3.2%".
                if ("--".equals(value)) {// 静态文本色
                    holder.setTextColor(id.tv_pro_value, ContextCompat.getColor(mContext, color.color_eb5942));
                } else if (value.startsWith("-")) { // 绿色字体
                    holder.setTextColor(id.tv_pro_value, ContextCompat.getColor(mContext, color.color_25cc62));

                } else {// 红色
                    holder.setTextColor(id.tv_pro_value, ContextCompat.getColor(mContext, color.color_eb5942));
                }
                holder.setText(id.tv_pro_value, value);
                holder.setText(id.tv_pro_value_desc, valueOrDash(basicNameValue.getName()));
            } else {
                holder.setText(id.tv_pro_value, "--");
                holder.setText(id.tv_pro_value_desc, "--");
            }
            // 第二条
            TextView tvProValue2 = holder.getView(id.tv_pro_value_2);
            // Unlike the property layout, a missing second entry shows "--：" with a colon for the
            // label part.
            if (sub_title_list.size() >= 2) {
                BasicNameValue basicNameValue = sub_title_list.get(1);
                SpanTextBuilder.create()
                        .append(valueOrDash(basicNameValue.getName()))
                        .appendColor(valueOrDash(basicNameValue.getValue()), ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvProValue2);
            } else {
                SpanTextBuilder.create()
                        .append("--：")
                        .appendColor("--", ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvProValue2);
            }


            // 产品类型为 1 时不显示第三条
            if(bean.getProduct_type().equals("1")){
                tvProValue1.setVisibility(View.GONE);
            }else{
                // 复用的条目可能已被隐藏
                tvProValue1.setVisibility(View.VISIBLE);
                if (sub_title_list.size() >= 3) {
                    BasicNameValue basicNameValue = sub_title_list.get(2);
                    SpanTextBuilder.create()
                            .append(valueOrDash(basicNameValue.getName()))
                            .appendColor(valueOrDash(basicNameValue.getValue()), ContextCompat.getColor(mContext, color.color_33))
                            .applyTo(tvProValue1);
                } else {
                    SpanTextBuilder.create()
                            .append("--")
                            .appendColor("--", ContextCompat.getColor(mContext, color.color_33))
                            .applyTo(tvProValue1);
                }
            }

        }
    }

    /**
     * Returns "--" for null or empty input and returns anything else unchanged, so a string of
     * spaces is not replaced.
     */
    public String valueOrDash(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return "--";
        }
    }
}
