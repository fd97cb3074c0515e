/*
 * Lists invited users with their name, phone, registration and last-order dates, order amount,
 * reward and verification status. The list stays null until setItems supplies one, and
 * getItemCount reports 0 meanwhile, so no row is bound before then. Each field goes through
 * AppUtils.setTextIfNotEmpty, with a label or "$" prefix joined in front.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseHolder;

import com.prinotor.itrade.api.bean.jsonbean.MyList;

import androidx.annotation.NonNull;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class MyInvitationAdapter extends RecyclerView.Adapter<MyInvitationAdapter.InvitationViewHolder> {

    private Context context;
    private List<MyList> items;
    public LayoutInflater inflater;

    public MyInvitationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(@NonNull InvitationViewHolder holder, int position) {

        // Each field reads items.get(position) afresh. Prefixed fields are passed with the prefix
        // already joined, so "$" plus an amount of 120 gives "$120".
        AppUtils.setTextIfNotEmpty(items.get(position).getName(),holder.nameView);
        AppUtils.setTextIfNotEmpty(items.get(position).getPhone(),holder.phoneView);
        AppUtils.setTextIfNotEmpty("注册日期："+items.get(position).getCreate_at(),holder.createAtView);
        AppUtils.setTextIfNotEmpty("最近出单："+items.get(position).getLast_order_date(),holder.lastOrderDateView);
        AppUtils.setTextIfNotEmpty("$"+items.get(position).getBuild_order_amount(),holder.buildOrderAmountView);
        AppUtils.setTextIfNotEmpty("$"+items.get(position).getMy_reward(),holder.rewardView);
        // isIs_legalize picks the status label: true shows 已认证 (verified), and false shows 未认证
        // (not verified).
        if (items.get(position).isIs_legalize()){
            AppUtils.setTextIfNotEmpty("已认证",holder.legalizeView);
        }else {
            AppUtils.setTextIfNotEmpty("未认证",holder.legalizeView);
        }
    }


    @NonNull
    @Override
    public InvitationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvitationViewHolder(inflater.inflate(R.layout.myinvitationadapter,parent,false));
    }


    public class InvitationViewHolder extends BaseHolder {
        /**
         * Holder fields are looked up once by id from the inflated row and reused on every bind.
         */
        private TextView nameView;
        private TextView legalizeView;
        private TextView phoneView;
        private TextView createAtView;
        private TextView lastOrderDateView;
        private TextView buildOrderAmountView;
        private TextView rewardView;
        public InvitationViewHolder(View itemView) {
            super(itemView);
            nameView = findView(itemView,R.id.myiv_name);
            legalizeView = findView(itemView,R.id.myiv_is_legalize);
            phoneView = findView(itemView,R.id.myiv_phone);
            createAtView = findView(itemView,R.id.myiv_create_at);
            lastOrderDateView = findView(itemView,R.id.myiv_last_order_date);
            buildOrderAmountView = findView(itemView,R.id.myiv_build_order_amount);
            rewardView = findView(itemView,R.id.myiv_my_reward);

        }
    }

    public void setItems(List<MyList> newList) {
        // A null list is ignored, and the previous rows stay. Otherwise the given list object is
        // kept as it is and all rows are redrawn.
        if (newList != null){
            items = newList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return items == null ? 0 : items.size();
    }
}
