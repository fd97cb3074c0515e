/*
 * Binds ProductItem rows for a product list using two row layouts, chosen by product type: type
 * "2" uses the second layout and everything else the first. convert first sets which action views
 * show and sizes the rows, depending on whether the adapter is in edit mode. It then loads the
 * logo with Glide, fills in the names, rebuilds the tag chips from the feature list and writes a
 * value line whose text depends on the product type. The order, WeChat and delete views are
 * registered as child click targets, so a host's item-child click listener receives them;
 * ProRemoveActivity uses that to handle the delete view.
 */
package com.valvivo.itradeent.shoppro;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.shop.ProductItem;

import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class ProListAdapter extends BaseAdapter<ProductItem> {

    /**
     * Used both as the Glide context and to create the tag TextViews and read their colour.
     */
    private BaseActivity activity;
    /**
     * Public so the type rule can be reused; convert calls it to decide whether the logo needs
     * resizing.
     */
    public ProductTypeDelegate typeDelegate;
    private boolean editMode;

    public ProListAdapter(BaseActivity activity) {
        this(activity, false);
    }

    public ProListAdapter(BaseActivity activity, boolean inEditMode) {
        // The layout id is 0 because the multi-type delegate registered below supplies the layout
        // for each item type.
        super(activity, 0, new ArrayList<>(), inEditMode, false);
        this.activity = activity;
        this.editMode = inEditMode;
        typeDelegate = new ProductTypeDelegate();
        typeDelegate.registerItemType(0, R.layout.layout_item_shop_pro1);
        typeDelegate.registerItemType(1, R.layout.layout_item_shop_pro2);
        setMultiTypeDelegate(typeDelegate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProductItem item) {

        // In BaseViewHolder, setGone(id, true) makes the view visible and false makes it GONE, so
        // edit mode shows only the delete icon.
        if (editMode) {
            holder.setGone(R.id.iv_item_delete, true);
            holder.setGone(R.id.tv_item_wx, false);
            holder.setGone(R.id.tv_item_order, false);
            //need adjust logo size

            if (typeDelegate.getItemType(item) == 1) {
                View view = holder.getView(R.id.iv_item_pro_logo);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Example: if the screen side is 1080 px and 56 dp converts to 168 px, the logo
                // becomes 912 px wide and 912*31/58 = 487 px high with integer division.
                int screenWidth = ScreenUtils2.getMaxScreenSide() - ScreenUtils2.dpToPx(56.0F);
                params.width = screenWidth;
                params.height = screenWidth * 31 / 58;
            }
        } else {
            int defaultWidth = ScreenUtils2.getMaxScreenSide();
            // Outside edit mode each row is 17/25 of the screen side, e.g. 1080*17/25 = 734 px,
            // and a type "2" logo is 24 dp narrower: 734-72 = 662 px wide and 662*31/58 = 353 px
            // high.
            int screenWidth = defaultWidth * 17 / 25;
            holder.getView(R.id.rl_item).getLayoutParams().width = screenWidth;

            if (typeDelegate.getItemType(item) == 1) {
                View view = holder.getView(R.id.iv_item_pro_logo);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                screenWidth = screenWidth - ScreenUtils2.dpToPx(24.0F);
                params.width = screenWidth;
                params.height = screenWidth * 31 / 58;
            }
            // Type "6" hides both action views; other types always show the WeChat view and show
            // the order view only when is_custom is true.
            if ("6".equals(item.getProduct_type())) {
                holder.setGone(R.id.tv_item_wx, false);
                holder.setGone(R.id.tv_item_order, false);
            } else {
                holder.setGone(R.id.tv_item_wx, true);
                holder.setGone(R.id.tv_item_order, item.isIs_custom());
            }
        }
        // Registered on every bind so child clicks reach the adapter's item-child click listener,
        // whatever the item's visibility state.
        holder.addOnClickListener(R.id.tv_item_order);
        holder.addOnClickListener(R.id.tv_item_wx);
        holder.addOnClickListener(R.id.iv_item_delete);

        ImageView imageView = holder.getView(R.id.iv_item_pro_logo);
        // Type "2" shows the product's own image with a plain placeholder; every other type shows
        // the management logo cropped to a circle.
        if ("2".equals(item.getProduct_type())) {
            RequestOptions roundCornersOptions = GlideOptions.placeholderOptions().placeholder(R.mipmap.default_img);
            Glide.with(activity).load(item.getProduct_logo()).apply(roundCornersOptions).into(imageView);
        } else {
            RequestOptions options = GlideOptions.circleOptions().placeholder(R.mipmap.ic_default_manage);
            Glide.with(activity).load(item.getManagement_logo()).apply(options).into(imageView);
        }
        holder.setText(R.id.tv_item_company, item.getManagement_name());
        holder.setText(R.id.tv_item_pro_name, item.getProduct_name());

        // Holders are recycled, so the old chips must be removed first or each bind would append
        // another set of tags.
        LinearLayout tagsLayout = (LinearLayout) holder.getView(R.id.ll_item_tags);
        tagsLayout.removeAllViews();
        tagsLayout.setVisibility(View.VISIBLE);
        List<String> flist = item.getFeature_list();
        if (flist != null && flist.size() > 0) {
            if (editMode) {
                tagsLayout.setVisibility(View.VISIBLE);
            }
            for (String s : flist) {
                TextView textView = new TextView(activity);
                textView.setText(s);
                int px = ScreenUtils2.dpToPx(4.0F);
                textView.setPadding(px, 0, px, 0);
                textView.setTextColor(activity.getResources().getColor(R.color.color_99));
                textView.setBackgroundResource(R.drawable.module_shape_radius_2);
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                textView.setTextSize(12);

                LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                plp.rightMargin = ScreenUtils2.dpToPx(4.0F);
                tagsLayout.addView(textView, plp);
            }

        } else {
            //no tags
            if (editMode) {
                // Only edit mode collapses an empty tag row; in normal mode it stays visible with
                // no children, keeping the row height stable.
                tagsLayout.setVisibility(View.GONE);
            }
        }
        // A null type is mapped to "" because a switch on a null String throws
        // NullPointerException.
        String product_type = item.getProduct_type() == null ? "" : item.getProduct_type();
        switch (product_type) {
            case "1":
                holder.setText(R.id.tv_item_value, "预计年化：" + valueOrDash(item.getReturn_rate()));
                break;
            case "2":
                // Type "2" writes into the price view instead of the value view, appending its
                // unit suffix at a 14 dp size, or "  --" when the amount is empty.
                if (!TextUtils.isEmpty(item.getAmount())) {
                    TextView tvPrice = holder.getView(R.id.tv_item_price);
                    SpanTextBuilder.create().append(item.getAmount()).appendSized(ScreenUtils2.dpToPx(14.0F), "万起").applyTo(tvPrice);
                } else {
                    holder.setText(R.id.tv_item_price, "  --");
                }
                break;
            case "3":
                holder.setText(R.id.tv_item_value, "险种：" + valueOrDash(item.getMid_class()));
                break;
            case "4":
                String nameAndvalue = valueOrDash(item.getMinimum_invest_amount());
                holder.setText(R.id.tv_item_value, "起投金额：" + nameAndvalue);
                break;
            case "5":
                holder.setText(R.id.tv_item_value, "险种：" + valueOrDash(item.getMid_class()));
                break;
            case "6":
                holder.setText(R.id.tv_item_value, "最新净值：" + valueOrDash(item.getLatest_net()));
                holder.setGone(R.id.tv_item_order, false);
                holder.setGone(R.id.tv_item_wx, false);
                break;
        }
    }

    /**
     * Maps type "2" to item type 1 and every other value, including null, to item type 0.
     */
    public class ProductTypeDelegate extends MultiTypeDelegate<ProductItem> {
        @Override
        public int getItemType(ProductItem item) {
            // "2".equals(...) is null-safe here.
            return "2".equals(item.getProduct_type()) ? 1 : 0;

        }
    }

    /**
     * Returns "--" for both null and empty strings, so every value line shows a placeholder rather
     * than a bare label.
     */
    private String valueOrDash(String v) {
        if (!TextUtils.isEmpty(v)) {
            return v;
        } else {
            return "--";
        }
    }
}
