/*
 * Wraps BaseQuickAdapter so each list adapter gets an empty-state view and, on request, a footer
 * view, both inflated in the constructor. The three constructors chain into the last one. That
 * constructor can bind the RecyclerView first, then inflates the layouts named by getEmptyId and
 * getFooterId. setEmptyType fills the empty view's icon, text and button from an EmptyType
 * constant, and the stock empty layout gets EmptyType.DEFAULT at once.
 */
package com.dalmevan.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import prinotor.com.admini.ittade.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;
    private View emptyView;
    public LayoutInflater inflater;

    public BaseAdapter(Context context, int layoutResId, @Nullable List data) {
        // Defaults: empty view shown, no footer, no RecyclerView bound.
        this(context, layoutResId, data, true, false);
    }

    public BaseAdapter(Context context, int layoutResId, @Nullable List data, boolean showEmpty, boolean showFooter) {
        this(context, layoutResId, data, showEmpty, showFooter, null);
    }

    public BaseAdapter(Context context, int layoutResId, @Nullable List data, boolean showEmpty, boolean showFooter, RecyclerView rv) {
        super(layoutResId, data);
        this.context = context;
        if (rv != null) {
            // Binding before inflating lets getRecyclerView() serve as the parent for the empty
            // and footer layouts' layout params; with rv null nothing is bound here.
            this.bindToRecyclerView(rv);
        }
        inflater = LayoutInflater.from(context);
        if (showEmpty) {
            emptyView = inflater.inflate(getEmptyId(), getRecyclerView(), false);
            setEmptyView(emptyView);
            // Only the stock empty layout is filled automatically; a layout returned by an
            // overriding getEmptyId is left as inflated until setEmptyType is called.
            if (getEmptyId() == R.layout.base_layout_list_empty) {
                setEmptyType(EmptyType.DEFAULT);
            }
        }
        if (showFooter) {
            setFooterView(inflater.inflate(getFooterId(), getRecyclerView(), false), 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @LayoutRes
    public int getEmptyId() {
        return R.layout.base_layout_list_empty;
    }

    @LayoutRes
    public int getFooterId() {
        return -1;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 设置空页面状态
     *
     * @param type
     */
    public void setEmptyType(EmptyType type) {
        // Does nothing when the adapter was built with showEmpty false, since emptyView is then
        // null.
        if (emptyView != null) {
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_icon);
            TextView tv_info = (TextView) emptyView.findViewById(R.id.tv_info);
            TextView tv_but = (TextView) emptyView.findViewById(R.id.tv_but);
            // An icon of 0 hides the image but keeps its space (INVISIBLE); a null or empty button
            // text removes the button entirely (GONE).
            if (type.getIcon() != 0) {
                imageView.setImageResource(type.getIcon());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            tv_info.setText(type.getInfo());
            if (!TextUtils.isEmpty(type.getBut())) {
                tv_but.setVisibility(View.VISIBLE);
                tv_but.setText(type.getBut());
            } else {
                tv_but.setVisibility(View.GONE);
            }
        }
    }
}
