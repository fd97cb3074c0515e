/*
 * Shows ClientModule visit records in one of four layouts chosen from each item's data type,
 * filling in the title and image, the visit statistics, and optionally a row of up to five visitor
 * avatars. The constructor registers each type code with its layout in the delegate, and the list
 * library asks the delegate which layout to inflate. convert then works out the same type again to
 * decide which views to fill, and always sets the shared statistics text.
 */
package com.valvivo.itradeent.clues;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.GlideOptions;
import app.media.HomeDialogHelper;
import app.util.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.ClientModule;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class CluesKindsAdapter extends BaseAdapter<ClientModule> {

    /**
     * Maps each item to one of the type codes below, and through registerItemType to a layout.
     */
    public ClueItemTypeDelegate typeDelegate;
    private Activity activity;
    /**
     * Controls whether the avatar row is filled in or hidden. The one-argument constructor passes
     * true.
     */
    private boolean showVisitHead;

    /**
     * These codes only need to be distinct keys. Each one is registered with a layout and used as
     * a case label in convert.
     */
    private final int articleType = 102;
    private final int productType = 103;
    private final int actCourseType = 104;
    private final int shopType = 105;


    public CluesKindsAdapter(Activity activity) {
        this(activity, true);
    }

    public CluesKindsAdapter(Activity activity, boolean showVisitHead) {
        // Passes 0 as the layout because each item's layout comes from the multi-type delegate.
        // The list starts empty.
        super(activity, 0, new ArrayList<ClientModule>());
        this.activity = activity;
        this.showVisitHead = showVisitHead;
        typeDelegate = new ClueItemTypeDelegate();
        typeDelegate.registerItemType(articleType, R.layout.item_clues_article);
        typeDelegate.registerItemType(productType, R.layout.item_clues_product);
        typeDelegate.registerItemType(actCourseType, R.layout.item_clues_act_course);
        typeDelegate.registerItemType(shopType, R.layout.item_clues_shop);
        setMultiTypeDelegate(typeDelegate);
    }

    public class ClueItemTypeDelegate extends MultiTypeDelegate<ClientModule> {
        @Override
        public int getItemType(ClientModule clientModule) {
            // The checks run in order. Any type containing "product" becomes a product row,
            // "study" and "activity" must match exactly, and anything else falls through to the
            // article layout, including unknown types. For example, "shop" gives shopType and
            // "news" gives articleType.
            if (clientModule.getData_type().contains("product")) {
                return productType;
            } else if (clientModule.getData_type().equals("study") || clientModule.getData_type().equals("activity")) {
                return actCourseType;
            } else if (clientModule.getData_type().equals("shop")) {
                return shopType;
            } else {
                return articleType;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ClientModule item) {
        // Repeats the delegate's choice, so the ids looked up below exist in the layout that was
        // inflated for this item.
        int itemType = typeDelegate.getItemType(item);
        switch (itemType) {
            case articleType:
                ImageView articleImg = helper.getView(R.id.item_img);
                helper.setText(R.id.item_context_title, item.getTitle());
                // Articles load their image with a placeholder, courses use 2dp rounded corners,
                // and shops use a circular crop.
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.placeholderOptions()).into(articleImg);
                break;
            case productType:
                helper.setText(R.id.item_context_title, item.getTitle());
                TextView productTag = helper.getView(R.id.item_product_type);
                // The tag is shown only when a tag name exists. Otherwise it is set to GONE so a
                // recycled row does not keep the previous item's tag.
                if (!TextUtils.isEmpty(item.getTag_name())) {
                    productTag.setVisibility(View.VISIBLE);
                    HomeDialogHelper.setProductCategoryTag(item.getTag_name(), productTag);
                } else {
                    productTag.setVisibility(View.GONE);
                }
                break;
            case actCourseType:
                ImageView avImg = helper.getView(R.id.item_img);
                helper.setText(R.id.item_context_title, item.getTitle());
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(2.0F))).into(avImg);
                break;
            case shopType:
                ImageView shopHead = helper.getView(R.id.item_img);
                helper.setText(R.id.item_context_title, item.getTitle());
                Glide.with(activity).load(item.getImg()).apply(GlideOptions.circleOptions()).into(shopHead);
                break;
        }

        // Values are joined as they are. For example, a total visit count of 12 shows as
        // "访问次数：12次".
        helper.setText(R.id.item_total_count, "访问次数：" + item.getTotal_visit_count() + "次");
        helper.setText(R.id.item_total_visit_uv, "访问人数：" + item.getTotal_visit_uv() + "人");
        helper.setText(R.id.item_latest_visit_time, "最近访问：" + item.getLatest_visit_time());
        if (showVisitHead) {
            bindHeadImages(helper, item);
        } else {
            // setGone with false hides the whole avatar row.
            helper.setGone(R.id.rl_head, false);
        }
    }

    /**
     * Fills five fixed avatar slots from the head-image list, and hides the row when that list is
     * null or empty.
     */
    private void bindHeadImages(BaseViewHolder holder, ClientModule module) {
        String[] head = module.getVisit_user_head_img_list();
        if (head != null && head.length > 0) {
            List<View> itemViews = new ArrayList<>();
            itemViews.add(holder.getView(R.id.image1));
            itemViews.add(holder.getView(R.id.image2));
            itemViews.add(holder.getView(R.id.image3));
            itemViews.add(holder.getView(R.id.image4));
            itemViews.add(holder.getView(R.id.image5));
            holder.setGone(R.id.rl_head, true);
            // Slot i is shown only if there is an i-th image. With 3 images, image1 to image3 show
            // and image4 and image5 are hidden. Beyond five images, only the first five appear.
            for (int i = 0; i < 5; i++) {
                if (i < head.length) {
                    ((ImageView) itemViews.get(i)).setVisibility(View.VISIBLE);
                    Glide.with(activity).load(module.getVisit_user_head_img_list()[i]).apply(GlideOptions.circleOptions()).into((ImageView) itemViews.get(i));
                } else {
                    ((ImageView) itemViews.get(i)).setVisibility(View.GONE);
                }
            }
            // tv_more is shown only when the visitor count is greater than 5. For example, "8"
            // shows it and "5" hides it. If the count is empty, tv_more keeps whatever state the
            // recycled row had.
            String uv = module.getTotal_visit_uv();
            if (!TextUtils.isEmpty(module.getTotal_visit_uv())) {
                if (Integer.parseInt(uv) > 5) {
                    holder.setGone(R.id.tv_more, true);
                } else {
                    holder.setGone(R.id.tv_more, false);
                }
            }
        } else {
            // No avatars means the whole row is hidden.
            holder.setGone(R.id.rl_head, false);
        }
    }
}
