/*
 * Shows a list of items in a PopupWindow inflated from dialog_layout_spinner, with an optional
 * title above a RecyclerView and a translucent dark backdrop. The constructor builds the views,
 * sizes and styles the window, and creates an ItemAdapter whose item click toggles the tapped
 * item's selection, notifies the OnSelectListener and then dismisses the window. The RecyclerView
 * receives that adapter only inside setLayoutManager, which only the one- and two-argument
 * constructors call, so after the three- or four-argument constructor a caller must call
 * setLayoutManager before the list shows anything. Selection state lives in the adapter, so
 * select, contains and the click handler all read and change the same state.
 */
package com.dalmevan.product.view.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;
import app.util.ScreenUtils2;

public class BrandDialog<T> {

    public FrameLayout frameLayout;

    public PopupWindow popupWindow;
    public TextView titleView;
    public Context context;
    private SpinnerAdapter<T> adapter;
    public RecyclerView recyclerView;
    public View rootView, contentView;
    private OnSelectListener<T> selectListener;

    public BrandDialog(Context context) {
        this(context, R.layout.dialog_layout_spinner_item, false, 0);
        setLayoutManager(new LinearLayoutManager(context));
    }


    public BrandDialog(Context context, int itemLayoutId) {
        this(context, itemLayoutId, false, 0);
        setLayoutManager(new LinearLayoutManager(context));
    }


    public BrandDialog(Context context, int itemLayoutId, boolean hasTitle) {
        // The width passed on comes from ScreenUtils2.getMinScreenSide(); this constructor does
        // not call setLayoutManager.
        this(context, itemLayoutId, hasTitle, ScreenUtils2.getMinScreenSide());
    }


    public BrandDialog(Context context, int itemLayoutId, boolean hasTitle, int width) {
        this.context = context;
        rootView = View.inflate(context, R.layout.dialog_layout_spinner, null);
        frameLayout = rootView.findViewById(R.id.fl_layout);
        contentView = rootView.findViewById(R.id.content);

        recyclerView = rootView.findViewById(R.id.mRecyclerView);
        titleView = rootView.findViewById(R.id.tv_title);
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        // The -1 and -2 are MATCH_PARENT and WRAP_CONTENT; configurePopup then sets the width
        // again from the width argument.
        popupWindow = new PopupWindow(rootView, -1, -2, true);

        configurePopup(rootView, width);
        // An alpha of 53 out of 255 gives a mostly transparent black tint behind the list.
        contentView.setBackgroundColor(Color.argb(53, 0, 0, 0));

        initAdapter(context, itemLayoutId);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public List<T> getData2() {
        return adapter != null ? adapter.getData() : new ArrayList<>();
    }


    public T getItem(int position) {
        return adapter.getItem(position);
    }


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    public TextView getTitleView() {
        return titleView;
    }


    private void initAdapter(Context context, int itemLayoutId) {
        adapter = new ItemAdapter<>(context, itemLayoutId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is toggled before the listener runs, so inside onSelect the adapter
                // already reports the new state, selected, or deselected when deselect is allowed.
                T item = adapter.getData().get(position);
                adapter.toggle(item);
                if (selectListener != null)
                    selectListener.onSelect(item, position);
                dismiss();
            }
        });
    }

    private void configurePopup(View view, int width) {
        // Measuring with both specs 0, which is UNSPECIFIED, gives the root its natural size;
        // showCentered reads the resulting measured width.
        view.measure(0, 0);
        recyclerView.setBackgroundResource(R.drawable.transparent);
        // A width of 0 means fill the parent; any other value is used as pixels.
        if (width == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setWidth(width);
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * Under single select this compares references with the one selected item; under multi select
     * it matches by toString().
     */
    public boolean contains(T t) {
        return adapter.isSelected(t);
    }


    public void setBackgroundRes(@DrawableRes int drawableId) {
        recyclerView.setBackgroundResource(drawableId);
    }

    public void setData(List<T> dataList) {
        adapter.setNewData(dataList);
    }


    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setHeight(int height) {
        frameLayout.getLayoutParams().height = height;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(listener);
    }


    public void setSelectListener(OnSelectListener<T> listener) {
        this.selectListener = listener;
    }


    public void select(T t) {
        this.adapter.toggle(t);
    }


    /**
     * Single and multi selection keep separate state in the adapter, so switching mode does not
     * carry the current selection across.
     */
    public void setSingleSelect(boolean single) {
        this.adapter.setSingleSelect(single);
    }


    public void setAllowDeselect(boolean allw) {
        this.adapter.setAllowDeselect(allw);
    }


    public void showCentered(View view) {
        if (rootView == null) {
            return;
        }

        // Shifts the popup so its center lines up with the anchor's center: an anchor 400 wide and
        // a root measured 300 wide give 200 - 150 = 50 pixels.
        int width = view.getWidth() / 2 - rootView.getMeasuredWidth() / 2;
        popupWindow.showAsDropDown(view, width, 0);
    }


    public void showAsDropDown(View view, int xoffset) {
        if (rootView == null) {
            return;
        }
        popupWindow.showAsDropDown(view, xoffset, 0);
    }


    public static interface OnSelectListener<T> {
        void onSelect(T item, int pos);
    }


}
