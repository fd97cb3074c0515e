/*
 * Binds product list rows into one fixed layout, with a name, a type tag, a promotion-fee line and
 * a headline value, a caption and a second line that depend on product type. The promotion-fee
 * ratio is shown only when AppUtils reports that the user is both logged in and legalized;
 * otherwise a placeholder text appears. Row taps open the product detail page with the item's base
 * id, jump type, id and product type. Missing text fields become "--" through valueOrDash.
 */
package com.dalmevan.app.home.pro.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import app.common.SpanTextBuilder;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import androidx.annotation.NonNull;
import app.links.AppUtils;
import app.links.Navigator;
import app.util.ScreenUtils2;
import androidx.core.content.ContextCompat;
import prinotor.com.admini.ittade.R;
import prinotor.com.admini.ittade.R.color;
import prinotor.com.admini.ittade.R.drawable;
import prinotor.com.admini.ittade.R.id;

import java.util.ArrayList;

public class ProductItemSimpleAdapter extends BaseAdapter<TradiongListBean> {


    public ProductItemSimpleAdapter(Activity activity) {
        // The single row layout is passed straight to the base adapter, so there is no view-type
        // delegate here.
        super(activity, R.layout.home_layout_item_pro, new ArrayList<>(), false, false);
        setOnItemClickListener((adapter, view, position) -> jumpToDetail(activity, adapter, view, position));
    }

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
            if(management_feature != null && !TextUtils.isEmpty(management_feature.trim())){ // 有自定标签
                String feacure [];
                if(!management_feature.contains(",")) { // 是中文逗号
                    feacure = management_feature.split("，");
                }else{
                    feacure = management_feature.split(",");
                }
                for (String localTg : feacure) {
                    tags.add(localTg);
                }
            }
        }
        return tags;
    }

    private void jumpToDetail(Activity activity, BaseQuickAdapter adapter, View view, int position) {
        TradiongListBean item = getItem(position);
        Navigator.openProductDetail(activity,
                item.getBase_id(), item.getJump_type(), item.getId(), item.getProduct_type());
    }

    /**
     * Maps the product type to the tag's background and text color. Only "1", "4" and "6" have
     * their own colors, so "8" and every other value, including null, get the default green pair.
     */
    private void styleTypeTag(String proType, TextView typeTag) {
        if ("1".equals(proType)) {
            typeTag.setBackgroundResource(drawable.shape_1472ff_t10_corners_2);
            typeTag.setTextColor(ContextCompat.getColor(mContext, color.color_1472ff));
        } else if ("4".equals(proType)) { // 移民
            typeTag.setBackgroundResource(drawable.shape_ffa305_t10_corners_2);
            typeTag.setTextColor(ContextCompat.getColor(mContext, color.color_ffa305));
        } else if ("6".equals(proType)) {
            typeTag.setBackgroundResource(drawable.shape_fd3744_t10_corners_2);
            typeTag.setTextColor(ContextCompat.getColor(mContext, color.color_fd3744));
        } else { // 默认绿色
            typeTag.setBackgroundResource(drawable.shape_10c280_t10_corners_2);
            typeTag.setTextColor(ContextCompat.getColor(mContext, color.color_10c280));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TradiongListBean bean) {
        holder.setText(id.tv_pro_name, bean.getName());
        TextView tvProValueDesc = holder.getView(id.tv_pro_value_1);
        // Both conditions must hold to show the real commission string. A logged-in but
        // unlegalized user sees the placeholder instead.
        if (AppUtils.isLoggedIn() && AppUtils.isLegalized()) {
            SpanTextBuilder.create()
                    .append("推广费比例：")
                    .appendColor(bean.getCommission_str(), ContextCompat.getColor(mContext, color.color_33))
                    .applyTo(tvProValueDesc);
        } else {
            SpanTextBuilder.create()
                    .append("推广费比例：")
                    .appendColor("认证可见", ContextCompat.getColor(mContext, color.color_33))
                    .applyTo(tvProValueDesc);
        }

        int tvProTypeTagId = id.tv_pro_type_tag;
        // The tag's visibility follows whether the short tag name is non-empty. It is styled even
        // while hidden.
        holder.setGone(tvProTypeTagId, !TextUtils.isEmpty(bean.getShort_tag_name()));
        holder.setText(tvProTypeTagId, bean.getShort_tag_name());
        styleTypeTag(bean.getProduct_type(), holder.getView(tvProTypeTagId));

        TextView tvValueDesc2 = holder.getView(id.tv_pro_value_2);
        // Types "3", "5" and "7" show the product class and payment years. Type "2" shows price
        // and layout, "4" shows the immigration type and minimum investment, "6" shows the latest
        // net value and three-month rise, and every other type shows expected return and term.
        if (bean.getProduct_type().equals("3") || bean.getProduct_type().equals("5") || bean.getProduct_type().equals("7")) {
            holder.setText(id.tv_pro_value, valueOrDash(bean.getMid_class()));
            holder.setText(id.tv_pro_value_desc, "险种");
            SpanTextBuilder.create()
                    .append("缴费年期：")
                    .appendColor(valueOrDash(bean.getPayment_years()), ContextCompat.getColor(mContext, color.color_33))
                    .applyTo(tvValueDesc2);
        } else {
            if (bean.getProduct_type().equals("2")) { // 楼盘
                // A non-empty amount such as "300" renders as "300" followed by a 12dp "万起". An
                // empty or null amount shows "--" with two leading spaces instead.
                if(!TextUtils.isEmpty(bean.getAmount())){
                    TextView view = holder.getView(id.tv_pro_value);
                    SpanTextBuilder.create()
                            .append(bean.getAmount())
                            .appendSized(ScreenUtils2.dpToPx(12f), "万起")
                            .applyTo(view);
                }else {
                    holder.setText(id.tv_pro_value, "  " + "--");
                }
                holder.setText(id.tv_pro_value_desc, "总价");
                // 户型信息
                SpanTextBuilder.create()
                        .append("项目户型：")
                        .appendColor(valueOrDash(bean.getProperty_type() + "·" + bean.getMain_apartment() + "·" + bean.getApartment_area()),
                                ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvValueDesc2);
            } else if (bean.getProduct_type().equals("4")) { // 移民
                holder.setText(id.tv_pro_value, valueOrDash(bean.getImmigration_type()));
                holder.setText(id.tv_pro_value_desc, "移民类型");
                SpanTextBuilder.create()
                        .append("起投金额：")
                        .appendColor(valueOrDash(bean.getMinimum_invest_amount()), ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvValueDesc2);
            } else if (bean.getProduct_type().equals("6")) {
                holder.setText(id.tv_pro_value, valueOrDash(bean.getLatest_net()));
                holder.setText(id.tv_pro_value_desc, "最新净值");
                SpanTextBuilder.create()
                        .append("近三个月涨幅：")
                        .appendColor(valueOrDash(bean.getLast_three_months_increase()), ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvValueDesc2);
            } else { // 其它
                holder.setText(id.tv_pro_value, valueOrDash(bean.getReturn_rate()));
                holder.setText(id.tv_pro_value_desc, "预计年化收益");
                SpanTextBuilder.create()
                        .append("投资期限：")
                        .appendColor(valueOrDash(bean.getInvest_term()), ContextCompat.getColor(mContext, color.color_33))
                        .applyTo(tvValueDesc2);
            }
        }
    }

    /**
     * Returns "--" when the value is null or empty, and returns any other string as it is,
     * including one made only of spaces.
     */
    public String valueOrDash(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return "--";
        }
    }
}
