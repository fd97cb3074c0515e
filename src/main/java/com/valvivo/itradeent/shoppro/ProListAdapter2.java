/*
 * Binds ProductItem cards of half the screen width and appends one extra "add" cell after the data
 * whenever the list is non-empty. Cards use one of two layouts chosen by product type, with type
 * "2" getting a product image sized to the card width. The value view is reset to 22 sp on each
 * bind and then filled per product type, with units or currency signs split off and drawn smaller.
 * The extra cell is made by four overrides working together: getItemCount adds one position,
 * getItemViewType marks the last position with footViewType, onCreateViewHolder inflates the foot
 * layout for it, and onBindViewHolder sizes it and attaches footClickListener. That listener is
 * read at bind time, so setFootClickListener must run before the cell is bound.
 */
package com.valvivo.itradeent.shoppro;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.wieght.glide.RoundCornersTransformation;
import com.valvivo.itradeent.bean.shop.ProductItem;

import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProListAdapter2 extends BaseAdapter<ProductItem> {

    private BaseActivity activity;
    public ProductTypeDelegate typeDelegate;
    private int itemWidth;

    public ProListAdapter2(BaseActivity activity) {
        // The layout id is 0 because the delegate registered below supplies the layout for each
        // item type.
        super(activity, 0, new ArrayList<>(), true, false);
        this.activity = activity;
        typeDelegate = new ProductTypeDelegate();
        // Two columns share the screen side minus 44 dp, e.g. (1080 - 132) / 2 = 474 px per card
        // when 44 dp is 132 px.
        itemWidth = ScreenUtils2.getMaxScreenSide() - ScreenUtils2.dpToPx(44.0F);
        itemWidth = itemWidth / 2;
        typeDelegate.registerItemType(0, R.layout.layout_item_shop_pro2_1);
        typeDelegate.registerItemType(1, R.layout.layout_item_shop_pro2_2);
        setMultiTypeDelegate(typeDelegate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProductItem item) {

        // Every card gets the same precomputed width, so the cards fill two columns regardless of
        // the layout's own width.
        holder.getView(R.id.rl_item).getLayoutParams().width = itemWidth;

        if (typeDelegate.getItemType(item) == 1) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_item_pro_logo);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = itemWidth;
            // The image keeps an 89:166 ratio; for a 474 px card that is 474*89/166 = 254 px high.
            params.height = itemWidth * 89 / 166;
            // Only the top corners are rounded, by 4 dp, so the image sits flush above the card's
            // text.
            RequestOptions roundCornersOptions = GlideOptions
                    .roundCornersOptions(ScreenUtils2.dpToPx(4.0F), RoundCornersTransformation.CornerType.TOP)
                    .placeholder(R.mipmap.default_img);
            Glide.with(activity).load(item.getProduct_logo()).apply(roundCornersOptions).into(imageView);
        }

        // Every card shows the management logo as a circle, separate from the type "2" product
        // image above.
        ImageView iv_item_com_logo = (ImageView) holder.getView(R.id.iv_item_com_logo);
        Glide.with(activity).load(item.getManagement_logo()).apply(GlideOptions.circleOptions().placeholder(R.mipmap.ic_default_manage)).into(iv_item_com_logo);

        holder.setText(R.id.tv_item_company, item.getManagement_name());
        holder.setText(R.id.tv_item_pro_name, item.getProduct_name());

        String short_tag_name = item.getShort_tag_name();
        // An empty or null short tag hides the tag view so recycled holders do not keep an old
        // tag.
        if (!TextUtils.isEmpty(short_tag_name)) {
            holder.setGone(R.id.tv_item_tag, true);
            holder.setText(R.id.tv_item_tag, short_tag_name);
        } else {
            holder.setGone(R.id.tv_item_tag, false);
        }

        TextView tvValue = holder.getView(R.id.tv_item_value);
        // Types "3" and "5" shrink the text to 18 sp, so the size is reset on every bind to keep
        // recycled holders from keeping the smaller size.
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        String product_type = item.getProduct_type();
        switch (product_type == null ? "" : product_type) {
            case "1":
                String value = valueOrDash(item.getReturn_rate());
                // A rate such as "5.2%" is split into "5.2" at the view's size and "%" at 14 dp; a
                // value without "%" (including "--") is set as plain text.
                if (value.endsWith("%")) {
                    // Because the value ends with "%", lastIndexOf returns its final index and
                    // substring keeps everything before it.
                    int i = value.lastIndexOf("%");
                    SpanTextBuilder.create().append(value.substring(0, i)).appendSized(ScreenUtils2.dpToPx(14.0F), "%").applyTo(tvValue);
                } else {
                    holder.setText(R.id.tv_item_value, value);
                }
                holder.setText(R.id.tv_item_value_hint, "预计年化");
                break;
            case "2":
                if (!TextUtils.isEmpty(item.getAmount())) {
                    SpanTextBuilder.create().append(item.getAmount()).appendSized(ScreenUtils2.dpToPx(14.0F), "万起").applyTo(tvValue);
                } else {
                    holder.setText(R.id.tv_item_value, "  --");
                }
                break;
            case "3":
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                holder.setText(R.id.tv_item_value, valueOrDash(item.getMid_class()));
                holder.setText(R.id.tv_item_value_hint, "险种");
                break;
            case "4":
                String nameAndvalue = valueOrDash(item.getMinimum_invest_amount());
                // A leading "$" or "￥" is drawn at 14 dp before the rest of the amount, e.g.
                // "￥100" becomes a small "￥" followed by "100".
                if (nameAndvalue.startsWith("$")) {
                    SpanTextBuilder.create()
                            .appendSized(ScreenUtils2.dpToPx(14.0F), "$")
                            .append(nameAndvalue.substring(1))
                            .applyTo(tvValue);
                } else if (nameAndvalue.startsWith("￥")) {
                    SpanTextBuilder.create()
                            .appendSized(ScreenUtils2.dpToPx(14.0F), "￥")
                            .append(nameAndvalue.substring(1))
                            .applyTo(tvValue);
                } else {
                    holder.setText(R.id.tv_item_value, nameAndvalue);
                }

                holder.setText(R.id.tv_item_value_hint, "起投金额");
                break;
            case "5":
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                holder.setText(R.id.tv_item_value, valueOrDash(item.getMid_class()));
                holder.setText(R.id.tv_item_value_hint, "险种");
                break;
            case "6":
                holder.setText(R.id.tv_item_value, valueOrDash(item.getLatest_net()));
                holder.setText(R.id.tv_item_value_hint, "最新净值");
                break;
        }

    }

    /**
     * Maps type "2" to item type 1 and every other value, including null, to item type 0.
     */
    public class ProductTypeDelegate extends MultiTypeDelegate<ProductItem> {
        @Override
        public int getItemType(ProductItem item) {
            return "2".equals(item.getProduct_type()) ? 1 : 0;

        }
    }

    /**
     * Returns "--" for both null and empty strings, so the value view never shows blank text.
     */
    private String valueOrDash(String v) {
        if (!TextUtils.isEmpty(v)) {
            return v;
        } else {
            return "--";
        }
    }

    private View.OnClickListener footClickListener;

    public View.OnClickListener getFootClickListener() {
        return footClickListener;
    }

    public void setFootClickListener(View.OnClickListener footClickListener) {
        this.footClickListener = footClickListener;
    }

    /**
     * View type for the extra cell, distinct from the delegate's item types 0 and 1.
     */
    private int footViewType = 0x888888;

    @Override
    public int getItemCount() {
        // No extra cell is added to an empty list, so an empty list stays at the base adapter's
        // count.
        if (getData().size() > 0) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses this class's getItemCount, so the last position is the extra cell only when data
        // exists.
        if (getData().size() > 0 && position == getItemCount() - 1) {
            return footViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == footViewType) {
            View view = holder.getView(R.id.fl_foot);
            // The extra cell gets the card width and a fixed 166 dp height to line up with the
            // product cards.
            view.getLayoutParams().width = itemWidth;
            view.getLayoutParams().height = ScreenUtils2.dpToPx(166.0F);
            view.setOnClickListener(footClickListener);
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The foot layout is inflated without a parent, and onBindViewHolder then sets its size
        // explicitly.
        if (viewType == footViewType) {
            return new BaseViewHolder(View.inflate(activity, R.layout.layout_foot_shop_add, null));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
