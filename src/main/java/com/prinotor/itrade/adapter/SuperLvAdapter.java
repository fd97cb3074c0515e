/*
 * Base ListView adapter that keeps a raw item list and leaves view creation to SuperLvHolder
 * subclasses chosen by view type. getView creates a holder only when no view is recycled and
 * stores it as the view's tag, then rebinds it on every call with the item, position, a last-row
 * flag and loadMore. Each ListController mutator ends in notifyDataSetChanged so the list redraws.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import adapters.ListController;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperLvAdapter extends BaseAdapter implements ListController {
    public boolean loadMore;
    public List items = new ArrayList();
    public Context context;

    public SuperLvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void removeAt(int index) {
        // Only indexes below getCount are removed; a larger one is ignored and nothing is redrawn.
        if (items != null && index < getCount()) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public void add(Object item) {
        if (item == null) {
            return;
        }
        // An exception from add is caught and dropped, so the item is not added and no redraw is
        // requested.
        try {
            items.add(item);
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void addAllItems(List list) {
        // A null list empties the adapter, unlike replaceAllItems, which ignores null and keeps
        // the current items.
        if (list == null) {
            items.clear();
            notifyDataSetChanged();
            return;
        }
        if (items == null) {
            // A null items field adopts the caller's list by reference; otherwise its contents are
            // copied into the existing list.
            items = list;
            notifyDataSetChanged();
        } else {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void replaceAllItems(List list) {
        if (list == null) {
            return;
        }
        if (items == null) {
            items = list;
            notifyDataSetChanged();
        } else {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List getItems() {
        return items;
    }

    public boolean getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        if (items == null) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        if (items == null) {
            return 0;
        }
        // The id is the position itself, so it does not follow an item when the list changes.
        return i;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View view, ViewGroup parent) {
        SuperLvHolder holder;
        // The tag lets a recycled view hand back its holder without a second createHolder call.
        if (view == null) {
            holder = createHolder(context, getItemViewType(position));
            view = holder.itemView;
            view.setTag(holder);
        } else {
            holder = (SuperLvHolder) view.getTag();
        }
        // whether this is the last element
        boolean last = position == getCount() - 1;
        holder.bind(context, items.get(position), position, last, loadMore, items, this);
        return view;
    }

    /**
     * Creates the holder for the given view type.
     *
     * @param context context
     * @param type    view type
     */
    public abstract SuperLvHolder createHolder(Context context, int type);
}
