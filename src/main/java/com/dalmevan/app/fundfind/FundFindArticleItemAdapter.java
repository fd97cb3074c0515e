/*
 * Shows articles grouped by product as one flat list. The grouped lists are kept in
 * proListArticles, and the adapter data is their concatenation. Each bind searches the groups
 * again to decide what the row shows: the first item of a group shows the product-name header, and
 * the last item of a group with three or more items shows the "more" button. Tapping a row opens
 * its url in a browser. Group lookups use contains and indexOf, so they match articles by equals
 * rather than by identity.
 */
package com.dalmevan.app.fundfind;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.fundfind.FundFindArticle;
import com.dalmevan.itrade_bean.fundfind.FundFindProListArticle;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils2;

import app.links.Navigator;

import prinotor.com.admini.ittade.R;

import app.glide.GlideOptions;

public class FundFindArticleItemAdapter extends BaseAdapter<FundFindArticle> {

    /**
     * Grouped source of the flat adapter data. Both add and replace keep it in the same order as
     * the adapter data, and convert scans it on every bind.
     */
    private List<FundFindProListArticle> proListArticles = new ArrayList<>();

    public FundFindArticleItemAdapter(BaseActivity activity) {
        super(activity, R.layout.home_reclcy_fundfind_item_article, new ArrayList<>());

        setOnItemClickListener((adapter, view, position) -> {
            FundFindArticle item = getItem(position);

            // TextUtils.isEmpty is true for both null and "", so rows without a url ignore taps.
            if (!TextUtils.isEmpty(item.getUrl())) {
                Navigator.openBrowserNew(activity, "", item.getUrl());
            }


        });
    }

    /**
     * Appends to the grouped list and to the flat data in the same order, so the flat data stays
     * the concatenation of all groups.
     */
    public void addProListArticles(@NonNull List<FundFindProListArticle> proListArticles) {
        this.proListArticles.addAll(proListArticles);

        addData(flattenArticles(proListArticles));
    }

    /**
     * Clears both the grouped list and the adapter data before refilling them, so no rows from
     * earlier groups remain.
     */
    public void replaceProListArticles(List<FundFindProListArticle> proListArticles) {
        this.proListArticles.clear();
        this.proListArticles.addAll(proListArticles);

        setNewData(flattenArticles(proListArticles));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FundFindArticle item) {
        // 标题
        FundFindProListArticle list = findGroupHeader(item);
        // Non-null only for the first article of a group. Each branch sets visibility both ways
        // because rows are recycled and may still show state from an earlier item.
        if (list != null) {

            helper.setText(R.id.tv_pro_name, list.getProduct_name());
            helper.setGone(R.id.tv_pro_name, true);

            helper.setGone(R.id.view_title_line, true);
        } else {
            helper.setGone(R.id.tv_pro_name, false);
            helper.setGone(R.id.view_title_line, false);
        }

        // Example: in a group of 3 the item at index 2 shows the button, while a group of 2 never
        // shows it. Taps go to the adapter's child-click listener.
        if (isMoreButtonVisible(item)) {
            helper.setGone(R.id.tv_more, true);
            helper.addOnClickListener(R.id.tv_more);
        } else {
            helper.setGone(R.id.tv_more, false);
        }

        // 缩略图
        if (!TextUtils.isEmpty(item.getHead_img())) {
            helper.setGone(R.id.iv_article, true);
            // Loads the thumbnail with corners rounded to 4dp.
            Glide.with(getContext())
                    .load(item.getHead_img())
                    .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4)))
                    .into((ImageView) helper.getView(R.id.iv_article));
        } else {
            helper.setGone(R.id.iv_article, false);
            helper.setGone(R.id.iv_article, false);
        }

        helper.setText(R.id.tv_item_tag, item.getType_cn());

        if (!TextUtils.isEmpty(item.getTitle())) {
            // The title is reset to "" when empty so that a recycled row does not keep an earlier
            // title.
            helper.setText(R.id.tv_article_content, item.getTitle());
        } else {
            helper.setText(R.id.tv_article_content, "");
        }
        // 文章栏目名称 文章发布时间 来源
        helper.setText(R.id.tv_item_time_source,
                item.getMedian_name() + "  " +
                        item.getShow_date());

    }

    /**
     * 判断此列表中作品是不是边缘作品
     */
    private boolean isLastInGroup(FundFindArticle item) {
        // Returns true when the item is last in any group, however small the group is.
        for (FundFindProListArticle articles : proListArticles) {
            List<FundFindArticle> list = articles.getList();
            int index = list.indexOf(item);
            if (index >= 0) {
                boolean isLast = (index == list.size() - 1);
                if (isLast) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isMoreButtonVisible(FundFindArticle item) {
        for (FundFindProListArticle articles : proListArticles) {
            List<FundFindArticle> list = articles.getList();
            int index = list.indexOf(item);

            // Groups with fewer than 3 articles are skipped before the index is checked.
            if (list.size() < 3) {
                continue;
            }

            if (index >= 0) {
                boolean isNeedHide = (index == list.size() - 1);
                if (isNeedHide) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 寻找此item所在列表
     */
    public FundFindProListArticle findGroupOf(FundFindArticle articleItem) {
        // Returns the first group that contains the article, or null when no group does.
        for (FundFindProListArticle pro : proListArticles) {
            List<FundFindArticle> list = pro.getList();
            if (list.contains(articleItem)) {
                return pro;
            }
        }
        return null;
    }

    private FundFindProListArticle findGroupHeader(FundFindArticle item) {
        for (FundFindProListArticle pro : proListArticles) {
            List<FundFindArticle> list = pro.getList();
            // Only an article at index 0 of its group counts as the group header.
            if (list.contains(item) && list.indexOf(item) == 0) {
                return pro;
            }
        }
        return null;
    }

    /**
     * 平滑化结构
     */
    private List<FundFindArticle> flattenArticles(List<FundFindProListArticle> proListArticles) {
        List<FundFindArticle> all = new ArrayList<>();

        // Groups are concatenated in list order, which keeps the header and last-item checks in
        // line with adapter positions.
        for (FundFindProListArticle pros : proListArticles) {
            all.addAll(pros.getList());
        }

        return all;
    }
}
