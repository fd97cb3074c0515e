/*
 * Binds public-fund rows that show the product name. It also holds helpers that turn a product
 * record into tag strings, render those strings as small styled TextViews in a LinearLayout,
 * colour a status label by code, and replace empty text with a dash. Tags flow from buildTags into
 * fillTagViews, which picks styling by matching the exact tag text, so the strings in both methods
 * must stay identical.
 */
package com.dalmevan.app.home.pro.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.home.fund_public.BeanHomeFundPublic;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

public class ProductFundItemAdapter extends BaseAdapter<BeanHomeFundPublic> {

    public ProductFundItemAdapter(Activity activity) {
        super(activity, R.layout.home_layout_fund_public_item, new ArrayList<>(), false, false);
        setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeanHomeFundPublic item = getItem(position);
    }



    /**
     * Product types "3" and "5" get two fixed tags. Any other type gets one tag for each true
     * flag, followed by each piece of management_feature. Because equals is called on
     * getProduct_type(), it must not be null. Example: the feature text "A，B" with neither flag
     * set gives ["A", "B"].
     */
    private ArrayList<String> buildTags(TradiongListBean item) {
        ArrayList<String> tags = new ArrayList<>();
        if (item.getProduct_type().equals("3") || item.getProduct_type().equals("5")) {
            tags.add("线上保单管理");
            tags.add("线上生成计划书");
        } else {
            if (item.isIs_legalize()) {
                tags.add("官方通道");
            }
            if (item.isIs_on_line()) {
                tags.add("线上签署");
            }
            String management_feature = item.getManagement_feature();
            if (management_feature != null && !(TextUtils.isEmpty(management_feature.trim()))) {
                // The separator is the ASCII comma if the text contains one, and the full-width
                // comma otherwise. Mixed text such as "A,B，C" splits only on the ASCII comma,
                // giving "A" and "B，C". Pieces are not trimmed. String.split drops trailing empty
                // pieces, while empty pieces in the middle stay and are later skipped by
                // fillTagViews.
                String[] split = management_feature.split(management_feature.contains(",") ? "," : "，");
                for (String s : split) {
                    tags.add(s);
                }
            }
        }

        return tags;
    }

    private void fillTagViews(LinearLayout ll, ArrayList<String> tags) {
        // The layout is cleared first so that a recycled layout does not keep the previous row's
        // tags.
        ll.removeAllViews();
        if (tags != null && tags.size() > 0) {
            for (String tag : tags) {
                if (!TextUtils.isEmpty(tag)) {
                    TextView tv = new TextView(mContext);
                    tv.setText(tag);
                    // With 2dp as the unit, each tag gets 2dp horizontal padding, 4dp vertical
                    // padding and a 6dp gap on its right.
                    int padding = ScreenUtils2.dpToPx(2);
                    int verticalPadding = padding * 2;
                    tv.setPadding(padding, verticalPadding, padding, verticalPadding);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    // A tag that matches none of these texts keeps the default TextView background
                    // and text colour.
                    if (tag.equals("官方通道")) {
                        tv.setBackgroundResource(R.drawable.shape_ea8165_corners_2);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                    if (tag.equals("线上签署")) {
                        tv.setBackgroundResource(R.drawable.shape_ea8165_border_corners_2);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ea8165));
                    }
                    if (tag.equals("线上保单管理") || tag.equals("线上生成计划书")) {
                        tv.setBackgroundResource(R.drawable.shape_f4f5f6_corners_2);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_99));
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    lp.rightMargin = padding * 3;
                    ll.addView(tv, lp);
                }
            }
        }
    }

    /**
     * Codes "1", "4" and "6" map to blue, amber and red. Any other value, including null, falls
     * through to green. Calling equals on the constant first avoids a NullPointerException when
     * the code is null.
     */
    private void applyStatusStyle(String tag, TextView view) {
        if ("1".equals(tag)) {
            view.setBackgroundResource(R.drawable.shape_1472ff_t10_corners_2);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_1472ff));
        } else if ("4".equals(tag)) {
            view.setBackgroundResource(R.drawable.shape_ffa305_t10_corners_2);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa305));
        } else if ("6".equals(tag)) {
            view.setBackgroundResource(R.drawable.shape_fd3744_t10_corners_2);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_fd3744));
        } else {
            view.setBackgroundResource(R.drawable.shape_10c280_t10_corners_2);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_10c280));
        }
    }


    /**
     * Both null and "" become "--". A whitespace-only string is returned unchanged, because
     * TextUtils.isEmpty does not trim.
     */
    public String emptyToDash(String value) {
        return !TextUtils.isEmpty(value) ? value : "--";
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BeanHomeFundPublic item) {
        ImageView view = holder.getView(R.id.iv_pro_company);
        holder.setText(R.id.tv_pro_name,item.getName());
    }
}
