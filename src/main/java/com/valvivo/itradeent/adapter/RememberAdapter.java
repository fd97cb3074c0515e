/*
 * Binds member rows: name, phone, a role tag, amount and order count, activation status and a
 * circular avatar.
 */
package com.valvivo.itradeent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.Remember;

import app.glide.GlideOptions;

import java.util.List;

import prinotor.com.admini.ittade.R;

public class RememberAdapter extends BaseAdapter<Remember> {
    public RememberAdapter(Context context, @Nullable List<Remember> data) {
        super(context, R.layout.jg_widget_remember_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Remember item) {
        ImageView ivItemHead = helper.getView(R.id.iv_item_head);
        helper.setText(R.id.tv_item_name, item.getName());
        helper.setText(R.id.tv_item_phone, item.getPhone());
        TextView typeTextView = helper.getView(R.id.tv_item_type);
        // Visibility is set in every branch because a recycled row may have hidden the tag. Value
        // 3 and value 2 differ in text and selected state; any other value hides the tag.
        if (item.getUser_type() == 3) {
            typeTextView.setSelected(true);
            typeTextView.setVisibility(View.VISIBLE);
            typeTextView.setText("老板");
        } else if (item.getUser_type() == 2) {
            typeTextView.setSelected(false);
            typeTextView.setVisibility(View.VISIBLE);
            typeTextView.setText("管理员");
        } else {
            typeTextView.setVisibility(View.GONE);
        }

        // When the amount is empty, joined members show "$0" and members who have not joined show
        // nothing.
        if (!TextUtils.isEmpty(item.getAll_amount())) {
            helper.setText(R.id.tv_item_money, "$" + item.getAll_amount());
        } else {
            helper.setText(R.id.tv_item_money, item.isHas_join() ? "$0" : "");
        }
        // Order count follows the same rule: when it is empty, it shows "0单" only for joined
        // members.
        if (!TextUtils.isEmpty(item.getOrder_count())) {
            helper.setText(R.id.tv_item_order, item.getOrder_count() + "单");
        } else {
            helper.setText(R.id.tv_item_order, item.isHas_join() ? "0单" : "");
        }
        // For joined members, setVisible with false hides the status but keeps its space.
        // Otherwise it shows the pending-activation text in a fixed color.
        if (item.isHas_join()) {
            helper.setVisible(R.id.tv_item_config, false);
        } else {
            helper.setVisible(R.id.tv_item_config, true);
            helper.setText(R.id.tv_item_config, "待激活");
            helper.setTextColor(R.id.tv_item_config, getContext().getResources().getColor(R.color.color_f66476));
        }
        Glide.with(getContext()).load(item.getPicture()).apply(GlideOptions.circleOptions()).into(ivItemHead);
    }
}
