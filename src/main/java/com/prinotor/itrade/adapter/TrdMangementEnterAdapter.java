/*
 * Lists plain strings appended one at a time through addItem; the adapter owns its list, which
 * starts empty, and redraws every row after each append.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class TrdMangementEnterAdapter extends RecyclerView.Adapter<TrdMangementEnterAdapter.EnterViewHolder> {
    private Context context;
    private List<String> items = new ArrayList<>();
    private LayoutInflater inflater;

    public TrdMangementEnterAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull EnterViewHolder holder, int position) {
        // Text is set only when AppUtils.isNotEmpty accepts the string; otherwise a recycled row
        // keeps its earlier text.
        if (AppUtils.isNotEmpty(items.get(position))) {
            holder.getText().setText(items.get(position));
        }
    }

    @Override
    @NonNull
    public EnterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_trdmangement_enter, parent, false);
        return new EnterViewHolder(itemView);
    }

    public void addItem(String text) {
        this.items.add(text);
        // Every append rebinds all rows, not only the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class EnterViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public TextView getText() {
            return text;
        }

        /**
         * The text view is looked up once per inflated row rather than on every bind.
         */
        public EnterViewHolder(View itemView) {
            super(itemView);
            this.text = (TextView) itemView.findViewById(R.id.id_trd_item_tv);
        }
    }
}
