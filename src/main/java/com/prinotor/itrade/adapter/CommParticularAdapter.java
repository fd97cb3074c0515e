/*
 * Plain RecyclerView adapter that shows commission rows as seven text columns: period, currency,
 * pay method, holder age, and the first, second and third year values. The list is null until
 * setItems is given a non-null list. Each bind clears every column, then fills only those with
 * values through AppUtils.setTextIfNotEmpty.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.api.bean.jsonbean.CommissionListBean;

import androidx.annotation.NonNull;

import java.util.List;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class CommParticularAdapter extends RecyclerView.Adapter<CommParticularAdapter.ViewHolder> {
    /**
     * Held by reference as given to setItems; null until the first non-null list arrives.
     */
    private List<CommissionListBean> items;
    private LayoutInflater inflater;
    public Context context;

    public CommParticularAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_commparticular, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All columns are blanked first so that a column not written below shows no text left from
        // a recycled row.
        holder.column1.setText("");
        holder.column2.setText("");
        holder.column3.setText("");
        holder.column4.setText("");
        holder.column5.setText("");
        holder.column6.setText("");
        holder.column7.setText("");
        AppUtils.setTextIfNotEmpty(items.get(position).getContributionPeriod(), holder.column1);
        AppUtils.setTextIfNotEmpty(items.get(position).getCurrency(), holder.column2);
        AppUtils.setTextIfNotEmpty(items.get(position).getPayMethod(), holder.column3);
        AppUtils.setTextIfNotEmpty(items.get(position).getPolicyHoldersAge(), holder.column4);
        AppUtils.setTextIfNotEmpty(items.get(position).getTheFirstYear(), holder.column5);
        AppUtils.setTextIfNotEmpty(items.get(position).getTheSecondYear(), holder.column6);
        AppUtils.setTextIfNotEmpty(items.get(position).getTheThirdYear(), holder.column7);

    }

    /**
     * A null list is ignored, so the previous rows stay on screen. Otherwise the list is stored
     * and the whole list is redrawn.
     */
    public void setItems(List<CommissionListBean> items) {
        if (items != null){
            this.items = items;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows until items are set, so onBindViewHolder is never called with a null list.
        return items == null ? 0 :items.size();
    }


    /**
     * Looks up the seven column views once per inflated row so that binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView column1;
        public TextView column2;
        public TextView column3;
        public TextView column4;
        public TextView column5;
        public TextView column6;
        public TextView column7;
        public ViewHolder(View view){
            super(view);
            column1 = view.findViewById(R.id.commparticular_tv1);
            column2 = view.findViewById(R.id.commparticular_tv2);
            column3 = view.findViewById(R.id.commparticular_tv3);
            column4 = view.findViewById(R.id.commparticular_tv4);
            column5 = view.findViewById(R.id.commparticular_tv5);
            column6 = view.findViewById(R.id.commparticular_tv6);
            column7 = view.findViewById(R.id.commparticular_tv7);
        }
    }
}
