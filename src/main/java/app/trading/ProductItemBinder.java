/*
 * Fills one product list row from a TradiongListBean through the BaseViewHolder the binder was
 * built with. bind sets the bottom bar, the offline badge, the tags, the commission and the
 * company logo, then picks two value and label pairs by the product_type code. bindTags assembles
 * the tag strings, and addTags turns each one into an inflated TextView in the row's tag
 * container. Because holders are reused, bind resets shared colours and titles before a type
 * branch changes them.
 */
package app.trading;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.glide.GlideOptions;
import app.links.AppUtils;
import app.media.HomeDialogHelper;

import prinotor.com.admini.ittade.R;

public class ProductItemBinder {
    private Activity activity;
    private BaseViewHolder holder;

    public ProductItemBinder(Activity activity, BaseViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    /**
     * Rebuilds the tag row from the list. A null list counts as empty, and an empty list clears
     * the children without changing the container's visibility.
     */
    private void addTags(LinearLayout linearLayout, ArrayList<String> addTag) {
        if (addTag == null) {
            addTag = new ArrayList<>();
        }
        if (addTag.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Removing the old children first stops tags from a previously bound item from piling up
        // in a reused row.
        linearLayout.removeAllViews();

        for (int i = 0; i < addTag.size(); i++) {
            // Blank entries, such as the empty piece between two commas in the feature text, are
            // skipped.
            if (TextUtils.isEmpty(addTag.get(i))) {
                continue;
            }
            View view = inflater.inflate(R.layout.module_text_pro_other_tag, linearLayout, false);
            TextView tv_ad_tag = view.findViewById(R.id.tv_tag);
            tv_ad_tag.setText(addTag.get(i));
            // This one tag gets white text and its own background; every other tag uses
            // color_orange text on the bordered shape.
            if (addTag.get(i).equals("官方通道")) {
                tv_ad_tag.setTextColor(activity.getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                tv_ad_tag.setBackgroundResource(R.drawable.textview_round_border);
            } else {
                tv_ad_tag.setTextColor(activity.getResources().getColor(R.color.color_orange));
                tv_ad_tag.setBackgroundResource(R.drawable.shape_e78e3d_border_1_radius_4);
            }
            // Size 10 in scaled pixels, on one line, with an ellipsis at the end when the text is
            // too long.
            tv_ad_tag.setTextSize(10);
            tv_ad_tag.setLines(1);
            tv_ad_tag.setEllipsize(TextUtils.TruncateAt.END);

            linearLayout.addView(view);
        }
    }

    /**
     * A non-empty tags string shows the category label; setGone with true shows a view and false
     * hides it. The small tag list is built afterwards.
     */
    private void bindTags(BaseViewHolder holder, TradiongListBean trading) {
        //产品类型标签
        if (TextUtils.isEmpty(trading.getTags())) {
            holder.setGone(R.id.tv_item_tag, false);
        } else {
            HomeDialogHelper.setProductCategoryTag(trading.getTags(), (TextView) holder.getView(R.id.tv_item_tag));
            holder.setGone(R.id.tv_item_tag, true);
        }

        ArrayList<String> pro_tag = new ArrayList<>();
        pro_tag.clear();
        // Types 3 and 5 always get the same two fixed tags. Other types get the official and
        // online tags when their flags are set, followed by the management features.
        if (trading.getProduct_type().equals("3") || trading.getProduct_type().equals("5")) {   //保险
            pro_tag.add("线上保单管理");
            pro_tag.add("线上生成计划书");
        } else {
            if (trading.isIs_legalize()) {
                pro_tag.add("官方通道");
            }
            if (trading.isIs_on_line()) {
                pro_tag.add("线上签署");
            }

            String manageTag = trading.getManagement_feature();
            if (!TextUtils.isEmpty(manageTag.trim())) {
                String[] strs = null;
                // Splits on the ASCII comma if one is present, otherwise on the full-width comma.
                // "A,B" and "A，B" both give A and B, while "A,B，C" gives A and "B，C". The pieces
                // themselves are not trimmed; only the emptiness check trims.
                if (manageTag.contains(",")) {
                    strs = manageTag.split(",");
                } else {
                    strs = manageTag.split("，");
                }
                for (String managementFeature : strs) {
                    pro_tag.add(managementFeature);
                }
            }
        }

        addTags((LinearLayout) holder.getView(R.id.ll_tag), pro_tag);
    }

    /**
     * isShowBootom shows or hides the bottom action bar and its divider. When the bar is shown,
     * the share and favourite children are registered for the adapter's child-click callback.
     */
    public void bind(TradiongListBean trading, Boolean isShowBootom) {
        if (isShowBootom) {
            holder.setGone(R.id.ll_item_bottom, true);
            holder.setGone(R.id.view_item_line, true);
            holder.addOnClickListener(R.id.ll_item_share, R.id.ll_item_fav);
        } else {
            holder.setGone(R.id.ll_item_bottom, false);
            holder.setGone(R.id.view_item_line, false);
        }

        // The offline marker is shown only for the status "offline". Every other status hides it,
        // which also clears it on a reused row.
        if (trading.getStatus().equals("offline")) {
            holder.setGone(R.id.iv_item_tag_out, true);
        } else {
            holder.setGone(R.id.iv_item_tag_out, false);
        }

        bindTags(holder, trading);
        //佣金信息
        if (AppUtils.isLoggedIn() && AppUtils.isLegalized()) {
            // The commission needs both a login and legalization; otherwise a fixed placeholder
            // text is shown.
            holder.setText(R.id.tv_item_commission, trading.getCommission_str());
        } else {
            holder.setText(R.id.tv_item_commission, "认证可见");
        }


        holder.setText(R.id.tv_item_company, trading.getManagement_name());
        // Types 3 and 5 show a bundled image instead of the company logo. Other types load the
        // logo with Glide, showing a default image until it arrives.
        if (trading.getProduct_type().equals("3") || trading.getProduct_type().equals("5")) {   //保险
            holder.setImageResource(R.id.iv_item_company_logo, R.mipmap.bg_trd_feature);
        } else {
            Glide.with(activity).load(trading.getManagement_logo()).apply(GlideOptions.fitCenterOptions().placeholder(R.mipmap.ic_default_manage)).into((ImageView) holder.getView(R.id.iv_item_company_logo));
        }

        holder.setText(R.id.tv_item_pro_name, trading.getName());
        // These defaults run before the type branch because later branches override them: types 6
        // and 8 recolour tv_item_value, and type 9 changes the commission title. A reused row
        // would otherwise keep those changes.
        holder.setTextColor(R.id.tv_item_value, activity.getResources().getColor(R.color.color_eb5942));
        holder.setTextColor(R.id.tv_item_pro_desc_value, activity.getResources().getColor(R.color.color_88));
        holder.setText(R.id.tv_item_commission_title, "推广费比例：");

        // The product_type code picks which two value and label pairs the row shows. Codes not
        // listed here fall through to the last branch, which shows the return rate and the
        // investment term.
        if (trading.getProduct_type().equals("3") || trading.getProduct_type().equals("5")
                || trading.getProduct_type().equals("7")) {

            holder.setText(R.id.tv_item_value, formatValue(trading.getMid_class()));
            holder.setText(R.id.tv_item_value_desc, "险种");

            holder.setText(R.id.tv_item_pro_desc_value, formatValue(trading.getPayment_years()));
            holder.setText(R.id.tv_item_pro_desc, "缴费年期：");
        } else if (trading.getProduct_type().equals("4")) {       //移民

            holder.setText(R.id.tv_item_value, formatValue(trading.getImmigration_type()));
            holder.setText(R.id.tv_item_value_desc, "移民类型");

            holder.setText(R.id.tv_item_pro_desc_value, formatValue(trading.getMinimum_invest_amount()));
            holder.setText(R.id.tv_item_pro_desc, "起投金额：");
        } else if (trading.getProduct_type().equals("6") || trading.getProduct_type().equals("8")) {       //按涨跌和净值展示

            String changeValue = formatValue(trading.getFund_change_value());
            // The "--" check must come first, because "--" also contains "-". Empty input gives
            // "--" with color_eb5942, "-1.2%" takes color_25cc62, and "3.4%" keeps color_eb5942.
            if ("--".equals(changeValue)) {
                holder.setTextColor(R.id.tv_item_value, ContextCompat.getColor(activity, R.color.color_eb5942));
            } else if (changeValue.contains("-")) {
                holder.setTextColor(R.id.tv_item_value, ContextCompat.getColor(activity, R.color.color_25cc62));
            } else {
                holder.setTextColor(R.id.tv_item_value, ContextCompat.getColor(activity, R.color.color_eb5942));
            }
            holder.setText(R.id.tv_item_value, changeValue);
            holder.setText(R.id.tv_item_value_desc, trading.getFund_change_title());

            holder.setText(R.id.tv_item_pro_desc_value, formatValue(trading.getLatest_net()));
            holder.setText(R.id.tv_item_pro_desc, "最新净值:");
        } else if (trading.getProduct_type().equals("9")) {
            holder.setText(R.id.tv_item_value, formatValue(trading.getProfit_type()));
            holder.setText(R.id.tv_item_value_desc, "收益类型");

            holder.setText(R.id.tv_item_pro_desc_value, formatValue(trading.getReturn_rate()));
            holder.setText(R.id.tv_item_pro_desc, "预计收益：");

            holder.setText(R.id.tv_item_commission_title, "投资期限：");
            holder.setText(R.id.tv_item_commission, formatValue(trading.getInvest_term()));

        } else {
            holder.setText(R.id.tv_item_value, formatValue(trading.getReturn_rate()));
            holder.setText(R.id.tv_item_value_desc, "预计年化收益");

            holder.setText(R.id.tv_item_pro_desc_value, formatValue(trading.getInvest_term()));
            holder.setText(R.id.tv_item_pro_desc, "投资期限：");
        }
    }

    /**
     * Null or empty text becomes "--", so a missing field shows a dash pair instead of a blank.
     */
    public String formatValue(String value) {
        return (TextUtils.isEmpty(value)) ? "--" : value;
    }

}
