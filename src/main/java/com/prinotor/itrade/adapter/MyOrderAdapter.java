/*
 * Binds each OrderList to the single item_myorder card. The status badge takes its text from the
 * status description and its colours from a status code, and the labels and amount field change
 * with order_type. A pending or first-payment notice and an extra action view appear only for some
 * states. Tapping the row either logs the order through ActivityNavigator or opens the order's
 * URL, and the stored activity supplies the colour resources and the context for that navigation.
 */
package com.prinotor.itrade.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.OrderList;

import java.util.ArrayList;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class MyOrderAdapter extends BaseAdapter<OrderList> {

    private Activity activity;

    public MyOrderAdapter(Activity activity) {
        super(activity, R.layout.item_myorder, new ArrayList());
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final OrderList order) {
        helper.setText(R.id.item_orden_number, "订单号:" + order.getOrder_number());
        final TextView tv_item_orden_number_state = helper.getView(R.id.item_orden_number_state);
        // With an empty description the badge text is left untouched, so a recycled view keeps the
        // text it showed for an earlier order.
        if (!TextUtils.isEmpty(order.getOrder_status_desc())) {
            tv_item_orden_number_state.setText(order.getOrder_status_desc());
        }
        // Type "5" orders take their colour from real_status and all others from order_status. The
        // chosen string must be non-null, because switching on a null String
        // throws NullPointerException.
        String finalStatus = "5".equals(order.getOrder_type()) ? order.getReal_status() : order.getOrder_status();
        switch (finalStatus) {
            // Codes are matched case-sensitively; this group and the next produce the same orange
            // border and text colour.
            case "SIGNED":
            case "APPROVING":
            case "not_commit":
                tv_item_orden_number_state.setBackgroundResource(R.drawable.shape_e78e3d_border_1_radius_4);
                tv_item_orden_number_state.setTextColor(activity.getResources().getColor(R.color.color_orange));
                break;
            case "PRE_APPROVING":
            case "PRE_APPROVED":
            case "ARRIVAL":
            case "RESERVING":
            case "RESERVE_SUCCESS":
            case "NEED_REVIEW":
            case "DATA_APPROVING":
            case "DATA_APPROVED":
            case "LEAVE":
            case "appointment":
                tv_item_orden_number_state.setTextColor(activity.getResources().getColor(R.color.color_orange));
                tv_item_orden_number_state.setBackgroundResource(R.drawable.shape_e78e3d_border_1_radius_4);
                break;
            case "UNSUBMITTED":
                tv_item_orden_number_state.setTextColor(Color.parseColor("#999999"));
                tv_item_orden_number_state.setBackgroundResource(R.drawable.tv_giry_round_border_solid);
                break;
            case "CANCELLED":
            case "OTHER":
            case "voided":
                tv_item_orden_number_state.setBackgroundResource(R.drawable.shape_64_border_radius_4);
                tv_item_orden_number_state.setTextColor(activity.getResources().getColor(R.color.mainGray88));
                break;
            case "audit_fail":
                tv_item_orden_number_state.setBackgroundResource(R.drawable.shape_ff0112_border_radius_4);
                tv_item_orden_number_state.setTextColor(activity.getResources().getColor(R.color.color_ff0112));
                break;
            // Any code not listed above, including one never seen before, gets the blue style.
            default:
                tv_item_orden_number_state.setBackgroundResource(R.drawable.shape_blue_border_radius_4);
                tv_item_orden_number_state.setTextColor(activity.getResources().getColor(R.color.mainBlue));
                break;
        }
        // In BaseViewHolder setGone(id, true) makes the view visible. The pending flag wins over
        // the payment description, and with neither the notice is hidden.
        if (order.isNeed_handel_pending()) {
            helper.setGone(R.id.item_orden_pending, true);
            helper.setText(R.id.item_orden_pending, "处理pending");
        } else if (!TextUtils.isEmpty(order.getFirst_payment_status_desc())) {
            helper.setGone(R.id.item_orden_pending, true);
            helper.setText(R.id.item_orden_pending, order.getFirst_payment_status_desc());
        } else {
            helper.setGone(R.id.item_orden_pending, false);
        }
        helper.setText(R.id.item_orden_productname, order.getFinance_name());

        // This policy amount is overwritten in the branches below for every order type except "3"
        // and "5".
        if (!TextUtils.isEmpty(order.getPolicy_amount())) {
            helper.setText(R.id.item_orden_money, order.getPolicy_amount());
        } else {
            helper.setText(R.id.item_orden_money, "");

        }

        TextView tv_productname = helper.getView(R.id.productname);
        TextView tv_money = helper.getView(R.id.item_money);
        TextView tv_item_name = helper.getView(R.id.item_name);
        TextView tv_item_orden_name = helper.getView(R.id.item_orden_name);
        TextView tv_myorder_creat = helper.getView(R.id.item_myorder_creat);
        TextView tv_data = helper.getView(R.id.item_date);
        RelativeLayout relativeLayout = helper.getView(R.id.item_hide);
        TextView relativeLayoutData = helper.getView(R.id.item_orden_date);
        // The plain phone is the default; insurance types "3" and "5" replace it with the
        // applicant's phone below.
        helper.setText(R.id.item_tv_phone, order.getPhone());

        // Types "3" and "5" show the reserve-date row and a name of the form "A(B)", where A is
        // the first name and B the insured person's Chinese name; every other type hides that row.
        if ("3".equals(order.getOrder_type())||"5".equals(order.getOrder_type())) {//保险单
            tv_productname.setText("产品名称");
            tv_money.setText("初始保额");
            tv_item_name.setText("投保人(受保人)");
            tv_item_orden_name.setText(order.getFirst_name() + "(" + order.getInsurant_customer_chinese_name() + ")");
            relativeLayout.setVisibility(View.VISIBLE);
            tv_data.setText("预约签单时间");
            relativeLayoutData.setText(order.getReserve_date());
            helper.setText(R.id.item_tv_phone, order.getApplicant_customer_phone());



        } else if ("2".equals(order.getOrder_type())) {
            relativeLayout.setVisibility(View.GONE);
            tv_productname.setText("产品");
            tv_money.setText("订金");
            // For type "2" the amount shown is invest_amount, replacing the policy amount set
            // above, and the money label reads as a deposit.
            if (!TextUtils.isEmpty(order.getInvest_amount())) {
                helper.setText(R.id.item_orden_money, order.getInvest_amount());
            } else {
                helper.setText(R.id.item_orden_money, "");
            }
            tv_item_name.setText("投资人");
            tv_item_orden_name.setText(order.getFirst_name() + order.getLast_name());
        } else {
            relativeLayout.setVisibility(View.GONE);

            tv_productname.setText("产品");
            tv_money.setText("金额");
            tv_item_name.setText("投资人");

            // Type "6" shows the Chinese user name; every other type in this branch joins first
            // and last name with no space between them.
            if ("6".equals(order.getOrder_type())) {
                tv_item_orden_name.setText(order.getUser_name_cn());
            } else {
                tv_item_orden_name.setText(order.getFirst_name() + order.getLast_name());
            }
            if (!TextUtils.isEmpty(order.getInvest_amount())) {
                helper.setText(R.id.item_orden_money, order.getInvest_amount());
            } else {
                helper.setText(R.id.item_orden_money, "");
            }

        }
        // The label is always shown; the date is appended only when it is non-empty.
        if (!TextUtils.isEmpty(order.getCreated_at())) {
            tv_myorder_creat.setText("下单时间：" + order.getCreated_at());
        } else {
            tv_myorder_creat.setText("下单时间：");

        }

        final TextView tvOrdenClear = helper.getView(R.id.item_orden_tv_clear);
        // Type "6" never shows the action view, and because && short-circuits, its order_status is
        // not even read. For all other types order_status must be non-null, and it is checked here
        // even for type "5", whose badge colour came from real_status.
        if (!"6".equals(order.getOrder_type()) && (order.getOrder_status().equals("appointment") || order.getOrder_status().equals("not_commit")
                || order.getOrder_status().equals("contract_generate") || order.getOrder_status().equals("not_sign") || order.getOrder_status().equals("not_received"))) {
            tvOrdenClear.setVisibility(View.VISIBLE);
            // Taps on the action view go to the adapter's item-child click listener.
            helper.addOnClickListener(R.id.item_orden_tv_clear);
        } else {
            tvOrdenClear.setVisibility(View.GONE);

        }
        // A new listener is set on every bind, replacing the one from the view's previous item,
        // and it captures this row's order.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);


                // Jump type 1 logs an event, and only when both order number and order type are
                // non-empty; any other jump type opens the order URL, passing null as the second
                // argument.
                if (order.getJump_type() == 1) {
                    if (!TextUtils.isEmpty(order.getOrder_number()) && !TextUtils.isEmpty(order.getOrder_type())) {
                        ActivityNavigator.logEvent(activity, order.getOrder_number(), order.getOrder_type());
                    }
                } else {
                    ActivityNavigator.openBrowserPage(activity,null,order.getUrl());
                }
            }
        });

    }
}
