/*
 * Adds selection state to the list adapter, kept in one of two modes. Single-choice mode stores
 * one item and compares it by reference. Multi-choice mode stores items in a map keyed by each
 * item's toString. toggleSelect updates whichever mode is active and refreshes the list, and
 * isSelected reads the same mode back, so item views can ask it while binding.
 */
package com.prinotor.itrade.utils.filter;

import android.content.Context;

import com.dalmevan.base.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 有选中功能的适配器
 */
public abstract class SpinnerAdapter<V> extends BaseAdapter<V> {

    /**
     * Used only in single-choice mode; null means nothing is selected.
     */
    private V selectedItem;
    /**
     * Created on the first multi-choice toggle. Two items with equal toString share one key, so
     * selecting either marks both as selected and toggling either removes both.
     */
    private HashMap<String, V> selectedMap;
    /**
     * Changing the mode does not clear the selection stored by the other mode.
     */
    private boolean singleChoice = true;
    private boolean allowDeselect = false;

    public SpinnerAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<V>());
    }

    public SpinnerAdapter(Context context, int layoutId, ArrayList<V> data) {
        super(context, layoutId, data, false, false);
    }

    public boolean isSelected(V entity) {
        if (singleChoice) {
            return entity == selectedItem;
        } else {
            if (selectedMap == null) return false;
            return selectedMap.containsKey(entity.toString());
        }
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void toggleSelect(V entity) {
        if (singleChoice) {
            // Without allowDeselect, tapping the selected item again keeps it selected instead of
            // clearing it.
            if (allowDeselect) {
                if (entity == selectedItem) {
                    selectedItem = null;
                } else {
                    selectedItem = entity;
                }
            } else {
                selectedItem = entity;
            }
        } else {
            if (selectedMap == null) {
                selectedMap = new HashMap<>();
            }
            if (selectedMap.containsKey(entity.toString())) {
                selectedMap.remove(entity.toString());
            } else {
                selectedMap.put(entity.toString(), entity);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 默认true单选
     *
     * @param singleChoice true为单选
     */
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * 默认false不允许
     *
     * @param allowDeselect true为允许再次点击选中项可取消选择
     */
    public void setAllowDeselect(boolean allowDeselect) {
        this.allowDeselect = allowDeselect;
    }
}
