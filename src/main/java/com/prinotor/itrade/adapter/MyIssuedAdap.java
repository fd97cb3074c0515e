/*
 * Shows ProDetail payout records in one of three row layouts picked from each record's type text.
 * The IssuedItemTypeDelegate maps that text to a type constant, and the constructor ties each
 * constant to a layout. convert asks the same delegate again, so it fills only the view ids found
 * in the chosen layout. Every amount is shown as whole dollars, with "$0" when the text is empty.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ProDetail;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class MyIssuedAdap extends BaseAdapter<ProDetail> {

    /**
     * The three values only need to differ from each other; each is registered with its own layout
     * in the constructor and returned by the delegate.
     */
    public static final int TYPE_DEFAULT = 1632;//默认类型
    public static final int TYPE_SALES_PROMO = 1633;//销售推广费
    public static final int TYPE_ACTIVITY_REWARD = 1634;//活动奖励
    public IssuedItemTypeDelegate typeDelegate;
    private Context context;

    public MyIssuedAdap(Context context) {
        // No single layout id is given here; each row's layout comes from the item types
        // registered on the delegate below.
        super(context, 0, new ArrayList());
        this.context = context;

        typeDelegate = new IssuedItemTypeDelegate();
        typeDelegate.registerItemType(TYPE_SALES_PROMO, R.layout.myissuedadap_item1);
        typeDelegate.registerItemType(TYPE_ACTIVITY_REWARD, R.layout.myissuedadap_item2);
        typeDelegate.registerItemType(TYPE_DEFAULT, R.layout.myissuedadap);

        setMultiTypeDelegate(typeDelegate);
    }

    public class IssuedItemTypeDelegate extends MultiTypeDelegate<ProDetail> {
        @Override
        public int getItemType(ProDetail entity) {
            // Exact, case-sensitive match on the type text, which must not be null; any other
            // text, including a slightly different spelling, gets the default layout.
            if (entity.getType().equals("销售推广费")) {
                return TYPE_SALES_PROMO;
            } else if (entity.getType().equals("活动奖励")) {
                return TYPE_ACTIVITY_REWARD;
            } else {
                return TYPE_DEFAULT;
            }
        }

    }

    @Override
    public void convert(BaseViewHolder helper, ProDetail issued) {
        // Recomputed with the same delegate that picked the layout, so each branch writes only to
        // ids that exist in its own row layout.
        int itemViewType = typeDelegate.getItemType(issued);
        if (itemViewType == TYPE_SALES_PROMO) {
            //销售推广费
            helper.setText(R.id.item1_invest_user_name, issued.getInvest_user_name());
            if (!TextUtils.isEmpty(issued.getAmount()))
            {
                // The text is parsed as a double and truncated toward zero, so "12.75" shows "$12"
                // and "-0.5" shows "$0"; text that is not a number throws NumberFormatException.
                helper.setText(R.id.item1_amount, "$" + Double.valueOf(issued.getAmount()).intValue());
            }else{
                helper.setText(R.id.item1_amount, "$0");
            }
            helper.setText(R.id.item1_product_name, issued.getProduct_name());
            if (!TextUtils.isEmpty(issued.getInvest_amount()))
            {
                helper.setText(R.id.item1_invest_amount, "$" + Double.valueOf(issued.getInvest_amount()).intValue());
            }else{
                helper.setText(R.id.item1_invest_amount,  "$0");
            }
            helper.setText(R.id.item1_month, issued.getInvest_success_at());
            // Only sales promotion rows register a child click, on linear_item.
            helper.addOnClickListener(R.id.linear_item);

        } else if (itemViewType == TYPE_ACTIVITY_REWARD) {
            //活动奖励
            helper.setText(R.id.product_name, issued.getType_remark());
            helper.setText(R.id.title_typename, issued.getType());
            if (!TextUtils.isEmpty(issued.getAmount()))
            {
                helper.setText(R.id.item2_amount, "$" + Double.valueOf(issued.getAmount()).intValue());
            }else{
                helper.setText(R.id.item2_amount, "$0");
            }
            helper.setText(R.id.item2_date, issued.getMonth());
        } else {
            helper.setText(R.id.item3_title_type, issued.getType() + "(订单编号:" + issued.getOrder_id() + ")");
            helper.setText(R.id.item3_data, issued.getMonth());
            if (!TextUtils.isEmpty(issued.getAmount()))
            {
                helper.setText(R.id.item3_amount, "$" + Double.valueOf(issued.getAmount()).intValue());
            }else{
                helper.setText(R.id.item3_amount, "$0");
            }
        }
    }
}
