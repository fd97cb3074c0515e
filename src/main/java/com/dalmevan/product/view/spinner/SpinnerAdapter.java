/*
 * Base list adapter that tracks which items are selected, in one of two modes chosen by
 * singleSelect: one item held by reference, or many held in a map keyed by toString(). Subclasses
 * read isSelected when binding rows, and toggle changes the selection and redraws every row.
 */
package com.dalmevan.product.view.spinner;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SpinnerAdapter<V> extends BaseQuickAdapter<V, BaseViewHolder> {


    public LayoutInflater inflater;

    /**
     * The defaults give single select with no deselect, so a toggle makes the given item the
     * selected one.
     */
    private boolean singleSelect = true;

    private boolean allowDeselect = false;

    private Context context;

    private V singleSelected;

    private HashMap<String, V> selectedMap;

    public SpinnerAdapter(Context context, int layoutRes) {
        this(context, layoutRes, new ArrayList<V>());
    }

    public SpinnerAdapter(Context context, int layoutResId, @Nullable List<V> data) {
        super(layoutResId, data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public boolean isSelected(V t) {
        if (singleSelect) {
            // Reference equality, so an equal but distinct object is not selected.
            return t == singleSelected;
        }
        if (this.selectedMap == null) {
            return false;
        }
        // Items with the same toString() share one key and count as one selection; a null item
        // throws here.
        return selectedMap.containsKey(t.toString());
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }


    public void toggle(V t) {
        if (singleSelect) {
            if (allowDeselect) {
                if (t == singleSelected) {
                    singleSelected = null;
                } else {
                    singleSelected = t;
                }
            } else {
                singleSelected = t;
            }

        } else {
            if (selectedMap == null) {
                selectedMap = new HashMap<String, V>();
            }
            // Example: toggling an item whose toString() is "A" twice in multi mode adds and then
            // removes key "A".
            if (selectedMap.containsKey(t.toString())) {
                selectedMap.remove(t.toString());
            } else {
                selectedMap.put(t.toString(), t);
            }
        }
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void setSingleSelect(boolean single) {
        this.singleSelect = single;
    }

    public void setAllowDeselect(boolean allw) {
        this.allowDeselect = allw;
    }


}
