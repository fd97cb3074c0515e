/*
 * Shows a read-only summary of the same PlanItem2 rows the create form fills, picking one of four
 * layouts from each row's key. convert turns stored answers into display text: dates are
 * formatted, comma-joined year and age pairs become range sentences, and heading styles choose
 * icons and a selected state. The adapter starts with an empty list, so rows must be supplied
 * after construction.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;

import java.util.ArrayList;
import java.util.Date;

import app.common.DateUtils;

import prinotor.com.admini.ittade.R;

public class PlanDetailsAdapter extends BaseAdapter<PlanCreateAdapter.PlanItem2> {
    public final static int TYPE_HEAD = 1632;
    /**
     * Ids must stay distinct for the delegate: TYPE_CONTENT is 1633, and TYPE_CLOSE is 100, next
     * to TYPE_PROBLEMS at 99.
     */
    public final static int TYPE_CONTENT = TYPE_HEAD + 1;
    public final static int TYPE_PROBLEMS = 0x63;
    public final static int TYPE_CLOSE = 100;

    public PlanDetailsAdapter(Context context) {
        super(context, 0, new ArrayList<PlanCreateAdapter.PlanItem2>());

        typeDelegate.registerItemType(TYPE_HEAD, R.layout.include_plan_head);
        typeDelegate.registerItemType(TYPE_CONTENT, R.layout.include_plan_item_content);
        typeDelegate.registerItemType(TYPE_PROBLEMS, R.layout.include_plan_item_problems);
        typeDelegate.registerItemType(TYPE_CLOSE, R.layout.include_plan_item_close);
        setMultiTypeDelegate(typeDelegate);
        setEmptyType(EmptyType.PLAN);
    }

    /**
     * Initialized after super() and before the constructor body, so it exists when layouts are
     * registered.
     */
    private PlanDetailsTypeDelegate typeDelegate = new PlanDetailsTypeDelegate();

    public class PlanDetailsTypeDelegate extends MultiTypeDelegate<PlanCreateAdapter.PlanItem2> {
        /**
         * The key must be non-null, and unknown keys fall through to TYPE_CONTENT. key_colse is
         * matched exactly as spelled.
         */
        @Override
        public int getItemType(PlanCreateAdapter.PlanItem2 entity) {
            if (entity.key.equals("key_title")) {
                return TYPE_HEAD;
            } else if (entity.key.equals("key_health_problems") || entity.key.equals("key_remake") || entity.key.equals("key_remake2")) {
                return TYPE_PROBLEMS;
            } else if (entity.key.equals("key_colse")) {
                return TYPE_CLOSE;
            }
            return TYPE_CONTENT;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PlanCreateAdapter.PlanItem2 item) {
        int type = typeDelegate.getItemType(item);
        final String value = item.value == null ? "" : item.value.toString();
        switch (type) {
            case TYPE_HEAD:
                TextView tv_title = helper.getView(R.id.tv_title);
                helper.setText(R.id.tv_title, item.title);
                // Styles 4 and 5 also need a non-null extra: the string false clears the selected
                // state, and any other value sets it. Unlisted styles get the info icon.
                if (item.style == 1) {
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_extra, 0, 0, 0);
                } else if (item.style == 2) {
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_extract, 0, 0, 0);
                } else if (item.style == 3) {
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_gdyi, 0, 0, 0);
                } else if (item.style == 4) {//被保险人
                    if (item.extra.equals("false")) {
                        tv_title.setSelected(false);
                    } else {
                        tv_title.setSelected(true);
                    }
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_insured, 0, R.mipmap.home_ico_groy, 0);
                } else if (item.style == 5) {//投保人
                    if (item.extra.equals("false")) {
                        tv_title.setSelected(false);
                    } else {
                        tv_title.setSelected(true);
                    }
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_insurer, 0, R.mipmap.home_ico_groy, 0);
                } else {
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_info, 0, 0, 0);
                }
                break;
            case TYPE_CONTENT:
                helper.setText(R.id.tv_title, item.title);
                // Both exact views are hidden first so a recycled row never keeps another row's
                // age range; only the key_extract2 branch shows them again.
                helper.setGone(R.id.tv_exact,false);
                helper.setGone(R.id.tv_exact_title,false);
                if(item.key.equals("key_input_data")){
                    // A key_input_data value must be a Date; it is formatted by DateUtils rather
                    // than through toString.
                    helper.setText(R.id.tv_content,DateUtils.formatChineseDate((Date)item.value));
                }else if(item.key.equals("key_extract_year")){
                    // A pair such as "3,10" becomes 从第3年到第10年. A value without exactly two parts,
                    // such as an empty one, is shown as stored.
                    String[] split = value.split(",");
                    if (split.length==2){
                        helper.setText(R.id.tv_content,"从第"+split[0]+"年到第"+split[1]+"年");
                    }else {
                        helper.setText(R.id.tv_content,value);
                    }
                } else if (item.key.equals("key_extract2")) {
                    helper.setText(R.id.tv_content, value);
                    // The age range shows only when the answer is 是 and extra is non-empty.
                    // "55,65" reads 从55岁到65岁, and any other shape is shown raw.
                    if(value.equals("是") && !TextUtils.isEmpty(item.extra)) {
                        helper.setGone(R.id.tv_exact,true);
                        helper.setGone(R.id.tv_exact_title,true);
                        String[] split = item.extra.split(",");
                        if (split.length == 2) {
                            helper.setText(R.id.tv_exact, "从" + split[0] + "岁到" + split[1] + "岁");
                        }else {
                            helper.setText(R.id.tv_exact, item.extra);
                        }
                    }else {
                        helper.setText(R.id.tv_exact, "");
                    }
                }else {
                    helper.setText(R.id.tv_content,value);
                }
                break;
            case TYPE_PROBLEMS:
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_content, value);
                break;
            case TYPE_CLOSE:
                // The close row's layout takes no data, so nothing is bound.
                break;
        }
    }
}
