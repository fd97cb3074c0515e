/*
 * Shows a selectable list in a PopupWindow whose views are built in code: a FrameLayout holds a
 * vertical LinearLayout with an optional title above a RecyclerView. The constructor builds the
 * views, configures the window and creates an internal ItemAdapter. setLayoutManager attaches that
 * adapter, or setAdapter attaches a caller's SpinnerAdapter instead. A tap reports the item to the
 * listener first, then toggles its selection, refreshes the list and dismisses the popup.
 */
package com.prinotor.itrade.utils.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * Programmatically built popup list. The title view sits above the list inside a FrameLayout.
 */
public class PopupMenu1<T> {

    public Context context;
    public RecyclerView recyclerView;
    public TextView titleView;
    public FrameLayout container;
    private PopupItemSelectListener<T> itemSelectListener;
    private SpinnerAdapter<T> adapter;
    public PopupWindow popupWindow;

    public PopupMenu1(Context context) {
        this(context, R.layout.layout_item_text1, false, 0);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Same as the default constructor but with a width, where 0 still means WRAP_CONTENT.
     */
    public PopupMenu1(Context context, final int popupWidth) {
        this(context, R.layout.layout_item_text1, false, popupWidth);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * popupWidth is the popup width: 0 gives WRAP_CONTENT, any other value is the width
     * in pixels. This constructor sets no layout manager, so callers must call setLayoutManager.
     */
    public PopupMenu1(Context context, final int layout, boolean isShowTitle, final int popupWidth) {
        this.context = context;

        container = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        container.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        titleView = new TextView(context);
        // The title is added before the list, so the vertical column places it above the list.
        column.addView(titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);

        // The width is resolved the same way here and again in setupPopup, so both paths agree.
        popupWindow = new PopupWindow(container, popupWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setupPopup(container, popupWidth);

        initAdapter(context, layout);
    }

    private void initAdapter(Context context, int layout) {
        adapter = new ItemAdapter<>(context, layout);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    }

    private void setupPopup(View popupView, int popupWidth){
        popupView.measure(0, 0);
        recyclerView.setBackgroundResource(R.color.transparent);
        popupWindow.setWidth(popupWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : popupWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The listener runs before the selection changes, so inside onItemSelected the item still
        // has its previous selected state.
        T data = adapter.getData().get(position);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(data, position);
        }
        adapter.toggleSelect(data);
        // Refreshes all rows so the selected state bound in ItemAdapter.convert is redrawn.
        adapter.notifyDataSetChanged();
        dismiss();
    }

    /**
     * Handles clicks from an adapter passed to setAdapter. The raw SpinnerAdapter's item is cast
     * to T unchecked, and the selection is toggled on that adapter, not the internal one.
     */
    private void onAdapterItemClick(SpinnerAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        T data = (T) adapter.getData().get(position);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(data, position);
        }
        adapter.toggleSelect(data);
        adapter.notifyDataSetChanged();
        dismiss();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * A later setLayoutManager call re-attaches the internal adapter and replaces this one;
     * setData and selectItem still act only on the internal adapter.
     */
    public void setAdapter(final SpinnerAdapter<T> adapter){
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onAdapterItemClick(adapter, quickAdapter, view, position));
    }

    public void setRecyclerBackground(@DrawableRes int drawableId) {
        recyclerView.setBackgroundResource(drawableId);
    }

    /**
     * Replaces the internal adapter's list and does not affect an adapter set through setAdapter.
     */
    public void setData(List<T> data) {
        adapter.setNewData(data);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener){
        popupWindow.setOnDismissListener(dismissListener);
    }

    public void setOnItemSelectListener(PopupItemSelectListener<T> listener) {
        itemSelectListener = listener;
    }

    public void selectItem(T data){
        adapter.toggleSelect(data);
    }

    /**
     * Offsets are in pixels relative to the anchor's bottom-left corner, as
     * PopupWindow.showAsDropDown defines them.
     */
    public void showAsDropDown(View anchorView, int xOffset, int yOffset){
        if(container == null){
            return;
        }
        popupWindow.showAsDropDown(anchorView, xOffset, yOffset);
    }

    public interface PopupItemSelectListener<T>{
        void onItemSelected(T data, int position);
    }
}
