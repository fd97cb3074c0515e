/*
 * Turns a MaterialBean into a flat list of section headers and items and draws each one with one
 * of four layouts. populate puts a header before each non-empty section: product documents (mType
 * 1), earnings reports (mType 2), then articles. ItemTypeDelegate maps each item to a view type,
 * and the constructor registers a layout for each type. convert fills each row for its type and
 * registers its share views for child clicks, while ProMaterialActivity reads headerType to ignore
 * header taps.
 */
package com.valvivo.itradeent.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.MaterialBean;
import com.valvivo.itradeent.bean.ProArticle;
import com.valvivo.itradeent.bean.ProFileItem;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

public class ProMaterialAdapter extends BaseAdapter<MaterialBean.Item> {
    private ItemTypeDelegate typeDelegate;
    private BaseActivity hostActivity;
    /**
     * The four type ids must be distinct: ItemTypeDelegate returns them, and the constructor pairs
     * each one with its layout.
     */
    public int headerType = 1;
    public int fileType = 2;
    public int fileListType = 3;
    public int articleType = 4;

    public ProMaterialAdapter(BaseActivity activity) {
        // Passes layout 0 because the layouts come from typeDelegate, not from a single layout id.
        super(activity, 0, new ArrayList());
        hostActivity = activity;
        typeDelegate = new ItemTypeDelegate();
        typeDelegate.registerItemType(headerType, R.layout.layout_product_heade_text);
        typeDelegate.registerItemType(fileType, R.layout.layout_material_item);
        typeDelegate.registerItemType(fileListType, R.layout.layout_material_item2);
        typeDelegate.registerItemType(articleType, R.layout.module_activity_base_customer);
        setMultiTypeDelegate(typeDelegate);
    }

    @Override
    public void convert(BaseViewHolder helper, MaterialBean.Item item) {
        // Recomputes the type from the item with the same rule the delegate uses to pick the
        // layout, so the cast in each branch matches the drawn layout.
        int itemType = typeDelegate.getItemType(item);
        if (itemType == fileType) {
            // Registering item_share makes taps on it reach the activity's handleChildClick, which
            // shares this row's item.
            helper.addOnClickListener(R.id.item_share);
            ProFileItem proFileItem = (ProFileItem) item;
            helper.setText(R.id.item_title, proFileItem.getDoc_name());
            ImageView imageView = helper.getView(R.id.item_image);
            Glide.with(hostActivity).load(proFileItem.getCover_img())
                    .apply(GlideOptions.placeholderOptions())
                    .into(imageView);
        } else if (itemType == fileListType) {
            helper.addOnClickListener(R.id.item_share);
            helper.setText(R.id.item_title, ((ProFileItem) item).getDoc_name());
        } else if (itemType == articleType) {
            // tv_item_wx is the article row's share control.
            helper.addOnClickListener(R.id.tv_item_wx);
            ProArticle proArticle = (ProArticle) item;
            ImageView imageHeader = helper.getView(R.id.iv_logo);
            Glide.with(hostActivity).load(proArticle.getHead_img())
                    .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(4.0F), R.mipmap.default_img))
                    .into(imageHeader);
            TextView articleShareCountView = helper.getView(R.id.tv_generalize);
            bindAdvisorHeads(helper, proArticle);
            helper.setText(R.id.tv_item_title, proArticle.getTitle());
            helper.setText(R.id.tv_item_type, proArticle.getAdvisor_name());
            // For example, share_visit_count 12 and visit_count 30 give "12人转发获客  30人", with each
            // part in its own color.
            SpanTextBuilder.create()
                    .appendColor(proArticle.getShare_visit_count() + "人转发获客  ", R.color.color_66)
                    .appendColor(proArticle.getVisit_count() + "人", R.color.color_33)
                    .applyTo(articleShareCountView);
        } else {
            // Every item that is neither a file nor an article is a section header, so its
            // getTypeString text is the title.
            helper.setText(R.id.item_title, item.getTypeString());
        }
    }

    /**
     * 绑定头像
     */
    private void bindAdvisorHeads(@NonNull BaseViewHolder helper, ProArticle proArticle) {
        // Loads up to three advisor head URLs into the first three slots. When a third URL is
        // loaded, it shows the fourth slot without an image and stops. Every bind sets all four
        // slots' visibility, so a recycled row keeps nothing from an earlier row. For example, two
        // URLs show slots one and two; five URLs fill slots one to three and show slot four.
        ArrayList<String> share_advisor_head_img_list = proArticle.getShare_advisor_head_img_list();
        ArrayList<View> imageViews = new ArrayList<>();
        imageViews.add(helper.getView(R.id.iv_clue_head1));
        imageViews.add(helper.getView(R.id.iv_clue_head2));
        imageViews.add(helper.getView(R.id.iv_clue_head3));
        imageViews.add(helper.getView(R.id.iv_clue_head4));
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));
        if (share_advisor_head_img_list == null || share_advisor_head_img_list.size() <= 0) {
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setVisibility(View.INVISIBLE);
            }
        } else {
            for (int i = 0; i < imageViews.size(); i++) {
                if (i >= share_advisor_head_img_list.size()) {
                    imageViews.get(i).setVisibility(View.INVISIBLE);
                } else {
                    String url = share_advisor_head_img_list.get(i);
                    Glide.with(hostActivity)
                            .load(url)
                            .apply(options)
                            .into((ImageView) imageViews.get(i));
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    //最多显示3个头像，此时第四个视图也显示
                    if (i == 2) {
                        imageViews.get(3).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Writes mType onto the response's item objects, which the activity later reads to pick
     * statistics events. Null or empty sections get no header. For example, two documents, no
     * reports and one article give five rows: header, document, document, header, article.
     */
    public void populate(MaterialBean response) {
        ArrayList<ProFileItem> product_doc_list = response.getProduct_doc_list();
        ArrayList<ProFileItem> earnings_report_list = response.getEarnings_report_list();
        ArrayList<ProArticle> article_list = response.getArticle_list();
        ArrayList<MaterialBean.Item> items = new ArrayList<>();
        if (product_doc_list != null && product_doc_list.size() > 0) {
            items.add(new MaterialBean.Item() {
                @Override
                public String getTypeString() {
                    return "产品文件";
                }
            });
            for (ProFileItem proFileItem : product_doc_list) {
                proFileItem.setmType(1);
                items.add(proFileItem);
            }
        }
        if (earnings_report_list != null && earnings_report_list.size() > 0) {
            items.add(new MaterialBean.Item() {
                @Override
                public String getTypeString() {
                    return "收益报告";
                }
            });
            for (ProFileItem proFileItem : earnings_report_list) {
                proFileItem.setmType(2);
                items.add(proFileItem);
            }
        }
        if (article_list != null && article_list.size() > 0) {
            items.add(new MaterialBean.Item() {
                @Override
                public String getTypeString() {
                    return "获客文章";
                }
            });
            items.addAll(article_list);
        }
        //  添加数据

        setNewData(items);
    }

    /**
     * doc_type 1 maps to fileType, the layout with a cover image; other document types map to the
     * title-only fileListType, articles to articleType, and anything else to headerType.
     */
    public class ItemTypeDelegate extends MultiTypeDelegate<MaterialBean.Item> {

        @Override
        public int getItemType(MaterialBean.Item entity) {
            if (entity instanceof ProFileItem) {
                ProFileItem proFileItem = (ProFileItem) entity;
                if (proFileItem.getDoc_type() == 1) {
                    return fileType;
                } else {
                    return fileListType;
                }
            } else if (entity instanceof ProArticle) {
                return articleType;
            } else {
                return headerType;
            }
        }
    }
}
