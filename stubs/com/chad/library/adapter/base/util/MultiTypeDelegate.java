// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served on Maven Central): maps each item to a view type
// (getItemType) and each view type to the layout registered for it.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private SparseIntArray layouts;

    public MultiTypeDelegate() {
    }

    public MultiTypeDelegate(SparseIntArray layouts) {
        this.layouts = layouts;
    }

    /** The view type of the item at position. */
    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : 0;
    }

    protected abstract int getItemType(T t);

    /** The layout registered for viewType; throws when none was. */
    public final int getLayoutId(int viewType) {
        int layoutResId = layouts == null ? -404 : layouts.get(viewType, -404);
        if (layoutResId == -404) {
            throw new IllegalArgumentException("no layout registered for item type " + viewType);
        }
        return layoutResId;
    }

    public MultiTypeDelegate registerItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
        return this;
    }
}
