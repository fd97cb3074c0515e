/*
 * Fills one list row from a TradiongListBean through the BaseViewHolder the binder was built with.
 * It applies the same bottom bar, offline badge, tag and commission rules as the product row, but
 * with a fixed set of fields instead of a per-type switch. bind collects tag strings from the
 * legalize and online flags and the management features, then addTags inflates one TextView per
 * non-empty string. It also loads both logos and fills the description, price and rate lines.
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

import java.util.ArrayList;

import app.glide.GlideOptions;
import app.links.AppUtils;
import app.media.HomeDialogHelper;

import prinotor.com.admini.ittade.R;

public class TradingItemBinder {
    private Activity activity;
    private BaseViewHolder holder;

    public TradingItemBinder(Activity activity, BaseViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    /**
     * A null list counts as empty. Old children are removed before adding, so a reused row shows
     * only this item's tags. An empty list leaves the container's visibility as it was.
     */
    private void addTags(LinearLayout linearLayout, ArrayList<String> addTag) {
        if (addTag == null) {
            addTag = new ArrayList<>();
        }
        if (addTag.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        linearLayout.removeAllViews();

        for (int i = 0; i < addTag.size(); i++) {
            if (TextUtils.isEmpty(addTag.get(i))) {
                continue;
            }
            View view = inflater.inflate(R.layout.module_text_pro_other_tag, linearLayout, false);
            TextView tv_ad_tag = view.findViewById(R.id.tv_tag);
            tv_ad_tag.setText(addTag.get(i));
            // The "官方通道" tag gets white text and its own background; every other tag uses
            // color_orange text on the bordered shape.
            if (addTag.get(i).equals("官方通道")) {
                tv_ad_tag.setTextColor(activity.getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                tv_ad_tag.setBackgroundResource(R.drawable.textview_round_border);
            } else {
                tv_ad_tag.setTextColor(activity.getResources().getColor(R.color.color_orange));
                tv_ad_tag.setBackgroundResource(R.drawable.shape_e78e3d_border_1_radius_4);
            }
            // Tags here use size 11 in scaled pixels, on one line, ending in an ellipsis when the
            // text is too long.
            tv_ad_tag.setTextSize(11);
            tv_ad_tag.setLines(1);
            tv_ad_tag.setEllipsize(TextUtils.TruncateAt.END);

            linearLayout.addView(view);
        }
    }

    /**
     * setGone with true shows a view and false hides it. When the bottom bar is shown, its share
     * and favourite children are registered for the adapter's child-click callback.
     */
    public void bind(TradiongListBean bean, boolean isShowBootom) {
        if (isShowBootom) {
            holder.setGone(R.id.ll_item_bottom, true);
            holder.setGone(R.id.view_item_line, true);
            holder.addOnClickListener(R.id.ll_item_share, R.id.ll_item_fav);
        } else {
            holder.setGone(R.id.ll_item_bottom, false);
            holder.setGone(R.id.view_item_line, false);
        }
        if (bean.getStatus().equals("offline")) {
            holder.setGone(R.id.iv_item_tag_out, true);
        } else {
            holder.setGone(R.id.iv_item_tag_out, false);
        }

        //产品类型标签
        if (TextUtils.isEmpty(bean.getTags())) {
            holder.setGone(R.id.tv_item_tag, false);
        } else {
            HomeDialogHelper.setProductCategoryTag(bean.getTags(), (TextView) holder.getView(R.id.tv_item_tag));
            holder.setGone(R.id.tv_item_tag, true);
        }

        ArrayList<String> pro_tag = new ArrayList<>();
        pro_tag.clear();
        if (bean.isIs_legalize()) {
            pro_tag.add("官方通道");
        }
        if (bean.isIs_on_line()) {
            pro_tag.add("线上签署");
        }


        String manageTag = bean.getManagement_feature();
        // Splits on the ASCII comma if one is present, otherwise on the full-width comma, so "A,B"
        // and "A，B" both give two tags. Empty pieces are dropped later by addTags.
        if (!TextUtils.isEmpty(manageTag.trim())) {
            String[] strs = null;
            if (manageTag.contains(",")) {
                strs = manageTag.split(",");
            } else {
                strs = manageTag.split("，");
            }
            for (String managementFeature : strs) {
                pro_tag.add(managementFeature);
            }
        }
        addTags((LinearLayout) holder.getView(R.id.ll_tag), pro_tag);

        holder.setText(R.id.tv_item_company, bean.getManagement_name());

        Glide.with(activity).load(bean.getManagement_logo()).apply(GlideOptions.fitCenterOptions().placeholder(R.mipmap.ic_default_manage)).into((ImageView) holder.getView(R.id.iv_item_company_logo));
        // The product logo loads with no placeholder, unlike the management logo above it.
        Glide.with(activity).load(bean.getProduct_logo()).into((ImageView) holder.getView(R.id.iv_item_pro_logo));


        holder.setText(R.id.tv_item_address, bean.getAddress());
        holder.setText(R.id.tv_item_pro_name, bean.getName());

        holder.setText(R.id.tv_item_pro_desc, bean.getProperty_type() + "·" + bean.getMain_apartment() + "·" + bean.getApartment_area());

        // Both branches set the same amount with the 万起 suffix; only the commission depends on
        // login plus legalization.
        if (AppUtils.isLoggedIn() && AppUtils.isLegalized()) {
            holder.setText(R.id.tv_item_value, bean.getAmount() + "万起");
            holder.setText(R.id.tv_item_commission, bean.getCommission_str());
        } else {
            holder.setText(R.id.tv_item_value, bean.getAmount() + "万起");
            holder.setText(R.id.tv_item_commission, "认证可见");
        }
        // Both rate lines put a fixed label before the raw bean value with no formatting, so an
        // empty value shows just the label.
        holder.setText(R.id.tv_item_tag_increase, "近一年涨幅" + bean.getIncrease());
        holder.setText(R.id.tv_item_tag_year_rent, "年租金" + bean.getYear_rent_return_rate());

    }


}
