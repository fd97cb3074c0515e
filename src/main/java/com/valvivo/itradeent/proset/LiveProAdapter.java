/*
 * Displays a list of strings as rows built from the live item layout. Each row ignores its string
 * and only registers the delete icon as a child click target, so taps on it reach the adapter's
 * child-click listener.
 */
package com.valvivo.itradeent.proset;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class LiveProAdapter extends BaseAdapter<String> {
    public LiveProAdapter(Context context) {
        super(context, R.layout.module_reclcy_live_item, new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_delete);
    }
}
