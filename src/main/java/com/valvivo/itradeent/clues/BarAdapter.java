/*
 * Draws one horizontal bar for each CluesArticle, labelled with its name, percent and count. Each
 * bar's width is scaled against a rounded-up maximum count that setNewData computes before handing
 * the list to the base adapter. convert reads maxCount, which starts at 0, so bars bound before
 * any setNewData fall back to the percent path.
 */
package com.valvivo.itradeent.clues;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.statistica.CluesArticle;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class BarAdapter extends BaseAdapter<CluesArticle> {

    private int maxCount = 0;
    private int barMaxWidth = 0;

    public BarAdapter(Activity activity) {
        super(activity, R.layout.layout_item_chat_bar, new ArrayList<>());
        // The longest bar is the shorter screen side less a fixed 153dp.
        barMaxWidth = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(153.0F);
    }

    @Override
    public void convert(BaseViewHolder helper, CluesArticle item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_num, item.getPercent() + "%," + item.getCounts());

        View view = helper.getView(R.id.view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // When counts exist, the width is the count's share of the rounded maximum. For example,
        // barMaxWidth 600, count 37 and max 40 give 600*37/40 = 555. Multiplying before dividing
        // keeps the integer ratio from dropping to 0. When every count is 0, the width falls back
        // to percent times barMaxWidth.
        if (maxCount > 0) {
            layoutParams.width = barMaxWidth * item.getCounts() / maxCount;
        } else {
            layoutParams.width = (int) (barMaxWidth * item.getPercent());
        }
    }

    @Override
    public void setNewData(List<CluesArticle> list) {
        try {
            int max = 0;
            for (CluesArticle article : list) {
                max = Math.max(max, article.getCounts());
            }

            // Maxima below 10 are used as they are; larger ones round up to the next multiple of
            // 10, so 37 becomes 40 and 40 stays 40. If the scan fails, for example on a null list,
            // the error is logged and maxCount keeps its earlier value.
            if (max < 10) {
                this.maxCount = max;
            } else {
                this.maxCount = (int) Math.ceil(max / 10F) * 10;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.setNewData(list);
    }

    @Override
    public int getEmptyId() {
        return R.layout.layout_clues_empty_chart;
    }
}
