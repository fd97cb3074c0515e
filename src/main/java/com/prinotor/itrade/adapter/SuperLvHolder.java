/*
 * Base row holder for SuperLvAdapter: the context constructor inflates getLayoutId into itemView,
 * and bind forwards only the context and data to bindItem.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class SuperLvHolder<T> {
    // 基类holder只持有itemView即可
    public View itemView;

    /**
     * This constructor leaves itemView null, so a subclass using it must set itemView before the
     * adapter reads it.
     */
    public SuperLvHolder() {
    }

    /**
     * @param context context
     * @param data view data model
     */
    public void bind(Context context, T data, int position, boolean isLast,
                     boolean loadMore, List items, SuperLvAdapter adapter) {
        bindItem(context, data);
    }

    public SuperLvHolder(Context context) {
        this.itemView = View.inflate(context, getLayoutId(), null);
    }

    public abstract void bindItem(Context context, T data);

    @LayoutRes
    public abstract int getLayoutId();
}
